/*
 * Every request, whatever its method or path, is recorded and gets the same status with an empty
 * body, so the app's calls cannot be told apart by the answer.
 */
package stubs.gateway;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stands in for a gateway server, the HTTP host that received SMS are forwarded to: it listens on
 * localhost, prints each request it gets (method, path, content type, body), keeps it in
 * {@link #requests} and answers with the given status code. Run it with
 * {@code java -cp target/test-classes stubs.gateway.HttpReceiver [port]} (default 8080); tests
 * start it in-process on port 0.
 */
public final class HttpReceiver implements AutoCloseable {
    public static final class Request {
        public final String method;
        public final String path;
        public final String contentType;
        public final String body;

        Request(String method, String path, String contentType, String body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public HttpReceiver(int port, int status) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Request request = new Request(exchange.getRequestMethod(),
                    exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            System.out.println(request.method + " " + request.path + " (" + request.contentType + ") "
                    + request.body);
            requests.add(request);
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    /** The URL to give the app as a gateway server. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        HttpReceiver receiver = new HttpReceiver(args.length > 0 ? Integer.parseInt(args[0]) : 8080, 200);
        System.out.println("Gateway server stand-in listening at " + receiver.url());
    }
}
