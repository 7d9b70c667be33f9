/*
 * The two phases of a running sleep timer: counting down, or waiting for the current track to end.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SleepTimerPhase {
   COUNTING_DOWN,
   WAITING_FOR_TRACK_END;

   /**
    * Read-only list of both constants in declaration order, shared by every getEntries call.
    */
   private static final EnumEntries<SleepTimerPhase> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final SleepTimerPhase.Companion Companion = new SleepTimerPhase.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<SleepTimerPhase> getEntries() {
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
