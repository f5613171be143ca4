/*
 * Pretty-printing JSON composer that tracks nesting depth. The depth rises when counting starts
 * from one and falls on stop, and reset writes a newline plus indentation unless it directly
 * follows the switch to counting from one.
 */
package unnamed;

/**
 * Writes JSON with a line break and four spaces of indentation per nesting level.
 */
public final class IndentingJsonWriter extends JsonComposer {
    public int indentDepth;

    public IndentingJsonWriter(TextSink sinkWriter) {
        super(sinkWriter);
    }

    @Override
    public final void onStart() {
        writeChar(' ');
    }

    @Override
    public final void onStop() {
        indentDepth--;
    }

    @Override
    public final void setCounterFromOne() {
        counterFromOne = true;
        indentDepth++;
    }

    @Override
    public final void setCounterFromZero() {
        counterFromOne = false;
        final TextSink buffer = (TextSink) this.buffer;
        buffer.write("\n");
        // At depth 2 this writes a newline then eight spaces.
        for (int i = 0; i < indentDepth; ++i) {
            buffer.write("    ");
        }
    }

    @Override
    public final void reset() {
        if (counterFromOne) {
            counterFromOne = false;
            return;
        }
        setCounterFromZero();
    }
}
