/*
 * Converts an UpdateSmartPlaylistInput to and from bytes as an id string, a name string, an
 * optional description and a SmartPlaylistDefinition. The nested definition is encoded by its own
 * converter, in place, after the three strings. read, write and allocationSize_I7RO_PI walk the
 * four fields in the same order, and that shared order is the whole layout. The lift and lower
 * methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUpdateSmartPlaylistInput implements FfiConverterRustBuffer<UpdateSmartPlaylistInput> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUpdateSmartPlaylistInput INSTANCE = new FfiConverterTypeUpdateSmartPlaylistInput();

    private FfiConverterTypeUpdateSmartPlaylistInput() {
    }

    @Override
    public UpdateSmartPlaylistInput read(ByteBuffer buf) {
        buf.getClass();
        // Arguments are evaluated left to right, so the two plain strings are read first, the
        // optional description next, and the definition last; id and name have the same type, so
        // swapping them would compile but exchange the values.
        return new UpdateSmartPlaylistInput(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeSmartPlaylistDefinition.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(UpdateSmartPlaylistInput value) {
        value.getClass();
        // Sums the four field sizes using the same converters as write, including the definition's
        // own size, so the result matches the bytes write emits.
        return (((0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDescription())) + FfiConverterTypeSmartPlaylistDefinition.INSTANCE.allocationSize_I7RO_PI(value.getDefinition());
    }

    @Override
    public void write(UpdateSmartPlaylistInput value, ByteBuffer buf) {
        // Both getClass() calls throw NullPointerException on a null argument before anything is
        // written.
        value.getClass();
        buf.getClass();
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDescription(), buf);
        // The definition goes last, matching read.
        FfiConverterTypeSmartPlaylistDefinition.INSTANCE.write(value.getDefinition(), buf);
    }

    @Override
    public UpdateSmartPlaylistInput lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public UpdateSmartPlaylistInput liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(UpdateSmartPlaylistInput value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UpdateSmartPlaylistInput value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
