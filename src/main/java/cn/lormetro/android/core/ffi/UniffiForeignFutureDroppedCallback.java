/*
 * JNA callback invoked with a handle; it may throw InternalException.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    void callback(long handle) throws InternalException;
}
