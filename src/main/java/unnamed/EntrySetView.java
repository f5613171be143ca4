/*
 * Entry-set view over an m3 map. Size, emptiness, clear and key retention go to the map itself,
 * and membership to m3's l entry set. Removal reaches into the fa3 held by m3, drops a key's whole
 * collection from its map m, and lowers its count n by that collection's size.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends wt4 
{
    public final m3 map;

    public EntrySetView(m3 map) {
        super();
        this.map = map;
    }

    public final Map getBackingMap() {
        return this.map;
    }

    @Override
    public final void clear() {
        getBackingMap().clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entrySet = this.map.l.entrySet();
        entrySet.getClass();
        // A null or wrongly typed argument can make the entry set throw; both cases are reported
        // as not contained.
        try {
            return entrySet.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return getBackingMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new l3(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        // The contains check runs first, so the cast below only sees objects the entry set
        // accepted.
        if (!contains(obj)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);

        fa3 multimap = this.map.m;

        Object key = entry.getKey();
        Map backingMap = multimap.m;

        Object removed = null;
        backingMap.getClass();

        try {
            // Removes the key's entire collection, not just one value. For example, a key holding
            // 3 values empties that collection and lowers n by 3.
            removed = backingMap.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }

        Collection collection = (Collection) removed;

        if (collection != null) {
            int size = collection.size();
            collection.clear();
            multimap.n -= size;
        }

        // Returns true once contains passed, even when the map held no collection for the key.
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                changed |= remove(it.next());
            }

            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Fallback that collects the keys of entries both given and contained, then keeps only
            // those keys in the backing map.
            int size = collection.size();

            HashSet hashSet = new HashSet(z12.h(size));
            for (Object next : collection) {
                if (contains(next) && (next instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }

            return getBackingMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return getBackingMap().size();
    }
}
