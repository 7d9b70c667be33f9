/*
 * Serializes a TestAuthRequest as four fields in a fixed order: the server type through
 * FfiConverterTypeServerType, then the url, username and password as strings. read rebuilds the
 * request by reading the same four fields in the same order. allocationSize_I7RO_PI sums the
 * per-field sizes so they cover the bytes that write puts.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTestAuthRequest implements FfiConverterRustBuffer<TestAuthRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTestAuthRequest INSTANCE = new FfiConverterTypeTestAuthRequest();

    private FfiConverterTypeTestAuthRequest() {
    }

    @Override
    public TestAuthRequest lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(TestAuthRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TestAuthRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the server type is read first and then url,
        // username and password, matching write. Changing the constructor argument order without
        // changing write would assign strings to the wrong fields.
        return new TestAuthRequest(FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(TestAuthRequest value, ByteBuffer buf) {
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        // The three string fields share one converter, so only their position tells them apart in
        // the buffer.
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(TestAuthRequest value) {
        // The sum runs in reverse field order, which does not change the total. Every field that
        // write handles must also appear here.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType());
    }

    @Override
    public TestAuthRequest liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TestAuthRequest testAuthRequest) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(testAuthRequest);
    }
}
