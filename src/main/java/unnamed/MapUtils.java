/*
 * Static helpers that build maps from ValuePair lists or arrays and copy maps, returning the
 * shared EmptyMapSingleton for zero entries, Collections.singletonMap for one entry where that
 * case is handled, and an insertion-ordered LinkedHashMap presized by initialCapacity otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends ContactCache {

    /**
     * A null result means the key is really mapped to null; an absent key throws
     * NoSuchElementException, and map.getClass() makes a null map fail first.
     */
    public static Object getValueOrThrow(Object key, Map map) {
        map.getClass();
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Sizes a hash map so expectedSize entries fit under a 0.75 load factor: 3 gives (int)(4 + 1)
     * = 5, sizes below 3 get size + 1 (2 gives 3), 2^30 and above get Integer.MAX_VALUE, and
     * negatives come back unchanged.
     */
    public static int initialCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                return expectedSize + 1;
            }
            if (expectedSize < 1073741824) {
                return (int) ((expectedSize / 0.75f) + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    public static Map mapOfPairs(ValuePair... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity(pairs.length));
            putAllPairs(linkedHashMap, pairs);
            return linkedHashMap;
        }
        return EmptyMapSingleton.INSTANCE;
    }

    public static final void putAllPairs(HashMap hashMap, ValuePair[] pairs) {
        // A repeated key ends up with the value of its last pair.
        for (ValuePair pair : pairs) {
            hashMap.put(pair.first, pair.second);
        }
    }

    public static Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity(arrayList.size()));
                int size2 = arrayList.size();
                for (int i = 0; i < size2; i++) {
                    ValuePair pair = (ValuePair) arrayList.get(i);
                    // A null element raises NullPointerException here.
                    pair.getClass();
                    linkedHashMap.put(pair.first, pair.second);
                }
                return linkedHashMap;
            }
            ValuePair onlyPair = (ValuePair) arrayList.get(0);
            onlyPair.getClass();
            Map singletonMap = Collections.singletonMap(onlyPair.first, onlyPair.second);
            singletonMap.getClass();
            return singletonMap;
        }
        return EmptyMapSingleton.INSTANCE;
    }

    public static Map copyToMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(map);
            }
            Object next = map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(((Map.Entry) next).getKey(), ((Map.Entry) next).getValue());
            singletonMap.getClass();
            return singletonMap;
        }
        return EmptyMapSingleton.INSTANCE;
    }
}
