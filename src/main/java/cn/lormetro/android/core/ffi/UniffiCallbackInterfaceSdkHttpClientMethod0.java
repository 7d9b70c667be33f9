/*
 * JNA callback taking a buffer argument plus a completion callback, its callbackData token and a
 * dropped-callback struct, instead of an out-return pointer.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceSdkHttpClientMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue argument, UniffiForeignFutureCompleteRustBuffer completeCallback, long callbackData, UniffiForeignFutureDroppedCallbackStruct droppedCallback);
}
