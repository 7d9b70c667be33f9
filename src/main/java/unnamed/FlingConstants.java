/*
 * Holds fling values: the platform scroll friction, a deceleration exponent ln(0.78)/ln(0.9),
 * about 2.358, and its offset, about 1.358.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
    public static final double flingDeceleration = Math.log(0.78) / Math.log(0.9);
    public static final double decelerationOffset = flingDeceleration - 1.0;
}
