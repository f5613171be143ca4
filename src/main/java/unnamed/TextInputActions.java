/*
 * Runs one of four text-field actions against a ju0 parent, chosen by actionType in b. 0 applies a
 * vg event's text; 1 copies the current ef5 value into a list; 2 applies a zm's k text; any other
 * value inserts a zm at the selection. Cases 0 and 2 pass the new text through ju0.S0 together
 * with parent.C. The insert path either sends a two-step edit through parent.B.e when that exists,
 * or splices the text and cursor itself and sends the result through parent.B.v.
 */
package unnamed;

import java.util.List;

public final class TextInputActions implements lv1 {
    /**
     * Fixes actionType to 3, so b always runs the default insert branch; dispatcher is not stored.
     */
    public TextInputActions(ju0 parent, yr4 dispatcher) {
        this.actionType = (byte) 3;
        this.parent = parent;
    }

    public final byte actionType;
    public final ju0 parent;

    @Override
    public final Object b(Object argument) {
        byte actionType = this.actionType;
        boolean  t = true;
        final ju0 parent = this.parent;

        switch (actionType) {
            case 0: {
                final vg event = (vg) argument;

                // Sets both t and s on parent.B to true before the text is applied.
                parent.B.t.setValue(t);
                parent.B.s.setValue(t);

                hp2 state = parent.B;
                CharSequence charSequence = null;
                if (event.a.isText())  charSequence = event.a.getTextValue();
                // This throws NullPointerException when event.a holds no text, because charSequence is
                // still null.
                charSequence.getClass();
                ju0.S0(state, (String) charSequence, parent.C);
                return t;
            }

            case 1: {
                final List list = (List) argument;

                // Returns false without touching the list when parent.B.d() is null; otherwise it
                // adds that value's a field and returns true.
                if (parent.B.d() != null) {
                     ef5 parentState1 = parent.B.d();
                    parentState1.getClass();
                    list.add(parentState1.a);
                    return t;
                } else return false;
            }

            case 2: {
                final zm text = (zm) argument;

                ju0.S0(parent.B, text.k, parent.C);
                return true;
            }

            default: {
                zm inserted = (zm) argument;

                // When parent.C is false, nothing is inserted and b returns false.
                if (!parent.C) {
                    t = false;
                } else {
                    we5 parentState2 = parent.B.e;
                    if (parentState2 != null) {
                        // With e present, the edit is built from a ym1 and an if0 carrying the
                        // inserted value. d.q turns the pair into one ne5, which is given to e.a
                        // and then to channel v.
                        List list = cp5.D(new nd1[]{new ym1(), new if0(1, inserted)});
                        hp2 state2 = parent.B;
                        g01 d = state2.d;
                        vt0 channel = state2.v;
                        ne5 ne5 = d.q(list);
                        parentState2.a(null, ne5);
                        channel.b(ne5);
                    } else {
                        ne5 parentState3 = parent.A;
                        CharSequence current = parentState3.a.k;
                        long selection = parentState3.b;

                        int validationCode = pf5.c;

                        // The selection packs start in the high 32 bits and end in the low 32
                        // bits; for 0x0000000600000008, start is 6 and end is 8.
                        int start = (int) (selection >> 32);
                        int end = (int)(selection & 4294967295L);

                        Object builder = null;
                        current.getClass();
                        inserted.getClass();
                        if (end < start) {
                            if3.t(Empty.k(end, start, "End index (", ") is less than start index (", ")."));
                        } else {
                            // This replaces the range [start, end) of current with inserted; "hello world"
                            // with start 6, end 11 and inserted "there" gives "hello there".
                            builder = new StringBuilder();
                            ((StringBuilder)builder).append(current, 0, start);
                            ((StringBuilder)builder).append(inserted);
                            ((StringBuilder)builder).append(current, end, current.length());
                        }

                        String newText = ((StringBuilder)builder).toString();
                        int selectionStart = (int) (parent.A.b >> 32);

                        // The cursor lands right after the inserted text: a start of 6 and a
                        // five-character k give 11, and o82.e(11, 11) makes a collapsed selection.
                        int cursor = inserted.k.length() + selectionStart;

                        long newSelection = o82.e(cursor, cursor);

                        parent.B.v.b(new ne5(newSelection, newText, 4));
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
