/*
 * Adapts a platform WindowInsetsAnimation to l16. Each getter reads the wrapped animation live,
 * and e sets its fraction.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

// unnamed/InsetsAnimationCompat.java — Compatibility wrapper for WindowInsetsAnimation.
public final class InsetsAnimationCompat extends l16 
{
    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation animation)
    {
        // The getters below read the wrapped animation instead of returning the zero and null
        // values passed to the superclass.
        super(0, null, 0L);
        
        this.animation = animation;
    }

    @Override
    public final float a() 
    { 
        return animation.getAlpha(); 
    }

    @Override
    public final long b() 
    { 
        return animation.getDurationMillis(); 
    }

    @Override
    public final float c() 
    { 
        return animation.getInterpolatedFraction(); 
    }

    @Override
    public final int d() 
    { 
        return animation.getTypeMask(); 
    }

    @Override
    public final void e(float fraction) 
    { 
        animation.setFraction(fraction); 
    }
}
