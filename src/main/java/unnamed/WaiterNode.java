package unnamed;

public final class WaiterNode
{
    /**
     * Shared node that records no thread.
     */
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    /**
     * The thread recorded for this node.
     */
    public volatile Thread thread;

    /**
     * The next node in the waiter chain.
     */
    public volatile WaiterNode next;

    /**
     * Initializes a new active node and captures the current thread.
     */
    public WaiterNode()
    {
        // The thread is recorded at construction, so the node belongs to the thread that created
        // it.
        this.thread = Thread.currentThread();
    }

    /**
     * Creates a node without capturing a thread.
     */
    public WaiterNode(int ignored)
    {
    }
}
