/*
 * Stand-in server's notice routes (part of the replacement server, see Server.java): the service's
 * news and top modals (seed "news", "modals"), hospital notices per office (seed "officeNotices") and
 * approved-drug / outpatient-charge notices per office (seed "approvedDrugNotices"), each with read
 * marks per user. Unread counts are mirrored to the data tree at user/{officeUserId}/calmelioInfo,
 * .../calmelioInfo/modal, .../officeInfo and .../notificationsApprovedDrugOutpatient {new, unseenCount}.
 * A modal's leftImage and rightImage (each a solid PNG in the seed's colour) are in the file store under their path.
 *
 * Routes:
 *   GET dr/common/calmelio_info_list?offset&limit (newest first, with read); PUT dr/common/calmelio_info/read
 *     {infoIds[, readAll]}; GET dr/common/top/news {exist, calmelioInfo: newest unread};
 *   GET dr/common/top/modal/news: the newest unread modal whose end has not passed (no body when none);
 *     PUT dr/common/modal/read {infoIds[, readAll]}.
 *   GET pr/common/office_info/list/v2?keyword&pageNo&pageSize, pr/cm/office_info/check_unread?keyword,
 *     pr/common/office_info/new; PUT pr/common/office_info/read {infoIds}, pr/cm/office_info/read_all {keyword}.
 *   GET pr/cm/approved-drug-and-outpatient-charge?keyword&pageNo&pageSize,
 *     pr/cm/check_unseen_approved_drug_and_out_patient_charge?keyword; POST
 *     pr/cm/seen-notify-approved-drug-and-outpatient-charge {approved_drug_and_outpatient_charge_id};
 *     PUT pr/cm/seen_all_approved-drug-and-outpatient-charge {keyword}.
 * Java API: postNews(title, content), postOfficeNotice(officeId, title, body) add an item and push
 * it to each recipient (actionType AM, the home screen AP7100).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class Notices {
    private final Server server;
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> modals = new ArrayList<>();
    private final List<JsonObject> office = new ArrayList<>();
    private final List<JsonObject> approved = new ArrayList<>();
    /** "kind:userId" -> ids read */
    private final Map<String, Set<String>> read = new HashMap<>();

    Notices(Server server, JsonObject seed) {
        this.server = server;
        for (JsonElement e : seed.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("modals")) {
            for (String side : new String[] {"leftImage", "rightImage"}) {
                JsonObject image = e.getAsJsonObject().getAsJsonObject(side);
                if (image != null) server.files().put(image.get("path").getAsString(),
                        Home.png(Color.decode(image.remove("color").getAsString())), "image/png", null);
            }
            modals.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("officeNotices")) office.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("approvedDrugNotices")) approved.add(e.getAsJsonObject());
    }

    void register(Server s) {
        s.on("GET", "dr/common/calmelio_info_list", this::newsList);
        s.on("PUT", "dr/common/calmelio_info/read", c -> markRead(c, "news", news));
        s.on("GET", "dr/common/top/news", this::topNews);
        s.on("GET", "dr/common/top/modal/news", this::topModal);
        s.on("PUT", "dr/common/modal/read", c -> markRead(c, "modal", modals));
        s.on("GET", "pr/common/office_info/list/v2", this::officeList);
        s.on("GET", "pr/cm/office_info/check_unread", c -> unread(c, "office", office));
        s.on("GET", "pr/common/office_info/new", this::officeNew);
        s.on("PUT", "pr/common/office_info/read", c -> markRead(c, "office", office));
        s.on("PUT", "pr/cm/office_info/read_all", c -> readAll(c, "office", office));
        s.on("GET", "pr/cm/approved-drug-and-outpatient-charge", this::approvedList);
        s.on("GET", "pr/cm/check_unseen_approved_drug_and_out_patient_charge", c -> unread(c, "approved", approved));
        s.on("POST", "pr/cm/seen-notify-approved-drug-and-outpatient-charge", this::seenApproved);
        s.on("PUT", "pr/cm/seen_all_approved-drug-and-outpatient-charge", c -> readAll(c, "approved", approved));
    }

    private static String s(JsonObject o, String f) {
        JsonElement e = o.get(f);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonObject() ? s(e.getAsJsonObject(), "default") : e.getAsString();
    }

    private synchronized Set<String> readBy(String kind, Accounts.User u) {
        return read.computeIfAbsent(kind + ":" + u.id(), k -> new HashSet<>());
    }

    /** The items of a kind that a user receives, filtered by keyword, newest first. */
    private synchronized List<JsonObject> visible(String kind, List<JsonObject> items, Accounts.User u, String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            boolean mine = !i.has("officeId") || s(i, "officeId").equals(u.get("officeId"));
            String text = (s(i, "title") + " " + s(i, "body") + " " + s(i, "content") + " " + s(i, "detail")).toLowerCase(Locale.ROOT);
            if (mine && text.contains(word)) out.add(i);
        }
        String key = kind.equals("approved") ? "date" : "postTime";
        out.sort((a, b) -> s(b, key).compareTo(s(a, key)));
        return out;
    }

    private JsonObject withRead(String kind, JsonObject item, Accounts.User u) {
        JsonObject o = item.deepCopy();
        o.remove("officeId");
        o.addProperty("read", readBy(kind, u).contains(s(item, "id")));
        return o;
    }

    private static <T> List<T> page(List<T> all, int from, int size) {
        from = Math.max(0, Math.min(all.size(), from));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int num(Call c, String name, int otherwise) {
        return c.param(name) == null ? otherwise : Integer.parseInt(c.param(name));
    }

    private Object newsList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject i : page(visible("news", news, c.user(), null), num(c, "offset", 0), num(c, "limit", 20))) {
            out.add(withRead("news", i, c.user()));
        }
        return out;
    }

    private Object topNews(Call c) {
        JsonObject out = new JsonObject();
        Set<String> mine = readBy("news", c.user());
        for (JsonObject i : visible("news", news, c.user(), null)) {
            if (!mine.contains(s(i, "id"))) {
                out.addProperty("exist", true);
                out.add("calmelioInfo", withRead("news", i, c.user()));
                return out;
            }
        }
        out.addProperty("exist", false);
        return out;
    }

    private Object topModal(Call c) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        Set<String> mine = readBy("modal", c.user());
        for (JsonObject i : visible("modal", modals, c.user(), null)) {
            String end = (s(i, "endDate") + " " + s(i, "endTime")).trim();
            if (!mine.contains(s(i, "id")) && (end.isEmpty() || end.compareTo(now) > 0)) return i;
        }
        return ""; // no modal: no body
    }

    private Object markRead(Call c, String kind, List<JsonObject> items) throws ApiError {
        JsonObject b = c.jsonObject();
        Set<String> mine = readBy(kind, c.user());
        synchronized (this) {
            if (b.has("readAll") && b.get("readAll").getAsBoolean()) {
                for (JsonObject i : visible(kind, items, c.user(), null)) mine.add(s(i, "id"));
            }
            if (b.has("infoIds") && b.get("infoIds").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("infoIds")) mine.add(e.getAsString());
            }
        }
        mirror(c.user());
        return null;
    }

    private Object readAll(Call c, String kind, List<JsonObject> items) throws ApiError {
        JsonElement k = c.jsonObject().get("keyword");
        Set<String> mine = readBy(kind, c.user());
        synchronized (this) {
            for (JsonObject i : visible(kind, items, c.user(), k == null || k.isJsonNull() ? null : k.getAsString())) mine.add(s(i, "id"));
        }
        mirror(c.user());
        return null;
    }

    private int unseen(String kind, List<JsonObject> items, Accounts.User u, String keyword) {
        Set<String> mine = readBy(kind, u);
        return (int) visible(kind, items, u, keyword).stream().filter(i -> !mine.contains(s(i, "id"))).count();
    }

    private Object unread(Call c, String kind, List<JsonObject> items) {
        JsonObject out = new JsonObject();
        out.addProperty("hasUnread", unseen(kind, items, c.user(), c.param("keyword")) > 0);
        out.addProperty("hasUnreadMask", false);
        return out;
    }

    private Object officeList(Call c) {
        JsonArray items = new JsonArray();
        int size = num(c, "pageSize", 20);
        for (JsonObject i : page(visible("office", office, c.user(), c.param("keyword")), num(c, "pageNo", 0) * size, size)) {
            JsonObject o = withRead("office", i, c.user());
            o.addProperty("fromOfficeId", s(i, "officeId"));
            o.add("date", i.get("postTime")); // the row shows its date (OfficeMessage.date), postTime stays as sent
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasExpiredOfficeInfo", false);
        out.add("items", items);
        return out;
    }

    private Object officeNew(Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("dr_office_id", c.user().get("officeId"));
        out.addProperty("dr_office_name", c.user().get("officeName"));
        out.addProperty("office_user_id", c.user().get("officeUserId"));
        return out;
    }

    private Object approvedList(Call c) {
        List<JsonObject> all = visible("approved", approved, c.user(), c.param("keyword"));
        int size = num(c, "pageSize", 20);
        JsonArray list = new JsonArray();
        for (JsonObject i : page(all, num(c, "pageNo", 0) * size, size)) {
            JsonObject o = withRead("approved", i, c.user());
            o.add("seen", o.remove("read"));
            o.addProperty("office_id", s(i, "officeId"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.add("list_notifications", list);
        return out;
    }

    private Object seenApproved(Call c) throws ApiError {
        String id = c.required("approved_drug_and_outpatient_charge_id");
        if (approved.stream().noneMatch(i -> s(i, "id").equals(id))) throw new ApiError(404, "not_found", "No such notice: " + id);
        synchronized (this) {
            readBy("approved", c.user()).add(id);
        }
        mirror(c.user());
        return null;
    }

    /** Writes the user's unread counts to the data tree nodes that the app listens to. */
    private void mirror(Accounts.User u) {
        String base = "user/" + u.get("officeUserId") + "/";
        badge(base + "calmelioInfo", unseen("news", news, u, null));
        badge(base + "calmelioInfo/modal", unseen("modal", modals, u, null));
        badge(base + "officeInfo", unseen("office", office, u, null));
        badge(base + "notificationsApprovedDrugOutpatient", unseen("approved", approved, u, null));
    }

    private void badge(String path, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("new", count > 0);
        m.put("unseenCount", count);
        server.tree().update(path, m);
    }

    private JsonObject add(List<JsonObject> items, String officeId, String title, String body, String bodyField) {
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        if (officeId != null) o.addProperty("officeId", officeId);
        o.addProperty("title", title);
        o.addProperty(bodyField, body);
        o.addProperty("postTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date()));
        synchronized (this) {
            items.add(o);
        }
        for (Accounts.User u : server.accounts().users()) {
            if (officeId != null && !officeId.equals(u.get("officeId"))) continue;
            mirror(u);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("actionType", "AM");
            data.put("screenId", "AP7100");
            data.put("notificationId", officeId == null ? "AM001" : "AM002");
            data.put("body", title);
            server.accounts().queuePush(u.id(), data);
        }
        return o;
    }

    /** Adds a service news item for every user and pushes it. */
    public JsonObject postNews(String title, String content) {
        return add(news, null, title, content, "content");
    }

    /** Adds a hospital notice for the office's users and pushes it. */
    public JsonObject postOfficeNotice(String officeId, String title, String body) {
        return add(office, officeId, title, body, "body");
    }
}
