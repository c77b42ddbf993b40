// Stand-in for the app's server (not in this tree, and it would outgrow the app): an okhttp
// MockWebServer on 127.0.0.1 whose answers are computed from each request and seed.json.
package com.gallelia.longyue.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Each POST path of seed.json is one of:
 * <ul>
 * <li>a lookup ("records"): the first record whose fields match the request's fields;</li>
 * <li>a list ("records" and "list"): the matching records, paged by pageNo/pageSize (10 when
 * absent);</li>
 * <li>a change (no "records"): code 1 with the entry's message and "data".</li>
 * </ul>
 * A record matches when none of its fields differs from a non-empty request field and one of
 * them equals one, or when the request or the record has no fields to compare. "records" may
 * name another path to share its records; a record's "reply", if present, is answered instead of
 * the record. In a reply, ${field} is the request's field, ${seq} a new number and ${server}
 * this server's address. No match, or an empty page, answers code 3. A GET of file-server/...
 * answers the file's bytes.
 */
public class StubServer extends Dispatcher {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)}");
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final MockWebServer server = new MockWebServer();
    private final JsonObject seed;
    private final AtomicInteger seq = new AtomicInteger(1000);

    /** Starts on 127.0.0.1 and points the app at it through the system property longyue.server. */
    public StubServer() throws IOException {
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/").toString();
        try (Scanner scanner = new Scanner(StubServer.class.getResourceAsStream("seed.json"), "UTF-8")) {
            seed = new JsonParser().parse(scanner.useDelimiter("\\A").next().replace("${server}", url)).getAsJsonObject();
        }
        System.setProperty("longyue.server", url);
    }

    public void close() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if (request.getMethod().equals("GET")) {
            return path.startsWith("file-server/") ? new MockResponse().setBody("file " + path)
                    : new MockResponse().setResponseCode(404);
        }
        JsonElement found = seed.get(path);
        if (found == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject entry = found.getAsJsonObject();
        Map<String, String> fields = fields(request);
        String message = entry.has("message") ? entry.get("message").getAsString() : "成功";
        if (!entry.has("records")) {
            return reply(1, message, fill(entry.get("data"), fields));
        }
        JsonElement records = entry.get("records");
        if (records.isJsonPrimitive()) {
            records = seed.getAsJsonObject(records.getAsString()).get("records");
        }
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement record : records.getAsJsonArray()) {
            if (matches(record, fields)) {
                hits.add(record.isJsonObject() && record.getAsJsonObject().has("reply") ? record.getAsJsonObject().get("reply") : record);
            }
        }
        if (entry.has("list")) {
            int size = number(fields.get("pageSize"), 10);
            int from = (number(fields.get("pageNo"), 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i >= 0 && i < Math.min(hits.size(), from + size); i++) {
                page.add(fill(hits.get(i), fields));
            }
            return page.size() == 0 ? reply(3, "暂无数据", JsonNull.INSTANCE) : reply(1, message, page);
        }
        if (hits.isEmpty()) {
            return reply(3, entry.has("miss") ? entry.get("miss").getAsString() : "暂无数据", JsonNull.INSTANCE);
        }
        return reply(1, message, fill(hits.get(0), fields));
    }

    private static boolean matches(JsonElement record, Map<String, String> fields) {
        if (!record.isJsonObject() || fields.isEmpty()) {
            return true;
        }
        boolean agrees = false;
        boolean compared = false;
        for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
            if (field.getKey().equals("reply")) {
                continue;
            }
            compared = true;
            String wanted = fields.get(field.getKey());
            if (wanted == null || wanted.isEmpty() || field.getKey().startsWith("page") || !field.getValue().isJsonPrimitive()) {
                continue;
            }
            if (!field.getValue().getAsString().equals(wanted)) {
                return false;
            }
            agrees = true;
        }
        return agrees || !compared;
    }

    /** The request's fields: form fields, the top-level values of a JSON body, or an upload's file name. */
    public static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String type = String.valueOf(request.getHeader("Content-Type"));
        String body = request.getBody().clone().readString(StandardCharsets.UTF_8);
        if (type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> field : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    fields.put(field.getKey(), field.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            Matcher matcher = FILE_NAME.matcher(body);
            if (matcher.find()) {
                fields.put("fileName", matcher.group(1));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return fields;
    }

    private JsonElement fill(JsonElement reply, Map<String, String> fields) {
        if (reply == null) {
            return JsonNull.INSTANCE;
        }
        Matcher matcher = PLACEHOLDER.matcher(reply.toString());
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = name.equals("seq") ? String.valueOf(seq.incrementAndGet()) : fields.getOrDefault(name, "");
            String quoted = new JsonPrimitive(value).toString();
            matcher.appendReplacement(text, Matcher.quoteReplacement(quoted.substring(1, quoted.length() - 1)));
        }
        matcher.appendTail(text);
        return new JsonParser().parse(text.toString());
    }

    private static MockResponse reply(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static int number(String text, int fallback) {
        return text == null || text.isEmpty() ? fallback : Integer.parseInt(text);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
