/*
 * Holds one 8192-byte segment of a circular doubly linked chain, with live bytes in data from
 * start up to end. Segments made by the no-argument constructor own their array and may be written
 * to. split makes a view over the same array that does not own it, and marks both sides shared.
 * transferBytes moves bytes from this segment's head to the end of a target segment, and compacts
 * the target first when the new bytes would run past the array.
 */
package unnamed;

public final class LinkedBuffer {
    public final byte[] data;
    public int end;
    /**
     * Only the 8192-byte constructor sets this to true, so views made by split can never be
     * written to.
     */
    public final boolean isOwner;
    public LinkedBuffer next;
    public LinkedBuffer prev;
    /**
     * Once set, the array can't be compacted, because moving bytes would change what the other
     * view reads.
     */
    public boolean shared;
    public int start;

    public LinkedBuffer() {
        this.data = new byte[8192];
        this.isOwner = true;
        this.shared = false;
    }

    public LinkedBuffer(byte[] data, int start, int end, boolean shared) {
        data.getClass();
        this.data = data;
        this.start = start;
        this.end = end;
        this.shared = shared;
        this.isOwner = false;
    }

    /**
     * Returns the next segment, or null when this was the only one, meaning next pointed back to
     * itself. Neighbours must be non-null.
     */
    public final LinkedBuffer unlink() {
        LinkedBuffer result = this.next;
        if (result == this) {
            result = null;
        }
        LinkedBuffer previous = this.prev;
        previous.getClass();
        previous.next = this.next;
        LinkedBuffer following = this.next;
        following.getClass();
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void insertAfter(LinkedBuffer segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        LinkedBuffer following = this.next;
        following.getClass();
        following.prev = segment;
        this.next = segment;
    }

    /**
     * The view copies start and end at this moment; later changes to either segment's range are
     * not shared.
     */
    public final LinkedBuffer split() {
        this.shared = true;
        return new LinkedBuffer(this.data, this.start, this.end, true);
    }

    /**
     * Moves byteCount bytes from this head to the target's tail, compacting first if needed.
     * Example: start 100, end 8000, byteCount 250 shifts 7900 bytes to 0 and writes at 7900.
     */
    public final void transferBytes(LinkedBuffer target, int byteCount) {
        target.getClass();
        byte[] targetData = target.data;
        if (!target.isOwner) {
            Errors.stateError("only owner can write");
            return;
        }
        int targetEnd = target.end;
        // Compaction is tried only when the write would go past the array; otherwise bytes go
        // straight after target.end.
        if (targetEnd + byteCount > 8192) {
            if (target.shared) {
                if3.fail();
                return;
            }
            int targetStart = target.start;
            // Move the target's bytes to the front so the new ones fit behind them.
            if ((targetEnd + byteCount) - targetStart <= 8192) {
                // Copies target bytes from targetStart to targetEnd down to index 0, so end
                // becomes the old live length.
                ArrayCopies.copyInto(targetData, 0, targetStart, targetData, targetEnd);
                target.end -= target.start;
                target.start = 0;
            } else {
                if3.fail();
                return;
            }
        }
        // Copies this segment's bytes from start to start+byteCount into the target at its end,
        // then moves both cursors.
        ArrayCopies.copyInto(this.data, target.end, this.start, targetData, this.start + byteCount);
        target.end += byteCount;
        this.start += byteCount;
    }
}
