/*
 * Encodes SmartPlaylistRuleGroup constants as a 4-byte int tag equal to the ordinal plus one, and
 * decodes tags back through values().
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSmartPlaylistRuleGroup implements FfiConverterRustBuffer<SmartPlaylistRuleGroup> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistRuleGroup INSTANCE = new FfiConverterTypeSmartPlaylistRuleGroup();

   private FfiConverterTypeSmartPlaylistRuleGroup() {
   }

   @Override
   public SmartPlaylistRuleGroup read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         // A tag of 1 maps to values()[0], the first declared constant, so reordering the enum's
         // constants changes every tag.
         return SmartPlaylistRuleGroup.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Tag 0 (index -1) or a tag past the last variant is reported, and read throws a
         // RuntimeException.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistRuleGroup value) {
      // Every constant takes exactly one int, so the size does not depend on which value is
      // passed.
      return 4L;
   }

   @Override
   public void write(SmartPlaylistRuleGroup value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
