package unnamed;

public interface StateMerger {
    ViewState getState();

    void setState(ViewState viewState);

    /**
     * Implementations that do not override this get null, meaning no merged state.
     */
    default ViewState merge(ViewState state1, ViewState state2, ViewState state3) {
        return null;
    }
}
