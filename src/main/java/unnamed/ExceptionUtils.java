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

    /** Appends [first], [label], [second] and [suffix] to [sb]: one field and the next one's label. */
    public static void appendPair(StringBuilder sb, Object first, Object label, Object second, Object suffix) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(suffix);
    }

    /** [appendPair], then the whole text: the end of a toString(). */
    public static String appendPairAndFinish(StringBuilder sb, Object first, Object label, Object second, Object suffix) {
        appendPair(sb, first, label, second, suffix);
        return sb.toString();
    }

    /** [text] followed by [value]: a message built from a template and one value. */
    public static String concat(String text, Object value) {
        return text + value;
    }

    /**
     * A string resource read in a replace group of its own ([groupKey]), as compiled Compose code
     * reads a label that differs by state: each state's text sits in its own group. [group] opens
     * and closes the group, [composer] reads the resource; [isNode] is false, the group is no node.
     */
    public static String stringResource(androidx.compose.runtime.Composer group, int groupKey, int id,
            androidx.compose.runtime.Composer composer, boolean isNode) {
        group.startReplaceGroup(groupKey);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
        group.endReplaceGroup();
        return text;
    }
}
