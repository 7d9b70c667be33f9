/*
 * Immutable record of a tab's left offset, width and content width, compared with DpUnit.areEqual
 * and printed with a derived right edge.
 */
package unnamed;

public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float f, float f2, float f3) {
        this.left = f;
        this.width = f2;
        this.contentWidth = f3;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabPosition) {
                TabPosition tabPosition = (TabPosition) obj;
                return DpUnit.areEqual(this.left, tabPosition.left) && DpUnit.areEqual(this.width, tabPosition.width) && DpUnit.areEqual(this.contentWidth, tabPosition.contentWidth);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes left and then width, and adds the content width hash last.
        return Float.hashCode(this.contentWidth) + HashHelper.mixFloat(this.width, Float.hashCode(this.left) * 31, 31);
    }

    public final String toString() {
        float f = this.left;
        String leftText = String.valueOf(DpUnit.format(f));
        float w = this.width;
        // The right edge is not stored but computed as left plus width; for example, left 16 and
        // width 80 print a right of 96.
        return "TabPosition(left=" + leftText + ", right=" + DpUnit.format(f + w) + ", width=" + DpUnit.format(w) + ", contentWidth="
                + DpUnit.format(this.contentWidth) + ")";
    }
}
