/*
 * Immutable pair of an enabled flag and a visible flag, both fixed at construction.
 */
package unnamed;

public final class BooleanPair {
    public final boolean enabled;
    public final boolean visible;

    public BooleanPair(final boolean enabled, final boolean visible) {
        super();
        this.enabled = enabled;
        this.visible = visible;
    }
}
