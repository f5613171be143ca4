/*
 * Callback interface through which an IO stream's failure is passed on together with the
 * IOException it raised.
 */
package unnamed;

import java.io.IOException;

public interface StreamFailureCallback {

    /**
     * Receives the failing stream and its IOException, and may throw one itself.
     */
    void onFailure(IoStream stream, IOException exception) throws IOException;
}
