/*
 * Immutable holder of one float multiplier with value equality: equals uses Float.compare, so NaN
 * equals NaN and 0.0f differs from -0.0f, matching the Float.hashCode used for hashing.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BaselineShift) {
            if (Float.compare(this.multiplier, ((BaselineShift) obj).multiplier) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
