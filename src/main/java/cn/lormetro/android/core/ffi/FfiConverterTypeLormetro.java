package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLormetro implements FfiConverter<Lormetro, Long> {
   public static final int $stable = 0;
   public static final FfiConverterTypeLormetro INSTANCE = new FfiConverterTypeLormetro();

   private FfiConverterTypeLormetro() {
   }

   // Objects cross the FFI boundary as a cloned native handle.
   @Override
   public Long lower(Lormetro value) {
      return value.uniffiCloneHandle();
   }

   /**
    * Each call wraps the handle in a new Lormetro, and no instance is reused.
    */
   public Lormetro lift(long value) {
      return new Lormetro(UniffiWithHandle.INSTANCE, value);
   }

   @Override
   public Lormetro lift(Long value) {
      return this.lift(value.longValue());
   }

   @Override
   public Lormetro read(ByteBuffer buf) {
      // Inside a buffer a Lormetro is only its handle as one long, hence 8 bytes.
      return this.lift(buf.getLong());
   }

   @Override
   public long allocationSize_I7RO_PI(Lormetro value) {
      return 8L;
   }

   @Override
   public void write(Lormetro value, ByteBuffer buf) {
      buf.putLong(this.lower(value).longValue());
   }
}
