package cn.lormetro.android.core.ffi;

/**
 * Singleton converter for SdkPlexAuthListener callback objects. All its behaviour comes from
 * FfiConverterCallbackInterface, since it adds only INSTANCE and $stable.
 */
public final class FfiConverterTypeSdkPlexAuthListener extends FfiConverterCallbackInterface<SdkPlexAuthListener> {
   public static final FfiConverterTypeSdkPlexAuthListener INSTANCE = new FfiConverterTypeSdkPlexAuthListener();
   public static final int $stable;

   private FfiConverterTypeSdkPlexAuthListener() {
   }

   static {
      $stable = 8;
   }
}
