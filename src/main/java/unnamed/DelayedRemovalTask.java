/*
 * Scheduled task that, when run, removes its key from the target sink; the fire time is held by
 * the base task.
 */
package unnamed;

public final class DelayedRemovalTask extends DelayedTask {
	public final TaskKey key;
	public final ResultSink target;

	public DelayedRemovalTask(TaskKey key, long fireTime, ResultSink target) {
		super(fireTime);
		this.key = key;
		this.target = target;
	}

	@Override
	public void run() {
		target.remove(key);
	}

	@Override
	public String toString() {
		return new StringBuilder(super.toString()).append(target).toString();
	}
}
