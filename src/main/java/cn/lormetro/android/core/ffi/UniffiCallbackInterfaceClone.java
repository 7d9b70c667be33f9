/*
 * JNA callback that returns a new long handle for the given one.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws InternalException;
}
