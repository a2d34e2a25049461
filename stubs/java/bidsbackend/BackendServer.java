/*
 * Stand-in for the app's backend servers: the JNApp JSON handlers (APIService1.BASE_URL + "*.ashx"),
 * the flyapp feedback handler, the report page sdjcd/CppReport/ProjectReportJNApp.aspx and the
 * notice pages the lists link to. A small HTTP server on 127.0.0.1 that answers from the seed data
 * in BackendData. Point the app at it with -Dbids.server=http://127.0.0.1:PORT/
 */
package bidsbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static bidsbackend.BackendData.find;
import static bidsbackend.BackendData.num;
import static bidsbackend.BackendData.str;

public class BackendServer implements HttpHandler {
    private static final String[] USER_FIELDS = {"ID", "Users_Alias", "Users_CellPhoneNum", "Users_CorpKind",
            "Users_CorpName", "Users_Device", "Users_IDCard", "Users_Kind", "Users_Organization", "Users_PassWord",
            "Users_PersonName", "Users_Role", "Users_ZbdlryID"};

    /** Set by tests: each request is dropped unanswered, as with the network gone. */
    public static volatile boolean unreachable;
    private final HttpServer server;
    private final BackendData data;

    private BackendServer(HttpServer server, BackendData data) {
        this.server = server;
        this.data = data;
    }

    /** 在 127.0.0.1:port 启动（port 为 0 时取空闲端口），数据来自 seedPath */
    public static BackendServer start(int port, String seedPath) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(server, new BackendData(seedPath));
        server.createContext("/", backend);
        server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("bids.server=http://127.0.0.1:" + backend.getPort() + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // No real backend has this switch: while it is set, the stub closes the exchange without
        // sending any status or body, so the app's request fails as if the network were gone.
        if (unreachable) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        // Links in the answers use the request's Host header instead of a fixed server address, so
        // notice and download URLs lead back to this stub on whatever port it was given.
        String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
        String type = "application/json; charset=utf-8";
        String body;
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                body = page(path, query(exchange.getRequestURI().getRawQuery()), base);
                type = "text/html; charset=utf-8";
            } else {
                String text = read(exchange.getRequestBody()).trim();
                JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonObject res = answer(path, req, base);
                body = res == null ? null : res.toString();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = result("500", "服务器错误").toString();
        }
        byte[] bytes = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject answer(String path, JsonObject req, String base) {
        switch (path) {
            case "/JNApp/Login.ashx": return login(req);
            case "/JNApp/Logout.ashx": return result("200", "退出成功");
            case "/JNApp/Register.ashx": return register(req);
            case "/JNApp/ChangePassWord.ashx": return changePassword(req);
            case "/JNApp/Version/GetVersion.ashx": return version(base);
            case "/JNApp/GGGS/ZTBInfoList.ashx": return ztbInfoList(req, base);
            case "/JNApp/GGGS/AddDelCollect.ashx": return addDelCollect(req);
            case "/JNApp/ExpertKH/ExpertKBProjectList.ashx": return khProjectList(req);
            case "/JNApp/ExpertKH/ProjectExpertKHList.ashx": return khPersonList(req, false);
            case "/JNApp/ExpertKH/AgencyEmpList.ashx": return khPersonList(req, true);
            case "/JNApp/ExpertKH/ItemList.ashx": return itemList(req);
            case "/JNApp/ExpertKH/SubmitKHInfo.ashx": return submitKH(req, false);
            case "/JNApp/ExpertKH/SubmitAgencyKHInfo.ashx": return submitKH(req, true);
            case "/JNApp/ZHCX/GetFlowState.ashx": return flowState();
            case "/JNApp/ZHCX/GetFlowPro.ashx": return flowPro(req);
            case "/JNApp/ZHCX/GetProInfo.ashx": return proInfo(req);
            case "/JNApp/Message/MessageInfo.ashx": return messageInfo(req, base);
            case "/JNApp/Message/YWMessageInfo.ashx": return ywMessageInfo(req);
            case "/JNApp/Message/ReadMessage.ashx": return readMessage(req);
            case "/JNApp/RoleControl/GetJBRList.ashx": return jbrList();
            case "/JNApp/RoleControl/AddRole.ashx": return addRole(req);
            case "/flyapp/FeedBack/AddFeedBack.ashx":
                data.feedback.add(req);
                return result("200", "提交成功");
            default: return null;
        }
    }

    // ---------------------------------------------------------------- 用户

    private JsonObject login(JsonObject req) {
        JsonObject user = find(data.users, "Users_CellPhoneNum", str(req, "Users_CellPhoneNum"));
        if (user == null) {
            return result("400", "用户不存在");
        }
        if (!str(user, "Users_PassWord").equals(str(req, "Users_PassWord"))) {
            return result("400", "手机号或密码错误");
        }
        JsonObject res = result("200", "登录成功");
        res.add("userInfo", user.deepCopy());
        return res;
    }

    private JsonObject register(JsonObject req) {
        String phone = str(req, "Users_CellPhoneNum");
        if (find(data.users, "Users_CellPhoneNum", phone) != null) {
            return result("400", "该手机号已注册");
        }
        int id = 0;
        for (JsonElement e : data.users) {
            id = Math.max(id, num(e.getAsJsonObject(), "ID", 0));
        }
        id++;
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS) {
            user.addProperty(field, str(req, field));
        }
        user.addProperty("ID", id + "");
        user.addProperty("Users_Alias", "jn" + phone);
        user.addProperty("Users_Role", "0");
        user.addProperty("Users_ZbdlryID", (2000 + id) + "");
        data.users.add(user);
        JsonObject res = result("200", "注册成功");
        res.add("userInfo", user.deepCopy());
        return res;
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject user = find(data.users, "ID", str(req, "UserID"));
        if (user == null) {
            return result("400", "用户不存在");
        }
        if (!str(user, "Users_PassWord").equals(str(req, "OldPassWord"))) {
            return result("400", "原密码错误");
        }
        user.addProperty("Users_PassWord", str(req, "NewPassWord"));
        return result("200", "密码修改成功");
    }

    private JsonObject version(String base) {
        JsonObject details = data.version.deepCopy();
        details.addProperty("VersionUrl", base + "Version/Download.html");
        JsonObject res = result("200", "获取成功");
        res.add("details", details);
        return res;
    }

    // ---------------------------------------------------------------- 招标 / 中标 / 收藏 / 答疑

    private JsonObject ztbInfoList(JsonObject req, String base) {
        String method = str(req, "MethodCall");
        if ("dy".equals(method)) {
            JsonObject project = data.project(str(req, "ProjectID"));
            JsonArray questions = project == null ? new JsonArray() : project.getAsJsonArray("Questions");
            JsonArray clears = project == null ? new JsonArray() : project.getAsJsonArray("Clears");
            JsonObject res = questions.size() + clears.size() == 0 ? result("400", "暂无数据") : result("200", "获取成功");
            res.addProperty("ProjectName", project == null ? "" : str(project, "ProjectName"));
            res.add("QuestionList", questions.deepCopy());
            res.add("ClearList", clears.deepCopy());
            return res;
        }
        String user = str(req, "UserID");
        boolean gs = "gs".equals(method);
        Set<String> collected = BackendData.set(data.collects, user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.projects) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "ID");
            if (!str(p, "ProjectName").contains(str(req, "ProjectName"))
                    || gs && str(p, "WinDate").isEmpty()
                    || "sc".equals(method) && !collected.contains(id)) {
                continue;
            }
            boolean sc = collected.contains(id);
            boolean unread = !user.isEmpty() && data.hasUnread(user, id);
            JsonObject row = new JsonObject();
            row.addProperty("ID", num(p, "ID", 0));
            row.addProperty("KeyGUID", str(p, "KeyGUID"));
            row.addProperty("ProjectName", str(p, "ProjectName"));
            row.addProperty("DateTime", str(p, gs ? "WinDate" : "CallDate"));
            row.addProperty("Zbflag", str(p, "Zbflag"));
            row.addProperty("ClassType", str(p, "ClassType"));
            if (gs) {
                row.addProperty("IsSC", sc ? 1 : 0);
                row.addProperty("HasMessage", unread ? 1 : 0);
            } else {
                row.addProperty("IsSC", sc ? "1" : "0");
                row.addProperty("HasMessage", unread ? "1" : "0");
            }
            row.addProperty("Url", base + "Notice/" + (gs ? "gs/" : "gg/") + id + ".html");
            rows.add(row);
        }
        return page(rows, req);
    }

    private JsonObject addDelCollect(JsonObject req) {
        Set<String> collected = BackendData.set(data.collects, str(req, "UserID"));
        String id = str(req, "ProjectID");
        String msg;
        if (collected.remove(id)) {
            msg = "取消收藏成功";
        } else {
            collected.add(id);
            msg = "收藏成功";
        }
        JsonObject res = result("200", msg);
        res.addProperty("Msg", msg);
        return res;
    }

    // ---------------------------------------------------------------- 专家 / 代理机构考核

    private JsonObject khProjectList(JsonObject req) {
        boolean agency = "0".equals(str(req, "Type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.projects) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "ProjectName").contains(str(req, "ProjectName"))
                    || !str(p, "Corp_dl").contains(str(req, "AgencyCorpName"))
                    || p.getAsJsonArray(agency ? "Staff" : "Experts").size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", num(p, "ID", 0));
            row.addProperty("ProjectName", str(p, "ProjectName"));
            row.addProperty("ProCode", str(p, "ProCode"));
            row.addProperty("KeyGUID", str(p, "KeyGUID"));
            row.addProperty("DatePBStart", str(p, "DatePBStart"));
            row.addProperty("Iskh", num(p, agency ? "AgencyIskh" : "ExpertIskh", 1));
            row.addProperty("Corp_dl", str(p, "Corp_dl"));
            rows.add(row);
        }
        return page(rows, req);
    }

    /** 专家（ProjectExpertKHList）或代理机构人员（AgencyEmpList）及已保存的扣分项 */
    private JsonObject khPersonList(JsonObject req, boolean agency) {
        JsonObject p = find(data.projects, "KeyGUID", str(req, "ProjectGuid"));
        JsonArray list = new JsonArray();
        if (p == null) {
            JsonObject res = result("400", "暂无数据");
            res.add("resultlist", list);
            return res;
        }
        for (JsonElement e : p.getAsJsonArray(agency ? "Staff" : "Experts")) {
            JsonObject person = e.getAsJsonObject().deepCopy();
            double sum = 0;
            for (JsonElement s : person.getAsJsonArray("slist")) {
                sum += Double.parseDouble(str(s.getAsJsonObject(), "Score"));
            }
            if (agency) {
                person.addProperty("AllScore", (int) Math.round(sum));
            } else {
                person.addProperty("AllScore", sum == Math.floor(sum) ? (long) sum + "" : sum + "");
            }
            list.add(person);
        }
        JsonObject res = result("200", "获取成功");
        res.add("resultlist", list);
        return res;
    }

    private JsonObject itemList(JsonObject req) {
        JsonArray groups = data.items.getAsJsonArray(str(req, "Bkind"));
        JsonArray list = new JsonArray();
        if (groups != null) {
            for (JsonElement g : groups) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement t : group.getAsJsonArray("tlist")) {
                    t.getAsJsonObject().addProperty("isChecked", false);
                    t.getAsJsonObject().addProperty("ID", num(group, "ID", 0));
                }
                list.add(group);
            }
        }
        JsonObject res = list.size() == 0 ? result("400", "暂无数据") : result("200", "获取成功");
        res.add("resultlist", list);
        return res;
    }

    /** 保存每人的扣分项（缺 DeduckID 时按 KHID 从扣分项表补上），并把项目标为已考核（Iskh 0） */
    private JsonObject submitKH(JsonObject req, boolean agency) {
        JsonObject p = data.project(str(req, "ProjectID"));
        if (p == null) {
            p = find(data.projects, "KeyGUID", str(req, "KeyGUID"));
        }
        if (p == null) {
            return result("400", "项目不存在");
        }
        JsonArray persons = p.getAsJsonArray(agency ? "Staff" : "Experts");
        for (JsonElement e : req.getAsJsonArray("ExpertList")) {
            JsonObject expert = e.getAsJsonObject();
            JsonObject person = find(persons, agency ? "ManagerId" : "ExpertId", str(expert, "ExpertID"));
            if (person == null) {
                continue;
            }
            JsonArray slist = new JsonArray();
            JsonArray submitted = expert.getAsJsonArray("resultlist");
            for (JsonElement s : submitted == null ? new JsonArray() : submitted) {
                JsonObject item = s.getAsJsonObject();
                JsonObject entry = new JsonObject();
                String deduckId = str(item, "DeduckID");
                entry.addProperty("DeduckID", deduckId.isEmpty() ? groupOf(agency ? "105" : "56", str(item, "KHID")) : deduckId);
                entry.addProperty("LawActive", str(item, "LawActive"));
                entry.addProperty("Score", str(item, "Score"));
                entry.addProperty("KHID", str(item, "KHID"));
                slist.add(entry);
            }
            person.add("slist", slist);
        }
        p.addProperty(agency ? "AgencyIskh" : "ExpertIskh", 0);
        return result("200", "提交成功");
    }

    private String groupOf(String bkind, String sid) {
        for (JsonElement g : data.items.getAsJsonArray(bkind)) {
            if (find(g.getAsJsonObject().getAsJsonArray("tlist"), "SID", sid) != null) {
                return str(g.getAsJsonObject(), "ID");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- 综合查询

    private JsonObject flowState() {
        JsonArray details = new JsonArray();
        for (JsonElement e : data.flows) {
            JsonObject flow = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("FlowType", num(flow, "FlowType", 0));
            row.addProperty("FlowName", str(flow, "FlowName"));
            row.addProperty("Completed", flow.getAsJsonArray("Completed").size());
            row.addProperty("InCompleted", flow.getAsJsonArray("InCompleted").size());
            details.add(row);
        }
        JsonObject res = details.size() == 0 ? result("400", "暂无数据") : result("200", "获取成功");
        res.add("details", details);
        return res;
    }

    private JsonObject flowPro(JsonObject req) {
        JsonObject flow = find(data.flows, "FlowType", num(req, "FlowType", -1) + "");
        List<JsonObject> rows = new ArrayList<>();
        if (flow != null) {
            for (JsonElement id : flow.getAsJsonArray(num(req, "IsCompleted", 0) == 1 ? "Completed" : "InCompleted")) {
                JsonObject p = data.project(id.getAsString());
                if (p != null && str(p, "ProjectName").contains(str(req, "ProjectName"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ProjectID", num(p, "ID", 0));
                    row.addProperty("ProjectName", str(p, "ProjectName"));
                    row.addProperty("ProCode", str(p, "ProCode"));
                    row.addProperty("FlowName", str(flow, "FlowName"));
                    row.addProperty("DateTime", str(p, "CallDate"));
                    rows.add(row);
                }
            }
        }
        return page(rows, req);
    }

    /** 项目代理机构的 Info1..Info47（Info38、Info39 为数字） */
    private JsonObject proInfo(JsonObject req) {
        JsonObject p = data.project(num(req, "ProjectID", 0) + "");
        if (p == null) {
            return result("400", "暂无数据");
        }
        JsonObject agency = data.agencies.getAsJsonObject(str(p, "Corp_dl"));
        if (agency == null) {
            agency = new JsonObject();
        }
        JsonObject details = new JsonObject();
        for (int i = 1; i <= 47; i++) {
            if (i == 38 || i == 39) {
                details.addProperty("Info" + i, num(agency, "Info" + i, 0));
            } else {
                details.addProperty("Info" + i, str(agency, "Info" + i));
            }
        }
        JsonObject res = result("200", "获取成功");
        res.add("details", details);
        return res;
    }

    // ---------------------------------------------------------------- 消息

    private JsonObject messageInfo(JsonObject req, String base) {
        String projectId = str(req, "ProjectID");
        String type = str(req, "MessageType");
        String user = str(req, "UserID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.messages) {
            JsonObject m = e.getAsJsonObject();
            String t = str(m, "MessageType");
            if (!projectId.isEmpty() && !projectId.equals(str(m, "ProjectID")) || !type.isEmpty() && !type.equals(t)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("MessageID", num(m, "MessageID", 0));
            row.addProperty("MessageType", t);
            for (String key : new String[]{"Title", "Content1", "Content2", "Content3", "Content4", "SendDate"}) {
                row.addProperty(key, str(m, key));
            }
            row.addProperty("IsRead", data.isRead(user, m));
            String kind = "2".equals(t) ? "gg/" : "6".equals(t) ? "gs/" : "8".equals(t) ? "ba/" : null;
            if (kind != null) {
                row.addProperty("Url", base + "Notice/" + kind + str(m, "ProjectID") + ".html");
            }
            rows.add(row);
        }
        return page(rows, req);
    }

    private JsonObject ywMessageInfo(JsonObject req) {
        String messageId = str(req, "MessageID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.ywMessages) {
            JsonObject m = e.getAsJsonObject();
            if (messageId.isEmpty() ? str(m, "AppUserID").equals(str(req, "UserID"))
                    && str(m, "Title").contains(str(req, "ProjectName")) : messageId.equals(str(m, "MessageID"))) {
                rows.add(m.deepCopy());
            }
        }
        return page(rows, messageId.isEmpty() ? req : new JsonObject());
    }

    private JsonObject readMessage(JsonObject req) {
        String messageId = str(req, "MessageID");
        String type = str(req, "MessageType");
        Set<String> read = BackendData.set(data.read, str(req, "UserID"));
        if ("7".equals(type) && !messageId.isEmpty()) {
            JsonObject m = find(data.ywMessages, "MessageID", messageId);
            if (m != null) {
                m.addProperty("IsRead", true);
            }
        } else if (!messageId.isEmpty()) {
            read.add(messageId);
        } else {
            for (JsonElement e : data.messages) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "ProjectID").equals(str(req, "ProjectID")) && (type.isEmpty() || type.equals(str(m, "MessageType")))) {
                    read.add(str(m, "MessageID"));
                }
            }
        }
        return result("200", "ok");
    }

    private JsonObject jbrList() {
        JsonObject res = result("200", "获取成功");
        res.add("resultlist", data.jbr.deepCopy());
        return res;
    }

    /** 临时授权：把经办人姓名记入业务消息的 Content4 */
    private JsonObject addRole(JsonObject req) {
        JsonObject m = find(data.ywMessages, "MessageID", str(req, "MessageID"));
        JsonObject handler = find(data.jbr, "JbrID", str(req, "ToUserEmpID"));
        if (m == null || handler == null) {
            return result("400", "授权失败");
        }
        m.addProperty("Content4", str(handler, "JbrName"));
        return result("200", "授权成功");
    }

    // ---------------------------------------------------------------- HTML 页面

    private String page(String path, Map<String, String> query, String base) {
        if (path.equals("/sdjcd/CppReport/ProjectReportJNApp.aspx")) {
            StringBuilder rows = new StringBuilder();
            for (JsonElement e : data.projects) {
                JsonObject p = e.getAsJsonObject();
                rows.append("<tr><td>").append(str(p, "ProCode")).append("</td><td>").append(str(p, "ProjectName"))
                        .append("</td><td>").append(str(p, "Corp_dl")).append("</td></tr>");
            }
            String user = query.containsKey("username") ? query.get("username") : "";
            return html("项目报表", "<p>代理人员：" + user + "（" + query.get("empdogid") + "）</p><table>" + rows + "</table>");
        }
        if (path.equals("/Version/Download.html")) {
            return html("版本 " + str(data.version, "VersionCode"), "<p>" + str(data.version, "VersionText") + "</p>");
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[1].equals("Notice") && parts[3].endsWith(".html")) {
            JsonObject p = data.project(parts[3].replace(".html", ""));
            if (p == null) {
                return null;
            }
            String name = str(p, "ProjectName");
            switch (parts[2]) {
                case "gg":
                    return html(name + "招标公告", "<p>项目编号：" + str(p, "ProCode") + "</p><p>类别：" + str(p, "ClassType")
                            + "</p><p>招标代理：" + str(p, "Corp_dl") + "</p><p>发布日期：" + str(p, "CallDate")
                            + "</p><p>开标日期：" + str(p, "DatePBStart") + "</p>");
                case "gs":
                    return html(name + "中标公示", "<p>公示日期：" + str(p, "WinDate") + "</p>" + contents(str(p, "ID"), "6"));
                case "ba":
                    return html(name + "备案信息", contents(str(p, "ID"), "8"));
                default:
                    return null;
            }
        }
        return null;
    }

    private String contents(String projectId, String type) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : data.messages) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "ProjectID").equals(projectId) && type.equals(str(m, "MessageType"))) {
                sb.append("<p>").append(str(m, "Content1")).append("</p><p>").append(str(m, "Content2"))
                        .append("</p><p>").append(str(m, "Content3")).append("</p>");
            }
        }
        return sb.toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- 工具

    private static JsonObject result(String code, String msg) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("msg", msg);
        return res;
    }

    /** PageNum 从 0 开始；空页为 "400" 加空的 resultlist */
    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = num(req, "PageSize", 10);
        int pageNum = num(req, "PageNum", 0);
        JsonArray list = new JsonArray();
        for (int i = pageNum * size; i >= 0 && i < rows.size() && i < (pageNum + 1) * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject res = list.size() > 0 ? result("200", "获取成功")
                : result("400", pageNum == 0 ? "暂无数据" : "没有更多数据");
        res.add("resultlist", list);
        return res;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
