package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EntryList;
import unnamed.EnumEntriesFactory;

/**
 * Declaration order fixes ordinal() and the order of getEntries(), so reordering constants changes
 * both.
 */
public enum LongAudioContentType {
   MUSIC,
   PODCAST,
   AUDIOBOOK;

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
