/*
 * JNA callback writing into a passed RustBuffer, not a pointer, and reporting through call status.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSdkHostPlaybackStateProviderMethod0 extends Callback {
    void callback(long handle, RustBuffer outReturn, UniffiRustCallStatus callStatus);
}
