package unnamed;

import java.util.Arrays;

/**
 * A queue of segments. Each segment's a counts its ints in offsets and its b counts its objects in
 * values.
 */
public final class SegmentBuffer extends q82 {
    public int count;
    public int totalLength;
    public int valueCount;
    public rn3[] segments;
    public int[] offsets;
    public Object[] values;

    public SegmentBuffer() {
        this.segments = new rn3[16];
        this.offsets = new int[16];
        this.values = new Object[16];
    }

    public final void reset() {
        this.count = 0;
        this.totalLength = 0;
        // Only value slots are cleared, so released objects are not kept reachable. Int offsets
        // are simply overwritten later.
        Arrays.fill(this.values, 0, this.valueCount, null);
        this.valueCount = 0;
    }

    /**
     * Runs the segments in order, then empties the buffer. If a segment throws, reset() is skipped
     * and the segments stay queued.
     */
    public final void execute(sq executionContext, vy4 receiver, dd4 frame, sn3 listener) {
        if (this.count != 0) {
            f12 cursor = new f12(this);
            SegmentBuffer buffer = (SegmentBuffer) cursor.e;
            while (true) {
                rn3 segment = buffer.segments[cursor.b];
                // Taken before the segment runs, so a failure can be reported with it.
                nw1 checkpoint = segment.b(cursor);
                try {
                    segment.a(cursor, executionContext, receiver, frame, listener);
                } catch (Throwable failure) {
                    if (listener != null) {
                        // Failure details are attached only when there is a listener; the same
                        // throwable is rethrown either way.
                        Utils.attachFailure(failure, new ActionTask(checkpoint, receiver, listener, (byte) 16));
                    }
                    throw failure;
                }
                // The position is read back from the cursor after the segment runs. The int and
                // value offsets advance by that segment's a and b.
                int index = cursor.b;
                int size = buffer.count;
                if (index >= size) {
                    break;
                }
                rn3 current = buffer.segments[index];
                cursor.c += current.a;
                cursor.d += current.b;
                index++;
                cursor.b = index;
                if (index >= size) {
                    break;
                }
            }
        }
        reset();
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final void append(rn3 segment) {
        int count = this.count;
        rn3[] segments = this.segments;
        int length = segments.length;
        int limit = 1024;
        if (count == length) {
            // Growth adds min(count, 1024) slots: 16 becomes 32, and 2048 becomes 3072.
            rn3[] grown = new rn3[(count > 1024 ? 1024 : count) + count];
            System.arraycopy(segments, 0, grown, 0, count);
            this.segments = grown;
        }
        int totalLength = this.totalLength;
        int size = segment.a;
        int valueCount = segment.b;
        int required = totalLength + size;
        int[] offsets = this.offsets;
        int offsetsLength = offsets.length;
        if (required > offsetsLength) {
            int grownLength = (offsetsLength > 1024 ? 1024 : offsetsLength) + offsetsLength;
            // The array grows to the larger of the stepped size and the exact need, so one large
            // segment always fits.
            int[] grown = new int[grownLength >= required ? grownLength : required];
            tr.Y(0, 0, offsetsLength, offsets, grown);
            this.offsets = grown;
        }
        int requiredValues = this.valueCount + valueCount;
        Object[] values = this.values;
        int valuesLength = values.length;
        if (requiredValues > valuesLength) {
            int grownLength = (valuesLength <= 1024 ? valuesLength : limit) + valuesLength;
            Object[] grown = new Object[grownLength >= requiredValues ? grownLength : requiredValues];
            System.arraycopy(values, 0, grown, 0, valuesLength);
            this.values = grown;
        }
        // Appended only after all three arrays have room; the totals track the sums of a and b.
        this.segments[this.count++] = segment;
        this.totalLength += segment.a;
        this.valueCount += valueCount;
    }
}
