/*
 * Puts three composable calls behind one two-argument function: kind picks which call runs, and
 * receiver and continuation are cast to the types that call needs.
 */
package unnamed;

public final class CoroutineLambda implements BinaryFunction {
    public final byte kind;
    public final Object receiver;
    public final ContinuationArg continuation;
    public final byte flags;

    /**
     * flags is narrowed to a byte, so only its low 8 bits are kept; e.g. 0x105 is stored as 5.
     */
    public CoroutineLambda(Object receiver, ContinuationArg continuation, int flags, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.continuation = continuation;
        this.flags = (byte) flags;
    }

    /**
     * composer must be a UiComposer and changed an Integer; changed is only checked, throwing
     * NullPointerException when null or ClassCastException for another type, and is otherwise
     * ignored.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        byte flags = this.flags;
        ContinuationArg continuation = this.continuation;
        Object receiver = this.receiver;

        switch (kind) {
            case 0 : {
                GradientBrush modifier = (GradientBrush) receiver;
                UnaryFunction content = (UnaryFunction) continuation;
                UiComposer uiComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                // Setting bit 0 with flags | 1 turns stored flags 6 into 7 before Frame.fromFlags
                // converts them.
                MessageSender.send(Frame.fromFlags(flags | 1), content, uiComposer, modifier);
                return unit;
            }
            case 1 : {
                ContentHolder holder = (ContentHolder) receiver;
                BinaryFunction content = (BinaryFunction) continuation;
                UiComposer uiComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                ComposableRunner.invoke(holder, content, uiComposer, Frame.fromFlags(flags | 1));
                return unit;
            }
            // Any kind other than 0 and 1 calls TextComposable.render, so receiver must be a
            // ContentHolder and continuation a ComposableBlock.
            default : {
                ContentHolder holder = (ContentHolder) receiver;
                ComposableBlock block = (ComposableBlock) continuation;
                UiComposer uiComposer = (UiComposer) composer;
                ((Integer) changed).getClass();
                TextComposable.render(holder, block, uiComposer, Frame.fromFlags(flags | 1));
                return unit;
            }
        }
    }
}
