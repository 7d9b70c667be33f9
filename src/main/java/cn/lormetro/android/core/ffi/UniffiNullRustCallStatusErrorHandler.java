package cn.lormetro.android.core.ffi;

/**
 * For calls that declare no error type: an expected error there is itself unexpected.
 */
public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        RustBuffer.Companion.free$app(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
