/*
 * Provider that creates a new, unstarted HandlerThread on each get. The thread's name is built
 * from the id by Texts.withNumber. Mode 0 uses the async-adapter prefix, and any other mode uses
 * the queueing-thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements Provider {
        public final byte mode;
        public final int id;

        public HandlerThreadFactory(int id, byte mode) {
            this.mode = mode;
            this.id = id;
        }

        @Override
        public Object get() {
            switch (mode) {
                case 0:
                    return new HandlerThread(Texts.withNumber(id, "ExoPlayer:MediaCodecAsyncAdapter:"));
                default:
                    return new HandlerThread(Texts.withNumber(id, "ExoPlayer:MediaCodecQueueingThread:"));
            }
        }
}
