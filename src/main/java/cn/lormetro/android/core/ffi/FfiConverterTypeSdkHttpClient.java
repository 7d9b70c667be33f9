/*
 * Single shared converter for the SdkHttpClient callback interface, inheriting all conversion
 * behaviour from FfiConverterCallbackInterface.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeSdkHttpClient extends FfiConverterCallbackInterface<SdkHttpClient> {
    public static final FfiConverterTypeSdkHttpClient INSTANCE = new FfiConverterTypeSdkHttpClient();
    public static final int $stable = 8;

    private FfiConverterTypeSdkHttpClient() {
    }
}
