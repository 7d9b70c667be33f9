/*
 * Lists the five reasons an audio reconfiguration can carry. ENTRIES is built once from values()
 * and returned by getEntries(). The Companion has no members, and its marker constructor only
 * forwards to the private one.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioReconfigureReason {
   USER_INITIATED,
   ROUTE_CHANGED,
   SESSION_RECOVERED,
   INTERRUPTION_ENDED,
   SCENE_ACTIVATED;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final AudioReconfigureReason.Companion Companion = new AudioReconfigureReason.Companion((DefaultConstructorMarker)null);

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
