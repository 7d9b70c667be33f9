/*
 * Layout modifier node: it passes the incoming constraints to measurable.z and returns scope.H
 * with the resulting placeable's a and b sizes, an empty map, and a gg built from the placeable
 * and this node. toString prints zIndex inside "ZIndexModifier(zIndex=" and ")".
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class ZIndexModifier extends u13 implements n82 {
    public float zIndex;

    @Override
    public final cp2 c(dp2 scope, wo2 measurable, long constraints) {
        ko3 placeable = measurable.z(constraints);
        int width = placeable.a;
        int height = placeable.b;
        return scope.H(width, height, MapsKt.emptyMap(), new gg(placeable, 12, this));
    }

    @Override
    public final String toString() {
        return nu2.l(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
