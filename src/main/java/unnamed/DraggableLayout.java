/*
 * Holds the fixed configuration of a draggable layout node, namely drag state, enabled flag,
 * threshold distance, callbacks and four behaviour flags, and registers a new AttachListener for
 * itself whenever the node is attached or reset.
 */
package unnamed;

public final class DraggableLayout extends DraggableBase implements PointerHandler, LayoutModifier {
    public final DragState state;
    public final boolean enabled;
    public final float threshold;
    public final DragCallbacks callbacks;
    public final boolean snapToEnd;
    public final boolean reversed;
    public final boolean animated;
    public final boolean clipped;
    public PendingEvent pendingEvent;

    public DraggableLayout(DragState dragState, boolean enabled, float distance, DragCallbacks callbacks, DraggableExtra orientation, boolean snapToEnd, boolean reversed, boolean animated, boolean clipped) {
        this.state = dragState;
        this.enabled = enabled;
        this.threshold = distance;
        this.callbacks = callbacks;
        this.snapToEnd = snapToEnd;
        this.reversed = reversed;
        this.animated = animated;
        this.clipped = clipped;
    }

    /**
     * Reset performs the same registration as attach, so the node ends up with a listener bound to
     * this instance either way.
     */
    @Override
    public final void onReset() {
        LayoutNodes.attach(this, new AttachListener(this));
    }

    @Override
    public final void onAttach() {
        LayoutNodes.attach(this, new AttachListener(this));
    }
}
