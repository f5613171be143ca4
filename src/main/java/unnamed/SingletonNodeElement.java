/*
 * A single shared element whose equality and hash use identity; it creates a new SingletonNode
 * each time, and its update changes nothing beyond casting the node.
 */
package unnamed;

public final class SingletonNodeElement extends ModifierNodeBase {
    public static final SingletonNodeElement INSTANCE = new SingletonNodeElement();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final ElementNode create() {
        return new SingletonNode();
    }

    @Override
    public final void update(ElementNode target) {
        SingletonNode node = (SingletonNode) target;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
