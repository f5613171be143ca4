/*
 * Records visibility callbacks as flags: showing sets cancelled and hiding sets done; neither is
 * ever cleared.
 */
package unnamed;

public final class CancelFlags implements VisibilityCallback {
    public boolean cancelled;
    public boolean done;

    @Override 
    public final void onShow() {
        cancelled = true;
    }

    @Override 
    public final void onHide() {
        done = true;
    }
}
