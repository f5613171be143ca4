/*
 * An immutable holder pairing a d target with an integer priority and a long timestamp.
 */
package unnamed;

public final class ScheduledItem {
    public final d target;

    public final int priority;

    public final long timestampMs;

    public ScheduledItem(d target, int priority, long timestampMs) {
        this.target = target;
        this.priority = priority;
        this.timestampMs = timestampMs;
    }
}
