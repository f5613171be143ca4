/*
 * Describes an alpha and a value for a modifier node: create copies both into a new
 * ValueModifierNode and update overwrites them on an existing one, so a reused node ends up
 * matching this element.
 */
package unnamed;

final class ValueElement extends ModifierNodeBase {
    public final float alpha;
    public final Object value;

    public ValueElement(Object value, float alpha) {
        this.alpha = alpha;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {

        if (object instanceof ValueElement) {
            ValueElement element = (ValueElement) object;
            return element.alpha == this.alpha && Equality.areEqual(element.value, this.value);
        }

        return false;
    }

    @Override
    public final ElementNode create() {
        ValueModifierNode node = new ValueModifierNode();
        node.alpha = alpha;
        node.value = value;
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        // Throws ClassCastException if the node is not a ValueModifierNode.
        ValueModifierNode valueNode = (ValueModifierNode) node;
        valueNode.alpha = alpha;
        valueNode.value = value;
    }

    @Override
    public final int hashCode() {
        // Combines Float.hashCode(alpha) times 31 with the value's hash, using 0 for a null value.
        int code = Float.hashCode(alpha) * 31;
        Object value = this.value;
        return code + (value != null ? value.hashCode() : 0);
    }
}
