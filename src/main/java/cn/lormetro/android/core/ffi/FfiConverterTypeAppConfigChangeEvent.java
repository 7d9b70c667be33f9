/*
 * Converts AppConfigChangeEvent records to and from buffer bytes; each record is a key, an
 * optional old value, a required new value and a timestamp string. The new value goes through
 * AppConfigValue's tagged converter, and the old value goes through its optional wrapper. read,
 * write and allocationSize_I7RO_PI must list the four fields in one shared order.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeAppConfigChangeEvent implements FfiConverterRustBuffer<AppConfigChangeEvent> {
    public static final FfiConverterTypeAppConfigChangeEvent INSTANCE = new FfiConverterTypeAppConfigChangeEvent();

    private FfiConverterTypeAppConfigChangeEvent() {}

    public AppConfigChangeEvent lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public AppConfigChangeEvent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * oldValue may be absent and is read with the optional converter, while newValue is read with
     * the plain one. The two calls are not interchangeable.
     */
    public AppConfigChangeEvent read(java.nio.ByteBuffer buf) {
        return new AppConfigChangeEvent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeAppConfigValue.INSTANCE.read(buf),
            FfiConverterTypeAppConfigValue.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf));
    }

    /**
     * The sum of the four field sizes, counted in the same order write emits them.
     */
    public long allocationSize_I7RO_PI(AppConfigChangeEvent value) {
        return
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKey())
            + FfiConverterOptionalTypeAppConfigValue.INSTANCE.allocationSize_I7RO_PI(value.getOldValue())
            + FfiConverterTypeAppConfigValue.INSTANCE.allocationSize_I7RO_PI(value.getNewValue())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }

    public RustBuffer.ByValue lower(AppConfigChangeEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(AppConfigChangeEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    /**
     * Mirrors read: key, oldValue, newValue, timestamp.
     */
    public void write(AppConfigChangeEvent value, java.nio.ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getKey(), buf);
        FfiConverterOptionalTypeAppConfigValue.INSTANCE.write(value.getOldValue(), buf);
        FfiConverterTypeAppConfigValue.INSTANCE.write(value.getNewValue(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }
}
