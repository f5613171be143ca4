/*
 * Function-reference singleton that calls IntrinsicMeasurer.minIntrinsicWidth on a receiver with a
 * height argument.
 */
package unnamed;

public final class MinIntrinsicWidthFunction extends FunctionReferenceBase implements BinaryFunction {
    public static final MinIntrinsicWidthFunction MIN_INTRINSIC_WIDTH = new MinIntrinsicWidthFunction(2, IntrinsicMeasurer.class, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0);

    @Override
    public Object invoke(Object receiver, Object height) {
        // Height is unboxed through Number.intValue, so a Long 40 is also accepted and passed as
        // 40.
        return ((IntrinsicMeasurer) receiver).minIntrinsicWidth(((Number) height).intValue());
    }

    public MinIntrinsicWidthFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
