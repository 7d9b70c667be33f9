/*
 * Turns a LormetroException into a tagged byte sequence in a ByteBuffer and back again. Each field
 * is handed to the shared singleton converter for its type. read takes the tag with getInt, then
 * builds the variant by calling the field readers as constructor arguments. write and
 * allocationSize_I7RO_PI test the runtime variant with an instanceof chain, then write or count
 * the tag plus each field in the same order. The lift and lower methods only forward to the
 * FfiConverterRustBuffer defaults, and the class holds no state but the static INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Converts LormetroException values to and from the RustBuffer byte layout. Each value is a 4-byte
 * int tag naming the variant (1 to 10), followed by that variant's fields, each encoded by its own
 * converter. read, write and allocationSize_I7RO_PI must agree on tag numbers and field order,
 * because nothing in the stream marks where one field ends except the converters themselves.
 */
public final class FfiConverterTypeLormetroError implements FfiConverterRustBuffer<LormetroException> {
    /**
     * The one shared converter. It is set in the static initializer at the end of the class, so it
     * is non-null once the class has been initialized.
     */
    public static final FfiConverterTypeLormetroError INSTANCE;
    public static final int $stable=0;

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private FfiConverterTypeLormetroError() {}

    /**
     * Forwards to the interface's default lift without changing its behaviour.
     */
    @Override
    public LormetroException lift(RustBuffer.ByValue rustBuffer) {
        return FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    /**
     * Forwards to the interface's default liftFromRustBuffer.
     */
    @Override
    public LormetroException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LormetroException read(ByteBuffer byteBuffer) {
        // The tag is read first, moving the buffer on by 4 bytes, so each field converter below
        // starts exactly at its own bytes.
        int type_value=byteBuffer.getInt();
        switch(type_value)
        {
            // Java evaluates constructor arguments left to right, so these reads happen in the
            // order write emits them: code, detail, recoverable, then the optional retry-after.
            // Reordering the arguments would make each converter read another field's bytes. No
            // bytes are read for the final null argument.
            case (1)->{
                return new LormetroException.Network(((FfiConverterTypeNetworkErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterBoolean.INSTANCE).read(byteBuffer),(FfiConverterOptionalUInt.INSTANCE).read(byteBuffer),
                        null);
            }
            // The layout is code, detail, then two booleans: recoverable followed by
            // requires-reauth. Swapping the two boolean reads would not fail; it would silently
            // exchange their values.
            case (2)->{
                return new LormetroException.Authentication(((FfiConverterTypeAuthErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterBoolean.INSTANCE).read(byteBuffer),
                        (FfiConverterBoolean.INSTANCE).read(byteBuffer));
            }
            // Database and Playback (tag 5) have the same three-field shape of code, detail and
            // recoverable. Only the tag and the code converter differ.
            case (3)->{
                return new LormetroException.Database(((FfiConverterTypeDatabaseErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterBoolean.INSTANCE).read(byteBuffer));
            }
            // Both optional strings use the same converter, so only their position separates
            // resource type (first) from resource id (second).
            case (4)->{
                return new LormetroException.Resource(((FfiConverterTypeResourceErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterOptionalString.INSTANCE).read(byteBuffer),
                        (FfiConverterOptionalString.INSTANCE).read(byteBuffer));
            }
            case (5)->{
                return new LormetroException.Playback(((FfiConverterTypePlaybackErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterBoolean.INSTANCE).read(byteBuffer));
            }
            // Validation has an optional field name after the detail and no recoverable flag.
            case (6)->{
                return new LormetroException.Validation(((FfiConverterTypeValidationErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterOptionalString.INSTANCE).read(byteBuffer));
            }
            // Sync reads code, detail and recoverable, then an optional task id, matching the
            // order in write.
            case (7)->{
                return new LormetroException.Sync(((FfiConverterTypeSyncErrorCode.INSTANCE).read(byteBuffer)),
                        (FfiConverterString.INSTANCE).read(byteBuffer),(FfiConverterBoolean.INSTANCE).read(byteBuffer),
                        (FfiConverterOptionalString.INSTANCE).read(byteBuffer));
            }
            // Internal has no code, only a detail string.
            case (8)->{
                return new LormetroException.Internal((FfiConverterString.INSTANCE).read(byteBuffer));
            }
            // Cancelled's only field is optional, so a reason may be absent.
            case (9)->{
                return new LormetroException.Cancelled((FfiConverterOptionalString.INSTANCE).read(byteBuffer));
            }
            // Timeout reads the operation string, then an unsigned int through read_OGnWXxg. The
            // third argument is null and consumes nothing, mirroring write, which encodes only two
            // fields for this variant.
            case (10)->{
                return new LormetroException.Timeout((FfiConverterString.INSTANCE).read(byteBuffer),
                        (FfiConverterUInt.INSTANCE).read_OGnWXxg(byteBuffer), null);
            }
        }
        // Any other tag, including 0 or a negative value, ends up here. It is reported through
        // ErrorLog.d, and null is returned if that call comes back, with the buffer left
        // just past the tag.
        ErrorLog.d("invalid error enum value, something is very wrong!!");
        return null;
    }

    @Override
    public void write(LormetroException lormetroException, ByteBuffer byteBuffer) {
        // Each branch writes the tag first, then the fields in exactly the order read consumes
        // them. It then returns, so no later branch can also write.
        if (lormetroException instanceof LormetroException.Network)
        {
            byteBuffer.putInt(1);
            (FfiConverterTypeNetworkErrorCode.INSTANCE).write(((LormetroException.Network)lormetroException).getCode(),
                    byteBuffer);
            // For a Network value the stream becomes tag 1, code, detail, recoverable and optional
            // retry-after, which are the four reads that case 1 of read performs.
            FfiConverterString.INSTANCE.write(((LormetroException.Network)lormetroException).getDetail(),
                    byteBuffer);
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Network)lormetroException).getRecoverable(),byteBuffer);
            (FfiConverterOptionalUInt.INSTANCE).write(((LormetroException.Network)lormetroException)
                    .getRetryAfterSecs_0hXNFcg(),byteBuffer);
            return;
        }
        if(lormetroException instanceof LormetroException.Authentication){
            byteBuffer.putInt(2);
            (FfiConverterTypeAuthErrorCode.INSTANCE).write(((LormetroException.Authentication)lormetroException)
                    .getCode(),byteBuffer);
            FfiConverterString.INSTANCE.write(((LormetroException.Authentication)lormetroException)
                    .getDetail(),byteBuffer);
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Authentication)lormetroException)
                    .getRecoverable(),byteBuffer);
            // Requires-reauth goes after recoverable, and read takes the two booleans in that same
            // sequence.
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Authentication)lormetroException)
                    .getRequiresReauth(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Database) {
            byteBuffer.putInt(3);
            (FfiConverterTypeDatabaseErrorCode.INSTANCE).write(((LormetroException.Database)lormetroException).getCode(),byteBuffer);
            FfiConverterString.INSTANCE.write(((LormetroException.Database)lormetroException).getDetail(),byteBuffer);
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Database)lormetroException).getRecoverable(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Resource) {
            byteBuffer.putInt(4);
            (FfiConverterTypeResourceErrorCode.INSTANCE).write(((LormetroException.Resource)lormetroException).getCode(),byteBuffer);
            // The detail comes before the two optionals here, as in read's case 4.
            FfiConverterString.INSTANCE.write(((LormetroException.Resource)lormetroException).getDetail(),byteBuffer);
            (FfiConverterOptionalString.INSTANCE).write(((LormetroException.Resource)lormetroException).getResourceType(),byteBuffer);
            (FfiConverterOptionalString.INSTANCE).write(((LormetroException.Resource)lormetroException).getResourceId(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Playback) {
            byteBuffer.putInt(5);
            (FfiConverterTypePlaybackErrorCode.INSTANCE).write(((LormetroException.Playback)lormetroException).getCode(),byteBuffer);
            FfiConverterString.INSTANCE.write(((LormetroException.Playback)lormetroException).getDetail(),byteBuffer);
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Playback)lormetroException).getRecoverable(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Validation) {
            byteBuffer.putInt(6);
            (FfiConverterTypeValidationErrorCode.INSTANCE).write(((LormetroException.Validation)lormetroException).getCode(),byteBuffer);
            FfiConverterString.INSTANCE.write(((LormetroException.Validation)lormetroException).getDetail(),byteBuffer);
            (FfiConverterOptionalString.INSTANCE).write(((LormetroException.Validation)lormetroException).getField(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Sync) {
            byteBuffer.putInt(7);
            (FfiConverterTypeSyncErrorCode.INSTANCE).write(((LormetroException.Sync)lormetroException).getCode(),byteBuffer);
            FfiConverterString.INSTANCE.write(((LormetroException.Sync)lormetroException).getDetail(),byteBuffer);
            FfiConverterBoolean.INSTANCE.write(((LormetroException.Sync)lormetroException).getRecoverable(),byteBuffer);
            (FfiConverterOptionalString.INSTANCE).write(((LormetroException.Sync)lormetroException).getTaskId(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Internal) {
            byteBuffer.putInt(8);
            (FfiConverterString.INSTANCE).write(((LormetroException.Internal)lormetroException).getDetail(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Cancelled) {
            byteBuffer.putInt(9);
            (FfiConverterOptionalString.INSTANCE).write(((LormetroException.Cancelled)lormetroException).getReason(),byteBuffer);
            return;
        }
        if (lormetroException instanceof LormetroException.Timeout) {
            byteBuffer.putInt(10);
            (FfiConverterString.INSTANCE).write(((LormetroException.Timeout)lormetroException).getOperation(),byteBuffer);
            // Timeout seconds go through FfiConverterUInt's write_qim9Vi0. read uses read_OGnWXxg
            // and the size uses allocationSize_j8A87jM, and these three calls must stay paired for
            // the same field.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((LormetroException.Timeout)lormetroException).getTimeoutSecs_pVg5ArA(),byteBuffer);
            return;
        }
        // An exception matching none of the listed variants writes nothing, not even a tag, and
        // only calls ErrorLog.c().
        ErrorLog.c();
    }

    /**
     * Forwards to the interface's default lower.
     */
    @Override
    public RustBuffer.ByValue lower(LormetroException o) {
        return FfiConverterRustBuffer.super.lower(o);
    }

    /**
     * Forwards to the interface's default lowerIntoRustBuffer.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LormetroException obj) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(obj);
    }

    /**
     * Returns 4 bytes for the tag plus the size each field's converter reports. For every variant,
     * the sum must equal what write emits for the same value, field for field.
     */
    @Override
    public long allocationSize_I7RO_PI(LormetroException lormetroException) {
        if(lormetroException instanceof LormetroException.Network)
        {
            return (4L)+((FfiConverterTypeNetworkErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Network)lormetroException).getCode()))+(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((LormetroException.Network)lormetroException).getDetail()))+
                    (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((LormetroException.Network)lormetroException).getRecoverable()))+
                    (FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(((LormetroException.Network)lormetroException).getRetryAfterSecs_0hXNFcg()));
        }
        if (lormetroException instanceof LormetroException.Authentication) {
            return (4L)+((FfiConverterTypeAuthErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Authentication)lormetroException).getCode()))+
                    FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((LormetroException.Authentication)lormetroException).getDetail())+
                    FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((LormetroException.Authentication)lormetroException).getRecoverable())+
                    FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((LormetroException.Authentication)lormetroException).getRequiresReauth());
        }
        // Example: a Database value counts 4 for tag 3, plus the size of its code, detail string
        // and recoverable flag. These are the three items write puts after the tag.
        if (lormetroException instanceof LormetroException.Database) {
            return (4L)+((FfiConverterTypeDatabaseErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Database)lormetroException).getCode()))+
                    FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((LormetroException.Database)lormetroException).getDetail())+
                    FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((LormetroException.Database)lormetroException).getRecoverable());
        }
        // The two optional strings are sized separately, because either may be present or absent
        // on its own.
        if (lormetroException instanceof LormetroException.Resource) {
            return (4L)+((FfiConverterTypeResourceErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Resource)lormetroException).getCode()))+
                    (FfiConverterString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Resource)lormetroException).getDetail())+
                    (FfiConverterOptionalString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Resource)lormetroException).getResourceType())+
                    (FfiConverterOptionalString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Resource)lormetroException).getResourceId());
        }
        if(lormetroException instanceof LormetroException.Playback){
            return (4L)+((FfiConverterTypePlaybackErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Playback)lormetroException).getCode()))+
                    (FfiConverterString.INSTANCE).allocationSize_I7RO_PI((((LormetroException.Playback)lormetroException).getDetail()))+
                    (FfiConverterBoolean.INSTANCE).allocationSize_I7RO_PI_2(((LormetroException.Playback)lormetroException).getRecoverable());
        }
        if (lormetroException instanceof LormetroException.Validation) {
            return  (4L)+((FfiConverterTypeValidationErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Validation)lormetroException).getCode()))+
                    (FfiConverterString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Validation)lormetroException).getDetail())+
                    (FfiConverterOptionalString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Validation)lormetroException).getField());
        }
        if (lormetroException instanceof LormetroException.Sync) {
            return (4L)+((FfiConverterTypeSyncErrorCode.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Sync)lormetroException).getCode()))+
                    (FfiConverterString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Sync)lormetroException).getDetail())+
                    (FfiConverterBoolean.INSTANCE).allocationSize_I7RO_PI_2(((LormetroException.Sync)lormetroException).getRecoverable())+
                    (FfiConverterOptionalString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Sync)lormetroException).getTaskId());
        }

        // Internal totals 4 plus whatever FfiConverterString reports for its detail. Cancelled is
        // 4 plus the optional-string size of its reason.
        if (lormetroException instanceof LormetroException.Internal) {
            return  (4L)+(FfiConverterString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Internal)lormetroException).getDetail());
        }
        if (lormetroException instanceof LormetroException.Cancelled) {
            return (4L)+(FfiConverterOptionalString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Cancelled)lormetroException).getReason());
        }
        if (lormetroException instanceof LormetroException.Timeout ) {
            // Timeout counts the tag, the operation string and the UInt from
            // allocationSize_j8A87jM. Nothing is counted for the null value that read passes as
            // its third constructor argument.
            return (4L)+(FfiConverterString.INSTANCE).allocationSize_I7RO_PI(((LormetroException.Timeout )lormetroException).getOperation())+
                    FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((LormetroException.Timeout)lormetroException).getTimeoutSecs_pVg5ArA());
        }

        // For an unmatched variant, 0 is returned after ErrorLog.c(), so no space is counted, not
        // even for a tag.
        ErrorLog.c();
        return 0;
    }

    static {
        // Runs once at class initialization. INSTANCE is final and assigned only here.
        FfiConverterTypeLormetroError ffiConverterTypeLormetroError = new FfiConverterTypeLormetroError();
        INSTANCE = ffiConverterTypeLormetroError;
    }
}
