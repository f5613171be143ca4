/*
 * Continuation that, when resumed, stores the outcome in result and re-enters its SuspendRunner
 * with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendRunner runner;

    public ResumeContinuation(SuspendRunner suspendRunner, CompletionContinuation completionContinuation) {
        super(completionContinuation);
        this.runner = suspendRunner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The runner gets null first and this continuation second, and its return value is passed
        // straight back.
        return this.runner.run(null, this);
    }
}
