/*
 * Supplies the pending-state text of a future from the tag held by a completer.
 */
package unnamed;

public final class CompleterToStringHelper extends FutureBase {
    public final CompleterHolder completer;

    public CompleterToStringHelper(CompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        CompleterHolder holder = this.completer;
        // A null result from the reference yields the garbage-collected message instead of the
        // tag.
        CompleterTag tag = (CompleterTag) holder.reference.get();

        if (tag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + tag.tag + "]";
        }
    }
}
