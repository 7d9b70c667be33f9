/*
 * Converts a ServerLoginResult to and from RustBuffer bytes as five consecutive fields: the login
 * status, an optional attempt id, optional server info, a list of library info and a list of
 * two-factor methods. Nested values are handed to their own converters, so the optional server
 * goes through its own converter and each list through its sequence converter. All three methods
 * follow the same field order, and read also relies on that order to fill the constructor.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Lowers/lifts [ServerLoginResult] values through [RustBuffer] across UniFFI.
 */
public final class FfiConverterTypeServerLoginResult
        implements FfiConverterRustBuffer<ServerLoginResult> {

    public static final FfiConverterTypeServerLoginResult INSTANCE =
            new FfiConverterTypeServerLoginResult();

    private FfiConverterTypeServerLoginResult() {}

    @Override
    public ServerLoginResult read(ByteBuffer buf) {
        return new ServerLoginResult(
                FfiConverterTypeServerLoginStatus.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeServerInfo.INSTANCE.read(buf),
                FfiConverterSequenceTypeLibraryInfo.INSTANCE.read(buf),
                FfiConverterSequenceTypeTwoFactorMethod.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerLoginResult value, ByteBuffer buf) {
        FfiConverterTypeServerLoginStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAttemptId(), buf);
        FfiConverterOptionalTypeServerInfo.INSTANCE.write(value.getServer(), buf);
        FfiConverterSequenceTypeLibraryInfo.INSTANCE.write(value.getLibraries(), buf);
        FfiConverterSequenceTypeTwoFactorMethod.INSTANCE.write(value.getTwoFactorMethods(), buf);
    }

    /**
     * Adds the sizes of the five fields; the nested server and the two lists take their sizes from
     * their own converters, so the total can differ from one result to the next.
     */
    @Override
    public long allocationSize_I7RO_PI(ServerLoginResult value) {
        return  0L
                + FfiConverterTypeServerLoginStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAttemptId())
                + FfiConverterOptionalTypeServerInfo.INSTANCE.allocationSize_I7RO_PI(value.getServer())
                + FfiConverterSequenceTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value.getLibraries())
                + FfiConverterSequenceTypeTwoFactorMethod.INSTANCE.allocationSize_I7RO_PI(value.getTwoFactorMethods());
    }
}
