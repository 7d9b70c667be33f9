/*
 * Declares no members of its own and only extends yn1 under this name.
 */
package unnamed;

public interface ScopedHandler extends yn1 {
}
