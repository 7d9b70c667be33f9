/*
 * Maps a nullable SystemPlaylistKind to a presence byte followed, when set, by the bytes from
 * FfiConverterTypeSystemPlaylistKind, and read reverses the mapping. The inner converter does all
 * the encoding of the value itself; this class only adds and strips the tag.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSystemPlaylistKind implements FfiConverterRustBuffer<SystemPlaylistKind> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSystemPlaylistKind INSTANCE = new FfiConverterOptionalTypeSystemPlaylistKind();

   private FfiConverterOptionalTypeSystemPlaylistKind() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SystemPlaylistKind value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSystemPlaylistKind converter = FfiConverterTypeSystemPlaylistKind.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SystemPlaylistKind read(ByteBuffer buf) {
      SystemPlaylistKind result;
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSystemPlaylistKind.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SystemPlaylistKind value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         // The tag goes first so that read can decide from one byte whether to call the inner
         // converter.
         buf.put((byte)1);
         FfiConverterTypeSystemPlaylistKind.INSTANCE.write(value, buf);
      }

   }
}
