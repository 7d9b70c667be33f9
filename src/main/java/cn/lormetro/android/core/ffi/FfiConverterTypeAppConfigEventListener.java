/*
 * Singleton converter for AppConfigEventListener callback objects; all behaviour comes from
 * FfiConverterCallbackInterface.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeAppConfigEventListener extends FfiConverterCallbackInterface<AppConfigEventListener> {
    public static final FfiConverterTypeAppConfigEventListener INSTANCE = new FfiConverterTypeAppConfigEventListener();

    private FfiConverterTypeAppConfigEventListener() {}
}
