/*
 * Lists the three long-audio content kinds. $ENTRIES builds the constant list once at class load,
 * getEntries returns it, and Companion holds no state.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LongAudioContentType {
   MUSIC,
   PODCAST,
   AUDIOBOOK;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
