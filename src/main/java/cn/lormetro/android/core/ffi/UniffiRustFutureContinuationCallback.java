/*
 * Declares a JNA callback that receives a long user-data value and a one-byte poll result.
 */
package cn.lormetro.android.core.ffi;

import com.sun.jna.Callback;

/**
 * ========== UNIFFI RUSTFUTURE 接口 ==========
 */
public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long userData, byte pollResult) throws InternalException;
}
