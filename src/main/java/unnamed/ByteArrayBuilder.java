/*
 * A growable byte buffer that builds a ByteArrayValue: callers fill buffer and advance size, after
 * calling ensureCapacity, and build copies only the filled bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilder {
    /**
     * Must be non-null before ensureCapacity runs, because it reads its length.
     */
    public byte[] buffer;
    public int size;

    @Override
    public final Object build() {
        // Copies only the first size bytes, so spare capacity never leaks into the value.
        return new ByteArrayValue(Arrays.copyOf(this.buffer, this.size));
    }

    /**
     * At least doubles: length 16 needing 20 grows to 32, but needing 40 grows to exactly 40.
     */
    @Override
    public final void ensureCapacity(int requiredCapacity) {
        byte[] current = this.buffer;
        if (current.length < requiredCapacity) {
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            this.buffer = Arrays.copyOf(current, length);
        }
    }

    /**
     * Reports the filled length, not the capacity of buffer.
     */
    @Override
    public final int getSize() {
        return this.size;
    }
}
