package unnamed;

/**
 * Continuation for result of a suspending function.
 */
public final class ResultContinuation extends BaseContinuation {
    public Source source;
    public Downstream downstream;
    public Scope scope;
    public long savedOffset;
    public Object result;
    public int labelBits;

    /**
     * completion is the continuation that is handed to the base class.
     */
    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object value) {
        // Saves the resumed value before execute runs again with this object.
        result = value;
        // Sets the sign bit and keeps the lower label bits, so 2 becomes 0x80000002.
        labelBits = labelBits | Integer.MIN_VALUE;
        return SuspendOps.execute(null,null, null,0, this);
    }
}
