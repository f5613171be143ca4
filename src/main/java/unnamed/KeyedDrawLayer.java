/*
 * A change operation that reads a key and a ComposableFunction from its two object slots and
 * passes both to the target's apply.
 */
package unnamed;

public final class KeyedDrawLayer extends ChangeOperation {
    public static final KeyedDrawLayer DEFAULT;

    @Override
    public final void drawLayer(OperationArgs source, NodeApplier target, SlotEditor editor, RememberTracker tracker, OperationContext operationContext) {
        Object key = source.getObject(0);
        target.apply((ComposableFunction)source.getObject(1), key);
    }

    static {
        // Shared instance: zero ints, two objects, kind 1.
        DEFAULT = new KeyedDrawLayer(0, 2, 1);
    }

    public KeyedDrawLayer(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
