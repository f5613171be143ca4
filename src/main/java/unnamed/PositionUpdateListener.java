package unnamed;

import android.os.Handler;

/**
    Marks the owner and posts the position on its handler when the event belongs to the current task
 */
public final  class PositionUpdateListener
    implements
    ft2 {
        public final  long positionMs;

        public PositionUpdateListener(long positionMs) {
            this.positionMs = positionMs;
        }

    @Override
    public void b(Object obj) {
        oz0 t = (oz0) obj;
        var handle = t.a;
        // The event is ignored unless t is still the handle's current entry in j.
        if (t != handle.j) return;

        vw0 container = handle.n;
        if (container == null) return;

        r03 owner = (r03) container.k;
        // The flag is set before the post, so it stays set even when no handler exists.
        owner.e1 = true;

        su holder = owner.S0;
        Handler handler = holder.a;
        // Without a handler the position is dropped.
        if (handler != null) {
            handler.post(new qu(holder, positionMs));
        }
    }
}
