package unnamed;

import android.view.InputDevice;
import android.view.InputEvent;

public abstract class InputEvents {
    public static final if3 defaultFilter;

    static {
        defaultFilter = EventFilters.DEFAULT;
    }

    // True when every change is of type 2, or when the event comes from a mouse or a touchpad.
    public static final boolean isPointerOnly(PointerBatch stream) {
        // Only the first change not of type 2 decides; the loop breaks after one source check. No
        // changes gives true.
        for (Object event : stream.changes) {
            if (((Row) event).type != 2) {
                // A null event counts as coming from neither a mouse nor a touchpad.
                InputEvent e = stream.motionEvent();
                if (e == null || !e.isFromSource(InputDevice.SOURCE_MOUSE)) {
                    e = stream.motionEvent();
                    if (e == null || !e.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }
}
