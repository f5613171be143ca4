/*
 * Collects ints in a growable array and builds an IntList from the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntListBuilder extends PrimitiveListBuilder {
    public int[] content;
    public int count;

    @Override
    public final Object build() {
        return new IntList(Arrays.copyOf(this.content, this.count));
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] current = this.content;
        if (current.length < requiredCapacity) {
            // Grows to at least double the current length: length 4 with 5 required gives 8, while
            // 20 required gives 20.
            int length = current.length * 2;
            if (requiredCapacity < length) {
                requiredCapacity = length;
            }
            this.content = Arrays.copyOf(current, requiredCapacity);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
