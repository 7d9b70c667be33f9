package unnamed;

/** Small string helpers of the toString() bodies (a data class's generated code): others add theirs here. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Appends [value] and [suffix] to [sb] and returns the whole text: the end of a toString(). */
    public static String finish(StringBuilder sb, Object value, Object suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
