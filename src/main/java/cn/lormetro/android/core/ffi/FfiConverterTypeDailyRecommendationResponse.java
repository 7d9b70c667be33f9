/*
 * Encodes a DailyRecommendationResponse as five fields in order: a date-key string, a kind enum, a
 * sequence of TrackInfo, a sequence of AlbumInfo and an unsigned refresh count. Nested values are
 * handled by their own converters, including the enum and sequence converters, so the record's
 * size depends on the length of both lists. allocationSize_I7RO_PI, write and read share this
 * field order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDailyRecommendationResponse implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.DailyRecommendationResponse> {
  public static final FfiConverterTypeDailyRecommendationResponse INSTANCE = new FfiConverterTypeDailyRecommendationResponse();

  private FfiConverterTypeDailyRecommendationResponse() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.DailyRecommendationResponse value) {
    long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDateKey());
    // The kind adds a fixed 4 bytes, the size its enum converter reports.
    long sizeForField2 = FfiConverterTypeDailyRecommendationKind.INSTANCE.allocationSize_I7RO_PI(value.getKind());
    long sizeForField3 = FfiConverterSequenceTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI(value.getTracks());
    long sizeForField4 = FfiConverterSequenceTypeAlbumInfo.INSTANCE.allocationSize_I7RO_PI(value.getAlbums());
    // The refresh count goes through FfiConverterUInt, whose size, write and read methods here are
    // allocationSize_j8A87jM, write_qim9Vi0 and read_OGnWXxg.
    long sizeForField5 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRefreshCount_pVg5ArA());
    return sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4 + sizeForField5;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.DailyRecommendationResponse value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getDateKey(), buf);
    FfiConverterTypeDailyRecommendationKind.INSTANCE.write(value.getKind(), buf);
    FfiConverterSequenceTypeTrackInfo.INSTANCE.write(value.getTracks(), buf);
    FfiConverterSequenceTypeAlbumInfo.INSTANCE.write(value.getAlbums(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getRefreshCount_pVg5ArA(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.DailyRecommendationResponse read(ByteBuffer buf) {
    // The five reads run left to right in the order write used.
    return new cn.lormetro.android.core.ffi.DailyRecommendationResponse(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeDailyRecommendationKind.INSTANCE.read(buf), FfiConverterSequenceTypeTrackInfo.INSTANCE.read(buf), FfiConverterSequenceTypeAlbumInfo.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
  }
}
