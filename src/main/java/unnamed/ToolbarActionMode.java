/*
 * Runs an action mode inside the action bar's context view: title, subtitle and custom view calls
 * go to that view, and the mode's menu reports item clicks and mode changes back here for the
 * callback. The mode is live only while the action bar's activeMode points to it; finish clears
 * that pointer and the callback, after which invalidate and finish return early and menu events
 * are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuCallback {
    public final ActionBarImpl actionBar;
    public final Context context;
    public ActionModeCallback callback;
    public final MenuBuilder menu;
    /**
     * Held weakly, so getCustomView can return null once the view has been collected.
     */
    public WeakReference<View> customView;

    public ToolbarActionMode(ActionBarImpl actionBar, Context context, ActionModeCallback callback) {
        this.actionBar = actionBar;
        this.context = context;
        this.callback = callback;
        // Icons are forced on and this mode becomes the menu callback, so item selections and mode
        // changes on the menu arrive in onMenuItemSelected and onMenuModeChange.
        MenuBuilder menu = new MenuBuilder(context);
        menu.forceIcons = true;
        this.menu = menu;
        menu.mCallback = this;
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string through the action bar's context, not the context given to this
        // mode.
        setTitle(actionBar.context.getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBar.contextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.mTitleOptionalHint = titleOptional;
        this.actionBar.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ActionModeCallback actionModeCallback = callback;
        // After finish the callback is null, so selections return false without reaching any
        // handler.
        return actionModeCallback != null ? ((ActionCallback)actionModeCallback.actionCallback).onActionItemClicked(this, item) : false;
    }

    @Override
    public void finish() {
        ActionBarImpl actionBarImpl = actionBar;
        if (actionBarImpl.activeMode != this) {
            return;
        }
        // While the bar is hiding, the destroy callback is not run now; the mode and callback are
        // handed to the action bar to finish later.
        if (actionBarImpl.hiding) {
            actionBarImpl.deferredMode = this;
            actionBarImpl.deferredCallback = callback;
        } else {
            callback.onDestroyActionMode(this);
        }
        // Clearing the callback makes onMenuItemSelected and onMenuModeChange ignore further
        // events.
        callback = null;
        actionBarImpl.updateVisibility(false);
        ActionBarContextView actionbarContextView = actionBarImpl.contextView;
        // The context view's mode is killed immediately only when it has no close view.
        if (actionbarContextView.mClose == null) {
            actionbarContextView.killMode();
        }
        actionBarImpl.overlayLayout.setHideOnContentScrollEnabled(actionBarImpl.hideOnContentScroll);
        // Cleared last; from here on finish and invalidate return at their first check.
        actionBarImpl.activeMode = null;
    }

    @Override
    public View getCustomView() {
        Reference reference = this.customView;
        if (reference != null) {
            return (View)reference.get();
        }
        return null;
    }

    @Override
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new ActionModeInflater(this.context);
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBar.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBar.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        if (actionBar.activeMode != this) {
            return;
        }
        MenuBuilder menu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu. The finally block
        // resumes it even if the callback throws.
        menu.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // A null callback means the mode has finished, so nothing is refreshed; otherwise the menu
        // is re-prepared and the overflow menu is shown if a presenter exists.
        if (callback != null) {
            invalidate();
            ActionMenuPresenter actionmenupresenter = actionBar.contextView.mActionMenuPresenter;
            if (actionmenupresenter != null) {
                actionmenupresenter.showOverflowMenu();
            }
        }
    }

    @Override
    public boolean isTitleOptional() {
        return actionBar.contextView.mTitleOptional;
    }

    @Override
    public void setCustomView(View view) {
        actionBar.contextView.setCustomView(view);
        customView = new WeakReference<View>(view);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(actionBar.context.getResources().getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBar.contextView.setSubtitle(subtitle);
    }
}
