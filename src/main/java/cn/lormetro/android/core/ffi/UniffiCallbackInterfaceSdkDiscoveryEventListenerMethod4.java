/*
 * JNA callback with a handle, a single buffer argument, an out-return pointer and call status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod4 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
