package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * matchesSocket reports applicability; createAdapter may still throw NoSuchMethodException.
 */
public interface SocketPlatformAdapter {

    /**
     * Creates a network adapter for a socket.
     * @throws NoSuchMethodException if the adapter could not be manufactured
     */
    l15 createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;

    /**
     * Returns true if the adapter can be used with {@code sslSocket}.
     */
    boolean matchesSocket(SSLSocket sslSocket);
}
