/*
 * A CancellationException subclass that always carries the fixed message "Anchored drag finished".
 */
package unnamed;

public final class AnchoredDragFinished extends java.util.concurrent.CancellationException {
    public AnchoredDragFinished() {
        super("Anchored drag finished");
    }
}
