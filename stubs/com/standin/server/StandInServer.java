package com.standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's servers (YC SDK, channel SDK account and pay, GAM collect, voice,
 * downloads): one plain HTTP server on 127.0.0.1 that the domain settings in sdk.xml point at.
 * Each area registers its routes by path suffix; every request is kept in {@link #received}.
 */
public class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;

    /** One request as the server saw it: path, query and form parameters merged, raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }
    }

    /** Answers one request; the returned bytes are the response body (status 200). */
    public interface Route {
        byte[] handle(Request request) throws Exception;
    }

    public static final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static HttpServer server;

    /** Adds a route for every path that ends with the suffix. */
    public static void route(String pathSuffix, Route route) {
        synchronized (routes) {
            routes.put(pathSuffix, route);
        }
    }

    /** Starts the server once; a port already taken by another copy of it counts as started. */
    public static synchronized void start() throws IOException {
        GamRoutes.register();
        ChannelRoutes.register();
        VoiceRoutes.register();
        YcRoutes.register();
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", StandInServer::serve);
        server.start();
    }

    public static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Request request = new Request(exchange.getRequestMethod(), path, params, body);
        received.add(request);
        Route route = null;
        synchronized (routes) {
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                if (path.endsWith(entry.getKey())) {
                    route = entry.getValue();
                }
            }
        }
        int status = 200;
        byte[] answer;
        try {
            if (route == null) {
                status = 404;
                answer = text("no route for " + path);
            } else {
                answer = route.handle(request);
            }
        } catch (Exception e) {
            status = 500;
            answer = text(String.valueOf(e));
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
