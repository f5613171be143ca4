/*
 * A stateless modifier element that creates an EmptyModifierNode, compares equal only to itself
 * and has a fixed hash code.
 */
package unnamed;

final class EmptyModifierElement extends ModifierNodeBase {
    public static final EmptyModifierElement INSTANCE = new EmptyModifierElement();

    public EmptyModifierElement() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final ModifierNode create() {
        return new EmptyModifierNode();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        EmptyModifierNode node = (EmptyModifierNode) modifierNode;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }
}
