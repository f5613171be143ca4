/*
 * Holds the shared settings from which FocusRingDrawable instances are built, and lets Android
 * create new drawables that start from those settings. The copy constructor starts a new state
 * from an existing one. It shares the delegate state, but gives the new state its own tint list,
 * padding and state set. getChangingConfigurations combines this state's own flags with the
 * delegate's flags.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState delegateState;
    public int baseConfigs = 0;
    public boolean mutated = false;

    /**
     * Integer fields start at Integer.MIN_VALUE and float fields start at NaN, and the constructor
     * keeps those starting values when it is given null.
     */
    public int elevationAttr = Integer.MIN_VALUE;

    public boolean hasOffsets = false;
    public int startMargin = Integer.MIN_VALUE;
    public int endMargin = Integer.MIN_VALUE;
    public int topMargin = Integer.MIN_VALUE;
    public int bottomMargin = Integer.MIN_VALUE;

    public float cornerRadiusRatio = Float.NaN;

    public int strokeColorAttr = Integer.MIN_VALUE;
    public float strokeWidthRatio = Float.NaN;

    public int innerRadiusAttr = Integer.MIN_VALUE;
    public float outerRadiusRatio = Float.NaN;

    public int shadowAttr = Integer.MIN_VALUE;
    public float shadowRatio = Float.NaN;
    public int shadowRadiusAttr = Integer.MIN_VALUE;

    public float alphaRatio = Float.NaN;

    public int dashAttr = Integer.MIN_VALUE;

    public TintSource tintList = null;
    public int tintMode = Integer.MIN_VALUE;
    public int tintBlendMode = Integer.MIN_VALUE;

    public Rect padding = null;

    public int[] stateSet = FocusRingDrawable.z;

    /**
     * The delegate state is shared by reference, and the plain fields are copied by value.
     */
    public FocusRingState(FocusRingState other) {
        if (other != null) {
            delegateState = other.delegateState;

            baseConfigs = other.baseConfigs;
            mutated = other.mutated;

            elevationAttr = other.elevationAttr;

            hasOffsets = other.hasOffsets;
            startMargin = other.startMargin;
            endMargin = other.endMargin;
            topMargin = other.topMargin;
            bottomMargin = other.bottomMargin;

            cornerRadiusRatio = other.cornerRadiusRatio;

            strokeColorAttr = other.strokeColorAttr;
            strokeWidthRatio = other.strokeWidthRatio;

            innerRadiusAttr = other.innerRadiusAttr;
            outerRadiusRatio = other.outerRadiusRatio;

            shadowAttr = other.shadowAttr;
            shadowRatio = other.shadowRatio;
            shadowRadiusAttr = other.shadowRadiusAttr;

            alphaRatio = other.alphaRatio;

            dashAttr = other.dashAttr;

            tintMode = other.tintMode;
            tintBlendMode = other.tintBlendMode;

            // A single tint is rebuilt through its builder, so the new state gets a separate
            // instance.
            if (other.tintList instanceof SingleTint) {
                tintList = ((SingleTint) other.tintList).toBuilder().build();
            } else if (other.tintList instanceof StateListTint) {
                final StateListTint otherTintList = (StateListTint) other.tintList;
                final MultiHolder initializer = new MultiHolder((byte) 6);
                // Only the first count entries are copied, into arrays the same length as the
                // source's arrays. count must not exceed either source array's length, or
                // arraycopy throws IndexOutOfBoundsException.
                initializer.count = otherTintList.count;
                initializer.defaultIndex = otherTintList.defaultIndex;
                initializer.stateSpecs = new int[otherTintList.stateSpecs.length][];
                initializer.values = new SingleTint[otherTintList.values.length];
                System.arraycopy(otherTintList.stateSpecs, 0, initializer.stateSpecs, 0, initializer.count);
                System.arraycopy(otherTintList.values, 0, initializer.values, 0, initializer.count);

                // A state list with no entries becomes null rather than an empty list.
                tintList = initializer.count != 0 ? new StateListTint(initializer) : null;
            } else {
                tintList = other.tintList;
            }

            if (other.padding != null) padding = new Rect(other.padding);

            // other.stateSet must be non-null here, because its length is read.
            stateSet = Arrays.copyOf(other.stateSet, other.stateSet.length);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // The two sets of flags are combined with OR, so baseConfigs 0x1 and delegate flags 0x4
        // give 0x5.
        int configurations = baseConfigs;
        if (delegateState != null) configurations |= delegateState.getChangingConfigurations();
        return configurations;
    }

    @Override
    public Drawable newDrawable() {
        // Passes null resources, so the drawable is created without a Resources object.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new FocusRingDrawable(this, res);
    }
}
