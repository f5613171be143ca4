/*
 * Function-reference singleton for SemaphoreSupport.createSegment. It builds a new
 * SemaphoreSegment from an id and the previous segment.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements BinaryFunction {
    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public Object invoke(Object p0, Object p1) {
        // The id is unboxed through Number.longValue, so any boxed number type is accepted.
        long id = ((Number) p0).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p1;
        int limit = SemaphoreSupport.limit;
        // Each call builds a new segment with the given id, linked to previous, and passes 0 as
        // the third argument.
        return new SemaphoreSegment(id, previous, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
