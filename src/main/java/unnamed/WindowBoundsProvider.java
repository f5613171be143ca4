package unnamed;

import android.app.Activity;
import android.graphics.Rect;

// unnamed/WindowBoundsProvider.java — Interface for retrieving window boundaries.
public interface WindowBoundsProvider 
{
    /**
     * Gets the current bounds of the given activity's window.
     */
    Rect getBounds(Activity activity);
}
