package unnamed;

/**
 * Refuses an invalid argument, or a call in the wrong state, with the message given.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over an enum's ordinal met one it has no branch for. */
    public static void noWhenBranch() {
        ErrorLog2.reportUnknown();
    }
}
