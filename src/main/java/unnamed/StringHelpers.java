package unnamed;

/**
 * String-building helpers of the generated toString methods: finishes a builder with the last
 * field's value and the closing text.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends value and then suffix to builder and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
