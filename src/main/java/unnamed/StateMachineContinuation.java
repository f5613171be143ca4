/*
 * Resumes a ViewModelHolder state machine: the incoming result is stored and the machine re-enters
 * with this object as its saved frame.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
    public Cursor cursor;
    public StateHolder stateHolder;
    public Object result;
    public int bitFlags;
    public final ViewModelHolder machine;

    public StateMachineContinuation(ViewModelHolder machine, Continuation3 controller) {
        super(controller);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of bitFlags before resume reads it.
        this.bitFlags |= Integer.MIN_VALUE;
        return machine.resume(this);
    }
}
