/*
 * Completion hook for a wait that blocks a specific thread with LockSupport. It holds that thread
 * and a Completion given at construction.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParkSynchronizer extends QueueSynchronizer {
    public final Thread waitingThread;
    public final Completion completion;

    // Wakes the parked waiting thread unless completion happens on that thread itself.
    @Override
    public final void onCompleted(Object obj) {
        Thread thread = Thread.currentThread();
        Thread t = this.waitingThread;
        // An unpark of the current thread would leave a spare permit, which would make that
        // thread's next park return at once.
        if(!pe2.c(thread, t)) {
            LockSupport.unpark(t);
        }
    }

    public ThreadParkSynchronizer(ou0 context, Thread thread, Completion completion) {
        super(context, true);
        this.waitingThread = thread;
        this.completion = completion;
    }
}
