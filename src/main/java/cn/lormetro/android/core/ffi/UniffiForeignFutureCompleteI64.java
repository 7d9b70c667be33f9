/*
 * JNA completion callback passing callbackData and an I64 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI64.UniffiByValue result);
}
