/*
 * JNA completion callback passing callbackData and a double result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF64.UniffiByValue result);
}
