/*
 * Bundles an ImageLoader, an ImageRequest and a ModelEqualityDelegate into one key whose equality
 * and hash are decided by the delegate. Two requests that the delegate treats as matching
 * therefore make equal keys, as long as the loader is the same instance and the delegates are
 * equal.
 */
package unnamed;

public final class RequestInput {
    public final ImageLoader imageLoader;

    public final ImageRequest request;

    public final ModelEqualityDelegate modelEqualityDelegate;

    public RequestInput(ImageLoader imageLoader, ImageRequest request, ModelEqualityDelegate modelEqualityDelegate) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.modelEqualityDelegate = modelEqualityDelegate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RequestInput) {
                RequestInput other = (RequestInput) object;
                // Compares the loader by reference, the delegates by equals, and the requests by
                // the delegate's matches rule. The delegate must be non-null.
                return this.imageLoader == other.imageLoader && ObjectUtils.areEqual(this.modelEqualityDelegate, other.modelEqualityDelegate) && this.modelEqualityDelegate.matches(this.request, other.request);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int loaderHash = this.imageLoader.hashCode();
        // Combines the three hashes with multiplier 31. hashOf must agree with matches, or keys
        // that compare equal would hash differently.
        return (loaderHash * 31 + this.modelEqualityDelegate.hashCode()) * 31 + this.modelEqualityDelegate.hashOf(this.request);
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null part as null instead of throwing.
        String loaderText = String.valueOf(this.imageLoader);
        String requestText = String.valueOf(this.request);
        String delegateText = String.valueOf(this.modelEqualityDelegate);
        StringBuilder builder = new StringBuilder();
        builder.append("Input(imageLoader=");
        builder.append(loaderText);
        builder.append(", request=");
        builder.append(requestText);
        builder.append(", modelEqualityDelegate=");
        builder.append(delegateText);
        builder.append(")");
        return builder.toString();
    }
}
