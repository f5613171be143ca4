package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class OnceRunnable implements Runnable {
    public final LifecycleRegistry target;

    public final Lifecycle.Event callback;

    public boolean done;

    public OnceRunnable(LifecycleRegistry target, Lifecycle.Event callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // done is set only after the event is handled. If handling throws, a later run handles it
        // again.
        if (!this.done) {
            this.target.handleLifecycleEvent(this.callback);
            this.done = true;
        }
    }
}
