/*
 * Describes a modifier that gives its node a hover icon, the shared Assert.icon, together with an
 * optional touch bounds expansion. create builds a fresh HoverIconNode, and update pushes the
 * current values onto an existing node. Equality and the hash depend only on touchBoundsExpansion,
 * since the icon is the same for every instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StylusHoverIconModifierElement extends ModifierNodeElement {
    public final TouchBoundsExpansion touchBoundsExpansion;

    public StylusHoverIconModifierElement(TouchBoundsExpansion touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public final Node create() {
        return new HoverIconNode(Assert.icon, this.touchBoundsExpansion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StylusHoverIconModifierElement)) {
            return false;
        }
        StylusHoverIconModifierElement element = (StylusHoverIconModifierElement) other;
        return Assert.icon.equals(Assert.icon) && Intrinsics.areEqual(this.touchBoundsExpansion, element.touchBoundsExpansion);
    }

    @Override
    public final void update(Node node) {
        HoverIconNodeBase iconNode = (HoverIconNode) node;

        // The icon is reassigned only when it differs from Assert.icon, and the pointer icon is
        // invalidated only if the node is also attached. The expansion is written on every update.
        if (!Intrinsics.areEqual(iconNode.icon, Assert.icon)) {
            iconNode.icon = Assert.icon;
            if (iconNode.attached) {
                iconNode.invalidatePointerIcon();
            }
        }
        iconNode.touchBoundsExpansion = this.touchBoundsExpansion;
    }

    @Override
    public final int hashCode() {
        // The expansion is the only per-instance value, so it alone is added to the fixed base
        // hash, with null adding 0.
        int result = Helpers.hashBoolean(1022 * 31, 31, false);
        TouchBoundsExpansion expansion = this.touchBoundsExpansion;
        return result + (expansion != null ? expansion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + Assert.icon + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ')';
    }
}
