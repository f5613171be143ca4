/*
 * The fields start as false and zero and change only by direct assignment.
 */
package unnamed;

/**
 * Plain mutable holder for loading, visibility, pin and retry state.
 */
public final class LoadingViewState {
    public boolean isLoading;
    public boolean isVisible;
    public boolean pinned;
    public int retryCount;
}
