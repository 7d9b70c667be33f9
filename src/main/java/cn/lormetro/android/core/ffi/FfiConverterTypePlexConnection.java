/*
 * Converts a connection entry to and from a byte buffer as protocol, address, port, URI and the
 * local and relay flags, in that order. The port goes through the unsigned short converter's
 * readValue, writeValue and allocationSizeOf instead of the read, write and allocationSize_I7RO_PI
 * used for the other fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlexConnection implements FfiConverterRustBuffer<PlexConnection> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlexConnection INSTANCE = new FfiConverterTypePlexConnection();

    private FfiConverterTypePlexConnection() {
    }

    @Override
    @NotNull
    public PlexConnection read(@NotNull ByteBuffer buf) {
        // Reads run left to right to match write; the trailing null is passed straight to the
        // constructor and takes nothing from the buffer.
        return new PlexConnection(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.readValue(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlexConnection value) {
        // The port's size is added between address and URI to mirror its place in write.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProtocol()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAddress()) + FfiConverterUShort.INSTANCE.allocationSizeOf(value.getPort_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUri()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getLocal()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRelay());
    }

    @Override
    public void write(@NotNull PlexConnection value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getProtocol(), buf);
        FfiConverterString.INSTANCE.write(value.getAddress(), buf);
        FfiConverterUShort.INSTANCE.writeValue(value.getPort_Mh2AYeg(), buf);
        FfiConverterString.INSTANCE.write(value.getUri(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLocal(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRelay(), buf);
    }
}
