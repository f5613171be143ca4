/*
 * An Error subclass that carries a message and, optionally, the Throwable that caused it.
 */
package unnamed;

public final class WrappedError
    extends Error {

    public WrappedError(String message) {
        super(message);
    }

    public WrappedError(
        String message, Throwable cause
    ) {
        super(message, cause);
    }
}
