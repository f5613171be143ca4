/*
 * A hover-icon node that sets an icon on the view of the current hover-icon service, and does
 * nothing when no service is available.
 */
package unnamed;

public final class PointerHoverIconNode extends HoverIconNodeBase {
   @Override
    public final void setPointerIcon(HoverIcon value) {
        HoverIconService service = (HoverIconService) EntityInserter.currentValueOf(this, LocalRegistry.hoverIconService);
        if(service != null) {
            ViewHoverIconService viewService = (ViewHoverIconService) service;
            // A missing icon falls back to the default one.
            if(value == null) {
                value = HoverIcons.defaultIcon;
            }
            IconSetter.INSTANCE.setIcon(viewService.view, value);
        }
    }

   @Override
    public final Object traverseKey() {
        // Fixed key that identifies nodes of this kind during traversal.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(IconInput icon, NodeConfig config) {
        super(icon, config);
    }
}
