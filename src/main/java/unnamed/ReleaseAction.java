/*
 * Releases a playback controller by detaching it and then resetting its player.
 */
package unnamed;

public final class ReleaseAction implements Releasable {

    public final int kind;
    public final PlaybackController target;

    public ReleaseAction(PlaybackController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void release() {
        // Every kind value runs the same two steps in the same order.
        switch (kind) {
            case 0: {
                PlaybackController model = target;
                model.detach();
                model.player.resetInternal();
                return;
            }
            default: {
                PlaybackController model = target;
                model.detach();
                model.player.resetInternal();
            }
        }
    }
}
