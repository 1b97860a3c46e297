// Stand-in for the app's back-end servers (not the real server): the wallet server (host wallet-host.example).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Form POSTs under /mobile (the app's G.address), answered {"state","message","body"} with HTTP 200; state
 * "000000" is success. Every call but the sign-on, getToken and the password login carries the wallet token a
 * sign-on or login handed out; an unknown one answers 100101 (the app then closes its screens). The seed is
 * store.data.wallet; its relative times are turned into dates when the server starts, and the balance after each bill
 * is worked out then; purchases and recharges change the balance and add bills.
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
    /** Tokens handed out by getToken (before a password login). */
    private final Set<String> guestTokens = new HashSet<>();

    WalletApi(Store store) {
        this.store = store;
        this.wallet = store.data.getAsJsonObject("wallet");
        LocalDateTime now = LocalDateTime.now();
        for (String list : new String[]{"bills", "recharges", "messages", "invests", "loans"}) {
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
        for (JsonObject p : Json.objects(wallet.getAsJsonArray("products"))) {
            if (p.has("startInHours")) {
                LocalDateTime start = now.plusHours(p.get("startInHours").getAsInt());
                p.addProperty("lastTime", start.format(TIME));
                p.addProperty("startLine", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            } else if (p.has("endInHours")) {
                p.addProperty("lastTime", now.plusHours(p.get("endInHours").getAsInt()).format(TIME));
            }
        }
        routes.put("mobile/account/balance", this::balance);
        routes.put("mobile/account/queryBills", this::bills);
        routes.put("mobile/account/queryBillDetail", this::billDetail);
        routes.put("mobile/account/queryRechanges", this::recharges);
        routes.put("mobile/message/list", this::messages);
        routes.put("mobile/message/detail", this::messageDetail);
        routes.put("mobile/user/authentication", this::authentication);
        routes.put("mobile/user/judgePayPwd", this::judgePayPwd);
        routes.put("mobile/finance/activeDetail", this::activeDetail);
        routes.put("mobile/finance/fixList", this::fixList);
        routes.put("mobile/finance/fixDetail", this::fixDetail);
        routes.put("mobile/finance/invest", this::invest);
        routes.put("mobile/account/rechargeBanks", this::rechargeBanks);
        routes.put("mobile/account/recharge", this::recharge);
        routes.put("mobile/bank/list", this::bankCards);
        routes.put("mobile/bank/unbind", this::unbind);
        routes.put("mobile/bank/activeCode", this::activeCode);
        routes.put("mobile/bank/activeCard", this::activeCard);
        routes.put("mobile/bank/limit", this::bankLimits);
        routes.put("mobile/loan/credit", this::loanCredit);
        routes.put("mobile/loan/records", this::loanRecords);
        routes.put("mobile/loan/repayBills", this::repayBills);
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
            } else if (c.path.equals("mobile/user/getToken")) {
                answer = guestToken();
            } else if (c.path.equals("mobile/user/login")) {
                answer = login(c);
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
            account.addProperty("loginPwd", "");
            account.addProperty("payPwd", "");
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
        return answer(OK, "success", user(empNo, employee, account));
    }

    /** The UserBean of a sign-on or login; a token only when the account may use the wallet (userStatus "0"). */
    private JsonObject user(String empNo, JsonObject employee, JsonObject account) {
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
            String token = store.hex(16);
            tokens.put(token, empNo);
            user.addProperty("token", token);
        }
        return user;
    }

    /** getToken (the app's fixed token, device data): a token that is good for one password login. */
    private JsonObject guestToken() {
        String token = store.hex(16);
        guestTokens.add(token);
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("user_loan_phone", "4008200100");
        return answer(OK, "success", body);
    }

    /**
     * token (from getToken, used up), phone (the employee's mobile), password = SHA-1 hex of (password + phone), which
     * the account's loginPwd holds.
     */
    private JsonObject login(Call c) {
        if (!guestTokens.remove(c.param("token"))) return answer(SIGN_REFUSED, "请求已失效，请重新登录", null);
        JsonObject employee = store.employeeByMobile(c.param("phone"));
        JsonObject account = employee == null ? null : account(Json.str(employee, "empNo"));
        if (account == null || Json.str(account, "loginPwd").isEmpty()) return answer(NO_USER, "该手机号未开通钱包", null);
        if (!Json.str(account, "loginPwd").equalsIgnoreCase(c.param("password"))) {
            return answer(SIGN_REFUSED, "手机号或密码错误", null);
        }
        return answer(OK, "success", user(Json.str(employee, "empNo"), employee, account));
    }

    // ---- real name and pay password -----------------------------------------------------------------------------

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** An 18-character ID number: 17 digits, a real birth date (characters 7-14) and the check character. */
    private static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * realName and idCard: the name must be the employee's name on record and the ID number a valid one that no other
     * account has verified with; the account is then verified.
     */
    private JsonObject authentication(Call c, String empNo) {
        JsonObject account = account(empNo);
        String name = c.param("realName").trim();
        String id = c.param("idCard").trim().toUpperCase();
        if ("1".equals(Json.str(account, "isCard"))) return answer(REFUSED, "您已完成实名认证", null);
        if (name.isEmpty() || id.isEmpty()) return answer(REFUSED, "请输入姓名和身份证号", null);
        if (!validIdCard(id)) return answer(REFUSED, "身份证号码有误，请核对后重新输入", null);
        if (!name.equals(Json.str(store.employee(empNo), "empName"))) return answer(REFUSED, "姓名与本人信息不符", null);
        for (JsonObject a : Json.objects(wallet.getAsJsonArray("accounts"))) {
            if ("1".equals(Json.str(a, "isCard")) && Json.str(a, "idCard").equalsIgnoreCase(id)) {
                return answer(REFUSED, "该身份证号已被其他账户认证", null);
            }
        }
        account.addProperty("isCard", "1");
        account.addProperty("idCard", id);
        JsonObject body = new JsonObject();
        body.addProperty("isCard", "1");
        return answer(OK, "success", body);
    }

    /** flag "1" when the user has set a pay password. */
    private JsonObject judgePayPwd(Call c, String empNo) {
        JsonObject body = new JsonObject();
        body.addProperty("flag", "1".equals(Json.str(account(empNo), "isPayPwd")) ? "1" : "0");
        return answer(OK, "success", body);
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

    // ---- finance products and buying -----------------------------------------------------------------------------

    /** Insufficient balance: the app offers the recharge screen. */
    private static final String NO_MONEY = "100602";
    private int seq;

    private JsonObject product(String id) {
        for (JsonObject p : Json.objects(wallet.getAsJsonArray("products"))) {
            if (Json.str(p, "id").equals(id)) return p;
        }
        return null;
    }

    private static BigDecimal remain(JsonObject p) {
        return num(Json.str(p, "loanMoney")).subtract(num(Json.str(p, "realMoney")));
    }

    private static boolean onSale(JsonObject p) {
        return !"1".equals(Json.str(p, "isSell")) && "投标中".equals(Json.str(p, "loanStatus")) && remain(p).signum() > 0;
    }

    private static String progress(JsonObject p) {
        BigDecimal loan = num(Json.str(p, "loanMoney"));
        if (loan.signum() == 0) return "0";
        return num(Json.str(p, "realMoney")).multiply(BigDecimal.valueOf(100)).divide(loan, 0, RoundingMode.DOWN).toPlainString();
    }

    /** A product's terms and state (ActiviteDetialBean / FianceDetialBean) with its latest purchases (investList). */
    private JsonObject productDetail(JsonObject p) {
        JsonObject d = Json.pick(p, "showName", "investRate", "loanUnit", "loanMoney", "totalInvestMan", "increaselMoney",
                "maxInvestMoney", "repayType", "rateCalculateType", "introductions", "loanStatus", "lastTime");
        d.addProperty("loanId", Json.str(p, "id"));
        d.addProperty("deadline", p.get("deadLine").getAsInt());
        d.addProperty("remainMoney", text(remain(p)));
        d.addProperty("biddingProgress", progress(p));
        d.addProperty("startInvestMoney", Json.str(p, "startMoney"));
        d.addProperty("couldInvest", onSale(p) ? "1" : "0");
        d.addProperty("sysTime", LocalDateTime.now().format(TIME));
        JsonArray list = new JsonArray();
        for (JsonObject i : ofProduct(Json.str(p, "id"))) {
            if (list.size() == 10) break;
            JsonObject row = new JsonObject();
            String mobile = Json.str(store.employee(Json.str(i, "empNo")), "mobile");
            row.addProperty("name", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            row.addProperty("money", Json.str(i, "money"));
            row.addProperty("time", Json.str(i, "at"));
            list.add(row);
        }
        d.add("investList", list);
        return d;
    }

    private List<JsonObject> ofProduct(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : Json.objects(wallet.getAsJsonArray("invests"))) {
            if (Json.str(i, "productId").equals(id)) list.add(i);
        }
        list.sort(Comparator.comparing((JsonObject i) -> Json.str(i, "at")).reversed());
        return list;
    }

    /** The flexible product, with what the user holds of it (totalLiveMoney). */
    private JsonObject activeDetail(Call c, String empNo) {
        for (JsonObject p : Json.objects(wallet.getAsJsonArray("products"))) {
            if ("live".equals(Json.str(p, "kind"))) {
                JsonObject body = productDetail(p);
                body.addProperty("totalLiveMoney", Json.str(account(empNo), "totalLiveMoney"));
                return answer(OK, "success", body);
            }
        }
        return answer(REFUSED, "产品不存在", null);
    }

    /** begin, rows: the fixed-term products (FinaceBean). */
    private JsonObject fixList(Call c, String empNo) {
        List<JsonObject> fix = new ArrayList<>();
        for (JsonObject p : Json.objects(wallet.getAsJsonArray("products"))) {
            if ("fix".equals(Json.str(p, "kind"))) fix.add(p);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : page(fix, c)) {
            JsonObject row = Json.pick(p, "id", "showName", "investRate", "deadLine", "loanUnit", "investType", "loanType",
                    "loanStatus", "isSell", "totalInvestMan", "startMoney", "loanMoney", "realMoney", "lastTime", "startLine");
            row.addProperty("biddingProgress", progress(p));
            row.addProperty("sysTime", LocalDateTime.now().format(TIME));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /** id: one fixed-term product. */
    private JsonObject fixDetail(Call c, String empNo) {
        JsonObject p = product(c.param("id"));
        if (p == null || !"fix".equals(Json.str(p, "kind"))) return answer(REFUSED, "产品不存在", null);
        return answer(OK, "success", productDetail(p));
    }

    /**
     * id (a product), money, payPwd (SHA-1 hex of the pay password): the money goes from the balance into the product
     * (the flexible or fixed-term savings held); a bill records it. Interest starts the next day; a fixed-term product
     * pays back after its term.
     */
    private JsonObject invest(Call c, String empNo) {
        JsonObject p = product(c.param("id"));
        if (p == null) return answer(REFUSED, "产品不存在", null);
        if (!onSale(p)) return answer(REFUSED, "该产品当前不可购买", null);
        BigDecimal money = num(c.param("money"));
        if (money.signum() <= 0) return answer(REFUSED, "请输入正确的金额", null);
        if (money.compareTo(num(Json.str(p, "startMoney"))) < 0) {
            return answer(REFUSED, "起投金额为" + Json.str(p, "startMoney") + "元", null);
        }
        if (money.compareTo(remain(p)) > 0) return answer(REFUSED, "剩余可投金额为" + text(remain(p)) + "元", null);
        if (money.compareTo(num(Json.str(p, "maxInvestMoney"))) > 0) {
            return answer(REFUSED, "单笔最多可投" + Json.str(p, "maxInvestMoney") + "元", null);
        }
        JsonObject a = account(empNo);
        if (!"1".equals(Json.str(a, "isPayPwd"))) return answer(REFUSED, "请先设置支付密码", null);
        if (!Json.str(a, "payPwd").equalsIgnoreCase(c.param("payPwd"))) return answer(REFUSED, "支付密码错误", null);
        BigDecimal balance = num(Json.str(a, "balance"));
        if (balance.compareTo(money) < 0) return answer(NO_MONEY, "余额不足，请充值", null);

        boolean live = "live".equals(Json.str(p, "kind"));
        balance = balance.subtract(money);
        a.addProperty("balance", text(balance));
        String held = live ? "totalLiveMoney" : "totalFixMoney";
        a.addProperty(held, text(num(Json.str(a, held)).add(money)));
        boolean first = true;
        for (JsonObject i : ofProduct(Json.str(p, "id"))) {
            if (Json.str(i, "empNo").equals(empNo)) first = false;
        }
        p.addProperty("realMoney", text(num(Json.str(p, "realMoney")).add(money)));
        if (first) p.addProperty("totalInvestMan", p.get("totalInvestMan").getAsInt() + 1);
        LocalDateTime now = LocalDateTime.now();
        String investId = "I" + (++seq);
        JsonObject invest = new JsonObject();
        invest.addProperty("id", investId);
        invest.addProperty("productId", Json.str(p, "id"));
        invest.addProperty("empNo", empNo);
        invest.addProperty("money", text(money));
        invest.addProperty("at", now.format(TIME));
        wallet.getAsJsonArray("invests").add(invest);
        addBill(empNo, live ? "402" : "401", live ? "live_invest_success" : "fixed_invest_success",
                live ? "购买活期理财产品" : "购买定期理财产品", "-", money, Json.str(p, "showName"), balance);

        java.time.LocalDate start = now.toLocalDate().plusDays(1);
        int term = p.get("deadLine").getAsInt();
        java.time.LocalDate end = live ? start.plusDays(1)
                : "个月".equals(Json.str(p, "loanUnit")) ? start.plusMonths(term) : start.plusDays(term);
        long days = live ? 1 : java.time.temporal.ChronoUnit.DAYS.between(start, end);
        BigDecimal income = money.multiply(num(Json.str(p, "investRate"))).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
        JsonObject body = Json.pick(p, "showName", "investRate", "loanUnit");
        body.addProperty("investId", investId);
        body.addProperty("loanId", Json.str(p, "id"));
        body.addProperty("deadline", term);
        body.addProperty("investTime", now.format(TIME));
        body.addProperty("startInterestTime", start.toString());
        body.addProperty("expectTime", end.toString());
        body.addProperty("expectedIncome", text(income));
        body.addProperty("balance", text(balance));
        return answer(OK, "success", body);
    }

    /** A settled bill of now, with the balance after it. */
    private void addBill(String empNo, String model, String typeInfo, String type, String sign, BigDecimal money,
                         String remark, BigDecimal balance) {
        JsonObject b = new JsonObject();
        String id = "N" + (++seq);
        b.addProperty("id", id);
        b.addProperty("empNo", empNo);
        b.addProperty("at", LocalDateTime.now().format(TIME));
        b.addProperty("model", model);
        b.addProperty("typeInfo", typeInfo);
        b.addProperty("type", type);
        b.addProperty("sign", sign);
        b.addProperty("money", text(money));
        b.addProperty("orderNum", "O" + id);
        b.addProperty("remark", remark);
        b.addProperty("balance", text(balance));
        wallet.getAsJsonArray("bills").add(b);
    }

    // ---- recharge ---------------------------------------------------------------------------------------------------

    private JsonObject bank(int bankId) {
        for (JsonObject b : Json.objects(wallet.getAsJsonArray("banks"))) {
            if (b.get("bankId").getAsInt() == bankId) return b;
        }
        return new JsonObject();
    }

    private JsonObject bankLimit(JsonObject bank) {
        JsonObject l = Json.pick(bank, "bankId", "bankName", "penLimit", "dayLimit", "monthLimit", "contactTel");
        l.addProperty("id", bank.get("bankId").getAsInt());
        l.addProperty("type", "1");
        return l;
    }

    private List<JsonObject> cardsOf(String empNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : Json.objects(wallet.getAsJsonArray("cards"))) {
            if (Json.str(card, "empNo").equals(empNo)) list.add(card);
        }
        return list;
    }

    /** The ways to pay a recharge (BankCardBean): the user's cards with their bank's limits, then UnionPay online. */
    private JsonObject rechargeBanks(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject card : cardsOf(empNo)) {
            JsonObject bank = bank(card.get("bankId").getAsInt());
            JsonObject row = Json.pick(bank, "bankName", "imgName");
            row.addProperty("bankNo", Json.str(card, "bankNo"));
            row.addProperty("imgUrl", "");
            row.addProperty("bankContent", "尾号" + Json.str(card, "bankNo").substring(Json.str(card, "bankNo").length() - 4));
            JsonArray limits = new JsonArray();
            limits.add(bankLimit(bank));
            row.add("bankLimit", limits);
            rows.add(row);
        }
        JsonObject unionPay = new JsonObject();
        unionPay.addProperty("bankName", "银联在线支付");
        unionPay.addProperty("bankNo", "");
        unionPay.addProperty("imgName", "yinlian");
        unionPay.addProperty("imgUrl", "");
        unionPay.addProperty("bankContent", "");
        unionPay.add("bankLimit", new JsonArray());
        rows.add(unionPay);
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /**
     * money, bankNo (one of the user's cards, within its bank's single-payment limit; empty = UnionPay online): the
     * balance goes up at once; a recharge record and a bill record it.
     */
    private JsonObject recharge(Call c, String empNo) {
        BigDecimal money = num(c.param("money"));
        if (money.signum() <= 0) return answer(REFUSED, "请输入正确的充值金额", null);
        String payWay = "银联在线支付";
        if (!c.param("bankNo").isEmpty()) {
            JsonObject card = null;
            for (JsonObject k : cardsOf(empNo)) {
                if (Json.str(k, "bankNo").equals(c.param("bankNo"))) card = k;
            }
            if (card == null) return answer(REFUSED, "银行卡不存在", null);
            String limit = Json.str(bank(card.get("bankId").getAsInt()), "penLimit");
            if (money.compareTo(num(limit)) > 0) return answer(REFUSED, "超过该卡单笔限额" + limit + "元", null);
            payWay = "银行卡快捷充值";
        }
        JsonObject a = account(empNo);
        BigDecimal balance = num(Json.str(a, "balance")).add(money);
        a.addProperty("balance", text(balance));
        addBill(empNo, "102", "recharge_success", "充值成功", "+", money, payWay, balance);
        JsonObject r = new JsonObject();
        r.addProperty("id", "RN" + (++seq));
        r.addProperty("empNo", empNo);
        r.addProperty("at", LocalDateTime.now().format(TIME));
        r.addProperty("rechargeMoney", text(money));
        r.addProperty("payWay", payWay);
        r.addProperty("status", "1");
        r.addProperty("serialNum", "R" + seq);
        r.addProperty("remark", "");
        r.addProperty("balance", text(balance));
        wallet.getAsJsonArray("recharges").add(r);
        JsonObject body = new JsonObject();
        body.addProperty("balance", text(balance));
        return answer(OK, "success", body);
    }

    // ---- bank cards ---------------------------------------------------------------------------------------------

    /** The user's bank cards (BankCaraBean). */
    private JsonObject bankCards(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject card : cardsOf(empNo)) {
            JsonObject row = Json.pick(card, "id", "bankId", "bankNo", "phoneNum", "openName", "type", "isSalary",
                    "activateStatus", "signStatus");
            row.addProperty("bankName", Json.str(bank(card.get("bankId").getAsInt()), "bankName"));
            row.addProperty("imgUrl", "");
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /** bankId: the user's card of that bank is unbound. */
    private JsonObject unbind(Call c, String empNo) {
        JsonArray cards = wallet.getAsJsonArray("cards");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            if (Json.str(card, "empNo").equals(empNo) && Json.str(card, "bankId").equals(c.param("bankId"))) {
                cards.remove(i);
                return answer(OK, "success", null);
            }
        }
        return answer(REFUSED, "银行卡不存在", null);
    }

    private JsonObject salaryCard(String empNo, String id) {
        for (JsonObject card : cardsOf(empNo)) {
            if (Json.str(card, "id").equals(id) && "1".equals(Json.str(card, "isSalary"))) return card;
        }
        return null;
    }

    /** id: a salary card not yet activated; an SMS code goes to the card's phone. */
    private JsonObject activeCode(Call c, String empNo) {
        JsonObject card = salaryCard(empNo, c.param("id"));
        if (card == null) return answer(REFUSED, "银行卡不存在", null);
        if ("1".equals(Json.str(card, "activateStatus"))) return answer(REFUSED, "该卡已激活", null);
        store.sendSmsCode(Json.str(card, "phoneNum"));
        return answer(OK, "success", null);
    }

    /** id, code (the SMS code sent to the card's phone): the salary card is activated. */
    private JsonObject activeCard(Call c, String empNo) {
        JsonObject card = salaryCard(empNo, c.param("id"));
        if (card == null) return answer(REFUSED, "银行卡不存在", null);
        if (store.checkSmsCode(Json.str(card, "phoneNum"), c.param("code")) != null) {
            return answer(REFUSED, "验证码错误或已过期", null);
        }
        card.addProperty("activateStatus", "1");
        return answer(OK, "success", null);
    }

    /** The banks' payment limits (BankLimit). */
    private JsonObject bankLimits(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : Json.objects(wallet.getAsJsonArray("banks"))) rows.add(bankLimit(b));
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    // ---- loans ------------------------------------------------------------------------------------------------------

    private List<JsonObject> loansOf(String empNo) {
        return ofUser("loans", empNo);
    }

    /** The repayment plan (PaymentScheduleBean): equal parts of principal, interest on what is left, monthly. */
    private static List<JsonObject> schedule(JsonObject loan) {
        int periods = loan.get("periods").getAsInt();
        BigDecimal money = num(Json.str(loan, "money"));
        BigDecimal part = money.divide(BigDecimal.valueOf(periods), 2, RoundingMode.DOWN);
        BigDecimal rate = num(Json.str(loan, "monthRate")).divide(BigDecimal.valueOf(100));
        java.time.LocalDate from = LocalDateTime.parse(Json.str(loan, "at"), TIME).toLocalDate();
        BigDecimal left = money;
        List<JsonObject> list = new ArrayList<>();
        for (int k = 1; k <= periods; k++) {
            BigDecimal corpus = k == periods ? left : part;
            JsonObject row = new JsonObject();
            row.addProperty("period", k + "/" + periods);
            row.addProperty("corpus", text(corpus));
            row.addProperty("showInterest", text(left.multiply(rate)));
            row.addProperty("repayDate", from.plusMonths(k).toString());
            list.add(row);
            left = left.subtract(corpus);
        }
        return list;
    }

    /** Principal not yet repaid. */
    private static BigDecimal owed(JsonObject loan) {
        BigDecimal owed = BigDecimal.ZERO;
        List<JsonObject> plan = schedule(loan);
        for (int k = loan.get("paid").getAsInt(); k < plan.size(); k++) owed = owed.add(num(Json.str(plan.get(k), "corpus")));
        return owed;
    }

    private String companyOf(String empNo) {
        JsonObject org = store.find("companies", "orgId", Json.str(store.employee(empNo), "orgId"));
        return org == null ? "" : Json.str(org, "name");
    }

    /** The credit lines (LoanCreditBean): total, in use (principal owed) and what is left. */
    private JsonObject loanCredit(Call c, String empNo) {
        BigDecimal used = BigDecimal.ZERO;
        for (JsonObject loan : loansOf(empNo)) used = used.add(owed(loan));
        JsonArray rows = new JsonArray();
        for (JsonObject credit : Json.objects(wallet.getAsJsonArray("credits"))) {
            if (!Json.str(credit, "empNo").equals(empNo)) continue;
            BigDecimal total = num(Json.str(credit, "totalMoney"));
            JsonObject row = new JsonObject();
            row.addProperty("companyName", companyOf(empNo));
            row.addProperty("totalMoney", text(total));
            row.addProperty("freezonMoney", text(used));
            row.addProperty("remainMoney", text(total.subtract(used)));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /** begin, rows: the user's loans (LoanRecordBean), newest first. */
    private JsonObject loanRecords(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject loan : page(loansOf(empNo), c)) {
            JsonObject row = Json.pick(loan, "id", "serialNum");
            row.addProperty("borrow_product_name", Json.str(loan, "product"));
            row.addProperty("loanMoney", Json.str(loan, "money"));
            row.addProperty("deadLine", loan.get("periods").getAsInt() + "个月");
            row.addProperty("loanType", "等额本金");
            row.addProperty("createTime", Json.str(loan, "at"));
            row.addProperty("moneySource", "1");
            row.addProperty("moneySourceName", companyOf(empNo));
            row.addProperty("orgId", Json.str(store.employee(empNo), "orgId"));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
    }

    /**
     * begin, rows: each loan's repayment (RepaymentBillBean): interest paid and still to pay, "还款中" or "已结清"
     * (completeTime = the last repayment date), and its plan as list.
     */
    private JsonObject repayBills(Call c, String empNo) {
        JsonArray rows = new JsonArray();
        for (JsonObject loan : page(loansOf(empNo), c)) {
            List<JsonObject> plan = schedule(loan);
            int paid = loan.get("paid").getAsInt();
            BigDecimal interestPaid = BigDecimal.ZERO, interestDue = BigDecimal.ZERO;
            for (int k = 0; k < plan.size(); k++) {
                BigDecimal interest = num(Json.str(plan.get(k), "showInterest"));
                if (k < paid) interestPaid = interestPaid.add(interest);
                else interestDue = interestDue.add(interest);
            }
            JsonObject row = Json.pick(loan, "id", "serialNum");
            row.addProperty("borrow_product_name", Json.str(loan, "product"));
            row.addProperty("loanMoney", Json.str(loan, "money"));
            row.addProperty("createTime", Json.str(loan, "at"));
            row.addProperty("completeTime", paid == plan.size() ? Json.str(plan.get(plan.size() - 1), "repayDate") : "");
            row.addProperty("repayInterest", text(interestPaid));
            row.addProperty("repayingInterest", text(interestDue));
            row.addProperty("type", paid == plan.size() ? "已结清" : "还款中");
            row.addProperty("moneySource", "1");
            row.add("list", Json.array(plan));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        return answer(OK, "success", body);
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
}
