/*
 * Reads two TextView settings through reflection, falling back to a default when the lookup or
 * call fails.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import java.lang.reflect.Method;

public class TextLayoutHelper {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // FIRSTSTRONG_LTR is kept when reflection throws, so the builder always receives a
        // direction.
        Object heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            // setAccessible allows the call even when the method is not public.
            Method method = TextView.class.getDeclaredMethod("getTextDirectionHeuristic");
            method.setAccessible(true);
            heuristic = method.invoke(textView);
        } catch (Exception ignored) {
        }
        builder.setTextDirection((TextDirectionHeuristic) heuristic);
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        Object scrolling = Boolean.FALSE;
        try {
            Method method = TextView.class.getDeclaredMethod("getHorizontallyScrolling");
            method.setAccessible(true);
            // A failed lookup leaves false, so the view is reported as not scrolling horizontally.
            scrolling = method.invoke(textView);
        } catch (Exception ignored) {
        }
        return (Boolean) scrolling;
    }
}
