/*
 * Joins frame and event callbacks, each defaulting to a no-op.
 */
package unnamed;

public interface FrameListener extends FrameCallback, EventCallback {
    @Override // unnamed.FrameCallback
    default void onFrameTime(long frameTime) {
    }

    default void onEvent(FrameEvent event) {
    }
}
