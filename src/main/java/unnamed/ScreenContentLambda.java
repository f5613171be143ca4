/*
 * A two-argument callback that takes a sw1 composer and an integer flag word. It renders p95.a
 * using the current value of enabledState and a click handler. The handler is a
 * ScreenContentClickLambda cached in the composer's slot and rebuilt only when scope or context
 * change. Variant 0 builds the handler with byte 0 and any other variant with byte 1, and the
 * callback always returns qr5.a.
 */
package unnamed;

import android.content.Context;

public final class ScreenContentLambda implements zv1 {
    public final byte variant;
    public final vx1 scope;
    public final Context context;
    public final l45 enabledState;

    public ScreenContentLambda(vx1 scope, Context context, l45 enabledState, byte variant) {
        this.variant = variant;
        this.scope = scope;
        this.context = context;
        this.enabledState = enabledState;
    }

    @Override
    public Object o(Object obj, Object obj2) {
        byte variant = this.variant;
        qr5 unit = qr5.a;
        m85 empty = ui0.a;

        sw1 composer = (sw1) obj;
        int intValue = (Integer) obj2;
        l45 enabledState = this.enabledState;
        Context context = this.context;
        vx1 scope = this.scope;
        switch (variant) {
            case 0:
                // The body runs only when composer.N allows it; otherwise composer.Q is called
                // instead. For an intValue of 2, N receives (0, false); for an intValue of 3, it
                // receives (1, true).
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    boolean isEnabled = (Boolean) enabledState.getValue();
                    // The bitwise | runs both h calls even when the first one already reports a
                    // change.
                    boolean changed = composer.h(scope) | composer.h(context);
                    Object slot = composer.K();
                    // If either value changed, or the slot still holds the ui0.a marker, a fresh
                    // handler is built and stored back with f0 for later passes.
                    if (changed || slot == empty) {
                        slot = new ScreenContentClickLambda(
                            scope, context, (byte) 0);
                        composer.f0(slot);
                    }
                    p95.a(
                        isEnabled, (lv1) slot, null, false, null, composer, 0, 124);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                if (composer.N(1 & intValue, (intValue & 3) != 2)) {
                    boolean isEnabled = (Boolean) enabledState.getValue();
                    boolean changed = composer.h(scope) | composer.h(context);
                    Object slot = composer.K();
                    if (changed || slot == empty) {
                        slot = new ScreenContentClickLambda(
                            scope, context, (byte) 1);
                        composer.f0(slot);
                    }
                    p95.a(
                        isEnabled, (lv1) slot, null, false, null, composer, 0, 124);
                } else {
                    composer.Q();
                }
                return unit;
        }

    }
}
