/*
 * Wraps a SparseBooleanArray of checked positions as a value object; equality and hashing are
 * handed to the array's own equals and hashCode, so two wrappers match exactly when their arrays
 * do.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class CheckedPositions {
    public final SparseBooleanArray checkedItems;

    public CheckedPositions(SparseBooleanArray checkedItems) {
        this.checkedItems = checkedItems;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckedPositions)) {
            return false;
        }
        CheckedPositions other = (CheckedPositions)o;
        return checkedItems.equals(other.checkedItems);
    }

    @Override
    public final int hashCode() {
        return checkedItems.hashCode();
    }
}
