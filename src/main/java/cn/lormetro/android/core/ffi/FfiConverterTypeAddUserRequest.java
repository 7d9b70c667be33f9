/*
 * Converts AddUserRequest values to and from a RustBuffer byte layout made of two strings,
 * username then password. read and write walk the fields in the same order, and
 * allocationSize_I7RO_PI sums their encoded sizes.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeAddUserRequest implements FfiConverterRustBuffer<AddUserRequest> {
    public static final FfiConverterTypeAddUserRequest INSTANCE = new FfiConverterTypeAddUserRequest();

    private FfiConverterTypeAddUserRequest() {}

    public AddUserRequest lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public AddUserRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * Java evaluates constructor arguments left to right, so the first string read becomes the
     * username and the second the password.
     */
    public AddUserRequest read(java.nio.ByteBuffer buf) {
        return new AddUserRequest(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf));
    }

    public long allocationSize_I7RO_PI(AddUserRequest value) {
        return
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword());
    }

    public RustBuffer.ByValue lower(AddUserRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(AddUserRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    /**
     * This must stay in step with read. Swapping these two writes would silently exchange the
     * fields on the decoding side.
     */
    public void write(AddUserRequest value, java.nio.ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
    }
}
