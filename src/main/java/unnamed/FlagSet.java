/*
 * Wraps a CheckedPositions and answers membership queries against its checkedItems; equality
 * delegates to the wrapped object while hashing uses checkedItems.
 */
package unnamed;

public final class FlagSet {
    public final CheckedPositions bits;

    public final boolean containsAny(int... indices) {
        // Returns true at the first index found set; an empty argument list returns false.
        for (int index : indices) {
            if (bits.checkedItems.get(index)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagSet)) {
            return false;
        }
        FlagSet other = (FlagSet) obj;
        return this.bits.equals(other.bits);
    }

    @Override
    public final int hashCode() {
        return this.bits.checkedItems.hashCode();
    }

    public FlagSet(CheckedPositions checkedPositions) {
        this.bits = checkedPositions;
    }
}
