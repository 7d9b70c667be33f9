package unnamed;

/** The hash steps of a Kotlin data class's hashCode, as Java copies of library classes call them. */
public final class HashHelper {
    private HashHelper() {
    }

    /** (seed + hash of [value]) * multiplier. */
    public static int mixInt(int value, int seed, int multiplier) {
        return (seed + Integer.hashCode(value)) * multiplier;
    }

    /** (seed + hash of [value]) * multiplier. */
    public static int mixFloat(float value, int seed, int multiplier) {
        return (seed + Float.hashCode(value)) * multiplier;
    }
}
