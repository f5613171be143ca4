package unnamed;

/**
 * Holds either a result (on success) or an error (on failure).
 */
public final class OutcomeHolder {
    public final boolean success;
    public final Throwable error;
    public final Object result;


    /**
     * Only one side is kept: value is dropped on failure, errorCause on success.
     */
    public OutcomeHolder(final Object value, Throwable errorCause, final boolean isSuccess) {
        this.success = isSuccess;
        if (isSuccess) {
            result = value;
            error = null;
        } else {
            result = null;
            error = errorCause;
        }
    }
}
