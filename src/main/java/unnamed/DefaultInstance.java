/*
 * Shares one Preconditions subclass instance through the static INSTANCE field.
 */
package unnamed;

public final class DefaultInstance extends Preconditions {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
