/*
 * Stand-in server area: the calendar (part of the replacement server, see Server.java). Events,
 * meeting frames, sharing and groups come from the seed's "calendar" block; all of it is kept in
 * memory and changed by the routes below.
 *
 * Sharing: each owner has {share, level, viewed}: while share is on, the users in viewed (office
 * user ids) see the owner's events at the level (0 times only, 1 all, 2 all and may edit). An
 * owner's own events are editable. event_list gives a viewer the owner's events as shareStatus
 * 1/2/3 (times only: the title "Busy", no memo or place); the detail calls give the same as authority 1/2/3,
 * and 403 to a user who may not see them. Events of a group are seen and edited by its members.
 *
 * Routes:
 *   GET  v2/pr/calendar/calendar/event_list?start=&end=: the events the user sees in the range (owner: the owner's name),
 *     repeating ones expanded by their RRULE (RFC 2445: google-rfc-2445's iterator),
 *     and the meeting frames of the user (calendarType 5, meetingId the slot's id).
 *   GET/DELETE dr/calendar/event/{staff|group|meeting|visit|holiday|external|society}/{id}
 *     Each occurrence of a repeating event has the id series@epochSecond (its start) and its own
 *     times; DELETE ?deleteOtherRepeats=false and a save with updateOtherRepeats false leave that
 *     occurrence out of its series (the save makes it an event of its own); else the whole series.
 *   POST pr/calendar/edit_event: a new event (empty id) or a change; PUT the same, answers
 *     {calendarId, id}; GET pr/calendar/edit_event/{id}. Saving on another's calendar needs edit
 *     level; the owner gets a push {actionType CA, notificationId CA001, eventId}. POST dr/ca/events adds
 *     an event of the user's own.
 *   GET/POST dr/calendar/edit_meeting_frame (?userId=), PUT dr/ca/time_meeting_frame: the
 *     overlap check of a frame against the owner's events ({allow, items, type: EVENT}).
 *   GET/PUT pr/calendar/settings/me, dr/calendar/settings/group, dr/calendar/settings/share,
 *     pr/calendar/settings/outer; GET dr/calendar/add_share_staff, dr/calendar/slct_staff_calendar
 *     /list, dr/calendar/slct_inner_group_calendar/list, pr/calendar/slct_outer_group_calendar
 *     /list, dr/calendar/slct_meeting_owner/list.
 *   GET dr/ca/get_places?keySearch=: {items} the seed's places whose name or address holds each word;
 *     GET dr/ca/get_place_detail?placeId=: that place (404 if none).
 *   Event attachments go to the file store through Home.java's POST v1/upload (under calendar/).
 *   GET dr/calendar/daily/references?selected=: {items} the day view may show (the staff whose
 *     calendar the user sees, with shareStatus, and the user's groups), with the visibility and
 *     order the user saved by POST dr/calendar/daily/references/save {items}; selected=true: the
 *     visible ones only.
 *   GET pr/calendar/authorization_url?providerType=: {url} of the external-calendar stand-in page
 *     GET calendar/external/authorize?state= (open): a plain page whose link GET
 *     calendar/external/consent?state= links an account "<loginId>@<provider>" to the user.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.ical.iter.RecurrenceIterator;
import com.google.ical.iter.RecurrenceIteratorFactory;
import com.google.ical.values.DateValue;
import com.google.ical.values.DateValueImpl;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class Calendar {
    static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]");
    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final String[] HIDDEN = {"memo", "place", "placeInfo", "attachFiles"};

    private final Server server;
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> frames = new HashMap<>();
    private final Map<String, JsonObject> shares = new HashMap<>();
    private final List<JsonObject> groups = new ArrayList<>();
    private final List<JsonObject> places = new ArrayList<>();
    private final Map<String, JsonElement> settings = new HashMap<>();
    private final Map<String, String> pendingAuth = new HashMap<>();

    Calendar(Server server, JsonObject seed) {
        this.server = server;
        JsonObject c = seed.getAsJsonObject("calendar");
        for (String list : new String[] {"events", "frames"}) for (JsonElement e : c.getAsJsonArray(list)) {
            JsonObject f = e.getAsJsonObject();
            inDays(f, "start", "end");
            if (list.equals("events")) events.put(str(f, "id"), f); else frames.put(str(f, "owner"), f);
        }
        for (JsonElement e : c.getAsJsonArray("shares")) shares.put(str(e.getAsJsonObject(), "owner"), e.getAsJsonObject());
        for (JsonElement e : c.getAsJsonArray("groups")) groups.add(e.getAsJsonObject());
        for (JsonElement e : c.getAsJsonArray("places")) places.add(e.getAsJsonObject());
    }

    void register(Server s) {
        s.on("GET", "v2/pr/calendar/calendar/event_list", this::eventList);
        for (String kind : new String[] {"staff", "group", "meeting", "visit", "holiday", "external", "society"}) {
            s.on("GET", "dr/calendar/event/" + kind + "/{id}", this::detail);
            s.on("DELETE", "dr/calendar/event/" + kind + "/{id}", this::delete);
        }
        s.on("POST", "pr/calendar/edit_event", this::save);
        s.on("PUT", "pr/calendar/edit_event", this::save);
        s.on("GET", "pr/calendar/edit_event/{id}", c -> Server.GSON.toJson(visible(c.user(), c.var("id"), 3)));
        s.on("POST", "dr/ca/events", this::save);
        s.on("GET", "dr/calendar/edit_meeting_frame", this::frame);
        s.on("POST", "dr/calendar/edit_meeting_frame", this::saveFrame);
        s.on("PUT", "dr/ca/time_meeting_frame", c -> overlap(c.user().id(), c.jsonObject()));
        s.on("GET", "pr/calendar/settings/me", c -> setting(c.user(), "me"));
        s.on("GET", "dr/calendar/settings/group", c -> setting(c.user(), "group"));
        s.on("GET", "pr/calendar/settings/outer", c -> setting(c.user(), "outer"));
        s.on("PUT", "pr/calendar/settings/me", c -> putSetting(c, "me"));
        s.on("PUT", "dr/calendar/settings/group", c -> putSetting(c, "group"));
        s.on("PUT", "pr/calendar/settings/outer", c -> putSetting(c, "outer"));
        s.on("GET", "dr/calendar/settings/share", this::shareInfo);
        s.on("PUT", "dr/calendar/settings/share", this::putShare);
        s.on("GET", "dr/calendar/add_share_staff", this::staffSearch);
        s.on("GET", "dr/calendar/slct_staff_calendar/list", c -> owners(c.user(), 3));
        s.on("GET", "dr/calendar/slct_meeting_owner/list", c -> owners(c.user(), 3));
        s.on("GET", "dr/calendar/slct_inner_group_calendar/list", c -> groupsOf(c.user(), "INSIDE"));
        s.on("GET", "pr/calendar/slct_outer_group_calendar/list", c -> groupsOf(c.user(), "OUTSIDE"));
        s.on("GET", "pr/calendar/authorization_url", this::authorizationUrl);
        s.on("GET", "dr/ca/get_places", this::placeSearch);
        s.on("GET", "dr/ca/get_place_detail", c -> {
            for (JsonObject p : places) if (p.get("placeId").getAsString().equals(c.param("placeId"))) return p;
            throw new ApiError(404, "not_found", "No place " + c.param("placeId"));
        });
        s.on("GET", "dr/calendar/daily/references", this::references);
        s.on("POST", "dr/calendar/daily/references/save", c -> {
            synchronized (this) {
                settings.put(c.user().id() + "/daily", c.jsonObject().get("items"));
            }
            return null;
        });
        s.onOpen("GET", "calendar/external/authorize", this::authorizePage);
        s.onOpen("GET", "calendar/external/consent", this::consent);
    }

    // ---- rules ----

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** "inDays": the first key's time moves to that many days after the day the server starts, at the seed's time of day; the other keys by as many days. */
    static void inDays(JsonObject f, String... keys) {
        if (!f.has("inDays")) return;
        OffsetDateTime s = time(str(f, keys[0]));
        long d = java.time.temporal.ChronoUnit.DAYS.between(s.toLocalDate(), java.time.LocalDate.now(s.getOffset()).plusDays(f.get("inDays").getAsInt()));
        for (String k : keys) f.addProperty(k, format(time(str(f, k)).plusDays(d)));
    }

    static OffsetDateTime time(String s) {
        return s == null || s.isEmpty() ? null : OffsetDateTime.parse(s.trim().replace(' ', '+'), IN);
    }

    static String format(OffsetDateTime t) {
        return t.withOffsetSameInstant(ZoneOffset.UTC).format(OUT);
    }

    private JsonObject groupOf(String id) {
        for (JsonObject g : groups) if (g.get("id").getAsString().equals(id)) return g;
        return null;
    }

    /** What a user may do with an owner's calendar: 0 nothing, 1 see times, 2 see all, 3 edit. */
    synchronized int permission(Accounts.User viewer, JsonObject event) {
        String owner = str(event, "owner");
        if (viewer.id().equals(owner)) return 3;
        String group = str(event, "groupId");
        if (group != null && !group.isEmpty()) {
            JsonObject g = groupOf(group);
            return g != null && g.getAsJsonArray("members").toString().contains("\"" + viewer.id() + "\"") ? 3 : 0;
        }
        JsonObject share = shares.get(owner);
        if (share == null || !share.get("share").getAsBoolean()) return 0;
        if (!share.getAsJsonArray("viewed").toString().contains("\"" + viewer.get("officeUserId") + "\"")) return 0;
        return share.get("level").getAsInt() + 1;
    }

    /** The event as the viewer may see it (needing at least `need`), else a 403/404. */
    synchronized JsonObject visible(Accounts.User viewer, String id, int need) throws ApiError {
        JsonObject e = events.get(series(id));
        if (e == null) throw new ApiError(404, "not_found", "No event " + id);
        int p = permission(viewer, e);
        if (p < need) throw new ApiError(403, "access_denied", "Not shared with you");
        JsonObject out = e.deepCopy();
        if (id.contains("@")) {
            // one occurrence of a repeating event: its own id and times
            OffsetDateTime t = OffsetDateTime.ofInstant(java.time.Instant.ofEpochSecond(Long.parseLong(id.substring(id.indexOf('@') + 1))), ZoneOffset.UTC);
            out.addProperty("end", format(t.plus(java.time.Duration.between(time(str(e, "start")), time(str(e, "end"))))));
            out.addProperty("start", format(t));
            out.addProperty("id", id);
        }
        if (p == 1) {
            for (String f : HIDDEN) out.remove(f);
            // the app draws and lists every event by its title: a busy-only one is named "Busy"
            out.addProperty("title", "Busy");
        }
        out.addProperty("shareStatus", p);
        out.addProperty("authority", p);
        return out;
    }

    /**
     * Start times of an event's occurrences in [from, to) (one for a plain event): the days of its rule (RFC 2445, as the
     * app writes it with google-rfc-2445, whose iterator lays them out from the start's day), each at the start's time.
     */
    static List<OffsetDateTime> occurrences(JsonObject e, OffsetDateTime from, OffsetDateTime to) {
        List<OffsetDateTime> out = new ArrayList<>();
        OffsetDateTime start = time(str(e, "start")), end = time(str(e, "end"));
        java.time.Duration length = java.time.Duration.between(start, end);
        String rule = str(e, "repeatRule");
        if (rule == null || rule.isEmpty()) rule = "RRULE:FREQ=DAILY;COUNT=1"; // a plain event: its start's day alone
        RecurrenceIterator days;
        try {
            days = RecurrenceIteratorFactory.createRecurrenceIterator(rule,
                    new DateValueImpl(start.getYear(), start.getMonthValue(), start.getDayOfMonth()), java.util.TimeZone.getTimeZone("UTC"));
        } catch (java.text.ParseException x) {
            throw new IllegalArgumentException("repeatRule " + rule, x);
        }
        while (days.hasNext()) {
            DateValue d = days.next();
            OffsetDateTime t = start.with(java.time.LocalDate.of(d.year(), d.month(), d.day()));
            if (!t.isBefore(to)) break;
            boolean excluded = e.has("excluded") && e.getAsJsonArray("excluded").toString().contains("\"" + t.toEpochSecond() + "\"");
            if ((t.plus(length).isAfter(from) || t.equals(from)) && !excluded) out.add(t);
        }
        return out;
    }

    /** The owner's events that overlap a frame's times, as {id, title, start, end}. */
    synchronized JsonArray overlapping(String owner, OffsetDateTime from, OffsetDateTime to) {
        JsonArray out = new JsonArray();
        for (JsonObject e : events.values()) {
            if (!owner.equals(str(e, "owner"))) continue;
            for (OffsetDateTime t : occurrences(e, from, to)) {
                if (t.isBefore(to)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(e, "id"));
                    o.addProperty("title", str(e, "title"));
                    o.addProperty("start", format(t));
                    out.add(o);
                }
            }
        }
        return out;
    }

    // ---- events ----

    private synchronized Object eventList(Call c) throws ApiError {
        OffsetDateTime from = time(c.param("start")), to = time(c.param("end"));
        if (from == null || to == null) throw new ApiError(400, "invalid_request", "start and end are required");
        JsonArray out = new JsonArray();
        for (JsonObject e : events.values()) {
            int p = permission(c.user(), e);
            if (p == 0 || !shown(c.user(), str(e, "owner"))) continue;
            for (OffsetDateTime t : occurrences(e, from, to)) {
                // each occurrence of a repeating event is an event of its own id
                String rule = str(e, "repeatRule");
                JsonObject v = visible(c.user(), str(e, "id") + (rule == null || rule.isEmpty() ? "" : "@" + t.toEpochSecond()), 1);
                v.addProperty("owner", ownerName(str(e, "owner")));
                out.add(v);
            }
        }
        JsonObject f = frames.get(c.user().id());
        if (f != null) {
            for (OffsetDateTime t : occurrences(f, from, to)) {
                JsonObject o = new JsonObject();
                String id = "frame-" + c.user().id() + "-" + t.toEpochSecond();
                o.addProperty("id", id);
                // the app opens a meeting type's detail by its meetingId, the slot's own id here
                o.addProperty("meetingId", id);
                o.addProperty("calendarType", "5");
                o.addProperty("frameType", "MEETING");
                o.addProperty("title", str(f, "place"));
                o.addProperty("owner", ownerName(c.user().id()));
                o.addProperty("start", format(t));
                o.addProperty("end", format(t.plus(java.time.Duration.between(time(str(f, "start")), time(str(f, "end"))))));
                o.addProperty("shareStatus", 3);
                out.add(o);
            }
        }
        return out;
    }

    /** The places whose name or address holds every word of keySearch (case ignored), as the editor's place search asks. */
    private Object placeSearch(Call c) {
        String[] words = String.valueOf(c.param("keySearch")).trim().toLowerCase(java.util.Locale.ROOT).split("\\s+");
        JsonArray items = new JsonArray();
        for (JsonObject p : places) {
            String text = (str(p, "mainText") + " " + str(p, "secondaryText")).toLowerCase(java.util.Locale.ROOT);
            if (java.util.Arrays.stream(words).allMatch(text::contains)) items.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** An event's owner as the list gives it, the name that the app shows (the profile's, as the groups name a user). */
    private String ownerName(String owner) {
        Accounts.User u = server.accounts().user(owner);
        return u == null ? owner : server.groups().name(u);
    }

    /** Whether the viewer shows an owner's calendar (settings/share "viewing"; on by default). */
    private boolean shown(Accounts.User viewer, String owner) {
        JsonElement s = settings.get(viewer.id() + "/viewing");
        if (s == null || viewer.id().equals(owner)) return true;
        for (JsonElement v : s.getAsJsonArray()) {
            if (owner.equals(str(v.getAsJsonObject(), "calendarId"))) return v.getAsJsonObject().get("visible").getAsBoolean();
        }
        return true;
    }

    /** The requests booked into a doctor's open slot ("frame-..." ids), from the meetings store, which sets it. */
    java.util.function.Function<String, JsonArray> frameRequests = id -> new JsonArray();

    private Object detail(Call c) throws ApiError {
        if (c.var("id").startsWith("frame-")) {
            // the slot as event_list gives it: the owner's frame at the id's start
            String id = c.var("id");
            JsonObject frame = frames.get(id.substring(6, Math.max(6, id.lastIndexOf('-'))));
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("calendarType", "5");
            if (frame != null) {
                OffsetDateTime t = OffsetDateTime.ofInstant(java.time.Instant.ofEpochSecond(Long.parseLong(id.substring(id.lastIndexOf('-') + 1))), java.time.ZoneOffset.UTC);
                f.addProperty("place", str(frame, "place"));
                f.addProperty("start", format(t));
                f.addProperty("end", format(t.plus(java.time.Duration.between(time(str(frame, "start")), time(str(frame, "end"))))));
            }
            f.add("requests", frameRequests.apply(id));
            return f;
        }
        JsonObject e = visible(c.user(), c.var("id"), 1);
        Accounts.User reg = server.accounts().user(str(e, "owner"));
        if (reg != null) {
            JsonObject a = reg.account();
            a.addProperty("name", server.groups().name(reg));
            e.add("registerUser", a);
            e.add("updateUser", a);
        }
        return e;
    }

    private synchronized Object delete(Call c) throws ApiError {
        String id = c.var("id");
        visible(c.user(), id, 3);
        if ("false".equals(c.param("deleteOtherRepeats")) && id.contains("@")) exclude(id);
        else events.remove(series(id));
        return null;
    }

    /** The series' id of an occurrence's id (series@epochSecond), or the id itself. */
    private static String series(String id) {
        return id.replaceFirst("@\\d+$", "");
    }

    /** One occurrence (series@epochSecond) of a repeating event is left out of its series. */
    private void exclude(String occurrence) {
        JsonObject e = events.get(series(occurrence));
        if (!e.has("excluded")) e.add("excluded", new JsonArray());
        e.getAsJsonArray("excluded").add(occurrence.substring(occurrence.indexOf('@') + 1));
    }

    private synchronized Object save(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String id = str(body, "id");
        String owner = str(body, "userId");
        if (owner == null || owner.isEmpty()) owner = c.user().id();
        JsonObject old = id == null || id.isEmpty() ? null : events.get(series(id));
        if (old != null && id.contains("@") && "false".equals(str(body, "updateOtherRepeats"))) {
            // this occurrence only: the series leaves it out, and the change is an event of its own
            visible(c.user(), id, 3);
            exclude(id);
            owner = str(old, "owner");
            id = "ev-" + UUID.randomUUID();
            body.remove("repeatRule");
            body.remove("repeatDescription");
        } else if (old != null) {
            JsonObject was = visible(c.user(), id, 3);
            owner = str(old, "owner");
            if (id.contains("@")) {
                // the whole series, moved by as much as this occurrence was
                java.time.Duration moved = java.time.Duration.between(time(str(was, "start")), time(str(body, "start")));
                body.addProperty("end", format(time(str(old, "start")).plus(moved).plus(java.time.Duration.between(time(str(body, "start")), time(str(body, "end"))))));
                body.addProperty("start", format(time(str(old, "start")).plus(moved)));
                if (old.has("excluded")) body.add("excluded", old.get("excluded"));
                id = series(id);
            }
        } else {
            id = "ev-" + UUID.randomUUID();
        }
        body.addProperty("id", id);
        body.addProperty("owner", owner);
        body.remove("userId");
        if (!owner.equals(c.user().id()) && permission(c.user(), body) < 3) {
            throw new ApiError(403, "access_denied", "You may not edit this calendar");
        }
        time(str(body, "start"));
        events.put(id, body);
        if (!owner.equals(c.user().id())) {
            Map<String, String> push = new LinkedHashMap<>();
            push.put("actionType", "CA");
            push.put("notificationId", "CA001");
            push.put("eventId", id);
            server.accounts().queuePush(owner, push);
        }
        JsonObject ref = new JsonObject();
        ref.addProperty("calendarId", str(body, "calendarId"));
        ref.addProperty("id", id);
        return ref;
    }

    // ---- meeting frames ----

    private synchronized Object frame(Call c) {
        String owner = c.param("userId") != null && !c.param("userId").isEmpty() ? c.param("userId") : c.user().id();
        JsonObject f = frames.get(owner);
        return f != null ? f : new JsonObject();
    }

    private synchronized Object saveFrame(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String owner = c.user().id();
        JsonObject check = overlap(owner, body);
        if (!check.get("allow").getAsBoolean()) throw new ApiError(400, "invalid_request", "The frame overlaps events", "CA_FRAME_OVERLAP");
        body.addProperty("owner", owner);
        // the app sends its signed-in user's id as officeUserId; the frame is named by the owner's office user id, as the MRs' slots read it
        body.addProperty("officeUserId", c.user().get("officeUserId"));
        frames.put(owner, body);
        return null;
    }

    /** The owner's published frame as bookable MeetingFrames, one per coming occurrence (id as in the event list). */
    synchronized JsonArray slots(String owner) {
        JsonArray out = new JsonArray();
        JsonObject f = frames.get(owner);
        if (f == null) return out;
        java.time.Duration length = java.time.Duration.between(time(str(f, "start")), time(str(f, "end")));
        for (OffsetDateTime t : occurrences(f, OffsetDateTime.now(), OffsetDateTime.now().plusYears(1))) {
            JsonObject o = new JsonObject();
            o.addProperty("frameId", "frame-" + owner + "-" + t.toEpochSecond());
            o.addProperty("drOfficeUserId", str(f, "officeUserId"));
            o.addProperty("start", format(t));
            o.addProperty("end", format(t.plus(length)));
            o.addProperty("place", str(f, "place"));
            o.addProperty("frameMeetingType", "FRAME_MEETING");
            out.add(o);
        }
        return out;
    }

    /** AccessRule: allow when no event of the owner overlaps any slot of the frame. */
    synchronized JsonObject overlap(String owner, JsonObject frame) throws ApiError {
        OffsetDateTime start = time(str(frame, "start")), end = time(str(frame, "end"));
        if (start == null || end == null || !end.isAfter(start)) throw new ApiError(400, "invalid_request", "start must be before end");
        JsonArray items = new JsonArray();
        JsonObject f = frame.deepCopy();
        OffsetDateTime horizon = start.plusYears(1);
        for (OffsetDateTime t : occurrences(f, start, horizon)) {
            items.addAll(overlapping(owner, t, t.plus(java.time.Duration.between(start, end))));
        }
        JsonObject out = new JsonObject();
        out.addProperty("allow", items.size() == 0);
        out.add("items", items);
        out.addProperty("type", "EVENT");
        return out;
    }

    // ---- settings and sharing ----

    private synchronized Object setting(Accounts.User u, String kind) {
        JsonElement s = settings.get(u.id() + "/" + kind);
        if (s != null) return s;
        JsonObject out = new JsonObject();
        if (kind.equals("me")) {
            JsonArray list = new JsonArray();
            list.add(calendarSetting(u.id(), "My calendar", true, 0));
            out.add("settings", list);
        } else if (kind.equals("group")) {
            out.add("innerGroup", groupSettings(u, "INSIDE"));
            out.add("outerGroup", groupSettings(u, "OUTSIDE"));
        } else {
            out.add("googleAccounts", new JsonArray());
            out.add("outlookAccounts", new JsonArray());
        }
        return out;
    }

    private static JsonObject calendarSetting(String id, String name, boolean visible, int color) {
        JsonObject o = new JsonObject();
        o.addProperty("calendarId", id);
        o.addProperty("name", name);
        o.addProperty("visible", visible);
        o.addProperty("color", color);
        return o;
    }

    private JsonArray groupSettings(Accounts.User u, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement g : groupsOf(u, type)) {
            out.add(calendarSetting(str(g.getAsJsonObject(), "id"), str(g.getAsJsonObject(), "name"), true, 0));
        }
        return out;
    }

    private synchronized JsonArray groupsOf(Accounts.User u, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups) {
            if (type.equals(str(g, "type")) && g.getAsJsonArray("members").toString().contains("\"" + u.id() + "\"")) {
                JsonObject o = g.deepCopy();
                o.remove("members");
                out.add(o);
            }
        }
        return out;
    }

    private synchronized Object putSetting(Call c, String kind) throws ApiError {
        settings.put(c.user().id() + "/" + kind, c.jsonObject());
        return null;
    }

    private synchronized Object shareInfo(Call c) {
        Accounts.User me = c.user();
        JsonObject share = shares.get(me.id());
        JsonObject out = new JsonObject();
        out.addProperty("share", share != null && share.get("share").getAsBoolean());
        out.addProperty("level", share != null ? share.get("level").getAsInt() : 0);
        JsonArray viewed = new JsonArray();
        if (share != null) {
            for (JsonElement ou : share.getAsJsonArray("viewed")) {
                Accounts.User u = byOfficeUser(ou.getAsString());
                if (u != null) viewed.add(staff(u));
            }
        }
        out.add("viewed", viewed);
        JsonArray viewing = new JsonArray();
        for (Accounts.User owner : server.accounts().users()) {
            JsonObject theirs = shares.get(owner.id());
            if (owner != me && theirs != null && theirs.getAsJsonArray("viewed").contains(new JsonPrimitive(String.valueOf(me.get("officeUserId"))))) {
                viewing.add(calendarSetting(owner.id(), server.groups().name(owner), shown(me, owner.id()), 0));
            }
        }
        out.add("viewing", viewing);
        return out;
    }

    private synchronized Object putShare(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        JsonObject share = new JsonObject();
        share.addProperty("owner", c.user().id());
        share.addProperty("share", body.has("share") && body.get("share").getAsBoolean());
        share.addProperty("level", body.has("level") && !body.get("level").isJsonNull() ? body.get("level").getAsInt() : 0);
        // "viewed" carries the viewers that the owner removed; the others stay
        JsonArray viewed = shares.containsKey(c.user().id()) ? shares.get(c.user().id()).getAsJsonArray("viewed") : new JsonArray();
        if (body.has("viewed") && body.get("viewed").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("viewed")) {
                Accounts.User u = server.accounts().user(id.getAsString());
                if (u != null) viewed.remove(new JsonPrimitive(String.valueOf(u.get("officeUserId"))));
            }
        }
        share.add("viewed", viewed);
        shares.put(c.user().id(), share);
        if (body.has("viewing") && body.get("viewing").isJsonArray()) {
            settings.put(c.user().id() + "/viewing", body.get("viewing"));
            // "viewing" lists the owners whose calendars the caller follows: the caller is among each one's viewers
            JsonPrimitive mine = new JsonPrimitive(String.valueOf(c.user().get("officeUserId")));
            for (Accounts.User owner : server.accounts().users()) {
                if (owner == c.user()) continue;
                JsonObject theirs = shares.computeIfAbsent(owner.id(), k -> JsonParser.parseString("{\"owner\":\"" + k + "\",\"share\":false,\"level\":0,\"viewed\":[]}").getAsJsonObject());
                theirs.getAsJsonArray("viewed").remove(mine);
                if (body.get("viewing").toString().contains("\"" + owner.id() + "\"")) theirs.getAsJsonArray("viewed").add(mine);
            }
        }
        return null;
    }

    Accounts.User byOfficeUser(String officeUserId) {
        for (Accounts.User u : server.accounts().users()) if (officeUserId.equals(u.get("officeUserId"))) return u;
        return null;
    }

    /** Users of the caller's office matching searchText, a page of `limit` from page `offset`. */
    private Object staffSearch(Call c) {
        String text = c.param("searchText") == null ? "" : c.param("searchText");
        String dept = c.param("departmentId");
        int limit = c.param("limit") == null ? 20 : Integer.parseInt(c.param("limit"));
        int page = c.param("offset") == null ? 0 : Integer.parseInt(c.param("offset"));
        List<JsonObject> found = new ArrayList<>();
        for (Accounts.User u : server.accounts().users()) {
            if (u == c.user() || !u.get("officeId").equals(c.user().get("officeId"))) continue;
            if (dept != null && !dept.isEmpty() && !dept.equals(u.get("departmentId"))) continue;
            if (!(u.account() + server.groups().name(u)).contains(text)) continue;
            found.add(staff(u));
        }
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) out.add(found.get(i));
        return out;
    }

    /** A user as the staff lists carry it: the account with the id and name that the app's UserData reads. */
    private JsonObject staff(Accounts.User u) {
        JsonObject a = u.account();
        a.addProperty("id", u.id());
        a.addProperty("name", server.groups().name(u));
        return a;
    }

    /** The users whose calendar the caller may use at the level (with their own). */
    private synchronized Object owners(Accounts.User me, int level) {
        JsonArray out = new JsonArray();
        for (Accounts.User u : server.accounts().users()) {
            JsonObject probe = new JsonObject();
            probe.addProperty("owner", u.id());
            if (permission(me, probe) >= level) {
                JsonObject a = staff(u);
                a.addProperty("settingShareInfo", true);
                a.addProperty("visibleMeeting", true);
                a.addProperty("acceptRequest", true);
                out.add(a);
            }
        }
        return out;
    }

    // ---- external calendars ----

    /** The calendars the day view may show: the staff the caller may see and the caller's groups. */
    private synchronized Object references(Call c) {
        Accounts.User me = c.user();
        JsonElement saved = settings.get(me.id() + "/daily");
        String[] levels = {"DENY", "SCHEDULE_ONLY", "READ_ONLY", "EDITABLE"};
        JsonArray items = new JsonArray();
        for (Accounts.User u : server.accounts().users()) {
            JsonObject probe = new JsonObject();
            probe.addProperty("owner", u.id());
            int p = permission(me, probe);
            if (p == 0) continue;
            JsonObject o = reference(u.id(), "STAFF", server.groups().name(u), saved, u.id().equals(me.id()));
            o.addProperty("userId", u.id());
            o.addProperty("officeUserId", u.get("officeUserId"));
            o.addProperty("officeId", u.get("officeId"));
            o.addProperty("lastName", u.get("lastName"));
            o.addProperty("shareStatus", levels[p]);
            items.add(o);
        }
        for (String type : new String[] {"INSIDE", "OUTSIDE"}) {
            for (JsonElement g : groupsOf(me, type)) {
                JsonObject o = reference(str(g.getAsJsonObject(), "id"), type + "_GROUP", str(g.getAsJsonObject(), "name"), saved, false);
                o.addProperty("groupId", str(g.getAsJsonObject(), "id"));
                o.addProperty("groupType", type);
                items.add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement i : items) {
            if (!"true".equals(c.param("selected")) || i.getAsJsonObject().get("visible").getAsBoolean()) out.add(i);
        }
        JsonObject body = new JsonObject();
        body.add("items", out);
        return body;
    }

    /** A reference with the visibility and order the user saved (before any save: only the user's own). */
    private static JsonObject reference(String id, String type, String name, JsonElement saved, boolean own) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("calendarType", type);
        o.addProperty("name", name);
        o.addProperty("visible", saved == null && own);
        o.addProperty("order", own ? 1 : 0);
        if (saved != null && saved.isJsonArray()) {
            for (JsonElement e : saved.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (id.equals(str(r, "id")) && type.equals(str(r, "calendarType"))) {
                    o.add("visible", r.get("visible"));
                    o.add("order", r.get("order"));
                }
            }
        }
        return o;
    }

    private synchronized Object authorizationUrl(Call c) throws ApiError {
        String provider = c.param("providerType");
        if (!"GOOGLE".equals(provider) && !"OUTLOOK".equals(provider)) throw new ApiError(400, "invalid_request", "providerType");
        String state = UUID.randomUUID().toString();
        pendingAuth.put(state, c.user().id() + "/" + provider);
        JsonObject out = new JsonObject();
        out.addProperty("url", server.url() + "calendar/external/authorize?state=" + state);
        return out;
    }

    private synchronized Object authorizePage(Call c) throws ApiError {
        String state = c.param("state");
        if (state == null || !pendingAuth.containsKey(state)) throw new ApiError(400, "invalid_request", "Unknown state");
        c.setResponseType("text/html; charset=utf-8");
        return ("<html><body><p>External calendar stand-in: allow Syvemex to read your calendar?</p>"
                + "<a href=\"consent?state=" + state + "\">Allow</a></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private synchronized Object consent(Call c) throws ApiError {
        String pending = pendingAuth.remove(String.valueOf(c.param("state")));
        if (pending == null) throw new ApiError(400, "invalid_request", "Unknown state");
        String[] p = pending.split("/");
        Accounts.User u = server.accounts().user(p[0]);
        JsonObject outer = ((JsonObject) setting(u, "outer")).deepCopy();
        JsonObject account = new JsonObject();
        account.addProperty("externalAuthorizationId", UUID.randomUUID().toString());
        account.addProperty("account", u.get("loginId") + "@" + p[1].toLowerCase());
        JsonArray cals = new JsonArray();
        cals.add(calendarSetting("ext-" + account.get("externalAuthorizationId").getAsString(), "Calendar", true, 0));
        account.add("calendars", cals);
        account.addProperty("delete", false);
        account.addProperty("sync", true);
        outer.getAsJsonArray(p[1].equals("GOOGLE") ? "googleAccounts" : "outlookAccounts").add(account);
        settings.put(u.id() + "/outer", outer);
        return "Linked. You can go back to the app.";
    }
}
