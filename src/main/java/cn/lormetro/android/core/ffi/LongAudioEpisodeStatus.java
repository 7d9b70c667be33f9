package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EntryList;
import unnamed.EnumEntriesFactory;

/**
 * Declaration order fixes ordinal() and getEntries() order. Inserting or reordering constants
 * shifts both.
 */
public enum LongAudioEpisodeStatus {
   UNPLAYED,
   IN_PROGRESS,
   PLAYED;

   private static final EntryList $ENTRIES = EnumEntriesFactory.create(values());
   public static final Companion Companion = new Companion((ConstructorMarker)null);

   public static EntryList getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
