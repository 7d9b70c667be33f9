/*
 * JNA callback passing a handle and one buffer by value, with result written through a pointer and
 * status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod2 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
