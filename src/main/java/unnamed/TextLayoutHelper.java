package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutHelper {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // Falls back to FIRSTSTRONG_LTR if the reflective lookup or call throws.
        Object obj = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            obj = ReflectionHelper.findMethod("getTextDirectionHeuristic").invoke(textView, null);
        } catch (Exception ignored) {
        }
        builder.setTextDirection((TextDirectionHeuristic) obj);
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        // Falls back to false if the reflective lookup or call throws.
        Object obj = Boolean.FALSE;
        try {
            obj = ReflectionHelper.findMethod("getHorizontallyScrolling").invoke(textView, null);
        } catch (Exception ignored) {
        }
        return (Boolean) obj;
    }
}
