/*
 * Captures the arguments of a layout action so a composer can rerun it. invoke takes the composer
 * and an integer, computes two packed masks, and passes them with the other captured fields to the
 * shared action runner. The fields never change, so each call repeats the same request with the
 * same inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduledLayoutAction implements Function2 {
    public final String tag;
    public final Modifier owner;
    public final long startTime;
    public final long endTime;
    public final LayoutSpec layoutSpec;
    public final Placement placement;
    public final long delayMillis;
    public final Animation animation;
    public final long durationMillis;
    public final int repeatCount;
    public final boolean reversed;
    public final int priority;
    public final int flags;
    public final Interpolator interpolator;
    public final int flagMask;
    public final int stateMask;
    public final int index;

    public ScheduledLayoutAction(String tag, Modifier owner, long startTime, long endTime, LayoutSpec layoutSpec, Placement placement, long delayMillis, Animation animation, long durationMillis, int repeatCount, boolean reversed, int priority, int flags, Interpolator interpolator, int flagMask, int stateMask, int index) {
        this.tag = tag;
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.layoutSpec = layoutSpec;
        this.placement = placement;
        this.delayMillis = delayMillis;
        this.animation = animation;
        this.durationMillis = durationMillis;
        this.repeatCount = repeatCount;
        this.reversed = reversed;
        this.priority = priority;
        this.flags = flags;
        this.interpolator = interpolator;
        this.flagMask = flagMask;
        this.stateMask = stateMask;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is forced on before packing, so the runner always sees it set whatever flagMask
        // was captured; flagMask 6 becomes 7 before packing.
        int changedFlags = BitUtils.packBits(flagMask | 1);
        // The state mask is packed as captured, with no bits added.
        int changedState = BitUtils.packBits(stateMask);
        LayoutActionKt.runAction(tag, owner, startTime, endTime, layoutSpec, placement, delayMillis, animation, durationMillis, repeatCount, reversed, priority, flags, interpolator, composer, changedFlags, changedState, index);
        return Unit.INSTANCE;
    }
}
