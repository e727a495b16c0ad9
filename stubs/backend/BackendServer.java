// Stand-in for the quiz's backend (a game's server, not rebuilt): one small HTTPS server on
// 127.0.0.1:443 whose self-signed certificate (keystore.p12; its certificate is the app's
// assets/mysite.crt) names the app's five hosts. It answers each endpoint the app calls, by the
// last part of the query ("index.php?/score/canplay"), from in-memory state seeded from a JSON
// file (seed.json). It does not check api_key.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final String DIR = "stubs/backend/";
    /** The running server, kept JVM-wide so that a start from another class loader replaces it. */
    private static final String RUNNING = "backend.server";
    /** The endpoints that answer for a user, found by the unique_id in the request. */
    private static final List<String> USER_ENDPOINTS = Arrays.asList("getmyscore", "canplay", "cb", "rb", "winhistory", "rdmhistory");

    private final JSONObject state;

    private BackendServer(JSONObject seed) {
        this.state = seed;
    }

    /** Starts the server on the seed file, replacing any running one. */
    public static void start() throws Exception {
        start(new String(Files.readAllBytes(Paths.get(DIR + "seed.json")), StandardCharsets.UTF_8));
    }

    /** Starts the server on the given seed JSON, replacing any running one. */
    public static synchronized void start(String seedJson) throws Exception {
        stop();
        final BackendServer backend = new BackendServer(new JSONObject(seedJson));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", exchange -> backend.handle(exchange));
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof HttpsServer) {
            ((HttpsServer) running).stop(0);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            start(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        } else {
            start();
        }
        System.out.println("Backend stand-in listening on 127.0.0.1:443");
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + "keystore.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String endpoint = query == null ? "" : query.substring(query.lastIndexOf('/') + 1);
        String answer;
        try {
            JSONObject body = readBody(exchange.getRequestBody());
            synchronized (this) {
                answer = answer(endpoint, body);
            }
        } catch (JSONException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject readBody(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /** The answer of an endpoint, or null for an unknown one. */
    String answer(String endpoint, JSONObject body) throws JSONException {
        if (endpoint.equals("create_user")) {
            return createUser(body).toString();
        }
        if (endpoint.equals("getvouchers")) {
            return state.getJSONArray("vouchers").toString();
        }
        if (endpoint.equals("gettodayscoreboard")) {
            return board(todayBoard());
        }
        if (endpoint.equals("getyesterscoreboard")) {
            return board(state.getJSONArray("yesterday"));
        }
        JSONObject user = user(body.optString("unique_id"));
        JSONObject reply = new JSONObject();
        if (user == null) {
            return USER_ENDPOINTS.contains(endpoint) ? reply.put("code", 300).put("msg", "Unknown user").toString() : null;
        }
        switch (endpoint) {
            case "getmyscore":
                reply.put("code", 200).put("score", user.optString("score", "0"))
                        .put("hscore", user.optString("hscore", "0"))
                        .put("notify", state.optString("notify")).put("version", state.optInt("version"))
                        .put("msg", state.optString("update_msg"));
                break;
            case "canplay":
                canPlay(user, reply);
                break;
            case "cb":
                reply.put("code", 200).put("inr", String.valueOf(user.optInt("balance")));
                break;
            case "rb":
                redeem(user, body, reply);
                break;
            case "winhistory":
                reply.put("code", 200).put("data", user.optJSONArray("wins"));
                break;
            case "rdmhistory":
                reply.put("code", 200).put("data", user.optJSONArray("redeems"));
                break;
            default:
                return null;
        }
        return reply.toString();
    }

    private JSONObject user(String token) throws JSONException {
        JSONArray users = state.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("token").equals(token)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** Registers the account once, by its google_id, and answers its token. */
    private JSONObject createUser(JSONObject body) throws JSONException {
        String googleId = body.optString("google_id");
        if (googleId.isEmpty()) {
            return new JSONObject().put("code", 300).put("msg", "google_id missing");
        }
        JSONArray users = state.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("google_id").equals(googleId)) {
                return new JSONObject().put("code", 200).put("token", users.getJSONObject(i).getString("token"));
            }
        }
        JSONObject user = new JSONObject().put("google_id", googleId)
                .put("user_name", body.optString("user_name")).put("user_email", body.optString("user_email"))
                .put("image_url", body.optString("image_url")).put("token", UUID.randomUUID().toString())
                .put("score", "0").put("hscore", "0").put("balance", state.optInt("signup_balance"))
                .put("wins", new JSONArray()).put("redeems", new JSONArray());
        users.put(user);
        return new JSONObject().put("code", 200).put("token", user.getString("token"));
    }

    /** 200 with the play time until the daily limit, then 700 with a message. */
    private void canPlay(JSONObject user, JSONObject reply) throws JSONException {
        String today = LocalDate.now().toString();
        int plays = today.equals(user.optString("play_date")) ? user.optInt("plays_today") : 0;
        int limit = state.getInt("daily_play_limit");
        if (plays >= limit) {
            reply.put("code", 700).put("msg", "You can play maximum " + limit + " times in a day");
        } else {
            user.put("play_date", today).put("plays_today", plays + 1);
            reply.put("code", 200).put("time", state.getInt("play_time"));
        }
    }

    /** Deducts the redeem amount and records the redeem, or answers 300 when the balance is short. */
    private void redeem(JSONObject user, JSONObject body, JSONObject reply) throws JSONException {
        int amount = state.getInt("redeem_amount");
        int balance = user.optInt("balance");
        if (balance < amount) {
            reply.put("code", 300).put("msg", "Insufficient balance: you need \u20B9 " + amount + " to redeem");
            return;
        }
        user.put("balance", balance - amount);
        JSONArray redeems = user.getJSONArray("redeems");
        redeems.put(new JSONObject().put("id", String.valueOf(redeems.length() + 1))
                .put("date_created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                .put("voucher_type", body.optString("voucher")).put("amount", String.valueOf(amount))
                .put("paid", "0"));
        reply.put("code", 200).put("msg", "Redeem of \u20B9 " + amount + " for " + body.optString("voucher") + " requested");
    }

    /** Today's players who have a score, best first. */
    private JSONArray todayBoard() throws JSONException {
        JSONArray users = state.getJSONArray("users");
        List<JSONObject> played = new ArrayList<>();
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optInt("score") > 0) {
                played.add(users.getJSONObject(i));
            }
        }
        played.sort((a, b) -> Integer.compare(b.optInt("score"), a.optInt("score")));
        JSONArray board = new JSONArray();
        for (JSONObject user : played) {
            board.put(new JSONObject().put("user_name", user.optString("user_name"))
                    .put("image_url", user.optString("image_url")).put("score", user.optString("score"))
                    .put("duration", user.optString("duration")));
        }
        return board;
    }

    private static String board(JSONArray rows) throws JSONException {
        return rows.length() == 0 ? new JSONObject().put("code", 300).toString()
                : new JSONObject().put("code", 200).put("data", rows).toString();
    }
}
