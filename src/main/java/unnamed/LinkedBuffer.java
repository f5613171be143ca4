package unnamed;

/**
 * One segment of a circular doubly linked list over a byte array. The bytes in use run from start
 * (inclusive) to end (exclusive).
 */
public final class LinkedBuffer {
    public final byte[] data;
    public int end;
    public final boolean isOwner;
    public LinkedBuffer next;
    public LinkedBuffer prev;
    public boolean shared;
    public int start;

    /**
     * Owning segment with a fresh 8192-byte array. Only owners can receive bytes in transferBytes.
     */
    public LinkedBuffer() {
        this.data = new byte[8192];
        this.isOwner = true;
        this.shared = false;
    }

    /**
     * Views an existing array without owning it. Shared says whether another segment reads the
     * same bytes.
     */
    public LinkedBuffer(byte[] bArr, int i, int i2, boolean z) {
        bArr.getClass();
        this.data = bArr;
        this.start = i;
        this.end = i2;
        this.shared = z;
        this.isOwner = false;
    }

    /**
     * Returns the next segment, or null when this was the only one in the ring. Both neighbours
     * must be set.
     */
    public final LinkedBuffer unlink() {
        LinkedBuffer linkedBuffer = this.next;
        if (linkedBuffer == this) {
            linkedBuffer = null;
        }
        LinkedBuffer linkedBuffer2 = this.prev;
        linkedBuffer2.getClass();
        linkedBuffer2.next = this.next;
        LinkedBuffer linkedBuffer3 = this.next;
        linkedBuffer3.getClass();
        linkedBuffer3.prev = this.prev;
        this.next = null;
        this.prev = null;
        return linkedBuffer;
    }

    /**
     * Links the given segment directly behind this one. This.next must already be set.
     */
    public final void insertAfter(LinkedBuffer linkedBuffer) {
        linkedBuffer.getClass();
        linkedBuffer.prev = this;
        linkedBuffer.next = this.next;
        LinkedBuffer linkedBuffer2 = this.next;
        linkedBuffer2.getClass();
        linkedBuffer2.prev = linkedBuffer;
        this.next = linkedBuffer;
    }

    /**
     * Marks this segment shared, so transferBytes will not compact its array under the new view.
     */
    public final LinkedBuffer split() {
        this.shared = true;
        return new LinkedBuffer(this.data, this.start, this.end, true);
    }

    /**
     * Moves i bytes from this head to the target's tail, compacting first if needed. Example:
     * start 100, end 8000, i 250 shifts 7900 bytes to 0 and writes at 7900.
     */
    public final void transferBytes(LinkedBuffer linkedBuffer, int i) {
        linkedBuffer.getClass();
        byte[] bArr = linkedBuffer.data;
        if (!linkedBuffer.isOwner) {
            Errors.stateError("only owner can write");
            return;
        }
        int i2 = linkedBuffer.end;
        if (i2 + i > 8192) {
            if (linkedBuffer.shared) {
                if3.fail();
                return;
            }
            int i3 = linkedBuffer.start;
            // Move the target's bytes to the front so the new ones fit behind them.
            if ((i2 + i) - i3 <= 8192) {
                ArrayCopies.copyInto(bArr, 0, i3, bArr, i2);
                linkedBuffer.end -= linkedBuffer.start;
                linkedBuffer.start = 0;
            } else {
                if3.fail();
                return;
            }
        }
        ArrayCopies.copyInto(this.data, linkedBuffer.end, this.start, bArr, this.start + i);
        linkedBuffer.end += i;
        this.start += i;
    }
}
