/*
 * Encodes a CustomApiTestResult as four fields in order: a boolean success flag, an int status
 * code, a string body preview and an optional error message. allocationSize_I7RO_PI, write and
 * read walk these fields in the same sequence. The byte layout is therefore fixed only by that
 * shared order and by the field converters.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCustomApiTestResult implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.CustomApiTestResult> {
  public static final FfiConverterTypeCustomApiTestResult INSTANCE = new FfiConverterTypeCustomApiTestResult();

  private FfiConverterTypeCustomApiTestResult() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.CustomApiTestResult value) {
    long sizeForField1 = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSuccess());
    long sizeForField2 = FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getStatusCode());
    long sizeForField3 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBodyPreview());
    // Unlike the body preview, the error message goes through the optional-string converter, so
    // that converter decides its size and encoding.
    long sizeForField4 = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
    return sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.CustomApiTestResult value, ByteBuffer buf) {
    FfiConverterBoolean.INSTANCE.write(value.getSuccess(), buf);
    FfiConverterInt.INSTANCE.write(value.getStatusCode(), buf);
    FfiConverterString.INSTANCE.write(value.getBodyPreview(), buf);
    // This write must stay last to match the position of FfiConverterOptionalString.INSTANCE.read
    // in read.
    FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.CustomApiTestResult read(ByteBuffer buf) {
    return new cn.lormetro.android.core.ffi.CustomApiTestResult(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
  }
}
