package unnamed;

public final class LayoutInvoker implements zv1 {
    public final byte mode;
    public final int key;
    public final long value;
    public final int changed;

    /**
     * Both modes call l31.b with the stored arguments and changed | 1, e.g. 4 becomes 5; obj2 must
     * be a non-null Integer.
     */
    @Override
    public final Object o(Object obj, Object obj2) {
        qr5 unit;
        byte b = this.mode;
        qr5 unit2 = qr5.a;
        sw1 composer = (sw1) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0: {
                l31.b(this.key, this.value, composer, g32.J(this.changed | 1));
                unit = unit2;
                break;
            }
            default: {
                l31.b(this.key, this.value, composer, g32.J(this.changed | 1));
                unit = unit2;
            }
        }
        return unit;
    }

    public LayoutInvoker(int key, long value, int changed, byte b) {
        this.mode = b;
        this.key = key;
        this.value = value;
        this.changed = changed;
    }
}
