package unnamed;

public abstract class WorkConstraintsLauncher {

    /**
     * Launches the constraint tracking coroutine for the given spec in a scope built from the dispatcher.
     */
    public static final y35 launchTracking(g12 constraintsTracker, k46 spec, qu0 dispatcher, vl3 worker) 
    {
        // Null arguments throw before anything launches; spec is not checked.
        if (constraintsTracker == null) throw new NullPointerException("constraintsTracker");
        if (dispatcher == null) throw new NullPointerException("dispatcher");
        if (worker != null) {
            // Tracking runs in a new scope built from the dispatcher.
            return pe2.w(ry0.b(dispatcher), null, null, new qn4(constraintsTracker, spec, worker, null, (byte)10), 3);
        }
        throw new NullPointerException("worker");
    }

    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        md1.q("WorkConstraintsTracker");
    }
}
