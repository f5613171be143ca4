/*
 * Serializes xg2, which wraps the list in its field j, as a collection whose elements all use
 * kh2.a. The method a writes the list, b reads one back into a new xg2, and d returns the
 * descriptor taken from zg2.b.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class WrappedListSerializer implements ui2 {
    public static final WrappedListSerializer a = new WrappedListSerializer();
    public static final zg2 b = zg2.b;

    // Writes the wrapped list element by element as a collection
    @Override
    public final void a(au encoder, Object value) {
        // A value that is not an xg2 fails this cast with ClassCastException.
        xg2 holder = (xg2) value;
        h22.i(encoder);
        kh2 elementSerializer = kh2.a;
        dr descriptor = new dr(kh2.b, (byte)1);
        List items = holder.j;
        // The loop runs exactly size times, with size read once before iterating. Each element is
        // written with its position i and kh2.a.
        int size = items.size();
        // Every element goes through the encoder returned here. T on that same encoder closes the
        // collection after the loop.
        au collectionEncoder = encoder.l(descriptor);
        Iterator iterator = items.iterator();
        for (int i = 0; i < size; i++) {
            collectionEncoder.N(descriptor, i, elementSerializer, iterator.next());
        }
        collectionEncoder.T(descriptor);
    }

    @Override
    public final Object b(xy0 decoder) {
        h22.h(decoder);
        kh2 elementSerializer = kh2.a;
        // The list is read back with kh2.a, the same element serializer the writer uses, so the
        // two must change together.
        List list = (List) new hr(elementSerializer, (byte)0).i(decoder);
        return new xg2(list);
    }

    @Override
    public final us4 d() {
        return b;
    }
}
