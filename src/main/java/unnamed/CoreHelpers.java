package unnamed;

/** Small helpers of the first commit's generated code (equals bodies): others add theirs here. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** Null-safe equality, as a data class's equals compares a field: both null, or a.equals(b). */
    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
