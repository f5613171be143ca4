/*
 * Holds a single Handle in a final field.
 */
package unnamed;

public final class TaskHandle {
    public final Handle handle;

    public TaskHandle(Handle handle, SelectionSettings selectionSettings) {
        this.handle = handle;
    }
}
