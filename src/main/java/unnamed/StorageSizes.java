/*
 * Storage-size helpers. formatSize renders a byte count with one decimal in the largest binary
 * unit it reaches, or as plain bytes. nearestGigabyteSteps snaps a byte count to the closest entry
 * of a fixed list of gigabyte sizes. That list is built once in the static initializer, before
 * either method can run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public abstract class StorageSizes {
   // Selectable sizes from 2 GB to 128 GB, in bytes
   public static final ArrayList gigabyteSteps;

   /**
    * Units are powers of 1024. For example, 1536 gives 1.5 KB, and 1572864 gives 1.5 MB. Values
    * below 1024, including negatives, print as plain bytes. String.format uses the default locale,
    * so the decimal separator can be a comma.
    */
   public static final String formatSize(long v) {
      if (v >= 1073741824L) {
         return String.format("%.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(v / 1.073741824E09)}, 1));
      }
      if (v >= 1048576L) {
         return String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(v / 1.048576E06)}, 1));
      }
      if (v >= 1024L) {
         return String.format("%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(v / 1024.0)}, 1));
      }
      return v + " B";
   }

   /**
    * Linear scan that keeps the first minimum, because only a strictly smaller difference replaces
    * it. For 6 GB, the 4 GB and 8 GB steps are both 2 GB away, so 4 GB is returned.
    */
   public static final long nearestGigabyteSteps(final long x) {
      ArrayList gigabyteSteps = StorageSizes.gigabyteSteps;
      Object minByOrNull = null;
      final Iterator iterator = gigabyteSteps.iterator();
      if (iterator.hasNext()) {
         minByOrNull = iterator.next();
         if (iterator.hasNext()) {
            long minDiff = Math.abs(((Number)minByOrNull).longValue() - x);

            Object next;
            do {
               next = iterator.next();
               final long abs = Math.abs(((Number)next).longValue() - x);
               if (minDiff > abs) {
                  minByOrNull = next;
                  minDiff = abs;
               }
            } while (iterator.hasNext());
         }
      }

      Long n = (Long) minByOrNull;
      if (n != null) {
         return n;
      }

      return ((Number) kotlin.collections.CollectionsKt.first(gigabyteSteps)).longValue();
   }

   static {
      Iterable steps = CollectionsKt.listOf(new Long[]{2L, 4L, 8L, 16L, 32L, 64L, 128L});
      Collection bytes = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10)));
      Iterator iterator = steps.iterator();

      while(iterator.hasNext()) {
         long gigabytes = ((Number)iterator.next()).longValue();
         // Each step is multiplied by 2^30; the largest, 128, gives 137438953472, well within long
         // range.
         bytes.add(gigabytes * 1073741824L);
      }

      gigabyteSteps = (ArrayList)bytes;
   }
}
