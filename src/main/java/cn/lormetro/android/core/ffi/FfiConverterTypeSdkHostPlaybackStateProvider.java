/*
 * Provides the single shared converter for the SdkHostPlaybackStateProvider callback interface;
 * its conversion behaviour comes entirely from FfiConverterCallbackInterface.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeSdkHostPlaybackStateProvider extends FfiConverterCallbackInterface<SdkHostPlaybackStateProvider> {
    public static final FfiConverterTypeSdkHostPlaybackStateProvider INSTANCE = new FfiConverterTypeSdkHostPlaybackStateProvider();
    public static final int $stable = 8;

    private FfiConverterTypeSdkHostPlaybackStateProvider() {
    }
}
