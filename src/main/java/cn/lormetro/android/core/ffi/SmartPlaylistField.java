/*
 * Five track attributes a smart-playlist rule can test: artist name, genre, year, play count and
 * rating.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartPlaylistField {
   ARTIST_NAME,
   GENRE,
   YEAR,
   PLAY_COUNT,
   RATING;

   /**
    * Built once from values(), so getEntries returns the same list, in declaration order, on every
    * call.
    */
   private static final EnumEntries<SmartPlaylistField> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final SmartPlaylistField.Companion Companion = new SmartPlaylistField.Companion((DefaultConstructorMarker)null);

   public static EnumEntries<SmartPlaylistField> getEntries() {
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
