/*
 * Stand-in server area: web lectures (part of the replacement server, see Server.java). Lectures,
 * fields and prefectures come from the seed's "webLectures" block (a lecture's "inDays": its eventDate
 * that many days after the day the server starts, as Calendar's); who applied is kept in memory.
 *
 * Routes:
 *   GET dr/wl/web_lectures?product=&content=&speaker=&type=&field=&prefecture=&startDate=&endDate=
 *     &page=&size=: {webLectures} filtered (product, type, field, prefecture: comma lists of ids, a
 *     type id matching the lecture's typeId, as its type is the word that the app shows;
 *     content and speaker: text contained; eventDate on or after the day of startDate, and not
 *     after endDate plus `period` days when that is a number above 0) in
 *     eventDate order, page `page` of `size`. Each lecture's status is the caller's:
 *     USER_REGISTERED after applying, EXPIRED once its date is past, else USER_INVITED.
 *   GET dr/wl/web_lectures/{eventId}: one lecture.
 *   PUT wl/web_lectures/{eventId}/event_users {eventUser: {status}}: USER_REGISTERED applies (the
 *     caller joins interestedDoctorIds), USER_INVITED cancels; a past lecture is a 400.
 *   GET pr/wl/web_lectures/interestedDoctors/{eventId}: {interestedDoctors: [{officeUserId,
 *     doctorName, officeName, imageUrl, lastName}]}.
 *   GET dr/common/field, GET dr/prefectures ({mrPrefectures}).
 *   POST wl/notifications/{notifyId} {receiverOfficeUserIds, ...}: a push {actionType WL,
 *     notificationId, eventId} to each receiver.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.Server.ApiError;
import server.Server.Call;

public final class WebLecture {
    private static final String[] TEXT_FIELDS = {"startTime", "endTime", "type", "typeId", "locationName", "locationUrl",
        "content", "host", "officeId", "eventUrl", "creator"};

    private final Server server;
    private final JsonObject seed;
    private final Map<String, JsonObject> lectures = new LinkedHashMap<>();

    WebLecture(Server server, JsonObject seed) {
        this.server = server;
        this.seed = seed.getAsJsonObject("webLectures");
        for (JsonElement e : this.seed.getAsJsonArray("lectures")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            Calendar.inDays(l, "eventDate");
            for (String f : TEXT_FIELDS) if (!l.has(f)) l.addProperty(f, "");
            for (int i = 1; i <= 5; i++) {
                for (String f : new String[] {"chairManName", "chairManOffice", "speaker", "speakerOffice"}) {
                    if (!l.has(f + i)) l.addProperty(f + i, "");
                }
            }
            for (String f : new String[] {"interestedDoctorIds", "seenList", "fields", "products"}) {
                if (!l.has(f)) l.add(f, new JsonArray());
            }
            lectures.put(l.get("eventId").getAsString(), l);
        }
    }

    void register(Server s) {
        s.on("GET", "dr/wl/web_lectures", this::list);
        s.on("GET", "dr/wl/web_lectures/{eventId}", c -> view(c.user(), lecture(c.var("eventId"))));
        s.on("PUT", "wl/web_lectures/{eventId}/event_users", this::apply);
        s.on("GET", "pr/wl/web_lectures/interestedDoctors/{eventId}", this::interested);
        s.on("GET", "dr/common/field", c -> seed.get("fields"));
        s.on("GET", "dr/prefectures", c -> {
            JsonObject out = new JsonObject();
            out.add("mrPrefectures", seed.get("prefectures"));
            return out;
        });
        s.on("POST", "wl/notifications/{notifyId}", this::notify);
    }

    private JsonObject lecture(String id) throws ApiError {
        JsonObject l = lectures.get(id);
        if (l == null) throw new ApiError(404, "not_found", "No web lecture " + id);
        return l;
    }

    private static boolean past(JsonObject l) {
        return Calendar.time(l.get("eventDate").getAsString()).plusDays(1).isBefore(OffsetDateTime.now());
    }

    private synchronized JsonObject view(Accounts.User u, JsonObject l) {
        JsonObject out = l.deepCopy();
        boolean applied = l.getAsJsonArray("interestedDoctorIds").toString().contains("\"" + u.get("officeUserId") + "\"");
        out.addProperty("status", applied ? "USER_REGISTERED" : past(l) ? "EXPIRED" : "USER_INVITED");
        return out;
    }

    private static boolean anyOf(String filter, String json) {
        if (filter == null || filter.isEmpty()) return true;
        for (String id : filter.split(",")) if (!id.isEmpty() && json.contains("\"" + id.trim() + "\"")) return true;
        return false;
    }

    private static OffsetDateTime dateParam(String s) {
        try {
            return s == null || s.length() < 19 ? null : Calendar.time(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private synchronized Object list(Call c) {
        OffsetDateTime from = dateParam(c.param("startDate"));
        String period = c.param("period") == null ? "" : c.param("period");
        OffsetDateTime end = dateParam(c.param("endDate"));
        OffsetDateTime to = !period.matches("[1-9]\\d*") || end == null ? null : end.plusDays(Integer.parseInt(period));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : lectures.values()) {
            OffsetDateTime date = Calendar.time(l.get("eventDate").getAsString());
            if (!anyOf(c.param("product"), l.getAsJsonArray("products").toString())) continue;
            if (!anyOf(c.param("type"), "\"" + l.get("typeId").getAsString() + "\"")) continue;
            if (!anyOf(c.param("field"), l.getAsJsonArray("fields").toString())) continue;
            if (!anyOf(c.param("prefecture"), String.valueOf(l.get("area")))) continue;
            String content = c.param("content"), speaker = c.param("speaker");
            if (content != null && !l.get("content").getAsString().contains(content)) continue;
            if (speaker != null && !speaker.isEmpty() && !l.toString().matches("(?s).*\"speaker\\d\":\"[^\"]*" + java.util.regex.Pattern.quote(speaker) + ".*")) continue;
            if (from != null && date.plusDays(1).isBefore(from) || to != null && date.isAfter(to)) continue;
            found.add(l);
        }
        found.sort((a, b) -> Calendar.time(a.get("eventDate").getAsString()).compareTo(Calendar.time(b.get("eventDate").getAsString())));
        int page = c.param("page") == null ? 0 : Integer.parseInt(c.param("page"));
        int size = c.param("size") == null ? 50 : Integer.parseInt(c.param("size"));
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) out.add(view(c.user(), found.get(i)));
        JsonObject body = new JsonObject();
        body.add("webLectures", out);
        return body;
    }

    private synchronized Object apply(Call c) throws ApiError {
        JsonObject l = lecture(c.var("eventId"));
        JsonElement user = c.jsonObject().get("eventUser");
        String status = user == null || !user.isJsonObject() ? null : Calendar.str(user.getAsJsonObject(), "status");
        if (past(l)) throw new ApiError(400, "invalid_request", "The lecture is over", "WL_EXPIRED");
        JsonArray ids = l.getAsJsonArray("interestedDoctorIds");
        JsonElement me = new com.google.gson.JsonPrimitive(c.user().get("officeUserId"));
        if ("USER_REGISTERED".equals(status)) {
            if (!ids.contains(me)) ids.add(me);
        } else if ("USER_INVITED".equals(status)) {
            ids.remove(me);
        } else {
            throw new ApiError(400, "invalid_request", "Unknown status " + status);
        }
        return null;
    }

    private synchronized Object interested(Call c) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement id : lecture(c.var("eventId")).getAsJsonArray("interestedDoctorIds")) {
            for (Accounts.User u : server.accounts().users()) {
                if (!id.getAsString().equals(u.get("officeUserId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("officeUserId", id.getAsString());
                o.addProperty("doctorName", server.groups().name(u));
                o.addProperty("officeName", u.get("officeName"));
                o.addProperty("imageUrl", u.get("imageUrl"));
                o.addProperty("lastName", u.get("lastName") != null ? u.get("lastName") : server.groups().name(u));
                out.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("interestedDoctors", out);
        return body;
    }

    private Object notify(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        JsonElement current = body.get("currentEvent");
        String eventId = current != null && current.isJsonObject() ? Calendar.str(current.getAsJsonObject(), "eventId") : null;
        JsonElement receivers = body.get("receiverOfficeUserIds");
        if (receivers == null || !receivers.isJsonArray()) return null;
        for (JsonElement r : receivers.getAsJsonArray()) {
            for (Accounts.User u : server.accounts().users()) {
                if (!r.getAsString().equals(u.get("officeUserId"))) continue;
                Map<String, String> push = new LinkedHashMap<>();
                push.put("actionType", "WL");
                push.put("notificationId", c.var("notifyId"));
                push.put("eventId", eventId);
                server.accounts().queuePush(u.id(), push);
            }
        }
        return null;
    }
}
