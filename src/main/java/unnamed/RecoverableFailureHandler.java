/*
 * Passes its continuation and context to ExceptionHandlerBase and reports every cause as not
 * recoverable.
 */
package unnamed;

public final class RecoverableFailureHandler extends ExceptionHandlerBase {
    @Override
    public final boolean isRecoverable(Throwable cause) {
        return false;
    }

    public RecoverableFailureHandler(CompletionContinuation continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
