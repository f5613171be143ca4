package unnamed;

/**
 * Runs an action on invocation only when its owner is no longer active; both kind values behave
 * the same.
 */
public final class FailureCallback implements UnaryFunction {
    public final byte kind;
    public final ValueHolder owner;
    public final Action action;

    public FailureCallback(ValueHolder owner, Action action, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Action action = this.action;
        ValueHolder owner = this.owner;
        // The argument is cast to Throwable, so null passes but any other type throws
        // ClassCastException; it is otherwise unused.
        Throwable cause = (Throwable) value;

        switch (kind) {
            case 0 :
                if (!owner.isActive()) {
                    action.run();
                }

                return unit;
            default :
                if (!owner.isActive()) {
                    action.run();
                }

                return unit;
        }
    }
}
