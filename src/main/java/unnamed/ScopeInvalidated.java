package unnamed;

import androidx.compose.runtime.Composer;

/** The error a compiled Java screen throws from a branch its enum switch can't reach. */
public final class ScopeInvalidated {
    private ScopeInvalidated() {}

    public static IllegalStateException illegalBranch(int groupKey, Composer composer, boolean inserting) {
        return new IllegalStateException("unreachable branch in group " + groupKey);
    }
}
