package unnamed;

public final class ListIndexCallback implements lv1 {
    public final byte mode;
    public final xn2 state;

    public ListIndexCallback(xn2 state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Mode 0 returns the index of the first item equal to the value, or -1. Any other mode scrolls
     * to the given index.
     */
    @Override
    public final Object b(Object value) {
        byte mode = this.mode;
        xn2 state = this.state;
        switch (mode) {
            case 0: {
                ao2 items = (ao2) state.x.a();
                int size = items.c();
                int i = 0;
                while (true) {
                    if (i < size) {
                        // Items must be non-null, because equals is called on them.
                        if (!items.d(i).equals(value)) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    return i;
                }
            }
            default: {
                int index = (Integer) value;
                ao2 items = (ao2) state.x.a();
                if (index < 0 || index >= items.c()) {
                    // Receives an index outside [0, size) along with the bounds in its message.
                    ib2.a("Can't scroll to index " + index + ", it is out of bounds [0, " + items.c() + ")");
                }
                // The scroll is launched in the state's scope, and TRUE is returned without
                // waiting for it.
                pe2.w(state.D0(), null, null, new wn2(state, index, null), 3);
                return Boolean.TRUE;
            }
        }
    }
}
