/*
 * Static setup that builds a marker stack trace element and resolves two class names. If a name
 * lookup throws, a fixed fallback name is used instead. The resolved names and the element are
 * held only in locals inside the initializer.
 */
package unnamed;

import kotlin.Result;

public abstract class CoroutineDebugInfo {
    public static final int DEBUG_FLAG = 0;

    static {
        // The exception is created only so its top stack frame can supply a file name and line
        // number.
        Exception exception = new Exception();
        String simpleName = CoroutineNameHolder.class.getSimpleName();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        // The class name is prefixed with "_COROUTINE." and the method name is "_".
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());

        Object result;
        try {
            result = ClassNameHolder.class.getCanonicalName();
        } catch (Throwable throwable) {
            // Wrapping the throwable as Result.Failure lets exceptionOrNull detect the failure
            // below. Without it, the exception would abort class initialisation.
            result = new Result.Failure(throwable);
        }
        if (ResultWrapper.exceptionOrNull(result) != null) {
            result = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        // The cast holds on both paths, because the failure case has already been replaced by a
        // String.
        String baseContinuationName = (String) result;

        Object result2;
        try {
            result2 = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable throwable) {
            result2 = new Result.Failure(throwable);
        }
        if (ResultWrapper.exceptionOrNull(result2) != null) {
            result2 = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String stackTraceRecoveryName = (String) result2;
    }
}
