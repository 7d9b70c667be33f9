/*
 * Wraps an Android KeyEvent as a value. Two wrappers are equal when their events are equal, the
 * wrapper hashes like its event, and it prints the event inside a fixed label.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyEventWrapper) {
            // Intrinsics.areEqual falls back to equals and also treats two null events as equal.
            return Intrinsics.areEqual(this.event, ((KeyEventWrapper) other).event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.event + ")";
    }
}
