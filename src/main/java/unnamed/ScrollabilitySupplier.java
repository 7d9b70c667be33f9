package unnamed;

public final class ScrollabilitySupplier implements ValueSupplier {
    public final int variant;
    public final ScrollState state;

    public ScrollabilitySupplier(ScrollState scrollState, int variant) {
        this.variant = variant;
        this.state = scrollState;
    }

    @Override
    public final Object get() {
        // Variant 0 is true while a is below e. Any other variant is true while a is above zero.
        switch (this.variant) {
            case 0:
                ScrollState scrollState = this.state;
                return Boolean.valueOf(scrollState.a.g() < scrollState.e.g());
            default:
                ScrollState scrollState2 = this.state;
                return Boolean.valueOf(scrollState2.a.g() > 0);
        }
    }
}
