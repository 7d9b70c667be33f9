/*
 * Value object for a path segment described by an offset (dx, dy); it passes the code 3 to
 * PathSegment. equals and hashCode both work on the float bit patterns, so they agree with each
 * other.
 */
package unnamed;

public final class RelativeLineTo extends PathSegment {

    public final float dx;

    public final float dy;

    public RelativeLineTo(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo relativeLineTo = (RelativeLineTo) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Float.hashCode below.
        if (Float.compare(this.dx, relativeLineTo.dx) == 0) {
            return Float.compare(this.dy, relativeLineTo.dy) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // dx is multiplied by 31 before dy is added, so (1, 2) and (2, 1) usually hash
        // differently.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return nu2.l(sb, this.dy, ')');
    }
}
