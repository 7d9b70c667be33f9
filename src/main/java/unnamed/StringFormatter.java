package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/**
 * The bindings' shared small helpers: an object's class name joined with a message, and the
 * steps of writing a sequence (its element sizes, its count before its elements).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object owner, String message) {
        return owner.getClass().getSimpleName() + message;
    }

    public static String format(Object owner, String message) {
        return concat(owner, message);
    }

    /** A log line's one field [key] = [value] (the owner, the logger, is not part of it). */
    public static java.util.Map<String, Object> format(Object owner, String key, Object value) {
        return java.util.Collections.singletonMap(key, value);
    }

    public static String describe(Object owner, String message) {
        return concat(owner, message);
    }

    public static void addLong(long value, List list) {
        list.add(Long.valueOf(value));
    }

    public static void add(long value, List list) {
        addLong(value, list);
    }

    public static void append(long value, List list) {
        addLong(value, list);
    }

    public static void addBoxed(long value, List list) {
        addLong(value, list);
    }

    public static Iterator iterator(List list, ByteBuffer buf) {
        buf.putInt(list.size());
        return list.iterator();
    }

    public static Iterator sizedIterator(List list, ByteBuffer buf) {
        return iterator(list, buf);
    }

    public static Iterator writeSizeAndIterate(List list, ByteBuffer buf) {
        return iterator(list, buf);
    }

    public static Iterator putSizeAndIterate(List list, ByteBuffer buf) {
        return iterator(list, buf);
    }

    public static Iterator iteratorFor(List list, ByteBuffer buf) {
        return iterator(list, buf);
    }

    /** Appends value, then suffix, and returns the finished text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** (hash of [value] + seed) * multiplier, like the Helpers hash steps, for an int field. */
    public static int hashInt(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /** Appends [value] and [end] to [sb] and returns its text: the tail of a data class's toString. */
    public static String format(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Sets the composite key hash of the node being built (Compose's Updater.set with the hash). */
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash, androidx.compose.runtime.Composer same, kotlin.jvm.functions.Function1 applyKeyHash) {
        NodeUpdates.updateHash(hash, composer, setKeyHash, same, applyKeyHash);
    }

    /** A vector path starting with a moveTo(x, y). */
    public static PathBuilder startPath(float x, float y) {
        return PathBuilders.startAt(x, y);
    }
}
