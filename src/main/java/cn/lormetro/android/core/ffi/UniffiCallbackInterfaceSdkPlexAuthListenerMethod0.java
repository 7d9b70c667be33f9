/*
 * JNA callback taking three by-value buffer arguments, plus the object handle, an out-return
 * pointer and a call-status record.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkPlexAuthListenerMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue firstArgument, RustBuffer.ByValue secondArgument, RustBuffer.ByValue thirdArgument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
