/*
 * JNA completion callback passing callbackData and a U64 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU64.UniffiByValue result);
}
