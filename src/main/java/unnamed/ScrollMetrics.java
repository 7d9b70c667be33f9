package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollMetrics implements ScrollMetricsProvider {
    public final SeekController state;
    public final boolean reverseLayout;

    public ScrollMetrics(SeekController state, boolean reverseLayout) {
        this.state = state;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final int getMainAxisSize() {
        SeekController state = this.state;
        // Viewport size packs width into the high 32 bits and height into the low 32. Example:
        // (1080L << 32) | 1920 gives 1920 when vertical and 1080 otherwise.
        return (int) (state.getLayoutInfo().orientation == Orientation.Vertical ? state.getLayoutInfo().getViewportSize() & 4294967295L : state.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final int getOffset() {
        SeekController state = this.state;
        // Equals endOffset minus startOffset.
        return -state.getLayoutInfo().startOffset + state.getLayoutInfo().endOffset;
    }

    @Override
    public final float getScrollProgress() {
        return ScrollStateUtils.scrollProgress(this.state);
    }

    @Override
    public final float getMaxScroll() {
        SeekController state = this.state;
        return ScrollCalculator.maxScroll(state.getLayoutInfo(), state.getItemCount());
    }

    @Override
    public final ViewportRange getViewportRange() {
        SeekController state = this.state;
        if (this.reverseLayout) {
            // A reversed layout reports the range from the last item down to 1.
            return new ViewportRange(state.getItemCount(), 1);
        }
        return new ViewportRange(1, state.getItemCount());
    }

    @Override
    public final Object scrollToItem(int index, HttpProbeRequest continuation) {
        SeekController state = this.state;
        state.getClass();
        Object result = state.scroll(MutatePriority.Default, new HttpProbeRequest(state, index, null, 3), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Anything other than the suspension marker collapses to Unit.
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }
}
