/*
 * Computes a position by adding the container's top-left corner, the rounded clock reading and an
 * aligner adjustment for the base offset, and remembers the last clock reading so an unspecified
 * one can reuse it.
 */
package unnamed;

public final class CachedOffsetAdjuster implements PositionProvider {
    public final OffsetAligner source;
    public final OffsetState clock;
    public long lastValue;

    public CachedOffsetAdjuster(OffsetAligner adjuster, OffsetState clock) {
        this.source = adjuster;
        this.clock = clock;
        this.lastValue = 0L;
    }

    @Override
    public final long adjust(
        IntBounds containerSize, long contentSize, LayoutDir layoutDirection, long baseOffset) {
        long currentClockValue = this.clock.getValue();
        // An unspecified (NaN-packed) value falls back to the last known one.
        if ((currentClockValue & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            currentClockValue = this.lastValue;
        }
        // Stored on every call, so the next unspecified reading reuses it; if the very first
        // reading is unspecified, the initial 0 is used.
        this.lastValue = currentClockValue;

        long adjustment = this.source.align(baseOffset, 0L, layoutDirection);
        long containerOffset = Utf8Strategy.roundToIntOffset(currentClockValue);
        long anchoredOffset = PackedOffset.plus(containerSize.topLeft(), containerOffset);
        return PackedOffset.plus(anchoredOffset, adjustment);
    }
}
