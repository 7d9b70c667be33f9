/*
 * Two-valued result status of a server login: either authenticated, or a second factor is still
 * required.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerLoginStatus {
   AUTHENTICATED(),
   TWO_FACTOR_REQUIRED();

   /**
    * Built once from values(), so getEntries returns the same list, in declaration order, on every
    * call.
    */
   private static final EnumEntries<ServerLoginStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Kotlin companion instance; the marker constructor lets this static field build it despite the
    * private constructor.
    */
   public static final ServerLoginStatus.Companion Companion = new ServerLoginStatus.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<ServerLoginStatus> getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
