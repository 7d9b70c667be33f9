package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

/**
 * Failures the compiled Java screens report: a missing view-model store owner is logged, an
 * unknown enum branch throws. An instance (kind) is an unused marker some callers pass along.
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
}
