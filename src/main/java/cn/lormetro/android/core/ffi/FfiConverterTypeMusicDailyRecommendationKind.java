package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeMusicDailyRecommendationKind
   implements FfiConverterRustBuffer<MusicDailyRecommendationKind> {
   public static final int $stable = 0;
   public static final FfiConverterTypeMusicDailyRecommendationKind INSTANCE =
      new FfiConverterTypeMusicDailyRecommendationKind();

   private FfiConverterTypeMusicDailyRecommendationKind() {
   }

   // Variants are encoded as 1-based ordinals.
   @Override
   public void write(MusicDailyRecommendationKind value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public MusicDailyRecommendationKind read(ByteBuffer buf) {
      try {
         // An int of 0, or one past the last variant, falls out of range. The error is logged and
         // thrown as a RuntimeException, so callers never receive null here.
         return MusicDailyRecommendationKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.logError("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(MusicDailyRecommendationKind value) {
      // One int, as written by putInt.
      return 4L;
   }
}
