/*
 * Runs a JDK HttpServer on a free loopback port that records the last request body and answers
 * with a fixed status and body. Its queue method builds a Volley queue whose HurlStack rewrites
 * every URL to that server, remembering the URL the code asked for. Tests call queue to replace an
 * activity's queue, fields to decode what was posted, and awaitToast to pump the main looper until
 * the response toast appears. Use it in try-with-resources so close stops the server.
 */
package com.j.net_set_english;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The test's own form server on 127.0.0.1, and a Volley queue whose stack sends every request
 * there, whatever address the code names.
 */
class FormServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * volatile because the server thread writes these and the test thread reads them; body stays
     * null until a request arrives.
     */
    volatile String body;
    volatile String namedUrl;

    FormServer(int status, String reply) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // HttpServer reads -1 as no body and 0 as a chunked body of unknown length, so an
            // empty reply must send -1.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    RequestQueue queue() {
        // NoCache keeps one test's replies from being reused by the next; the URL rewriter records
        // the requested URL and returns the local one instead.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> {
            namedUrl = url;
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        })));
        // Starting the queue here starts its dispatch threads, so requests added later are sent
        // with no further setup.
        queue.start();
        return queue;
    }

    /** The form fields of the last request. */
    Map<String, String> fields() throws Exception {
        Map<String, String> fields = new HashMap<>();
        // Expects a URL-encoded form body; for example "a=b%20c&d=e" gives a mapped to "b c" and d
        // mapped to "e". Called before any request, body is null and this throws a
        // NullPointerException.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    /** Idles the main looper until a toast shows, as the response reaches the main thread there. */
    static String awaitToast() throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds, after which it returns whatever toast text
        // exists, possibly null.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges still in progress.
        server.stop(0);
    }
}
