/*
 * Named task whose a performs one action on a connection for a stream id and always returns -1.
 * Mode 0 calls F.q with the id, the flags and true. Mode 1 removes the id from the connection's H.
 * Other modes call F.j0 with the id and flags. In modes 0 and 2 an IOException goes to
 * connection.b(2, 2, e) instead of leaving the task.
 */
package unnamed;

import java.io.IOException;

public final class StreamTask extends za5 {
    public final q42 connection;
    public final byte mode;
    public final int streamId;

    public StreamTask(String name, q42 connection, int streamId, int flags, byte mode) {
        super(name, true);
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
        this.flags = flags;
    }

    public final int flags;

    @Override
    public final long a() {
        switch (this.mode) {
            case 0: {
                q42 connection = this.connection;
                int streamId = this.streamId;
                int flags = this.flags;
                try {
                    // Keeps the IOException catch valid for calls that throw it undeclared.
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.F.q(streamId, flags, true);
                } catch (IOException e) {
                    connection.b(2, 2, e);
                }

                return -1;
            }

            case 1: {
                c11 pushObserver = this.connection.t;
                int flags = this.flags;
                pushObserver.getClass();
                // A zero flags value throws NullPointerException, which is not an IOException, so
                // nothing catches it here.
                if (flags == 0)
                    throw null;

                // Removal locks the connection itself, so it cannot interleave with other code
                // that synchronizes on the same connection.
                synchronized (this.connection) {
                    this.connection.H.remove(this.streamId);
                }

                return -1;
            }

            default: {
                q42 connection = this.connection;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    int streamId = this.streamId;
                    int flags = this.flags;
                    // The zero check comes before the write, so nothing is sent, and the
                    // NullPointerException escapes the IOException handler.
                    if (flags == 0) {
                        throw null;
                    }
                    connection.F.j0(streamId, flags);
                } catch (IOException e) {
                    connection.b(2, 2, e);
                }
                return -1;
            }
        }
    }
}
