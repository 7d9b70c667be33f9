package unnamed;

/**
 * Refuses an invalid argument with the message given.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
