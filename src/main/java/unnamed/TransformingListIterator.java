/*
 * A read-only ListIterator over a mapped list. Positions and indexes come unchanged from the
 * wrapped iterator, while every element returned by transform goes through the owning list's
 * function afresh, with nothing cached. kind says whether source is a TransformedRandomAccessList
 * (0) or a TransformedSequentialList (any other value).
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends ListIteratorDelegate implements ListIterator {
    public final byte kind;

    public final AbstractList source;

    public TransformingListIterator(AbstractList source, ListIterator iterator, byte kind) {
        super(iterator);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object transform(Object value) {
        byte kind = this.kind;
        AbstractList source = this.source;
        Object transformed;
        switch (kind) {
            case 0:
                // A kind that does not match the real class of source fails here with
                // ClassCastException.
                transformed = ((TransformedRandomAccessList) source).function.apply(value);
                return transformed;
            default:
                transformed = ((TransformedSequentialList) source).function.apply(value);
                return transformed;
        }
    }

    @Override
    public final void add(Object value) {
        // add and set always throw UnsupportedOperationException, so no writes reach the source
        // list through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return this.transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object value) {
        throw new UnsupportedOperationException();
    }
}
