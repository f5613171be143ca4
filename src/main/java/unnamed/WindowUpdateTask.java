package unnamed;

import java.io.IOException;

/**
 * Each task carries one fixed stream id and one fixed increment, since the fields are final.
 */
public final class WindowUpdateTask extends xc3 {
    public final mu1 connection;
    public final int streamId;
    public final long windowSizeIncrement;
    /**
     * Constructor for the WindowUpdateTask.
     * @param connection The mu1 connection object.
     * @param args Arguments for the superclass task name formatting.
     * @param streamId The ID of the stream to update.
     * @param windowSizeIncrement The amount to increase the window by.
     */
    public WindowUpdateTask(final mu1 connection, final Object[] args, final int streamId, final long windowSizeIncrement) {
        // The args fill the %s and %d placeholders, in that order.
        super("OkHttp Window Update %s stream %d", args);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    /**
     * Sends the window size increment for the stream via the connection, ignoring I/O failures.
     */
    @Override
    public final void a() {
        // An IOException is dropped so the task ends normally; any other exception still
        // propagates.
        try {
            this.connection.B.x(this.streamId, this.windowSizeIncrement);
        } catch (IOException ex) {}
    }
}
