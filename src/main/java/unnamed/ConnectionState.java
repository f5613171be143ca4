/*
 * Groups mutable connection fields in one plain holder with no methods, so every caller reads and
 * writes them directly.
 */
package unnamed;

public final class ConnectionState {
    public mt settingsFrame;
    public int maxFrameSize;
    public int maxStreams;
    public int windowSize;
    public int pendingWindow;
    public int lastStreamId;
    public int errorCode;
    public boolean receivedSettings;
    public boolean pushEnabled;
    public boolean closing;
    public boolean headerCompression;
}
