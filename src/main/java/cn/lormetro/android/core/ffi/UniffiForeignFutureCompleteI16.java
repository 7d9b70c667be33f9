/*
 * JNA completion callback passing callbackData and an I16 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI16.UniffiByValue result);
}
