// Stand-in for the app's back-end servers (not the real server): the loan library's servers and its picture host.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The loan servers (203.0.113.10:4455, 203.0.113.1:4455, 203.0.113.14:4455: one set of paths, whichever host is
 * asked) answer {"status","message","data"} with HTTP 200, data being what the app parses (object, array or text);
 * they take https only, and a cleartext request gets 400, as from a TLS port.
 * The seed is data "loan": users (by channel user name), products, credits, loans, messages and the pictures of each
 * page node, loan terms of each product, bank cards, repayments and help questions. A sign-in (addUser) hands out a
 * token that the app sends as Authorization; every other endpoint but the phone binding and the bank pages answers 401
 * without a valid one. The picture host (192.168.173.94) serves files/ and web/ from {@link Assets}, uploads included.
 * <p>
 * A loan owes three parts: waitRepayMoney (principal), waitRepayInterest and overdueFee. A repayment (repayType 1
 * principal, 2 interest, 3 overdue fees) lowers that part of the chosen loans in list order and leaves one repay
 * record per loan. It is paid from the user's walletBalance at once, or through a bank page (the bank is outside:
 * its stand-in is bank/ccb/pay and bank/abc/pay on the loan host, a page whose form pays the order). Trade passwords
 * travel and are kept as lowercase hex SHA-1.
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
    private static final String UPLOAD = "file/onefile/uploadImageAndCrtThumbImage";
    private static final String[] PARTS = {"waitRepayMoney", "waitRepayInterest", "overdueFee"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Assets assets;
    /** Token handed out by addUser -> userId. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Bank orders (orderId -> order) made by ccbPay/abcPay and paid on the bank page. */
    private final Map<String, JsonObject> orders = new HashMap<>();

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
        if (!c.base.startsWith("https://")) {
            c.sendText(400, "The plain HTTP request was sent to an HTTPS port");
            return;
        }
        if (c.path.equals("bank/ccb/pay") || c.path.equals("bank/abc/pay")) {
            String page;
            synchronized (store) {
                page = bankPage(c);
            }
            c.send(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (c.path.equals(UPLOAD)) {
            upload(c);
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
            case "api/loan/mobile/repayPlan/expectRepayPlan":
                return expectRepayPlan(c);
            case "api/loan/mobile/repayPlan/listNotCompletePlanByLoanRecordId":
                return notCompletePlan(user, c.param("loanRecordId"));
            case "api/loan/mobile/loanRecord/addLoanRecord":
                return addLoanRecord(user, c);
            case "api/loan/mobile/repayDetail/repayAdvancePage":
                return Json.ok(repayPage(user, false));
            case "api/loan/mobile/repayDetail/repayOverdueFeePage":
                return Json.ok(repayPage(user, true));
            case "api/finance/mobile/account/recharge":
                return walletPay(user, c);
            case "api/finance/mobile/ccbPay/recharge":
                return bankPay(user, c, "CCB");
            case "api/finance/mobile/abcPay/recharge":
                return bankPay(user, c, "ABC");
            case "api/finance/mobile/bankCard/list":
                return Json.ok(bankCards(user));
            case "api/finance/mobile/bankCard/checkAuthCode":
                return sendCardCode(user, c.param("phoneNum"));
            case "api/finance/mobile/bankCard/updateStatus":
                return signCard(user, c);
            case "api/content/mobile/messageSend/readAll":
                return readAll(user);
            default:
                return byPathArgs(user, p);
        }
    }

    /** Endpoints whose arguments are path segments ("RestFul" parameters). */
    private JsonObject byPathArgs(JsonObject user, String p) {
        String a;
        if ((a = after(p, MESSAGE_LIST)) != null) return Json.ok(messages(user, a));
        if ((a = after(p, "api/content/mobile/messageSend/readOne/")) != null) return readOne(user, a);
        if ((a = after(p, "api/user/mobil/userBlacklist/isBlacklist/")) != null) return blacklist(user, a);
        if ((a = after(p, "api/loan/mobile/loanProduct/listProductDetail/")) != null) return terms(a);
        if ((a = after(p, "api/loan/mobile/loanRecord/listLoanRecord/")) != null) return Json.ok(loanRecords(user, a));
        if ((a = after(p, "api/loan/mobile/loanRecord/getLoanRecordDetail/")) != null) return loanDetail(user, a);
        if ((a = after(p, "api/loan/mobile/repayDetail/listRepayRecord/")) != null) return Json.ok(repayRecords(user, a));
        if ((a = after(p, "api/loan/mobile/repayDetail/queryRepayDetaiInfosByLoanRecordId/")) != null) return repayHistory(user, a);
        if ((a = after(p, "api/loan/mobile/repayDetail/getRepayRecordDetail/")) != null) return repayDetail(user, a);
        if ((a = after(p, "api/user/mobile/user/checkPayPwd/")) != null) return Json.ok(String.valueOf(isPayPwd(user, a)));
        if ((a = after(p, "api/user/mobile/user/setPayPwd/")) != null) return setPayPwd(user, a);
        if ((a = after(p, "api/user/mobile/user/sendFindPayPwdMessage/")) != null) return sendFindPayPwdCode(user, a);
        if ((a = after(p, "api/user/mobile/user/findPayPwd/")) != null) return findPayPwd(user, a);
        if ((a = after(p, "api/content/mobile/question/getQuestionlist/")) != null) return Json.ok(questions(a));
        if ((a = after(p, "api/content/mobile/question/getQuestion/")) != null) return question(a);
        if ((a = after(p, "api/content/mobile/question/isUseful/")) != null) return useful(a);
        return Json.fail(404, "No such endpoint: /" + p);
    }

    private static String after(String path, String prefix) {
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()) : null;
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
        String token = store.hex(16);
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

    /** The rolling notice: the three latest loans paid out (applications under review left out), each as "138****0001 borrowed 20,000.00". */
    private String loopNotice() {
        List<JsonObject> loans = list("loans");
        loans.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "gmtCreate")).reversed());
        List<String> parts = new ArrayList<>();
        for (JsonObject loan : loans) {
            if (parts.size() == 3) break;
            if (Json.str(loan, "loanStatus").equals("approval")) continue;
            JsonObject user = find("users", "userId", Json.str(loan, "userId"));
            String phone = user == null ? "" : Json.str(user, "phone");
            String masked = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
            parts.add(masked + " borrowed " + String.format(Locale.ROOT, "%,.2f", money(Json.str(loan, "applyMoney"))));
        }
        return String.join("    ", parts);
    }

    /**
     * ListProductCreditBean: one entry per credit line of the user; used is what the user still owes on the line's
     * loans (waitRepayMoney) plus the amounts of its applications under review, residue is total less used; needRepay counts the loans with something owed.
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
                if (Json.str(loan, "creditId").equals(Json.str(credit, "creditId"))) creditUsed = creditUsed.add(held(loan));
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
        for (JsonObject m : page(mine, args)) result.add(Json.pick(m, "id", "name", "content", "gmtCreate", "readed"));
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

    // ---- borrowing ------------------------------------------------------------------------------------------------

    /** isBlacklist/{userId}, for the signed-in user only: {isBlacklist: "0" (may borrow) or "1"}. */
    private JsonObject blacklist(JsonObject user, String userId) {
        if (!userId.equals(Json.str(user, "userId"))) return Json.fail(REFUSED, "Unknown user");
        JsonObject answer = new JsonObject();
        answer.addProperty("isBlacklist", Json.str(user, "isBlacklist").equals("1") ? "1" : "0");
        return Json.ok(answer);
    }

    /** listProductDetail/{loanProductId}: [ProductDetailListBean] of the product (min/maxApplyMoney in 10,000 yuan). */
    private JsonObject terms(String loanProductId) {
        JsonObject product = find("products", "loanProductId", loanProductId);
        if (product == null) return Json.fail(REFUSED, "Unknown loan product");
        return Json.ok(product.getAsJsonArray("terms").deepCopy());
    }

    /** ExpectRepayPlanBean of applyMoney lent today on term loanTimetypeId of product loanProductId. */
    private JsonObject expectRepayPlan(Call c) {
        JsonObject product = find("products", "loanProductId", c.param("loanProductId"));
        JsonObject term = product == null ? null : term(product, c.param("loanTimetypeId"));
        if (term == null) return Json.fail(REFUSED, "Please choose a loan term");
        BigDecimal applyMoney = money(c.param("applyMoney"));
        String problem = checkApplyMoney(term, applyMoney);
        if (problem != null) return Json.fail(REFUSED, problem);
        int months = term.get("loanLengthRecord").getAsInt();
        BigDecimal rate = new BigDecimal(Json.str(product, "dayRate"));
        LocalDate start = LocalDate.now();
        JsonArray plan = new JsonArray();
        BigDecimal interest = BigDecimal.ZERO;
        BigDecimal owed = applyMoney;
        for (int k = 1; k <= months; k++) {
            BigDecimal capital = k == months ? owed : capitalPerPeriod(applyMoney, months);
            BigDecimal periodInterest = periodInterest(owed, rate);
            JsonObject period = new JsonObject();
            period.addProperty("curStartDay", start.plusMonths(k - 1).toString());
            period.addProperty("curRepayDay", start.plusMonths(k).toString());
            period.addProperty("curRepayCapital", text(capital));
            period.addProperty("curRepayInterest", text(periodInterest));
            period.addProperty("curRepayTotal", text(capital.add(periodInterest)));
            period.addProperty("isOverdue", 0);
            plan.add(period);
            interest = interest.add(periodInterest);
            owed = owed.subtract(capital);
        }
        JsonObject first = plan.get(0).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("repayTotal", text(applyMoney.add(interest)));
        answer.addProperty("repayCapital", text(applyMoney));
        answer.addProperty("repayInterest", text(interest));
        answer.addProperty("firstPeriodRepayTotal", Json.str(first, "curRepayTotal"));
        answer.addProperty("firstPeriodRepayDate", Json.str(first, "curRepayDay"));
        answer.addProperty("waitRepayCapital", text(applyMoney));
        answer.addProperty("waitRepayInterest", text(interest));
        answer.add("planVoList", plan);
        return Json.ok(answer);
    }

    /**
     * AddLoanRecordInputBean: checked against the trade password, the blacklist, the credit line (its product, what is
     * left of it), the term's amounts and a signed bank card of the user; the application is kept under review
     * (loanStatus "approval") and holds its amount of the credit line. data = {loanRecordId}.
     */
    private JsonObject addLoanRecord(JsonObject user, Call c) {
        String problem = checkPayPwd(user, c.param("paypwd"));
        if (problem != null) return Json.fail(REFUSED, problem);
        if (Json.str(user, "isBlacklist").equals("1")) return Json.fail(REFUSED, "This user may not borrow");
        JsonObject credit = find("credits", "creditId", c.param("creditId"));
        if (credit == null || !Json.str(credit, "userId").equals(Json.str(user, "userId"))
                || !Json.str(credit, "loanProductId").equals(c.param("loanProductId"))) {
            return Json.fail(REFUSED, "Please choose one of your credit lines");
        }
        JsonObject product = find("products", "loanProductId", c.param("loanProductId"));
        JsonObject term = term(product, c.param("loanPeriodId"));
        if (term == null) return Json.fail(REFUSED, "Please choose a loan term");
        BigDecimal applyMoney = money(c.param("applyMoney"));
        problem = checkApplyMoney(term, applyMoney);
        if (problem != null) return Json.fail(REFUSED, problem);
        BigDecimal used = BigDecimal.ZERO;
        for (JsonObject loan : list("loans")) {
            if (Json.str(loan, "creditId").equals(Json.str(credit, "creditId"))) used = used.add(held(loan));
        }
        if (applyMoney.compareTo(money(Json.str(credit, "creditTotal")).subtract(used)) > 0) {
            return Json.fail(REFUSED, "The amount is more than what is left of the credit line");
        }
        JsonObject card = find("bankCards", "id", c.param("bankCardId"));
        if (card == null || !Json.str(card, "userId").equals(Json.str(user, "userId")) || card.get("signStatus").getAsInt() != 1) {
            return Json.fail(REFUSED, "Please choose a signed bank card");
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("loanRecordId", "LR" + (list("loans").size() + 1));
        loan.addProperty("userId", Json.str(user, "userId"));
        loan.addProperty("creditId", Json.str(credit, "creditId"));
        loan.addProperty("loanProductId", Json.str(product, "loanProductId"));
        loan.addProperty("loanPeriodId", Json.str(term, "id"));
        loan.addProperty("applyMoney", text(applyMoney));
        loan.addProperty("waitRepayMoney", "0.00");
        loan.addProperty("waitRepayInterest", "0.00");
        loan.addProperty("overdueFee", "0.00");
        loan.addProperty("maxPeriod", term.get("loanLengthRecord").getAsInt());
        loan.addProperty("repayType", term.get("repayType").getAsInt());
        loan.addProperty("loanStatus", "approval");
        loan.addProperty("gmtCreate", LocalDateTime.now().format(TIME));
        loan.addProperty("lendTime", "");
        loan.addProperty("bankCardId", Json.str(card, "id"));
        loan.addProperty("applyLocation", c.param("applyLocation"));
        loan.addProperty("loanExplain", c.param("loanExplain"));
        loan().getAsJsonArray("loans").add(loan);
        return Json.ok(Json.pick(loan, "loanRecordId"));
    }

    private static JsonObject term(JsonObject product, String id) {
        if (product == null) return null;
        for (JsonObject term : Json.objects(product.getAsJsonArray("terms"))) {
            if (Json.str(term, "id").equals(id)) return term;
        }
        return null;
    }

    /** null when the amount is whole yuan within the term's limits, else why not. */
    private static String checkApplyMoney(JsonObject term, BigDecimal applyMoney) {
        BigDecimal min = money(Json.str(term, "minApplyMoney")).multiply(BigDecimal.valueOf(10000));
        BigDecimal max = money(Json.str(term, "maxApplyMoney")).multiply(BigDecimal.valueOf(10000));
        if (applyMoney.signum() <= 0 || applyMoney.stripTrailingZeros().scale() > 0) return "Please enter an amount in whole yuan";
        if (applyMoney.compareTo(min) < 0 || applyMoney.compareTo(max) > 0) {
            return "The amount must be from " + String.format(Locale.ROOT, "%,.2f", min) + " to " + String.format(Locale.ROOT, "%,.2f", max);
        }
        return null;
    }

    /** What a loan holds of its credit line: the amount applied for while under review, else what is still owed. */
    private static BigDecimal held(JsonObject loan) {
        return money(Json.str(loan, Json.str(loan, "loanStatus").equals("approval") ? "applyMoney" : "waitRepayMoney"));
    }

    private static BigDecimal capitalPerPeriod(BigDecimal applyMoney, int periods) {
        return applyMoney.divide(BigDecimal.valueOf(periods), 2, RoundingMode.HALF_UP);
    }

    /** Interest of one monthly period (30 days) on what is owed, at dayRate percent a day. */
    private static BigDecimal periodInterest(BigDecimal owed, BigDecimal dayRate) {
        return owed.multiply(dayRate).multiply(BigDecimal.valueOf(30)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    // ---- loan records and plans -------------------------------------------------------------------------------

    /** listLoanRecord/{pageSize}/{pageNum}: LoanRecordsListBean {result [{id, applyMoney, loanStatus, gmtCreate}], total}, newest first. */
    private JsonObject loanRecords(JsonObject user, String args) {
        List<JsonObject> mine = mine("loans", user);
        mine.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "gmtCreate")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject loan : page(mine, args)) {
            JsonObject row = Json.pick(loan, "applyMoney", "loanStatus", "gmtCreate");
            row.addProperty("id", Json.str(loan, "loanRecordId"));
            result.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("total", mine.size());
        return answer;
    }

    /** getLoanRecordDetail/{id}: LoanRecordDetailBean of one of the user's loans. */
    private JsonObject loanDetail(JsonObject user, String id) {
        JsonObject loan = myLoan(user, id);
        if (loan == null) return Json.fail(REFUSED, "Unknown loan");
        JsonObject product = find("products", "loanProductId", Json.str(loan, "loanProductId"));
        JsonObject card = find("bankCards", "id", Json.str(loan, "bankCardId"));
        List<JsonObject> plan = plan(loan);
        JsonObject d = new JsonObject();
        d.addProperty("id", Json.str(loan, "loanRecordId"));
        d.addProperty("loanProductName", Json.str(product, "productName"));
        d.addProperty("loanStatus", Json.str(loan, "loanStatus"));
        d.addProperty("displayLoanStatus", statusText(Json.str(loan, "loanStatus")));
        d.addProperty("loanRate", Json.str(product, "dayRate") + "%");
        d.addProperty("loanerId", Json.str(loan, "userId"));
        d.addProperty("applyMoney", Json.str(loan, "applyMoney"));
        d.addProperty("waitRepayOverdue", text(money(Json.str(loan, "overdueFee"))));
        d.addProperty("overdueTotal", text(money(Json.str(loan, "overdueFee"))));
        d.addProperty("recentRepayDate", plan.isEmpty() ? "" : Json.str(plan.get(0), "curRepayDay"));
        d.addProperty("recentRepayMoney", plan.isEmpty() ? "0.00" : Json.str(plan.get(0), "curRepayTotal"));
        d.addProperty("bankCard", card == null ? "" : Json.str(card, "issueBankName") + " (" + last4(Json.str(card, "cardNumber")) + ")");
        d.addProperty("repayType", "Equal principal, monthly");
        d.addProperty("loanPeriod", loan.get("maxPeriod").getAsInt() + " months");
        d.addProperty("gmtCreate", Json.str(loan, "gmtCreate"));
        d.addProperty("moneySource", Json.str(product, "moneyResourceOrganizationName"));
        d.addProperty("applyDescription", Json.str(loan, "loanExplain"));
        return Json.ok(d);
    }

    /** listNotCompletePlanByLoanRecordId: [RepayFirstPageBean.DetailVoListBean], the periods of the loan not yet repaid. */
    private JsonObject notCompletePlan(JsonObject user, String loanRecordId) {
        JsonObject loan = myLoan(user, loanRecordId);
        if (loan == null) return Json.fail(REFUSED, "Unknown loan");
        return Json.ok(Json.array(plan(loan)));
    }

    /**
     * The periods still open of a paid-out loan: principal in equal monthly parts from lendTime (the periods left are
     * what is owed over one part, rounded up), each with the interest of a month on what is owed then; the first
     * period carries the interest and overdue fees owed now.
     */
    private List<JsonObject> plan(JsonObject loan) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal owed = money(Json.str(loan, "waitRepayMoney"));
        if (Json.str(loan, "lendTime").isEmpty() || owed.signum() <= 0) return rows;
        int periods = loan.get("maxPeriod").getAsInt();
        BigDecimal part = capitalPerPeriod(money(Json.str(loan, "applyMoney")), periods);
        int left = Math.min(periods, owed.divide(part, 0, RoundingMode.UP).intValue());
        JsonObject product = find("products", "loanProductId", Json.str(loan, "loanProductId"));
        BigDecimal rate = new BigDecimal(Json.str(product, "dayRate"));
        LocalDate lent = LocalDate.parse(Json.str(loan, "lendTime"));
        for (int k = periods - left + 1; k <= periods; k++) {
            boolean first = rows.isEmpty();
            BigDecimal capital = k == periods ? owed : part.min(owed);
            BigDecimal interest = first ? money(Json.str(loan, "waitRepayInterest")) : periodInterest(owed, rate);
            BigDecimal overdue = first ? money(Json.str(loan, "overdueFee")) : BigDecimal.ZERO;
            JsonObject row = new JsonObject();
            row.addProperty("curRepayTotal", text(capital.add(interest).add(overdue)));
            row.addProperty("lendTime", Json.str(loan, "lendTime"));
            row.addProperty("applyMoney", Json.str(loan, "applyMoney"));
            row.addProperty("curPeriod", String.valueOf(k));
            row.addProperty("maxPeriod", String.valueOf(periods));
            row.addProperty("curRepayCapital", text(capital));
            row.addProperty("curRepayInterest", text(interest));
            row.addProperty("overdueInterestFee", text(overdue));
            row.addProperty("loanProductName", Json.str(product, "productName"));
            row.addProperty("curRepayDay", lent.plusMonths(k).toString());
            rows.add(row);
            owed = owed.subtract(capital);
        }
        return rows;
    }

    private static String statusText(String status) {
        switch (status) {
            case "approval": return "Under review";
            case "using": return "Repaying";
            case "overdue": return "Overdue";
            case "complete": return "Repaid";
            default: return status;
        }
    }

    // ---- repaying ---------------------------------------------------------------------------------------------

    /**
     * AdvanceRepayInterestBean of the loans with principal or interest owed (advance page) or with overdue fees owed
     * (overdue page): per loan what is owed of each part, and the totals.
     */
    private JsonObject repayPage(JsonObject user, boolean overdue) {
        JsonArray rows = new JsonArray();
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject loan : mine("loans", user)) {
            BigDecimal fee = money(Json.str(loan, "overdueFee"));
            boolean owes = overdue ? fee.signum() > 0
                    : money(Json.str(loan, "waitRepayMoney")).add(money(Json.str(loan, "waitRepayInterest"))).signum() > 0;
            if (!owes) continue;
            JsonObject product = find("products", "loanProductId", Json.str(loan, "loanProductId"));
            JsonObject row = Json.pick(loan, "loanRecordId", "applyMoney", "lendTime");
            row.addProperty("waitRepayMoney", text(money(Json.str(loan, "waitRepayMoney"))));
            row.addProperty("waitRepayInterest", text(money(Json.str(loan, "waitRepayInterest"))));
            row.addProperty("waitRepayOverdueFeeTotal", text(fee));
            row.addProperty("loanProductName", Json.str(product, "productName"));
            row.addProperty("maxPeriod", loan.get("maxPeriod").getAsString());
            rows.add(row);
            for (int i = 0; i < PARTS.length; i++) totals[i] = totals[i].add(money(Json.str(loan, PARTS[i])));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("num", rows.size());
        answer.addProperty("waitRepayMoneyTotal", text(totals[0]));
        answer.addProperty("waitRepayInterestTotal", text(totals[1]));
        answer.addProperty("waitRepayOverdueFeeTotal", text(totals[2]));
        answer.add("detailVoList", rows);
        return answer;
    }

    /** Wallet payment (ABCRepayInterestInputBean): data = {status "1", message} when paid, {status "0", message} when not. */
    private JsonObject walletPay(JsonObject user, Call c) {
        String problem = checkPayPwd(user, c.param("payPwd"));
        BigDecimal amount = money(c.param("rechargeMoney"));
        if (problem == null) problem = checkRepay(user, repayType(c), loanIds(c), amount);
        if (problem == null && amount.compareTo(money(Json.str(user, "walletBalance"))) > 0) problem = "The wallet balance is not enough";
        JsonObject result = new JsonObject();
        result.addProperty("status", problem == null ? "1" : "0");
        result.addProperty("message", problem == null ? "Repaid" : problem);
        if (problem == null) {
            user.addProperty("walletBalance", text(money(Json.str(user, "walletBalance")).subtract(amount)));
            repay(user, repayType(c), loanIds(c), amount, "Wallet");
        }
        return Json.ok(result);
    }

    /**
     * CCB or ABC payment: after the same checks, with a signed card of that bank (bankCardNumber), an order is kept and
     * the bank page's address handed out: CCB as CCBPayResultBean (ccbUrl + TxCode, ThirdSysID, Auth, Data), ABC as the
     * page's URL with its parameters. Nothing is paid until the page is confirmed.
     */
    private JsonObject bankPay(JsonObject user, Call c, String bank) {
        String problem = checkPayPwd(user, c.param("payPwd"));
        BigDecimal amount = money(c.param("rechargeMoney"));
        if (problem == null) problem = checkRepay(user, repayType(c), loanIds(c), amount);
        JsonObject card = find("bankCards", "cardNumber", c.param("bankCardNumber"));
        if (problem == null && (card == null || !Json.str(card, "userId").equals(Json.str(user, "userId"))
                || card.get("signStatus").getAsInt() != 1 || !Json.str(card, "bankId").equals(bank))) {
            problem = "Please choose a signed card of this bank";
        }
        if (problem != null) return Json.fail(REFUSED, problem);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", store.hex(8));
        order.addProperty("auth", store.hex(8));
        order.addProperty("userId", Json.str(user, "userId"));
        order.addProperty("bank", bank);
        order.addProperty("cardNumber", Json.str(card, "cardNumber"));
        order.addProperty("repayType", repayType(c));
        order.addProperty("money", text(amount));
        order.add("loanRecordIdList", Json.GSON.toJsonTree(loanIds(c)));
        order.addProperty("paid", false);
        orders.put(Json.str(order, "orderId"), order);
        if (bank.equals("ABC")) {
            return Json.ok(c.base + "/bank/abc/pay?Data=" + Json.str(order, "orderId") + "&Auth=" + Json.str(order, "auth"));
        }
        JsonObject extension = new JsonObject();
        extension.addProperty("ccbUrl", c.base + "/bank/ccb/pay");
        extension.addProperty("TxCode", "520100");
        extension.addProperty("ThirdSysID", "LOAN");
        extension.addProperty("Auth", Json.str(order, "auth"));
        extension.addProperty("Data", Json.str(order, "orderId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", "000000");
        answer.addProperty("respMsg", "success");
        answer.add("transExtension", extension);
        return Json.ok(answer);
    }

    /** The bank's page of an order (Data, Auth): GET shows it with a Pay button, POST (the button) pays it. */
    private String bankPage(Call c) {
        JsonObject order = orders.get(c.param("Data"));
        String bankName = c.path.startsWith("bank/ccb") ? "China Construction Bank" : "Agricultural Bank of China";
        String body;
        if (order == null || !Json.str(order, "auth").equals(c.param("Auth"))) {
            body = "<p id=\"result\">Unknown order</p>";
        } else if (order.get("paid").getAsBoolean()) {
            body = "<p id=\"result\">This order is paid</p>";
        } else if (c.method.equals("POST")) {
            JsonObject user = find("users", "userId", Json.str(order, "userId"));
            List<String> ids = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("loanRecordIdList")) ids.add(e.getAsString());
            BigDecimal amount = money(Json.str(order, "money"));
            String problem = checkRepay(user, order.get("repayType").getAsInt(), ids, amount);
            if (problem == null) {
                repay(user, order.get("repayType").getAsInt(), ids, amount, bankName);
                order.addProperty("paid", true);
            }
            body = "<p id=\"result\">" + (problem == null ? "Payment done: " + String.format(Locale.ROOT, "%,.2f", amount) : problem) + "</p>";
        } else {
            body = "<p>Order " + Json.str(order, "orderId") + "</p><p>Card **** " + last4(Json.str(order, "cardNumber")) + "</p>"
                    + "<p id=\"amount\">Amount " + String.format(Locale.ROOT, "%,.2f", money(Json.str(order, "money"))) + "</p>"
                    + "<form method=\"post\"><input type=\"hidden\" name=\"Data\" value=\"" + Json.str(order, "orderId") + "\">"
                    + "<input type=\"hidden\" name=\"Auth\" value=\"" + Json.str(order, "auth") + "\">"
                    + "<button type=\"submit\" id=\"pay\">Pay</button></form>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + bankName + "</title></head><body><h1>" + bankName + "</h1>" + body + "</body></html>";
    }

    private static int repayType(Call c) {
        return Json.toInt(c.param("repayType"), 0);
    }

    /** loanRecordIdList of repayCapitalDto (principal) or repayInfoDto (interest, overdue fees). */
    private static List<String> loanIds(Call c) {
        List<String> ids = new ArrayList<>();
        JsonObject dto = c.json == null ? null : c.json.getAsJsonObject(repayType(c) == 1 ? "repayCapitalDto" : "repayInfoDto");
        JsonArray list = dto == null ? null : dto.getAsJsonArray("loanRecordIdList");
        if (list != null) for (JsonElement e : list) ids.add(e.getAsString());
        return ids;
    }

    /** null when amount (at most what the loans owe of that part) can repay part repayType (1, 2, 3) of the user's loans. */
    private String checkRepay(JsonObject user, int repayType, List<String> ids, BigDecimal amount) {
        if (repayType < 1 || repayType > 3) return "Unknown repayment type";
        if (ids.isEmpty()) return "Please choose the loans to repay";
        BigDecimal owed = BigDecimal.ZERO;
        for (String id : ids) {
            JsonObject loan = myLoan(user, id);
            if (loan == null) return "Unknown loan " + id;
            owed = owed.add(money(Json.str(loan, PARTS[repayType - 1])));
        }
        if (amount.signum() <= 0 || amount.scale() > 2) return "Please enter the amount to repay";
        if (amount.compareTo(owed) > 0) return "The amount is more than what is owed (" + text(owed) + ")";
        return null;
    }

    /** Lowers the part of the loans in list order by amount in all, one repay record per loan touched. */
    private void repay(JsonObject user, int repayType, List<String> ids, BigDecimal amount, String source) {
        String part = PARTS[repayType - 1];
        for (String id : ids) {
            if (amount.signum() <= 0) break;
            JsonObject loan = myLoan(user, id);
            BigDecimal owed = money(Json.str(loan, part));
            BigDecimal paid = owed.min(amount);
            if (paid.signum() <= 0) continue;
            loan.addProperty(part, text(owed.subtract(paid)));
            amount = amount.subtract(paid);
            if (money(Json.str(loan, "overdueFee")).signum() == 0 && Json.str(loan, "loanStatus").equals("overdue")) {
                loan.addProperty("loanStatus", "using");
            }
            if (money(Json.str(loan, "waitRepayMoney")).add(money(Json.str(loan, "waitRepayInterest")))
                    .add(money(Json.str(loan, "overdueFee"))).signum() == 0) {
                loan.addProperty("loanStatus", "complete");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", "RP" + (list("repays").size() + 1));
            record.addProperty("loanRecordId", id);
            record.addProperty("userId", Json.str(user, "userId"));
            record.addProperty("repayAmount", text(paid));
            record.addProperty("repayCapital", text(repayType == 1 ? paid : BigDecimal.ZERO));
            record.addProperty("repayInterest", text(repayType == 2 ? paid : BigDecimal.ZERO));
            record.addProperty("overdueInterestFee", text(repayType == 3 ? paid : BigDecimal.ZERO));
            record.addProperty("overdueCapitalFee", "0.00");
            record.addProperty("overdueFine", "0.00");
            record.addProperty("preRepayFee", "0.00");
            record.addProperty("dataSource", source);
            record.addProperty("repayTime", LocalDateTime.now().format(TIME));
            loan().getAsJsonArray("repays").add(record);
        }
    }

    /** listRepayRecord/{pageSize}/{pageNum}: RepayRecordsListBean {list [{id, repayAmount, displayStatus, repayDate}], total}, newest first. */
    private JsonObject repayRecords(JsonObject user, String args) {
        List<JsonObject> mine = mine("repays", user);
        mine.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "repayTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : page(mine, args)) {
            JsonObject row = Json.pick(r, "id", "repayAmount");
            row.addProperty("displayStatus", "Paid");
            row.addProperty("repayDate", Json.str(r, "repayTime"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", mine.size());
        return answer;
    }

    /** queryRepayDetaiInfosByLoanRecordId/{loanRecordId}: [RepayHistoryBean] of one loan, newest first. */
    private JsonObject repayHistory(JsonObject user, String loanRecordId) {
        if (myLoan(user, loanRecordId) == null) return Json.fail(REFUSED, "Unknown loan");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : mine("repays", user)) {
            if (!Json.str(r, "loanRecordId").equals(loanRecordId)) continue;
            JsonObject row = Json.pick(r, "repayAmount", "repayTime", "repayCapital", "repayInterest", "overdueInterestFee",
                    "overdueCapitalFee", "overdueFine", "preRepayFee");
            row.addProperty("displayDataSource", Json.str(r, "dataSource"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "repayTime")).reversed());
        return Json.ok(Json.array(rows));
    }

    /** getRepayRecordDetail/{id}: RepayHistoryDetailBean of one of the user's repayments and its loan. */
    private JsonObject repayDetail(JsonObject user, String id) {
        JsonObject r = find("repays", "id", id);
        if (r == null || !Json.str(r, "userId").equals(Json.str(user, "userId"))) return Json.fail(REFUSED, "Unknown repayment");
        JsonObject loan = myLoan(user, Json.str(r, "loanRecordId"));
        JsonObject product = find("products", "loanProductId", Json.str(loan, "loanProductId"));
        JsonObject d = Json.pick(r, "repayAmount", "repayCapital", "repayInterest", "overdueInterestFee", "overdueCapitalFee",
                "overdueFine", "preRepayFee", "loanRecordId");
        d.addProperty("displayLoanProduct", Json.str(product, "productName"));
        d.addProperty("displayDataSource", Json.str(r, "dataSource"));
        d.addProperty("applyMoney", Json.str(loan, "applyMoney"));
        d.addProperty("gmtLend", Json.str(loan, "lendTime"));
        d.addProperty("gmtExpire", LocalDate.parse(Json.str(loan, "lendTime")).plusMonths(loan.get("maxPeriod").getAsInt()).toString());
        return Json.ok(d);
    }

    // ---- trade password ---------------------------------------------------------------------------------------

    /** null when payPwd (hex SHA-1) is the user's trade password, else why not. */
    private static String checkPayPwd(JsonObject user, String payPwd) {
        if (Json.str(user, "payPwd").isEmpty()) return "Please set a trade password first";
        return isPayPwd(user, payPwd) ? null : "Wrong trade password";
    }

    private static boolean isPayPwd(JsonObject user, String payPwd) {
        return !Json.str(user, "payPwd").isEmpty() && Json.str(user, "payPwd").equals(payPwd.toLowerCase(Locale.ROOT));
    }

    /** setPayPwd/{payPwd}: the first trade password only (a set one is changed with the SMS code, findPayPwd). */
    private JsonObject setPayPwd(JsonObject user, String payPwd) {
        if (!Json.str(user, "payPwd").isEmpty()) return Json.fail(REFUSED, "A trade password is already set");
        if (!payPwd.matches("[0-9a-fA-F]{40}")) return Json.fail(REFUSED, "Please enter a trade password");
        user.addProperty("payPwd", payPwd.toLowerCase(Locale.ROOT));
        return Json.ok(null);
    }

    /** sendFindPayPwdMessage/{phone}: an SMS code to the user's own mobile. */
    private JsonObject sendFindPayPwdCode(JsonObject user, String phone) {
        if (phone.isEmpty() || !phone.equals(Json.str(user, "phone"))) return Json.fail(REFUSED, "This is not your mobile number");
        store.sendSmsCode(phone);
        return Json.ok(null);
    }

    /** findPayPwd/{phone}/{payPwd}/{code}: a new trade password once the SMS code sent to the user's mobile is right. */
    private JsonObject findPayPwd(JsonObject user, String args) {
        String[] a = args.split("/");
        if (a.length != 3 || !a[0].equals(Json.str(user, "phone"))) return Json.fail(REFUSED, "This is not your mobile number");
        if (!a[1].matches("[0-9a-fA-F]{40}")) return Json.fail(REFUSED, "Please enter a trade password");
        String problem = store.checkSmsCode(a[0], a[2]);
        if (problem != null) return Json.fail(REFUSED, problem);
        user.addProperty("payPwd", a[1].toLowerCase(Locale.ROOT));
        return Json.ok(null);
    }

    // ---- bank cards -------------------------------------------------------------------------------------------

    /** [BankcardListBean] of the user. */
    private JsonArray bankCards(JsonObject user) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : mine("bankCards", user)) {
            JsonObject row = card.deepCopy();
            row.remove("userId");
            cards.add(row);
        }
        return cards;
    }

    /** checkAuthCode {phoneNum, node}: an SMS code to the mobile of one of the user's cards. */
    private JsonObject sendCardCode(JsonObject user, String phoneNum) {
        for (JsonObject card : mine("bankCards", user)) {
            if (!phoneNum.isEmpty() && Json.str(card, "phoneNum").equals(phoneNum)) {
                store.sendSmsCode(phoneNum);
                return Json.ok(null);
            }
        }
        return Json.fail(REFUSED, "This mobile number is on none of your bank cards");
    }

    /** updateStatus {id, signStatus (0 or 1), phoneNum, authCode}: the card's sign status, once the SMS code is right. */
    private JsonObject signCard(JsonObject user, Call c) {
        JsonObject card = find("bankCards", "id", c.param("id"));
        if (card == null || !Json.str(card, "userId").equals(Json.str(user, "userId"))) return Json.fail(REFUSED, "Unknown bank card");
        if (!c.param("signStatus").matches("[01]")) return Json.fail(REFUSED, "Unknown sign status");
        if (!Json.str(card, "phoneNum").equals(c.param("phoneNum"))) return Json.fail(REFUSED, "This is not the card's mobile number");
        String problem = store.checkSmsCode(c.param("phoneNum"), c.param("authCode"));
        if (problem != null) return Json.fail(REFUSED, problem);
        card.addProperty("signStatus", Integer.parseInt(c.param("signStatus")));
        return Json.ok(null);
    }

    // ---- messages and help ------------------------------------------------------------------------------------

    private JsonObject readOne(JsonObject user, String id) {
        JsonObject message = find("messages", "id", id);
        if (message == null || !Json.str(message, "userId").equals(Json.str(user, "userId"))) return Json.fail(REFUSED, "Unknown message");
        message.addProperty("readed", 1);
        return Json.ok(null);
    }

    private JsonObject readAll(JsonObject user) {
        for (JsonObject message : mine("messages", user)) message.addProperty("readed", 1);
        return Json.ok(null);
    }

    /** getQuestionlist/{pageSize}/{pageNum}: {result [{id, title}], total}. */
    private JsonObject questions(String args) {
        JsonArray result = new JsonArray();
        for (JsonObject q : page(list("questions"), args)) result.add(Json.pick(q, "id", "title"));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("total", list("questions").size());
        return answer;
    }

    /** getQuestion/{id}: {id, title, content, useful, useless}. */
    private JsonObject question(String id) {
        JsonObject q = find("questions", "id", id);
        return q == null ? Json.fail(REFUSED, "Unknown question") : Json.ok(q.deepCopy());
    }

    /** isUseful/{id}/{type}: type 1 counts the answer as useful, 0 as not. */
    private JsonObject useful(String args) {
        String[] a = args.split("/");
        JsonObject q = a.length == 2 ? find("questions", "id", a[0]) : null;
        if (q == null || !a[1].matches("[01]")) return Json.fail(REFUSED, "Unknown question");
        String key = a[1].equals("1") ? "useful" : "useless";
        q.addProperty(key, q.get(key).getAsInt() + 1);
        return Json.ok(null);
    }

    // ---- picture upload ---------------------------------------------------------------------------------------

    /**
     * Multipart "file" of a signed-in user: kept under files/upload/ of the picture host; the answer is the bare JSON
     * array ["files/upload/name"] (the app strips it and puts the picture host before the path).
     */
    private void upload(Call c) throws IOException {
        Call.Upload file = c.files.get("file");
        String answer;
        int code = 200;
        synchronized (store) {
            if (signedIn(c) == null) {
                code = NOT_SIGNED_IN;
                answer = "Please sign in again";
            } else if (file == null || file.data.length == 0) {
                code = REFUSED;
                answer = "No file received";
            } else {
                String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "";
                String path = "files/upload/" + store.hex(16) + (ext.isEmpty() ? "" : "." + ext.toLowerCase(Locale.ROOT));
                assets.put(path, new Assets.Asset(file.data, file.contentType, null, false));
                JsonArray urls = new JsonArray();
                urls.add(path);
                answer = urls.toString();
            }
        }
        c.send(code, code == 200 ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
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

    /** The entries of the list that belong to the user. */
    private List<JsonObject> mine(String key, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list(key)) {
            if (Json.str(o, "userId").equals(Json.str(user, "userId"))) result.add(o);
        }
        return result;
    }

    private JsonObject myLoan(JsonObject user, String loanRecordId) {
        JsonObject loan = find("loans", "loanRecordId", loanRecordId);
        return loan != null && Json.str(loan, "userId").equals(Json.str(user, "userId")) ? loan : null;
    }

    /** The page "{pageSize}/{pageNum}" (1-based) of the list. */
    private static List<JsonObject> page(List<JsonObject> all, String args) {
        String[] parts = args.split("/");
        int pageSize = Math.max(1, Json.toInt(parts[0], 20));
        int pageNum = Math.max(1, parts.length > 1 ? Json.toInt(parts[1], 1) : 1);
        return all.subList(Math.min(all.size(), (pageNum - 1) * pageSize), Math.min(all.size(), pageNum * pageSize));
    }

    private static String last4(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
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
}
