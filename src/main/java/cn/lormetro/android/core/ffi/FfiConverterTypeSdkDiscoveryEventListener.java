/*
 * Provides the single shared converter for the SdkDiscoveryEventListener callback interface, with
 * all conversion behaviour inherited from FfiConverterCallbackInterface.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeSdkDiscoveryEventListener extends FfiConverterCallbackInterface<SdkDiscoveryEventListener> {
    public static final FfiConverterTypeSdkDiscoveryEventListener INSTANCE = new FfiConverterTypeSdkDiscoveryEventListener();
    public static final int $stable = 8;

    private FfiConverterTypeSdkDiscoveryEventListener() {
    }
}
