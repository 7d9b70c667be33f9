/*
 * Encodes a SetActiveLibraryRequest as two strings, the server id and then the library id, and
 * decodes them in the same order. Both are plain strings, so a reorder in just one of the methods
 * would decode without error but swap the ids.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSetActiveLibraryRequest implements FfiConverterRustBuffer<SetActiveLibraryRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSetActiveLibraryRequest INSTANCE = new FfiConverterTypeSetActiveLibraryRequest();

    private FfiConverterTypeSetActiveLibraryRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(SetActiveLibraryRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId());
    }

    @Override
    public SetActiveLibraryRequest read(ByteBuffer buf) {
        // Left-to-right argument evaluation makes the first read the server id, matching write.
        return new SetActiveLibraryRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(SetActiveLibraryRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterString.INSTANCE.write(value.getLibraryId(), buf);
    }
}
