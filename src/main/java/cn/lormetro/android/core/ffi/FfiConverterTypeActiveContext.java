/*
 * Serializes ActiveContext as six consecutive fields: server ID, server name, server type, library
 * ID, library name and library type. The strings use the length-prefixed UTF-8 form from
 * FfiConverterString, and the two type fields use their own converters. read, write and
 * allocationSize_I7RO_PI follow the same order, so a value written here reads back field for
 * field.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeActiveContext implements FfiConverterRustBuffer<ActiveContext> {
    public static final FfiConverterTypeActiveContext INSTANCE = new FfiConverterTypeActiveContext();
    public static final int $stable = 0;

    private FfiConverterTypeActiveContext() {
    }

    @Override
    public ActiveContext lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public ActiveContext liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ActiveContext read(ByteBuffer buf) {
        // Left-to-right argument evaluation makes the reads happen in field order. Swapping two
        // String arguments would still parse but would put, say, the server name in the ID slot.
        return new ActiveContext(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeLibraryType.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ActiveContext value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Strings are counted at their worst-case size, so a serverId of "abc" adds 3 * 3 + 4 = 13
        // bytes.
        return ffiConverterString.allocationSize_I7RO_PI(value.getServerId()) + ffiConverterString.allocationSize_I7RO_PI(value.getServerName()) + FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType()) + ffiConverterString.allocationSize_I7RO_PI(value.getLibraryId()) + ffiConverterString.allocationSize_I7RO_PI(value.getLibraryName()) + FfiConverterTypeLibraryType.INSTANCE.allocationSize_I7RO_PI(value.getLibraryType());
    }

    @Override
    public void write(ActiveContext value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getServerId(), buf);
        ffiConverterString.write(value.getServerName(), buf);
        // The server type sits between the server strings and the library strings, so it must stay
        // third here and in read.
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        ffiConverterString.write(value.getLibraryId(), buf);
        ffiConverterString.write(value.getLibraryName(), buf);
        FfiConverterTypeLibraryType.INSTANCE.write(value.getLibraryType(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(ActiveContext value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ActiveContext value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
