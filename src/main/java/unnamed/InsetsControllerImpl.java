/*
 * Switches light status-bar and light navigation-bar appearance on or off. w and x name the flag
 * pair, and setAppearance applies one flag. With a window held, it edits the decor view's system
 * UI visibility bits; otherwise it uses the insets controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

// unnamed/InsetsControllerImpl.java — Platform helper for WindowInsetsController.
public class InsetsControllerImpl extends u32 
{
    public final Window window;

    public final WindowInsetsController insetsController;

    public InsetsControllerImpl(Window window) 
    {
        // The controller is read before the window is stored, and a null window throws
        // NullPointerException here.
        insetsController = window.getInsetsController();
        
        this.window = window;
    }

    // Light navigation bars.
    @Override
    public void w(boolean enabled) 
    {
        setAppearance(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, enabled);
    }

    // Light status bars.
    @Override
    public void x(boolean enabled) 
    {
        setAppearance(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, enabled);
    }

    public final void setAppearance(int systemUiFlag, int appearanceFlag, boolean enabled) 
    {
        
        Window window = this.window;
        
        if (window != null) 
        {
            if (enabled)
            {
                View decorView = window.getDecorView();
                
                // The OR sets only the requested bit and keeps the others already set.
                decorView.setSystemUiVisibility(systemUiFlag | decorView.getSystemUiVisibility());
                
                return;
            }
        
            View decorView = window.getDecorView();
            // The AND with the complement clears only the requested bit. For example, visibility
            // 0b1010 with flag 0b0010 becomes 0b1000.
            decorView.setSystemUiVisibility(~systemUiFlag & decorView.getSystemUiVisibility());
        
            return;
        }
        
        WindowInsetsController controller = insetsController;
        
        if (enabled)
        {
            // Passing the flag as both value and mask turns on that one appearance bit and leaves
            // the other bits alone.
            controller.setSystemBarsAppearance(appearanceFlag, appearanceFlag);
            
            return;
        }
        
        i16.p(controller, appearanceFlag);
    }
}
