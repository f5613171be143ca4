/*
 * Per-host state made of a dirty flag, which starts false, and a WorkQueue that belongs to this
 * instance.
 */
package unnamed;

public final class ViewState {
    public final Host host;

    public boolean dirty = false;

    public final WorkQueue queue = new WorkQueue();

    public ViewState(Host host) {
        this.host = host;
    }
}
