/*
 * Holds one cached float measurement for a text offset and tells the kinds of measurement apart
 * with a key. The same fields also act as a running total that a suspend function adds to. Which
 * role works depends on the constructor: measureLine casts source to TextLayoutHost, and
 * accumulateSuspend casts it to FloatSuspendFunction.
 */
package unnamed

public class LineMetricsCache {
   var total: Float = 0f
   /**
    * With the host constructor it starts at -1, so the first lookup at a non-negative offset
    * misses.
    */
   var lastKey: Int
   val source: Any

   constructor(source: TextLayoutHost) {
      this.source = source
      this.lastKey = -1
   }

   constructor(lastKey: Int, source: FloatSuspendFunction) {
      this.lastKey = lastKey
      this.source = source
   }

   public fun measureLine(sourceIndex: Int, measureFallback: Boolean, shouldCache: Boolean, primaryMetrics: Boolean): Float {
      val host: TextLayoutHost = this.source as TextLayoutHost
      val atLineBoundary: Boolean
      if (measureFallback) {
         val line: Int = CoroutineFactory.getLineForOffset(host.layout, sourceIndex, measureFallback)
         val lineStart: Int = host.layout.getLineStart(line)
         val lineEnd: Int = host.lineEnd(line)
         // This is checked only when measureFallback is true; otherwise variant 1 or 3 is chosen.
         atLineBoundary = sourceIndex == lineStart || sourceIndex == lineEnd
      } else {
         atLineBoundary = false
      }

      // Cache key combines the offset with which of the four measurement kinds is requested.
      val variant: Int
      if (primaryMetrics) {
         if (atLineBoundary) {
            variant = 0
         } else {
            variant = 1
         }
      } else if (atLineBoundary) {
         variant = 2
      } else {
         variant = 3
      }

      // With four variants per offset, keys never collide; offset 10 gives 40 when primary and at
      // a boundary, or 43 when neither.
      val key: Int = sourceIndex * 4 + variant
      if (this.lastKey == key) {
         return this.total
      } else {
         val value: Float
         if (primaryMetrics) {
            value = host.primaryMetric(sourceIndex, measureFallback)
         } else {
            value = host.secondaryMetric(sourceIndex, measureFallback)
         }

         // When shouldCache is false, a fresh value is returned and the single cached entry is
         // left as it was.
         if (shouldCache) {
            this.lastKey = key
            this.total = value
         }

         return value
      }
   }

   public suspend fun accumulateSuspend(amount: Float) {
      // This adds to the same total that measureLine returns on a cache hit.
      this.total += ((this.source as FloatSuspendFunction).invoke(amount) as Number).toFloat()
   }
}
