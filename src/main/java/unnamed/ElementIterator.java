/*
 * Iterates by index over an IndexedSource or an ArraySource, with kind choosing how each element
 * is read, and supports removing the last returned element.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, IteratorMarker {
    public boolean canRemove;
    public byte kind;
    /**
     * Size captured at construction; remove lowers it, and elements added to the source afterwards
     * are not visited.
     */
    public int limit;
    public Object source;
    public int index;

    public ElementIterator(ArraySource arraySource) {
        this(arraySource.size);
        this.kind = (byte) 2;
        this.source = arraySource;
    }

    public ElementIterator(int limit) {
        this.limit = limit;
    }

    public ElementIterator(IndexedSource indexedSource, byte kind) {
        this(indexedSource.size);
        this.kind = kind;
        this.source = indexedSource;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.limit;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int position = this.index;
            Object element;
            byte kind = this.kind;
            Object src = this.source;
            // Kind 0 reads through get, kind 1 through getValue, and any other kind straight from
            // the ArraySource elements array.
            switch (kind) {
                case 0:
                    element = ((IndexedSource) src).get(position);
                    break;
                case 1:
                    element = ((IndexedSource) src).getValue(position);
                    break;
                default:
                    element = ((ArraySource) src).elements[position];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return element;
        }
        Iterators.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // canRemove is set by next and cleared here, so a second remove without a next in between
        // reaches Collections.error.
        if (this.canRemove) {
            // Steps index back onto the removed position and lowers limit to match: with limit 3
            // after one next(), index 1 becomes 0 and limit becomes 2, so hasNext still reports
            // two remaining elements.
            int position = this.index - 1;
            this.index = position;
            byte kind = this.kind;
            Object src = this.source;
            switch (kind) {
                case 0:
                    ((IndexedSource) src).removeAt(position);
                    break;
                case 1:
                    ((IndexedSource) src).removeAt(position);
                    break;
                default:
                    ((ArraySource) src).removeAt(position);
                    break;
            }
            this.limit--;
            this.canRemove = false;
            return;
        }
        Collections.error("Call next() before removing an element.");
    }
}
