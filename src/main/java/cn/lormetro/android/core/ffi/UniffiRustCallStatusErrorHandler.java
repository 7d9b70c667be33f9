package cn.lormetro.android.core.ffi;

/**
 * Turns the error buffer of a failed call (status code 1) into the exception the caller throws.
 */
public interface UniffiRustCallStatusErrorHandler<E extends Exception> {
    E lift(RustBuffer.ByValue errorBuf);
}
