// Stand-in for the delivery service's backend (not the real service): an HTTP server for the "where" bootstrap,
// legacy/object and legacy/list (procedure in the __pr header), the address search, identity verification,
// withdraw, card PG and PG page paths, plus the TCP sync socket (LOGIN_REQ/LOGIN_RES, ALIVE, JOBLOG pushes).
//
// Use from a test:
//   StubServer s = StubServer.start(0);      // HTTP and socket on free ports, bound to 127.0.0.1 only
//   System.setProperty("melneren.server", s.baseUrl());   // "http://127.0.0.1:PORT/"
//   ... s.assignDriver(orderId, driverId); s.setOrderState(orderId, 5); s.sendMessage(false, 0, "head", "body");
//   s.postNotice("head", "body"); s.systemMessage(801, "head", "body", 0); s.setPgApprove(true);
//   s.completeIdentity(null, 5); s.admin("shop", Map.of("req_order_time_flag", "7"));
//   s.shutdown(20, "head", "body");       // a SHUTDOWN packet to the shop's sockets; s.packet(20, cmd, body): any other packet
//   s.stop();
// The same admin actions answer POST /admin/<action> with form parameters (shop_id optional, default the first shop):
//   assign (order_id, driver_id) · state (order_id, state_cd[, extra_var_data]) · message (from=company|driver[, driver_id], head, body)
//   notice (head, body[, img_url]) · system (job_type 801|901, head, body[, option_flag][, local=1]) · pg (approve=1|0)
//   identity ([receipt_id][, state_cd, default 5 = complete]) · shop / company (any field=value; pushes 451 / 201) · sms_code
//   order (the order fields the app saves[, days_ago]) · misu (charge_amount, charge_memo) · table (name: a store table, e.g. messages)
//   cost (tariff fields: base_cost, base_meter, step_meter, step_cost, road_ratio) · card (order_id, amount, card_name, card_num, approval_num)
//   new_shop (fields; answers the login id) · app (application info fields) · file (name, body: served at download/<name>)
// Standalone: java -cp <gson.jar>:<classes> stubserver.StubServer [port, default 8080] [data.json path]
// Seed data: stubs/server/data.json (or the system property stubserver.data).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final short SOH = (short) 0xF31D, KEY = (short) 0xB253;
    static final short LOGIN_REQ = 1001, LOGIN_RES = 1002, JOBLOG = 1101, ALIVE = 7001, SHUTDOWN = 9001;

    private final Backend backend;
    private final HttpServer http;
    private final ServerSocket sync;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private long jobId;

    private static final class Conn {
        final Socket socket; volatile int shopKey;
        Conn(Socket socket) { this.socket = socket; }
    }

    private StubServer(int port, Path data) throws IOException {
        backend = new Backend(JsonParser.parseString(Files.readString(data)).getAsJsonObject(), this::pushJobLog);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        sync = new ServerSocket(0, 50, lo);
        backend.baseUrl = baseUrl();
        backend.syncPort = sync.getLocalPort();
        http.start();
        pool.execute(this::acceptLoop);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Path.of(System.getProperty("stubserver.data", "stubs/server/data.json")));
    }

    public static StubServer start(int port, Path data) throws IOException { return new StubServer(port, data); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public int syncPort() { return sync.getLocalPort(); }

    public void stop() {
        http.stop(0);
        try { sync.close(); } catch (IOException ignored) { }
        for (Conn c : conns) try { c.socket.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    // ---- admin actions (the same as POST /admin/<action>) ------------------------------------------------------
    public JsonObject admin(String action, Map<String, String> params) { return backend.admin(action, new Backend.P(new HashMap<>(params))); }
    public JsonObject assignDriver(long orderId, int driverId) { return admin("assign", Map.of("order_id", "" + orderId, "driver_id", "" + driverId)); }
    public JsonObject setOrderState(long orderId, int stateCd) { return admin("state", Map.of("order_id", "" + orderId, "state_cd", "" + stateCd)); }
    public JsonObject sendMessage(boolean fromDriver, int driverId, String head, String body) {
        return admin("message", Map.of("from", fromDriver ? "driver" : "company", "driver_id", "" + driverId, "head", head, "body", body));
    }
    public JsonObject postNotice(String head, String body) { return admin("notice", Map.of("head", head, "body", body)); }
    public JsonObject systemMessage(int jobType, String head, String body, int optionFlag) {
        return admin("system", Map.of("job_type", "" + jobType, "head", head, "body", body, "option_flag", "" + optionFlag));
    }
    public JsonArray table(String name) { return admin("table", Map.of("name", name)).getAsJsonArray("list"); }

    /** Ends the sessions of a shop as the sync server does: a SHUTDOWN packet (login key, head, body) to each of its sockets. */
    public void shutdown(int shopKey, String head, String body) {
        byte[] a = head.getBytes(StandardCharsets.UTF_8), b = body.getBytes(StandardCharsets.UTF_8);
        byte[] out = ByteBuffer.allocate(12 + a.length + b.length).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putInt(a.length).put(a).putInt(b.length).put(b).array();
        packet(shopKey, SHUTDOWN, out);
    }
    /** A packet of the given command and body to each of the shop's sockets. */
    public void packet(int shopKey, short cmd, byte[] body) {
        for (Conn c : conns) if (c.shopKey == shopKey) try { send(c, cmd, body); } catch (IOException ignored) { }
    }
    public JsonObject setPgApprove(boolean approve) { return admin("pg", Map.of("approve", approve ? "1" : "0")); }
    public JsonObject completeIdentity(String receiptId, int stateCd) {
        return admin("identity", Map.of("receipt_id", receiptId == null ? "" : receiptId, "state_cd", "" + stateCd));
    }

    // ---- HTTP ----------------------------------------------------------------------------------------------------
    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        JsonObject r = null;
        String page = null;
        byte[] file = null;
        try {
            // "//rest/where" reaches here with "rest" taken as a host, so its path is "/where".
            String path = x.getRequestURI().getRawPath().replaceAll("^/+", "");
            byte[] body = x.getRequestBody().readAllBytes();
            Map<String, String> headers = new HashMap<>();
            x.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Map<String, String> params = form(x.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            if (path.equals("where") || path.equals("rest/where")) r = backend.where();
            else if (path.equals("legacy/object") || path.equals("legacy/list")) r = backend.call(headers.getOrDefault("__pr", ""), headers.getOrDefault("__lk", ""), params);
            else if (path.equals("map/WebGeoAPIV2_1.aspx")) r = backend.geo(headers, json(body));
            else if (path.matches("personalverification/v1/[^/]+/identity(Request|Status)")) r = backend.identity(path.split("/")[2], path.split("/")[3], json(body));
            else if (path.equals("rest/withdraw")) r = backend.withdraw(json(body));
            else if (path.equals("easypay_request.aspx")) r = backend.pg(form(new String(body, StandardCharsets.UTF_8)));
            else if (path.matches("pg/(nicepay|paystory)/?|Ready\\.aspx|rest/guide/[^/]+\\.html|taxmanagment/terms\\.html")) page = backend.page(path, x.getRequestMethod().equals("POST"), new Backend.P(params));
            else if (path.startsWith("download/") && backend.file(path.substring(9)) != null) file = backend.file(path.substring(9));
            else if (path.startsWith("admin/") && x.getRequestMethod().equals("POST")) r = backend.admin(path.substring(6), new Backend.P(params));
            else { status = 404; r = Backend.obj("error_msg", "not found: " + path); }
        } catch (Exception e) {
            status = 500;
            r = Backend.obj("error_msg", e.toString());
        }
        byte[] out = file != null ? file : (page != null ? page : r.toString()).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", file != null ? "application/vnd.android.package-archive" : page != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) { os.write(out); }
    }

    private static JsonObject json(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    /** Parses a query or form body; a literal '+' stays '+' (the app's client sends spaces as %20). */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k.replace("+", "%2B"), StandardCharsets.UTF_8), URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- sync socket -----------------------------------------------------------------------------------------------
    private void acceptLoop() {
        while (!sync.isClosed()) {
            try {
                Conn c = new Conn(sync.accept());
                conns.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Conn c) {
        try (Socket s = c.socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] head = new byte[8];
            while (true) {
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                short soh = h.getShort(), key = h.getShort(), cmd = h.getShort(), len = h.getShort();
                if (soh != SOH || len < 0) return;
                byte[] body = new byte[len];
                in.readFully(body);
                ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                if (cmd == LOGIN_REQ) {
                    byte[] k = new byte[b.getInt()];
                    b.get(k);
                    JsonObject shop;
                    synchronized (backend) { shop = backend.shopBySession(new String(k, StandardCharsets.UTF_8)); }
                    c.shopKey = shop == null ? 0 : Backend.i(shop, "shop_key");
                    send(c, LOGIN_RES, loginRes(shop == null ? 0 : 1, shop == null ? "접속 실패" : "", shop == null ? "로그인 정보가 없습니다." : ""));
                } else if (cmd == ALIVE) {
                    send(c, ALIVE, body.length > 0 ? body : new byte[8]);
                }
            }
        } catch (IOException ignored) {
        } finally {
            conns.remove(c);
        }
    }

    private static byte[] loginRes(int result, String msgHead, String msgBody) {
        byte[] a = msgHead.getBytes(StandardCharsets.UTF_8), b = msgBody.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(12 + a.length + b.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(result).putInt(a.length).put(a).putInt(b.length).put(b).array();
    }

    private void send(Conn c, short cmd, byte[] body) throws IOException {
        byte[] frame = ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(SOH).putShort(KEY).putShort(cmd).putShort((short) body.length).put(body).array();
        synchronized (c) {
            c.socket.getOutputStream().write(frame);
            c.socket.getOutputStream().flush();
        }
    }

    /** JOBLOG body as PK_JOBLOG.parsingNetBuffer reads it: 96 bytes plus company levels 5 and 6. */
    private void pushJobLog(int shopKey, int jobType, long dataKey, int[] data) {
        JsonObject shop = backend.shopByKey(shopKey), co = backend.company(shop);
        ByteBuffer b = ByteBuffer.allocate(104).order(ByteOrder.LITTLE_ENDIAN).putLong(++jobId).putInt(20).putInt(jobType);
        for (int n = 0; n <= 4; n++) b.putInt(Backend.i(co, "company_level_" + n + "_id"));
        b.putInt(Backend.i(co, "company_parent_id")).putInt(Backend.i(co, "company_id")).putInt(shopKey).putLong(dataKey);
        for (int n = 0; n < 10; n++) b.putInt(n < data.length ? data[n] : 0);
        b.putInt(Backend.i(co, "company_level_5_id")).putInt(Backend.i(co, "company_level_6_id"));
        List<Conn> gone = new ArrayList<>();
        for (Conn c : conns) {
            if (c.shopKey != shopKey) continue;
            try { send(c, JOBLOG, b.array()); } catch (IOException e) { gone.add(c); }
        }
        conns.removeAll(gone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("stub server: " + s.baseUrl() + " (sync socket 127.0.0.1:" + s.syncPort() + ")");
        System.out.println("app setting: -Dmelneren.server=" + s.baseUrl());
    }
}
