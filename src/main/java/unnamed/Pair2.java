/*
 * Immutable pair of two SeekPoint values with value equality and a hash built from both. Its
 * bracketed text form prints a single point when the two are equal.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

public final class Pair2 {
   public final SeekPoint first;
   public final SeekPoint second;

   public Pair2(SeekPoint first, SeekPoint second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            // The class must match exactly, so only another Pair2 can be equal. Both points must
            // be equal, and first is checked before second.
            if (Pair2.class == otherClass) {
               Pair2 pair = (Pair2)other;
               if (this.first.equals(pair.first)) {
                  result = this.second.equals(pair.second);
               } else {
                  result = false;
               }

               return result;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the hashes as 31 times the first plus the second, so swapping the points usually
      // changes the hash. A null point throws here, as it does in equals.
      return this.second.hashCode() + this.first.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      SeekPoint first = this.first;
      builder = builder.append(first);
      SeekPoint second = this.second;
      String rest;
      // Example: equal points p and p print as [p], while different points p and q print as [p,
      // q].
      if (first.equals(second)) {
         rest = "";
      } else {
         rest = ", " + second;
      }

      return builder.append(rest).append("]").toString();
   }
}
