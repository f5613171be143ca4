/*
 * Transform that branches on mode: mode 0 wraps an EntrySource in a NumberedEntry carrying a fresh
 * id from IdCounter plus the inner transform, while any other mode converts a nanosecond count to
 * milliseconds and passes it to the inner transform.
 */
package unnamed;

public final class DualModeTransformer implements Transform {
    public final byte mode;
    public final Transform source;

    @Override
    public final Object transform(Object value) {
        switch (mode) {
            case 0:
                EntrySource wrapper = (EntrySource) value;
                long ticket;
                // Ids are handed out under the shared lock
                synchronized (IdCounter.LOCK) {
                    ticket = IdCounter.nextId++;
                }
                return new NumberedEntry(ticket, wrapper, this.source);
            default:
                // Integer division truncates, e.g. 2999999 ns becomes 2 ms.
                long nanos = ((Number) value).longValue();
                return this.source.transform(nanos / 1000000L);
        }
    }

    public DualModeTransformer(Transform source, byte mode) {
        this.mode = mode;
        this.source = source;
    }
}
