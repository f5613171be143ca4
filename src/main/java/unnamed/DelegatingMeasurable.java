/*
 * Reports max width and height from the delegate's get() result on every call, so replacing
 * delegate takes effect immediately.
 */
package unnamed;

public final class DelegatingMeasurable implements DimensionSource {
    public ScopeAttachment scope;
    public MeasureProvider delegate = PolicyKind.KindTwelve;

    @Override
    public final float getMaxWidth() {
        return this.delegate.get().getMaxWidth();
    }

    @Override
    public final float getMaxHeight() {
        return this.delegate.get().getMaxHeight();
    }

    /**
     * Each call replaces scope with the new attachment.
     */
    public final ScopeAttachment createAttachment(UnaryFunction block) {
        ScopeAttachment attachment = new ScopeAttachment();
        attachment.block = block;
        this.scope = attachment;
        return attachment;
    }
}
