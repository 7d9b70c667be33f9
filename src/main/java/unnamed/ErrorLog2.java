package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

/**
 * Failures the compiled code reports: a missing view-model store owner is logged, an unknown
 * enum branch or a failed requirement throws. An instance (kind) is an unused marker some callers pass along.
 */
public final class ErrorLog2 {
    public final int kind;

    public ErrorLog2(int kind) {
        this.kind = kind;
    }

    public static void logError(String message) {
        Log.e("Lormetro", message);
    }

    public static void reportUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when over an enum met a constant it has no branch for. */
    public static void unexpectedBranch() {
        reportUnknown();
    }

    /** A state that must not happen, e.g. a server without an active library. */
    public static void fail(String message) {
        ErrorUtil.fail(message);
    }
}
