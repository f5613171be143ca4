/*
 * A modifier element holding one NodeValue. createState makes a ValueNode carrying it, and
 * updateState writes a newer value into an existing ValueNode and then passes that node to
 * Invalidator.invalidate.
 */
package unnamed;

public final class SingleFieldNode extends ModifierNodeBase {
    public final NodeValue value;

    public SingleFieldNode(NodeValue value) {
        this.value = value;
    }

    @Override
    public final ModifierNode createState() {
        ValueNode node = new ValueNode();
        node.value = value;
        return node;
    }

    @Override
    public final void updateState(ModifierNode state) {
        ValueNode node = (ValueNode) state;
        node.value = value;
        Invalidator.invalidate(node);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SingleFieldNode) {
                NodeValue value = ((SingleFieldNode) other).value;
                // Compares value by reference identity. This stays consistent with hashCode,
                // because one reference always gives one hash.
                if (this.value == value) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
