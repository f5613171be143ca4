package unnamed;

public class ChildHandlerRegistry {

	/**
	 * A list of child handlers.
	 */
	public final HandlerList handlers;
	public final PendingQueue pendingQueue;

	/**
	 * Starts with room for 16 handlers and a pending queue sized 10.
	 */
	public ChildHandlerRegistry() {
		this.handlers = new HandlerList(new ChildHandler[16]);
		this.pendingQueue = new PendingQueue(10);
	}

	/**
	 * Passes the arguments to every child handler.
	 *
	 * @return true if at least one child handler returned true
	 */
	public boolean dispatch(LongKeyCache convMap, FlowEvent event, MergeResult locale, boolean retryBackoff) {
		var handled = false;
		var children = handlers;
		var elements = children.elements;
		var size = children.size;

		for (int i = 0; i < size; i++) {
			boolean result = ((ChildHandler)elements[i]).handle(convMap, event, locale, retryBackoff);
			// The handler is called before the OR is taken, so every handler runs even after one
			// has returned true.
			handled = handled || result;
		}

		return handled;
	}

	/**
	 * Removes child handlers whose tracker has no pending entries.
	 */
	public void pruneFinished(MergeResult locale) {
		var children = handlers;

		// Walks backwards so that removeAt never shifts an element that has not been checked yet.
		for (int i = children.size - 1; -1 < i; i--) {
			if (((ChildHandler)children.elements[i]).tracker.pendingCount == 0) {
				children.removeAt(i);
			}
		}
	}
}
