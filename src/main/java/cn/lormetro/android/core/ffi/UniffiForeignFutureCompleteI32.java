/*
 * JNA completion callback passing callbackData and an I32 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
