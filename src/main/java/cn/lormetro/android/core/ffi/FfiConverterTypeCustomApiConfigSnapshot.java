/*
 * Converts a CustomApiConfigSnapshot record to and from a ByteBuffer as seven fields in a fixed
 * order: four strings followed by three booleans. allocationSize_I7RO_PI adds up the size of each
 * field so a caller can size the buffer before write fills it. read rebuilds the record by
 * consuming the same fields in the same order. The three methods must list the fields identically,
 * because only what each field converter writes separates one field from the next.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCustomApiConfigSnapshot implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.CustomApiConfigSnapshot> {
  public static final FfiConverterTypeCustomApiConfigSnapshot INSTANCE = new FfiConverterTypeCustomApiConfigSnapshot();

  private FfiConverterTypeCustomApiConfigSnapshot() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.CustomApiConfigSnapshot value) {
    long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLyricUrl());
    long sizeForField2 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLyricConfirmUrl());
    long sizeForField3 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCoverUrl());
    long sizeForField4 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthHeader());
    long sizeForField5 = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPreferServerApi());
    long sizeForField6 = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCoverAlbumEnabled());
    long sizeForField7 = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCoverArtistEnabled());
    // The sum is the number of bytes write produces. Each term comes from the same converter that
    // write uses for that field.
    return sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4 + sizeForField5 + sizeForField6 + sizeForField7;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.CustomApiConfigSnapshot value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getLyricUrl(), buf);
    FfiConverterString.INSTANCE.write(value.getLyricConfirmUrl(), buf);
    FfiConverterString.INSTANCE.write(value.getCoverUrl(), buf);
    FfiConverterString.INSTANCE.write(value.getAuthHeader(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getPreferServerApi(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getCoverAlbumEnabled(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getCoverArtistEnabled(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.CustomApiConfigSnapshot read(ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so each read consumes the next field in
    // the order write used. Reordering the constructor parameters would silently assign values to
    // the wrong fields.
    return new cn.lormetro.android.core.ffi.CustomApiConfigSnapshot(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
  }
}
