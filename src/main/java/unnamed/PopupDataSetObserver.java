/*
 * Keeps a ListPopupWindow in step with its adapter's data. A change re-shows the popup only when
 * it is already visible, and an invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.ListPopupWindow;

public final class PopupDataSetObserver extends DataSetObserver {
    public final ListPopupWindow popup;

    public PopupDataSetObserver(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged() {
        if (this.popup.isShowing()) {
            this.popup.show();
        }

    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
