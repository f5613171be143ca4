/*
 * A stateless singleton element that creates NoOpNode instances. Equality is identity, the hash is
 * a constant, and update only casts the node, changing nothing.
 */
package unnamed;

final class NoOpStateKey extends ModifierNodeBase {
    public static final NoOpStateKey INSTANCE = new NoOpStateKey();

    public NoOpStateKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final ModifierNode create() {
        return new NoOpNode();
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final void update(ModifierNode node) {
        NoOpNode noOpNode = (NoOpNode) node;
    }
}
