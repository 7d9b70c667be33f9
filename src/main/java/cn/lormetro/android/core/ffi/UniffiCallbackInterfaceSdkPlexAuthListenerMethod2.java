/*
 * JNA callback taking no argument beyond the handle, only an out-return pointer and call status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSdkPlexAuthListenerMethod2 extends Callback {
    void callback(long handle, Pointer outReturn, UniffiRustCallStatus callStatus);
}
