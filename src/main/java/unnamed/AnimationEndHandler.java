/*
 * Reports the end of an animation to the callback first and only then clears the layout's
 * animating flag, so the callback still sees the layout marked as animating.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationEndHandler extends AnimationListenerAdapter {
   public final AnimatedLayout layout;
   public final AnimationCallback callback;

   public AnimationEndHandler(AnimatedLayout layout, AnimationCallback callback) {
      super();
      this.layout = layout;
      this.callback = callback;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.callback.onFinished();
      this.layout.animating = false;
   }
}
