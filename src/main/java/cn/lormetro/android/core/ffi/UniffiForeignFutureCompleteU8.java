/*
 * JNA completion callback passing callbackData and a U8 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU8.UniffiByValue result);
}
