/*
 * Selects what a sleep timer does when it runs out: pause at once, or let the current track finish
 * first.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SleepTimerExpiryBehavior {
   PAUSE_IMMEDIATELY,
   AFTER_CURRENT_TRACK;

   /**
    * Built once from values(), so every getEntries call returns the same two-element list in
    * declaration order.
    */
   private static final EnumEntries<SleepTimerExpiryBehavior> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final SleepTimerExpiryBehavior.Companion Companion = new SleepTimerExpiryBehavior.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<SleepTimerExpiryBehavior> getEntries() {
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
