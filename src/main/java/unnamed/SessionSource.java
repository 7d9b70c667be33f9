/*
 * Marker interface: a BaseSource subtype that adds no members.
 */
package unnamed;

public interface SessionSource extends BaseSource {
}
