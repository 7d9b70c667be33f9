/*
 * Serializes a HostPlaybackTerminalEvent into a ByteBuffer as a fixed run of fields: three
 * strings, an unsigned long, a kind enum and two optional strings. Each field is delegated to the
 * shared converter for its type, and the kind uses the converter in
 * FfiConverterTypeHostPlaybackTerminalEventKind. Read, write and allocationSize_I7RO_PI must list
 * the fields in the same order, or bytes written here will not read back as the same event.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeHostPlaybackTerminalEvent implements FfiConverterRustBuffer<HostPlaybackTerminalEvent> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackTerminalEvent INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackTerminalEvent() {
    }

    static {
        FfiConverterTypeHostPlaybackTerminalEvent converter = new FfiConverterTypeHostPlaybackTerminalEvent();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEvent lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEvent liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEvent read(@NotNull ByteBuffer buf) {
        // Java evaluates constructor arguments left to right. Each nested read therefore consumes
        // the next field from buf in exactly the order that write emits them.
        return new HostPlaybackTerminalEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterTypeHostPlaybackTerminalEventKind.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(@NotNull HostPlaybackTerminalEvent value, @NotNull ByteBuffer buf) {
        // This statement order is the wire format: track id, server id, host session id, event
        // sequence, kind, error code, error message. Swapping two writes silently shifts every
        // later field for the reader.
        FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterString.INSTANCE.write(value.getHostSessionId(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getEventSeq_s_VKNKU(), buf);
        FfiConverterTypeHostPlaybackTerminalEventKind.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorCode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackTerminalEvent value) {
        // Sums the size each field converter reports for its current value, so a longer track id
        // grows the total. Each optional string adds whatever its converter returns for the value
        // given. The sum must cover the same seven fields as write, or the count will disagree
        // with the bytes actually produced.
        return (((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHostSessionId())) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getEventSeq_s_VKNKU())) + FfiConverterTypeHostPlaybackTerminalEventKind.INSTANCE.allocationSize_I7RO_PI(value.getKind())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorCode())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackTerminalEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackTerminalEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
