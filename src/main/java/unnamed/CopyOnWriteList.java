/*
 * Wraps a public CopyOnWriteArrayList and iterates through it, so each iterator walks a snapshot
 * that later writes do not change.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CopyOnWriteList<T> implements Serializable, Iterable<T> {
    public final CopyOnWriteArrayList<T> items;

    public CopyOnWriteList() {
        this.items = new CopyOnWriteArrayList<>();
    }

    @Override
    public Iterator<T> iterator() {
        return this.items.iterator();
    }
}
