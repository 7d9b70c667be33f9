/*
 * Value object that holds one horizontal offset, dx, and passes 3 to its an3 parent; equality and
 * hashing depend only on dx.
 */
package unnamed;

public final class RelativeHorizontalTo extends an3 {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    public final String toString() {
        return ExceptionUtils.l(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
