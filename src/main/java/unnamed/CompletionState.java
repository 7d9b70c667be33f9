/*
 * Completes once: the first tryComplete stores its value and notifies listeners.
 */
package unnamed;

public final class CompletionState extends CompletionBase {
    public final boolean tryComplete(Object value) {
        // Null maps to the NULL sentinel.
        if (value == null) {
            value = NULL;
        }
        if (!STATE_UPDATER.compareAndSet(this, null, value)) {
            return false;
        }
        notifyListeners(this);
        return true;
    }
}
