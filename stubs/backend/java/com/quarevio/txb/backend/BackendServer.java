// Stand-in for the app's backend server (the app's fixed URLs http://<host>:9090/control/app/...).
// A small com.sun.net.httpserver server over an in-memory Store seeded from backend-seed.json. The app's
// JVM reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so requests
// carry absolute URLs and are routed on their path alone. Run alone: java ... BackendServer <port>.
package com.quarevio.txb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.quarevio.txb.backend.Store.str;

public class BackendServer {

    /** Uploaded and seeded files are served under this address (reached through the proxy too). */
    public static final String FILE_BASE = "http://www.app-host.example:9090/files/";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Store mStore = new Store();
    private final Map<String, Function<Req, Object>> mRoutes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        routes();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public Store store() {
        return mStore;
    }

    public void reset() {
        mStore.reset();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
        Thread.currentThread().join();
    }

    private void routes() {
        mRoutes.put("base/getVersion", this::getVersion);
        mRoutes.put("area/getAreaJson", r -> ok("查询成功", Store.array(mStore.table("areas"))));
        mRoutes.put("dictionary/getDictionaryByCode", this::getDictionary);
        mRoutes.put("user/login", this::login);
        mRoutes.put("user/getUser", this::getUser);
        mRoutes.put("user/editUser", this::editUser);
        mRoutes.put("user/verPassword", this::verPassword);
        mRoutes.put("user/editPassword", this::editPassword);
        mRoutes.put("resource/getClientInfoList", this::getClientInfoList);
        mRoutes.put("resource/getClientInfoDetailsList", this::getClientInfoDetailsList);
        mRoutes.put("resource/addClientInfo", this::addClientInfo);
        mRoutes.put("resource/updateClientInfo", r -> updateClientInfo(r, false));
        mRoutes.put("resource/reloadClientInfo", r -> updateClientInfo(r, true));
        mRoutes.put("resource/getAuditInfoList", this::getAuditInfoList);
        mRoutes.put("resource/auditClientInfo", this::auditClientInfo);
        mRoutes.put("resource/recordFileUpload", this::recordFileUpload);
        mRoutes.put("resource/getPhoneApplyList", this::getPhoneApplyList);
        mRoutes.put("resource/addPhoneApply", this::addPhoneApply);
        mRoutes.put("resource/updateResourcePhoneApply", this::updatePhoneApply);
        mRoutes.put("product/getProductModelList", r -> ok("查询成功", Store.array(mStore.table("productModels"))));
        mRoutes.put("merchant/getBaseList", this::getBaseList);
        mRoutes.put("merchant/getDepositList", this::getDepositList);
        mRoutes.put("merchant/updateMerchantDeposit", this::updateMerchantDeposit);
        mRoutes.put("merchant/getDepositAuditList", this::getDepositAuditList);
        mRoutes.put("merchant/addMerchantDeposit", this::addMerchantDeposit);
        mRoutes.put("merchant/auditMerchantDeposit", this::auditMerchantDeposit);
        mRoutes.put("attachment/addAttachment", this::addAttachment);
        mRoutes.put("operate/getHelpList", r -> page(r, sorted(mStore.table("help"), "created", true), null));
        mRoutes.put("operate/getFeedbackList", r -> ownList(r, "feedback"));
        mRoutes.put("operate/addFeedback", this::addFeedback);
        mRoutes.put("operate/getComplaintList", r -> ownList(r, "complaints"));
        mRoutes.put("operate/updateComplaint", this::updateComplaint);
        mRoutes.put("operate/getInformationList", this::getInformationList);
        mRoutes.put("statistics/getStatisticsPerformanceDay", this::performance);
        mRoutes.put("statistics/getStatisticsPerformanceMonth", this::performance);
    }

    // ---------------------------------------------------------------- base, dictionary, user

    private Object getVersion(Req r) {
        JsonObject latest = null;
        for (JsonObject v : mStore.table("versions")) {
            if (str(v, "fileType").equalsIgnoreCase(r.s("fileType"))
                    && (latest == null || v.get("code").getAsInt() > latest.get("code").getAsInt())) {
                latest = v;
            }
        }
        return latest == null ? fail("暂无版本信息") : ok("查询成功", latest);
    }

    private Object getDictionary(Req r) {
        List<JsonObject> rows = mStore.dictionary(r.s("code"));
        return rows.isEmpty() ? fail("字典不存在") : ok("查询成功", Store.array(rows));
    }

    private Object login(Req r) {
        JsonObject u = mStore.user(r.s("userName"));
        if (u == null || !str(u, "password").equals(r.s("password"))) {
            return fail("用户名或密码错误");
        }
        if (!r.s("postType").isEmpty() && !r.s("postType").equals(str(u, "postType"))) {
            return fail("该账号不属于所选角色");
        }
        return ok("登录成功", userData(u));
    }

    private Object getUser(Req r) {
        JsonObject u = mStore.find("users", r.s("userId"));
        return u == null ? fail("用户不存在") : ok("查询成功", userData(u));
    }

    private Object editUser(Req r) {
        JsonObject u = mStore.find("users", r.s("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String name = r.s("username");
        JsonObject other = mStore.user(name);
        if (other != null && other != u) {
            return fail("用户名已存在");
        }
        if (!name.isEmpty()) {
            u.addProperty("username", name);
        }
        u.addProperty("phone", r.s("phone"));
        u.addProperty("email", r.s("email"));
        return ok("修改成功", userData(u));
    }

    private Object verPassword(Req r) {
        JsonObject u = mStore.user(r.s("userName"));
        return String.valueOf(u != null && str(u, "password").equals(r.s("password")));
    }

    private Object editPassword(Req r) {
        JsonObject u = mStore.user(r.s("userName"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.s("newPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        u.addProperty("password", r.s("newPassword"));
        return ok("修改密码成功", null);
    }

    private static JsonObject userData(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "username", "staffName", "roleName", "departmentName", "phone", "email",
                "recCode", "levelCode", "postSerialNumber", "postType"}) {
            d.addProperty(k, str(u, k));
        }
        d.addProperty("name", str(u, "staffName"));
        return d;
    }

    // ---------------------------------------------------------------- clients (resource)

    private static final String[] CLIENT_FIELDS = {"name", "phone", "addressHead", "address", "depositCode", "depositMoney",
            "modelTypeId", "brandMess", "activityMess", "rateMess", "channelType", "activeStatus", "activeDescription",
            "description"};

    private Object getClientInfoList(Req r) {
        String staff = r.s("staffId").isEmpty() ? r.s("userId") : r.s("staffId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mStore.table("clients")) {
            if (str(c, "staffId").equals(staff) && inList(str(c, "activeStatus"), r.s("activeStatus"))
                    && between(str(c, "created"), r.s("createdStart"), r.s("createdEnd"))
                    && matches(r.s("searchModel"), c, "name", "phone")) {
                rows.add(c);
            }
        }
        return page(r, sorted(rows, "created", false), requester(r));
    }

    private Object getClientInfoDetailsList(Req r) {
        if (mStore.find("clients", r.s("clientInfoId")) == null) {
            return fail("客户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mStore.table("callRecords")) {
            if (str(c, "clientInfoId").equals(r.s("clientInfoId"))) {
                rows.add(c);
            }
        }
        return page(r, sorted(rows, "created", false), null);
    }

    private Object addClientInfo(Req r) {
        JsonObject u = requester(r);
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.s("name").isEmpty() || r.s("phone").isEmpty()) {
            return fail("客户姓名和电话不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("staffId", str(u, "id"));
        c.addProperty("staffName", str(u, "staffName"));
        c.addProperty("levelCode", str(u, "levelCode"));
        c.addProperty("isActive", "0");
        c.addProperty("isAudit", "0");
        c.addProperty("callNumber", 0);
        c.addProperty("created", Store.now());
        c.addProperty("createdBy", str(u, "id"));
        mStore.insert("clients", "c", c);
        return ok("新增成功", saveClient(c, r, false));
    }

    private Object updateClientInfo(Req r, boolean resubmit) {
        JsonObject c = mStore.find("clients", r.s("id"));
        if (c == null) {
            return fail("客户不存在");
        }
        return ok(resubmit ? "重新提交成功" : "修改成功", saveClient(c, r, resubmit));
    }

    /** Copies the sent fields into a client; a signed client (resource_status_9) goes to audit. */
    private JsonObject saveClient(JsonObject c, Req r, boolean resubmit) {
        for (String k : CLIENT_FIELDS) {
            if (r.has(k)) {
                c.addProperty(k, r.s(k));
            }
        }
        mStore.setStatusNames(c);
        if (resubmit || (str(c, "activeStatus").startsWith("resource_status_9") && !"2".equals(str(c, "isAudit")))) {
            c.addProperty("isAudit", "1");
            c.addProperty("auditDescription", "");
        }
        c.addProperty("lastModified", Store.now());
        c.addProperty("lastModifiedBy", r.s("sessionUserId").isEmpty() ? r.s("userId") : r.s("sessionUserId"));
        return Store.copy(c);
    }

    private Object getAuditInfoList(Req r) {
        JsonObject u = requester(r);
        String scope = scope(r, u);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mStore.table("clients")) {
            if (inList(str(c, "isAudit"), r.s("isAudit")) && !"0".equals(str(c, "isAudit"))
                    && str(c, "levelCode").startsWith(scope)
                    && between(str(c, "lastModified"), r.s("createdStart"), r.s("createdEnd"))
                    && matches(r.s("searchModel"), c, "name", "phone", "staffName")) {
                rows.add(c);
            }
        }
        return page(r, sorted(rows, "lastModified", false), u);
    }

    private Object auditClientInfo(Req r) {
        JsonObject c = mStore.find("clients", r.s("id"));
        JsonObject u = requester(r);
        if (c == null || u == null) {
            return fail(c == null ? "客户不存在" : "用户不存在");
        }
        if (!"1".equals(str(c, "isAudit"))) {
            return fail("该资料不在待审核状态");
        }
        boolean pass = "1".equals(r.s("auditStatus"));
        c.addProperty("isAudit", pass ? "2" : "3");
        c.addProperty("auditDescription", r.s("auditDescription"));
        c.addProperty("auditBy", str(u, "staffName"));
        c.addProperty("auditTime", Store.now());
        if (pass) {
            // an approved client becomes a merchant waiting for its machine to ship
            JsonObject m = new JsonObject();
            m.addProperty("clientInfoId", str(c, "id"));
            m.addProperty("staffId", str(c, "staffId"));
            m.addProperty("staffName", str(c, "staffName"));
            m.addProperty("levelCode", str(c, "levelCode"));
            m.addProperty("staffIdActivate", "");
            m.addProperty("merName", str(c, "name"));
            m.addProperty("merPhone", str(c, "phone"));
            m.addProperty("address", str(c, "addressHead") + str(c, "address"));
            m.addProperty("modelTypeId", str(c, "modelTypeId"));
            m.addProperty("brandRemark", str(c, "brandMess"));
            m.addProperty("depositCode", str(c, "depositCode"));
            m.addProperty("depositRemark", str(c, "depositMoney"));
            m.addProperty("activityRemark", str(c, "activityMess"));
            m.addProperty("rate", str(c, "rateMess"));
            m.addProperty("logisticsStatus", "0");
            m.addProperty("isBind", "");
            m.addProperty("created", Store.now());
            mStore.insert("merchants", "m", m);
        }
        return ok("审核成功", null);
    }

    private Object recordFileUpload(Req r) {
        JsonObject c = mStore.find("clients", r.s("clientInfoId"));
        Upload f = r.files.get("file");
        if (c == null || f == null) {
            return fail(c == null ? "客户不存在" : "录音文件缺失");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("clientInfoId", str(c, "id"));
        rec.addProperty("staffId", r.s("staffId").isEmpty() ? r.s("userId") : r.s("staffId"));
        rec.addProperty("callDuration", r.s("callDuration"));
        rec.addProperty("virtualPath", keep(f));
        rec.addProperty("created", Store.now());
        mStore.insert("callRecords", "cr", rec);
        c.addProperty("callNumber", c.has("callNumber") ? c.get("callNumber").getAsInt() + 1 : 1);
        return ok("上传成功", Store.copy(rec));
    }

    // ---------------------------------------------------------------- phone applies

    private Object getPhoneApplyList(Req r) {
        JsonObject u = requester(r);
        String scope = scope(r, u);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mStore.table("phoneApplies")) {
            if (inList(str(a, "isAudit"), r.s("isAudit")) && str(a, "levelCode").startsWith(scope)
                    && between(str(a, "created"), r.s("createdStart"), r.s("createdEnd"))) {
                rows.add(a);
            }
        }
        return page(r, sorted(rows, "created", false), u);
    }

    private Object addPhoneApply(Req r) {
        JsonObject u = requester(r);
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject a = new JsonObject();
        a.addProperty("staffId", str(u, "id"));
        a.addProperty("staffName", str(u, "staffName"));
        a.addProperty("levelCode", str(u, "levelCode"));
        a.addProperty("description", r.s("description"));
        a.addProperty("isAudit", "0");
        a.addProperty("isSend", "0");
        a.addProperty("auditBy", "");
        a.addProperty("auditDate", "");
        a.addProperty("created", Store.now());
        mStore.insert("phoneApplies", "pa", a);
        return ok("申领成功", Store.copy(a));
    }

    private Object updatePhoneApply(Req r) {
        JsonObject a = mStore.find("phoneApplies", r.s("id"));
        JsonObject u = requester(r);
        if (a == null || u == null) {
            return fail(a == null ? "申领记录不存在" : "用户不存在");
        }
        if (!"0".equals(str(a, "isAudit"))) {
            return fail("该申领已审批");
        }
        a.addProperty("isAudit", r.s("isAudit"));
        a.addProperty("isSend", "1".equals(r.s("isAudit")) ? "1" : "0");
        a.addProperty("auditBy", str(u, "staffName"));
        a.addProperty("auditDate", Store.now());
        return ok("审批成功", null);
    }

    // ---------------------------------------------------------------- merchants, deposits, refunds

    private Object getBaseList(Req r) {
        String scope = r.s("levelCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : mStore.table("merchants")) {
            if (inList(str(m, "logisticsStatus"), r.s("logisticsStatus")) && inList(str(m, "isBind"), r.s("isBind"))
                    && (!r.has("staffIdActivate") || str(m, "staffIdActivate").equals(r.s("staffIdActivate")))
                    && (r.s("staffId").isEmpty() || str(m, "staffId").equals(r.s("staffId")))
                    && str(m, "levelCode").startsWith(scope)
                    && between(str(m, "created"), r.s("createdStart"), r.s("createdEnd"))
                    && between(str(m, "sucTime"), r.s("sucStart"), r.s("sucEnd"))
                    && matches(r.s("searchModel"), m, "merName", "merPhone", "waybillCode")
                    && hasRefund(m, r.s("moneyType"))) {
                JsonObject row = Store.copy(m);
                long created = daysSince(str(m, "created"));
                long logistics = daysSince(str(m, str(m, "logisticsTime").isEmpty() ? "created" : "logisticsTime"));
                row.addProperty("createdDays", created);
                row.addProperty("createdDaysColor", created > 7 ? "#FF0000" : "#999999");
                row.addProperty("logisticsDays", logistics);
                row.addProperty("logisticsDaysColor", logistics > 15 ? "#FF0000" : "#333333");
                rows.add(row);
            }
        }
        return page(r, sorted(rows, "created", false), null);
    }

    /** The moneyType filter: merchants with a refund of one of the types (all four types = no filter). */
    private boolean hasRefund(JsonObject m, String moneyTypes) {
        if (moneyTypes.isEmpty() || Arrays.asList(moneyTypes.split(",")).containsAll(Arrays.asList("0", "1", "2", "3"))) {
            return true;
        }
        for (JsonObject d : mStore.table("refunds")) {
            if (str(d, "merchantId").equals(str(m, "id")) && inList(str(d, "moneyType"), moneyTypes)) {
                return true;
            }
        }
        return false;
    }

    private Object getDepositList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : mStore.table("deposits")) {
            if (str(d, "staffId").equals(r.s("staffId")) && inList(str(d, "isReturn"), r.s("isReturn"))
                    && between(str(d, "created"), r.s("createdStart"), r.s("createdEnd"))) {
                rows.add(d);
            }
        }
        return page(r, sorted(rows, "created", false), null);
    }

    private Object updateMerchantDeposit(Req r) {
        JsonObject d = mStore.find("deposits", r.s("id"));
        if (d == null) {
            return fail("押金记录不存在");
        }
        for (String k : new String[]{"isReturn", "returnMoney", "screenshot", "cause"}) {
            if (r.has(k)) {
                d.addProperty(k, r.s(k));
            }
        }
        d.addProperty("returnTime", Store.now());
        return ok("提交成功", null);
    }

    private Object getDepositAuditList(Req r) {
        JsonObject u = requester(r);
        String scope = scope(r, u);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : mStore.table("refunds")) {
            JsonObject m = mStore.find("merchants", str(d, "merchantId"));
            if (inList(str(d, "isAudit"), r.s("isAudit")) && inList(str(d, "remitStatus"), r.s("remitStatus"))
                    && (r.s("merchantId").isEmpty() || str(d, "merchantId").equals(r.s("merchantId")))
                    && str(d, "levelCode").startsWith(scope)
                    && (r.s("moneyType").isEmpty() || inList(str(d, "moneyType"), r.s("moneyType")))
                    && between(str(d, "created"), r.s("createdStart"), r.s("createdEnd"))
                    && between(str(m, "sucTime"), r.s("sucStart"), r.s("sucEnd"))
                    && matches(r.s("searchModel"), d, "merName", "merPhone", "createdByName")) {
                rows.add(d);
            }
        }
        return page(r, sorted(rows, "created", false), u);
    }

    private static final String[] REFUND_FIELDS = {"isReturn", "returnMoney", "moneyType", "returnTime", "screenshot", "cause"};

    private Object addMerchantDeposit(Req r) {
        JsonObject m = mStore.find("merchants", r.s("id"));
        JsonObject u = requester(r);
        if (m == null || u == null) {
            return fail(m == null ? "商户不存在" : "用户不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("merchantId", str(m, "id"));
        for (String k : new String[]{"merName", "merPhone", "depositRemark", "digMoneyRemark"}) {
            d.addProperty(k, str(m, k));
        }
        for (String k : REFUND_FIELDS) {
            d.addProperty(k, r.s(k));
        }
        d.addProperty("isAudit", "0");
        d.addProperty("remitStatus", "0");
        d.addProperty("description", "");
        d.addProperty("auditTime", "");
        d.addProperty("createdBy", str(u, "id"));
        d.addProperty("createdByName", str(u, "staffName"));
        d.addProperty("levelCode", str(u, "levelCode"));
        d.addProperty("created", Store.now());
        mStore.insert("refunds", "r", d);
        return ok("新增成功", Store.copy(d));
    }

    /** Audits a refund (isAudit 1 approve / 2 reject) or, without isAudit, edits it. */
    private Object auditMerchantDeposit(Req r) {
        JsonObject d = mStore.find("refunds", r.s("id"));
        JsonObject u = requester(r);
        if (d == null || u == null) {
            return fail(d == null ? "退款记录不存在" : "用户不存在");
        }
        if (!r.has("isAudit")) {
            for (String k : REFUND_FIELDS) {
                if (r.has(k)) {
                    d.addProperty(k, r.s(k));
                }
            }
            if ("2".equals(str(d, "isAudit"))) {
                d.addProperty("isAudit", "0");
            }
            return ok("修改成功", null);
        }
        if (!"0".equals(str(d, "isAudit"))) {
            return fail("该申请已审核");
        }
        d.addProperty("isAudit", r.s("isAudit"));
        d.addProperty("description", r.s("description"));
        d.addProperty("auditBy", str(u, "staffName"));
        d.addProperty("auditTime", Store.now());
        JsonObject m = mStore.find("merchants", str(d, "merchantId"));
        if ("1".equals(r.s("isAudit")) && m != null) {
            m.addProperty("1".equals(str(d, "moneyType")) ? "moneyType1" : "moneyType2", "1");
        }
        return ok("审核成功", null);
    }

    private Object addAttachment(Req r) {
        Upload f = r.files.get("attachmentFile");
        if (f == null) {
            return fail("附件缺失");
        }
        JsonObject data = new JsonObject();
        data.addProperty("virtualPath", keep(f));
        data.addProperty("name", f.name);
        return ok("上传成功", data);
    }

    // ---------------------------------------------------------------- operate, statistics

    /** Lists of a staff member's own rows (feedback, complaints). */
    private Object ownList(Req r, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : mStore.table(table)) {
            if (str(f, "staffId").equals(r.s("staffId"))
                    && between(str(f, "created"), r.s("createdStart"), r.s("createdEnd"))) {
                rows.add(f);
            }
        }
        return page(r, sorted(rows, "created", false), null);
    }

    private Object addFeedback(Req r) {
        JsonObject u = requester(r);
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.s("title").isEmpty() || r.s("content").isEmpty()) {
            return fail("标题和内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("staffId", str(u, "id"));
        f.addProperty("staffName", str(u, "staffName"));
        for (String k : new String[]{"title", "content", "screenshot", "phoneType"}) {
            f.addProperty(k, r.s(k));
        }
        f.addProperty("backContent", "");
        f.addProperty("created", Store.now());
        mStore.insert("feedback", "f", f);
        return ok("提交成功", Store.copy(f));
    }

    private Object updateComplaint(Req r) {
        JsonObject c = mStore.find("complaints", r.s("id"));
        if (c == null) {
            return fail("投诉不存在");
        }
        if (r.s("backContent").isEmpty()) {
            return fail("处理内容不能为空");
        }
        c.addProperty("backContent", r.s("backContent"));
        c.addProperty("backScreenshot", r.s("backScreenshot"));
        c.addProperty("status", "1");
        c.addProperty("backBy", r.s("userId"));
        c.addProperty("backTime", Store.now());
        return ok("处理成功", null);
    }

    private Object getInformationList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : mStore.table("information")) {
            if ((r.s("machineTypeId").isEmpty() || str(i, "machineTypeId").equals(r.s("machineTypeId")))
                    && between(str(i, "created"), r.s("createdStart"), r.s("createdEnd"))) {
                rows.add(i);
            }
        }
        return page(r, sorted(rows, "created", false), null);
    }

    /**
     * Counts a staff member's work of a day (yyyy-MM-dd) or month (yyyy-MM): clients created then (resources),
     * of them those signed (resource_status_9) and those taken back (isActive 1); merchants activated then
     * (isBind 2, sucTime), split into those created before the period and within it.
     */
    private Object performance(Req r) {
        String staff = r.s("staffId");
        String date = r.s("analysisDate");
        if (mStore.find("users", staff) == null) {
            return fail("用户不存在");
        }
        if (date.isEmpty()) {
            return fail("请选择统计日期");
        }
        int resourceNum = 0, signNum = 0, backNum = 0;
        for (JsonObject c : mStore.table("clients")) {
            if (str(c, "staffId").equals(staff) && str(c, "created").startsWith(date)) {
                resourceNum++;
                signNum += str(c, "activeStatus").startsWith("resource_status_9") ? 1 : 0;
                backNum += "1".equals(str(c, "isActive")) ? 1 : 0;
            }
        }
        int merchants = 0, activateNumBe = 0, activateNumIn = 0;
        for (JsonObject m : mStore.table("merchants")) {
            boolean createdIn = str(m, "created").startsWith(date);
            if (str(m, "staffId").equals(staff)) {
                merchants += createdIn ? 1 : 0;
                if ("2".equals(str(m, "isBind")) && str(m, "sucTime").startsWith(date)) {
                    if (createdIn) {
                        activateNumIn++;
                    } else {
                        activateNumBe++;
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("resourceNum", resourceNum);
        d.addProperty("signNum", signNum);
        d.addProperty("backNum", backNum);
        d.addProperty("signRate", resourceNum == 0 ? 0 : signNum / (double) resourceNum);
        d.addProperty("activateNum", activateNumBe + activateNumIn);
        d.addProperty("activateNumBe", activateNumBe);
        d.addProperty("activateNumIn", activateNumIn);
        d.addProperty("activateRate", merchants == 0 ? 0 : activateNumIn / (double) merchants);
        return ok("查询成功", d);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject requester(Req r) {
        JsonObject u = mStore.find("users", r.s("userId"));
        return u != null ? u : mStore.find("users", r.s("staffId"));
    }

    /** The level code whose subtree a list shows: the one sent, else the requester's own. */
    private static String scope(Req r, JsonObject requester) {
        return !r.s("levelCode").isEmpty() ? r.s("levelCode") : str(requester, "levelCode");
    }

    /** A superior (strictly shorter level code prefix) may audit a row. */
    private static boolean userFlag(JsonObject requester, JsonObject row) {
        String mine = str(requester, "levelCode");
        String theirs = str(row, "levelCode");
        return requester != null && !mine.isEmpty() && theirs.startsWith(mine) && theirs.length() > mine.length();
    }

    private String keep(Upload f) {
        String name = mStore.newFileName(f.name);
        mStore.putFile(name, f.type, f.bytes);
        return FILE_BASE + name;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 300);
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    /** One page of rows (pageNo from 1, pageSize default 20), with userFlag when a requester is given. */
    private static JsonObject page(Req r, List<JsonObject> rows, JsonObject requester) {
        int size = Math.max(1, r.i("pageSize", 20));
        int no = Math.max(1, r.i("pageNo", 1));
        JsonArray aaData = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) {
            JsonObject row = Store.copy(rows.get(i));
            if (requester != null) {
                row.addProperty("userFlag", userFlag(requester, row));
            }
            aaData.add(row);
        }
        JsonObject o = ok("查询成功", null);
        o.remove("data");
        o.addProperty("iTotalRecords", rows.size());
        o.addProperty("iTotalDisplayRecords", rows.size());
        o.addProperty("totalPages", (rows.size() + size - 1) / size);
        o.addProperty("pageNo", no);
        o.addProperty("pageSize", size);
        o.add("aaData", aaData);
        return o;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean ascending) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort((a, b) -> ascending ? str(a, key).compareTo(str(b, key)) : str(b, key).compareTo(str(a, key)));
        return copy;
    }

    /** An empty list lets every value through; else a comma-separated list of allowed values. */
    private static boolean inList(String value, String list) {
        return list.isEmpty() || Arrays.asList(list.split("\\s*,\\s*")).contains(value);
    }

    /** Date-time text within [start, end]; a bare yyyy-MM-dd bound covers its whole day. */
    private static boolean between(String value, String start, String end) {
        if (start.isEmpty() && end.isEmpty()) {
            return true;
        }
        String from = start.length() == 10 ? start + " 00:00:00" : start;
        String to = end.length() == 10 ? end + " 23:59:59" : end;
        return !value.isEmpty() && value.compareTo(from) >= 0 && (to.isEmpty() || value.compareTo(to) <= 0);
    }

    private static boolean matches(String keyword, JsonObject row, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (str(row, k).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static long daysSince(String dateTime) {
        if (dateTime.length() < 10) {
            return 0;
        }
        return ChronoUnit.DAYS.between(LocalDate.parse(dateTime.substring(0, 10)), LocalDate.now());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            Object answer;
            if (path.startsWith("/control/app/") && mRoutes.containsKey(path.substring("/control/app/".length()))) {
                Req r = new Req(ex);
                synchronized (mStore) {
                    answer = mRoutes.get(path.substring("/control/app/".length())).apply(r);
                }
                if (answer instanceof String) {
                    type = "text/plain;charset=utf-8";
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/") && mStore.file(path.substring(7)) != null) {
                out = mStore.file(path.substring(7));
                type = mStore.fileType(path.substring(7));
            } else if (htmlPage(path) != null) {
                JsonObject p = htmlPage(path);
                type = "text/html;charset=utf-8";
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title")
                        + "</title></head><body><h3>" + str(p, "title") + "</h3>" + str(p, "body") + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                out = fail("接口不存在: " + path).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject htmlPage(String path) {
        for (JsonObject p : mStore.table("pages")) {
            if (str(p, "path").equals(path)) {
                return p;
            }
        }
        return null;
    }

    /** An uploaded file part. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The parameters of a request: query string, form body or multipart body. */
    static final class Req {
        private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
        private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) {
                    multipart(body, m.group(1));
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> at = new ArrayList<>();
            for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) {
                at.add(i);
            }
            for (int n = 0; n + 1 < at.size(); n++) {
                int start = at.get(n) + delim.length + 2;
                int end = at.get(n + 1) - 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) {
                    continue;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                Matcher name = NAME.matcher(head);
                if (!name.find()) {
                    continue;
                }
                Matcher file = FILENAME.matcher(head);
                if (file.find()) {
                    Matcher t = TYPE.matcher(head);
                    String fileName = file.group(1).substring(file.group(1).lastIndexOf('/') + 1);
                    files.put(name.group(1), new Upload(fileName, t.find() ? t.group(1).trim() : "application/octet-stream", content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
