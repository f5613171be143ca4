package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean k;
    public final int j;

    /**
     * The message is built from the error code. Callers read the code and the recoverable flag
     * from j and k.
     */
    public AudioWriteException(int errorCode, boolean recoverable) {
        super("AudioOutput write failed: " + errorCode);
        this.k = recoverable;
        this.j = errorCode;
    }
}
