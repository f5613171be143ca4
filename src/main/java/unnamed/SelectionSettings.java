/*
 * Holds eleven final values copied from a mutable ConnectionState and back. The constructor reads
 * each builder field into its own field, and toBuilder writes the same values into a fresh
 * ConnectionState, so new SelectionSettings(s.toBuilder()) carries the same values as s. equals
 * and hashCode cover the same eleven fields, which keeps them consistent when the object is used
 * in hashed collections.
 */
package unnamed;

import java.util.Objects;

public final class SelectionSettings {
    public final int maxAudioBitrate;

    public final int maxAudioChannelCount;
    public final int maxBitrate;
    public final int maxHeight;
    public final int maxVideoBitrate;
    public final int maxWidth;
    public final TrackOverrides overrides;

    /**
     * Pairs fields one to one, for example windowSize into maxWidth and closing into
     * forceHighestSupported. toBuilder must use the same pairs in reverse, or a round trip would
     * move values between fields.
     */
    public SelectionSettings(ConnectionState builder) {
        this.maxWidth = builder.windowSize;
        this.maxHeight = builder.maxFrameSize;
        this.maxBitrate = builder.maxStreams;
        this.exceedRendererCaps = builder.pushEnabled;
        this.viewportOrientationMayChange = builder.headerCompression;
        this.maxAudioChannelCount = builder.errorCode;
        this.overrides = builder.settingsFrame;
        this.maxAudioBitrate = builder.pendingWindow;
        this.maxVideoBitrate = builder.lastStreamId;
        this.forceHighestSupported = builder.closing;
        this.allowVideoNonSeamless = builder.receivedSettings;
    }

    /**
     * Each call returns a new builder, so changing it leaves this object untouched; overrides is
     * shared by reference, not copied.
     */
    public final ConnectionState toBuilder() {
        ConnectionState builder = new ConnectionState();
        builder.windowSize = this.maxWidth;
        builder.maxFrameSize = this.maxHeight;
        builder.maxStreams = this.maxBitrate;
        builder.pushEnabled = this.exceedRendererCaps;
        builder.headerCompression = this.viewportOrientationMayChange;
        builder.errorCode = this.maxAudioChannelCount;
        builder.settingsFrame = this.overrides;
        builder.pendingWindow = this.maxAudioBitrate;
        builder.lastStreamId = this.maxVideoBitrate;
        builder.closing = this.forceHighestSupported;
        builder.receivedSettings = this.allowVideoNonSeamless;
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class clazz = object.getClass();
                // Requires an exact class match rather than instanceof; because the class is
                // final, both tests agree.
                if (SelectionSettings.class == clazz) {
                    SelectionSettings selection = (SelectionSettings) object;
                    // The ten primitive comparisons run first, and overrides.equals runs only when
                    // all of them match. overrides must be non-null here.
                    if (this.maxWidth == selection.maxWidth && this.maxHeight == selection.maxHeight && this.maxBitrate == selection.maxBitrate && this.exceedRendererCaps == selection.exceedRendererCaps && this.viewportOrientationMayChange == selection.viewportOrientationMayChange && this.maxAudioChannelCount == selection.maxAudioChannelCount && this.maxAudioBitrate == selection.maxAudioBitrate && this.maxVideoBitrate == selection.maxVideoBitrate && this.forceHighestSupported == selection.forceHighestSupported && this.allowVideoNonSeamless == selection.allowVideoNonSeamless && this.overrides.equals(selection.overrides)) {
                        return true;
                    }
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash runs over the eleven fields boxed into an array. The slot order differs
        // from the field order but is fixed, so equal settings still hash alike.
        Object[] objects = new Object[11];
        objects[0] = this.maxWidth;
        objects[1] = this.maxHeight;
        objects[2] = this.maxBitrate;
        objects[3] = this.exceedRendererCaps;
        objects[4] = this.viewportOrientationMayChange;
        objects[5] = this.maxAudioChannelCount;
        Integer audioBitrate = this.maxAudioBitrate;
        Integer videoBitrate = this.maxVideoBitrate;
        Boolean allowNonSeamless = this.allowVideoNonSeamless;
        Boolean forceHighest = this.forceHighestSupported;
        objects[6] = this.overrides;
        objects[7] = audioBitrate;
        objects[8] = videoBitrate;
        objects[9] = allowNonSeamless;
        objects[10] = forceHighest;
        return Objects.hash(objects);
    }

    /**
     * Set from builder.receivedSettings. The four booleans take part in equals and hashCode like
     * the int fields.
     */
    public final boolean allowVideoNonSeamless;
    public final boolean exceedRendererCaps;
    public final boolean forceHighestSupported;
    public final boolean viewportOrientationMayChange;
}
