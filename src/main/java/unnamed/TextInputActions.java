package unnamed;

import java.util.List;

public final class TextInputActions implements lv1 {
    /**
     * The dispatcher is ignored and the type is fixed at 3, so this instance always takes the
     * default branch.
     */
    public TextInputActions(ju0 parent, yr4 dispatcher) {
        this.actionType = (byte) 3;
        this.parent = parent;
    }

    public final byte actionType;
    public final ju0 parent;

    @Override
    public final Object b(Object x0) {
        byte actionType = this.actionType;
        boolean  t = true;
        final ju0 parent = this.parent;

        // Types 0, 1 and 2 have their own cases; any other value, including 3, runs the default
        // case.
        switch (actionType) {
            case 0: {
                final vg x = (vg) x0;

                parent.B.t.setValue(t);
                parent.B.s.setValue(t);

                hp2 state = parent.B;
                CharSequence charSequence = null;
                if (x.a.isText())  charSequence = x.a.getTextValue();
                // This throws NullPointerException when x.a holds no text, because charSequence is
                // still null.
                charSequence.getClass();
                ju0.S0(state, (String) charSequence, parent.C);
                return t;
            }

            case 1: {
                final List list = (List) x0;

                // When d() has no value, the list is left unchanged and false is returned.
                if (parent.B.d() != null) {
                     ef5 parentState1 = parent.B.d();
                    parentState1.getClass();
                    list.add(parentState1.a);
                    return t;
                } else return false;
            }

            case 2: {
                final zm x2 = (zm) x0;

                ju0.S0(parent.B, x2.k, parent.C);
                return true;
            }

            default: {
                zm x3 = (zm) x0;

                // When parent.C is false, nothing is sent and the result is false.
                if (!parent.C) {
                    t = false;
                } else {
                    we5 parentState2 = parent.B.e;
                    if (parentState2 != null) {
                        List list = cp5.D(new nd1[]{new ym1(), new if0(1, x3)});
                        hp2 state2 = parent.B;
                        g01 d = state2.d;
                        vt0 channel = state2.v;
                        ne5 ne5 = d.q(list);
                        parentState2.a(null, ne5);
                        channel.b(ne5);
                    } else {
                        ne5 parentState3 = parent.A;
                        CharSequence k2 = parentState3.a.k;
                        long x10 = parentState3.b;

                        int validationCode = pf5.c;

                        // The start index is in the high 32 bits and the end index in the low 32,
                        // so 0x0000000600000009 gives start 6 and end 9.
                        int start = (int) (x10 >> 32);
                        int end = (int)(x10 & 4294967295L);

                        Object x12 = null;
                        k2.getClass();
                        x3.getClass();
                        if (end < start) {
                            if3.t(Empty.k(end, start, "End index (", ") is less than start index (", ")."));
                        } else {
                            // This replaces the range [start, end) of k2 with x3; "hello world"
                            // with start 6, end 11 and x3 "there" gives "hello there".
                            x12 = new StringBuilder();
                            ((StringBuilder)x12).append(k2, 0, start);
                            ((StringBuilder)x12).append(x3);
                            ((StringBuilder)x12).append(k2, end, k2.length());
                        }

                        String a = ((StringBuilder)x12).toString();
                        int a2 = (int) (parent.A.b >> 32);

                        // Both ends are placed just after the inserted text: start 6 plus length 5
                        // gives 11.
                        int a3 = x3.k.length() + a2;

                        long generator = o82.e(a3, a3);

                        parent.B.v.b(new ne5(generator, a, 4));
                    }
                }
                return t;
            }
        }
    }

    public TextInputActions(ju0 parent, byte actionType) {
        this.actionType = actionType;
        this.parent = parent;
    }
}
