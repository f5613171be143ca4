/*
 * Describes a text field's semantics configuration as a modifier element and keeps a TextFieldNode
 * in step with it. createNode copies all nine fields into a fresh node and points the input
 * manager's callback at that node. updateNode copies the current fields onto an existing node,
 * invalidates it when enabled, imeOptions or isPassword changed or when the text fails
 * Validation.isValid, and rebinds the callback only when the manager instance changed. equals and
 * hashCode both cover the same nine fields.
 */
package unnamed;

public final class TextFieldSemanticsModifier extends ModifierNodeBase {
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final ImeOptions imeOptions;
    public final boolean isPassword;
    public final TextInputManager manager;
    public final OffsetMapping offsetMapping;
    public final TextFieldState state;
    public final TextValue value;
    public final TransformedText transformedText;

    public TextFieldSemanticsModifier(TransformedText transformedText, TextValue textValue, TextFieldState textFieldState, boolean enabled, boolean isPassword, OffsetMapping offsetMapping, TextInputManager textInputManager, ImeOptions imeOptions, FocusRequester focusRequester) {
        this.transformedText = transformedText;
        this.value = textValue;
        this.state = textFieldState;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = textInputManager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldSemanticsModifier)) {
            return false;
        }
        TextFieldSemanticsModifier textFieldSemanticsModifier = (TextFieldSemanticsModifier) obj;
        // state and manager are compared by identity, the other fields by equals, with imeOptions
        // and focusRequester going through EqualityUtils.areEqual; two elements built from equal
        // values but different manager instances are therefore unequal.
        if (!this.transformedText.equals(textFieldSemanticsModifier.transformedText) || !this.value.equals(textFieldSemanticsModifier.value) || this.state != textFieldSemanticsModifier.state || this.enabled != textFieldSemanticsModifier.enabled || this.isPassword != textFieldSemanticsModifier.isPassword || !this.offsetMapping.equals(textFieldSemanticsModifier.offsetMapping) || this.manager != textFieldSemanticsModifier.manager || !EqualityUtils.areEqual(this.imeOptions, textFieldSemanticsModifier.imeOptions) || !EqualityUtils.areEqual(this.focusRequester, textFieldSemanticsModifier.focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        TextFieldNode textFieldNode = new TextFieldNode();
        textFieldNode.transformedText = this.transformedText;
        textFieldNode.value = this.value;
        textFieldNode.state = this.state;
        textFieldNode.enabled = this.enabled;
        textFieldNode.isPassword = this.isPassword;
        textFieldNode.offsetMapping = this.offsetMapping;
        textFieldNode.manager = this.manager;
        textFieldNode.imeOptions = this.imeOptions;
        textFieldNode.focusRequester = this.focusRequester;
        // Registering the callback here ties the manager to the node just built, using tag 4; a
        // later updateNode with another manager registers a new callback with tag 0 instead.
        this.manager.callback = new ValueCallback(textFieldNode, (byte) 4);
        return textFieldNode;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        TextFieldNode textFieldNode = (TextFieldNode) modifierNode;
        // The old enabled, password and ime values and the old manager are read before the fields
        // are overwritten, since the checks below compare them with the new ones.
        boolean wasEnabled = textFieldNode.enabled;
        boolean wasPassword = textFieldNode.isPassword;
        ImeOptions imeOptions2 = textFieldNode.imeOptions;
        TextInputManager textInputManager = textFieldNode.manager;
        textFieldNode.transformedText = this.transformedText;
        TextValue textValue = this.value;
        textFieldNode.value = textValue;
        textFieldNode.state = this.state;
        boolean enabled = this.enabled;
        textFieldNode.enabled = enabled;
        textFieldNode.isPassword = this.isPassword;
        textFieldNode.offsetMapping = this.offsetMapping;
        TextInputManager textInputManager2 = this.manager;
        textFieldNode.manager = textInputManager2;
        textFieldNode.imeOptions = this.imeOptions;
        textFieldNode.focusRequester = this.focusRequester;
        // Invalidation happens when enabled, imeOptions or isPassword differ from the node's old
        // values, or when Validation.isValid rejects the new text; for example switching
        // isPassword from false to true with valid text invalidates the node.
        if (enabled != wasEnabled || enabled != wasEnabled || !EqualityUtils.areEqual(this.imeOptions, imeOptions2) || this.isPassword != wasPassword || !Validation.isValid(textValue.text)) {
            Invalidator.invalidate(textFieldNode);
        }
        // Compared by reference: the same manager keeps its existing callback, while a different
        // one gets a callback bound to this node; the old manager is not touched here.
        if (textInputManager2 != textInputManager) {
            textInputManager2.callback = new ValueCallback(textFieldNode, (byte) 0);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with the usual multiply-by-31 scheme, passing a constant false
        // through Hashing.combine between state and enabled; that constant matches the
        // readOnly=false printed by toString.
        return this.focusRequester.hashCode() + ((this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + Hashing.combine(Hashing.combine(Hashing.combine((this.state.hashCode() + ((this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31)) * 31, 31, false), 31, this.enabled), 31, this.isPassword)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ')';
    }
}
