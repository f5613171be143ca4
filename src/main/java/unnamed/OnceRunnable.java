package unnamed;

public final class OnceRunnable implements Runnable {
    public final LifecycleRegistry target;

    public final LifecycleEvent callback;

    public boolean done;

    public OnceRunnable(LifecycleRegistry target, LifecycleEvent callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // done is set only after dispatch returns. If dispatch throws, a later run dispatches
        // again.
        if (!this.done) {
            this.target.dispatch(this.callback);
            this.done = true;
        }
    }
}
