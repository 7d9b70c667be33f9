/*
 * Maps the NetworkCostClass enum to a 4-byte int equal to its ordinal plus one, and back again.
 * The order of constants in NetworkCostClass therefore fixes the numbers, and reordering or
 * inserting constants changes what an existing number decodes to.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeNetworkCostClass implements FfiConverterRustBuffer<NetworkCostClass> {
    public static final FfiConverterTypeNetworkCostClass INSTANCE;
    public static final int $stable=0;

    private FfiConverterTypeNetworkCostClass() {}

    @Override
    public NetworkCostClass lift(RustBuffer.ByValue rustBuffer) {
        return FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    @Override
    public NetworkCostClass liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public NetworkCostClass read(ByteBuffer byteBuffer) {
        try
        {
            // Example: tag 1 selects values()[0]. A tag of 0 gives index -1, which throws
            // ArrayIndexOutOfBoundsException and is caught below; so is any tag above the number
            // of constants.
            return NetworkCostClass.values()[byteBuffer.getInt()-1];
        }catch (IndexOutOfBoundsException e)
        {
            // The bad value is logged through ErrorLog.p, then thrown as a RuntimeException.
            ErrorLog.p("invalid enum value, something is very wrong!!",e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(NetworkCostClass networkCostClass, ByteBuffer byteBuffer) {
        // The inverse of read: ordinal 0 is written as 1.
        byteBuffer.putInt(networkCostClass.ordinal()+1);
    }

    @Override
    public RustBuffer.ByValue lower(NetworkCostClass value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public long allocationSize_I7RO_PI(NetworkCostClass networkCostClass) {
        // Every value takes exactly the 4 bytes written by putInt.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(NetworkCostClass obj) {
       return FfiConverterRustBuffer.super.lowerIntoRustBuffer(obj);
    }

    static {
        FfiConverterTypeNetworkCostClass ffiConverterTypeNetworkCostClass = new FfiConverterTypeNetworkCostClass();
        INSTANCE = ffiConverterTypeNetworkCostClass;
    }
}
