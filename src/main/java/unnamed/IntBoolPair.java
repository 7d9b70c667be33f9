package unnamed;

/**
 * Immutable pair of an int and a flag, compared and hashed by both values.
 */
public final class IntBoolPair {
    public final int index;
    public final boolean enabled;

    public IntBoolPair(int i, boolean z) {
        this.index = i;
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && IntBoolPair.class == obj.getClass()) {
                IntBoolPair intBoolPair = (IntBoolPair) obj;
                return this.index == intBoolPair.index && this.enabled == intBoolPair.enabled;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, index 4 with enabled set gives 4 * 31 + 1 = 125.
        return (this.index * 31) + (this.enabled ? 1 : 0);
    }
}
