/*
 * A text span that sets one letter-spacing value on the paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(this.spacing);
    }

    /**
     * Applying the same spacing during measurement keeps measured widths in step with the drawn
     * text.
     */
    @Override
    public final void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(this.spacing);
    }
}
