package unnamed;

public final class AnchoredDragFinished extends NamedEvent {
    public AnchoredDragFinished() {
        // Every instance is built with the same fixed name and value.
        super("Anchored drag finished", 0);
    }
}
