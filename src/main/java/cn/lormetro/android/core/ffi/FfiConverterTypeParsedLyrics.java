/*
 * Converts ParsedLyrics to and from a flat byte layout by chaining the converters for its four
 * fields: the lyric line sequence, the synced flag, the offset in milliseconds and the source id.
 * allocationSize, write and read each visit those fields in that same order, so the reported size
 * matches what write emits and what read consumes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeParsedLyrics implements FfiConverterRustBuffer<ParsedLyrics> {
    public static final int $stable = 0;
    public static final FfiConverterTypeParsedLyrics INSTANCE = new FfiConverterTypeParsedLyrics();

    private FfiConverterTypeParsedLyrics() {
    }

    @Override
    public long allocationSize_I7RO_PI(ParsedLyrics value) {
        // The total is the sum of each field's own encoded size, so more lines or a longer source
        // id grow the buffer by exactly what the sequence and string converters report.
        return FfiConverterSequenceTypeLyricLine.INSTANCE.allocationSize_I7RO_PI(value.getLines()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isSynced()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getOffsetMs()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSourceId());
    }

    @Override
    public ParsedLyrics lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ParsedLyrics liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ParsedLyrics read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so these reads take fields from buf
        // in the order write puts them; reordering either side misaligns every later field.
        return new ParsedLyrics(FfiConverterSequenceTypeLyricLine.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ParsedLyrics value, ByteBuffer buf) {
        FfiConverterSequenceTypeLyricLine.INSTANCE.write(value.getLines(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isSynced(), buf);
        FfiConverterLong.INSTANCE.write(value.getOffsetMs(), buf);
        FfiConverterString.INSTANCE.write(value.getSourceId(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(ParsedLyrics value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ParsedLyrics value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
