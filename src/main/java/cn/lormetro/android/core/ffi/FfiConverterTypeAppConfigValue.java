/*
 * Encodes AppConfigValue, one of the six variants handled here, as a 4-byte int tag followed by
 * that variant's payload: 1 String, 2 I32, 3 I64, 4 F64, 5 Bool, 6 Json, where Json carries a
 * string. read switches on the tag to pick the payload converter, and write checks the runtime
 * subclass with instanceof and puts the matching tag first. allocationSize_I7RO_PI adds the 4 tag
 * bytes to the payload size. The tag numbers in all three methods must agree with each other and
 * with the decoding side.
 */
package cn.lormetro.android.core.ffi;

import unnamed.ErrorLog;

public final class FfiConverterTypeAppConfigValue implements FfiConverterRustBuffer<AppConfigValue> {
    public static final FfiConverterTypeAppConfigValue INSTANCE = new FfiConverterTypeAppConfigValue();

    private FfiConverterTypeAppConfigValue() {}

    public AppConfigValue lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public AppConfigValue liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * buf.getInt() consumes four bytes, so the payload converter starts right after the tag. For
     * example, a tag of 5 leads to one Boolean read, wrapped in AppConfigValue.Bool.
     */
    public AppConfigValue read(java.nio.ByteBuffer buf) {
        // Read the type.
        switch (buf.getInt()) {
            case 1:
            return new AppConfigValue.String(
                FfiConverterString.INSTANCE.read(buf)
                );
            case 2:
            return new AppConfigValue.I32(
                FfiConverterInt.INSTANCE.read(buf)
                );
            case 3:
            return new AppConfigValue.I64(
                FfiConverterLong.INSTANCE.read(buf)
                );
            case 4:
            return new AppConfigValue.F64(
                FfiConverterDouble.INSTANCE.read(buf)
                );
            case 5:
            return new AppConfigValue.Bool(
                FfiConverterBoolean.INSTANCE.read(buf)
                );
            case 6:
            return new AppConfigValue.Json(
                FfiConverterString.INSTANCE.read(buf)
                );
            // Any tag outside 1 to 6 is reported through ErrorLog and then thrown as a
            // RuntimeException. By this point buf has already moved past the four tag bytes.
            default:
            ErrorLog.report("invalid enum value, something is very wrong!!");
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    /**
     * Each branch returns 4L for the tag plus the payload size. For example, a Json value costs 4
     * plus the size FfiConverterString reports for its text.
     */
    public long allocationSize_I7RO_PI(AppConfigValue value) {
        if (value instanceof AppConfigValue.String) {
            return(
                4L
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AppConfigValue.String) value).getV1())
            );
        }
        if (value instanceof AppConfigValue.I32) {
            return(
                4L
                + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(((AppConfigValue.I32) value).getV1())
            );
        }
        if (value instanceof AppConfigValue.I64) {
            return(
                4L
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(((AppConfigValue.I64) value).getV1())
            );
        }
        if (value instanceof AppConfigValue.F64) {
            return(
                4L
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(((AppConfigValue.F64) value).getV1())
            );
        }
        if (value instanceof AppConfigValue.Bool) {
            return(
                4L
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((AppConfigValue.Bool) value).getV1())
            );
        }
        if (value instanceof AppConfigValue.Json) {
            return(
                4L
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AppConfigValue.Json) value).getV1())
            );
        }
        // Reached when value is null or matches none of the checks; ErrorLog.unmatchedBranch() is
        // called and a size of zero is returned.
        ErrorLog.unmatchedBranch();
        return 0L;
    }

    public RustBuffer.ByValue lower(AppConfigValue value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(AppConfigValue value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    /**
     * Puts the tag first and the payload second, matching the layout read expects.
     */
    public void write(AppConfigValue value, java.nio.ByteBuffer buf) {
        if (value instanceof AppConfigValue.String) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((AppConfigValue.String) value).getV1(), buf);
        } else if (value instanceof AppConfigValue.I32) {
            buf.putInt(2);
            FfiConverterInt.INSTANCE.write(((AppConfigValue.I32) value).getV1(), buf);
        } else if (value instanceof AppConfigValue.I64) {
            buf.putInt(3);
            FfiConverterLong.INSTANCE.write(((AppConfigValue.I64) value).getV1(), buf);
        } else if (value instanceof AppConfigValue.F64) {
            buf.putInt(4);
            FfiConverterDouble.INSTANCE.write(((AppConfigValue.F64) value).getV1(), buf);
        } else if (value instanceof AppConfigValue.Bool) {
            buf.putInt(5);
            FfiConverterBoolean.INSTANCE.write(((AppConfigValue.Bool) value).getV1(), buf);
        } else {
            // Json is handled in the final else, so a value matching no variant, including null,
            // reaches ErrorLog.unmatchedBranch(). The method then returns without writing
            // anything, not even a tag.
            if (!(value instanceof AppConfigValue.Json)) {
                ErrorLog.unmatchedBranch();
                return;
            }
            buf.putInt(6);
            FfiConverterString.INSTANCE.write(((AppConfigValue.Json) value).getV1(), buf);
        }
    }
}
