/*
 * JNA completion callback delivering a float result struct by value with its callbackData.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
