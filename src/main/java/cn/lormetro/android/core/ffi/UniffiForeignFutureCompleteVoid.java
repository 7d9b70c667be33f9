/*
 * JNA completion callback passing callbackData and a Void result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
