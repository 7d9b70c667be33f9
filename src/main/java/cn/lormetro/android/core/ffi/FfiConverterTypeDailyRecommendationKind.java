/*
 * Converts DailyRecommendationKind enum constants to and from a 4-byte int on the wire, using the
 * constant's ordinal plus one. read undoes the shift, and any out-of-range number becomes a
 * reported RuntimeException instead of a returned value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDailyRecommendationKind implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.DailyRecommendationKind> {
  public static final FfiConverterTypeDailyRecommendationKind INSTANCE = new FfiConverterTypeDailyRecommendationKind();

  private FfiConverterTypeDailyRecommendationKind() {
  }

  @Override
  public cn.lormetro.android.core.ffi.DailyRecommendationKind read(ByteBuffer buf) {
    // An out-of-range value is reported and thrown as a RuntimeException, never null. For
    // example, a received 0 indexes -1.
    try {
      // Enum values are encoded 1-based.
      return cn.lormetro.android.core.ffi.DailyRecommendationKind.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      ErrorLog.report("invalid enum value, something is very wrong!!", e);
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.DailyRecommendationKind value) {
    // The size is a fixed 4 bytes, matching the single int that write puts.
    return 4L;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.DailyRecommendationKind value, ByteBuffer buf) {
    // Writing ordinal + 1 mirrors the - 1 in read: the first constant is sent as 1 and is read
    // back as index 0.
    buf.putInt(value.ordinal() + 1);
  }
}
