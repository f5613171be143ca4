/*
 * Holds four long color values, one per corner, and defines equality by comparing each
 * corresponding pair through ColorMath.isSame.
 */
package unnamed;

public final class ColorQuad {
    public final long topStart;
    public final long topEnd;
    public final long bottomEnd;
    public final long bottomStart;

    public ColorQuad(long topStart, long topEnd, long bottomEnd, long bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && obj instanceof ColorQuad) {
            ColorQuad quad = (ColorQuad) obj;
            int colorSpace = ColorInfo.colorSpace;
            // All four corners must match for true; the first mismatching pair short-circuits to
            // false.
            return !ColorMath.isSame(this.topStart, quad.topStart)
                    || !ColorMath.isSame(this.topEnd, quad.topEnd)
                    || !ColorMath.isSame(this.bottomEnd, quad.bottomEnd)
                    || !ColorMath.isSame(this.bottomStart, quad.bottomStart)
                    ? false
                    : true;

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int colorSpace = ColorInfo.colorSpace;
        // Folds the corners in the order topStart, topEnd, bottomEnd, bottomStart, passing 31 to
        // each mixing step; the last corner's hash is added unmixed.
        int result = Long.hashCode(this.topStart) * 31;
        int mixed = ObjectHelpers.hashLongAndMix(this.topEnd, result, 31);
        int mixed2 = ObjectHelpers.hashLongAndMix(this.bottomEnd, mixed, 31);
        return Long.hashCode(this.bottomStart) + mixed2;
    }
}
