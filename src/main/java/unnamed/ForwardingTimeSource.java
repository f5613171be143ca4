/*
 * Wraps another TimeSource and forwards all four queries to it unchanged; subclasses may override
 * getFrame and getLength, while isSeekable and isLive are final and always report the delegate's
 * answers.
 */
package unnamed;

public abstract class ForwardingTimeSource implements TimeSource {
    public final TimeSource delegate;

    public ForwardingTimeSource(TimeSource timeSource) {
        this.delegate = timeSource;
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public final boolean isLive() {
        return this.delegate.isLive();
    }

    @Override
    public SeekResult getFrame(long timeUs) {
        return this.delegate.getFrame(timeUs);
    }

    @Override
    public long getLength() {
        return this.delegate.getLength();
    }
}
