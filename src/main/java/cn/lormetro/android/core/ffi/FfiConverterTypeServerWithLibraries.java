/*
 * Encodes a ServerWithLibraries as a nested ServerInfo followed by a sequence of LibraryInfo
 * values. It delegates each part to that type's own converter, so the byte layout is whatever
 * those converters produce, placed end to end.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerWithLibraries implements FfiConverterRustBuffer<ServerWithLibraries> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerWithLibraries INSTANCE = new FfiConverterTypeServerWithLibraries();

    private FfiConverterTypeServerWithLibraries() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerWithLibraries value) {
        // The size is the server info's size plus the library sequence's size, each computed by
        // its own converter.
        return FfiConverterTypeServerInfo.INSTANCE.allocationSize_I7RO_PI(value.getServer()) + FfiConverterSequenceTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value.getLibraries());
    }

    @Override
    public ServerWithLibraries read(ByteBuffer buf) {
        return new ServerWithLibraries(FfiConverterTypeServerInfo.INSTANCE.read(buf), FfiConverterSequenceTypeLibraryInfo.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerWithLibraries value, ByteBuffer buf) {
        FfiConverterTypeServerInfo.INSTANCE.write(value.getServer(), buf);
        FfiConverterSequenceTypeLibraryInfo.INSTANCE.write(value.getLibraries(), buf);
    }
}
