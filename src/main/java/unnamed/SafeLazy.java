/*
 * Computes a value at most once on success, using double-checked locking on the volatile _value
 * with AppLog.UNINITIALIZED_VALUE as the unset marker.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements n92, Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public SafeLazy(Function0 initializer) {
        initializer.getClass();
        this.initializer = initializer;
        this._value = AppLog.UNINITIALIZED_VALUE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object v = this._value;
        AppLog uninitialized = AppLog.UNINITIALIZED_VALUE;
        // Once a value is set it is returned without locking, and volatile makes it visible to
        // other threads.
        if (v != uninitialized) {
            return v;
        }
        synchronized (lock) {
            Object v2 = this._value;
            // Rechecked under the lock so only one thread runs the initializer, which is then
            // dropped. If invoke throws, _value stays unset and a later call tries again.
            if (v2 == uninitialized) {
                Function0 init = this.initializer;
                init.getClass();
                obj = init.invoke();
                this._value = obj;
                this.initializer = null;
            } else obj = v2;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Never forces initialization.
        return this._value != AppLog.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
