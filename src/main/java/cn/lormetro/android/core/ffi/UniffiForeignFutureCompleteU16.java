/*
 * JNA completion callback passing callbackData and a U16 result struct by value.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU16.UniffiByValue result);
}
