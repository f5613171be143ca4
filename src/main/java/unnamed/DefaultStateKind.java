package unnamed;

// Stateless singleton element; every node it creates is a fresh DefaultStateNode.
public final class DefaultStateKind extends c83 {
    public static final DefaultStateKind INSTANCE = new DefaultStateKind();

    @Override
    public final boolean equals(Object o) {
        // Identity comparison: only the exact same object is equal.
        return o == this;
    }

    @Override
    public final w73 f() {
        return new DefaultStateNode(0, null, 15);
    }

    @Override
    public final void h(w73 w) {
        // Nothing to update; the node only has to be of the expected type.
        DefaultStateNode node = (DefaultStateNode) w;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with identity equality, because equal objects are always the same
        // instance.
        return 1739042953;
    }
}
