/* Stand-in for the platform server, which cannot be had here (see README, "Stand-in platform server"). */
package com.quavedex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the platform server, which cannot be had here: the HTTP/JSON routes the program
 * reaches (sign-in, password and self-registration, the bulk set-up, reference data and the data
 * of customers, contracts, members, coupons and work allocation), served with the JDK's HTTP
 * server from the records it holds. It starts from the seed in seed.json (class path) and keeps
 * what the program sends in memory until it stops. Every call past sign-in needs a valid
 * X-SESSIONID; without one the answer is 401.
 */
public final class PlatformServer {

    public static final int DEFAULT_PORT = 18089;
    /** Where R.string.url points: the bulk set-up POST. */
    public static final String SETUP_PATH = "/api/setup/v1";

    static final String USER_INACTIVE = "User is inactive";
    static final String INVALID_USER = "Invalid user";
    static final String INVALID_TENANT = "Invalid tenant";
    static final String INVALID_PASSWORD = "Invalid password";
    static final String INVALID_OTP = "Invalid OTP";
    static final String OTP_EXPIRED = "OTP expired";
    static final String MODKEY_EXPIRED = "Mod key expired";
    static final String NO_CONTACT = "No contact information for user";
    static final String INVALID_SESSION = "Invalid session";
    private static final long OTP_LIFETIME = 10 * 60 * 1000L;

    private static final String TENANTS = "/api/tenant/v1";
    private static final String USERS = "/api/tenant/user/v1";
    private static final String DEVICES = "/api/device/deviceid/v1";
    private static final String OTPS = "/api/session/v1/otp";
    private static final String KEYS = "/api/session/v1/pass";
    private static final String REGISTRATIONS = "/api/user/selfregistration/v1";
    private static final String LANGUAGES = "/api/lang/v1";
    private static final String LABELS = "/api/tenant/domain/label/appcode/v1";
    private static final String GRDS = "/api/globalrefdata/v1";
    private static final String TRDS = "/api/tenant/refdata/v1";
    private static final String GRIDS = "/api/gridhierarchy/v1";
    private static final String NODES = "/api/distributionnode/v1";
    private static final String MEMBERS = "/api/member/v1";
    private static final String CONTRACTS = "/api/allContract/v1";
    private static final String WORK = "/api/allContract/allocateWork/v1";
    /** Set-up answer order; each grid system is one entry. */
    private static final String[] SETUP_GRID_SYSTEMS = {"WARD_GS", "PRABHAG_GS", "POCKET_GS", "SLUM_GS", "VASTI_GS"};
    private static final Set<String> PAGING_PARAMS = new HashSet<>(java.util.Arrays.asList("criteria", "start", "range",
            "includeAttributes", "excludeAttributes", "IncludeAttributes", "isCustomerDTORequired", "encodingType",
            "autoGenerateId", "language", "includeInactive"));

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    /** Answers to writes by X-REQUESTID, so that a replayed queued call is not applied twice. */
    private final Map<String, Reply> replies = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Session {
        long userId;
        long tenantId;
        Long governedTenantId;
    }

    private static final class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type == null ? "application/octet-stream" : type;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** An answer other than success: the status and {"errorMessage": message}. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        Headers headers;
        byte[] body;
        Session session;

        String q(String name) {
            return query.get(name);
        }

        String h(String name) {
            return headers.getFirst(name);
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(text);
        }
    }

    private PlatformServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = PlatformServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        store.load(seed, System.currentTimeMillis());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "platform-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1 at this port, loaded with the seed. */
    public static PlatformServer start(int port) {
        try {
            PlatformServer server = new PlatformServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A copy of what is stored at an API collection path, e.g. "/api/member/v1". */
    public synchronized JsonArray records(String collectionPath) {
        return store.collection(collectionPath).deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Platform stand-in listening on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.headers = exchange.getRequestHeaders();
            r.method = exchange.getRequestMethod().toUpperCase();
            String override = r.h("X-HTTP-Method-Override");
            if (override != null && r.method.equals("POST")) {
                r.method = override.toUpperCase();
            }
            r.path = Store.normalize(exchange.getRequestURI().getRawPath());
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (!pair.isEmpty()) {
                        int eq = pair.indexOf('=');
                        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                        r.query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            r.body = readAll(exchange.getRequestBody());
            reply = handle(r);
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        Headers out = exchange.getResponseHeaders();
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            out.set(h.getKey(), h.getValue());
        }
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            out.set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply.body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply text(int status, String body) {
        return new Reply(status, body.getBytes(StandardCharsets.UTF_8), "text/plain;charset=UTF-8");
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorMessage", message);
        return json(status, body);
    }

    private long now() {
        return System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- routing

    private synchronized Reply handle(Req r) {
        String p = r.path, m = r.method;
        if (p.equals(DEVICES) && m.equals("PUT")) {
            return registerDevice(r);
        }
        if (p.equals("/api/session/v1") || p.equals("/api/iesession/v1")) {
            if (m.equals("POST")) {
                return signIn(r, p.startsWith("/api/iesession"));
            }
            if (m.equals("DELETE")) {
                return sessions.remove(String.valueOf(r.h("X-SESSIONID"))) != null ? ok(new JsonObject()) : error(401, INVALID_SESSION);
            }
        }
        if (p.equals(OTPS) && m.equals("GET")) {
            return issueOtp(r);
        }
        if (p.equals(KEYS) || p.equals("/api/iesession/v1/pass")) {
            if (m.equals("GET")) {
                return issueKey(r);
            }
            if (m.equals("PUT")) {
                return resetPassword(r);
            }
            if (m.equals("POST")) {
                return changePassword(r, p.startsWith("/api/iesession"));
            }
        }
        if (p.equals(REGISTRATIONS) && m.equals("POST")) {
            return selfRegister(r);
        }
        if (p.equals(REGISTRATIONS + "/activate") && m.equals("GET")) {
            return activate(r);
        }
        if (p.equals(SETUP_PATH) && m.equals("POST")) {
            return setup(r);
        }
        r.session = sessions.get(String.valueOf(r.h("X-SESSIONID")));
        if (r.session == null) {
            return error(401, INVALID_SESSION);
        }
        String requestId = m.equals("GET") ? null : r.h("X-REQUESTID");
        if (requestId != null && replies.containsKey(requestId)) {
            return replies.get(requestId);
        }
        Reply reply = route(r);
        if (requestId != null && reply.status < 300) {
            replies.put(requestId, reply);
        }
        return reply;
    }

    private Reply route(Req r) {
        String p = r.path, m = r.method;
        switch (m + " " + p) {
            case "GET /api/tenant/v1":
                return ok(tenantFor(r));
            case "GET /api/tenant/user/v1":
                return ok(publicUser(store.byId(USERS, r.session.userId)));
            case "GET /api/tenant/user/lang/v1":
                return currentLanguage(r);
            case "POST /api/tenant/user/lang/v1":
                return changeLanguage(r);
            case "GET /api/tenant/user/contact/criteria/v1":
                return userContacts(r);
            case "GET /api/tenant/contact/v1/all":
                return tenantContacts(r);
            case "GET /api/tenant/refdata/v1/class/data":
            case "GET /api/tenant/refdata/v1/class/data/all":
                return ok(refData(r, TRDS, "tenantRefClass", "tenantRefDataHierarchy", r.q("refClass"), r.q("parentRefClass"),
                        r.q("parentRefData"), false));
            case "GET /api/globalrefdata/v1":
                return ok(refData(r, GRDS, "globalRefClass", "globalRefDataHierarchy", r.q("refClass"), r.q("parentRefClass"),
                        r.q("parentRefData"), false));
            case "GET /api/globalrefdata/v1/parent":
                return ok(refData(r, GRDS, "globalRefClass", "globalRefDataHierarchy", r.q("refClass"), r.q("childRefClass"),
                        r.q("childRefData"), true));
            case "GET /api/globalrefdata/v1/data":
                return ok(query(r, visible(r, GRDS)));
            case "GET /api/lang/v1":
                return ok(language(r.q("langCode")));
            case "GET /api/lang/v1/all":
                return ok(languages("true".equalsIgnoreCase(r.q("includeInactive"))));
            case "GET /api/tenant/domain/label/appcode/v1":
                return labels(r);
            case "GET /api/domain/v1/all":
                return ok(query(r, visible(r, "/api/domain/v1")));
            case "POST /api/governance/v1":
                return govern(r);
            case "GET /api/governance/v1":
                return governedTenant(r);
            case "DELETE /api/governance/v1":
                r.session.governedTenantId = null;
                return ok(new JsonObject());
            case "GET /api/distributionnode/parentgrids/v1":
                return parentGrids(r);
            case "GET /api/member/customizeMember/v1":
                return customizedMembers(r);
            case "GET /api/ie/v1":
                return ok(query(r, individuals(r)));
            case "GET " + CONTRACTS:
            case "GET /api/contract/v1":
                return ok(query(r, visible(r, CONTRACTS)));
            case "POST " + WORK:
                return ok(create(r, WORK, object(r.json())));
            case "PUT " + WORK:
                return updateWork(r);
            case "GET /api/allContract/getAllWorkAllocated/v1":
                return ok(query(r, visible(r, WORK)));
            case "POST /api/notification/v1":
                return ok(new JsonPrimitive(String.valueOf(notification(r).get("id"))));
            case "POST /api/notification/v2":
                return ok(notification(r));
            default:
        }
        if (p.endsWith("/iconpic")) {
            return iconpic(r, p.substring(0, p.length() - "/iconpic".length()));
        }
        switch (p) {
            case "/api/customerasset/attachment/v1":
                return attachment(r, "/api/customerasset/v1", null, "customerAssetId");
            case "/api/member/personbankdetail/attachment/v1":
                return attachment(r, MEMBERS, "personBankDetailList", "personBankDetailId");
            case "/api/member/personidentifier/attachment/v1":
                return attachment(r, MEMBERS, "personIdentifierList", "personIdentifierId");
            case "/api/tenant/attachment/v1":
                return attachment(r, TENANTS, null, "TenantId");
            case "/api/contract/contractversion/v1":
                return contractPart(r, "contractVersionList", null, null);
            case "/api/contract/contractparty/v1":
                return contractPart(r, "contractPartyList", null, null);
            case "/api/contract/contractversion/contractproduct/v1":
                return contractPart(r, "contractVersionList", "contractProductList", "contractProductId");
            case "/api/contract/contractversion/contractterm/v1":
                return contractPart(r, "contractVersionList", "contractTermList", "contractTermId");
            case "/api/contract/contractparty/v1/contract":
                return contractsByParty(r);
            default:
        }
        return generic(r);
    }

    /** Any other collection: GET lists, GET …/size counts, POST creates, PATCH and PUT update. */
    private Reply generic(Req r) {
        String p = r.path;
        switch (r.method) {
            case "GET":
                if (p.endsWith("/size")) {
                    String collection = p.substring(0, p.length() - "/size".length());
                    return ok(new JsonPrimitive(filter(r, visible(r, collection)).size()));
                }
                return ok(query(r, visible(r, p)));
            case "POST": {
                JsonElement body = r.json();
                if (body.isJsonArray()) {
                    JsonArray created = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray()) {
                        created.add(create(r, p, object(e)));
                    }
                    return ok(created);
                }
                JsonObject record = object(body);
                if ("true".equalsIgnoreCase(r.q("autoGenerateId")) && !record.has("aliasId")) {
                    record.addProperty("aliasId", String.valueOf(store.nextId()));
                }
                return ok(create(r, p, record));
            }
            case "PATCH":
            case "PUT": {
                JsonElement body = r.json();
                boolean patch = r.method.equals("PATCH");
                if (body.isJsonArray()) {
                    JsonArray updated = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray()) {
                        updated.add(update(r, p, object(e), patch));
                    }
                    return ok(updated);
                }
                return ok(update(r, p, object(body), patch));
            }
            default:
                return error(405, r.method + " " + p + " is not served");
        }
    }

    private static JsonObject object(JsonElement e) {
        if (e == null || !e.isJsonObject()) {
            throw new Fail(400, "A JSON object is expected");
        }
        return e.getAsJsonObject();
    }

    // ---------------------------------------------------------------- generic records

    private long tenantOf(Req r) {
        return r.session.governedTenantId != null ? r.session.governedTenantId : r.session.tenantId;
    }

    /** The records of a collection that the session's tenant sees: its own and untenanted ones. */
    private List<JsonObject> visible(Req r, String collection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.all(collection)) {
            JsonElement tenant = record.get("tenant");
            if (tenant == null || !tenant.isJsonObject() || !tenant.getAsJsonObject().has("id")
                    || Store.sameId(tenant.getAsJsonObject().get("id"), tenantOf(r))) {
                rows.add(record);
            }
        }
        return rows;
    }

    /**
     * Filters by the criteria and by the other query parameters (a parameter "fooId" matches the
     * path foo.id when the record has no field fooId), then orders.
     */
    private List<JsonObject> filter(Req r, List<JsonObject> rows) {
        Criteria criteria = Criteria.parse(r.q("criteria"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : rows) {
            if (!criteria.test(record)) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> param : r.query.entrySet()) {
                String name = param.getKey();
                if (PAGING_PARAMS.contains(name)) {
                    continue;
                }
                String path = !record.has(name) && name.endsWith("Id") && name.length() > 2
                        ? name.substring(0, name.length() - 2) + ".id" : name;
                boolean found = false;
                for (JsonElement v : Criteria.values(record, path)) {
                    found |= param.getValue().equalsIgnoreCase(String.valueOf(Criteria.scalar(v)))
                            || Store.sameId(v, param.getValue());
                }
                match &= found;
            }
            if (match) {
                out.add(record);
            }
        }
        criteria.sort(out);
        return out;
    }

    /** Filtered, ordered and paged by start and range; copies, so later writes do not show. */
    private JsonArray query(Req r, List<JsonObject> rows) {
        List<JsonObject> found = filter(r, rows);
        int start = r.q("start") == null ? 0 : Integer.parseInt(r.q("start"));
        int range = r.q("range") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("range"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < found.size() && page.size() < range; i++) {
            page.add(found.get(i).deepCopy());
        }
        return page;
    }

    /**
     * Stores a new record with a new id, whatever id the body gives it, ids for every new entity in
     * it, and the session's tenant.
     */
    private JsonObject create(Req r, String collection, JsonObject record) {
        record.addProperty("id", store.nextId());
        store.assignIds(record);
        // a contract's versions are entities with their own created time, which the app stores
        if (record.has("contractVersionList")) {
            for (JsonElement version : record.getAsJsonArray("contractVersionList")) {
                if (!version.getAsJsonObject().has("createdDateTime")) {
                    version.getAsJsonObject().addProperty("createdDateTime", now());
                }
            }
        }
        if (!record.has("tenant")) {
            JsonObject tenant = new JsonObject();
            tenant.addProperty("id", tenantOf(r));
            record.add("tenant", tenant);
        }
        if (!record.has("isActive")) {
            record.addProperty("isActive", true);
        }
        return store.add(collection, record, now()).deepCopy();
    }

    private JsonObject update(Req r, String collection, JsonObject body, boolean patch) {
        JsonObject stored = null;
        for (JsonObject record : visible(r, collection)) {
            if (Store.sameId(record.get("id"), body.get("id"))) {
                stored = record;
            }
        }
        if (stored == null) {
            throw new Fail(404, "No record " + body.get("id") + " at " + collection);
        }
        if (patch) {
            Store.merge(stored, body);
            store.assignIds(stored);
        } else {
            store.assignIds(body);
            for (String keep : new String[] {"createdDateTime", "tenant"}) {
                if (!body.has(keep) && stored.has(keep)) {
                    body.add(keep, stored.get(keep));
                }
            }
            for (String key : new ArrayList<>(stored.keySet())) {
                stored.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                stored.add(e.getKey(), e.getValue());
            }
        }
        stored.addProperty("updatedDateTime", now());
        return stored.deepCopy();
    }

    private JsonObject notification(Req r) {
        JsonObject record = object(r.json());
        record.addProperty("id", store.nextId());
        return store.add(r.path, record, now()).deepCopy();
    }

    // ---------------------------------------------------------------- sign-in and account

    private Reply registerDevice(Req r) {
        JsonObject device = object(r.json());
        String uniqueId = device.has("uniqueId") ? Criteria.scalar(device.get("uniqueId")) : null;
        for (JsonObject known : store.all(DEVICES)) {
            if (uniqueId != null && uniqueId.equals(Criteria.scalar(known.get("uniqueId")))) {
                return text(200, Store.idText(known.get("id")));
            }
        }
        device.addProperty("id", store.nextId());
        device.addProperty("deviceId", Store.idText(device.get("id")));
        store.add(DEVICES, device, now());
        return text(200, Store.idText(device.get("id")));
    }

    private static boolean isMemberLogin(String login) {
        return login != null && login.matches("[0-9]{13,}");
    }

    private JsonObject tenantByLogin(String loginName) {
        for (JsonObject tenant : store.all(TENANTS)) {
            if (loginName != null && loginName.equalsIgnoreCase(Criteria.scalar(tenant.get("loginName")))) {
                return tenant;
            }
        }
        return null;
    }

    /** The user an X-USER names: "login@@tenant" or a member login of 13 or more digits. */
    private JsonObject userByName(String xUser) {
        if (xUser == null) {
            throw new Fail(404, INVALID_USER);
        }
        String login = xUser.trim();
        Object tenantId = null;
        if (!isMemberLogin(login)) {
            int at = login.lastIndexOf("@@");
            if (at < 0) {
                throw new Fail(404, INVALID_USER);
            }
            JsonObject tenant = tenantByLogin(login.substring(at + 2));
            if (tenant == null) {
                throw new Fail(404, INVALID_TENANT);
            }
            tenantId = tenant.get("id");
            login = login.substring(0, at);
        }
        for (JsonObject user : store.all(USERS)) {
            if (login.equalsIgnoreCase(Criteria.scalar(user.get("login")))
                    && (tenantId == null || Store.sameId(Criteria.values(user, "tenant.id").get(0), tenantId))) {
                return user;
            }
        }
        throw new Fail(404, INVALID_USER);
    }

    private static boolean isActive(JsonObject record) {
        return !record.has("isActive") || record.get("isActive").getAsBoolean();
    }

    /** The user named by X-USER whose password is X-PASS. */
    private JsonObject authenticate(String xUser, String password) {
        JsonObject user = userByName(xUser);
        if (!isActive(user)) {
            throw new Fail(404, USER_INACTIVE);
        }
        if (password == null || !password.equals(Criteria.scalar(user.get("password")))) {
            throw new Fail(401, INVALID_PASSWORD);
        }
        return user;
    }

    private Reply signIn(Req r, boolean member) {
        String xUser = r.h("X-USER");
        if (member != isMemberLogin(xUser == null ? null : xUser.trim())) {
            throw new Fail(404, INVALID_USER);
        }
        JsonObject user = authenticate(xUser, r.h("X-PASS"));
        Session session = new Session();
        session.userId = Long.parseLong(Store.idText(user.get("id")));
        session.tenantId = Long.parseLong(Store.idText(Criteria.values(user, "tenant.id").get(0)));
        String id = UUID.randomUUID().toString();
        sessions.put(id, session);
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", id);
        Reply reply = ok(body);
        reply.headers.put("X-SESSIONID", id);
        return reply;
    }

    private String randomDigits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private JsonObject pendingRegistration(JsonObject user) {
        for (JsonObject registration : store.all(REGISTRATIONS)) {
            if (Store.sameId(registration.get("userId"), user.get("id")) && !registration.has("activatedDateTime")) {
                return registration;
            }
        }
        return null;
    }

    private JsonObject newOtp(JsonObject user, String login) {
        JsonObject otp = new JsonObject();
        otp.add("userId", user.get("id"));
        otp.addProperty("login", login);
        otp.addProperty("otp", randomDigits(6));
        return store.add(OTPS, otp, now());
    }

    /** Issues an OTP for X-USER (sent to the user's contacts; kept in records("/api/session/v1/otp")). */
    private Reply issueOtp(Req r) {
        JsonObject user = userByName(r.h("X-USER"));
        if (!isActive(user) && pendingRegistration(user) == null) {
            throw new Fail(404, USER_INACTIVE);
        }
        if (!user.has("userContacts") || user.getAsJsonArray("userContacts").size() == 0) {
            throw new Fail(404, NO_CONTACT);
        }
        newOtp(user, r.h("X-USER"));
        return text(200, "OTP sent");
    }

    /** Issues the key of a password reset; the answer's text after the last '=' is the key. */
    private Reply issueKey(Req r) {
        JsonObject user = userByName(r.h("X-USER"));
        if (!isActive(user)) {
            throw new Fail(404, USER_INACTIVE);
        }
        JsonObject key = new JsonObject();
        key.add("userId", user.get("id"));
        key.addProperty("login", r.h("X-USER"));
        key.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        store.add(KEYS, key, now());
        return text(200, "key=" + key.get("key").getAsString());
    }

    /** Checks the user's latest OTP; a used or old one fails. */
    private void checkOtp(JsonObject user, String given) {
        JsonObject latest = null;
        for (JsonObject otp : store.all(OTPS)) {
            if (Store.sameId(otp.get("userId"), user.get("id"))) {
                latest = otp;
            }
        }
        if (latest == null || given == null || latest.has("usedDateTime") || !given.trim().equals(latest.get("otp").getAsString())) {
            throw new Fail(400, INVALID_OTP);
        }
        if (now() - latest.get("createdDateTime").getAsLong() > OTP_LIFETIME) {
            throw new Fail(400, OTP_EXPIRED);
        }
        latest.addProperty("usedDateTime", now());
    }

    private Reply resetPassword(Req r) {
        JsonObject user = userByName(r.h("X-USER"));
        String newPassword = r.h("X-NEWPASS");
        String given = r.q("key") == null ? "" : r.q("key").trim();
        JsonObject key = null;
        for (JsonObject k : store.all(KEYS)) {
            if (Store.sameId(k.get("userId"), user.get("id")) && given.equals(k.get("key").getAsString()) && !k.has("usedDateTime")) {
                key = k;
            }
        }
        if (key == null) {
            throw new Fail(400, MODKEY_EXPIRED);
        }
        checkOtp(user, r.q("otp"));
        if (newPassword == null || newPassword.isEmpty()) {
            throw new Fail(400, "X-NEWPASS is missing");
        }
        key.addProperty("usedDateTime", now());
        user.addProperty("password", newPassword);
        user.addProperty("updatedDateTime", now());
        return ok(new JsonObject());
    }

    private Reply changePassword(Req r, boolean member) {
        Session session = sessions.get(String.valueOf(r.h("X-SESSIONID")));
        if (session == null) {
            return error(401, INVALID_SESSION);
        }
        JsonObject user = store.byId(USERS, session.userId);
        String old = r.h(member ? "X-OLDPASS" : "X-PASS"), newPassword = r.h("X-NEWPASS");
        if (old == null || !old.equals(Criteria.scalar(user.get("password")))) {
            throw new Fail(401, INVALID_PASSWORD);
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new Fail(400, "X-NEWPASS is missing");
        }
        user.addProperty("password", newPassword);
        user.addProperty("updatedDateTime", now());
        return ok(new JsonObject());
    }

    private Reply selfRegister(Req r) {
        JsonObject tenant = tenantByLogin(r.q("tenantName"));
        if (tenant == null) {
            throw new Fail(404, INVALID_TENANT);
        }
        JsonObject body = object(r.json());
        String login = Criteria.scalar(body.get("login"));
        if (login == null || login.isEmpty()) {
            throw new Fail(400, "login is missing");
        }
        for (JsonObject user : store.all(USERS)) {
            if (!Store.sameId(Criteria.values(user, "tenant.id").get(0), tenant.get("id"))) {
                continue;
            }
            if (login.equalsIgnoreCase(Criteria.scalar(user.get("login")))) {
                throw new Fail(400, "user with login name " + login + " already exists");
            }
            for (JsonElement mine : Criteria.values(body, "userContacts.contact.contactValue")) {
                for (JsonElement theirs : Criteria.values(user, "userContacts.contact.contactValue")) {
                    String value = Criteria.scalar(mine);
                    if (value != null && value.equalsIgnoreCase(Criteria.scalar(theirs))) {
                        throw new Fail(400, value.matches("\\d{10}") ? "User with Contact Number " + value + " already registered"
                                : "User with Contact " + value + " already registered");
                    }
                }
            }
        }
        JsonObject user = body.deepCopy();
        user.remove("id");
        user.addProperty("id", store.nextId());
        store.assignIds(user);
        user.addProperty("login", login.toLowerCase());
        user.addProperty("password", String.valueOf(r.h("X-PASS")));
        user.addProperty("isActive", false);
        JsonObject tenantRef = new JsonObject();
        tenantRef.add("id", tenant.get("id"));
        user.add("tenant", tenantRef);
        JsonArray languages = store.collection(LANGUAGES);
        if (languages.size() > 0) {
            user.add("language", languageRef(languages.get(0).getAsJsonObject()));
        }
        store.add(USERS, user, now());
        JsonObject registration = new JsonObject();
        registration.add("userId", user.get("id"));
        registration.addProperty("login", login);
        registration.add("tenant", tenantRef);
        registration.addProperty("modKey", UUID.randomUUID().toString().replace("-", ""));
        store.add(REGISTRATIONS, registration, now());
        newOtp(user, login + "@@" + tenant.get("loginName").getAsString());

        JsonObject answer = publicUser(user);
        JsonObject response = new JsonObject();
        response.add("modKey", registration.get("modKey"));
        response.addProperty("otpSentMasg", "OTP sent");
        response.addProperty("responseMsg", "User registered, activation pending");
        answer.add("responseDTO", response);
        return ok(answer);
    }

    private Reply activate(Req r) {
        JsonObject user = store.byId(USERS, r.q("userId"));
        JsonObject registration = user == null ? null : pendingRegistration(user);
        if (registration == null) {
            throw new Fail(404, INVALID_USER);
        }
        JsonObject tenant = tenantByLogin(r.h("tenantName"));
        if (tenant == null || !Store.sameId(tenant.get("id"), registration.getAsJsonObject("tenant").get("id"))) {
            throw new Fail(404, INVALID_TENANT);
        }
        String modKey = r.h("modKey");
        if (modKey == null || !modKey.trim().equals(registration.get("modKey").getAsString())) {
            throw new Fail(400, MODKEY_EXPIRED);
        }
        checkOtp(user, r.h("otp"));
        registration.addProperty("activatedDateTime", now());
        user.addProperty("isActive", true);
        user.addProperty("updatedDateTime", now());
        return ok(publicUser(user));
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---------------------------------------------------------------- tenant, user, languages

    private JsonObject tenantFor(Req r) {
        JsonObject copy = store.byId(TENANTS, tenantOf(r)).deepCopy();
        copy.remove("tenantContacts");
        return copy;
    }

    private Reply userContacts(Req r) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonObject user : visible(r, USERS)) {
            for (JsonElement c : Store.list(user, "userContacts")) {
                JsonObject contact = c.getAsJsonObject().deepCopy();
                JsonObject ref = new JsonObject();
                ref.add("id", user.get("id"));
                contact.add("user", ref);
                contacts.add(contact);
            }
        }
        return ok(query(r, contacts));
    }

    private Reply tenantContacts(Req r) {
        JsonObject tenant = r.q("tenantId") != null ? store.byId(TENANTS, r.q("tenantId")) : store.byId(TENANTS, tenantOf(r));
        if (tenant == null) {
            throw new Fail(404, INVALID_TENANT);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement c : Store.list(tenant, "tenantContacts")) {
            if (r.q("isActive") == null || String.valueOf(isActive(c.getAsJsonObject())).equalsIgnoreCase(r.q("isActive"))) {
                answer.add(c.deepCopy());
            }
        }
        return ok(answer);
    }

    private JsonArray languages(boolean includeInactive) {
        JsonArray answer = new JsonArray();
        for (JsonObject language : store.all(LANGUAGES)) {
            if (includeInactive || isActive(language)) {
                answer.add(language.deepCopy());
            }
        }
        return answer;
    }

    private JsonObject language(String code) {
        for (JsonObject language : store.all(LANGUAGES)) {
            if (code != null && code.equalsIgnoreCase(Criteria.scalar(language.get("languageCode")))) {
                return language.deepCopy();
            }
        }
        throw new Fail(404, "No language " + code);
    }

    private static JsonObject languageRef(JsonObject language) {
        JsonObject ref = new JsonObject();
        ref.add("languageCode", language.get("languageCode"));
        ref.add("language", language.get("language"));
        return ref;
    }

    private Reply currentLanguage(Req r) {
        JsonElement language = store.byId(USERS, r.session.userId).get("language");
        if (language == null || !language.isJsonObject()) {
            throw new Fail(404, "The user has no language");
        }
        return ok(language.deepCopy());
    }

    private Reply changeLanguage(Req r) {
        JsonObject language = language(r.q("langCode"));
        JsonObject user = store.byId(USERS, r.session.userId);
        user.add("language", languageRef(language));
        user.addProperty("updatedDateTime", now());
        return ok(language.deepCopy());
    }

    /** The labels of an app code in the user's language. */
    private Reply labels(Req r) {
        JsonElement language = store.byId(USERS, r.session.userId).get("language");
        String code = language != null && language.isJsonObject() ? Criteria.scalar(language.getAsJsonObject().get("languageCode")) : null;
        JsonArray answer = new JsonArray();
        for (JsonObject label : store.all(LABELS)) {
            String labelLanguage = Criteria.scalar(Criteria.values(label, "lang.languageCode").get(0));
            if (String.valueOf(r.q("appCode")).equals(Criteria.scalar(label.get("appCode")))
                    && (code == null || labelLanguage == null || code.equalsIgnoreCase(labelLanguage))) {
                answer.add(label.deepCopy());
            }
        }
        return ok(answer);
    }

    /**
     * Reference data of one class. With a related code: the children of that parent (parents
     * false) or the parents of that child (parents true), as the hierarchy records pair them.
     */
    private JsonArray refData(Req r, String collection, String classField, String hierarchy, String refClass,
                              String relatedClass, String relatedCode, boolean parents) {
        Set<String> allowed = null;
        if (relatedCode != null) {
            allowed = new HashSet<>();
            for (JsonObject link : store.all(hierarchy)) {
                JsonObject related = link.getAsJsonObject(parents ? "child" : "parent");
                JsonObject wanted = link.getAsJsonObject(parents ? "parent" : "child");
                if (relatedCode.equals(Criteria.scalar(related.get("dataCode")))
                        && (relatedClass == null || relatedClass.equals(Criteria.scalar(Criteria.values(related, classField + ".classCode").get(0))))) {
                    allowed.add(Criteria.scalar(wanted.get("dataCode")));
                }
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject record : visible(r, collection)) {
            String recordClass = Criteria.scalar(Criteria.values(record, classField + ".classCode").get(0));
            if ((refClass == null || refClass.equals(recordClass))
                    && (allowed == null || allowed.contains(Criteria.scalar(record.get("dataCode"))))) {
                answer.add(record.deepCopy());
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- governance

    private Reply govern(Req r) {
        JsonObject tenant = tenantByLogin(r.q("tenantLogin"));
        if (tenant == null) {
            throw new Fail(404, INVALID_TENANT);
        }
        r.session.governedTenantId = Long.parseLong(Store.idText(tenant.get("id")));
        return ok(new JsonObject());
    }

    private Reply governedTenant(Req r) {
        if (r.session.governedTenantId == null) {
            throw new Fail(404, "No tenant is governed");
        }
        JsonObject tenant = store.byId(TENANTS, r.session.governedTenantId);
        JsonObject user = store.byId(USERS, r.session.userId);
        JsonObject context = new JsonObject();
        context.add("accessedTenantId", tenant.get("id"));
        context.add("accessedTenantLoginName", tenant.get("loginName"));
        context.add("accessedUserId", user.get("id"));
        context.add("accessedUserLoginName", user.get("login"));
        return ok(context);
    }

    // ---------------------------------------------------------------- grids and set-up

    /** The grid objects the hierarchy holds, by id. */
    private Map<String, JsonObject> gridsById() {
        Map<String, JsonObject> grids = new HashMap<>();
        for (JsonObject link : store.all(GRIDS)) {
            for (String field : new String[] {"parentGrid", "grid"}) {
                JsonElement grid = link.get(field);
                if (grid != null && grid.isJsonObject()) {
                    grids.put(Store.idText(grid.getAsJsonObject().get("id")), grid.getAsJsonObject());
                }
            }
        }
        return grids;
    }

    /**
     * For each distribution node of the tenant: the grids of the asked grid system among its
     * serving grids and their ancestors.
     */
    private Reply parentGrids(Req r) {
        String system = r.q("gridSystemCode");
        Map<String, JsonObject> grids = gridsById();
        Map<String, String> parentOf = new HashMap<>();
        for (JsonObject link : store.all(GRIDS)) {
            if (link.has("parentGrid") && link.get("parentGrid").isJsonObject()) {
                parentOf.put(Store.idText(link.getAsJsonObject("grid").get("id")), Store.idText(link.getAsJsonObject("parentGrid").get("id")));
            }
        }
        JsonObject answer = new JsonObject();
        for (JsonObject node : visible(r, NODES)) {
            JsonArray found = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement gridId : Criteria.values(node, "distributionNodeServingGridList.grid.id")) {
                for (String id = Store.idText(gridId); id != null; id = parentOf.get(id)) {
                    JsonObject grid = grids.get(id);
                    if (grid != null && system != null && system.equals(Criteria.scalar(Criteria.values(grid, "gridSystem.code").get(0)))
                            && seen.add(id)) {
                        found.add(grid.deepCopy());
                    }
                }
            }
            answer.add(node.has("name") ? node.get("name").getAsString() : Store.idText(node.get("id")), found);
        }
        return ok(answer);
    }

    /** The bulk set-up (R.string.url): the grid hierarchy under the city, one entry a grid system. */
    private Reply setup(Req r) {
        authenticate(r.h("X-USER"), r.h("X-PASS"));
        JsonObject body = object(r.json());
        String cityId = Criteria.scalar(body.get("cityId"));
        Map<String, List<JsonObject>> children = new HashMap<>();
        for (JsonObject link : store.all(GRIDS)) {
            String parent = link.has("parentGrid") && link.get("parentGrid").isJsonObject()
                    ? Store.idText(link.getAsJsonObject("parentGrid").get("id")) : null;
            if (!children.containsKey(parent)) {
                children.put(parent, new ArrayList<JsonObject>());
            }
            children.get(parent).add(link);
        }
        Map<String, JsonArray> bySystem = new LinkedHashMap<>();
        for (String system : SETUP_GRID_SYSTEMS) {
            bySystem.put(system, new JsonArray());
        }
        Deque<String> pending = new ArrayDeque<>();
        pending.add(Store.idText(cityId));
        Set<String> seen = new HashSet<>();
        while (!pending.isEmpty()) {
            String id = pending.poll();
            if (!seen.add(id) || !children.containsKey(id)) {
                continue;
            }
            for (JsonObject link : children.get(id)) {
                JsonArray list = bySystem.get(Criteria.scalar(Criteria.values(link, "grid.gridSystem.code").get(0)));
                if (list != null) {
                    list.add(link.deepCopy());
                }
                pending.add(Store.idText(link.getAsJsonObject("grid").get("id")));
            }
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, JsonArray> e : bySystem.entrySet()) {
            JsonObject op = new JsonObject();
            op.addProperty("res_Type", "GRIDHIERARCHYDTO");
            op.addProperty("gridSystemCode", e.getKey());
            JsonObject setupOp = new JsonObject();
            setupOp.add("api_op", op);
            JsonObject status = new JsonObject();
            status.addProperty("statusCode", "1");
            JsonObject result = new JsonObject();
            result.addProperty("responseCode", "200");
            result.addProperty("message", e.getValue().toString());
            JsonObject call = new JsonObject();
            call.add("res_DTO", result);
            JsonArray calls = new JsonArray();
            calls.add(call);
            JsonObject entry = new JsonObject();
            entry.add("appAPIOpSetup", setupOp);
            entry.add("executionStatus", status);
            entry.add("callList", calls);
            answer.add(entry);
        }
        return ok(answer);
    }

    // ---------------------------------------------------------------- members and contracts

    /** Members, each with its member-work distribution nodes (manager = the member's IE). */
    private Reply customizedMembers(Req r) {
        JsonArray members = query(r, visible(r, MEMBERS));
        for (JsonElement e : members) {
            JsonObject member = e.getAsJsonObject();
            String ieId = Store.idText(Criteria.values(member, "iE.id").get(0));
            JsonArray nodes = new JsonArray();
            for (JsonObject node : visible(r, NODES)) {
                if (ieId != null && "DISTRIBUTION_NODE_MAJOR_TYPE.MEMBER_WORK_DN".equals(Criteria.scalar(node.get("majorType")))
                        && "ACTOR_TYPE.IE".equals(Criteria.scalar(Criteria.values(node, "manager.actorType").get(0)))
                        && Store.sameId(Criteria.values(node, "manager.actorId").get(0), ieId)) {
                    nodes.add(node.deepCopy());
                }
            }
            member.add("distributionNodeDTO", nodes);
        }
        return ok(members);
    }

    /** The individual entrepreneurs (IEs) of the members the tenant sees. */
    private List<JsonObject> individuals(Req r) {
        List<JsonObject> ies = new ArrayList<>();
        for (JsonObject member : visible(r, MEMBERS)) {
            JsonElement ie = member.get("iE");
            if (ie != null && ie.isJsonObject()) {
                ies.add(ie.getAsJsonObject());
            }
        }
        return ies;
    }

    private Reply contractsByParty(Req r) {
        Criteria criteria = Criteria.parse(r.q("criteria"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject contract : visible(r, CONTRACTS)) {
            for (JsonElement party : Store.list(contract, "contractPartyList")) {
                if (party.isJsonObject() && criteria.test(party.getAsJsonObject())) {
                    found.add(contract);
                    break;
                }
            }
        }
        Req paging = new Req();
        paging.query.putAll(r.query);
        paging.query.remove("criteria");
        return ok(query(paging, found));
    }

    private JsonObject contract(Req r) {
        for (JsonObject contract : visible(r, CONTRACTS)) {
            if (Store.sameId(contract.get("id"), r.q("contractId"))) {
                return contract;
            }
        }
        throw new Fail(404, "No contract " + r.q("contractId"));
    }

    /**
     * A list inside a contract (?contractId), or inside one of its versions (?contractVersionId):
     * GET lists it by criteria, PATCH and PUT update its elements, DELETE (?elementId, reason)
     * deactivates one.
     */
    private Reply contractPart(Req r, String field, String versionField, String elementParam) {
        JsonObject contract = contract(r);
        JsonArray list = Store.list(contract, field);
        if (versionField != null) {
            JsonObject version = Store.find(list, r.q("contractVersionId"));
            if (version == null) {
                throw new Fail(404, "No contract version " + r.q("contractVersionId"));
            }
            list = Store.list(version, versionField);
        }
        switch (r.method) {
            case "GET": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : list) {
                    rows.add(e.getAsJsonObject());
                }
                Req filter = new Req();
                filter.query.putAll(r.query);
                filter.query.keySet().retainAll(PAGING_PARAMS);
                return ok(query(filter, rows));
            }
            case "PATCH":
            case "PUT": {
                JsonArray updated = new JsonArray();
                JsonElement body = r.json();
                for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : singleton(body)) {
                    JsonObject element = object(e);
                    JsonObject stored = Store.find(list, element.get("id"));
                    if (stored == null) {
                        element.addProperty("createdDateTime", now());
                        list.add(element);
                        stored = element;
                    } else {
                        Store.merge(stored, element);
                    }
                    store.assignIds(stored);
                    stored.addProperty("updatedDateTime", now());
                    updated.add(stored.deepCopy());
                }
                contract.addProperty("updatedDateTime", now());
                return ok(updated);
            }
            case "DELETE": {
                JsonObject stored = elementParam == null ? null : Store.find(list, r.q(elementParam));
                if (stored == null) {
                    throw new Fail(404, "No " + elementParam + " " + r.q(elementParam));
                }
                stored.addProperty("isActive", false);
                stored.addProperty("inActiveReason", r.q("reason"));
                stored.addProperty("updatedDateTime", now());
                contract.addProperty("updatedDateTime", now());
                return ok(stored.deepCopy());
            }
            default:
                return error(405, r.method + " " + r.path + " is not served");
        }
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Changes the allocation of a contract (or, without one, of a customer). */
    private Reply updateWork(Req r) {
        JsonObject body = object(r.json());
        String key = body.has("contractId") ? "contractId" : "customerId";
        for (JsonObject work : visible(r, WORK)) {
            if (Store.sameId(work.get(key), body.get(key))) {
                body.remove("id");
                Store.merge(work, body);
                work.addProperty("updatedDateTime", now());
                return ok(singleton(work.deepCopy()));
            }
        }
        throw new Fail(404, "No work allocated for " + key + " " + body.get(key));
    }

    // ---------------------------------------------------------------- uploads

    /** PUT stores the "file" part as the icon picture of the record "id"; GET answers its bytes. */
    private Reply iconpic(Req r, String collection) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.h("Content-Type"), r.body);
        String id = r.q("id") != null ? r.q("id") : parts.containsKey("id") ? parts.get("id").text().trim() : null;
        JsonObject record = null;
        for (JsonObject candidate : visible(r, collection)) {
            if (Store.sameId(candidate.get("id"), id)) {
                record = candidate;
            }
        }
        if (record == null) {
            throw new Fail(404, "No record " + id + " at " + collection);
        }
        String key = collection + "/iconpic#" + Store.idText(record.get("id"));
        switch (r.method) {
            case "GET": {
                Blob blob = blobs.get(key);
                if (blob == null) {
                    throw new Fail(404, "No icon picture for " + id);
                }
                return new Reply(200, blob.bytes, blob.type);
            }
            case "PUT": {
                Multipart.Part file = parts.get("file");
                if (file == null) {
                    throw new Fail(400, "The file part is missing");
                }
                blobs.put(key, new Blob(file.bytes, file.contentType));
                String path = collection + "/iconpic?id=" + Store.idText(record.get("id"));
                record.addProperty("iconpic", path);
                record.addProperty("updatedDateTime", now());
                JsonObject answer = new JsonObject();
                answer.add("id", record.get("id"));
                answer.addProperty("iconpic", path);
                return ok(answer);
            }
            default:
                return error(405, r.method + " " + r.path + " is not served");
        }
    }

    /**
     * Attachments of a record (or of an entity in one of its lists): POST keeps the "file" part
     * and adds {id, name, path} to the owner's attachmentList; GET answers the bytes; DELETE
     * removes it.
     */
    private Reply attachment(Req r, String collection, String listField, String ownerParam) {
        String ownerId = r.q(ownerParam);
        JsonObject owner = null;
        if (listField == null) {
            for (JsonObject candidate : visible(r, collection)) {
                if (Store.sameId(candidate.get("id"), ownerId)) {
                    owner = candidate;
                }
            }
        } else {
            owner = store.findNested(collection, listField, ownerId);
        }
        switch (r.method) {
            case "POST": {
                if (owner == null) {
                    throw new Fail(404, "No " + ownerParam + " " + ownerId);
                }
                Multipart.Part file = Multipart.parse(r.h("Content-Type"), r.body).get("file");
                if (file == null) {
                    throw new Fail(400, "The file part is missing");
                }
                JsonObject attachment = new JsonObject();
                long id = store.nextId();
                attachment.addProperty("id", id);
                attachment.addProperty("name", file.fileName);
                attachment.addProperty("path", r.path + "?" + ownerParam + "=" + ownerId + "&attachmentId=" + id);
                attachment.addProperty("createdDateTime", now());
                blobs.put("attachment#" + id, new Blob(file.bytes, file.contentType));
                Store.list(owner, "attachmentList").add(attachment);
                owner.addProperty("updatedDateTime", now());
                return ok(attachment.deepCopy());
            }
            case "GET": {
                Blob blob = blobs.get("attachment#" + Store.idText(r.q("attachmentId")));
                if (blob == null) {
                    throw new Fail(404, "No attachment " + r.q("attachmentId"));
                }
                return new Reply(200, blob.bytes, blob.type);
            }
            case "DELETE": {
                JsonObject attachment = owner == null ? null : Store.find(Store.list(owner, "attachmentList"), r.q("attachmentId"));
                if (attachment == null) {
                    throw new Fail(404, "No attachment " + r.q("attachmentId"));
                }
                Store.list(owner, "attachmentList").remove(attachment);
                blobs.remove("attachment#" + Store.idText(r.q("attachmentId")));
                owner.addProperty("updatedDateTime", now());
                return ok(attachment);
            }
            default:
                return error(405, r.method + " " + r.path + " is not served");
        }
    }
}
