package unnamed;

/**
 * caseId 0 counts emissions with BoundedCollector against limit; any other caseId requires
 * upstream to be a FlowWrapper as well.
 */
public final class FlowWrapper implements DataBuffer {
    public final byte caseId;
    public final DataBuffer upstream;
    public final int limit;

    public FlowWrapper(DataBuffer dataBuffer, int i, byte b) {
        this.caseId = b;
        this.upstream = dataBuffer;
        this.limit = i;
    }

    @Override
    public final Object collect(Continuation2 continuation2, CompletionContinuation continuation) {
        byte b = this.caseId;
        Object obj = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.limit;
        DataBuffer dataBuffer = this.upstream;
        switch (b) {
            case 0:
                Counter counter = new Counter();
                Object object = dataBuffer.collect(new BoundedCollector(counter, i, continuation2), continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends; any other
                // result becomes Unit.
                if (object != coroutineSingletons) {
                    return obj;
                }
                return object;
            default:
                // Throws ClassCastException if upstream is not a FlowWrapper.
                Object object2 = ((FlowWrapper) dataBuffer).collect(new CountedCollector(continuation2, i, (byte) 1), continuation);
                if (object2 != coroutineSingletons) {
                    return obj;
                }
                return object2;
        }
    }
}
