/*
 * Passes a CustomApiProvider across the boundary as a single 64-bit handle instead of by its
 * fields, so every encoding takes 8 bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCustomApiProvider implements FfiConverter<CustomApiProvider, Long> {
  public static final FfiConverterTypeCustomApiProvider INSTANCE = new FfiConverterTypeCustomApiProvider();

  private FfiConverterTypeCustomApiProvider() {
  }

  @Override
  public long allocationSize_I7RO_PI(CustomApiProvider value) {
    return 8L;
  }

  @Override
  public Long lower(CustomApiProvider value) {
    // Every lowering, including each call to write, calls uniffiCloneHandle once on the object.
    return value.uniffiCloneHandle();
  }

  @Override
  public CustomApiProvider lift(Long value) {
    // read and write only wrap getLong and putLong around lift and lower.
    return new CustomApiProvider(UniffiWithHandle.INSTANCE, value);
  }

  @Override
  public CustomApiProvider read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(CustomApiProvider value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}
