// Stand-in for the insurance back-end and the face server, for tests and the start command.
// It is not the real service: it answers the app's paths from its own data file (/data.json on
// the class path, see stubs/backend/data.json) with real logins, tokens, the logged-in person's
// records, filters and pages, and runs the face server's five-step check with real sessions.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {

    static final int PAGE_SIZE = 5;
    static final String FACE_PATH = "/ws/services/MainServlet";

    /** One query path: where its rows are, whether it answers one object, which params filter. */
    private static final class Route {
        final String key;        // record list key (in the person's "records", or top-level if open)
        final boolean single;    // answers {"1":{...}} instead of a page {"1":[...]}
        final boolean open;      // needs no token (public lists)
        final String[] filters;  // form params; a row matches when its lower-case field equals the value

        Route(String key, boolean single, boolean open, String... filters) {
            this.key = key;
            this.single = single;
            this.open = open;
            this.filters = filters;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    private static void list(String path, String key, String... filters) {
        ROUTES.put(path, new Route(key, false, false, filters));
    }

    static {
        list("/api/insuredInformation/insured", "insured", "AAE140");
        list("/api/onetimeInformation/payment", "payment", "AAE140");
        list("/api/statementInformation/statement", "statement");
        list("/api/regularInformation/regular", "regular");
        list("/api/healthInformation/health", "health");
        list("/api/residentepaInformation/residentepa", "residentepa");
        list("/api/residentepeInformation/residentepe", "residentepe");
        list("/api/residentetInformation/residentet", "residentet");
        list("/api/insuredInformation/insuredJgb", "insuredJgb", "AAE140");
        list("/api/paidInInformation/paidIn", "paidIn", "AAE140", "BAE152");
        list("/api/issueInformation/issue", "issue");
        list("/api/rightsInformation/rightsdetail", "rightsdetail");
        list("/api/residentmcInformation/residentmc", "residentmc");
        list("/api/residentmpInformation/residentmp", "residentmp");
        list("/api/residentmsInformation/residentms", "residentms");
        list("/api/spendInformation/spend", "spend");
        list("/api/expenseInformation/expense", "expense");
        for (String one : new String[]{"baseinfo", "baseinfoyl", "baseinfojgb"}) {
            ROUTES.put("/api/" + one, new Route(one, true, false));
        }
        ROUTES.put("/api/rightsInformation/rights", new Route("rights", true, false));
        ROUTES.put("/app/pointInformation/pointInfo", new Route("pointInfo", false, true));
        ROUTES.put("/app/institutionalInformation/institutional", new Route("institutional", false, true, "tcbh"));
    }

    /** A face-server session handed out by userLogin. */
    private static final class Session {
        final JSONObject person;
        final long sysNo;
        final int sysCode;

        Session(JSONObject person, long sysNo, int sysCode) {
            this.person = person;
            this.sysNo = sysNo;
            this.sysCode = sysCode;
        }
    }

    private final JSONObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Long, String> batches = new ConcurrentHashMap<>(); // batchId -> sessionId
    private final AtomicLong nextBatch;

    private BackendServer(JSONObject data) throws IOException {
        this.data = data;
        this.nextBatch = new AtomicLong(System.currentTimeMillis());
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Loads /data.json, starts the server on a free port of 127.0.0.1 and returns it. */
    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer(loadData());
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static JSONObject loadData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = path(ex.getRequestURI());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (FACE_PATH.equals(path)) {
                JSONObject req = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body, Feature.OrderedField);
                send(ex, 200, JSON.toJSONString(face(req)));
                return;
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(body));
            String answer;
            switch (path) {
                case "/auth/login":
                    answer = login(p);
                    break;
                case "/auth/checkSign":
                    answer = tokens.containsKey(str(p.get("token"))) ? ok("令牌有效") : fail("令牌失效");
                    break;
                case "/api/findSelfUser":
                    answer = findSelfUser(p);
                    break;
                case "/api/collect":
                    answer = collect(p);
                    break;
                default:
                    Route route = ROUTES.get(path);
                    if (route == null) {
                        send(ex, 404, "{\"0\":\"not found: " + path.replace("\"", "") + "\"}");
                        return;
                    }
                    answer = query(route, p);
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            send(ex, 500, fail("系统发生异常：" + e));
        }
    }

    /** The request path with repeated slashes folded ("//api/collect" is "/api/collect"). */
    private static String path(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = "//" + uri.getRawAuthority() + path; // "//api/collect" parses as authority "api"
        }
        return path.replaceAll("/{2,}", "/");
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- app answers

    /** {"1":value}: compact, "1" first, so the app's substring(2, 3) reads "1". */
    private static String ok(Object value) {
        JSONObject o = new JSONObject(true);
        o.put("1", value);
        return JSON.toJSONString(o);
    }

    private static String fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("0", message);
        return JSON.toJSONString(o);
    }

    private static String str(String s) {
        return s == null ? "" : s.trim();
    }

    private String login(Map<String, String> p) {
        String user = str(p.get("username"));
        String pass = str(p.get("password"));
        String district = str(p.get("district"));
        if (user.isEmpty() || pass.isEmpty()) {
            return fail("用户名和口令不能为空");
        }
        for (Object o : data.getJSONArray("persons")) {
            JSONObject person = (JSONObject) o;
            if (user.equals(person.getString("username")) && pass.equals(person.getString("password"))
                    && (district.isEmpty() || district.equals(person.getString("district")))) {
                String token = newId();
                tokens.put(token, person);
                return ok(token);
            }
        }
        return fail("用户名或口令错误");
    }

    private String findSelfUser(Map<String, String> p) {
        JSONObject person = tokens.get(str(p.get("token")));
        if (person == null) {
            return fail("令牌失效");
        }
        JSONObject self = new JSONObject(true);
        self.put("aac002", person.getString("aac002"));
        self.put("aac003", person.getString("aac003"));
        return ok(self);
    }

    private String collect(Map<String, String> p) {
        if (!tokens.containsKey(str(p.get("token")))) {
            return fail("令牌失效");
        }
        if (!isLegalId(str(p.get("AAC002")))) {
            return fail("身份证号码不符合规则");
        }
        if (str(p.get("AAC003")).isEmpty()) {
            return fail("姓名不能为空");
        }
        if (!str(p.get("lxdh")).matches("1\\d{10}")) {
            return fail("联系方式不符合规则");
        }
        return ok("信息采集成功，请进行人脸识别");
    }

    private String query(Route route, Map<String, String> p) {
        JSONObject holder = data;
        if (!route.open) {
            holder = tokens.get(str(p.get("token")));
            if (holder == null) {
                return fail("令牌失效");
            }
            holder = holder.getJSONObject("records");
        }
        if (route.single) {
            JSONObject one = holder.getJSONObject(route.key);
            return one == null ? fail("未查询到相关信息") : ok(one);
        }
        JSONArray all = holder.getJSONArray(route.key);
        List<Object> rows = new ArrayList<>(all == null ? Collections.emptyList() : all);
        for (String f : route.filters) {
            String want = str(p.get(f));
            if (!want.isEmpty()) {
                rows.removeIf(r -> !want.equals(((JSONObject) r).getString(f.toLowerCase())));
            }
        }
        int page;
        try {
            page = p.containsKey("page_num") ? Integer.parseInt(str(p.get("page_num"))) : 1;
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= rows.size()) {
            return fail("没有更多数据了");
        }
        return ok(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())));
    }

    // ---------------------------------------------------------------- face server

    private JSONObject face(JSONObject req) {
        String fnId = req.getString("fnId");
        JSONObject head = req.getJSONObject("head") == null ? new JSONObject() : req.getJSONObject("head");
        JSONObject in = req.getJSONObject("data") == null ? new JSONObject() : req.getJSONObject("data");
        JSONObject face = data.getJSONObject("face");
        JSONObject out = new JSONObject(true);
        String error = null;
        String fn = fnId == null ? "" : fnId.toLowerCase();
        String sessionId = str(head.getString("sessionId"));
        Session session = sessions.get(sessionId);
        switch (fn) {
            case "userlogin": {
                JSONObject person = findPerson(in);
                if (person == null) {
                    error = "未查询到该人员信息";
                    break;
                }
                String sid = newId();
                Session s = new Session(person, face.getLongValue("sysNo"), face.getIntValue("sysCode"));
                sessions.put(sid, s);
                out.put("sessionId", sid);
                out.put("sysNo", s.sysNo);
                out.put("sysList", Collections.singletonList(s.sysCode));
                out.put("lastLoginTime", System.currentTimeMillis());
                break;
            }
            case "getbaseinfo": {
                JSONObject person = findPerson(in);
                if (person == null) {
                    error = "未查询到该人员信息";
                    break;
                }
                out.put("idNo", person.getString("aac002"));
                out.put("name", person.getString("aac003"));
                break;
            }
            case "ifcanidentify":
                if (session == null || in.getLongValue("sysNo") != session.sysNo
                        || (in.containsKey("sysCode") && in.getIntValue("sysCode") != session.sysCode)) {
                    error = "会话无效";
                    break;
                }
                long batchId = nextBatch.incrementAndGet();
                batches.put(batchId, sessionId);
                out.put("batchId", batchId);
                break;
            case "backendrecognize":
                if (!sessionId.equals(batches.get(in.getLongValue("batchId")))) {
                    error = "认证批次无效";
                } else if (str(in.getString("image")).isEmpty()) {
                    error = "未检测到人脸照片";
                } else {
                    out.put("result", 1);
                }
                break;
            case "completeidentify":
                if (!sessionId.equals(batches.remove(in.getLongValue("batchId")))) {
                    error = "认证批次无效";
                } else if (in.getIntValue("result") == 1) {
                    out.put("identifyResult", 1);
                    out.put("identifyMsg", "认证成功");
                } else {
                    out.put("identifyResult", 0);
                    out.put("identifyMsg", "认证未通过");
                }
                break;
            default:
                error = "未知的功能号：" + fnId;
        }
        JSONObject d = new JSONObject(true);
        d.put("respCode", error == null ? 0 : 1);
        d.put("respMsg", error == null ? "成功" : error);
        d.put("success", error == null);
        if (error == null) {
            d.put("respData", out);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("fnId", fnId);
        answer.put("head", head);
        answer.put("data", d);
        return answer;
    }

    /** The person whose resident ID (upper-case) and name match data {idNo, name}, or null. */
    private JSONObject findPerson(JSONObject in) {
        String id = str(in.getString("idNo")).toUpperCase();
        String name = str(in.getString("name"));
        for (Object o : data.getJSONArray("persons")) {
            JSONObject person = (JSONObject) o;
            if (id.equals(person.getString("aac002").toUpperCase()) && name.equals(person.getString("aac003"))) {
                return person;
            }
        }
        return null;
    }

    private String newId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    /** GB 11643: 17 digits, then the check character from weights 7,9,10,5,8,4,2,1,6,3,... mod 11. */
    static boolean isLegalId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
