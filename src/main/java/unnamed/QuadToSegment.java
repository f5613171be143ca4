/*
 * Holds a value with two points, (x1, y1) and (x2, y2), and passes 1 to the vu3 constructor.
 * Equality, hashing and printing all use the same four coordinates.
 */
package unnamed;

public final class QuadToSegment extends vu3 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(final float x1, final float y1, final float x2, final float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuadToSegment)) {
            return false;
        }
        final QuadToSegment quadTo = (QuadToSegment)o;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x1, quadTo.x1) == 0 && Float.compare(this.y1, quadTo.y1) == 0 && Float.compare(this.x2, quadTo.x2) == 0 && Float.compare(this.y2, quadTo.y2) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y2) + Empty.g(this.x2, Empty.g(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints as, for example, QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0).
        final StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}
