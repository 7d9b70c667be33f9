/*
 * Models the errors a native call can report as one abstract checked exception, with a nested
 * subclass for each category: authentication, cancellation, database, internal, network, playback,
 * resource, sync, timeout and validation. Native-call code uses the shared ErrorHandler, whose
 * lift hands the error buffer to FfiConverterTypeLormetroError to build the exception. Each
 * subclass stores its fields once, in its constructor, and exposes them only through getters.
 * Every subclass calls super(null), which ends at the no-argument Exception constructor, so
 * getMessage() is null and the text lives in fields such as detail or reason.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.UInt;

public abstract class LormetroException extends Exception {

    /**
     * Shared handler instance; creating it passes null for the marker parameter, which is never
     * read.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);

    public static final int $stable = 8;

    /**
     * Subclasses reach this only through the marker overload below, as each nested subclass does
     * with super(null).
     */
    private LormetroException() {
    }

    /**
     * The marker argument is ignored, so null is enough; the call then chains to Exception() with
     * no message.
     */
    public LormetroException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Authentication errors carry two independent flags: recoverable and requiresReauth are stored
     * as given, with no rule tying one to the other.
     */
    public static final class Authentication extends LormetroException {
        public static final int $stable = 8;

        private final AuthErrorCode code;

        private final String detail;

        private final boolean recoverable;

        private final boolean requiresReauth;

        /**
         * Values are stored as given, and none is checked for null.
         */
        public Authentication(AuthErrorCode code, String detail, boolean recoverable, boolean requiresReauth) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.recoverable = recoverable;
            this.requiresReauth = requiresReauth;
        }

        public final AuthErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final boolean getRecoverable() {
            return this.recoverable;
        }

        public final boolean getRequiresReauth() {
            return this.requiresReauth;
        }
    }

    /**
     * Carries only a reason string, with no code or recoverable flag to inspect.
     */
    public static final class Cancelled extends LormetroException {
        public static final int $stable = 8;

        private final String reason;

        public Cancelled(String reason) {
            super(null);
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }
    }

    /**
     * Pairs a DatabaseErrorCode with detail text and a recoverable flag, and carries no further
     * context.
     */
    public static final class Database extends LormetroException {
        public static final int $stable = 8;

        private final DatabaseErrorCode code;

        private final String detail;

        private final boolean recoverable;

        public Database(DatabaseErrorCode code, String detail, boolean recoverable) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.recoverable = recoverable;
        }

        public final DatabaseErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final boolean getRecoverable() {
            return this.recoverable;
        }
    }

    /**
     * Holds no logic of its own. Decoding the error buffer is left wholly to
     * FfiConverterTypeLormetroError, so new error kinds are handled there rather than here.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<LormetroException> {
        private ErrorHandler() {
        }

        public ErrorHandler(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Turns the error buffer returned by a native call into the matching exception.
        @Override
        public LormetroException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeLormetroError.INSTANCE.lift(errorBuf);
        }
    }

    /**
     * Carries only detail text, with no code or recoverable flag, so callers cannot branch on a
     * category here.
     */
    public static final class Internal extends LormetroException {
        public static final int $stable = 8;

        private final String detail;

        public Internal(String detail) {
            super(null);
            this.detail = detail;
        }

        public final String getDetail() {
            return this.detail;
        }
    }

    /**
     * Besides the code, detail and recoverable trio, carries retryAfterSecs.
     */
    public static final class Network extends LormetroException {
        public static final int $stable = 8;

        private final NetworkErrorCode code;

        private final String detail;

        private final boolean recoverable;

        /**
         * Kept in the UInt form it arrives in. The getter returns this same object unchanged.
         */
        private final UInt retryAfterSecs;

        /**
         * Private; other code builds a Network through the public overload, which adds an ignored
         * marker argument and just delegates here.
         */
        private Network(NetworkErrorCode networkErrorCode, String detail, boolean recoverable, UInt retryAfterSecs) {
            super(null);
            this.code = networkErrorCode;
            this.detail = detail;
            this.recoverable = recoverable;
            this.retryAfterSecs = retryAfterSecs;
        }

        public Network(NetworkErrorCode networkErrorCode, String detail, boolean recoverable, UInt retryAfterSecs, DefaultConstructorMarker defaultConstructorMarker) {
            this(networkErrorCode, detail, recoverable, retryAfterSecs);
        }

        public final NetworkErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final boolean getRecoverable() {
            return this.recoverable;
        }

        public final UInt getRetryAfterSecs_0hXNFcg() {
            return this.retryAfterSecs;
        }
    }

    /**
     * Same shape as Database: a code, detail text and a recoverable flag, here with a
     * PlaybackErrorCode.
     */
    public static final class Playback extends LormetroException {
        public static final int $stable = 8;

        private final PlaybackErrorCode code;

        private final String detail;

        private final boolean recoverable;

        public Playback(PlaybackErrorCode code, String detail, boolean recoverable) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.recoverable = recoverable;
        }

        public final PlaybackErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final boolean getRecoverable() {
            return this.recoverable;
        }
    }

    /**
     * Unlike most coded subclasses it has no recoverable flag; instead it stores resourceType and
     * resourceId strings next to the code and detail.
     */
    public static final class Resource extends LormetroException {
        public static final int $stable = 8;

        private final ResourceErrorCode code;

        private final String detail;

        private final String resourceType;

        private final String resourceId;

        public Resource(ResourceErrorCode code, String detail, String resourceType, String resourceId) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.resourceType = resourceType;
            this.resourceId = resourceId;
        }

        public final ResourceErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final String getResourceId() {
            return this.resourceId;
        }

        public final String getResourceType() {
            return this.resourceType;
        }
    }

    /**
     * Adds a taskId string to the usual code, detail and recoverable trio.
     */
    public static final class Sync extends LormetroException {
        public static final int $stable = 8;

        private final SyncErrorCode code;

        private final String detail;

        private final boolean recoverable;

        private final String taskId;

        public Sync(SyncErrorCode code, String detail, boolean recoverable, String taskId) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.recoverable = recoverable;
            this.taskId = taskId;
        }

        public final SyncErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final boolean getRecoverable() {
            return this.recoverable;
        }

        public final String getTaskId() {
            return this.taskId;
        }
    }

    /**
     * Has no code or detail; it records an operation string and a timeoutSecs count.
     */
    public static final class Timeout extends LormetroException {
        public static final int $stable = 8;

        private final String operation;

        private final int timeoutSecs;

        /**
         * No range check is made, so a zero or negative timeoutSecs is stored unchanged; the
         * public overload with a marker argument delegates here.
         */
        private Timeout(String operation, int timeoutSecs) {
            super(null);
            this.operation = operation;
            this.timeoutSecs = timeoutSecs;
        }

        public Timeout(String operation, int timeoutSecs, DefaultConstructorMarker defaultConstructorMarker) {
            this(operation, timeoutSecs);
        }

        public final String getOperation() {
            return this.operation;
        }

        public final int getTimeoutSecs_pVg5ArA() {
            return this.timeoutSecs;
        }
    }

    /**
     * Carries a ValidationErrorCode, detail text and a field string, and has no recoverable flag.
     */
    public static final class Validation extends LormetroException {
        public static final int $stable = 8;

        private final ValidationErrorCode code;

        private final String detail;

        private final String field;

        public Validation(ValidationErrorCode code, String detail, String field) {
            super(null);
            this.code = code;
            this.detail = detail;
            this.field = field;
        }

        public final ValidationErrorCode getCode() {
            return this.code;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final String getField() {
            return this.field;
        }
    }
}
