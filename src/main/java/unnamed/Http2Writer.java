/*
 * Declares the outgoing side of an HTTP/2 connection: settings and their acknowledgements,
 * headers, data, window updates, stream resets and goaway, plus flush and maxFrameSize. Being
 * Closeable, an implementation can be closed, and seven methods may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

public interface Http2Writer extends Closeable {
    void ackSettings() throws IOException;

    void headers(boolean outFinished, boolean inFinished, int streamId, ArrayList headerList) throws IOException;

    void updateWindow(int streamId, int size) throws IOException;

    void flush();

    void settings(HeaderBlock headerBlock) throws IOException;

    void settingsAck(HeaderBlock headerBlock) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void data(boolean outFinished, int streamId, DataBuffer2 source, int byteCount) throws IOException;

    void goAway(int lastGoodStreamId, int errorCode, byte[] debugData);

    int maxFrameSize();

    void rstStream(int streamId, int errorCode);
}
