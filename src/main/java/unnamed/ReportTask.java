/*
 * Callback that takes a snapshot of the current text value, the enabled flag and the clock time,
 * and sends them as a ReportEvent through the channel. It returns Unit.INSTANCE.
 */
package unnamed;

public final class ReportTask implements Callback {
    public final SubscriptionConnector channel;
    public final InputSettings settings;
    public final ValueState valueState;
    public final Clock clock;
    public final byte mode;

    public ReportTask(SubscriptionConnector channel, InputSettings settings, ValueState valueState, Clock clock, byte mode) {
        this.channel = channel;
        this.settings = settings;
        this.valueState = valueState;
        this.clock = clock;
        this.mode = mode;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0: {
                final String value = (String) valueState.getValue();
                // A null settings object reports the input as disabled.
                boolean inputState = settings == null
                        ? false
                        : (Boolean) settings.enabledState.getValue();
                // The long clock reading is narrowed to int, so it wraps around; for example,
                // 4294967301 becomes 5.
                final int time = (int) clock.now();
                // The event is sent after all three values have been read, so they all come from
                // the same call.
                SubscriptionConnector.send(channel, new ReportEvent(time, value, inputState));
                return Unit.INSTANCE;
            }
            default: {
                final String value = (String) valueState.getValue();
                boolean inputState = settings == null
                        ? false
                        : (Boolean) settings.enabledState.getValue();
                final int time = (int) clock.now();
                SubscriptionConnector.send(channel, new ReportEvent(time, value, inputState));
                return Unit.INSTANCE;
            }
        }
    }
}
