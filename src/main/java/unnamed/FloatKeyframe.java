/*
 * Stores one float value for a keyframe at a given time.
 */
package unnamed;

public final class FloatKeyframe extends Keyframe {
    public float value;

    public FloatKeyframe(float value, long time) {
        super(time);
        this.value = value;
    }

    @Override
    public void copyFrom(Keyframe other) {
        this.value = ((FloatKeyframe) other).value;
    }

    @Override
    public Keyframe copy(long time) {
        return new FloatKeyframe(value, time);
    }
}
