/*
 * Bundles a registry, an executor and a listener held only through a WeakReference, so keeping
 * this object does not by itself keep the listener reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class CallbackHolder {
    public final CallbackRegistry handler;
    public final WeakReference listenerRef;
    public final Executor executor;

    public CallbackHolder(CallbackRegistry handler, CallbackListener listener, Executor executor) {
        this.handler = handler;
        this.listenerRef = new WeakReference<>(listener);
        this.executor = executor;
    }
}
