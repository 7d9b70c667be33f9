/*
 * JNA callback taking an object handle, one buffer argument, an out-return pointer and a
 * call-status record.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceAppConfigEventListenerMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, Pointer outReturn, UniffiRustCallStatus callStatus);
}
