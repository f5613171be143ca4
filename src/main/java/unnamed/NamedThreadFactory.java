/*
 * Hands out threads that all carry the one name and daemon flag fixed at construction, so threads
 * from one factory share a name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Each call makes a fresh Thread; nothing is counted or pooled.
        Thread t = new Thread(r, this.name);
        t.setDaemon(this.daemon);
        return t;
    }
}
