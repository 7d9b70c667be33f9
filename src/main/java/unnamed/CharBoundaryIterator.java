/*
 * Finds grapheme-cluster boundaries in a text by wrapping a character-instance BreakIterator. It
 * answers the nearest boundary before or after a given offset.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharBoundaryIterator extends TextSegmenter {
   public final BreakIterator iterator;

   public CharBoundaryIterator(CharSequence text) {
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      // The text is copied to a String once, so later changes to a mutable CharSequence are not
      // seen by the iterator.
      characterInstance.setText(text.toString());
      this.iterator = characterInstance;
   }

   @Override
   public final int preceding(int offset) {
      // Returns BreakIterator.DONE when there is no earlier boundary. BreakIterator throws
      // IllegalArgumentException for offsets outside the text.
      return this.iterator.preceding(offset);
   }

   @Override
   public final int following(int offset) {
      return this.iterator.following(offset);
   }
}
