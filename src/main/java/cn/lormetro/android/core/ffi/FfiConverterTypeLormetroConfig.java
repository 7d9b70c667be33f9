/*
 * Converts a LormetroConfig to and from a ByteBuffer as three fields in fixed order: the data
 * directory string, the cache directory string, then the runtime environment, each handled by that
 * field's own converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLormetroConfig implements FfiConverterRustBuffer<LormetroConfig> {
   public static final int $stable = 0;
   public static final FfiConverterTypeLormetroConfig INSTANCE = new FfiConverterTypeLormetroConfig();

   private FfiConverterTypeLormetroConfig() {
   }

   @Override
   public void write(LormetroConfig value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getDataDir(), buf);
      FfiConverterString.INSTANCE.write(value.getCacheDir(), buf);
      FfiConverterTypeRuntimeEnvironment.INSTANCE.write(value.getEnvironment(), buf);
   }

   @Override
   public LormetroConfig read(ByteBuffer buf) {
      // Java evaluates arguments left to right, so these reads consume the buffer in the order
      // write used; swapping them would silently exchange the two directories.
      return new LormetroConfig(
         FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeRuntimeEnvironment.INSTANCE.read(buf)
      );
   }

   @Override
   public long allocationSize_I7RO_PI(LormetroConfig value) {
      // The total is the sum of each field's size, so it grows with the string lengths.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDataDir())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCacheDir())
         + FfiConverterTypeRuntimeEnvironment.INSTANCE.allocationSize_I7RO_PI(value.getEnvironment());
   }
}
