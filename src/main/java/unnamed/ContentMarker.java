/*
 * Marker interface that adds no members to yn1.
 */
package unnamed;

public interface ContentMarker extends yn1 {
}
