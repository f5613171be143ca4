package unnamed;

/**
 * DEFAULT_INSETS is built once, in the static initializer.
 */
public abstract class SpacingDefaults {
    public static final Padding DEFAULT_INSETS;

    static {
        // Reading the field makes sure Tokens is initialized first.
        Unit2 unit2 = Tokens.DEFAULT_UNIT;
        DEFAULT_INSETS = DataCodec.create(4.0F, 4.0F, 0.0F, 8);
        DataCodec.create(CoroutineSupport.X, CoroutineSupport.Y, 0.0F, 10);
    }
}
