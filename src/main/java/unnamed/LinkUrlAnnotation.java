/*
 * Link annotation made of a URL and its LinkStyles. Two annotations are equal when both fields
 * match through Equality.areEqual. toString shows only the URL.
 */
package unnamed;

public final class LinkUrlAnnotation extends LinkAnnotation {

    public final String url;
    public final LinkStyles destination;

    public LinkUrlAnnotation(String url, LinkStyles styles) {
        this.url = url;
        this.destination = styles;
    }

    @Override
    public LinkStyles getDestination() {
        return destination;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkUrlAnnotation)) {
            return false;
        }

        LinkUrlAnnotation that = (LinkUrlAnnotation) other;

        if (!Equality.areEqual(url, that.url)) {
            return false;
        }
        if (!Equality.areEqual(destination, that.destination)) {
            return false;
        }

        if (!Equality.areEqual(null, null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // url must be non-null, because its hashCode is called directly. A null destination counts
        // as 0.
        int result = url.hashCode();
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return StringJoin.join("LinkAnnotation.Url(url=", url, ")");
    }
}
