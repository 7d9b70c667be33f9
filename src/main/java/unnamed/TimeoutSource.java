/*
 * Animation spec whose duration comes from two integer settings, a base and an offset, summed and
 * then scaled. The animation vectors passed in do not affect the result.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface TimeoutSource extends VectorizedFiniteAnimationSpec {
   int getOffsetSeconds();

   int getBaseSeconds();

   @Override
   default long getDurationNanos(AnimationVector first, AnimationVector second, AnimationVector third) {
      int offset = this.getOffsetSeconds();
      // The int sum is widened to long before it is multiplied by 1,000,000, so base 2 and offset
      // 1 give 3,000,000 with no int overflow in the product.
      return (long)(this.getBaseSeconds() + offset) * 1000000L;
   }
}
