/*
 * Mutable cursor state over a CursorSource: a position, a start/end index range held at -1 until
 * assigned, and an optional pending transaction.
 */
package unnamed;

public final class ListCursorState {
    public final NavControllerViewModel buffer;
    public int position;
    public int startIndex;
    public int endIndex;
    public final CursorSource source;
    public PendingTransaction pendingTransaction;

    public ListCursorState(CursorSource source) {
        this.buffer = new NavControllerViewModel((byte) 12);
        this.startIndex = -1;
        this.endIndex = -1;
        this.source = source;
    }
}
