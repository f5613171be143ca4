/*
 * Continuation frame for SuspendingOwner.execute. On resume it stores the incoming result, sets
 * the top bit of label, and calls execute again with a null first argument and this frame.
 */
package unnamed;

public final class OwnerContinuation extends ResumableContinuation {
    public final SuspendingOwner owner;
    public int label;
    public Object result;
    public il5 collector;
    public bl0 flow;

    public OwnerContinuation(SuspendingOwner owner, ResumableContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object w(Object obj) {
        label |= Integer.MIN_VALUE;
        result = obj;
        return owner.execute(null, this);
    }
}
