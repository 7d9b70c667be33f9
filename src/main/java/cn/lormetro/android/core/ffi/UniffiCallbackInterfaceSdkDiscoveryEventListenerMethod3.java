/*
 * JNA callback taking two by-value buffer arguments, plus the handle, an out-return pointer and a
 * call-status record.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkDiscoveryEventListenerMethod3 extends Callback {
    void callback(long handle, RustBuffer.ByValue firstArgument, RustBuffer.ByValue secondArgument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
