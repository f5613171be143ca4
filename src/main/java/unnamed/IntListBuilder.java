package unnamed;

import java.util.Arrays;

public final class IntListBuilder extends PrimitiveListBuilder {
    public int[] content;
    public int count;

    @Override
    public final Object build() {
        // Copies only the first count entries, so spare capacity is not exposed.
        return new IntList(Arrays.copyOf(this.content, this.count));
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.content;
        if (iArr.length < i) {
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.content = Arrays.copyOf(iArr, i);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
