/*
 * Modifier element carrying four padding sides; it rejects negative sides, and create and update
 * copy the sides into a PaddingModifierNode with enabled set.
 */
package unnamed;

final class PaddingModifierElement extends ModifierNodeBase {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PaddingModifierElement(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Each side passes if it is zero or more, or NaN, so NaN is accepted; & rather than &&
        // evaluates all four tests. A left of -1 makes nonNegative false and reaches
        // Preconditions.checkArgument.
        boolean nonNegative = (left >= 0.0f || Float.isNaN(left)) & (top >= 0.0f || Float.isNaN(top)) & (right >= 0.0f || Float.isNaN(right)) & (bottom >= 0.0f || Float.isNaN(bottom));
        if (nonNegative) {
            return;
        }
        Preconditions.checkArgument("Padding must be non-negative");
    }

    @Override
    public final boolean equals(Object obj) {
        PaddingModifierElement paddingModifierElement = obj instanceof PaddingModifierElement ? (PaddingModifierElement) obj : null;
        // Equal only to another PaddingModifierElement whose four sides each match under
        // Dp.compare; any other type or null gives false.
        return paddingModifierElement != null && Dp.compare(this.left, paddingModifierElement.left) && Dp.compare(this.top, paddingModifierElement.top) && Dp.compare(this.right, paddingModifierElement.right) && Dp.compare(this.bottom, paddingModifierElement.bottom);
    }

    @Override
    public final ModifierNode create() {
        PaddingModifierNode paddingModifierNode = new PaddingModifierNode();
        paddingModifierNode.left = this.left;
        paddingModifierNode.top = this.top;
        paddingModifierNode.right = this.right;
        paddingModifierNode.bottom = this.bottom;
        paddingModifierNode.enabled = true;
        return paddingModifierNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PaddingModifierNode paddingModifierNode = (PaddingModifierNode) modifierNode;
        paddingModifierNode.left = this.left;
        paddingModifierNode.top = this.top;
        paddingModifierNode.right = this.right;
        paddingModifierNode.bottom = this.bottom;
        paddingModifierNode.enabled = true;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in order left, top, right, bottom with multiplier 31, then adds the hash
        // of true, matching the enabled flag that create and update always set.
        int hashCode = Float.hashCode(this.left) * 31;
        int withTop = HashCodes.floatHash(this.top, hashCode, 31);
        int withRight = HashCodes.floatHash(this.right, withTop, 31);
        int withBottom = HashCodes.floatHash(this.bottom, withRight, 31);
        return Boolean.hashCode(true) + withBottom;
    }
}
