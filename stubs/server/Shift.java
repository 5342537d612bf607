/*
 * Stand-in server area: shifts (part of the replacement server, see Server.java). Departments,
 * their shift request period and the off-work and out-of-hospital items come from the seed's
 * "shift" block; wishes and memos are kept in memory. A period's or an item's "inMonths" moves its
 * months (startMonth and endMonth, or month) by whole months, the first to that many months after the
 * server's month; a period's "inDays" moves its requestPeriodEndDate as Calendar's.
 *
 * Routes:
 *   GET pr/shift/published_departments: one root node, the user's office, whose children are its
 *     departments with a published shift; GET pr/common/department?officeId=: the same with all.
 *   GET dr/shift/get_suggestion?departmentId=: the department's request period with the user's
 *     wishes (other plans, days off, night-shift NG and wishes, work plans) and their version.
 *   PUT dr/shift/put_suggestion: writes the wishes sent (an item with deletedFlag is dropped, one
 *     without id gets one). The version sent must be the stored one, else 409 with code
 *     SHIFT_VERSION_CONFLICT; a write raises the version and writes shift/{officeUserId}/
 *     {departmentId} = {version, updated} in the data tree.
 *   GET dr/shift/get_memos?departmentId=&targetDate=: the day's public memo and the user's private
 *     one; PUT dr/shift/put_memos: replaces the user's memos of the days sent (empty content
 *     removes). Private memos (type other than MT_PUBLIC) are seen by their writer only.
 *   GET dr/shift/get_shift_table?departmentId=&fromDate=&toDate=: the department's shift table
 *     (ShiftSchedule) for the days asked: each staff row of the seed's "staff" with the shift of
 *     each day from its weekly pattern ("week", Monday first, one "shiftItems" code a day, "-" off),
 *     and each day's public memo and the user's private one.
 * Data tree: shift/{officeUserId}/{departmentId} = {version, updated}, the version of the user's
 *   wishes for the department's open request (1 until wishes are registered), for each seed staff
 *   member; the calendar tab warns while one is at 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class Shift {
    /** ShiftRequestDetail's part, its item list, and ShiftRequestSummary's list of the same items. */
    private static final String[][] KINDS = {
        {"otherPlans", "otherPlanItems", "otherPlans"},
        {"dayOffs", "dayOffItems", "dayOffs"},
        {"nightShiftNGs", "shiftNGItems", "nightShiftNGs"},
        {"nightShiftSuggests", "shiftSuggestItems", "nightShiftSuggests"},
        {"workPlans", "workPlanItems", "outHospitalWorkPlan"},
    };

    private final Server server;
    private final JsonObject seed;
    private final Map<String, JsonObject> wishes = new HashMap<>();
    private final List<JsonObject> memos = new ArrayList<>();

    Shift(Server server, JsonObject seed) {
        this.server = server;
        this.seed = seed.getAsJsonObject("shift");
        for (JsonElement d : this.seed.getAsJsonArray("departments")) {
            JsonObject p = d.getAsJsonObject().getAsJsonObject("period");
            if (p == null) continue;
            Calendar.inDays(p, "requestPeriodEndDate");
            inMonths(p, "startMonth", "endMonth");
        }
        for (String list : new String[] {"offWorkItems", "outHospitalItems"}) {
            for (JsonElement e : this.seed.getAsJsonArray(list)) inMonths(e.getAsJsonObject(), "month");
        }
    }

    private static void inMonths(JsonObject f, String... keys) {
        if (!f.has("inMonths")) return;
        long m = ChronoUnit.MONTHS.between(YearMonth.parse(f.get(keys[0]).getAsString()), YearMonth.now(ZoneOffset.UTC).plusMonths(f.get("inMonths").getAsInt()));
        for (String k : keys) f.addProperty(k, YearMonth.parse(f.get(k).getAsString()).plusMonths(m).toString());
    }

    void register(Server s) {
        s.on("GET", "pr/shift/published_departments", c -> departments(c.user().get("officeId"), true));
        s.on("GET", "pr/common/department", c -> departments(c.param("officeId") != null && !c.param("officeId").isEmpty() ? c.param("officeId") : c.user().get("officeId"), false));
        s.on("GET", "dr/shift/get_suggestion", this::suggestion);
        s.on("PUT", "dr/shift/put_suggestion", this::putSuggestion);
        s.on("GET", "dr/shift/get_memos", this::memos);
        s.on("PUT", "dr/shift/put_memos", this::putMemos);
        s.on("GET", "dr/shift/get_shift_table", this::table);
        // each staff member's request of a department whose request period is open: its wishes' version
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            JsonObject st = e.getAsJsonObject();
            String dept = st.get("departmentId").getAsString();
            boolean open = false;
            for (JsonElement d : seed.getAsJsonArray("departments")) open |= d.getAsJsonObject().get("id").getAsString().equals(dept) && d.getAsJsonObject().has("period");
            if (open) server.tree().set("shift/" + st.get("officeUserId").getAsString() + "/" + dept, Map.of("version", 1L));
        }
    }

    private JsonObject department(String id) throws ApiError {
        for (JsonElement d : seed.getAsJsonArray("departments")) {
            if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
        }
        throw new ApiError(404, "not_found", "No department " + id);
    }

    /** One root node, the office, whose children are its departments. */
    private JsonArray departments(String officeId, boolean published) {
        JsonArray children = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("officeId").getAsString().equals(officeId)) continue;
            if (published && !d.get("publishedShift").getAsBoolean()) continue;
            JsonObject o = d.deepCopy();
            o.remove("period");
            children.add(o);
        }
        JsonObject root = new JsonObject();
        root.addProperty("id", officeId);
        root.addProperty("name", officeId);
        root.addProperty("displayName", officeId);
        root.addProperty("publishedShift", children.size() > 0);
        root.addProperty("path", officeId);
        root.add("children", children);
        JsonArray out = new JsonArray();
        out.add(root);
        return out;
    }

    /** The user's wishes of a department: {version, suggestionId, <summary list>: [...]}. */
    private JsonObject stored(Accounts.User u, String dept) {
        return wishes.computeIfAbsent(u.id() + "/" + dept, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("version", 1);
            w.addProperty("suggestionId", "sg-" + UUID.randomUUID());
            for (String[] kind : KINDS) w.add(kind[2], new JsonArray());
            return w;
        });
    }

    private synchronized Object suggestion(Call c) throws ApiError {
        String deptId = c.param("departmentId");
        JsonObject dept = department(deptId);
        JsonObject w = stored(c.user(), deptId);
        JsonObject out = dept.getAsJsonObject("period").deepCopy();
        out.addProperty("departmentName", dept.get("name").getAsString());
        out.add("version", w.get("version"));
        out.add("suggestionId", w.get("suggestionId"));
        for (String[] kind : KINDS) {
            JsonObject part = new JsonObject();
            part.addProperty("isAdd", true);
            part.addProperty("isDisplay", true);
            part.addProperty("isDelete", false);
            part.add(kind[1], w.get(kind[2]).deepCopy());
            out.add(kind[0], part);
        }
        out.add("offWorkItems", seed.get("offWorkItems"));
        out.add("outHospitalItems", seed.get("outHospitalItems"));
        return out;
    }

    private synchronized Object putSuggestion(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String deptId = c.required("departmentId");
        department(deptId);
        JsonObject w = stored(c.user(), deptId);
        int version = w.get("version").getAsInt();
        JsonElement sent = body.get("version");
        if (sent == null || sent.isJsonNull() || sent.getAsInt() != version) {
            throw new ApiError(409, "conflict", "The wishes were changed elsewhere; reload them", "SHIFT_VERSION_CONFLICT");
        }
        for (String[] kind : KINDS) {
            JsonElement items = body.get(kind[2]);
            if (items == null || !items.isJsonArray()) continue;
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            for (JsonElement e : w.getAsJsonArray(kind[2])) byId.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String id = item.has("id") && !item.get("id").isJsonNull() ? item.get("id").getAsString() : "";
                if (item.has("deletedFlag") && !item.get("deletedFlag").isJsonNull() && item.get("deletedFlag").getAsBoolean()) {
                    byId.remove(id);
                    continue;
                }
                if (id.isEmpty()) item.addProperty("id", id = UUID.randomUUID().toString());
                byId.put(id, item);
            }
            JsonArray list = new JsonArray();
            byId.values().forEach(list::add);
            w.add(kind[2], list);
        }
        w.addProperty("version", version + 1);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("version", (long) version + 1);
        state.put("updated", System.currentTimeMillis());
        server.tree().set("shift/" + c.user().get("officeUserId") + "/" + deptId, state);
        return null;
    }

    private synchronized Object memos(Call c) {
        String me = c.user().get("officeUserId");
        JsonArray list = new JsonArray();
        for (JsonObject m : memos) {
            if (!m.get("departmentId").getAsString().equals(c.param("departmentId"))) continue;
            if (!m.get("targetDate").getAsString().equals(c.param("targetDate"))) continue;
            if ("MT_PUBLIC".equals(m.get("type").getAsString()) || me.equals(m.get("userOfficeId").getAsString())) list.add(m);
        }
        JsonObject out = new JsonObject();
        out.add("memos", list);
        return out;
    }

    private synchronized Object putMemos(Call c) throws ApiError {
        String me = c.user().get("officeUserId");
        JsonElement list = c.jsonObject().get("memos");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "invalid_request", "memos is required");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String dept = Calendar.str(m, "departmentId"), date = Calendar.str(m, "targetDate");
            String type = "MT_PUBLIC".equals(Calendar.str(m, "type")) ? "MT_PUBLIC" : "MT_PRIVATE";
            if (dept == null || date == null) throw new ApiError(400, "invalid_request", "departmentId and targetDate are required");
            memos.removeIf(o -> o.get("departmentId").getAsString().equals(dept) && o.get("targetDate").getAsString().equals(date)
                    && o.get("type").getAsString().equals(type) && (type.equals("MT_PUBLIC") || o.get("userOfficeId").getAsString().equals(me)));
            String content = Calendar.str(m, "content");
            if (content == null || content.isEmpty()) continue;
            m.addProperty("id", UUID.randomUUID().toString());
            m.addProperty("userOfficeId", me);
            m.addProperty("type", type);
            memos.add(m);
        }
        return null;
    }

    private synchronized Object table(Call c) throws ApiError {
        String deptId = c.param("departmentId"), me = c.user().get("officeUserId");
        JsonObject dept = department(deptId);
        LocalDate from = LocalDate.parse(c.param("fromDate")), to = LocalDate.parse(c.param("toDate"));
        JsonObject items = seed.getAsJsonObject("shiftItems");
        JsonArray rows = new JsonArray(), dates = new JsonArray(), notes = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            dates.add(d.toString());
            JsonObject note = new JsonObject();
            for (JsonObject m : memos) {
                if (!m.get("departmentId").getAsString().equals(deptId) || !m.get("targetDate").getAsString().startsWith(d.toString())) continue;
                boolean pub = "MT_PUBLIC".equals(m.get("type").getAsString());
                if (pub || me.equals(m.get("userOfficeId").getAsString())) note.add(pub ? "publicContent" : "privateContent", m.get("content"));
            }
            if (note.size() == 0) continue;
            note.addProperty("departmentId", deptId);
            note.addProperty("targetDate", d.toString());
            notes.add(note);
        }
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!deptId.equals(Calendar.str(row, "departmentId"))) continue;
            String week = row.remove("week").getAsString();
            JsonArray days = new JsonArray();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                JsonObject day = new JsonObject();
                day.addProperty("date", d.toString());
                JsonObject item = items.getAsJsonObject(String.valueOf(week.charAt(d.getDayOfWeek().getValue() - 1)));
                if (item != null) {
                    for (JsonElement slot : item.getAsJsonArray("slots")) {
                        JsonObject one = item.deepCopy();
                        one.remove("slots");
                        one.addProperty("departmentId", deptId);
                        one.addProperty("editable", me.equals(Calendar.str(row, "officeUserId")));
                        day.add(slot.getAsString(), one);
                    }
                }
                days.add(day);
            }
            row.add("shiftDateData", days);
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("published", dept.get("publishedShift").getAsBoolean());
        out.addProperty("suggestionAvailable", dept.has("period"));
        out.addProperty("departmentId", deptId);
        out.add("publishedDates", dates);
        out.add("holidayEvents", new JsonArray());
        out.add("shiftRows", rows);
        out.add("memos", notes);
        return out;
    }
}
