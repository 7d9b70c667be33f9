/*
 * JNA callback receiving a handle to release; it may throw InternalException.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws InternalException;
}
