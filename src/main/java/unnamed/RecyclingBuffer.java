/*
 * Owns one m25 buffer and resets it in e. When buffer.d() is at most zero, e nulls the first m
 * slots of its array l, then sets m to 0 and j to false. Otherwise it reads item 0 and calls
 * if3.m() without clearing.
 */
package unnamed;

public class RecyclingBuffer extends by5 {

    public static final f41 EMPTY = new f41((byte)2);
    public final m25 buffer = new m25(0);

    @Override
    public final void e() {
        m25 buffer = this.buffer;

        if (buffer.d() <= 0) {
            final int size = buffer.m;
            final Object[] array = buffer.l;
            int n = 0;

            // Nulling the slots, not only resetting m, drops the array's references to the old
            // items.
            while (true) {
                if (n >= size) {
                    buffer.m = 0;
                    buffer.j = false;
                    break;
                }
                array[n] = null;
                ++n;
            }
        } else {
            Object item = buffer.e(0);
            item.getClass();
            if3.m();
            return;
        }
    }
}
