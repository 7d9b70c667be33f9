/*
 * JNA completion callback passing callbackData and an I8 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI8.UniffiByValue result);
}
