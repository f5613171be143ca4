/*
 * Wraps an upstream DataBuffer so collection goes through a collector chosen by caseId, passing
 * the suspension marker through and turning any other result into Unit.
 */
package unnamed;

public final class FlowWrapper implements DataBuffer {
    public final byte caseId;
    public final DataBuffer upstream;
    public final int limit;

    public FlowWrapper(DataBuffer upstream, int limit, byte caseId) {
        this.caseId = caseId;
        this.upstream = upstream;
        this.limit = limit;
    }

    @Override
    public final Object collect(Continuation2 continuation2, CompletionContinuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseId) {
            case 0:
                // A fresh Counter per collect call, so repeated collections never share one.
                Counter counter = new Counter();
                Object result = upstream.collect(new BoundedCollector(counter, limit, continuation2), continuation);
                if (result != coroutineSingletons) {
                    return unit;
                }
                return result;
            default:
                // Any case other than 0 requires upstream to be a FlowWrapper, or this cast fails.
                Object upstreamResult = ((FlowWrapper) upstream).collect(new CountedCollector(continuation2, limit, (byte) 1), continuation);
                if (upstreamResult != coroutineSingletons) {
                    return unit;
                }
                return upstreamResult;
        }
    }
}
