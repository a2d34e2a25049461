/*
 * Stand-in for the data store behind the app's backend servers (the JNApp JSON handlers, the flyapp
 * feedback handler and the report page). It holds the seed file (stubs/seed.json) in memory together
 * with the state the requests change: favourites, read marks, assessments, delegations, feedback.
 */
package bidsbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class BackendData {
    final JsonArray users, projects, messages, ywMessages, flows, jbr;
    final JsonArray feedback = new JsonArray();
    final JsonObject items, agencies, version;
    /** 用户 ID → 收藏的项目 ID */
    final Map<String, Set<String>> collects = new HashMap<>();
    /** 用户 ID → 已读的项目消息 MessageID */
    final Map<String, Set<String>> read = new HashMap<>();

    BackendData(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        projects = seed.getAsJsonArray("projects");
        messages = seed.getAsJsonArray("messages");
        ywMessages = seed.getAsJsonArray("ywMessages");
        flows = seed.getAsJsonArray("flows");
        jbr = seed.getAsJsonArray("jbr");
        items = seed.getAsJsonObject("items");
        agencies = seed.getAsJsonObject("agencies");
        version = seed.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collects").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                set(collects, e.getKey()).add(id.getAsString());
            }
        }
        for (JsonElement m : messages) {
            JsonArray readBy = m.getAsJsonObject().getAsJsonArray("ReadBy");
            if (readBy != null) {
                for (JsonElement user : readBy) {
                    set(read, user.getAsString()).add(str(m.getAsJsonObject(), "MessageID"));
                }
            }
        }
    }

    static Set<String> set(Map<String, Set<String>> map, String user) {
        Set<String> set = map.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(user, set);
        }
        return set;
    }

    /** 键值按字符串取（数字与字符串同等对待），缺失或 null 时为 "" */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return (int) Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject project(String id) {
        return find(projects, "ID", id);
    }

    boolean isRead(String user, JsonObject message) {
        return set(read, user).contains(str(message, "MessageID"));
    }

    /** 该用户是否有此项目的未读消息 */
    boolean hasUnread(String user, String projectId) {
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "ProjectID").equals(projectId) && !isRead(user, m)) {
                return true;
            }
        }
        return false;
    }
}
