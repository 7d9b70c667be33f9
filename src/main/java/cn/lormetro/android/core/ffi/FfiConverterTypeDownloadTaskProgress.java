/*
 * Serializes a DownloadTaskProgress field by field into a ByteBuffer and reads it back, giving
 * each field to the converter for its type. The fields are a string item id, two longs for
 * received and total bytes, a transfer status, two optional longs and an optional error string.
 * allocationSize, write and read walk these seven fields in one shared order, and that order is
 * the whole wire layout. lift and lower reuse FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDownloadTaskProgress implements FfiConverterRustBuffer<DownloadTaskProgress> {
   public static final int $stable = 0;
   public static final FfiConverterTypeDownloadTaskProgress INSTANCE;

   private FfiConverterTypeDownloadTaskProgress() {
   }

   @Override
   public long allocationSize_I7RO_PI(final DownloadTaskProgress value) {
      // The total is the sum of each field converter's own size, so it matches what write emits
      // only while it lists the same seven fields.
      return 0L
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId())
              + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getReceivedBytes())
              + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalBytes())
              + FfiConverterTypeTransferStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
              + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSpeed())
              + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getEstimatedRemainingSecs())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getError());
   }

   @Override
   public DownloadTaskProgress lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public DownloadTaskProgress liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public DownloadTaskProgress read(final ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so these reads consume the buffer in
      // write's order. The first FfiConverterLong read yields the received bytes and the second
      // the total bytes, and swapping them would swap the values without any error.
      return new DownloadTaskProgress(FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterTypeTransferStatus.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public void write(final DownloadTaskProgress value, final ByteBuffer buf) {
      // The field order here must match read and allocationSize exactly, so adding a field means
      // changing all three.
      FfiConverterString.INSTANCE.write(value.getItemId(), buf);
      FfiConverterLong.INSTANCE.write(value.getReceivedBytes(), buf);
      FfiConverterLong.INSTANCE.write(value.getTotalBytes(), buf);
      FfiConverterTypeTransferStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getSpeed(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getEstimatedRemainingSecs(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getError(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(final DownloadTaskProgress value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final DownloadTaskProgress value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeDownloadTaskProgress();
   }
}
