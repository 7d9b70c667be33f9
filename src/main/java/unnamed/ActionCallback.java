/*
 * Callback base: subclasses must implement execute; onCancel does nothing unless overridden.
 */
package unnamed;

public abstract class ActionCallback {
    public abstract void execute();

    public void onCancel() {
    }
}
