// Stand-in for the app's back-end servers (not the real server): the wallet server (host wallet-host.example).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form POSTs under /mobile (the app's G.address), answered {"state","message","body"} with HTTP 200; state
 * "000000" is success. Every call but the sign-on carries the wallet token the sign-on handed out; an unknown one
 * answers 100101 (the app then closes its screens). The seed is store.data.wallet; its relative times are turned
 * into dates when the server starts, and the balance after each bill is worked out then.
 */
final class WalletApi implements BackendServer.HostHandler {
    private static final String OK = "000000";
    /** Session ended: the app closes all screens and shows the message. */
    private static final String SESSION_ENDED = "100101";
    /** Sign-on refused (the app keeps login_state "2" and shows the message). */
    private static final String SIGN_REFUSED = "100104";
    /** No such user (login_state "1", message shown). */
    private static final String NO_USER = "100107";
    /** Anything else wrong with a request: the app shows the message. */
    private static final String REFUSED = "100400";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private interface Api {
        JsonObject call(Call c, String empNo);
    }

    private final Store store;
    private final JsonObject wallet;
    private final Map<String, Api> routes = new HashMap<>();
    /** Wallet token -> employee number. */
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    WalletApi(Store store) {
        this.store = store;
        this.wallet = store.data.getAsJsonObject("wallet");
        LocalDateTime now = LocalDateTime.now();
        for (String list : new String[]{"bills", "recharges", "messages"}) {
            for (JsonElement e : wallet.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("at", at(now, o.get("daysAgo").getAsInt(), Json.str(o, "time")));
            }
        }
        for (JsonElement e : wallet.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject readTimes = new JsonObject();
            for (Map.Entry<String, JsonElement> r : m.getAsJsonObject("readBy").entrySet()) {
                readTimes.addProperty(r.getKey(), at(now, r.getValue().getAsInt(), Json.str(m, "time")));
            }
            m.add("readTimes", readTimes);
        }
        for (JsonElement e : wallet.getAsJsonArray("accounts")) {
            workOutBalances(Json.str(e.getAsJsonObject(), "empNo"));
        }
        routes.put("mobile/account/balance", this::balance);
        routes.put("mobile/account/queryBills", this::bills);
        routes.put("mobile/account/queryBillDetail", this::billDetail);
        routes.put("mobile/account/queryRechanges", this::recharges);
        routes.put("mobile/message/list", this::messages);
        routes.put("mobile/message/detail", this::messageDetail);
    }

    private static String at(LocalDateTime now, int daysAgo, String time) {
        String[] hm = time.split(":");
        return now.toLocalDate().minusDays(daysAgo).atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])).format(TIME);
    }

    @Override
    public void handle(Call c) throws IOException {
        JsonObject answer;
        synchronized (store) {
            if (c.path.equals("mobile/user/autoLogin")) {
                answer = autoLogin(c);
            } else {
                Api api = routes.get(c.path);
                String empNo = tokens.get(c.param("token"));
                if (api == null) {
                    c.sendJson(404, answer(REFUSED, "No such endpoint: /" + c.path, null));
                    return;
                }
                answer = empNo == null ? answer(SESSION_ENDED, "登录已失效，请重新进入钱包", null) : api.call(c, empNo);
            }
        }
        c.sendJson(200, answer);
    }

    private static JsonObject answer(String state, String message, JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        if (body != null) o.add("body", body);
        return o;
    }

    // ---- sign-on ----------------------------------------------------------------------------------------------

    /**
     * userName = employee number, randomNumber and timestamp = the main server's signData for it (good once, for 5
     * minutes). An employee without a wallet account gets an empty one. userStatus other than "0" (a frozen
     * account) gets no token.
     */
    private JsonObject autoLogin(Call c) {
        String empNo = c.param("userName");
        if (!store.checkWalletSign(empNo, c.param("randomNumber"), c.param("timestamp"))) {
            return answer(SIGN_REFUSED, "签名无效或已过期，请重新进入钱包", null);
        }
        JsonObject employee = store.employee(empNo);
        if (employee == null) return answer(NO_USER, "用户不存在", null);
        JsonObject account = account(empNo);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("empNo", empNo);
            account.addProperty("userStatus", "0");
            account.addProperty("isCard", "0");
            account.addProperty("idCard", "");
            account.addProperty("isPayPwd", "0");
            for (String key : new String[]{"balance", "frozenMoney", "walletFinanceMoney", "totalLiveMoney", "totalFixMoney"}) {
                account.addProperty(key, "0.00");
            }
            wallet.getAsJsonArray("accounts").add(account);
        }
        boolean verified = "1".equals(Json.str(account, "isCard"));
        JsonObject user = new JsonObject();
        user.addProperty("userStatus", Json.str(account, "userStatus"));
        user.addProperty("realName", Json.str(employee, "empName"));
        user.addProperty("name", verified ? Json.str(employee, "empName") : "");
        user.addProperty("idCard", verified ? Json.str(account, "idCard") : "");
        user.addProperty("isCard", Json.str(account, "isCard"));
        user.addProperty("isPayPwd", Json.str(account, "isPayPwd"));
        user.addProperty("balance", Json.str(account, "balance"));
        if ("0".equals(Json.str(account, "userStatus"))) {
            String token = hex();
            tokens.put(token, empNo);
            user.addProperty("token", token);
        }
        return answer(OK, "success", user);
    }

    // ---- balances -----------------------------------------------------------------------------------------------

    /**
     * The asset summary: available balance, frozen money, savings held (flexible + fixed-term), the savings account,
     * money being withdrawn, the total of these, all successful recharges and all successful withdrawals.
     */
    private JsonObject balance(Call c, String empNo) {
        JsonObject a = account(empNo);
        BigDecimal live = num(Json.str(a, "totalLiveMoney"));
        BigDecimal fix = num(Json.str(a, "totalFixMoney"));
        BigDecimal withdrawing = BigDecimal.ZERO;
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JsonObject b : ofUser("bills", empNo)) {
            if (Json.str(b, "model").equals("203")) withdrawing = withdrawing.add(num(Json.str(b, "money")));
            if (Json.str(b, "model").equals("201")) withdrawn = withdrawn.add(num(Json.str(b, "money")));
        }
        BigDecimal recharged = BigDecimal.ZERO;
        for (JsonObject r : ofUser("recharges", empNo)) {
            if ("1".equals(Json.str(r, "status"))) recharged = recharged.add(num(Json.str(r, "rechargeMoney")));
        }
        BigDecimal balance = num(Json.str(a, "balance"));
        BigDecimal frozen = num(Json.str(a, "frozenMoney"));
        BigDecimal walletFinance = num(Json.str(a, "walletFinanceMoney"));
        JsonObject body = new JsonObject();
        body.addProperty("balance", text(balance));
        body.addProperty("frozenMoney", text(frozen));
        body.addProperty("financeMoney", text(live.add(fix)));
        body.addProperty("walletFinanceMoney", text(walletFinance));
        body.addProperty("withdrawIng", text(withdrawing));
        body.addProperty("total", text(balance.add(frozen).add(live).add(fix).add(walletFinance).add(withdrawing)));
        body.addProperty("rechargeTotal", text(recharged));
        body.addProperty("withdrawSuccess", text(withdrawn));
        body.addProperty("totalLiveMoney", text(live));
        body.addProperty("totalFixMoney", text(fix));
        return answer(OK, "success", body);
    }

    // ---- bills --------------------------------------------------------------------------------------------------

    /**
     * begin (row offset), rows, startDate/endDate (yyyy-MM-dd, inclusive, each optional), billModel (optional: x00
     * takes the models starting with x, any other code that model only). incidental sums the whole selection:
     * inMoney/outMoney by sign, recharge/withdraw/income by category, money over all of it; regular and live are the
     * fixed-term and flexible savings held.
     */
    private JsonObject bills(Call c, String empNo) {
        String model = c.param("billModel");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject b : inDates(ofUser("bills", empNo), c)) {
            String m = Json.str(b, "model");
            if (model.isEmpty() || m.equals(model) || (model.endsWith("00") && m.charAt(0) == model.charAt(0))) {
                selected.add(b);
            }
        }
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, recharge = BigDecimal.ZERO, withdraw = BigDecimal.ZERO,
                income = BigDecimal.ZERO, all = BigDecimal.ZERO;
        for (JsonObject b : selected) {
            BigDecimal money = num(Json.str(b, "money"));
            if ("+".equals(Json.str(b, "sign"))) in = in.add(money);
            else out = out.add(money);
            char kind = Json.str(b, "model").charAt(0);
            if (kind == '1') recharge = recharge.add(money);
            if (kind == '2') withdraw = withdraw.add(money);
            if (kind == '3') income = income.add(money);
            all = all.add(money);
        }
        JsonObject account = account(empNo);
        JsonObject incidental = new JsonObject();
        incidental.addProperty("inMoney", text(in));
        incidental.addProperty("outMoney", text(out));
        incidental.addProperty("recharge", text(recharge));
        incidental.addProperty("withdraw", text(withdraw));
        incidental.addProperty("income", text(income));
        incidental.addProperty("money", text(all));
        incidental.addProperty("regular", Json.str(account, "totalFixMoney"));
        incidental.addProperty("live", Json.str(account, "totalLiveMoney"));
        JsonArray rows = new JsonArray();
        for (JsonObject b : page(selected, c)) rows.add(billRow(b));
        JsonObject body = new JsonObject();
        body.add("incidental", incidental);
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    private static JsonObject billRow(JsonObject b) {
        JsonObject row = Json.pick(b, "id", "typeInfo", "sign", "money", "type", "orderNum", "remark", "balance");
        row.addProperty("operateTime", Json.str(b, "at"));
        return row;
    }

    /**
     * id and type_bill: "0" a bill, "1" a recharge record. One shape for both: sign, money, type, time, orderNum,
     * remark, balance.
     */
    private JsonObject billDetail(Call c, String empNo) {
        boolean recharge = "1".equals(c.param("type_bill"));
        JsonObject found = null;
        for (JsonObject o : ofUser(recharge ? "recharges" : "bills", empNo)) {
            if (Json.str(o, "id").equals(c.param("id"))) found = o;
        }
        if (found == null) return answer(REFUSED, "账单不存在", null);
        JsonObject body = new JsonObject();
        if (recharge) {
            body.addProperty("sign", "+");
            body.addProperty("money", Json.str(found, "rechargeMoney"));
            body.addProperty("type", "1".equals(Json.str(found, "status")) ? "充值成功" : "充值失败");
            body.addProperty("orderNum", Json.str(found, "serialNum"));
            String remark = Json.str(found, "remark");
            body.addProperty("remark", Json.str(found, "payWay") + (remark.isEmpty() ? "" : "，" + remark));
        } else {
            body = Json.pick(found, "sign", "money", "type", "orderNum", "remark");
        }
        body.addProperty("time", Json.str(found, "at"));
        body.addProperty("balance", Json.str(found, "balance"));
        return answer(OK, "success", body);
    }

    /**
     * begin, rows, startDate/endDate as for the bills, status "1" (succeeded) or "0" (failed), or none for all.
     * incidental is the total of the selection.
     */
    private JsonObject recharges(Call c, String empNo) {
        List<JsonObject> selected = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : inDates(ofUser("recharges", empNo), c)) {
            if (c.param("status").isEmpty() || c.param("status").equals(Json.str(r, "status"))) {
                selected.add(r);
                total = total.add(num(Json.str(r, "rechargeMoney")));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject r : page(selected, c)) {
            JsonObject row = Json.pick(r, "id", "rechargeMoney", "payWay", "remark", "serialNum", "status", "balance");
            row.addProperty("sign", "+");
            row.addProperty("rechargeTime", Json.str(r, "at"));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("incidental", text(total));
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    // ---- messages -----------------------------------------------------------------------------------------------

    /** begin, rows: the user's messages (and those to everyone), newest first; readTime "" while unread. */
    private JsonObject messages(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : page(messagesOf(empNo), c)) {
            JsonObject row = Json.pick(m, "id", "detailsTitle", "detailsContent", "url");
            row.addProperty("sendTime", Json.str(m, "at"));
            row.addProperty("readTime", Json.str(m.getAsJsonObject("readTimes"), empNo));
            row.addProperty("errMsg", "");
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /** id: the message, which is then read. */
    private JsonObject messageDetail(Call c, String empNo) {
        for (JsonObject m : messagesOf(empNo)) {
            if (Json.str(m, "id").equals(c.param("id"))) {
                JsonObject readTimes = m.getAsJsonObject("readTimes");
                if (!readTimes.has(empNo)) readTimes.addProperty(empNo, LocalDateTime.now().format(TIME));
                JsonObject body = Json.pick(m, "detailsTitle", "detailsContent");
                body.addProperty("sendTime", Json.str(m, "at"));
                return answer(OK, "success", body);
            }
        }
        return answer(REFUSED, "消息不存在", null);
    }

    private List<JsonObject> messagesOf(String empNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : Json.objects(wallet.getAsJsonArray("messages"))) {
            if (Json.str(m, "empNo").isEmpty() || Json.str(m, "empNo").equals(empNo)) list.add(m);
        }
        list.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "at")).reversed());
        return list;
    }

    // ---- state helpers ------------------------------------------------------------------------------------------

    private JsonObject account(String empNo) {
        for (JsonObject a : Json.objects(wallet.getAsJsonArray("accounts"))) {
            if (Json.str(a, "empNo").equals(empNo)) return a;
        }
        return null;
    }

    /** The user's entries of a list, newest first (entries at the same time keep their seed order). */
    private List<JsonObject> ofUser(String list, String empNo) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : Json.objects(wallet.getAsJsonArray(list))) {
            if (Json.str(o, "empNo").equals(empNo)) result.add(o);
        }
        result.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "at")).reversed());
        return result;
    }

    private static List<JsonObject> inDates(List<JsonObject> list, Call c) {
        String start = c.param("startDate");
        String end = c.param("endDate");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            String day = Json.str(o, "at").substring(0, 10);
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) result.add(o);
        }
        return result;
    }

    private static List<JsonObject> page(List<JsonObject> list, Call c) {
        int begin = Math.max(0, Json.toInt(c.param("begin"), 0));
        int rows = Math.max(1, Json.toInt(c.param("rows"), 10));
        return list.subList(Math.min(begin, list.size()), Math.min(begin + rows, list.size()));
    }

    /**
     * The balance after each bill, from the account balance back through the settled bills; a recharge record gets
     * the balance after the newest bill at or before its time.
     */
    private void workOutBalances(String empNo) {
        BigDecimal balance = num(Json.str(account(empNo), "balance"));
        List<JsonObject> bills = ofUser("bills", empNo);
        for (JsonObject b : bills) {
            b.addProperty("balance", text(balance));
            if (!b.has("settled") || b.get("settled").getAsBoolean()) {
                BigDecimal money = num(Json.str(b, "money"));
                balance = "+".equals(Json.str(b, "sign")) ? balance.subtract(money) : balance.add(money);
            }
        }
        for (JsonObject r : ofUser("recharges", empNo)) {
            String after = text(balance);
            for (JsonObject b : bills) {
                if (Json.str(b, "at").compareTo(Json.str(r, "at")) <= 0) {
                    after = Json.str(b, "balance");
                    break;
                }
            }
            r.addProperty("balance", after);
        }
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String hex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
