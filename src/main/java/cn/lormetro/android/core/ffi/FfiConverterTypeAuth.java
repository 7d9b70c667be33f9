/*
 * Passes Auth objects across as a single 64-bit handle, not as serialized fields. Lowering and
 * write take the long from uniffiCloneHandle; lifting and read wrap a long in a new Auth built
 * with UniffiWithHandle.INSTANCE. The untyped overloads that the raw FfiConverter interface
 * requires cast their argument and forward to the typed versions. Passing anything but an Auth, or
 * a non-Number to lift, therefore throws ClassCastException.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeAuth implements FfiConverter {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuth INSTANCE = new FfiConverterTypeAuth();

   private FfiConverterTypeAuth() {
   }

   public long allocationSize_I7RO_PI(@NotNull Auth value) {
      // Eight bytes, matching the single putLong in write.
      return 8L;
   }

   @Override
   public long allocationSize_I7RO_PI(java.lang.Object obj) {
      return this.allocationSize_I7RO_PI((Auth)obj);
   }

   @NotNull
   public Auth lift(long value) {
      return new Auth(UniffiWithHandle.INSTANCE, value);
   }

   @NotNull
   @Override
   public java.lang.Object lift(@NotNull java.lang.Object value) {
      return this.lift(((Number)value).longValue());
   }

   @NotNull
   @Override
   public Auth liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return (Auth)FfiConverter.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public Auth read(@NotNull ByteBuffer buf) {
      return this.lift(buf.getLong());
   }

   @Override
   public java.lang.Object lower(final java.lang.Object obj) {
      return this.lower((Auth)obj);
   }

   @NotNull
   public Long lower(@NotNull Auth value) {
      // Each call asks the Auth for a handle through uniffiCloneHandle rather than reading a
      // stored value, so every lower or write makes that call once.
      return value.uniffiCloneHandle();
   }

   @NotNull
   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull java.lang.Object value) {
      return this.lowerIntoRustBuffer((Auth)value);
   }

   @NotNull
   public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull Auth value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }

   public void write(@NotNull Auth value, @NotNull ByteBuffer buf) {
      buf.putLong(this.lower(value).longValue());
   }

   @Override
   public void write(final java.lang.Object obj, final ByteBuffer byteBuffer) {
      this.write((Auth)obj, byteBuffer);
   }

}
