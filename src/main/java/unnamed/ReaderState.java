/*
 * Pairs a StateReader with an IntListener whose starting value is zero.
 */
package unnamed;

public final class ReaderState {
    public final StateReader reader;
    public final IntListener state;

    public ReaderState(StateReader stateReader) {
        this.reader = stateReader;
        this.state = new IntListener(0);
    }
}
