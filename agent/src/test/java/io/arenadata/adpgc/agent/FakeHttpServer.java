/*
 * Serves preset HTTP answers on a loopback port picked by the OS and records every incoming
 * request. A test registers an answer per method and path with answer(), points the client at
 * url(), then inspects requests or requests(method, path). A single handler records each request
 * first, then looks up the key "METHOD path" in the answer map. An unregistered key gets 404 "not
 * found", and DROP closes the exchange without any reply. Both collections are concurrent because
 * the server's dispatcher thread writes them while test threads read them.
 */
package io.arenadata.adpgc.agent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small local HTTP server standing in for Patroni, Prometheus or the registry: it answers what a
 * test sets for a method and path, and records every request.
 */
class FakeHttpServer {
    /**
     * query is the raw query string, which is null when the URI has none. authorization is the
     * first Authorization header value, or null if none was sent.
     */
    record Request(String method, String path, String query, String body, String authorization) {
    }

    private record Answer(int status, String body) {
    }

    /**
     * Status that closes the connection without an answer, as an unreachable host would.
     */
    static final int DROP = -1;

    /**
     * The list keeps arrival order, and this class only ever appends to it.
     */
    final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    FakeHttpServer() {
        try {
            // Port 0 lets the OS choose a free port, and a backlog of 0 asks for the system
            // default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One context on "/" catches every path, so all routing is done through the answer map
        // key.
        server.createContext("/", this::handle);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    String url() {
        return "http://127.0.0.1:" + port();
    }

    void answer(String method, String path, int status, String body) {
        // A later call with the same method and path replaces the earlier answer, which lets a
        // test switch answers part-way through. The key holds no query string, so queries cannot
        // select different answers.
        answers.put(method + " " + path, new Answer(status, body));
    }

    List<Request> requests(String method, String path) {
        return requests.stream().filter(r -> r.method().equals(method) && r.path().equals(path)).toList();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // The request is recorded before the answer lookup, so dropped and 404 requests are logged
        // too.
        requests.add(new Request(method, path, exchange.getRequestURI().getQuery(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                exchange.getRequestHeaders().getFirst("Authorization")));
        Answer answer = answers.getOrDefault(method + " " + path, new Answer(404, "not found"));
        if (answer.status() == DROP) {
            exchange.close();
            return;
        }
        byte[] body = answer.body().getBytes(StandardCharsets.UTF_8);
        // The content type is chosen from the first character only. For example, "{}" is sent as
        // application/json and "not found" as text/html.
        boolean json = answer.body().startsWith("{") || answer.body().startsWith("[");
        exchange.getResponseHeaders().set("Content-Type", json ? "application/json" : "text/html");
        // The length is the UTF-8 byte count, not the character count.
        exchange.sendResponseHeaders(answer.status(), body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
