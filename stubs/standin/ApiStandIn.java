// Stand-in for the app's web API (a server that can't be had here): see the class comment below.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A plain stand-in for the app's web API (the /designer_api/ server, which can't be had here): one
 * loopback server on a free port (okhttp's MockWebServer with a dispatcher). It answers each
 * request with the reply it was given for that method and path (and query, where the reply names
 * one) in the envelope ResponseUtil reads ({"status_code", "message", "data"}), serves a file's
 * bytes for downloads, answers HTTP 404 with status_code 404 for anything else, and records every
 * request so a test can read what the app sent. Point the app at it with
 * System.setProperty("zhulogic.api", standIn.url()), read by OkHttpUtil.
 */
public class ApiStandIn {

    /** One request as the stand-in got it. query is decoded, null when there is none. */
    public static class Request {
        public final String method, path, query, body;
        public final Headers headers;

        Request(String method, String path, String query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** MockWebServer logs every request at INFO; the recorded list holds them instead. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer server = new MockWebServer();
    /** "METHOD path" or "METHOD path?query" to the reply. */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1, on a free port. */
    public ApiStandIn start() throws IOException {
        LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                HttpUrl u = r.getRequestUrl();
                requests.add(new Request(r.getMethod(), u.encodedPath(), u.query(), r.getHeaders(), r.getBody().clone().readUtf8()));
                MockResponse reply = u.query() == null ? null : replies.get(r.getMethod() + " " + u.encodedPath() + "?" + u.query());
                if (reply == null) {
                    reply = replies.get(r.getMethod() + " " + u.encodedPath());
                }
                return reply != null ? reply : new MockResponse().setResponseCode(404)
                        .setBody("{\"status_code\":404,\"message\":\"no reply here\",\"data\":null}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** Scheme, host and port, e.g. http://127.0.0.1:40123: the value for "zhulogic.api". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** A success reply (status_code 200) carrying dataJson (any JSON text, or null) as data. */
    public ApiStandIn reply(String method, String pathWithQuery, String dataJson) {
        return reply(method, pathWithQuery, 200, "success", dataJson);
    }

    /** A reply with the given status_code and message, and dataJson as data. */
    public ApiStandIn reply(String method, String pathWithQuery, int statusCode, String message, String dataJson) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status_code", statusCode);
        envelope.addProperty("message", message);
        envelope.add("data", dataJson == null ? JsonNull.INSTANCE : JsonParser.parseString(dataJson));
        replies.put(key(method, pathWithQuery), new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope.toString()));
        return this;
    }

    /** Serves the bytes of file for a GET of pathWithQuery (downloads). */
    public ApiStandIn replyFile(String pathWithQuery, File file) throws IOException {
        replies.put(key("GET", pathWithQuery), new MockResponse()
                .setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(Files.readAllBytes(file.toPath()))));
        return this;
    }

    /**
     * Loads every *.json file of dir: each holds an array of replies (or one), as
     * {"method": "GET" (the default), "path": "/designer_api/...", "data": ...} with optional
     * "status_code" and "message", or {"path": ..., "file": "name"} to serve a file of dir.
     */
    public ApiStandIn loadReplies(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JsonArray list = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (json.isJsonObject()) {
                list.add(json);
            }
            for (JsonElement element : list) {
                JsonObject o = element.getAsJsonObject();
                String method = o.has("method") ? o.get("method").getAsString() : "GET";
                String path = o.get("path").getAsString();
                if (o.has("file")) {
                    replyFile(path, new File(dir, o.get("file").getAsString()));
                } else {
                    reply(method, path, o.has("status_code") ? o.get("status_code").getAsInt() : 200,
                            o.has("message") ? o.get("message").getAsString() : "success",
                            o.has("data") ? o.get("data").toString() : null);
                }
            }
        }
        return this;
    }

    /** Every request received so far, in order. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The key a reply is kept under: the path as OkHttp encodes it and the query decoded. */
    private static String key(String method, String pathWithQuery) {
        HttpUrl u = HttpUrl.get("http://127.0.0.1" + pathWithQuery);
        return method + " " + u.encodedPath() + (u.query() == null ? "" : "?" + u.query());
    }
}
