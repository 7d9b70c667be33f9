/*
 * Converts an FfiErrorPayload to and from a flat byte layout of ten fields, handing each field to
 * the converter for its type. allocationSize_I7RO_PI, write and read walk the fields in one shared
 * order: version, category, code, error id, message, recoverable flag, context map, timestamp,
 * optional request id and optional HTTP status. The singleton INSTANCE holds no fields of its own,
 * so one object serves every payload.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiErrorPayload implements FfiConverterRustBuffer<FfiErrorPayload> {
   public static final FfiConverterTypeFfiErrorPayload INSTANCE = new FfiConverterTypeFfiErrorPayload();

   private FfiConverterTypeFfiErrorPayload() {
   }

   @Override
   public FfiErrorPayload lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public FfiErrorPayload liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(FfiErrorPayload value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FfiErrorPayload value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(FfiErrorPayload value) {
      // The sum must equal the number of bytes write produces. A field added to or dropped from
      // write needs the same change here, using the same converter.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVersion()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCategory()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCode()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getErrorId_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessage()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRecoverable()) + FfiConverterMapStringString.INSTANCE.allocationSize_I7RO_PI(value.getContext()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRequestId()) + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(value.getHttpStatus_XRpZGF0());
   }

   @Override
   public void write(FfiErrorPayload value, ByteBuffer buf) {
      // This sequence is the wire order. read consumes fields in exactly this sequence, so
      // swapping two lines here alone shifts every later field onto the wrong bytes.
      FfiConverterString.INSTANCE.write(value.getVersion(), buf);
      FfiConverterString.INSTANCE.write(value.getCategory(), buf);
      FfiConverterString.INSTANCE.write(value.getCode(), buf);
      // The error id goes through the unsigned-int converter. Its write_qim9Vi0 here pairs with
      // read_OGnWXxg in read, and its allocationSize_j8A87jM in the size sum.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getErrorId_pVg5ArA(), buf);
      FfiConverterString.INSTANCE.write(value.getMessage(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getRecoverable(), buf);
      FfiConverterMapStringString.INSTANCE.write(value.getContext(), buf);
      FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getRequestId(), buf);
      FfiConverterOptionalUShort.INSTANCE.write(value.getHttpStatus_XRpZGF0(), buf);
   }

   @Override
   public FfiErrorPayload read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right. Each read call therefore consumes the
      // next field in the same order write emitted them, and the buffer position moves forward
      // after each one.
      return new FfiErrorPayload(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterMapStringString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUShort.INSTANCE.read(buf), null);
   }
}
