/*
 * Immutable path segment holding the end point of a straight line; it passes 3 to the PathSegment
 * constructor and compares and hashes by its two coordinates.
 */
package unnamed;

public final class LineToSegment extends PathSegment {
    public final float x;
    public final float y;

    public LineToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineToSegment)) {
            return false;
        }
        LineToSegment lineToSegment = (LineToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // bit-based Float.hashCode used below.
        if (Float.compare(this.x, lineToSegment.x) != 0 || Float.compare(this.y, lineToSegment.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: LineToSegment(1, 2) hashes to 31 * Float.hashCode(1f) + Float.hashCode(2f).
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "LineTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
