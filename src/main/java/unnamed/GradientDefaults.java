/*
 * Builds defaultGradient once at class load from the color-scheme surface, an offset lambda and a
 * stop lambda.
 */
package unnamed;

public abstract class GradientDefaults {
    public static final GradientBrush defaultGradient;

    static {
        OffsetLambda verticalOffset = new OffsetLambda((byte) 0);
        ColorSchemeSurface surface = ColorSchemeSurface.INSTANCE;
        GradientBrush vertical = GradientFactory.create(StructureEncoder.withOffset(surface, verticalOffset), true, new StopLambda((byte) 1));
        // The vertical variant is built but its result is not kept.
        DpConverter.createGradient(vertical, 10.0f, 0.0f, 2);
        GradientBrush horizontal = GradientFactory.create(StructureEncoder.withOffset(surface, new OffsetLambda((byte) 1)), true, new StopLambda((byte) 2));
        // Only this gradient, with arguments 0.0 and 10.0 and a last argument of 1, is stored; the
        // first one used 10.0, 0.0 and 2.
        defaultGradient = DpConverter.createGradient(horizontal, 0.0f, 10.0f, 1);
    }
}
