// Stand-in for the delivery service's backend (not the real service): the in-memory store and one table of the
// procedures the shop app calls (legacy/object, legacy/list), plus the address search, identity verification,
// withdraw and card PG that the app calls on other hosts. Seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    /** Sends a JOBLOG frame to the sockets logged in for shopKey. */
    interface Pusher { void push(int shopKey, int jobType, long dataKey, int[] data); }
    interface Proc { JsonObject run(JsonObject shop, P p); }

    final JsonObject db;
    final JsonObject seedShop;   // the first shop as seeded, the pattern of new_shop
    final Pusher pusher;
    final Map<String, Proc> procs = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();   // login_key -> shop_key
    String baseUrl = "";
    int syncPort;
    boolean pgApprove;
    final Map<String, byte[]> files = new HashMap<>();   // release packages served under download/

    Backend(JsonObject db, Pusher pusher) {
        this.db = db;
        this.pusher = pusher;
        resolveDates(db);
        this.seedShop = db.getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
        table();
    }

    // ---- request parameters ----------------------------------------------------------------------------------
    static final class P {
        final Map<String, String> m;
        P(Map<String, String> m) { this.m = m; }
        String s(String k) { String v = m.get(k); return v == null ? "" : v.trim(); }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        long l(String k) { try { return Long.parseLong(s(k)); } catch (Exception e) { return (long) d(k); } }
        int i(String k) { return (int) l(k); }
    }

    // ---- JSON helpers ------------------------------------------------------------------------------------------
    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static long l(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsLong(); }
    static int i(JsonObject o, String k) { return (int) l(o, k); }
    static double d(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }
    /** An admin value: a number when all digits, but text where the field holds text or the digits start with 0. */
    static Object value(JsonObject o, String k, String v) {
        JsonElement old = o.get(k);
        boolean text = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString();
        return !text && v.matches("-?(0|[1-9]\\d*)") ? (Object) Long.parseLong(v) : v;
    }
    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }
    static JsonObject ret(int cd, String msg, long val) { return obj("ret_cd", cd, "ret_msg", msg, "ret_val", val); }
    static JsonObject list(List<JsonObject> items) { JsonArray a = new JsonArray(); items.forEach(a::add); return obj("list", a); }
    static JsonObject pick(JsonObject o, String... keys) { JsonObject r = new JsonObject(); for (String k : keys) if (o.has(k)) r.add(k, o.get(k)); return r; }

    JsonArray arr(String k) { if (!db.has(k)) db.add(k, new JsonArray()); return db.getAsJsonArray(k); }
    List<JsonObject> all(String k) { List<JsonObject> r = new ArrayList<>(); arr(k).forEach(e -> r.add(e.getAsJsonObject())); return r; }
    List<JsonObject> where(String k, Predicate<JsonObject> f) { return all(k).stream().filter(f).collect(Collectors.toList()); }
    JsonObject find(String k, String key, long v) { return all(k).stream().filter(o -> l(o, key) == v).findFirst().orElse(null); }
    JsonObject add(String k, JsonObject o) { arr(k).add(o); return o; }
    long next(String k, String key) { return all(k).stream().mapToLong(o -> l(o, key)).max().orElse(0) + 1; }
    JsonObject company(JsonObject shop) { return find("companies", "company_id", l(shop, "company_id")); }
    JsonObject shopByKey(int key) { return find("shops", "shop_key", key); }
    JsonObject shopBySession(String loginKey) { Integer k = sessions.get(loginKey); return k == null ? null : shopByKey(k); }
    static boolean mine(JsonObject o, JsonObject shop) { return l(o, "shop_id") == l(shop, "shop_key"); }
    static boolean hasNum(JsonObject o, String k, long v) { for (JsonElement e : o.getAsJsonArray(k)) if (e.getAsLong() == v) return true; return false; }

    // ---- time --------------------------------------------------------------------------------------------------
    static String now(String pattern) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern)); }
    static int nowSec() { return (int) (System.currentTimeMillis() / 1000); }
    static String dayKey(String date) { return date.length() >= 10 ? date.substring(0, 10).replace("-", "") : ""; }

    /** Seed dates written "@N" or "@N HH:mm:ss" mean N days before today, so the seeded lists show up on a fresh run. */
    static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(Backend::resolveDates);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("@\\d+( .*)?")) {
                String[] a = v.getAsString().substring(1).split(" ", 2);
                en.setValue(new JsonPrimitive(LocalDateTime.now().minusDays(Long.parseLong(a[0])).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + (a.length > 1 ? " " + a[1] : "")));
            } else resolveDates(v);
        }
    }

    // ---- pushes --------------------------------------------------------------------------------------------------
    void push(JsonObject shop, int jobType, long dataKey, int... data) { pusher.push(i(shop, "shop_key"), jobType, dataKey, data); }
    void pushCompany(JsonObject company, int jobType, long dataKey, boolean notice) {
        for (JsonObject sh : where("shops", o -> l(o, "company_id") == l(company, "company_id")))
            if (notice) push(sh, jobType, dataKey, 20, i(sh, "shop_key"), 1); else push(sh, jobType, dataKey);
    }

    // ---- entry points (called by StubServer; one lock for the whole store) ------------------------------------
    synchronized JsonObject call(String proc, String loginKey, Map<String, String> params) {
        Proc pr = procs.get(proc);
        if (pr == null) return obj("error_msg", "지원하지 않는 요청입니다: " + proc);
        JsonObject shop = shopBySession(loginKey);
        boolean open = proc.equals("wsa_Application_InfoGet2") || proc.equals("wsa_ShopUser_Login4") || proc.equals("wsa_Shop_Terms_List");
        if (shop == null && !open) return obj("error_msg", "로그인 정보가 없습니다. 다시 로그인해 주십시오.");
        return pr.run(shop, new P(params));
    }

    synchronized byte[] file(String name) { return files.get(name); }

    synchronized JsonObject where() { return obj("b_name", s(db.getAsJsonObject("app"), "company_name"), "b_tel", s(db.getAsJsonObject("app"), "center_tel_num"), "b_rest", baseUrl, "b_copy", "", "b_notify", ""); }

    /** POST map/WebGeoAPIV2_1.aspx: searches the address list (and, with __db true, the shop's customers). */
    synchronized JsonObject geo(Map<String, String> headers, JsonObject req) {
        String text = s(req, "Address").isEmpty() ? s(req, "Keyword") : s(req, "Address");
        double lat = d(req, "Latitude"), lng = d(req, "Longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : all("addresses"))
            if (matches(text, s(a, "Name") + " " + s(a, "Address") + " " + s(a, "RoadAddress"))) found.add(a.deepCopy());
        if ("true".equalsIgnoreCase(headers.getOrDefault("__db", "")))
            for (JsonObject c : where("customers", o -> l(o, "shop_id") == new P(headers).l("__sh")))
                if (matches(text, s(c, "customer_name") + " " + s(c, "locate_address") + " " + s(c, "locate_alternative_address")))
                    found.add(obj("Name", s(c, "customer_name"), "Address", s(c, "locate_address"), "RoadAddress", s(c, "locate_alternative_address"),
                            "AddressDetail", s(c, "locate_memo"), "Latitude", d(c, "locate_crypt_y"), "Longitude", d(c, "locate_crypt_x"), "SourceType", "Customer"));
        if (lat > 0 && lng > 0) found.sort(Comparator.comparingDouble(a -> meters(lng, lat, d(a, "Longitude"), d(a, "Latitude"))));
        JsonArray a = new JsonArray();
        found.forEach(a::add);
        return obj("RequestData", req, "ResultList", a);
    }
    static boolean matches(String text, String hay) {
        if (text.isBlank()) return false;
        for (String t : text.trim().split("\\s+")) if (!hay.replace(" ", "").contains(t)) return false;
        return true;
    }

    /** personalverification/v1/{channel}/identityRequest|identityStatus. Completes only through completeIdentity. */
    synchronized JsonObject identity(String channel, String op, JsonObject req) {
        if (op.equals("identityRequest")) {
            String id = "R" + next("identity", "nid") + "-" + nowSec();
            String c = channel.toLowerCase();
            String scheme = (c.contains("kakao") ? "kakaotalk" : c.contains("naver") ? "naversearchapp"
                    : Map.of("KT", "ktpasslink20", "LGU", "upluscorporation").getOrDefault(s(req, "isp"), "tauthlink")) + "://identity?receiptId=" + id;
            add("identity", obj("nid", next("identity", "nid"), "receiptId", id, "channel", channel, "stateCode", 1, "request", req));
            return obj("resultCode", "0000", "resultMessage", "", "receiptId", id, "appScheme", scheme);
        }
        JsonObject r = all("identity").stream().filter(o -> s(o, "receiptId").equals(s(req, "receiptId"))).findFirst().orElse(null);
        if (r == null) return obj("resultCode", "4004", "resultMessage", "본인인증 접수 정보가 없습니다.", "receiptId", s(req, "receiptId"), "stateCode", 4);
        return obj("resultCode", "0000", "resultMessage", "", "receiptId", s(r, "receiptId"), "stateCode", i(r, "stateCode"));
    }

    /** POST rest/withdraw (JSON body with login_key). */
    synchronized JsonObject withdraw(JsonObject req) {
        JsonObject shop = shopBySession(s(req, "login_key"));
        if (shop == null) return ret(0, "로그인 정보가 없습니다.", 0);
        return withdraw(shop, s(req, "account_bank_name"), s(req, "account_num"), s(req, "account_person_name"), i(req, "req_cash_point_amount"), s(req, "reg_memo"));
    }

    JsonObject withdraw(JsonObject shop, String bank, String num, String person, int amount, String memo) {
        if (amount <= 0 || bank.isEmpty() || num.isEmpty() || person.isEmpty()) return ret(0, "지급요청 정보를 확인해 주십시오.", 0);
        if (amount > withdrawable(shop)) return ret(0, "인출 가능 금액을 초과하였습니다.", 0);
        long id = next("cash_requests", "req_id");
        add("cash_requests", obj("req_id", id, "shop_id", i(shop, "shop_key"), "account_info", bank + " " + num + " " + person,
                "req_cash_point_amount", amount, "reg_date_time", now("yyyy-MM-dd HH:mm:ss"), "proc_state", 0, "proc_memo", memo));
        cash(shop, -amount, 2, "지급요청", memo);
        return ret(1, "지급요청이 접수되었습니다.", id);
    }
    int withdrawable(JsonObject shop) { return (int) Math.max(0, l(shop, "shop_cash_amount") - l(shop, "keep_cash_amount")); }

    /** Changes the shop's cash and writes the ledger line that SHOP_CALLMONEY_LIST lists. */
    void cash(JsonObject shop, long amount, int type, String typeName, String memo) {
        long remain = l(shop, "shop_cash_amount") + amount;
        put(shop, "shop_cash_amount", remain);
        add("ledger", obj("shop_id", i(shop, "shop_key"), "type_cd", type, "type_name", typeName, "amount", amount, "remain", remain,
                "reg_date", now("yyyy-MM-dd HH:mm:ss"), "memo", memo));
    }

    /** POST easypay_request.aspx (form key, rid, acd, tcd): unpaid unless setPgApprove(true). */
    synchronized JsonObject pg(Map<String, String> form) {
        P p = new P(form);
        JsonObject shop = shopBySession(p.s("key"));
        JsonObject req = shop == null ? null : all("pg_requests").stream()
                .filter(o -> l(o, "nid") == p.l("rid") && mine(o, shop)).findFirst().orElse(null);
        if (req == null) return obj("ret_cd", "9001", "ret_msg", "결제 요청 정보가 없습니다.", "r_cno", "");
        if (!s(req, "r_cno").isEmpty()) return obj("ret_cd", "9002", "ret_msg", "이미 처리된 결제 요청입니다.", "r_cno", s(req, "r_cno"));
        if (!pgApprove) return obj("ret_cd", "9999", "ret_msg", "카드 승인이 거절되었습니다.", "r_cno", "");
        put(req, "r_cno", "C" + p.l("rid") + nowSec());
        cash(shop, l(req, "amount"), 1, "카드충전", "카드충전 " + s(req, "card"));
        return obj("ret_cd", "0000", "ret_msg", "", "r_cno", s(req, "r_cno"));
    }

    /** The card PG pages that the app opens in a WebView (NICE, PayStory, Danal) the charge guide and the tax-management terms: unpaid unless setPgApprove(true). */
    synchronized String page(String path, boolean post, P p) {
        String close = "<button onclick='Melneren.closeActivity()'>닫기</button>";
        if (path.startsWith("taxmanagment/")) return html("세무관리 서비스 이용약관", "<p>세무관리 서비스 이용을 위해 매출 정보를 세무 대리인에게 제공하는 데 동의합니다.</p>");
        if (path.startsWith("rest/guide/")) return html("카드 충전 안내", "<p>본인 명의의 카드로 1,000원 이상 충전할 수 있습니다.</p>");
        JsonObject shop = shopBySession(p.s("LoginKey"));
        if (shop == null || p.i("ShopId") != i(shop, "shop_key") || p.i("Amt") < 1000) return html("결제 오류", "<p>결제 요청 정보를 확인해 주십시오.</p>" + close);
        if (!post) return html("카드 결제", "<form method='post'><input type='hidden' name='LoginKey' value='" + p.s("LoginKey") + "'><input type='hidden' name='ShopId' value='"
                + p.i("ShopId") + "'><input type='hidden' name='Amt' value='" + p.i("Amt") + "'><p>충전 금액 " + p.i("Amt") + "원</p>"
                + "<input name='card_no' placeholder='카드번호'><button type='submit'>결제</button></form>" + close);
        if (!p.s("card_no").matches("\\d{13,19}")) return html("결제 실패", "<p>카드번호를 확인해 주십시오.</p>" + close);
        if (!pgApprove) return html("결제 실패", "<p>카드 승인이 거절되었습니다.</p>" + close);
        cash(shop, p.i("Amt"), 1, "카드충전", "카드충전 ****" + p.s("card_no").substring(p.s("card_no").length() - 4));
        return html("결제 완료", "<p>" + p.i("Amt") + "원이 충전되었습니다.</p><script>Melneren.requestShopCashAmount();</script>");
    }
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---- login and orders -------------------------------------------------------------------------------------
    JsonObject login(JsonObject shop, String key) {
        JsonObject r = company(shop).deepCopy();
        shop.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        for (String k : new String[]{"login_pw", "agreed_terms", "read_notices", "deny_drivers", "sms_code"}) r.remove(k);
        return put(r, "login_key", key, "result_msg", "", "sync_server_ip", "127.0.0.1", "sync_server_port", syncPort);
    }

    /** Orders of the current business day (it starts at the shop's order_list_open_time hour) and every open order. */
    List<JsonObject> orderList(JsonObject shop) {
        LocalDateTime open = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0).withHour(i(shop, "order_list_open_time"));
        if (open.isAfter(LocalDateTime.now())) open = open.minusDays(1);
        String from = open.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return where("orders", o -> mine(o, shop) && (i(o, "state_cd") < 6 || s(o, "reg_date").compareTo(from) >= 0));
    }

    JsonObject order(JsonObject shop, long id) {
        JsonObject o = find("orders", "order_id", id);
        return o != null && mine(o, shop) ? o : null;
    }

    /** Sets a state with its times; a done order pays the delivery cost from the shop's cash. */
    void setState(JsonObject shop, JsonObject o, int state) {
        String hm = now("HH:mm");
        put(o, "state_cd", state);
        if (state == 2 && l(o, "date_2_ticks_sec") == 0) put(o, "date_2_ticks_sec", nowSec());
        if (state == 3) put(o, "baecha_time", hm);
        if (state == 4) put(o, "date_4_ticks_sec", nowSec());
        if (state == 5) put(o, "pickup_time", hm, "date_5_ticks_sec", nowSec());
        if (state == 6) { put(o, "done_time", hm, "date_6_ticks_sec", nowSec()); cash(shop, -l(o, "shop_cost"), 3, "배달비", s(o, "order_num")); }
        push(shop, 102, l(o, "order_id"));
    }

    static double meters(double x1, double y1, double x2, double y2) {
        double r = 6371000, dLat = Math.toRadians(y2 - y1), dLng = Math.toRadians(x2 - x1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Delivery cost: the area's cost, the one-click place's cost, or base + steps over distance; plus day/time extras. */
    JsonObject cost(JsonObject shop, int l2, int l3, double x, double y, String oneclick) {
        JsonObject c = db.getAsJsonObject("cost");
        int basic = i(shop, "none_arv_xy_cost"), dist = 0;
        String info;
        JsonObject area = l2 == 0 ? null : all("areas").stream().filter(a -> i(a, "arv_locate_level_2_code") == l2 && (l3 == 0 || i(a, "arv_locate_level_3_code") == l3)).findFirst().orElse(null);
        JsonObject one = oneclick == null ? null : all("oneclick").stream().filter(a -> s(a, "locate_name").equals(oneclick)).findFirst().orElse(null);
        if (oneclick != null) {
            if (one == null) return null;
            basic = i(one, "delivery_cost");
            info = "원클릭 " + oneclick;
        } else if (x > 0 && y > 0) {
            dist = (int) meters(d(shop, "shop_locate_x"), d(shop, "shop_locate_y"), x, y);
            basic = i(c, "base_cost") + (int) Math.ceil(Math.max(0, dist - i(c, "base_meter")) / (double) i(c, "step_meter")) * i(c, "step_cost");
            info = "거리 " + dist + "m";
        } else if (area != null) {
            dist = (int) meters(d(shop, "shop_locate_x"), d(shop, "shop_locate_y"), d(area, "locate_lng"), d(area, "locate_lat"));
            basic = i(area, "cost");
            info = "지역 " + s(area, "locate_name");
        } else info = "기본요금";
        int day = 0, time = 0, hhmm = Integer.parseInt(now("HHmm")), wd = LocalDateTime.now().getDayOfWeek().getValue();
        for (JsonObject e : where("extra_cost_by_day", e -> mine(e, shop) && i(e, "weekday") == wd))
            day += e.get("is_percent").getAsBoolean() ? basic * i(e, "amount") / 100 : i(e, "amount");
        for (JsonObject e : where("extra_cost_by_time", e -> mine(e, shop) && i(e, "req_time_from") <= hhmm && hhmm < i(e, "req_time_to")))
            time += e.get("is_percent").getAsBoolean() ? basic * i(e, "amount") / 100 : i(e, "amount");
        int total = basic + day + time;
        if (day + time > 0) info += ", 할증 " + (day + time) + "원";
        return obj("delivery_distance", dist, "delivery_ratio_distance", (int) (dist * d(c, "road_ratio")), "delivery_cost", total,
                "cost_info_message", info, "margin_cost", 0, "margin_vat", 0, "delivery_cost_tax_amount", total / 10,
                "basic_cost", basic, "weekday_extra_cost", day, "time_extra_cost", time);
    }

    JsonObject costParams(JsonObject shop, P p) {
        JsonObject c = cost(shop, p.i("arv_locate_level_2_code"), p.i("arv_locate_level_3_code"), p.d("arv_locate_crypt_x"), p.d("arv_locate_crypt_y"), null);
        int customerCost = p.i("customer_cost");
        return customerCost < 0 ? obj("error_msg", "상품금액을 확인해 주십시오.") : c;
    }

    JsonObject saveOrder(JsonObject shop, P p) {
        boolean isNew = p.l("order_id") <= 0;
        JsonObject o = isNew ? null : order(shop, p.l("order_id"));
        if (!isNew && o == null) return ret(0, "주문 정보가 없습니다.", 0);
        if (!isNew && i(o, "state_cd") > 2) return ret(0, "배차된 주문은 수정할 수 없습니다.", p.l("order_id"));
        int state = p.i("state_cd");
        if (state < 0 || state > 2) return ret(0, "주문 상태를 확인해 주십시오.", 0);
        if (state == 1 && !p.s("date_1").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*")) return ret(0, "예약 시간을 확인해 주십시오.", 0);
        if (p.i("customer_cost") < 0 || p.i("customer_taxfree_cost") > p.i("customer_cost")) return ret(0, "금액을 확인해 주십시오.", 0);
        int pay = p.i("customer_pay_type_cd");
        if (pay < 0 || pay > 10) return ret(0, "결제수단을 확인해 주십시오.", 0);
        if (isNew) {
            long id = next("orders", "order_id");
            o = add("orders", obj("order_id", id, "order_num", now("yyMMdd") + String.format("%04d", id % 10000), "shop_id", i(shop, "shop_key"),
                    "shop_name", s(shop, "shop_name"), "reg_date", now("yyyy-MM-dd HH:mm:ss"), "req_time", now("HH:mm"),
                    "dpt_locate_name", s(shop, "shop_name"), "dpt_locate_address", s(shop, "shop_address"), "dpt_locate_alternative_address", "",
                    "dpt_locate_crypt_x", d(shop, "shop_locate_x"), "dpt_locate_crypt_y", d(shop, "shop_locate_y"), "dpt_locate_memo", "",
                    "dpt_person_tel_num", s(shop, "shop_tel_num"), "call_num", "", "customer_name", "", "center_id", l(shop, "company_id"),
                    "owner_company_id", l(shop, "company_id"), "driver_id", 0, "driver_num", "", "driver_tel", "", "driver_name", "",
                    "extern_code", "", "extern_data_string", "", "extra_var_data", "", "margin_cost", 0, "margin_vat", 0, "driver_order_flag", 0,
                    "baecha_time", "", "pickup_time", "", "done_time", "", "req_progress_time", "", "baecha_progress_time", "", "pickup_progress_time", "",
                    "customer_pay_cash_amount", 0, "customer_pay_card_amount", 0, "customer_pay_point_amount", 0, "customer_email", ""));
        }
        for (String k : new String[]{"date_1", "arv_locate_name", "arv_locate_address", "arv_locate_alternative_address", "arv_locate_memo",
                "arv_person_tel_num", "arv_person_name", "arv_person_memo", "shop_request_memo", "shop_cost_memo"}) put(o, k, p.s(k));
        for (String k : new String[]{"order_type_cd", "bind_order_id", "shop_request_time", "customer_cost", "customer_taxfree_cost", "customer_pay_type_cd",
                "shop_cost", "reg_count_idx", "reg_count_tot", "locate_ratio_distance", "extra_flag"}) put(o, k, p.l(k));
        int paid = i(o, "customer_pay_card_amount") + i(o, "customer_pay_cash_amount");
        put(o, "arv_locate_crypt_x", p.d("arv_locate_crypt_x"), "arv_locate_crypt_y", p.d("arv_locate_crypt_y"), "order_distance", p.i("locate_distance"),
                "original_customer_pay_type_cd", pay, "shop_cost_tax_amount", p.i("shop_cost") / 10,
                "customer_pay_remain_amount", pay == 2 ? 0 : Math.max(0, p.i("customer_cost") - paid));
        JsonObject c = cost(shop, 0, 0, p.d("arv_locate_crypt_x"), p.d("arv_locate_crypt_y"), null);
        int extra = i(c, "weekday_extra_cost") + i(c, "time_extra_cost");
        put(o, "extra_cost", extra, "cost_detail", put(c, "basic_cost", p.i("shop_cost") - extra));
        if (state != i(o, "state_cd") || isNew) { put(o, "state_cd", state); if (state == 2) put(o, "date_2_ticks_sec", nowSec()); }
        push(shop, isNew ? 101 : 102, l(o, "order_id"));
        return ret(1, isNew ? "주문이 등록되었습니다." : "주문이 수정되었습니다.", l(o, "order_id"));
    }

    /** Payments of an order (cash and card, approvals and cancels) and what is left to pay. */
    JsonObject pay(JsonObject shop, JsonObject o, int typeCd, int payType, int amount, int taxfree, JsonObject extra) {
        long nid = next("payments", "nid");
        JsonObject e = add("payments", obj("nid", nid, "order_id", o == null ? 0 : l(o, "order_id"), "shop_id", i(shop, "shop_key"),
                "pay_request_tran_date", now("yyyy-MM-dd HH:mm:ss"), "pay_request_nice_tran_date", now("yyMMddHHmmss"),
                "pay_request_tax_amount", String.valueOf((amount - taxfree) / 11), "pay_request_taxfree_cost", taxfree, "pay_request_amount", amount,
                "pay_request_type_cd", typeCd, "pay_request_category_company_id", i(shop, "van_company_id"), "pay_type", payType,
                "res_tran_serial_num", "", "pay_type_category", "", "res_tran_num", "", "res_acquirer_name", "", "res_installment", "",
                "card_name", payType == 1 ? "" : "현금", "card_nid", 0, "product_name", o == null ? "" : s(o, "arv_locate_name"),
                "product_cost", String.valueOf(o == null ? amount : i(o, "customer_cost")), "proc_result_approval_memo", typeCd == 1 ? "승인" : "취소"));
        if (extra != null) extra.entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
        if (o != null) {
            int sign = typeCd == 1 ? 1 : -1;
            String k = payType == 1 ? "customer_pay_card_amount" : "customer_pay_cash_amount";
            put(o, k, i(o, k) + sign * amount, "customer_pay_remain_amount", Math.max(0, i(o, "customer_pay_remain_amount") - sign * amount));
            push(shop, 103, l(o, "order_id"));
        }
        return e;
    }

    static String encodeNid(long nid) {
        return Base64.getUrlEncoder().encodeToString(java.nio.ByteBuffer.allocate(8).putLong(nid).array());
    }

    // ---- the procedure table ------------------------------------------------------------------------------------
    void table() {
        Map<String, Proc> t = procs;
        t.put("wsa_Application_InfoGet2", (sh, p) -> db.getAsJsonObject("app").deepCopy());
        t.put("wsa_ShopUser_Login4", (sh, p) -> {
            JsonObject shop = all("shops").stream().filter(o -> s(o, "login_id").equals(p.s("login_id")) && s(o, "login_pw").equals(p.s("login_pw"))).findFirst().orElse(null);
            if (shop == null) return obj("login_key", "", "result_msg", "아이디 또는 비밀번호가 일치하지 않습니다.");
            String key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, i(shop, "shop_key"));
            put(shop, "device_unique_id", p.s("device_unique_id"), "fcm_token", p.s("fcm_token"), "device_name", p.s("device_name"));
            if (i(shop, "encrypt_key") == 11) put(shop, "sms_code", String.format("%06d", new Random().nextInt(1000000)), "sms_time", nowSec());
            // 51 asks for identity verification until one of the shop's requests is complete
            if (i(shop, "encrypt_key") == 51 && all("identity").stream().anyMatch(o -> i(o, "stateCode") == 5 && l(o.getAsJsonObject("request"), "userId") == l(shop, "shop_key")))
                put(shop, "encrypt_key", 0);
            return login(shop, key);
        });
        t.put("wsa_Shop_Terms_List", (sh, p) -> list(sh == null ? List.of() : where("terms", o -> !hasNum(sh, "agreed_terms", l(o, "terms_nid")))));
        t.put("wsa_Shop_Terms_Agreement", (sh, p) -> {
            if (find("terms", "terms_nid", p.l("terms_nid")) == null) return ret(0, "약관 정보가 없습니다.", 0);
            if (!hasNum(sh, "agreed_terms", p.l("terms_nid"))) sh.getAsJsonArray("agreed_terms").add(p.l("terms_nid"));
            return ret(1, "", p.l("terms_nid"));
        });
        t.put("wsa_Company_List2", (sh, p) -> list(where("companies", c -> l(c, "company_id") == l(sh, "company_id") || sh.has("company_ids") && hasNum(sh, "company_ids", l(c, "company_id")))
                .stream().map(c -> pick(c, "company_id", "company_name")).collect(Collectors.toList())));   // the shop's company and any other it is registered with
        t.put("wsa_Company_ObjLoad", (sh, p) -> pick(company(sh), "operating_time_f", "operating_time_t", "operating_time_show_to_shop", "company_config_flag"));
        t.put("wsa_Shop_SMS_CheckCertification", (sh, p) -> {
            put(sh, "sms_code", String.format("%06d", new Random().nextInt(1000000)), "sms_time", nowSec(), "device_unique_id", p.s("device_unique_id"));
            return ret(1, "인증번호를 발송하였습니다.", 0);
        });
        Proc confirm = (sh, p) -> nowSec() - l(sh, "sms_time") > 300 ? ret(-1, "인증시간이 초과되었습니다.", 0)
                : !s(sh, "sms_code").isEmpty() && s(sh, "sms_code").equals(p.s("cert_auth_token")) ? ret(1, "", 0) : ret(0, "인증번호가 일치하지 않습니다.", 0);
        t.put("wsa_Shop_ConfirmCertification", confirm);
        t.put("wsa_shop_SMS_ConfirmCertification", confirm);
        t.put("wsa_ShopAgreement_ObjLoad", (sh, p) -> obj("biz_ceo_name", s(sh, "shop_ceo_name"), "contract_date", s(sh, "contract_date"),
                "biz_addr", s(sh, "shop_address"), "biz_name", s(sh, "shop_name"), "biz_num", s(sh, "shop_biz_num"), "tel_num", s(sh, "shop_tel_num"),
                "biz_email", s(sh, "shop_email"), "direct_management_agreed", i(sh, "direct_management_agreed")));
        t.put("wsa_ShopAgreement_ObjSave", (sh, p) -> { put(sh, "direct_management_agreed", 1, "need_dm_agreement", 0, "contract_date", now("yyyy-MM-dd")); return ret(1, "", 0); });
        t.put("wsa_ShopTaxManagmentAgreement_ObjSave", (sh, p) -> {
            if (p.i("is_confirm") != 1) return ret(0, "약관에 동의해 주셔야 이용하실 수 있습니다.", 0);
            put(sh, "shop_config_flag", l(sh, "shop_config_flag") | 0x1000000);
            return ret(1, "", l(sh, "shop_config_flag"));
        });

        // orders
        t.put("wsa_Order_List3", (sh, p) -> list(orderList(sh)));
        t.put("wsa_Order_ObjGet3", (sh, p) -> { JsonObject o = order(sh, p.l("order_id")); return o == null ? obj("error_msg", "주문 정보가 없습니다.") : o.deepCopy(); });
        t.put("wsa_Order_RunningCountGet", (sh, p) -> {
            List<JsonObject> os = orderList(sh);
            return obj("wait_order_count", os.stream().filter(o -> i(o, "state_cd") <= 2).count(),
                    "running_order_count", os.stream().filter(o -> i(o, "state_cd") >= 3 && i(o, "state_cd") <= 5).count(),
                    "complete_order_count", os.stream().filter(o -> i(o, "state_cd") == 6).count());
        });
        t.put("wsa_Order_ObjSave5", this::saveOrder);
        t.put("wsa_Order_StateChange3", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id"));
            int from = p.i("req_old_state_cd"), to = p.i("req_new_state_cd");
            if (o == null) return ret(0, "주문 정보가 없습니다.", 0);
            if (i(o, "state_cd") != from) return ret(0, "주문 상태가 이미 변경되었습니다.", p.l("order_id"));
            boolean ok = to == 2 && from <= 1 || to == 7 && from <= 5 || to == 6 && i(o, "order_type_cd") == 1 && from < 6;
            if (!ok) return ret(0, "변경할 수 없는 주문 상태입니다.", p.l("order_id"));
            if (to == 2 && p.i("extra_data_int") > 0) put(o, "shop_request_time", p.i("extra_data_int"));
            if (to == 7) put(o, "extra_var_data", p.s("extra_data_var"));
            setState(sh, o, to);
            return ret(1, "", p.l("order_id"));
        });
        t.put("wsa_Order_ChangeOrderType", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id"));
            if (o == null || i(o, "state_cd") > 2) return ret(0, "변경할 수 없는 주문입니다.", p.l("order_id"));
            put(o, "order_type_cd", p.i("new_order_type_cd"));
            push(sh, 102, l(o, "order_id"));
            return ret(1, "", p.l("order_id"));
        });
        t.put("wsa_Order_ExtraFlagSet", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id"));
            if (o == null) return ret(0, "주문 정보가 없습니다.", 0);
            put(o, "extra_flag", p.i("extra_flag_bit_value"));
            push(sh, 102, l(o, "order_id"));
            return ret(1, "", p.l("order_id"));
        });
        t.put("wsa_Order_RequestInfoGet", (sh, p) -> pick(sh, "req_order_time_flag", "default_req_order_time"));
        t.put("wsa_Order_Cost_Detail", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id"));
            if (o == null) return obj("error_msg", "주문 정보가 없습니다.");
            JsonObject c = o.has("cost_detail") ? o.getAsJsonObject("cost_detail") : new JsonObject();
            return obj("order_id", l(o, "order_id"), "shop_id", i(sh, "shop_key"), "shop_name", s(sh, "shop_name"), "shop_cost_memo", s(o, "shop_cost_memo"),
                    "shop_cost", i(o, "shop_cost"), "basic_cost", i(c, "basic_cost"), "extra_cost", i(o, "extra_cost") - i(c, "weekday_extra_cost") - i(c, "time_extra_cost"), "margin_cost", i(o, "margin_cost"),
                    "margin_vat", i(o, "margin_vat"), "shop_request_memo", s(o, "shop_request_memo"), "weekday_extra_cost", i(c, "weekday_extra_cost"),
                    "time_extra_cost", i(c, "time_extra_cost"), "something_extra_cost_memo", "", "shop_cost_tax_amount", i(o, "shop_cost_tax_amount"),
                    "shop_config_flag", i(sh, "shop_config_flag"), "shop_request_time", i(o, "shop_request_time"));
        });
        t.put("wsa_Shop_DailyReportList", (sh, p) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : where("orders", o -> mine(o, sh) && dayKey(s(o, "reg_date")).compareTo(p.s("search_df")) >= 0
                    && dayKey(s(o, "reg_date")).compareTo(p.s("search_dt")) <= 0))
                items.add(put(o.deepCopy(), "num", String.valueOf(items.size() + 1), "driver_contact_num", s(o, "driver_tel"), "date", s(o, "reg_date").substring(0, 10)));
            return list(items);
        });
        t.put("wsa_Order_ReceiptList2", (sh, p) -> list(where("payments", e -> l(e, "order_id") == p.l("order_id") && mine(e, sh)
                && i(e, "pay_type") == 1).stream().map(e -> put(e.deepCopy(), "customer_tel", s(order(sh, p.l("order_id")), "arv_person_tel_num"),
                "approval_date", s(e, "pay_request_tran_date"), "cancel_date", i(e, "pay_request_type_cd") == 2 ? s(e, "pay_request_tran_date") : "",
                "res_total_amount", String.valueOf(i(e, "pay_request_amount")), "res_amount_tax", s(e, "pay_request_tax_amount"),
                "res_amount_taxfree", String.valueOf(i(e, "pay_request_taxfree_cost")), "res_shop_address", s(sh, "shop_address"),
                "res_shop_phone_num", s(sh, "shop_tel_num"))).collect(Collectors.toList())));

        // costs and places
        t.put("wsa_CompanyDeliveryLocate_List", (sh, p) -> list(where("areas", a -> p.s("locate_name").equals("ALL") || s(a, "locate_name").contains(p.s("locate_name")))));
        t.put("wsa_CompanyLocateUserPoint3", (sh, p) -> list(where("points", a -> (p.i("locate_level_2_code") == 0 || i(a, "locate_level_2_code") == p.i("locate_level_2_code"))
                && (p.i("locate_level_3_code") == 0 || i(a, "locate_level_3_code") == p.i("locate_level_3_code"))
                && (p.s("locate_name").equals("ALL") || s(a, "locate_name").contains(p.s("locate_name")))).stream()
                .map(a -> put(a.deepCopy(), "delivery_distance", Math.round(meters(d(sh, "shop_locate_x"), d(sh, "shop_locate_y"), d(a, "locate_crypt_x"), d(a, "locate_crypt_y")))))
                .collect(Collectors.toList())));
        t.put("wsa_Shop_OrderDeliveryCostGet3", this::costParams);
        t.put("wsa_Shop_OneclickLocateOrderDeliveryCostGet", (sh, p) -> {
            JsonObject c = cost(sh, 0, 0, 0, 0, p.s("oneclick_locate_name"));
            return c == null ? obj("error_msg", "원클릭 지역 정보가 없습니다.") : c;
        });
        t.put("wsa_Shop_OneclickDeliveryLocateList", (sh, p) -> list(all("oneclick")));
        t.put("wsa_OrderCustomer_list", (sh, p) -> {
            Map<String, JsonObject> r = new LinkedHashMap<>();
            for (JsonObject c : where("customers", c -> mine(c, sh) && i(c, "state_cd") == 1 && s(c, "tel_num").contains(p.s("arv_person_tel_num"))))
                r.put(s(c, "tel_num") + s(c, "locate_address"), put(c.deepCopy(), "arv_person_tel_num", s(c, "tel_num"), "locate_name", s(c, "customer_name"), "order_count_accept", 0));
            for (JsonObject o : where("orders", o -> mine(o, sh) && i(o, "state_cd") != 7 && s(o, "arv_person_tel_num").contains(p.s("arv_person_tel_num")))) {
                JsonObject e = r.computeIfAbsent(s(o, "arv_person_tel_num") + s(o, "arv_locate_address"), k -> obj("arv_person_tel_num", s(o, "arv_person_tel_num"), "order_count_accept", 0));
                for (String f : new String[]{"address", "alternative_address", "memo", "name", "crypt_x", "crypt_y"}) e.add("locate_" + f, o.get("arv_locate_" + f));
                put(e, "shop_request_memo", s(o, "shop_request_memo"), "order_count_accept", i(e, "order_count_accept") + 1);
            }
            return list(new ArrayList<>(r.values()));
        });
        t.put("wsa_ShopUser_AddressLog_Save", (sh, p) -> { add("address_log", obj("shop_id", i(sh, "shop_key"), "keyword", p.s("keyword"), "address", p.s("address"), "reg_date", now("yyyy-MM-dd HH:mm:ss"))); return ret(1, "", 0); });

        // card payments of orders
        t.put("wsa_Order_CardPayInfoGet", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id")), v = find("vans", "van_company_id", p.l("van_id"));
            if (o == null) return obj("error_msg", "주문 정보가 없습니다.");
            return put(pick(o, "order_id", "order_num", "customer_cost", "customer_pay_remain_amount", "customer_name", "customer_email"),
                    "customer_tel_num", s(o, "arv_person_tel_num"), "van_type_cd", p.i("van_id"), "van_type_name", v == null ? "" : s(v, "van_company_name"),
                    "van_tid", s(sh, "van_tid"), "company_biz_num", s(company(sh), "company_biz_num"), "company_van_tid", s(sh, "company_van_tid"),
                    "shop_biz_num", s(sh, "shop_biz_num"), "shop_name", s(sh, "shop_name"), "shop_ceo_name", s(sh, "shop_ceo_name"),
                    "shop_address", s(sh, "shop_address"), "shop_tel_num", s(sh, "shop_tel_num"), "down_password_num", s(sh, "down_password_num"));
        });
        t.put("wsa_Order_CardPayStartLogSet3", (sh, p) -> {
            JsonObject o = p.l("order_id") == 0 ? null : order(sh, p.l("order_id"));
            if (p.l("order_id") != 0 && o == null) return ret(0, "주문 정보가 없습니다.", 0);
            if (p.i("pay_type_cd") == 1 && (p.i("pay_amount") <= 0 || o != null && p.i("pay_amount") > i(o, "customer_pay_remain_amount")))
                return ret(0, "결제 금액을 확인해 주십시오.", 0);
            JsonObject ap = find("payments", "nid", p.l("approved_nid"));
            if (p.i("pay_type_cd") != 1 && (ap == null || !mine(ap, sh) || ap.has("cancelled"))) return ret(0, "취소할 승인 정보가 없습니다.", 0);
            long nid = next("card_logs", "req_nid");
            add("card_logs", obj("req_nid", nid, "oid", 900000000L + nid, "order_id", p.l("order_id"), "shop_id", i(sh, "shop_key"), "pay_type_cd", p.i("pay_type_cd"),
                    "pay_amount", p.i("pay_amount"), "taxfree_cost", p.i("taxfree_cost"), "pay_type_category", p.s("pay_type_category"), "approved_nid", p.l("approved_nid"), "done", false));
            return ret((int) nid, "", 900000000L + nid);
        });
        t.put("wsa_Order_CardPayGetMissingLogList", (sh, p) -> list(where("card_logs", c -> mine(c, sh) && l(c, "order_id") == p.l("order_id")
                && !c.get("done").getAsBoolean()).stream().map(c -> put(pick(c, "req_nid", "order_id", "pay_type_cd", "pay_amount", "pay_type_category"),
                "encoded_nid", encodeNid(l(c, "req_nid")), "pay_type_name", i(c, "pay_type_cd") == 1 ? "승인" : "취소")).collect(Collectors.toList())));
        t.put("wsa_Order_CardPayResultSet3", (sh, p) -> {
            JsonObject c = find("card_logs", "req_nid", p.l("req_nid"));
            if (c == null || !mine(c, sh)) return ret(0, "결제 요청 정보가 없습니다.", 0);
            // ret_cd 2: recorded as not approved; ret_val 2: the order is now paid in full (and done), 0: a cancel
            if (c.get("done").getAsBoolean()) return s(c, "res_approval_num").isEmpty() ? ret(2, "카드 결제가 승인되지 않았습니다.", 0) : ret(1, "", 1);
            put(c, "done", true, "res_result_cd", p.s("res_result_cd"), "res_approval_num", p.s("res_approval_num"));
            if (p.s("res_approval_num").isEmpty()) return ret(2, "카드 결제가 승인되지 않았습니다.", 0);
            JsonObject extra = obj("card_name", p.s("res_card_name"), "card_num", p.s("res_card_num"), "approval_num", p.s("res_approval_num"),
                    "res_tran_num", p.s("res_tran_num"), "res_tran_serial_num", p.s("res_tran_serial_num"), "res_acquirer_name", p.s("res_acquirer_name"),
                    "res_installment", p.s("res_installment"), "res_tran_type", p.s("res_tran_type"), "pay_type_category", p.s("pay_type_category"),
                    "res_shop_name", p.s("res_shop_name"), "res_shop_biz_num", p.s("res_shop_biz_num"), "res_shop_owner", p.s("res_shop_owner"),
                    "card_nid", l(c, "req_nid"), "proc_result_approval_memo", p.s("res_approval_num"));
            if (p.i("pay_type_cd") != 1 && find("payments", "nid", p.l("nid")) != null) put(find("payments", "nid", p.l("nid")), "cancelled", true);
            JsonObject o = order(sh, l(c, "order_id"));
            pay(sh, o, p.i("pay_type_cd") == 1 ? 1 : 2, 1, p.i("pay_amount"), p.i("res_taxfree_cost"), extra);
            if (p.i("pay_type_cd") != 1) return ret(1, "", 0);
            if (o == null || i(o, "customer_pay_remain_amount") > 0 || i(o, "order_type_cd") != 1 || i(o, "state_cd") >= 6) return ret(1, "", 1);
            setState(sh, o, 6);
            return ret(1, "", 2);
        });
        t.put("wsa_Order_DivisionPayApprovalList", (sh, p) -> list(where("payments", e -> l(e, "order_id") == p.l("order_id") && mine(e, sh))));
        t.put("wsa_Order_CashPayResultSet2", (sh, p) -> {
            JsonObject o = order(sh, p.l("order_id"));
            if (o == null) return ret(0, "주문 정보가 없습니다.", 0);
            if (p.i("state_cd") == 1) {
                if (p.i("pay_amount") <= 0 || p.i("pay_amount") > i(o, "customer_pay_remain_amount")) return ret(0, "결제 금액을 확인해 주십시오.", 1);
                pay(sh, o, 1, 0, p.i("pay_amount"), p.i("taxfree_cost"), null);
                if (i(o, "customer_pay_remain_amount") > 0 || i(o, "order_type_cd") != 1 || i(o, "state_cd") >= 6) return ret(1, "", 1);
                setState(sh, o, 6);
                return ret(1, "", 2);
            }
            JsonObject e = find("payments", "nid", p.l("nid"));
            if (e == null || l(e, "order_id") != l(o, "order_id") || i(e, "pay_request_type_cd") != 1 || e.has("cancelled")) return ret(0, "취소할 결제 정보가 없습니다.", 1);
            put(e, "cancelled", true);
            pay(sh, o, 2, i(e, "pay_type"), i(e, "pay_request_amount"), i(e, "pay_request_taxfree_cost"), null);
            return ret(1, "", 0);
        });

        // shop info, cash and settings
        t.put("wsa_Shop_InfoGet", (sh, p) -> {
            JsonObject r = obj("company_type_cd", i(company(sh), "company_type_cd"), "order_list_open_time", i(sh, "order_list_open_time"),
                    "direct_management_agreed", i(sh, "direct_management_agreed"));
            String[][] rows = {{"상점명", "shop_name"}, {"대표자", "shop_ceo_name"}, {"사업자번호", "shop_biz_num"}, {"전화번호", "shop_tel_num"},
                    {"주소", "shop_address"}, {"가상계좌", "vaccount_num"}, {"카드단말기", "van_company_name"}};
            for (int n = 0; n < rows.length; n++) put(r, "head_" + n, rows[n][0], "body_" + n, s(sh, rows[n][1]));
            return put(r, "head_" + rows.length, "콜센터", "body_" + rows.length, s(company(sh), "company_name") + " " + s(company(sh), "company_person_tel_num"));
        });
        t.put("wsa_Shop_CashAmountGet", (sh, p) -> pick(sh, "shop_cash_amount"));
        t.put("wsa_Shop_CashPointList", (sh, p) -> list(where("ledger", e -> mine(e, sh) && dayKey(s(e, "reg_date")).equals(p.s("search_df")))));
        t.put("wsa_CashMisu_List", (sh, p) -> list(where("misu", e -> mine(e, sh))));
        t.put("wsa_CashPointRequest_Info", (sh, p) -> put(pick(sh, "bank_code", "bank_name", "account_num", "account_onwer", "payment_info", "is_info_update_block"),
                "shop_money", l(sh, "shop_cash_amount"), "withdrawable_money", l(sh, "keep_cash_amount")));   // the app reads it as the floor to keep
        t.put("wsa_CashPointRequest_ObjSave", (sh, p) -> withdraw(sh, p.s("account_bank_name"), p.s("account_num"), p.s("account_person_name"), p.i("req_cash_point_amount"), p.s("reg_memo")));
        t.put("wsa_CashPointRequest_ObjLoad", (sh, p) -> list(where("cash_requests", e -> mine(e, sh))));
        t.put("wsa_PgCardPayRequestKicc_ObjSave", (sh, p) -> {
            if (p.i("req_card_amt") < 1000 || !p.s("req_card_no").matches("\\d{13,19}")) return ret(0, "결제 정보를 확인해 주십시오.", 0);
            long nid = next("pg_requests", "nid");
            add("pg_requests", obj("nid", nid, "shop_id", i(sh, "shop_key"), "amount", p.i("req_card_amt"), "agency_cd", p.i("req_agency_cd"),
                    "card", "****" + p.s("req_card_no").substring(p.s("req_card_no").length() - 4), "reg_date", now("yyyy-MM-dd HH:mm:ss"), "r_cno", ""));
            return ret(1, "", nid);
        });
        t.put("wsa_ShopOperatingState_ObjLoad2", (sh, p) -> pick(sh, "pickup_min_time", "call_state_type_cd", "call_state_flag", "call_auto_state_1_count",
                "call_auto_state_2_count", "shop_notify_text", "shop_card_charge_agency_cd", "vaccount_num", "original_vaccount_num"));
        t.put("wsa_ShopOrderSetup_ObjLoad", (sh, p) -> put(pick(sh, "extra_cost_flag", "req_order_time_flag", "extra_cost_by_weather_amount", "extra_cost_by_weather_is_percent",
                "extra_cost_by_pickup_amount", "extra_cost_by_pickup_is_percent", "extra_cost_by_something_amount", "extra_cost_by_something_is_percent"), "shop_id", i(sh, "shop_key")));
        t.put("wsa_ShopOrderSetup_ExtraCostByDay_List", (sh, p) -> list(where("extra_cost_by_day", e -> mine(e, sh))));
        t.put("wsa_ShopOrderSetup_ExtraCostByTime_List", (sh, p) -> list(where("extra_cost_by_time", e -> mine(e, sh))));
        t.put("wsa_Shop_OrderListOpenTime_Set", (sh, p) -> {
            if (p.i("order_list_open_time") < 0 || p.i("order_list_open_time") > 8) return ret(0, "시간을 확인해 주십시오.", 0);
            put(sh, "order_list_open_time", p.i("order_list_open_time"));
            return ret(1, "", p.i("order_list_open_time"));
        });
        t.put("wsa_Shop_ConfigFlagItemSet", (sh, p) -> {
            long flag = p.i("shop_config_flag_is_set") == 1 ? l(sh, "shop_config_flag") | p.l("shop_config_flag_num") : l(sh, "shop_config_flag") & ~p.l("shop_config_flag_num");
            put(sh, "shop_config_flag", flag);
            return ret(1, "", flag);
        });
        t.put("wsa_Shop_ConfigFlag_Load", (sh, p) -> obj("shop_id", i(sh, "shop_key"), "shop_config_flag", l(sh, "shop_config_flag")));
        t.put("wsa_Shop_SessionTimeout_ObjLoad", (sh, p) -> put(pick(sh, "application_timeout", "crm_timeout"), "shop_id", i(sh, "shop_key")));
        t.put("wsa_Shop_SessionTimeout_ObjSave", (sh, p) -> {
            if (p.i("application_timeout") <= 0 || p.i("crm_timeout") <= 0) return ret(0, "자동 로그아웃 시간을 확인해 주십시오.", 0);
            put(sh, "application_timeout", p.i("application_timeout"), "crm_timeout", p.i("crm_timeout"));
            return ret(1, "", p.i("application_timeout"));
        });
        t.put("wsa_Shop_VanCompany_List", (sh, p) -> list(all("vans")));
        t.put("wsa_Shop_vanCompany_Save", (sh, p) -> {
            JsonObject v = find("vans", "van_company_id", p.l("van_company_id"));
            if (v == null) return ret(0, "단말기 정보가 없습니다.", 0);
            put(sh, "van_company_id", i(v, "van_company_id"), "van_company_name", s(v, "van_company_name"), "van_tid", s(v, "van_tid"),
                    "company_van_tid", s(v, "company_van_tid"), "down_password_num", s(v, "down_password_num"));
            return ret(1, "", i(v, "van_company_id"));
        });

        // messages and notices
        t.put("wsa_SendMessageToCompany2", (sh, p) -> sendMessage(sh, 0, p.i("target_id"), p.s("msg_body")));
        t.put("wsa_SendMessageToDriver", (sh, p) -> find("drivers", "driver_id", p.l("target_id")) == null ? ret(0, "기사 정보가 없습니다.", 0)
                : sendMessage(sh, 1, p.i("target_id"), p.s("msg_body")));
        t.put("wsa_RecvFromCompanyMessageGet", (sh, p) -> message(sh, p.l("msg_id"), 0));
        t.put("wsa_RecvFromDriverMessageGet", (sh, p) -> message(sh, p.l("msg_id"), 1));
        t.put("wsa_RecvMessageList", (sh, p) -> list(where("messages", m -> mine(m, sh) && dayKey(s(m, "reg_date")).equals(p.s("search_df")))
                .stream().map(m -> put(pick(m, "nid", "head", "body", "msg_type", "img_url", "reg_date"), "reg_person", s(m, "reg_prsn"))).collect(Collectors.toList())));
        t.put("wsa_Shop_AutoTextList", (sh, p) -> list(all("auto_text")));
        t.put("wsa_NoticeBoard_List", (sh, p) -> list(where("notices", n -> l(n, "company_id") == l(sh, "company_id")).stream()
                .sorted(Comparator.comparingLong(n -> -l(n, "nid"))).map(n -> put(pick(n, "nid", "head", "body", "reg_person", "img_url", "show_date"),
                        "is_read", hasNum(sh, "read_notices", l(n, "nid")) ? 1 : 0)).collect(Collectors.toList())));
        t.put("wsa_Notice_DetailGet", (sh, p) -> {
            JsonObject n = find("notices", "nid", p.l("notice_id"));
            return n == null || l(n, "company_id") != l(sh, "company_id") ? obj("error_msg", "공지사항 정보가 없습니다.")
                    : put(pick(n, "nid", "head", "body", "reg_person", "reg_user_id", "img_url", "show_date"), "target_id", i(sh, "shop_key"));
        });
        t.put("wsa_NoticeBoard_ObjRead", (sh, p) -> {
            if (find("notices", "nid", p.l("notice_nid")) == null) return ret(0, "공지사항 정보가 없습니다.", 0);
            if (!hasNum(sh, "read_notices", p.l("notice_nid"))) sh.getAsJsonArray("read_notices").add(p.l("notice_nid"));
            return ret(1, "", p.l("notice_nid"));
        });
        t.put("wsa_SystemMessageToClient_ObjLoad", (sh, p) -> {
            JsonObject m = find("system_messages", "nid", p.l("nid"));
            return m == null ? obj("error_msg", "시스템 메세지가 없습니다.") : m.deepCopy();
        });

        // customers, memos, drivers
        t.put("wsa_ShopCustomer_List", (sh, p) -> list(where("customers", c -> mine(c, sh))));
        t.put("wsa_ShopCustomer_Search", (sh, p) -> {
            String key = new String[]{"tel_num", "customer_num", "customer_name", "locate_address"}[Math.max(0, Math.min(3, p.i("search_type")))];
            return list(where("customers", c -> mine(c, sh) && (s(c, key) + (key.equals("locate_address") ? s(c, "locate_alternative_address") : "")).contains(p.s("search_key"))));
        });
        t.put("wsa_ShopCustomer_ObjSave3", (sh, p) -> {
            if (p.s("customer_name").isEmpty() && p.s("tel_num").isEmpty()) return ret(0, "고객명 또는 전화번호를 입력해 주십시오.", 0);
            JsonObject c = p.l("shop_customer_id") > 0 ? find("customers", "customer_id", p.l("shop_customer_id")) : null;
            if (p.l("shop_customer_id") > 0 && (c == null || !mine(c, sh))) return ret(0, "고객 정보가 없습니다.", 0);
            if (c == null) c = add("customers", obj("customer_id", next("customers", "customer_id"), "shop_id", i(sh, "shop_key"), "customer_type_cd", 0,
                    "customer_point_save_amount", 0, "shop_request_memo", "", "fax_num", "", "email", ""));
            put(c, "state_cd", p.i("state_cd"), "customer_name", p.s("customer_name"), "customer_num", p.s("customer_num"), "locate_crypt_x", p.d("locate_crypt_x"),
                    "locate_crypt_y", p.d("locate_crypt_y"), "locate_name", p.s("locate_name"), "locate_address", p.s("locate_address"),
                    "locate_alternative_address", p.s("locate_alternative_address"), "locate_memo", p.s("locate_memo"), "memo", p.s("memo"), "tel_num", p.s("tel_num"));
            return ret(1, "고객정보가 저장되었습니다.", l(c, "customer_id"));
        });
        t.put("wsa_ShopDeliveryMemo_ObjLoad", (sh, p) -> list(where("memos", m -> mine(m, sh))));
        t.put("wsa_ShopDeliveryMemo_ObjSave", (sh, p) -> {
            if (p.s("delivery_memo").isEmpty()) return obj("error_msg", "메모를 입력해 주십시오.");
            JsonObject m = p.l("delivery_memo_id") > 0 ? find("memos", "delivery_memo_id", p.l("delivery_memo_id")) : null;
            if (m == null || !mine(m, sh)) m = add("memos", obj("shop_id", i(sh, "shop_key"), "delivery_memo_id", next("memos", "delivery_memo_id")));
            return put(m, "delivery_memo", p.s("delivery_memo")).deepCopy();
        });
        t.put("wsa_ShopDeliveryMemo_ObjDel", (sh, p) -> {
            JsonObject m = find("memos", "delivery_memo_id", p.l("delivery_memo_id"));
            if (m == null || !mine(m, sh)) return ret(0, "메모 정보가 없습니다.", 0);
            arr("memos").remove(m);
            return ret(1, "", p.l("delivery_memo_id"));
        });
        t.put("wsa_ShopDenyDriver_ObjSave", (sh, p) -> {
            if (find("drivers", "driver_id", p.l("deny_driver_id")) == null) return ret(0, "기사 정보가 없습니다.", 0);
            if (!hasNum(sh, "deny_drivers", p.l("deny_driver_id"))) sh.getAsJsonArray("deny_drivers").add(p.l("deny_driver_id"));
            add("deny_memos", obj("shop_id", i(sh, "shop_key"), "driver_id", p.l("deny_driver_id"), "memo", p.s("deny_memo")));
            return ret(1, "배차제한 기사로 등록하였습니다.", p.l("deny_driver_id"));
        });
        t.put("wsa_Driver_AroundLocateList", (sh, p) -> list(where("drivers", dr -> l(dr, "company_id") == l(sh, "company_id")).stream()
                .map(dr -> obj("driver_num", s(dr, "driver_num"), "req_locate_crypt_x", d(dr, "locate_x"), "req_locate_crypt_y", d(dr, "locate_y"))).collect(Collectors.toList())));
    }

    JsonObject sendMessage(JsonObject shop, int typeCd, int target, String body) {
        if (body.isEmpty() || target == 0) return ret(0, "메세지를 입력해 주십시오.", 0);
        long nid = next("messages", "nid");
        add("messages", obj("nid", nid, "shop_id", i(shop, "shop_key"), "msg_type", 1, "msg_type_cd", typeCd, "head", typeCd == 0 ? "콜센터로 보낸 메세지" : "기사에게 보낸 메세지",
                "body", body, "reg_prsn", s(shop, "shop_name"), "user_id", i(shop, "shop_key"), "target_user_id", target, "reg_date", now("yyyy-MM-dd HH:mm:ss"), "img_url", ""));
        return ret(1, "메세지를 전송하였습니다.", nid);
    }

    JsonObject message(JsonObject shop, long nid, int typeCd) {
        JsonObject m = find("messages", "nid", nid);
        if (m == null || !mine(m, shop) || i(m, "msg_type_cd") != typeCd) return obj("error_msg", "메세지 정보가 없습니다.");
        return pick(m, "nid", "head", "body", "reg_prsn", "user_id", "target_user_id", "reg_date", "msg_type_cd");
    }

    // ---- admin: what the call centre, a driver or the billing side does -----------------------------------------
    synchronized JsonObject admin(String action, P p) {
        JsonObject shop = p.s("shop_id").isEmpty() ? all("shops").get(0) : shopByKey(p.i("shop_id"));
        if (shop == null) return obj("error_msg", "no shop " + p.s("shop_id"));
        switch (action) {
            case "assign": {
                JsonObject o = order(shop, p.l("order_id")), dr = find("drivers", "driver_id", p.l("driver_id"));
                if (o == null || dr == null) return ret(0, "no order or driver", 0);
                if (hasNum(shop, "deny_drivers", l(dr, "driver_id"))) return ret(0, "driver is denied by the shop", 0);
                if (i(o, "state_cd") > 2 && i(o, "state_cd") != 3) return ret(0, "order state " + i(o, "state_cd") + " cannot be assigned", 0);
                put(o, "driver_id", l(dr, "driver_id"), "driver_name", s(dr, "driver_name"), "driver_num", s(dr, "driver_num"), "driver_tel", s(dr, "driver_contact_num"));
                setState(shop, o, 3);
                return ret(1, "", l(o, "order_id"));
            }
            case "state": {
                JsonObject o = order(shop, p.l("order_id"));
                if (o == null || p.i("state_cd") < 0 || p.i("state_cd") > 9) return ret(0, "no order or bad state", 0);
                if (p.m.containsKey("extra_var_data")) put(o, "extra_var_data", p.s("extra_var_data"));
                setState(shop, o, p.i("state_cd"));
                return ret(1, "", l(o, "order_id"));
            }
            case "message": {
                boolean driver = p.s("from").equals("driver");
                JsonObject dr = driver ? find("drivers", "driver_id", p.l("driver_id")) : null;
                if (driver && dr == null) return ret(0, "no driver " + p.s("driver_id"), 0);
                long nid = next("messages", "nid");
                add("messages", obj("nid", nid, "shop_id", i(shop, "shop_key"), "msg_type", 0, "msg_type_cd", driver ? 1 : 0,
                        "head", p.s("head").isEmpty() ? (driver ? "기사 메세지" : "콜센터 메세지") : p.s("head"), "body", p.s("body"),
                        "reg_prsn", driver ? s(dr, "driver_name") : s(company(shop), "company_name"), "user_id", driver ? l(dr, "driver_id") : l(shop, "company_id"),
                        "target_user_id", i(shop, "shop_key"), "reg_date", now("yyyy-MM-dd HH:mm:ss"), "img_url", ""));
                push(shop, driver ? 303 : 305, nid, 0, i(shop, "shop_key"));
                return ret(1, "", nid);
            }
            case "notice": {
                long nid = next("notices", "nid");
                add("notices", obj("nid", nid, "company_id", l(shop, "company_id"), "head", p.s("head"), "body", p.s("body"), "reg_person", s(company(shop), "company_name"),
                        "reg_user_id", 1, "img_url", p.s("img_url"), "show_date", now("yyyy-MM-dd")));
                pushCompany(company(shop), 211, nid, true);
                return ret(1, "", nid);
            }
            case "system": {
                int job = p.s("job_type").isEmpty() ? 801 : p.i("job_type");
                long nid = next("system_messages", "nid");
                add("system_messages", obj("nid", nid, "message_type_cd", 0, "job_type", job, "company_id", l(shop, "company_id"), "target_id", i(shop, "shop_key"),
                        "option_flag", p.i("option_flag"), "message_head", p.s("head"), "message_body", p.s("body"), "reg_user_name", "관리자", "reg_datetime", now("yyyy-MM-dd HH:mm:ss")));
                push(shop, job, p.s("local").equals("1") ? 0 : nid);
                return ret(1, "", nid);
            }
            case "shop":
            case "company": {
                JsonObject target = action.equals("shop") ? shop : company(shop);
                p.m.forEach((k, v) -> { if (!k.equals("shop_id")) put(target, k, value(target, k, v)); });
                if (action.equals("shop")) push(shop, 451, i(shop, "shop_key")); else pushCompany(target, 201, l(target, "company_id"), false);
                return ret(1, "", 0);
            }
            case "order": {   // an order taken for the shop by phone, registered days_ago days back
                JsonObject r = saveOrder(shop, p), o = order(shop, l(r, "ret_val"));
                if (o != null && p.l("days_ago") > 0) put(o, "reg_date", LocalDateTime.now().minusDays(p.l("days_ago")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return r;
            }
            case "misu": {   // a charge the call centre books against the shop, not yet paid
                long nid = next("misu", "nid");
                add("misu", obj("shop_id", i(shop, "shop_key"), "nid", nid, "charge_amount", p.i("charge_amount"), "charge_tax_amount", p.i("charge_amount") / 10,
                        "charge_tongjnag_type_cd", 1, "charge_memo", p.s("charge_memo"), "charge_datetime", now("yyyy-MM-dd HH:mm:ss"), "deposit_user_name", s(shop, "shop_ceo_name")));
                return ret(1, "", nid);
            }
            case "table": return obj("list", arr(p.s("name")).deepCopy());   // what the store holds, for a test to check
            case "card": {   // a card payment that the driver takes at the door
                JsonObject o = order(shop, p.l("order_id"));
                if (o == null || p.i("amount") <= 0) return ret(0, "no order or amount", 0);
                return ret(1, "", l(pay(shop, o, 1, 1, p.i("amount"), 0, obj("card_name", p.s("card_name"), "card_num", p.s("card_num"), "approval_num", p.s("approval_num"),
                        "res_tran_type", "결제 승인", "res_installment", "일시불", "res_shop_name", s(shop, "shop_name"), "res_shop_biz_num", s(shop, "shop_biz_num"),
                        "res_shop_owner", s(shop, "shop_ceo_name"))), "nid"));
            }
            case "cost": p.m.forEach((k, v) -> { if (!k.equals("shop_id")) put(db.getAsJsonObject("cost"), k, Double.parseDouble(v)); }); return ret(1, "", 0);   // the call centre's new tariff
            case "pg": pgApprove = p.s("approve").equals("1") || p.s("approve").equalsIgnoreCase("true"); return ret(1, "", pgApprove ? 1 : 0);
            case "identity": {
                List<JsonObject> ids = all("identity");
                JsonObject r = p.s("receipt_id").isEmpty() ? (ids.isEmpty() ? null : ids.get(ids.size() - 1))
                        : ids.stream().filter(o -> s(o, "receiptId").equals(p.s("receipt_id"))).findFirst().orElse(null);
                if (r == null) return ret(0, "no identity request", 0);
                put(r, "stateCode", p.s("state_cd").isEmpty() ? 5 : p.i("state_cd"));
                return ret(1, s(r, "receiptId"), i(r, "stateCode"));
            }
            case "sms_code": return obj("code", s(shop, "sms_code"));
            case "new_shop": {   // a shop registered like the seeded one, with the given fields (a "[..]" value is a JSON array)
                long key = next("shops", "shop_key");
                JsonObject sh = add("shops", put(seedShop.deepCopy(), "shop_key", key, "login_id", "shop" + key));
                p.m.forEach((k, v) -> put(sh, k, v.startsWith("[") ? com.google.gson.JsonParser.parseString(v) : value(sh, k, v)));
                return ret(1, s(sh, "login_id"), key);
            }
            case "app": p.m.forEach((k, v) -> put(db.getAsJsonObject("app"), k, value(db.getAsJsonObject("app"), k, v))); return ret(1, "", 0);
            case "file": files.put(p.s("name"), p.m.getOrDefault("body", "").getBytes(java.nio.charset.StandardCharsets.UTF_8)); return ret(1, p.s("name"), files.get(p.s("name")).length);
            default: return obj("error_msg", "unknown admin action " + action);
        }
    }
}
