/*
 * Serializes a RadioInfo as three required strings (id, name, streamUrl) followed by two optional
 * strings (homepageUrl, description), and rebuilds it in that same order. allocationSize_I7RO_PI,
 * read and write list the fields identically. The lift and lower methods defer to the
 * FfiConverterRustBuffer defaults, and the one shared INSTANCE holds no state.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRadioInfo implements FfiConverterRustBuffer<RadioInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRadioInfo INSTANCE;

   /**
    * The total is the sum of the five field sizes; because strings vary in length, it depends on
    * content and is recomputed for every value.
    */
   @Override
   public long allocationSize_I7RO_PI(RadioInfo value) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      long sum = 0L;
      sum += stringConverter.allocationSize_I7RO_PI(value.getId());
      sum += stringConverter.allocationSize_I7RO_PI(value.getName());
      sum += stringConverter.allocationSize_I7RO_PI(value.getStreamUrl());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getHomepageUrl());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getDescription());
      return sum;
   }

   /**
    * The three required strings come first. Since Java evaluates arguments left to right, the
    * first string read becomes id, then name, then streamUrl.
    */
   @Override
   public RadioInfo read(ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      return new RadioInfo(stringConverter.read(buf), stringConverter.read(buf), stringConverter.read(buf),
            optionalStringConverter.read(buf), optionalStringConverter.read(buf));
   }

   /**
    * Field order must match read; writing the optional strings before the required ones would make
    * read assign every field wrongly.
    */
   @Override
   public void write(RadioInfo value, ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      stringConverter.write(value.getId(), buf);
      stringConverter.write(value.getName(), buf);
      stringConverter.write(value.getStreamUrl(), buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      optionalStringConverter.write(value.getHomepageUrl(), buf);
      optionalStringConverter.write(value.getDescription(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(RadioInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RadioInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RadioInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RadioInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeRadioInfo() {
   }

   static {
      INSTANCE = new FfiConverterTypeRadioInfo();
   }
}
