/*
 * Runs a database query for a QuerySpec, picking the database and SqlTask kind from the receiver's
 * mode and handing both to DatabaseQuery.query with the caller's continuation.
 */
package unnamed;

public final class SourceCollector extends SourceCollectorBase implements SuspendFunction3 {
    public SourceCollector(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        QuerySpec querySpec = (QuerySpec) obj;
        ((Number) obj2).intValue();
        CompletionContinuation continuation = (CompletionContinuation) obj3;
        QuerySource source = (QuerySource) this.receiver;
        // Modes 0 to 6 read from the ThreadDatabase holder with SqlTask kind mode + 2, so mode 3
        // gives kind 5; any other mode reads from a MessageStore holder with kind 0, and a holder
        // of the other type fails the cast.
        switch (source.mode) {
            case 0:
                // The query result is returned as is, so a suspension marker from
                // DatabaseQuery.query reaches the caller unchanged; every branch passes true and
                // false for the two flags.
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 2));
            case 1:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 3));
            case 2:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 4));
            case 3:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 5));
            case 4:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 6));
            case 5:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 7));
            case 6:
                return DatabaseQuery.query(continuation, ((ThreadDatabase) source.holder).db,
                        true, false,
                        new SqlTask(querySpec, (byte) 8));
            default:
                return DatabaseQuery.query(continuation, ((MessageStore) source.holder).db, true, false,
                        new SqlTask(querySpec,
                                (byte) 0));
        }
    }
}
