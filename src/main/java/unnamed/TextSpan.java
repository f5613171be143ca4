/*
 * Holds an anchor with start and end values; no order between start and end is checked.
 */
package unnamed;

public final class TextSpan {
    public final SpanAnchor anchor;
    public final long start;
    public final long end;

    public TextSpan(SpanAnchor anchor, long start, long end) {
        this.anchor = anchor;
        this.start = start;
        this.end = end;
    }
}
