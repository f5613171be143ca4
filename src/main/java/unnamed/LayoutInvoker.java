/*
 * Stores a key, a long value and a changed mask, and on each o call repeats the same l31.b call
 * with the composer it is given.
 */
package unnamed;

public final class LayoutInvoker implements zv1 {
    /**
     * Only 0 selects the first arm; any other value takes the default arm, which makes the
     * identical call.
     */
    public final byte mode;
    public final int key;
    public final long value;
    public final int changed;

    /**
     * Both modes call l31.b with the stored arguments and changed | 1, e.g. 4 becomes 5;
     * changedValue must be a non-null Integer.
     */
    @Override
    public final Object o(Object composerValue, Object changedValue) {
        sw1 composer = (sw1) composerValue;
        ((Integer) changedValue).getClass();
        switch (this.mode) {
            case 0: {
                l31.b(this.key, this.value, composer, g32.J(this.changed | 1));
                break;
            }
            default: {
                l31.b(this.key, this.value, composer, g32.J(this.changed | 1));
            }
        }
        return qr5.a;
    }

    public LayoutInvoker(int key, long value, int changed, byte mode) {
        this.mode = mode;
        this.key = key;
        this.value = value;
        this.changed = changed;
    }
}
