package unnamed;

import android.app.Activity;
import android.graphics.Rect;

// unnamed/WindowBoundsProvider.java — Interface for retrieving window boundaries.
public interface WindowBoundsProvider 
{
    /**
     * Interface fields are implicitly static, so every implementation shares this logger.
     */
    public final md1 LOGGER = md1.l;

    /**
     * Gets the current bounds of the given activity's window.
     */
    Rect getBounds(Activity activity);
}
