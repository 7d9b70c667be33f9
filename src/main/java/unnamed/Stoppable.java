/*
 * Declares a check for whether an object has been released and a call that shuts it down.
 */
package unnamed;

public interface Stoppable {
    boolean isReleased();

    void shutdown();
}
