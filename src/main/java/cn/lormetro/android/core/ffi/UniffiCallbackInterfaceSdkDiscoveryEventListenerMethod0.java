/*
 * JNA callback taking an object handle, a single by-value buffer, an out-return pointer and call
 * status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
