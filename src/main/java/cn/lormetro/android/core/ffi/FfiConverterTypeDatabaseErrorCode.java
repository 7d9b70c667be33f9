package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDatabaseErrorCode implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.DatabaseErrorCode> {
  public static final FfiConverterTypeDatabaseErrorCode INSTANCE = new FfiConverterTypeDatabaseErrorCode();

  private FfiConverterTypeDatabaseErrorCode() {
  }

  /**
   * Values arrive 1-based. An out-of-range value is reported and thrown as a RuntimeException,
   * never returned as null; for example, a received 0 indexes -1.
   */
  @Override
  public cn.lormetro.android.core.ffi.DatabaseErrorCode read(ByteBuffer buf) {
    try {
      // Enum values are encoded 1-based.
      return cn.lormetro.android.core.ffi.DatabaseErrorCode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      ErrorLog.report("invalid enum value, something is very wrong!!", e);
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.DatabaseErrorCode value) {
    return 4L;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.DatabaseErrorCode value, ByteBuffer buf) {
    // Ordinal 2 is written as 3, always as a 4-byte int.
    buf.putInt(value.ordinal() + 1);
  }
}
