/*
 * Runs one of two actions through a, chosen by the byte given at construction: kind 0 returns the
 * wrapped tv4 itself, and any other kind writes starting values into that tv4's fields and returns
 * qr5.a.
 */
package unnamed;

public final class StateResetAction extends xk2 implements jv1 {
    public final byte resetKind;
    public final tv4 state;

    public StateResetAction(tv4 state, byte resetKind) {
        super(0);
        this.resetKind = resetKind;
        this.state = state;
    }

    @Override
    public final Object a() {
        return switch (this.resetKind) {
            case 0 -> this.state;
            default -> {
                // Clears every flag and tracked value back to its initial state
                tv4 target = this.state;
                target.b.setValue(Boolean.FALSE);
                target.c(false);
                nf0 flags = target.c;
                ((ws3)flags.a).setValue(Boolean.FALSE);
                ((ws3)flags.c).setValue(Boolean.FALSE);
                ((ws3)flags.e).setValue(Boolean.FALSE);
                ((ws3)flags.g).setValue(Boolean.FALSE);
                // e, f and g are set back to wd0.h, 1.0F and 1.0F, and h and i below to ll5.b and
                // 0L.
                target.e = wd0.h;
                target.f = 1.0F;
                target.g = 1.0F;
                qv5 tracker = target.j;
                // j may be null; then the tracker step is skipped, and h and i below are still
                // set.
                if (tracker != null) {
                    tr.h0(null, tracker.d);
                    tracker.e = 0;
                }
                target.h = ll5.b;
                target.i = 0L;
                yield qr5.a;
            }
        };
    }
}
