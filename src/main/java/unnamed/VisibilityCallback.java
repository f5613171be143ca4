/*
 * Callback with one method for a show event and one for a hide event.
 */
package unnamed;

public interface VisibilityCallback {

    void onShow();

    void onHide();
}
