/*
 * Per-frame listener for a window-insets animation. Each tick it passes the animator's fraction to
 * the callback's state and reads back the interpolated fraction. It then builds insets from the
 * start insets, blending the masked types toward the end insets, and dispatches the result to the
 * view together with the callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class WindowInsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationCallback animationState;
    public final h26 startInsets;
    public final h26 endInsets;
    public final int typeMask;
    public final View view;

    public WindowInsetsAnimationUpdater(InsetsAnimationCallback animationState, h26 startInsets, h26 endInsets, int typeMask, View view) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();

        InsetsAnimationState state = this.animationState.state;
        // The fraction is set before it is read back, so interpolatedFraction reflects this frame.
        state.setFraction(animatedFraction);
        float fraction = state.interpolatedFraction();
        PathInterpolator pathInterpolator = InsetsInterpolators.interpolator;

        InsetsBuilder builder;
        // The builder for the highest API level the device meets is chosen. For example, SDK 33
        // gets the API 31 builder, and anything below 29 gets the legacy one.
        int sdkInt = Build.VERSION.SDK_INT;
        h26 startInsets = this.startInsets;
        if (sdkInt >= 36) {
            builder = new InsetsBuilderApi36(startInsets);
        } else if (sdkInt >= 35) {
            builder = new InsetsBuilderApi35(startInsets);
        } else if (sdkInt >= 34) {
            builder = new InsetsBuilderApi34(startInsets);
        } else if (sdkInt >= 31) {
            builder = new InsetsBuilderApi31(startInsets);
        } else if (sdkInt >= 30) {
            builder = new InsetsBuilderApi30(startInsets);
        } else if (sdkInt >= 29) {
            builder = new InsetsBuilderApi29(startInsets);
        } else {
            builder = new InsetsBuilderLegacy(startInsets);
        }

        // Types in the mask are interpolated between start and end; the others keep their start insets.
        for (int i = 1; i <= 512; i <<= 1) {
            // The loop checks the ten single-bit types 1, 2, 4 … 512 against typeMask.
            if ((this.typeMask & i) == 0) {
                InsetsSet startInsetsSet = startInsets.a;
                builder.setInsets(i, startInsetsSet.getInsets(i));
            } else {
                InsetsSet insetsSet = startInsets.a;
                InsetsValue startValue = insetsSet.getInsets(i);
                InsetsValue endInsetValue = this.endInsets.a.getInsets(i);
                // h26.a receives the start value and, for each side, (start − end) × (1 −
                // fraction) plus 0.5, truncated to an int. With top 100 → 0 at fraction 0.25 this
                // gives 75; with top 0 → 100 it gives −74.
                builder.setInsets(i, h26.a(startValue,
                        (int) (((startValue.left - endInsetValue.left) * (1.0f - fraction)) + 0.5),
                        (int) (((startValue.top - endInsetValue.top) * (1.0f - fraction)) + 0.5),
                        (int) (((startValue.right - endInsetValue.right) * (1.0f - fraction)) + 0.5),
                        (int) (((startValue.bottom - endInsetValue.bottom) * (1.0f - fraction)) + 0.5)));
            }
        }

        h26 result = builder.build();
        // The dispatch receives a one-element list holding only this callback.
        List singleton = Collections.singletonList(this.animationState);
        InsetsInterpolators.dispatchProgress(this.view, result, singleton);
    }
}
