/*
 * JNA completion callback passing callbackData and a U32 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU32.UniffiByValue result);
}
