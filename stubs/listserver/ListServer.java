// Stand-in (stubs/) for the server-list service, which can't be reached from here: a small HTTP
// server on this machine's loopback address that answers every GET with the list file it was
// given, in the CSV format that ProfileParser reads.
package listserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ListServer implements Closeable {
    private final HttpServer server;

    private ListServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the list file on a free port until closed. */
    public static ListServer serve(final Path listFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(listFile);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new ListServer(server);
    }

    /** The address to give the app as its server-list address. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/api/iphone/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
