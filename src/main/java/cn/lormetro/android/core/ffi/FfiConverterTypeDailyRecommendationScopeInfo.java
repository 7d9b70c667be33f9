/*
 * Converts a DailyRecommendationScopeInfo to and from a ByteBuffer as three fields in a fixed
 * order: a LibraryConfigScopeKind value, a server id string and an optional media-library id. Each
 * field is handled by its own converter. allocationSize_I7RO_PI, write and read must keep the same
 * sequence, because read consumes the buffer by position.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDailyRecommendationScopeInfo implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo> {
  public static final FfiConverterTypeDailyRecommendationScopeInfo INSTANCE = new FfiConverterTypeDailyRecommendationScopeInfo();

  private FfiConverterTypeDailyRecommendationScopeInfo() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo value) {
    long sizeForField1 = FfiConverterTypeLibraryConfigScopeKind.INSTANCE.allocationSize_I7RO_PI(value.getKind());
    long sizeForField2 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
    // Unlike the required server id, the media-library id uses the optional-string converter.
    long sizeForField3 = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMediaLibraryId());
    return sizeForField1 + sizeForField2 + sizeForField3;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo value, ByteBuffer buf) {
    FfiConverterTypeLibraryConfigScopeKind.INSTANCE.write(value.getKind(), buf);
    FfiConverterString.INSTANCE.write(value.getServerId(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getMediaLibraryId(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo read(ByteBuffer buf) {
    // The reads are evaluated left to right, so the scope kind must be read first, as it is
    // written first.
    return new cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo(FfiConverterTypeLibraryConfigScopeKind.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
  }
}
