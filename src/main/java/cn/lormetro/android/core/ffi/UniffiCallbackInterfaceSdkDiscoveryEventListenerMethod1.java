/*
 * JNA callback with one by-value buffer argument, plus handle, out-return pointer and call-status
 * record.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod1 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
