/*
 * A WebView that still runs the base click and touch handling, but always reports clicks and touch
 * events to its caller as unhandled.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonInteractiveWebView extends WebView {
    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Returning false here, even on a down event, tells the parent the view did not consume
        // the touch, so the rest of that gesture is not delivered to it.
        return false;
    }

    public NonInteractiveWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
