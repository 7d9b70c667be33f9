/*
 * Serializes a CustomLyricConfirmRequest into a ByteBuffer as four required strings (title,
 * artist, album, lyrics) followed by two optional strings (path and lyricsId), and reads it back
 * in the same order. allocationSize_I7RO_PI predicts the byte count write needs by asking each
 * field's converter for its size. When a field is added, removed or reordered, all three methods
 * must change together.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCustomLyricConfirmRequest implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.CustomLyricConfirmRequest> {
  public static final FfiConverterTypeCustomLyricConfirmRequest INSTANCE = new FfiConverterTypeCustomLyricConfirmRequest();

  private FfiConverterTypeCustomLyricConfirmRequest() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.CustomLyricConfirmRequest value) {
    long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle());
    long sizeForField2 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getArtist());
    long sizeForField3 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAlbum());
    long sizeForField4 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLyrics());
    // Unlike the four fields above, the last two fields use the optional-string converter.
    long sizeForField5 = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPath());
    long sizeForField6 = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLyricsId());
    return sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4 + sizeForField5 + sizeForField6;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.CustomLyricConfirmRequest value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getTitle(), buf);
    FfiConverterString.INSTANCE.write(value.getArtist(), buf);
    FfiConverterString.INSTANCE.write(value.getAlbum(), buf);
    FfiConverterString.INSTANCE.write(value.getLyrics(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getPath(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getLyricsId(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.CustomLyricConfirmRequest read(ByteBuffer buf) {
    // Because arguments are evaluated left to right, each read lines up with the field that write
    // put at that position.
    return new cn.lormetro.android.core.ffi.CustomLyricConfirmRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
  }
}
