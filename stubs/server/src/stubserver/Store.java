// Stand-in for the app's back-end servers (not the real server): seed data and in-memory state (tokens, SMS codes, signs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The seed (class-path resource /backend-data.json) is read afresh for every server, and its objects are changed in
 * place (passwords, personal apps, contacts, read marks). All methods lock this object; MainApi does the same around
 * each request.
 */
final class Store {
    static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;
    /** How long a checked SMS code or a checked current password allows the password change that follows. */
    static final long PROOF_TTL_MS = 10 * 60 * 1000L;
    static final long WALLET_SIGN_TTL_MS = 5 * 60 * 1000L;

    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Long> smsProofs = new HashMap<>();
    private final Map<String, Long> walletSigns = new HashMap<>();
    final Map<String, Integer> advertClicks = new HashMap<>();
    final Map<String, Set<String>> deviceTokens = new HashMap<>();
    int quotationCalls;

    /** One login: the token (tid) and its HMAC key handed out with it. */
    static final class Session {
        final String token;
        final String key;
        final String userId;
        final String empNo;
        /** Issued with status 5006: only the forced password change is allowed. */
        final boolean mustChangePassword;
        long passwordCheckedUntil;

        Session(String token, String key, String userId, String empNo, boolean mustChangePassword) {
            this.token = token;
            this.key = key;
            this.userId = userId;
            this.empNo = empNo;
            this.mustChangePassword = mustChangePassword;
        }
    }

    Store(JsonObject seed) {
        data = seed;
    }

    static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IllegalStateException("class-path resource /backend-data.json not found (add stubs/server/data)");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- seed lists -------------------------------------------------------------------------------------------

    synchronized List<JsonObject> list(String key) {
        return Json.objects(data.getAsJsonArray(key));
    }

    synchronized JsonObject find(String listKey, String idKey, String id) {
        for (JsonObject o : list(listKey)) {
            if (Json.str(o, idKey).equals(id)) return o;
        }
        return null;
    }

    JsonObject employee(String empNo) {
        return find("employees", "empNo", empNo);
    }

    JsonObject employeeByMobile(String mobile) {
        return mobile.isEmpty() ? null : find("employees", "mobile", mobile);
    }

    /** Departments the employee is a member of, in seed order. */
    synchronized List<JsonObject> departmentsOf(String empNo) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject d : list("departments")) {
            if (Json.contains(d.getAsJsonArray("members"), empNo)) result.add(d);
        }
        return result;
    }

    /** Members of the department and of all departments below it, each counted once. */
    synchronized Set<String> membersBelow(String deptId) {
        Set<String> members = new LinkedHashSet<>();
        JsonObject dept = find("departments", "deptId", deptId);
        if (dept == null) return members;
        for (JsonElement e : dept.getAsJsonArray("members")) members.add(e.getAsString());
        for (JsonObject child : list("departments")) {
            if (Json.str(child, "parent").equals(deptId)) members.addAll(membersBelow(Json.str(child, "deptId")));
        }
        return members;
    }

    // ---- logins and the Authorization header ------------------------------------------------------------------

    synchronized Session login(JsonObject employee) {
        Session s = new Session(hex(16), hex(16), Json.str(employee, "userId"), Json.str(employee, "empNo"),
                Json.bool(employee, "mustChangePassword"));
        sessions.put(s.token, s);
        return s;
    }

    synchronized void logout(Session s) {
        sessions.remove(s.token);
    }

    /**
     * The session named by "uid=..&tid=..&rid=..&ts=..&hash=.." when uid and tid belong to an issued token and hash is
     * Base64(HMAC-SHA256(text before "&hash", UTF-8 bytes of the token key)); else null.
     */
    synchronized Session session(String authorization) {
        if (authorization == null) return null;
        int cut = authorization.lastIndexOf("&hash=");
        if (cut < 0) return null;
        String signed = authorization.substring(0, cut);
        Map<String, String> fields = new HashMap<>();
        for (String pair : signed.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Session s = sessions.get(fields.get("tid"));
        if (s == null || !s.userId.equals(fields.get("uid"))) return null;
        try {
            byte[] given = Base64.getMimeDecoder().decode(authorization.substring(cut + 6).trim());
            return MessageDigest.isEqual(given, hmacSha256(signed, s.key)) ? s : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static byte[] hmacSha256(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS codes ----------------------------------------------------------------------------------------------

    synchronized void sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_CODE_TTL_MS)});
        lastSms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    /** null when the code is right (it is then used up and the mobile may change a password once), else why not. */
    synchronized String checkSmsCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null) return "Please request a verification code first";
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            smsCodes.remove(mobile);
            return "The verification code has expired, please request a new one";
        }
        if (!sent[0].equals(code)) return "Wrong verification code";
        smsCodes.remove(mobile);
        smsProofs.put(mobile, System.currentTimeMillis() + PROOF_TTL_MS);
        return null;
    }

    /** Whether the mobile passed an SMS check lately; the proof is used up. */
    synchronized boolean takeSmsProof(String mobile) {
        Long until = smsProofs.remove(mobile);
        return until != null && until >= System.currentTimeMillis();
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ---- wallet sign data -------------------------------------------------------------------------------------

    synchronized JsonObject issueWalletSign(String empNo) {
        JsonObject sign = new JsonObject();
        sign.addProperty("random", hex(16));
        sign.addProperty("time", String.valueOf(System.currentTimeMillis()));
        sign.addProperty("empNo", empNo);
        walletSigns.put(empNo + "|" + Json.str(sign, "random") + "|" + Json.str(sign, "time"),
                System.currentTimeMillis() + WALLET_SIGN_TTL_MS);
        return sign;
    }

    /** Whether this sign was handed out for empNo and is still fresh; each sign is good once. */
    synchronized boolean checkWalletSign(String empNo, String random, String time) {
        Long until = walletSigns.remove(empNo + "|" + random + "|" + time);
        return until != null && until >= System.currentTimeMillis();
    }

    // ---- messages ---------------------------------------------------------------------------------------------

    static boolean isRead(JsonObject message, String empNo) {
        return Json.contains(message.getAsJsonArray("readBy"), empNo);
    }

    static void markRead(JsonObject message, String empNo) {
        JsonArray readBy = message.getAsJsonArray("readBy");
        if (!Json.contains(readBy, empNo)) readBy.add(empNo);
    }

    /** bytes random bytes as lowercase hex (tokens, keys, ids). */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
