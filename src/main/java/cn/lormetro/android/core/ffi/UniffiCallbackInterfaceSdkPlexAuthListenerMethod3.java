/*
 * JNA callback passing two long values along with the handle, an out-return pointer and call
 * status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkPlexAuthListenerMethod3 extends Callback {
    void callback(long handle, long firstValue, long secondValue, Pointer outReturn, UniffiRustCallStatus callStatus);
}
