// Stand-in for the app's back-end servers (not the real server): the main server's API (paths of ApiConstant).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers {"status","message","data"} with HTTP 200 (also for refusals: the app reads the status field). Paths are
 * matched without the leading "/"; "files/..." and "web/..." are served from {@link Assets}. Endpoints that need a
 * logged-in user answer 30401 when the Authorization header does not check out.
 */
final class MainApi implements BackendServer.HostHandler {
    private static final int OPEN = 0;
    private static final int USER = 1;
    /** Also a token from a 5006 login (password must be changed). */
    private static final int ANY_USER = 2;
    private static final int TOKEN_EXPIRED = 30401;
    private static final int NEED_NEW_PASSWORD = 5006;
    private static final int REFUSED = 400;

    private interface Api {
        JsonObject call(Call c, Store.Session s, String pathArg) throws IOException;
    }

    private static final class Route {
        final int access;
        final boolean pathArg;
        final Api api;

        Route(int access, boolean pathArg, Api api) {
            this.access = access;
            this.pathArg = pathArg;
            this.api = api;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private final Assets assets;

    MainApi(Store store, Assets assets) {
        this.store = store;
        this.assets = assets;
        on("api/user/app/login", OPEN, this::login);
        on("api/user/message/send", OPEN, this::sendSms);
        on("api/user/message/verify", OPEN, this::verifySms);
        on("api/user/app/noLogin/updatePwd", OPEN, this::resetPassword);
        on("api/user/common/forceUpdatePwd", ANY_USER, this::forceUpdatePassword);
        on("api/user/app/verifyPwd", USER, this::verifyPassword);
        on("api/user/app/updatePwd", USER, this::modifyPassword);
        on("api/msg/app/advertising/getStart", OPEN, this::startAdvert);
        on("api/msg/app/advertising/get", USER, this::banner);
        on("api/msg/app/advertising/addLinkRecord", USER, (c, s, a) -> advertClick(c, "homeBuoy"));
        on("api/msg/app/advertising/addPopupRecord", USER, (c, s, a) -> advertClick(c, "homePopup"));
        on("api/user/famousQuotation/get", USER, this::quotation);
        on("api/user/common/getAppList", USER, this::appList);
        on("api/user/common/getModuleApp", USER, this::moduleApps);
        on("api/user/common/addPersonalApp", USER, this::addPersonalApps);
        on("api/user/common/getAllApp", USER, (c, s, a) -> Json.ok(store.data.get("apps")));
        on("api/user/module/appList", USER, (c, s, a) -> Json.ok(store.data.get("plugins")));
        on("api/user/module/plugin/course", USER, (c, s, a) -> Json.ok(store.data.get("courses")));
        on("api/user/module/plugin/recruit", USER, (c, s, a) -> Json.ok(store.data.get("recruit")));
        on("api/user/module/plugin/dataCenter", USER, (c, s, a) -> Json.ok(store.data.get("dataCenter")));
        on("api/user/app/usualContacts/query", USER, this::usualContacts);
        on("api/user/app/usualContacts/add", USER, this::addUsualContact);
        on("api/user/app/addressBookCompanies", USER, (c, s, a) -> Json.ok(store.data.get("companies")));
        on("api/user/common/getDeptList", USER, this::companyDepartments);
        on("api/user/common/getSubDeptList", USER, this::subDepartments);
        on("api/user/app/searchAddressBookInfo", USER, this::searchAddressBook);
        on("api/user/app/searchEmpInfo", USER, this::searchEmployees);
        on("api/msg/app/message/listHomeMessage", USER, this::homeMessages);
        on("api/msg/app/message/allProjectMsgList", USER, (c, s, a) -> Json.ok(projectSummaries(s.empNo)));
        on("api/msg/app/message/getProjectMenu", USER, (c, s, a) -> Json.ok(projectSummaries(s.empNo)));
        on("api/msg/app/message/unreadNum", USER, (c, s, a) -> Json.ok(unread(s.empNo, "")));
        on("api/msg/app/message/projectUnreadNum", USER, this::projectUnread);
        on("api/msg/app/message/pageList", USER, this::messagePage);
        on("api/msg/app/message/updatePerused", USER, this::readMessage);
        on("api/msg/app/message/preusedProject", USER, this::readProject);
        on("api/msg/app/message/perusedAll", USER, this::readAll);
        on("api/user/app/queryPersonalAmount", USER, this::personalAmount);
        on("api/user/app/signData", USER, (c, s, a) -> Json.ok(store.issueWalletSign(s.empNo)));
        on("api/user/app/loginInfo", USER, (c, s, a) -> Json.ok(user(store.employee(s.empNo))));
        on("api/msg/fileApi/upload", USER, this::upload);
        on("api/user/app/updateInfo", USER, this::updateInfo);
        on("api/user/app/queryEmpSalary", USER, this::salaries);
        routes.put("api/user/app/queryEmpSalaryDetail", new Route(USER, true, this::salaryDetail));
        routes.put("api/user/app/queryEmpSalaryDetailOfNew", new Route(USER, true, this::salaryDetail));
        on("api/msg/app/message/addDeviceToken", USER, this::addDeviceToken);
        on("api/msg/app/message/deleteDeviceToken", USER, this::deleteDeviceToken);
        on("api/user/terminalData/add", USER, (c, s, a) -> Json.ok(null));
    }

    private void on(String path, int access, Api api) {
        routes.put(path, new Route(access, false, api));
    }

    @Override
    public void handle(Call c) throws IOException {
        if (c.path.startsWith("files/") || c.path.startsWith("web/")) {
            Assets.Asset asset = assets.get(c.path);
            if (asset == null) c.sendText(404, "Not found: /" + c.path);
            else assets.serve(c, asset);
            return;
        }
        Route route = routes.get(c.path);
        String pathArg = null;
        int slash = c.path.lastIndexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(c.path.substring(0, slash));
            pathArg = c.path.substring(slash + 1);
            if (route != null && !route.pathArg) route = null;
        }
        if (route == null) {
            c.sendJson(404, Json.fail(404, "No such endpoint: /" + c.path));
            return;
        }
        JsonObject answer;
        synchronized (store) {
            Store.Session s = null;
            if (route.access != OPEN) s = store.session(c.header("Authorization"));
            if (route.access != OPEN && s == null) {
                answer = Json.fail(TOKEN_EXPIRED, "Your login has expired, please log in again");
            } else if (route.access == USER && s.mustChangePassword) {
                answer = Json.fail(TOKEN_EXPIRED, "Please change your initial password and log in again");
            } else {
                answer = route.api.call(c, s, pathArg);
            }
        }
        c.sendJson(200, answer);
    }

    // ---- shapes the app reads ---------------------------------------------------------------------------------

    /** UserModel: login answer and loginInfo. */
    private JsonObject user(JsonObject e) {
        JsonObject u = Json.pick(e, "userId", "empNo", "empName", "sex", "idNo", "mobile", "officephone", "email", "degree",
                "salaryGrade", "postName", "orgId", "photoUrl", "qq", "wx", "onJob");
        u.addProperty("id", Json.str(e, "userId"));
        u.addProperty("orgName", orgName(e));
        List<JsonObject> depts = store.departmentsOf(Json.str(e, "empNo"));
        u.addProperty("deptName", depts.isEmpty() ? "" : Json.str(depts.get(0), "deptName"));
        JsonArray deptVOS = new JsonArray();
        for (JsonObject d : depts) deptVOS.add(Json.pick(d, "deptId", "deptName"));
        u.add("deptVOS", deptVOS);
        return u;
    }

    /** MemberModel: contacts, search and org chart; the mobile is left out when the employee hides it. */
    private JsonObject member(JsonObject e) {
        JsonObject m = Json.pick(e, "empNo", "empName", "orgId", "postName", "email", "photoUrl", "displayed");
        if (e.get("displayed").getAsInt() != 1) m.addProperty("mobile", Json.str(e, "mobile"));
        m.addProperty("orgName", orgName(e));
        List<JsonObject> depts = store.departmentsOf(Json.str(e, "empNo"));
        m.addProperty("deptName", depts.isEmpty() ? "" : Json.str(depts.get(0), "deptName"));
        return m;
    }

    private String orgName(JsonObject e) {
        JsonObject org = store.find("companies", "orgId", Json.str(e, "orgId"));
        return org == null ? "" : Json.str(org, "name");
    }

    private JsonArray apps(JsonArray ids) {
        JsonArray result = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject app = store.find("apps", "id", id.getAsString());
            if (app != null) result.add(app);
        }
        return result;
    }

    // ---- login and passwords ----------------------------------------------------------------------------------

    private JsonObject login(Call c, Store.Session none, String arg) {
        if (c.param("empNo").isEmpty() || c.param("password").isEmpty()) {
            return Json.fail(REFUSED, "Please enter your employee number and password");
        }
        JsonObject e = store.employee(c.param("empNo"));
        if (e == null || !Json.str(e, "password").equalsIgnoreCase(c.param("password"))) {
            return Json.fail(REFUSED, "Wrong employee number or password");
        }
        Store.Session s = store.login(e);
        JsonObject u = user(e);
        u.addProperty("tokenId", s.token);
        u.addProperty("tokenKey", s.key);
        if (s.mustChangePassword) {
            return Json.wrap(NEED_NEW_PASSWORD, "Please change your initial password", u);
        }
        return Json.ok(u);
    }

    private JsonObject sendSms(Call c, Store.Session none, String arg) {
        if (store.employeeByMobile(c.param("mobile")) == null) {
            return Json.fail(REFUSED, "This mobile number is not registered");
        }
        store.sendSmsCode(c.param("mobile"));
        return Json.wrap(200, "Verification code sent", null);
    }

    private JsonObject verifySms(Call c, Store.Session none, String arg) {
        String refusal = store.checkSmsCode(c.param("mobile"), c.param("code"));
        return refusal == null ? Json.ok(null) : Json.fail(REFUSED, refusal);
    }

    /** Forgotten password: allowed once after the mobile's SMS code was checked. */
    private JsonObject resetPassword(Call c, Store.Session none, String arg) {
        JsonObject e = store.employeeByMobile(c.param("mobile"));
        if (e == null) return Json.fail(REFUSED, "This mobile number is not registered");
        if (!isMd5(c.param("password"))) return Json.fail(REFUSED, "Please enter a valid password");
        if (!store.takeSmsProof(c.param("mobile"))) return Json.fail(REFUSED, "Please verify your mobile number first");
        setPassword(e, c.param("password"));
        return Json.wrap(200, "Password reset", null);
    }

    /** After a 5006 login: needs the SMS check of the user's mobile; the token is dropped (log in again). */
    private JsonObject forceUpdatePassword(Call c, Store.Session s, String arg) {
        JsonObject e = store.employee(s.empNo);
        String pwd = c.param("newpwd");
        if (!isMd5(pwd) || !pwd.equalsIgnoreCase(c.param("repwd"))) return Json.fail(REFUSED, "The two passwords do not match");
        if (pwd.equalsIgnoreCase(Json.str(e, "password"))) return Json.fail(REFUSED, "The new password must differ from the old one");
        if (!store.takeSmsProof(Json.str(e, "mobile"))) return Json.fail(REFUSED, "Please verify your mobile number first");
        setPassword(e, pwd);
        store.logout(s);
        return Json.wrap(200, "Password changed, please log in again", null);
    }

    private JsonObject verifyPassword(Call c, Store.Session s, String arg) {
        if (!Json.str(store.employee(s.empNo), "password").equalsIgnoreCase(c.param("password"))) {
            return Json.fail(REFUSED, "Wrong password");
        }
        s.passwordCheckedUntil = System.currentTimeMillis() + Store.PROOF_TTL_MS;
        return Json.ok(null);
    }

    /** Change of password: allowed once after verifyPwd succeeded with the same token. */
    private JsonObject modifyPassword(Call c, Store.Session s, String arg) {
        if (s.passwordCheckedUntil < System.currentTimeMillis()) return Json.fail(REFUSED, "Please enter your current password first");
        if (!isMd5(c.param("password"))) return Json.fail(REFUSED, "Please enter a valid password");
        s.passwordCheckedUntil = 0;
        setPassword(store.employee(s.empNo), c.param("password"));
        return Json.wrap(200, "Password changed", null);
    }

    private static void setPassword(JsonObject e, String md5) {
        e.addProperty("password", md5.toLowerCase(Locale.ROOT));
        e.addProperty("mustChangePassword", false);
    }

    private static boolean isMd5(String s) {
        return s.matches("[0-9a-fA-F]{32}");
    }

    // ---- home -------------------------------------------------------------------------------------------------

    private JsonObject adverts() {
        return store.data.getAsJsonObject("adverts");
    }

    private JsonObject startAdvert(Call c, Store.Session none, String arg) {
        boolean ours = Json.str(adverts(), "projectId").equals(c.param("projectId"));
        return Json.ok(ours ? adverts().get("start") : new JsonArray());
    }

    private JsonObject banner(Call c, Store.Session s, String arg) {
        boolean ours = Json.str(adverts(), "projectId").equals(c.param("projectId"));
        return Json.ok(ours ? adverts().get("banner") : new JsonObject());
    }

    /** addLinkRecord counts clicks on the floating buoy, addPopupRecord on the popup. */
    private JsonObject advertClick(Call c, String kind) {
        String id = c.param("advertisingId");
        JsonArray ads = adverts().getAsJsonObject("banner").getAsJsonArray(kind);
        for (JsonObject ad : Json.objects(ads)) {
            if (Json.str(ad, "id").equals(id)) {
                Integer n = store.advertClicks.get(id);
                store.advertClicks.put(id, n == null ? 1 : n + 1);
                return Json.ok(null);
            }
        }
        return Json.fail(REFUSED, "No such advert");
    }

    /** The quotations in turn. */
    private JsonObject quotation(Call c, Store.Session s, String arg) {
        JsonArray all = store.data.getAsJsonArray("quotations");
        int index = store.quotationCalls++ % all.size();
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(index + 1));
        q.addProperty("content", all.get(index).getAsString());
        return Json.ok(q);
    }

    /** MultipleItem: app = every app, usualAppList = the user's own apps in the user's order (left out when none). */
    private JsonObject appList(Call c, Store.Session s, String arg) {
        JsonObject data = new JsonObject();
        data.add("app", store.data.get("apps"));
        JsonArray own = apps(store.employee(s.empNo).getAsJsonArray("apps"));
        if (own.size() > 0) data.add("usualAppList", own);
        return Json.ok(data);
    }

    /** [{label: [apps of that label]}, ...], labels in seed order. */
    private JsonObject moduleApps(Call c, Store.Session s, String arg) {
        Map<String, JsonArray> byLabel = new LinkedHashMap<>();
        for (JsonObject app : store.list("apps")) {
            String label = Json.str(app, "label");
            if (!byLabel.containsKey(label)) byLabel.put(label, new JsonArray());
            byLabel.get(label).add(app);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLabel.entrySet()) {
            JsonObject group = new JsonObject();
            group.add(e.getKey(), e.getValue());
            data.add(group);
        }
        return Json.ok(data);
    }

    /** JSON {type, appList: [{id, name}]}: replaces the user's own apps (order kept). */
    private JsonObject addPersonalApps(Call c, Store.Session s, String arg) {
        if (c.json == null || !c.json.has("appList") || !c.json.get("appList").isJsonArray()) {
            return Json.fail(REFUSED, "appList is missing");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject item : Json.objects(c.json.getAsJsonArray("appList"))) {
            String id = Json.str(item, "id");
            if (store.find("apps", "id", id) == null) return Json.fail(REFUSED, "No such app: " + id);
            ids.add(id);
        }
        JsonArray apps = new JsonArray();
        for (String id : ids) apps.add(id);
        store.employee(s.empNo).add("apps", apps);
        return Json.ok(null);
    }

    private JsonObject homeMessages(Call c, Store.Session s, String arg) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages("", "")) {
            if (list.size() == 3) break;
            JsonObject h = Json.pick(m, "id", "projectId", "title");
            h.addProperty("msgTime", Json.str(m, "gmtCreate"));
            h.addProperty("perused", Store.isRead(m, s.empNo));
            list.add(h);
        }
        return Json.ok(Json.array(list));
    }

    // ---- contacts and org chart -------------------------------------------------------------------------------

    private JsonObject usualContacts(Call c, Store.Session s, String arg) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement empNo : store.employee(s.empNo).getAsJsonArray("contacts")) {
            JsonObject e = store.employee(empNo.getAsString());
            if (e != null) members.add(member(e));
        }
        return Json.ok(Json.page(members, 1, members.size()));
    }

    private JsonObject addUsualContact(Call c, Store.Session s, String arg) {
        String empNo = c.param("empNo");
        if (store.employee(empNo) == null) return Json.fail(REFUSED, "No such employee");
        if (empNo.equals(s.empNo)) return Json.fail(REFUSED, "You cannot add yourself");
        JsonArray contacts = store.employee(s.empNo).getAsJsonArray("contacts");
        // the app adds the colleague before every call from the card: one already there is no refusal
        if (!Json.contains(contacts, empNo)) contacts.add(empNo);
        return Json.wrap(200, "Added to usual contacts", null);
    }

    /** FrameDepartModel of a company: its top departments and its employees outside any department. */
    private JsonObject companyDepartments(Call c, Store.Session s, String arg) {
        String orgId = c.param("orgId");
        if (store.find("companies", "orgId", orgId) == null) return Json.fail(REFUSED, "No such company");
        List<JsonObject> depts = new ArrayList<>();
        for (JsonObject d : store.list("departments")) {
            if (Json.str(d, "orgId").equals(orgId) && Json.str(d, "parent").isEmpty()) depts.add(d);
        }
        List<JsonObject> employees = new ArrayList<>();
        for (JsonObject e : store.list("employees")) {
            if (Json.str(e, "orgId").equals(orgId) && store.departmentsOf(Json.str(e, "empNo")).isEmpty()) employees.add(e);
        }
        return Json.ok(frameDepart(depts, employees));
    }

    /** FrameDepartModel of a department: its sub-departments and its own members. */
    private JsonObject subDepartments(Call c, Store.Session s, String arg) {
        String deptId = c.param("deptId");
        JsonObject dept = store.find("departments", "deptId", deptId);
        if (dept == null) return Json.fail(REFUSED, "No such department");
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject d : store.list("departments")) {
            if (Json.str(d, "parent").equals(deptId)) children.add(d);
        }
        List<JsonObject> employees = new ArrayList<>();
        for (JsonElement empNo : dept.getAsJsonArray("members")) {
            JsonObject e = store.employee(empNo.getAsString());
            if (e != null) employees.add(e);
        }
        return Json.ok(frameDepart(children, employees));
    }

    private JsonObject frameDepart(List<JsonObject> depts, List<JsonObject> employees) {
        JsonArray deptVOS = new JsonArray();
        for (JsonObject d : depts) {
            JsonObject vo = Json.pick(d, "deptId", "deptName");
            vo.addProperty("empNum", store.membersBelow(Json.str(d, "deptId")).size());
            deptVOS.add(vo);
        }
        JsonArray employeeVOS = new JsonArray();
        for (JsonObject e : employees) employeeVOS.add(member(e));
        JsonObject model = new JsonObject();
        model.add("deptVOS", deptVOS);
        model.add("employeeVOS", employeeVOS);
        return model;
    }

    /** Employees whose name, number or one of whose department names contains the key (any case). */
    private List<JsonObject> findPeople(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : store.list("employees")) {
            boolean hit = Json.str(e, "empName").toLowerCase(Locale.ROOT).contains(k) || Json.str(e, "empNo").contains(k);
            for (JsonObject d : store.departmentsOf(Json.str(e, "empNo"))) {
                hit |= Json.str(d, "deptName").toLowerCase(Locale.ROOT).contains(k);
            }
            if (hit) found.add(member(e));
        }
        return found;
    }

    /** JSON {name, type 0 all / 1 people / 2 companies, pageNum, pageSize}: SearchAllModel. */
    private JsonObject searchAddressBook(Call c, Store.Session s, String arg) {
        int type = Json.toInt(c.param("type"), 0);
        int pageNum = Json.toInt(c.param("pageNum"), 1);
        int pageSize = Json.toInt(c.param("pageSize"), 20);
        JsonObject data = new JsonObject();
        if (type != 2) data.add("searchEmpInfo", Json.page(findPeople(c.param("name")), pageNum, pageSize));
        if (type != 1) {
            String k = c.param("name").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject org : store.list("companies")) {
                if (Json.str(org, "name").toLowerCase(Locale.ROOT).contains(k)) companies.add(org);
            }
            data.add("orgVOPage", Json.page(companies, pageNum, pageSize));
        }
        return Json.ok(data);
    }

    /** JSON {name, pageNum, pageSize}: SearchModel. */
    private JsonObject searchEmployees(Call c, Store.Session s, String arg) {
        return Json.ok(Json.page(findPeople(c.param("name")), Json.toInt(c.param("pageNum"), 1), Json.toInt(c.param("pageSize"), 20)));
    }

    // ---- messages ---------------------------------------------------------------------------------------------

    /** Messages of a project ("" = all) and type ("" = all), newest first. */
    private List<JsonObject> messages(String projectId, String messageType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.list("messages")) {
            if ((projectId.isEmpty() || Json.str(m, "projectId").equals(projectId))
                    && (messageType.isEmpty() || Json.str(m, "messageType").equals(messageType))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "gmtCreate")).reversed());
        return list;
    }

    private int unread(String empNo, String projectId) {
        int n = 0;
        for (JsonObject m : messages(projectId, "")) {
            if (!Store.isRead(m, empNo)) n++;
        }
        return n;
    }

    /** MessageModel per project: latest title and time, unread count; newest first. */
    private JsonArray projectSummaries(String empNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.list("projects")) {
            JsonObject summary = Json.pick(p, "projectId", "projectName", "projectIcon");
            List<JsonObject> ms = messages(Json.str(p, "projectId"), "");
            if (!ms.isEmpty()) {
                summary.addProperty("title", Json.str(ms.get(0), "title"));
                summary.addProperty("msgTime", Json.str(ms.get(0), "gmtCreate"));
            }
            summary.addProperty("unreadNum", unread(empNo, Json.str(p, "projectId")));
            list.add(summary);
        }
        list.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "msgTime")).reversed());
        return Json.array(list);
    }

    private JsonObject projectUnread(Call c, Store.Session s, String arg) {
        if (store.find("projects", "projectId", c.param("projectId")) == null) return Json.fail(REFUSED, "No such project");
        return Json.ok(unread(s.empNo, c.param("projectId")));
    }

    /** JSON {pageNum, pageSize, projectId ("" = all), messageType}: NoticeOtherModel page of RecordsBean. */
    private JsonObject messagePage(Call c, Store.Session s, String arg) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject m : messages(c.param("projectId"), c.param("messageType"))) {
            JsonObject r = m.deepCopy();
            r.remove("readBy");
            JsonObject project = store.find("projects", "projectId", Json.str(m, "projectId"));
            r.addProperty("projectName", project == null ? "" : Json.str(project, "projectName"));
            r.addProperty("icon", project == null ? "" : Json.str(project, "projectIcon"));
            r.addProperty("perused", Store.isRead(m, s.empNo));
            records.add(r);
        }
        return Json.ok(Json.page(records, Json.toInt(c.param("pageNum"), 1), Json.toInt(c.param("pageSize"), 20)));
    }

    private JsonObject readMessage(Call c, Store.Session s, String arg) {
        JsonObject m = store.find("messages", "id", c.param("messageId"));
        if (m == null) return Json.fail(REFUSED, "No such message");
        Store.markRead(m, s.empNo);
        return Json.ok(null);
    }

    private JsonObject readProject(Call c, Store.Session s, String arg) {
        if (store.find("projects", "projectId", c.param("projectId")) == null) return Json.fail(REFUSED, "No such project");
        for (JsonObject m : messages(c.param("projectId"), "")) Store.markRead(m, s.empNo);
        return Json.ok(null);
    }

    private JsonObject readAll(Call c, Store.Session s, String arg) {
        for (JsonObject m : messages("", "")) Store.markRead(m, s.empNo);
        return Json.ok(null);
    }

    // ---- me tab -----------------------------------------------------------------------------------------------

    /** ?appClassName: balances of the user and the domain of the module with that class. */
    private JsonObject personalAmount(Call c, Store.Session s, String arg) {
        JsonObject app = store.find("apps", "classNameAndroid", c.param("appClassName"));
        if (app == null || c.param("appClassName").isEmpty()) return Json.fail(REFUSED, "No such module");
        JsonObject data = Json.pick(store.employee(s.empNo), "walletBalance", "financialBalance");
        data.addProperty("domain", Json.str(app, "domain"));
        return Json.ok(data);
    }

    /** Multipart field "file": stored, data = its URL on this server. */
    private JsonObject upload(Call c, Store.Session s, String arg) {
        Call.Upload file = c.files.get("file");
        if (file == null || file.data.length == 0) return Json.fail(REFUSED, "No file received");
        String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "";
        String name = UUID.randomUUID().toString().replace("-", "") + (ext.isEmpty() ? "" : "." + ext.toLowerCase(Locale.ROOT));
        assets.put("files/upload/" + name, new Assets.Asset(file.data, file.contentType, null, false));
        return Json.ok(c.base + "/files/upload/" + name);
    }

    /** Form with one of photoUrl, wx, qq. */
    private JsonObject updateInfo(Call c, Store.Session s, String arg) {
        JsonObject e = store.employee(s.empNo);
        boolean changed = false;
        for (String field : new String[]{"photoUrl", "wx", "qq"}) {
            if (c.params.containsKey(field)) {
                e.addProperty(field, c.param(field));
                changed = true;
            }
        }
        return changed ? Json.ok(null) : Json.fail(REFUSED, "Nothing to change");
    }

    // ---- salaries ---------------------------------------------------------------------------------------------

    /** ?begin (page, 1-based) &rows: SalaryModel list of the user, newest month first. */
    private JsonObject salaries(Call c, Store.Session s, String arg) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject slip : store.list("salaries")) {
            if (Json.str(slip, "empNo").equals(s.empNo)) {
                mine.add(Json.pick(slip, "id", "month", "shouldSalary", "actualSalary", "totalDebit", "verifyTime"));
            }
        }
        mine.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "month")).reversed());
        JsonObject page = Json.page(mine, Json.toInt(c.param("begin"), 1), Json.toInt(c.param("rows"), 10));
        return Json.ok(page.get("records"));
    }

    /** .../{id}: the slip's detail (old or new fields, as the seed has them) of one of the user's slips. */
    private JsonObject salaryDetail(Call c, Store.Session s, String id) {
        JsonObject slip = store.find("salaries", "id", id);
        if (slip == null || !Json.str(slip, "empNo").equals(s.empNo)) return Json.fail(REFUSED, "No such salary slip");
        JsonObject detail = slip.getAsJsonObject("detail").deepCopy();
        for (String k : new String[]{"shouldSalary", "actualSalary", "totalDebit"}) detail.add(k, slip.get(k));
        return Json.ok(detail);
    }

    // ---- push tokens ------------------------------------------------------------------------------------------

    private JsonObject addDeviceToken(Call c, Store.Session s, String arg) {
        if (c.param("deviceToken").isEmpty()) return Json.fail(REFUSED, "deviceToken is missing");
        if (!store.deviceTokens.containsKey(s.empNo)) store.deviceTokens.put(s.empNo, new HashSet<String>());
        store.deviceTokens.get(s.empNo).add(c.param("deviceToken"));
        return Json.ok(null);
    }

    /** Removes the given deviceToken, or all of the user's when none is given. */
    private JsonObject deleteDeviceToken(Call c, Store.Session s, String arg) {
        Set<String> tokens = store.deviceTokens.get(s.empNo);
        if (tokens != null) {
            if (c.param("deviceToken").isEmpty()) tokens.clear();
            else tokens.remove(c.param("deviceToken"));
        }
        return Json.ok(null);
    }
}
