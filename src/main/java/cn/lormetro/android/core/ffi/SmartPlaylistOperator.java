/*
 * Seven comparison operators for smart-playlist rules, from matching and containment to list
 * membership, bounds and a between range; EQUALS and EQ are distinct constants.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartPlaylistOperator {
   EQUALS,
   CONTAINS,
   IN_LIST,
   EQ,
   GTE,
   LTE,
   BETWEEN;

   /**
    * Built once from values(), so getEntries returns the same list in declaration order on every
    * call.
    */
   private static final EnumEntries<SmartPlaylistOperator> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final SmartPlaylistOperator.Companion Companion = new SmartPlaylistOperator.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<SmartPlaylistOperator> getEntries() {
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
