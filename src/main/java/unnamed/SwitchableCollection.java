/*
 * Presents one of two backing stores as a java.util.Collection, chosen by the final mode field at
 * construction: mode 0 wraps a new mutable ObjectSet from ObjectSetFactory, and mode 1 is a
 * read-only view over a given ObjectMap. Every method switches on mode and casts delegate to the
 * matching type, so mode and delegate must stay paired. Queries work in both modes; mutators work
 * only in mode 0 and throw UnsupportedOperationException otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class SwitchableCollection implements Collection, KotlinMutableCollection {
    /**
     * 0 means delegate is an ObjectSet; any other value means it is an ObjectMap.
     */
    public final byte mode;
    public final Object delegate;

    public SwitchableCollection() {
        this.mode = 0;
        ObjectSet set = ObjectSetFactory.create();
        this.delegate = set;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.mode) {
            case 0 :
                return ((ObjectSet) this.delegate).add(element);
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.mode) {
            case 0 :
                return ((ObjectSet) this.delegate).addAll(elements);
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0 :
                ((ObjectSet) this.delegate).clear();
                return;
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object element) {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0 :
                return ((ObjectSet) delegate).contains(element);
            default :
                return ((ObjectMap) delegate).contains(element);
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0 :
                // Stops at the first element the set lacks; an empty argument returns true.
                for (Object element : elements) {
                    if (!((ObjectSet) delegate).contains(element)) {
                        return false;
                    }
                }

                return true;
            default :
                // Throws NullPointerException for a null argument; the isEmpty check lets an empty
                // argument return true without iterating.
                elements.getClass();
                if (!elements.isEmpty()) {
                    for (Object element : elements) {
                        if (!((ObjectMap) delegate).contains(element)) {
                            return false;
                        }
                    }
                }

                return true;
        }
    }

    @Override
    public final boolean isEmpty() {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0 :
                return ((ObjectSet) delegate).size == 0;
            default :
                return ((ObjectMap) delegate).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0 :
                ObjectSet set = (ObjectSet) this.delegate;
                // Mode 0 walks the set through a SetCursor adapted to Iterator by CursorIterator.
                SetCursor cursor = new SetCursor(set);
                return new CursorIterator(cursor);
            default :
                // Mode 1 builds its iterator from an IteratorCoroutine of kind 3 that receives
                // this collection.
                return Frame.iterator(new IteratorCoroutine((byte) 3, null, this));
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.mode) {
            case 0 :
                return ((ObjectSet) this.delegate).remove(element);
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.mode) {
            case 0 :
                return ((ObjectSet) this.delegate).removeAll(elements);
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        switch (this.mode) {
            case 0 :
                // removeIf throws in both modes, including mode 0, whose other mutators delegate
                // to the set.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.mode) {
            case 0 :
                return ((ObjectSet) this.delegate).retainAll(elements);
            default :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0 :
                return ((ObjectSet) delegate).size;
            default :
                return ((ObjectMap) delegate).size;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.mode) {
            case 0 :
                return CollectionToArray.toTypedArray(this, array);
            default :
                // Mode 1 rejects a null array with NullPointerException before the shared copy
                // call.
                array.getClass();
                return CollectionToArray.toTypedArray(this, array);
        }
    }

    /**
     * Creates the read-only mode 1 view; the map is held, not copied, so later changes to it show
     * through this collection.
     */
    public SwitchableCollection(ObjectMap map) {
        this.mode = 1;
        this.delegate = map;
    }

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0 :
                return CollectionToArray.toObjectArray(this);
            default :
                return CollectionToArray.toObjectArray(this);
        }
    }
}
