package com.quanenia.renmai.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend: the HTTP API that net.http.RetrofitService declares (form POSTs
 * under a base URL, answers in the BaseResponse shape {"code":0,"msg":"...","data":{...}}, code 0 =
 * success). Built on the JDK HttpServer and Gson; all state (accounts, SMS codes, tokens, posts,
 * movements, follows, rates, blacklist, notices, uploads, balances, red bags, customer-service messages ...)
 * lives in memory in {@link Db} and is lost when the server stops. SMS codes are generated and
 * printed to the log (standard output), never sent. Uploaded files are kept and served back under
 * {@code <base>/files/<name>}; the app's web pages are served under {@code <base>/h5/} (H5Pages).
 * Payments through Alipay/WeChat are answered with an unpaid order; only balance payments move money.
 * <p>
 * Identity travels in the "token" header: getToken issues a token (bound to the user once the
 * session logs in); paths under user/ need a logged-in token.
 * <p>
 * Start alone: {@code java ... com.quanenia.renmai.stub.server.StandInServer [port]} (default port
 * 8866, the app's server_base_url setting points at http://127.0.0.1:8866/). In-process:
 * {@code new StandInServer().start(port)} ... {@code stop()}.
 */
public class StandInServer {

    /** Answer codes besides 0 (success). */
    public static final int FAIL = 1;
    public static final int TOKEN_INVALID = 401;
    public static final int NOT_LOGIN = 10001;
    public static final int NOT_ALLOW_CHAT = 10002;
    public static final int TO_COMPLETE_WX_INFO = 10007;
    public static final int BALANCE_NOT_ENOUGH = 10100;

    public static final int DEFAULT_PORT = 8866;

    /** A route answers with its data (JsonElement, String or null); msg may be set on the request. */
    interface Route {
        Object handle(Req q);
    }

    /** A refused request: code and message go back to the app. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    final Db db = new Db();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private int port;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    public StandInServer() {
        AccountApi.register(this);
        ContentApi.register(this);
        SocialApi.register(this);
        MessageApi.register(this);
        MoneyApi.register(this);
        MovementApi.register(this);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer().start(port);
        log("listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); returns this. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        this.port = http.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /**
     * Waits, at most maxMillis, until no request is being answered and none came for quietMillis, so that
     * a client's calls in flight end here before stop() (and reach no server started after it).
     */
    public void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        long until = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < until
                && (answering.get() > 0 || System.currentTimeMillis() - lastAnswered < quietMillis)) {
            Thread.sleep(20);
        }
    }

    public int getPort() {
        return port;
    }

    /** The base URL the server's own links (uploads) start with. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The last SMS code generated for a mobile number (the log shows the same), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (db) {
            return db.smsCodes.get(mobile);
        }
    }

    /** Copies of the reports and feedback the user sent (targetId, type, content, pictures ...), newest last. */
    public java.util.List<JsonObject> reportsOf(long userId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (db) {
            for (JsonObject r : db.reports) {
                if (Db.lng(r, "userId") == userId) {
                    out.add(r.deepCopy());
                }
            }
        }
        return out;
    }

    /**
     * Marks the user's open Alipay/WeChat orders paid and applies them (balance, membership ...).
     * No app request can do this: it is for tests alone (through PaymentNotice among them), standing in
     * for the payment provider's notice.
     */
    void markOrdersPaid(long userId) {
        synchronized (db) {
            for (JsonObject order : db.orders) {
                if (Db.lng(order, "userId") == userId) {
                    MoneyApi.settle(db, order);
                }
            }
        }
    }

    /**
     * Publishes a new app version: its installer is served under files/app-NAME.apk and checkUpdate offers it
     * to apps of an older version. Stands in for the maker's release console (no app request does this).
     */
    public void release(String versionName, byte[] apk, boolean brandUpgrade) {
        synchronized (db) {
            String name = "app-" + versionName + ".apk";
            db.files.put(name, new Db.Upload(name, "application/vnd.android.package-archive", apk));
            db.latestVersionName = versionName;
            db.latestIsBrandUpgrade = brandUpgrade;
        }
    }

    /**
     * Makes childId a child account of the staff account mainId (both become customer-service accounts):
     * it is listed by user/accountManager and the group's sessions may switch to it. Stands in for the
     * backend's staff console (no app request does this).
     */
    public void bindChildAccount(long mainId, long childId) {
        synchronized (db) {
            db.mainAccounts.put(childId, mainId);
            db.user(mainId).addProperty("isBindToCustomerService", 1);
            db.user(childId).addProperty("isBindToCustomerService", 1);
        }
    }

    /**
     * Gives a user a role (UserRoleEnum code: 3 = shadow lover, listed by getShadowLoverList). Stands in for the
     * backend's staff console (no app request changes a role).
     */
    public void setRole(long userId, int role) {
        synchronized (db) {
            db.user(userId).addProperty("currentRole", role);
        }
    }

    /**
     * Bans a user for a reason with a penalty (e.g. "诈骗", "永久封号"): the ban shows on the exposure board the
     * system config carries. Stands in for the backend's staff console (no app request does this).
     */
    public void ban(long userId, String reason, String penalty) {
        synchronized (db) {
            db.bans.add(Db.o("userId", userId, "reason", reason, "penalty", penalty, "createTime", Db.now()));
        }
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    private void exchange(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req(this, path, ex.getRequestHeaders().getFirst("token"));
            ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.get(0)));
            parseBody(ex, q);
            JsonObject out = new JsonObject();
            synchronized (db) {
                try {
                    q.resolveSession();
                    Object data = route.handle(q);
                    out.addProperty("code", 0);
                    out.addProperty("msg", q.msg);
                    if (data instanceof JsonElement) {
                        out.add("data", (JsonElement) data);
                    } else if (data != null) {
                        out.addProperty("data", data.toString());
                    }
                } catch (ApiError e) {
                    out.addProperty("code", e.code);
                    out.addProperty("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (db) {
            Db.Upload file = path.startsWith("files/") ? db.files.get(path.substring(6)) : null;
            bytes = file == null ? null : file.bytes;
            type = file == null ? null : file.contentType;
        }
        if (bytes == null && path.startsWith("h5/")) {
            bytes = H5Pages.get(path);
            type = "text/html; charset=utf-8";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseBody(HttpExchange ex, Req q) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), q);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    /** Splits a multipart body: parts with a file name become uploads, the others form fields. */
    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // past CRLF
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                q.uploads.add(new Db.Upload(fileName, ct, content));
            } else if (name != null) {
                q.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
