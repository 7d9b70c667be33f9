/*
 * Wraps an insets animation built from the same int, interpolator and long arguments. On API 30
 * and later it uses the platform-backed implementation, and below that the legacy one.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class VibrationAnimator {

    public InsetsAnimationImpl animation;

    public VibrationAnimator(int i, Interpolator interpolator, long j) {
        InsetsAnimationImpl impl;
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new PlatformInsetsAnimation(InsetsAnimationFactory.create(i, interpolator, j));
        } else {
            impl = new LegacyInsetsAnimation(i, interpolator, j);
        }
        this.animation = impl;
    }
}
