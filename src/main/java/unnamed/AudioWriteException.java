/*
 * A checked exception for a failed audio output write that carries the error code and whether the
 * failure is recoverable.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    /**
     * Both fields are final and set once in the constructor.
     */
    public final boolean recoverable;
    public final int errorCode;

    /**
     * The message is built from the error code. Callers read the code and the recoverable flag
     * from errorCode and recoverable.
     */
    public AudioWriteException(int errorCode, boolean recoverable) {
        super("AudioOutput write failed: " + errorCode);
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
