/*
 * Converts a failed Result holding an FFI exception into a failed Result holding a wrapped
 * exception with a readable message, and leaves successful results untouched. The mapping branches
 * on the concrete exception subtype and picks a message from its detail, reason or operation
 * field. It then packs the new exception into a Failure.
 */
package unnamed;

import cn.lormetro.android.core.ffi.LormetroException;

public abstract class ExceptionMapper {
    // Maps a failed result's LormetroException to a wrapped exception with a localized message.
    public static final Object toResultFailure(Object result) {
        // exceptionOrNull yields null for a success, which is returned unchanged without
        // allocating anything.
        Throwable error = Result.exceptionOrNull(result);
        if (error == null) {
            return result;
        }
        // Each known LormetroException subtype becomes its own wrapped type, and the original error
        // is kept as the cause. A null or empty detail falls back to a fixed message for that
        // kind.
        try {
            // The mapped exception is thrown and caught below rather than returned directly. An
            // exception raised while reading details or building the wrapper therefore also ends
            // up in the returned Failure.
            WrappedException mapped;
            if (error instanceof LormetroException.Database) {
                String detail = ((LormetroException.Database) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "数据库错误";
                }
                mapped = new WrappedException2(detail, error);
            } else if (error instanceof LormetroException.Network) {
                String detail = ((LormetroException.Network) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "网络错误";
                }
                mapped = new NetworkWrappedException(detail, error);
            } else if (error instanceof LormetroException.Authentication) {
                String detail = ((LormetroException.Authentication) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "认证错误";
                }
                mapped = new AuthenticationWrappedException(detail, error);
            } else if (error instanceof LormetroException.Resource) {
                String detail = ((LormetroException.Resource) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "资源错误";
                }
                mapped = new ResourceWrappedException(detail, error);
            } else if (error instanceof LormetroException.Playback) {
                String detail = ((LormetroException.Playback) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "播放错误";
                }
                mapped = new PlaybackWrappedException(detail, error);
            } else if (error instanceof LormetroException.Validation) {
                String detail = ((LormetroException.Validation) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "验证错误";
                }
                mapped = new ValidationWrappedException(detail, error);
            } else if (error instanceof LormetroException.Internal) {
                String detail = ((LormetroException.Internal) error).getDetail();
                if (StringUtils.isNullOrEmpty(detail)) {
                    detail = "内部错误";
                }
                mapped = new InternalWrappedException(detail, error);
            } else if (error instanceof LormetroException.Cancelled) {
                LormetroException.Cancelled cancelled = (LormetroException.Cancelled) error;
                String reason = cancelled.getReason();
                // Cancelled exposes a reason instead of a detail; the same null-or-empty fallback
                // applies.
                if (reason == null || StringUtils.isNullOrEmpty(reason)) {
                    reason = "操作取消";
                }
                mapped = new CancelledWrappedException(reason, error);
            } else if (error instanceof LormetroException.Timeout) {
                LormetroException.Timeout timeout = (LormetroException.Timeout) error;
                String operation = timeout.getOperation();
                if (StringUtils.isNullOrEmpty(operation)) {
                    operation = "操作";
                }
                // Unlike the other branches, the message is composed: the operation name, or its
                // fallback, followed by the timeout seconds formatted by UIntBox.toDisplayString,
                // so the seconds appear even when the operation is unnamed.
                mapped = new TimeoutWrappedException(operation + " 超时（" + UIntBox.toDisplayString(timeout.getTimeoutSecs_pVg5ArA()) + " 秒）", error);
            } else if (error instanceof LormetroException) {
                // An FFI subtype not matched above uses the exception's own message, falling back
                // to a fixed text when that is null.
                String message = error.getMessage();
                mapped = new UnknownWrappedException(message != null ? message : "未知错误", error);
            } else {
                // Errors from outside the FFI exception hierarchy are wrapped the same way, as the
                // unknown kind.
                String message = error.getMessage();
                mapped = new UnknownWrappedException(message != null ? message : "未知错误", error);
            }
            throw mapped;
        } catch (Throwable caught) {
            // Catching Throwable turns both the deliberate throw and any unexpected failure into a
            // Failure result.
            return new Failure(caught);
        }
    }
}
