/*
 * Mutable state for an SMS receiver: a listener, a short port, flags, a handler, and a sender
 * connection built at construction from the same context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReceiverState {
    public ReceiverListener listener;
    public final Context context;
    public SmsConnection sender;
    public short port;
    public boolean active;
    public byte state;
    public Handler handler;

    public ReceiverState(Context context) {
        this.context = context;
        this.sender = new SmsConnection(context, (short)0);
    }
}
