/*
 * For case 0, when the view neither has nor contains focus, tests it against the layout bounds of
 * the focus owner's root node, moved into the view's coordinates, and marks the focus state
 * changed when FocusBounds.isVisible returns false. Any other case only requires the view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class FocusScrollCoroutine implements Continuation {
    public final byte caseId;
    public final FocusScopeNode focusScope;

    public FocusScrollCoroutine(FocusScopeNode focusScope, byte caseId) {
        this.caseId = caseId;
        this.focusScope = focusScope;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FocusState focusState = (FocusState) object;
        switch (this.caseId) {
            case 0:
                View view = FocusUtils.requireView(this.focusScope);
                // A view that is focused or holds a focused child returns at once without touching
                // focusState.
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusOwner focusOwner = ((Calendar2) ComposeUtils.getOwner(this.focusScope)).getFocusOwner();
                    View rootView = MessageSender.getRootView(this.focusScope);
                    Integer direction = FocusBounds.boundsOf(focusState.position);
                    int[] rootLocation = new int[2];
                    rootView.getLocationOnScreen(rootLocation);
                    int[] viewLocation = new int[2];
                    view.getLocationOnScreen(viewLocation);
                    DefaultState findLayoutState = ObjectUtils.findLayoutState(((FocusOwnerImpl) focusOwner).rootNode);
                    // With no layout state the bounds stay null and isVisible receives a null
                    // Rect.
                    Bounds bounds = findLayoutState != null ? ObjectUtils.toBounds(findLayoutState) : null;
                    // bounds are translated from the root view's screen position into this view's
                    if (!FocusBounds.isVisible(view, direction, bounds != null ? new Rect((int) bounds.left + rootLocation[0] - viewLocation[0], (int) bounds.top + rootLocation[1] - viewLocation[1], (int) bounds.right + rootLocation[0] - viewLocation[0], (int) bounds.bottom + rootLocation[1] - viewLocation[1]) : null)) {
                        focusState.changed = true;
                    }
                    break;
                } else {
                    return Unit.INSTANCE;
                }
            default:
                FocusUtils.requireView(this.focusScope);
                break;
        }
        return Unit.INSTANCE;
    }
}
