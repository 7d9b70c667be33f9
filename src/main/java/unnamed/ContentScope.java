/*
 * Marker interface that adds no members to the yn1 interface it extends.
 */
package unnamed;

public interface ContentScope extends yn1 {
}
