/*
 * Reads and writes one slot of the drawable's float array K as an animatable float property. A
 * write that changes the value stores it, derives an inset from the array for the view behind the
 * drawable's listener, and then invalidates the drawable.
 */
package unnamed;

import android.graphics.RectF;

public final class IndexedFloatProperty extends w54 {
    /**
     * Position in K that this property reads and writes; it is not range-checked, so an index past
     * the array's end throws on access.
     */
    public final int index;

    public IndexedFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float F(pz2 drawable) {
        float[] sizes = drawable.K;
        // A drawable with no array reads as 0 rather than failing.
        return sizes != null ? sizes[this.index] : 0.0f;
    }

    @Override
    public final void Z(pz2 drawable, float value) {
        float[] sizes = drawable.K;
        if (sizes != null) {
            int position = this.index;
            // Writing the same value again is a no-op, so nothing is invalidated and the listener
            // is not touched.
            if (sizes[position] != value) {
                sizes[position] = value;
                CornerListener listener = drawable.M;
                if (listener != null) {
                    dd4 provider = drawable.B;
                    float halfDifference;
                    if (sizes != null) {
                        // Example: with sizes {1, 2, 3, 4} this gives (4 + 3 - 2 - 1) / 2 = 2.
                        halfDifference = (sizes[3] + sizes[2] - sizes[1] - sizes[0]) / 2.0f;
                    } else {
                        RectF bounds = drawable.e();
                        vu4 model = drawable.k.a.c();
                        float first = model.e.a(bounds);
                        halfDifference = (drawable.k.a.c().h.a(bounds) + first - drawable.k.a.c().g.a(bounds) - drawable.k.a.c().f.a(bounds)) / 2.0f;
                    }
                    CornerInsetView view = (CornerInsetView) listener.target;
                    // The cast truncates toward zero, so the example's 2 * 0.11 = 0.22 becomes an
                    // inset of 0.
                    int inset = (int) (halfDifference * 0.11f);
                    // Relayout and redraw happen only when the integer inset actually changes.
                    if (view.cornerInset != inset) {
                        view.cornerInset = inset;
                        view.applyCornerInset();
                        view.invalidate();
                    }
                }
                drawable.invalidateSelf();
            }
        }
    }
}
