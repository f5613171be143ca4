/*
 * Iterator that forwards to a delegate iterator and casts each element to String, so a non-String
 * element causes a ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {

        /**
         * Must be set before hasNext or next is called.
         */
        public Iterator delegate;

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public Object next() {
            return (String) this.delegate.next();
        }

        @Override
        public void remove() {
            // Removal is always rejected, whatever the delegate supports.
            throw new UnsupportedOperationException();
        }
    }
