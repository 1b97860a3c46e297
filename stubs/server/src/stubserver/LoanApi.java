// Stand-in for the app's back-end servers (not the real server): the loan library's servers and its picture host.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The loan servers (203.0.113.10:4455, 203.0.113.1:4455, 203.0.113.14:4455: one set of paths, whichever host is
 * asked) answer {"status","message","data"} with HTTP 200, data being what the app parses (object, array or text).
 * The seed is data "loan": users (by channel user name), products, credits, loans, messages and the pictures of each
 * page node. A sign-in (addUser) hands out a token that the app sends as Authorization; every other endpoint but the
 * phone binding answers 401 without a valid one. The picture host (192.168.173.94) serves files/ and web/ from
 * {@link Assets}.
 */
final class LoanApi implements BackendServer.HostHandler {
    static final String[] HOSTS = {"203.0.113.10", "203.0.113.1", "203.0.113.14"};
    static final String PICTURE_HOST = "192.168.173.94";
    private static final int NOT_SIGNED_IN = 401;
    private static final int REFUSED = 400;
    /** addUser for a user without a bound mobile: the app then needs the phone binding. */
    private static final int NEED_BIND_PHONE = 700001;
    private static final String MESSAGE_LIST = "api/content/mobile/messageSend/listMessageMailSend/";
    private static final String SEND_BIND_CODE = "api/user/mobile/user/sendBindPhoneNumber/";

    private final Store store;
    private final Assets assets;
    private final SecureRandom random = new SecureRandom();
    /** Token handed out by addUser -> userId. */
    private final Map<String, String> tokens = new HashMap<>();

    LoanApi(Store store, Assets assets) {
        this.store = store;
        this.assets = assets;
    }

    @Override
    public void handle(Call c) throws IOException {
        if (c.host.equals(PICTURE_HOST)) {
            Assets.Asset asset = c.path.startsWith("files/") || c.path.startsWith("web/") ? assets.get(c.path) : null;
            if (asset == null) c.sendText(404, "Not found: /" + c.path);
            else assets.serve(c, asset);
            return;
        }
        JsonObject answer;
        synchronized (store) {
            answer = answer(c);
        }
        c.sendJson(200, answer);
    }

    private JsonObject answer(Call c) {
        String p = c.path;
        if (p.equals("api/user/mobile/user/addUser")) return addUser(c);
        if (p.startsWith(SEND_BIND_CODE)) return sendBindCode(p.substring(SEND_BIND_CODE.length()));
        if (p.equals("api/user/mobile/user/doBindPhoneNumber")) return bindPhone(c);
        JsonObject user = signedIn(c);
        if (user == null) return Json.fail(NOT_SIGNED_IN, "Please sign in again");
        switch (p) {
            case "api/user/mobile/user/getUserInfo":
                return Json.ok(userInfo(user));
            case "api/loan/mobile/loanRecord/listLoopLoanRecord":
                return Json.ok(loopNotice());
            case "api/credit/mobile/credit/listProductCredit":
                return Json.ok(productCredit(user));
            case "api/content/mobile/picture/getPicturesByType":
                return Json.ok(pictures(c.param("node")));
            default:
                if (p.startsWith(MESSAGE_LIST)) return Json.ok(messages(user, p.substring(MESSAGE_LIST.length())));
                return Json.fail(404, "No such endpoint: /" + p);
        }
    }

    // ---- sign-in and phone binding ----------------------------------------------------------------------------

    /**
     * FinanceLoginInputBean {userProp, loginLocation, platform, channelUserName}: finds the user by channel name (a
     * new one is made for an unknown name), keeps where and on what it signed in, and hands out a token; a user
     * without a bound mobile gets 700001 instead.
     */
    private JsonObject addUser(Call c) {
        String name = c.param("channelUserName");
        if (name.isEmpty()) return Json.fail(REFUSED, "channelUserName is required");
        JsonObject user = userByName(name);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "LU" + (list("users").size() + 1));
            user.addProperty("channelUserName", name);
            user.addProperty("phone", "");
            user.addProperty("realName", "");
            user.addProperty("payPwd", "");
            loan().getAsJsonArray("users").add(user);
        }
        user.addProperty("userProp", c.param("userProp"));
        user.addProperty("loginLocation", c.param("loginLocation"));
        user.addProperty("platform", c.param("platform"));
        if (Json.str(user, "phone").isEmpty()) return Json.fail(NEED_BIND_PHONE, "Please bind your mobile number first");
        String token = hex(16);
        tokens.put(token, Json.str(user, "userId"));
        JsonObject data = Json.pick(user, "userId", "channelUserName");
        data.addProperty("token", token);
        return Json.ok(data);
    }

    private JsonObject sendBindCode(String phone) {
        if (!phone.matches("1\\d{10}")) return Json.fail(REFUSED, "Please enter a valid mobile number");
        store.sendSmsCode(phone);
        return Json.ok(null);
    }

    /** BindPhoneInputBean {channelUserName, phone, code}. */
    private JsonObject bindPhone(Call c) {
        JsonObject user = userByName(c.param("channelUserName"));
        if (user == null) return Json.fail(REFUSED, "Unknown user");
        String problem = store.checkSmsCode(c.param("phone"), c.param("code"));
        if (problem != null) return Json.fail(REFUSED, problem);
        user.addProperty("phone", c.param("phone"));
        return Json.ok(null);
    }

    /** The user whose token the Authorization header carries, else null. */
    private JsonObject signedIn(Call c) {
        String userId = tokens.get(c.header("Authorization"));
        return userId == null ? null : find("users", "userId", userId);
    }

    // ---- the loan home ----------------------------------------------------------------------------------------

    /** GetUserInfoBean: payPwd is 1 once a trade password is set. */
    private JsonObject userInfo(JsonObject user) {
        JsonObject info = Json.pick(user, "userId", "phone", "realName", "loginLocation");
        info.addProperty("payPwd", Json.str(user, "payPwd").isEmpty() ? 0 : 1);
        return info;
    }

    /** The rolling notice: the three latest loans paid out, each as "138****0001 borrowed 20,000.00". */
    private String loopNotice() {
        List<JsonObject> loans = list("loans");
        loans.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "gmtCreate")).reversed());
        List<String> parts = new ArrayList<>();
        for (JsonObject loan : loans) {
            if (parts.size() == 3) break;
            JsonObject user = find("users", "userId", Json.str(loan, "userId"));
            String phone = user == null ? "" : Json.str(user, "phone");
            String masked = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
            parts.add(masked + " borrowed " + String.format(Locale.ROOT, "%,.2f", money(Json.str(loan, "applyMoney"))));
        }
        return String.join("    ", parts);
    }

    /**
     * ListProductCreditBean: one entry per credit line of the user; used is what the user still owes on the line's
     * loans (waitRepayMoney), residue is total less used; needRepay counts the loans with something owed.
     */
    private JsonObject productCredit(JsonObject user) {
        String userId = Json.str(user, "userId");
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal used = BigDecimal.ZERO;
        BigDecimal lowestRate = null;
        JsonArray entries = new JsonArray();
        for (JsonObject credit : list("credits")) {
            if (!Json.str(credit, "userId").equals(userId)) continue;
            JsonObject product = find("products", "loanProductId", Json.str(credit, "loanProductId"));
            BigDecimal creditTotal = money(Json.str(credit, "creditTotal"));
            BigDecimal creditUsed = BigDecimal.ZERO;
            for (JsonObject loan : list("loans")) {
                if (Json.str(loan, "creditId").equals(Json.str(credit, "creditId"))) creditUsed = creditUsed.add(money(Json.str(loan, "waitRepayMoney")));
            }
            BigDecimal rate = new BigDecimal(Json.str(product, "dayRate"));
            lowestRate = lowestRate == null || rate.compareTo(lowestRate) < 0 ? rate : lowestRate;
            JsonObject entry = Json.pick(product, "loanProductId", "productName", "productType", "moneyResourceOrganizationName", "relatedCompanyName");
            entry.addProperty("userId", userId);
            entry.addProperty("creditId", Json.str(credit, "creditId"));
            entry.addProperty("creditTotal", text(creditTotal));
            entry.addProperty("creditUsed", text(creditUsed));
            entry.addProperty("creditResidue", text(creditTotal.subtract(creditUsed)));
            entry.addProperty("dayRate", rate.toPlainString() + "%");
            entries.add(entry);
            total = total.add(creditTotal);
            used = used.add(creditUsed);
        }
        int needRepay = 0;
        for (JsonObject loan : list("loans")) {
            if (Json.str(loan, "userId").equals(userId) && money(Json.str(loan, "waitRepayMoney")).signum() > 0) needRepay++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("creditTotalSum", text(total));
        answer.addProperty("creditUsedSum", text(used));
        answer.addProperty("creditResidueSum", text(total.subtract(used)));
        answer.addProperty("needRepay", needRepay);
        answer.addProperty("dayRate", lowestRate == null ? "" : lowestRate.toPlainString() + "%");
        answer.add("resultList", entries);
        return answer;
    }

    /** [PicturesBean] of one page node (home_page_banner, home_page_float_picture, home_advertisement). */
    private JsonArray pictures(String node) {
        JsonArray result = new JsonArray();
        for (JsonObject picture : list("pictures")) {
            if (Json.str(picture, "node").equals(node)) result.add(Json.pick(picture, "address", "toAddress", "name", "status"));
        }
        return result;
    }

    /** .../{pageSize}/{pageNum}: MessageBean {unRead, pageInfo {result, total, pageNum, pageSize}}, newest first. */
    private JsonObject messages(JsonObject user, String args) {
        String[] parts = args.split("/");
        int pageSize = Math.max(1, Json.toInt(parts[0], 20));
        int pageNum = Math.max(1, parts.length > 1 ? Json.toInt(parts[1], 1) : 1);
        List<JsonObject> mine = new ArrayList<>();
        int unRead = 0;
        for (JsonObject m : list("messages")) {
            if (!Json.str(m, "userId").equals(Json.str(user, "userId"))) continue;
            mine.add(m);
            if (m.get("readed").getAsInt() == 0) unRead++;
        }
        mine.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "gmtCreate")).reversed());
        JsonArray result = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            result.add(Json.pick(mine.get(i), "id", "name", "content", "gmtCreate", "readed"));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("result", result);
        pageInfo.addProperty("total", mine.size());
        pageInfo.addProperty("pageNum", pageNum);
        pageInfo.addProperty("pageSize", pageSize);
        JsonObject answer = new JsonObject();
        answer.addProperty("unRead", unRead);
        answer.add("pageInfo", pageInfo);
        return answer;
    }

    // ---- seed access --------------------------------------------------------------------------------------------

    private JsonObject loan() {
        return store.data.getAsJsonObject("loan");
    }

    private List<JsonObject> list(String key) {
        return Json.objects(loan().getAsJsonArray(key));
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : list(key)) {
            if (Json.str(o, idKey).equals(id)) return o;
        }
        return null;
    }

    private JsonObject userByName(String name) {
        return name.isEmpty() ? null : find("users", "channelUserName", name);
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
