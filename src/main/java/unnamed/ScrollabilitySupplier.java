package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;

public final class ScrollabilitySupplier implements Function0 {
    public final int variant;
    public final ScrollState state;

    public ScrollabilitySupplier(ScrollState scrollState, int variant) {
        this.variant = variant;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 is true while a is below e. Any other variant is true while a is above zero.
        switch (this.variant) {
            case 0:
                ScrollState scrollState = this.state;
                return Boolean.valueOf(scrollState.getValue() < scrollState.getMaxValue());
            default:
                ScrollState scrollState2 = this.state;
                return Boolean.valueOf(scrollState2.getValue() > 0);
        }
    }
}
