/*
 * Serializes an ErrorEvent as its code, message, recoverable flag, optional suggested action and
 * context entries, which are written and read in that fixed order through the matching part
 * converters. allocationSize_I7RO_PI sums the part sizes for the same five fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeErrorEvent implements FfiConverterRustBuffer<ErrorEvent> {
    public static final int $stable = 0;

    public static final FfiConverterTypeErrorEvent INSTANCE = new FfiConverterTypeErrorEvent();

    private FfiConverterTypeErrorEvent() {
    }

    public ErrorEvent read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so this order matches the field order in write,
        // and swapping any two reads would misalign every later field.
        return new ErrorEvent(FfiConverterTypeErrorCode.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeSuggestedAction.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeContextEntry.INSTANCE.read(byteBuffer));
    }

    public void write(ErrorEvent errorEvent, ByteBuffer byteBuffer) {
        FfiConverterTypeErrorCode.INSTANCE.write(errorEvent.getCode(), byteBuffer);
        FfiConverterString.INSTANCE.write(errorEvent.getMessage(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(errorEvent.getRecoverable(), byteBuffer);
        FfiConverterOptionalTypeSuggestedAction.INSTANCE.write(errorEvent.getSuggestedAction(), byteBuffer);
        FfiConverterSequenceTypeContextEntry.INSTANCE.write(errorEvent.getContext(), byteBuffer);
    }

    public long allocationSize_I7RO_PI(ErrorEvent errorEvent) {
        // The code part always adds 4 bytes because its converter writes one int, so if the other
        // four parts total 30 bytes, the result is 34.
        return ((((FfiConverterTypeErrorCode.INSTANCE.allocationSize_I7RO_PI(errorEvent.getCode()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(errorEvent.getMessage())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(errorEvent.getRecoverable())) + FfiConverterOptionalTypeSuggestedAction.INSTANCE.allocationSize_I7RO_PI(errorEvent.getSuggestedAction())) + FfiConverterSequenceTypeContextEntry.INSTANCE.allocationSize_I7RO_PI(errorEvent.getContext()));
    }
}
