/*
 * Immutable value for a relative elliptical-arc path segment: two radii, a rotation theta, two
 * arc-choice flags and a dx/dy offset, all passed once to the constructor. Equality, hashing and
 * text output cover all seven fields in declaration order, so two segments built from the same
 * arguments compare equal and hash alike.
 */
package unnamed;

public final class RelativeArcTo extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeArcTo)) {
            return false;
        }
        RelativeArcTo arcTo = (RelativeArcTo) other;
        if (Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, arcTo.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != arcTo.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != arcTo.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartDx, arcTo.arcStartDx) != 0) {
            return false;
        }
        return Float.compare(this.arcStartDy, arcTo.arcStartDy) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one hash in the same order equals checks them, with factor 31 at
        // each step. The first and last floats go through Float.hashCode, which treats NaN and
        // signed zero the same way Float.compare does, so equal segments hash alike.
        int hash1 = StringFormatter.hashFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31);
        int hash2 = StringFormatter.hashFloat(this.theta, hash1, 31);
        int acc = Helpers.hashBoolean(Helpers.hashBoolean(hash2, 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        int hash3 = StringFormatter.hashFloat(this.arcStartDx, acc, 31);
        return Float.hashCode(this.arcStartDy) + hash3;
    }

    @Override
    public final String toString() {
        // Produces text like RelativeArcTo(horizontalEllipseRadius=1.0, ..., arcStartDy=2.0). The
        // final call receives arcStartDy and ')' to end the string.
        StringBuilder sb = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        return ExceptionUtils.finish(sb, this.arcStartDy, ')');
    }
}
