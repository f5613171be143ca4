/*
 * Describes one edit by a type code and a start/end pair, with value equality and a debug string.
 */
package unnamed;

public final class EditOperation {
    public byte type;
    public int start;
    public int end;

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (other instanceof EditOperation) {
            EditOperation operation = (EditOperation) other;
            if (this.type == operation.type) {
                // For type 8 spanning one position, reversed endpoints also match, e.g. (8, 3, 4)
                // equals (8, 4, 3); otherwise start and end must match exactly.
                if (this.type == 8 && Math.abs(this.end - this.start) == 1 && this.end == operation.start && this.start == operation.end) {
                    return true;
                } else if (this.end == operation.end && this.start == operation.start) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.type * 31 + this.start) * 31 + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this))).append("[");
        byte type = this.type;
        // Codes 1, 2, 4 and 8 have labels; any other code prints as ??.
        String typeName = type == 1 ? "add" : (type == 2 ? "rm" : (type == 4 ? "up" : (type == 8 ? "mv" : "??")));
        return builder.append(typeName).append(",s:").append(this.start).append("c:").append(this.end).append(",p:null]").toString();
    }
}
