/*
 * Stand-in server area: meetings (part of the replacement server, see Server.java). One store that
 * both sides read: each meeting row is keyed by the doctor's and the MR's officeUserId, so a request
 * that one side posts is the other side's incoming request, and an approval is both sides'
 * confirmed meeting. Doctors' frames are the ones they publish in the calendar (Calendar.slots);
 * meeting rules, drugs, purposes, prefectures and rating items come from the seed's "meetingRules", "drugs", "drugsInCharge", "purposeGroups",
 * "prefectures" and "proprietyItems".
 *
 * A row's status is the app's RequestStatus: 0 in request, 1 confirmed, 2 finished, 3 canceled,
 * 4 rejected. requestFromDr is answered from the reader's side: true when the partner sent it.
 * Requests, approvals and stops queue a push ({actionType ME, notificationId, eventId}) for the
 * other side. Routes: see register().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.ParseException;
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

public final class Meetings {
    static final int IN_REQUEST = 0, CONFIRMED = 1, FINISHED = 2, CANCELED = 3, REJECTED = 4;
    /** The pattern of the dates the app sends and reads. */
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ssZ";

    private final Accounts accounts;
    private final JsonObject seed;
    /** id -> row: the Meeting2 fields plus "_dr", "_mr" (officeUserIds), "_from" (sender's), "_status". */
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private final Calendar calendar;
    private Chat chat;
    private final Map<String, JsonObject> rules = new HashMap<>();
    /** MR officeUserId -> pinned doctors' officeUserIds; doctor officeUserId -> blocked MRs' (also set from the profiles, Profiles). */
    final Map<String, Set<String>> pins = new HashMap<>();
    final Map<String, Set<String>> blocks = new HashMap<>();
    private final Map<String, Set<String>> prefecturePins = new HashMap<>();
    private final Map<String, Boolean> surveys = new HashMap<>();
    /** The seed's "profiles" (names, job type) by officeUserId; the same seed for every server of a run. */
    private static JsonObject profiles = new JsonObject();

    Meetings(JsonObject seed, Accounts accounts, Calendar calendar) {
        this.seed = seed;
        calendar.frameRequests = this::frameRequests;
        if (seed.has("profiles")) profiles = seed.getAsJsonObject("profiles");
        this.accounts = accounts;
        this.calendar = calendar;
        JsonObject r = seed.getAsJsonObject("meetingRules");
        if (r != null) r.entrySet().forEach(e -> rules.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
    }

    Meetings register(Server s) {
        chat = s.chat();
        // A user's function authorities, as the profile screens read them from the data tree.
        for (Accounts.User u : accounts.users()) {
            JsonElement a = u.account().get("functionauthorityDetail");
            if (a != null) a.getAsJsonArray().forEach(n -> s.tree().set("user/" + u.get("officeUserId") + "/userInfo/authorities/" + n.getAsInt(), true));
        }
        s.on("GET", "v2/pr/meeting/list", c -> list(c, IN_REQUEST, CONFIRMED));
        s.on("GET", "v2/pr/meeting/list_fixed", c -> list(c, CONFIRMED));
        s.on("POST", "pr/meeting/v2/count_badge_side_menu", c -> null);
        s.on("POST", "pr/meeting/request/new", c -> request(c, IN_REQUEST));
        s.on("POST", "pr/meeting/request/adjust", c -> request(c, IN_REQUEST));
        s.on("POST", "pr/meeting/request/past", c -> request(c, FINISHED));
        s.on("POST", "v2/pr/meeting/apply_meeting_frame", this::applyFrame);
        s.on("GET", "pr/meeting/get_meeting_frame", this::frame);
        s.on("GET", "pr/meeting/request/schedule", this::schedule);
        // for a request into a frame the app sends the frame's id as "id" and the request's as "meetingRequestId"
        s.on("GET", "v2/pr/meeting/inrequest/from_dr", c -> show(c, "true".equals(c.param("useFrame")) ? c.param("meetingRequestId") : first(c.param("id"), c.param("meetingRequestId"))));
        s.on("GET", "v2/pr/meeting/inrequest/from_me", c -> show(c, c.param("requestId")));
        s.on("GET", "v2/pr/meeting/confirmed", c -> show(c, c.param("id")));
        s.on("GET", "v2/pr/meeting/finished/detail", c -> show(c, c.param("id")));
        s.on("POST", "pr/meeting/inrequest/from_dr/approval", this::approve);
        s.on("POST", "pr/meeting/inrequest/from_dr/check_time", this::checkTime);
        s.on("POST", "pr/meeting/frame/approve", this::approveFrame);
        s.on("POST", "pr/meeting/stop", this::stop);
        s.on("POST", "pr/meeting/frame/stop", this::stopFrame);
        s.on("GET", "me/total_correspondence_request", this::totalRequests);
        s.on("PUT", "me/meeting_request/update_read/mobile", this::markRead);
        s.on("GET", "pr/meeting/dr/list", this::doctors);
        s.on("PUT", "pr/meeting/dr/pin", this::pin);
        s.on("GET", "dr/me/get_prefecture_pined", this::prefectures);
        s.on("POST", "dr/me/pin_prefecture", this::pinPrefecture);
        s.on("GET", "pr/meeting/list_mr_report", this::reports);
        s.on("GET", "v2/pr/meeting/get_visitor_history_details", c -> history(c, row(c, c.param("id"))));
        s.on("GET", "pr/meeting/get_visitor_history_details", c -> history(c, row(c, c.param("id"))));
        s.on("PUT", "pr/meeting/finished/edit_meeting_memo", c -> setOn(c, "visitorHistoriesId", "meetingMemo", "meetingMemo"));
        s.on("POST", "pr/me/dr_seen_mr_report", c -> setOn(c, "visitorHistoriesId", null, "drSeen"));
        s.on("PUT", "pr/meeting/put_mr_report", this::putReport);
        s.on("POST", "pr/meeting/put_new_meeting", this::putNewMeeting);
        s.on("GET", "pr/re/list_dr_report", this::drReports);
        s.on("GET", "pr/meeting/check_display_rating", this::checkRating);
        s.on("GET", "pr/meeting/rating_visitor", this::toRate);
        s.on("PUT", "pr/meeting/rating_visitor", this::rate);
        s.on("GET", "pr/meeting/get_all_propriety_details", c -> items("items", "proprietyItems"));
        s.on("PUT", "pr/me/put_survey", this::survey);
        s.on("GET", "pr/meeting/setting/time", this::times);
        s.on("PUT", "pr/meeting/setting/time/accept_holiday", this::acceptHoliday);
        s.on("PUT", "pr/meeting/setting/time/day", this::settingDay);
        s.on("GET", "dr/meeting/setting/demand", this::demand);
        s.on("PUT", "dr/meeting/setting/demand", this::putDemand);
        s.on("GET", "pr/meeting/purpose/list/{userType}", c -> items("groups", "purposeGroups"));
        s.on("GET", "pr/meeting/purpose/list/{userType}/{industryType}", c -> items("groups", "purposeGroups"));
        s.on("GET", "pr/meeting/mr/block/list", this::blockList);
        s.on("PUT", "pr/meeting/mr/block", this::block);
        s.on("GET", "dr/meeting/drug/list", this::drugs);
        s.on("GET", "dr/me/get_drugs_in_charge", this::drugsInCharge);
        return this;
    }

    // ---- Java API ----

    /** The rows of a user (as doctor or MR), as that user reads them. */
    public synchronized List<JsonObject> meetingsOf(Accounts.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows.values()) if (involves(m, u)) out.add(view(m, u));
        return out;
    }

    /** A confirmed meeting between a doctor and an MR (officeUserIds) at the given times, as an approval leaves it. */
    synchronized void confirmed(String dr, String mr, Date start, Date end, String place, String purpose) {
        JsonObject m = newRow(byOfficeUser(dr), byOfficeUser(mr), byOfficeUser(mr), CONFIRMED), time = new JsonObject();
        SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.US);
        time.addProperty("startTime", f.format(start));
        time.addProperty("endTime", f.format(end));
        m.add("candidacyTimes", new JsonArray());
        m.getAsJsonArray("candidacyTimes").add(time);
        fix(m, time);
        m.addProperty("place", place);
        m.addProperty("purpose", purpose);
    }

    // ---- users ----

    Accounts.User byOfficeUser(String ou) {
        for (Accounts.User u : accounts.users()) {
            if (ou != null && (ou.equals(u.get("officeUserId")) || ou.equals(u.id()))) return u;
        }
        return null;
    }

    static boolean isDr(Accounts.User u) {
        JsonElement roles = u.account().get("roles");
        return roles != null && roles.toString().contains("\"DR\"");
    }

    /** The UserData that the app reads for a user. */
    static JsonObject profile(Accounts.User u) {
        JsonObject p = u.account();
        JsonObject names = profiles.getAsJsonObject(u.get("officeUserId"));
        for (String f : new String[] {"lastName", "firstName", "lastNameKana", "firstNameKana", "jobType", "department"}) {
            if (names != null && names.has(f) && !p.has(f)) p.add(f, names.get(f));
        }
        p.addProperty("id", u.get("officeUserId"));
        p.addProperty("office", u.get("officeName"));
        if (!p.has("name")) p.addProperty("name", (opt(p, "lastName") + " " + opt(p, "firstName")).trim());
        return p;
    }

    // ---- rows ----

    private static boolean involves(JsonObject m, Accounts.User u) {
        String ou = u.get("officeUserId");
        return ou.equals(str(m, "_dr")) || ou.equals(str(m, "_mr"));
    }

    /** A meeting's web-meeting type and URL, as its URL setting (Profiles' pr/me/update_web_meeting_setting) changes them. */
    synchronized void setWebMeeting(Call c, String requestId, String type, String url) throws ApiError {
        JsonObject m = row(c, requestId);
        m.addProperty("webMeetingType", type);
        m.addProperty("webMeetingUrl", url);
    }

    private JsonObject row(Call c, String id) throws ApiError {
        JsonObject m = rows.get(id);
        if (m == null || !involves(m, c.user())) throw new ApiError(404, "not_found", "No meeting " + id, "ME0001");
        return m;
    }

    /** A row as the user reads it: Meeting2, whose "staff" is the partner (the screens show and open it as such); existedRoom and the staff's receivedMessage are the pair's room (Chat.pairFlags). */
    private JsonObject view(JsonObject m, Accounts.User u) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        Accounts.User dr = byOfficeUser(str(m, "_dr")), mr = byOfficeUser(str(m, "_mr"));
        JsonObject staff = profile(u.get("officeUserId").equals(str(m, "_dr")) ? mr : dr);
        JsonObject aspiration = profiles.has(str(m, "_dr")) ? profiles.getAsJsonObject(str(m, "_dr")).getAsJsonObject("aspiration") : null;
        staff.addProperty("acceptRequest", aspiration != null && aspiration.has("acceptRequest") && aspiration.get("acceptRequest").getAsBoolean());
        staff.addProperty("paymentHandlingHospital", true);
        staff.addProperty("pinned", pins.getOrDefault(str(m, "_mr"), Set.of()).contains(str(m, "_dr")));
        JsonObject room = chat.pairFlags(u.get("officeUserId"), staff.get("id").getAsString());
        out.add("existedRoom", room.get("existedRoom"));
        staff.add("receivedMessage", room.get("receivedMessage"));
        out.add("staff", staff);
        out.add("mr", profile(mr));
        out.addProperty("status", String.valueOf(m.get("_status").getAsInt()));
        out.addProperty("requestFromDr", !u.get("officeUserId").equals(str(m, "_from")));
        out.addProperty("unread", m.has("_unread") && u.get("officeUserId").equals(str(m, "_unread")));
        out.addProperty("officeUserId", str(m, u.get("officeUserId").equals(str(m, "_dr")) ? "_mr" : "_dr"));
        out.add("statusOfDr", new JsonObject());
        out.add("statusOfMr", new JsonObject());
        return out;
    }

    private synchronized Object list(Call c, int... statuses) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows.values()) {
            int st = m.get("_status").getAsInt();
            for (int s : statuses) if (s == st && involves(m, c.user())) out.add(view(m, c.user()));
        }
        return out;
    }

    private synchronized Object show(Call c, String id) throws ApiError {
        return view(row(c, id), c.user());
    }

    /** new / adjust / past: the caller is one side, the body names the other. */
    private synchronized Object request(Call c, int status) throws ApiError {
        JsonObject b = c.jsonObject();
        Accounts.User me = c.user();
        Accounts.User partner = isDr(me)
                ? byOfficeUser(first(path(b, "mr", "mrUserId"), path(b, "mr", "mrOfficeUserId")))
                : byOfficeUser(first(path(b, "dr", "drOfficeUserId"), path(b, "dr", "drUserId")));
        // A doctor's adjust names the doctor under "mr" and the MR under "dr": the partner is the other name.
        if (partner != null && partner.id().equals(me.id())) partner = byOfficeUser(isDr(me) ? path(b, "dr", "drUserId") : path(b, "mr", "mrUserId"));
        if (partner == null || isDr(partner) == isDr(me)) throw new ApiError(400, "invalid_request", "No partner", "ME0002");
        Accounts.User dr = isDr(me) ? me : partner, mr = isDr(me) ? partner : me;
        if (blocks.getOrDefault(dr.get("officeUserId"), Set.of()).contains(mr.get("officeUserId"))) {
            throw new ApiError(400, "invalid_request", "The doctor does not take requests from this MR", "ME0003");
        }
        JsonArray times = b.has("candidacyTimes") && b.get("candidacyTimes").isJsonArray()
                ? b.getAsJsonArray("candidacyTimes") : new JsonArray();
        if (times.size() == 0) throw new ApiError(400, "invalid_request", "candidacyTimes is required", "ME0004");
        String org = str(b, "orgRequestId");
        if (org != null && rows.containsKey(org)) rows.get(org).addProperty("_status", CANCELED);
        JsonObject m = newRow(dr, mr, me, status);
        for (String f : new String[] {"purpose", "purposeName", "place", "phoneNo", "meetingMode", "webMeetingType",
                "webMeetingUrl", "titlePresentation", "isServeLunch", "purposeDrugIds"}) {
            if (b.has(f)) m.add(f, b.get(f));
        }
        if (b.has("purpose")) m.add("purpose", purpose(b.get("purpose")));
        m.add("candidacyTimes", times);
        m.addProperty("visitorsNum", b.has("visitNumber") && !b.get("visitNumber").isJsonNull() ? b.get("visitNumber").getAsInt() : 1);
        if (str(b, "comment") != null) m.add("comment", comment(str(b, "comment"), me));
        if (status == FINISHED) fix(m, times.get(0).getAsJsonObject());
        push(partner, m, status == FINISHED ? "ME004" : "ME001");
        return null;
    }

    /** The text of the seed's purpose of that id (the app sends the picked purpose's id), or the value as sent. */
    private JsonElement purpose(JsonElement sent) {
        for (JsonElement g : array("purposeGroups")) for (JsonElement p : g.getAsJsonObject().getAsJsonArray("purposes"))
            if (p.getAsJsonObject().get("id").equals(sent)) return p.getAsJsonObject().get("text");
        return sent;
    }

    private JsonObject newRow(Accounts.User dr, Accounts.User mr, Accounts.User from, int status) {
        JsonObject m = new JsonObject();
        String id = UUID.randomUUID().toString();
        m.addProperty("id", id);
        m.addProperty("type", "MEETING");
        m.addProperty("_dr", dr.get("officeUserId"));
        m.addProperty("_mr", mr.get("officeUserId"));
        m.addProperty("_from", from.get("officeUserId"));
        m.addProperty("_status", status);
        m.addProperty("_unread", (from == dr ? mr : dr).get("officeUserId"));
        m.addProperty("startDate", now());
        rows.put(id, m);
        return m;
    }

    private static JsonArray comment(String text, Accounts.User from) {
        JsonObject c = new JsonObject();
        c.addProperty("comment", text);
        c.addProperty("created", now());
        JsonArray a = new JsonArray();
        a.add(c);
        return a;
    }

    private static void fix(JsonObject m, JsonObject time) {
        m.add("fixedStart", time.get("startTime"));
        m.add("fixedEnd", time.get("endTime"));
    }

    private static final Map<String, String> PUSH_TEXTS = Map.of("ME001", "meeting request", "ME002", "meeting confirmed",
            "ME003", "meeting cancelled", "ME004", "meeting record", "ME005", "meeting report", "ME006", "survey answer");

    private void push(Accounts.User to, JsonObject m, String notificationId) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("actionType", "ME");
        data.put("notificationId", notificationId);
        // no eventId: on the meetings tab the app opens an eventId as a web lecture
        data.put("body", profile(partnerOf(m, to)).get("name").getAsString() + ": " + PUSH_TEXTS.get(notificationId));
        accounts.queuePush(to.id(), data);
    }

    private Accounts.User partnerOf(JsonObject m, Accounts.User u) {
        return byOfficeUser(str(m, u.get("officeUserId").equals(str(m, "_dr")) ? "_mr" : "_dr"));
    }

    /** The receiver approves a request: the time it picks (startTime, endTime; else the first candidate) is fixed. */
    private synchronized Object approve(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject m = row(c, first(str(b, "requestId"), str(b, "id")));
        if (m.get("_status").getAsInt() != IN_REQUEST) throw new ApiError(400, "invalid_request", "Not in request", "ME0005");
        if (c.user().get("officeUserId").equals(str(m, "_from"))) {
            throw new ApiError(403, "forbidden", "The sender cannot approve its own request", "ME0006");
        }
        fix(m, b.has("startTime") && !b.get("startTime").isJsonNull() ? b : m.getAsJsonArray("candidacyTimes").get(0).getAsJsonObject());
        for (String f : new String[] {"place", "phoneNo", "webMeetingType", "webMeetingUrl"}) {
            if (b.has(f) && !b.get(f).isJsonNull()) m.add(f, b.get(f));
        }
        m.addProperty("_status", CONFIRMED);
        m.addProperty("_unread", str(m, "_from"));
        push(partnerOf(m, c.user()), m, "ME002");
        return null;
    }

    /** Warns when the slot overlaps another confirmed meeting of the caller or lies in the past. */
    private synchronized Object checkTime(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        Date start = date(str(b, "start")), end = date(str(b, "end"));
        String warning = "0";
        if (start != null && start.before(new Date())) warning = "4";
        for (JsonObject m : rows.values()) {
            if (!involves(m, c.user()) || m.get("_status").getAsInt() != CONFIRMED || str(m, "id").equals(str(b, "requestId"))) continue;
            Date s = date(str(m, "fixedStart")), e = date(str(m, "fixedEnd"));
            if (start != null && end != null && s != null && e != null && start.before(e) && s.before(end)) warning = "1";
        }
        JsonObject out = new JsonObject();
        out.addProperty("warningType", warning);
        return out;
    }

    /** Stops a meeting or request: the receiver of a request rejects it, anyone else cancels. */
    private synchronized Object stop(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject m = row(c, str(b, "meetingId"));
        int st = m.get("_status").getAsInt();
        if (st != IN_REQUEST && st != CONFIRMED) throw new ApiError(400, "invalid_request", "Already stopped", "ME0007");
        boolean receiver = !c.user().get("officeUserId").equals(str(m, "_from"));
        // the body's status is the meeting's status as the app last read it, not the one to set
        m.addProperty("_status", st == IN_REQUEST && receiver ? REJECTED : CANCELED);
        m.add("canceler", profile(c.user()));
        if (str(b, "text") != null) m.add("comment", comment(str(b, "text"), c.user()));
        push(partnerOf(m, c.user()), m, "ME003");
        return null;
    }

    // ---- frames ----

    /** The doctor's published frames as the viewer sees them: NEW until a booking is fixed, then FIXED. */
    synchronized JsonArray frames(Accounts.User dr, Accounts.User viewer) {
        JsonArray out = calendar.slots(dr.id());
        for (JsonElement e : out) {
            JsonObject f = e.getAsJsonObject();
            String status = "NEW", apply = "NONE";
            int n = 0;
            for (JsonObject m : rows.values()) {
                int st = m.get("_status").getAsInt();
                if (!str(f, "frameId").equals(str(m, "meetingFrameId")) || st > CONFIRMED) continue;
                boolean mine = viewer.get("officeUserId").equals(str(m, "_mr"));
                if (st == CONFIRMED) status = "FIXED";
                if (st == IN_REQUEST) n++;
                if (mine || st == CONFIRMED) apply = st == IN_REQUEST ? "NEW" : mine ? "SELF_FIXED" : "OTHER_FIXED";
            }
            f.addProperty("status", status);
            f.addProperty("applyStatus", apply);
            f.addProperty("numberOfApplication", n);
        }
        return out;
    }

    private JsonObject slot(String frameId) {
        String owner = frameId == null || !frameId.startsWith("frame-") ? "" : frameId.substring(6, Math.max(6, frameId.lastIndexOf('-')));
        for (JsonElement e : calendar.slots(owner)) if (str(e, "frameId").equals(frameId)) return e.getAsJsonObject();
        return null;
    }

    private synchronized Object frame(Call c) throws ApiError {
        JsonObject f = slot(c.param("frameId"));
        if (f == null) throw new ApiError(404, "not_found", "No frame", "ME0008");
        JsonObject out = new JsonObject();
        Accounts.User dr = byOfficeUser(str(f, "drOfficeUserId"));
        out.add("sender", profile(c.user()));
        JsonObject info = f.deepCopy();
        info.add("doctor", dr != null ? profile(dr) : JsonNull.INSTANCE);
        info.add("startTime", f.get("start"));
        info.add("endTime", f.get("end"));
        out.add("frameInfo", info);
        return out;
    }

    /** An MR books a doctor's open frame at its time: a request tied to that frame. */
    private synchronized Object applyFrame(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject f = slot(str(b, "frameId"));
        if (f == null) throw new ApiError(404, "not_found", "No open frame at that time", "ME0008");
        Accounts.User d = byOfficeUser(str(f, "drOfficeUserId"));
        for (JsonElement e : frames(d, c.user())) {
            if (str(e, "frameId").equals(str(f, "frameId")) && !"NONE".equals(str(e, "applyStatus"))) {
                throw new ApiError(400, "invalid_request", "The frame is taken", "ME0009");
            }
        }
        JsonObject m = newRow(d, c.user(), c.user(), IN_REQUEST);
        JsonObject t = new JsonObject();
        t.add("startTime", f.get("start"));
        t.add("endTime", f.get("end"));
        JsonArray times = new JsonArray();
        times.add(t);
        m.add("candidacyTimes", times);
        m.add("place", f.get("place"));
        m.addProperty("meetingFrameId", str(f, "frameId"));
        // the doctor's screen checks and shows a frame booking at the frame's own time
        m.add("startDate", f.get("start"));
        m.add("endDate", f.get("end"));
        m.add("purpose", purpose(b.get("purposeId")));
        // the rest of the booking form, as a request's (visitors, way of meeting, phone, lunch, drugs)
        for (String k : new String[] {"meetingMode", "phoneNo", "webMeetingType", "webMeetingUrl", "titlePresentation", "isServeLunch"}) {
            if (b.has(k)) m.add(k, b.get(k));
        }
        if (b.has("numVisitors")) m.add("visitorsNum", b.get("numVisitors"));
        if (b.has("drugs")) m.add("purposeDrugIds", b.get("drugs"));
        if (str(b, "comment") != null) m.add("comment", comment(str(b, "comment"), c.user()));
        push(d, m, "ME001");
        return null;
    }

    private synchronized Object approveFrame(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject m = row(c, str(b, "requestId"));
        if (m.get("_status").getAsInt() != IN_REQUEST) throw new ApiError(400, "invalid_request", "Not in request", "ME0005");
        fix(m, m.getAsJsonArray("candidacyTimes").get(0).getAsJsonObject());
        m.addProperty("_status", CONFIRMED);
        push(partnerOf(m, c.user()), m, "ME002");
        return null;
    }

    /** The requests in a frame, as its accepting event lists them (MeetingForm: meetingId, user, purpose, visitorsNum). */
    private synchronized JsonArray frameRequests(String frameId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows.values()) {
            if (!frameId.equals(str(m, "meetingFrameId")) || m.get("_status").getAsInt() != IN_REQUEST) continue;
            JsonObject r = new JsonObject();
            r.addProperty("meetingId", str(m, "id"));
            r.add("user", profile(byOfficeUser(str(m, "_mr"))));
            r.add("purpose", m.get("purpose"));
            r.add("visitorsNum", m.get("visitorsNum"));
            out.add(r);
        }
        return out;
    }

    /** The doctor stops a frame of theirs: the bookings tied to it are canceled. */
    private synchronized Object stopFrame(Call c) throws ApiError {
        JsonObject f = slot(str(c.jsonObject(), "meetingFrameId"));
        if (f == null || !c.user().get("officeUserId").equals(str(f, "drOfficeUserId"))) {
            throw new ApiError(404, "not_found", "No frame of yours", "ME0008");
        }
        for (JsonObject m : rows.values()) {
            if (!str(f, "frameId").equals(str(m, "meetingFrameId")) || m.get("_status").getAsInt() > CONFIRMED) continue;
            m.addProperty("_status", CANCELED);
            push(partnerOf(m, c.user()), m, "ME003");
        }
        return null;
    }

    private synchronized Object schedule(Call c) {
        JsonObject out = new JsonObject();
        JsonObject day = rulesOf(c.user()).getAsJsonObject("time");
        out.addProperty("holiday", day != null && day.has("rejectHoliday") && day.get("rejectHoliday").getAsBoolean());
        JsonObject m = rows.get(c.param("requestId"));
        if (m != null && involves(m, c.user())) out.add("meeting", view(m, c.user()));
        return out;
    }

    private synchronized Object totalRequests(Call c) {
        int n = 0;
        for (JsonObject m : rows.values()) {
            if (involves(m, c.user()) && m.get("_status").getAsInt() == IN_REQUEST
                    && !c.user().get("officeUserId").equals(str(m, "_from"))) n++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", n);
        out.addProperty("userId", c.user().id());
        out.addProperty("officeUserId", c.user().get("officeUserId"));
        return out;
    }

    private synchronized Object markRead(Call c) {
        for (JsonObject m : rows.values()) {
            if (c.user().get("officeUserId").equals(str(m, "_unread"))) m.remove("_unread");
        }
        return null;
    }

    // ---- doctor search ----

    private synchronized Object doctors(Call c) {
        String me = c.user().get("officeUserId");
        String kw = first(c.param("keyword"), "") + first(c.param("staffName"), "");
        String offices = first(c.param("officeIds"), "");
        Set<String> pinned = pins.getOrDefault(me, Set.of());
        List<JsonObject> found = new ArrayList<>();
        for (Accounts.User u : accounts.users()) {
            JsonObject p = profile(u);
            if (!isDr(u) || u.locked() || blocks.getOrDefault(u.get("officeUserId"), Set.of()).contains(me)) continue;
            if (!offices.isEmpty() && !offices.contains(u.get("officeId"))) continue;
            if (!kw.isEmpty() && !(p.get("name").getAsString() + opt(p, "officeName")).contains(kw)) continue;
            if (!first(c.param("officeName"), "").isEmpty() && !opt(p, "officeName").contains(c.param("officeName"))) continue;
            p.addProperty("pinned", pinned.contains(u.get("officeUserId")));
            p.addProperty("paymentHandlingHospital", true);
            p.addProperty("mediator", false);
            p.addProperty("temporaryRegister", false);
            p.addProperty("settingRequestMeeting", true);
            p.addProperty("visibleMeeting", true);
            found.add(p);
        }
        found.sort((a, b) -> Boolean.compare(b.get("pinned").getAsBoolean(), a.get("pinned").getAsBoolean()));
        int size = c.param("pageSize") != null ? Integer.parseInt(c.param("pageSize")) : 20;
        int page = c.param("page") != null && !c.param("page").isEmpty() ? Integer.parseInt(c.param("page")) : 0;
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) out.add(found.get(i));
        JsonObject list = new JsonObject();
        list.add("doctors", out);
        return list;
    }

    private synchronized Object pin(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        Accounts.User dr = byOfficeUser(str(b, "userId"));
        if (dr == null) throw new ApiError(404, "not_found", "No such doctor", "ME0010");
        Set<String> set = pins.computeIfAbsent(c.user().get("officeUserId"), k -> new HashSet<>());
        if (b.get("pin").getAsBoolean()) set.add(dr.get("officeUserId"));
        else set.remove(dr.get("officeUserId"));
        return null;
    }

    private synchronized Object prefectures(Call c) {
        Set<String> mine = prefecturePins.getOrDefault(c.user().id(), Set.of());
        JsonArray out = new JsonArray();
        for (JsonElement e : array("prefectures")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("pined", mine.contains(str(p, "id")));
            out.add(p);
        }
        JsonObject list = new JsonObject();
        list.add("prefectures", out);
        return list;
    }

    private synchronized Object pinPrefecture(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        Set<String> set = prefecturePins.computeIfAbsent(c.user().id(), k -> new HashSet<>());
        if (b.get("pinned").getAsBoolean()) set.add(c.required("prefectureId"));
        else set.remove(c.required("prefectureId"));
        return null;
    }

    // ---- reports, ratings, surveys ----

    /** A finished row as a visitor history (MeetingVisitorEntity). */
    private JsonObject history(Call c, JsonObject m) {
        JsonObject h = new JsonObject();
        h.addProperty("id", str(m, "id"));
        h.addProperty("meetingId", str(m, "id"));
        h.add("purpose", m.get("purpose"));
        h.add("meetingStart", m.get("fixedStart"));
        h.add("meetingEnd", m.get("fixedEnd"));
        h.add("meetingMode", m.get("meetingMode"));
        h.add("mrReport", m.get("mrReport"));
        h.add("drResponse", m.get("drResponse"));
        h.addProperty("requiresReport", !m.has("mrReport"));
        h.addProperty("requiresResponse", !m.has("drResponse"));
        h.add("mrInfo", profile(byOfficeUser(str(m, "_mr"))));
        h.add("drInfo", profile(byOfficeUser(str(m, "_dr"))));
        h.add("meetingMemo", m.get("meetingMemo"));
        // the names of the drugs the request named (the rating row lists them)
        JsonArray drugs = new JsonArray();
        for (JsonElement d : array("drugs")) {
            if (m.has("purposeDrugIds") && m.get("purposeDrugIds").toString().contains("\"" + str(d, "id") + "\"")) drugs.add(d.getAsJsonObject().get("name"));
        }
        h.add("drugName", drugs);
        return h;
    }

    private JsonObject histories(Call c, java.util.function.Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows.values()) {
            if (involves(m, c.user()) && m.get("_status").getAsInt() == FINISHED && which.test(m)) out.add(history(c, m));
        }
        JsonObject r = new JsonObject();
        r.add("visitorHistoriesItemList", out);
        return r;
    }

    /** mrReportStatus 1: reports still to write, 2: written; anything else: all. */
    private synchronized Object reports(Call c) {
        String status = first(c.param("mrReportStatus"), "0");
        return histories(c, m -> status.equals("1") ? !m.has("mrReport") : !status.equals("2") || m.has("mrReport"));
    }

    private synchronized Object putReport(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject m = row(c, first(str(b, "id"), str(b, "visitorHistoriesId")));
        if (m.get("_status").getAsInt() == CONFIRMED) m.addProperty("_status", FINISHED);
        if (m.get("_status").getAsInt() != FINISHED) throw new ApiError(400, "invalid_request", "Not a held meeting", "ME0011");
        JsonObject report = b.deepCopy();
        // the app sends its flags as 0/1 (MeetingDetail) and reads them back as booleans (VisitFeedback)
        for (String f : new String[] {"visibleForDoctorOnly", "hadReactionReport", "hadUnapprovedDrug"})
            if (report.has(f) && !report.get(f).isJsonNull()) report.addProperty(f, report.get(f).getAsInt() == 1);
        report.addProperty("createdDate", now());
        m.add("mrReport", report);
        push(partnerOf(m, c.user()), m, "ME005");
        return new JsonObject();
    }

    /** A meeting the MR records after the fact, for each doctor it names. */
    private synchronized Object putNewMeeting(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonArray drs = b.has("drInfoList") ? b.getAsJsonArray("drInfoList") : new JsonArray();
        if (drs.size() == 0) throw new ApiError(400, "invalid_request", "drInfoList is required", "ME0004");
        for (JsonElement d : drs) {
            Accounts.User dr = byOfficeUser(first(str(d, "officeUserId"), str(d, "id")));
            if (dr == null) throw new ApiError(404, "not_found", "No such doctor", "ME0010");
            JsonObject m = newRow(dr, c.user(), c.user(), FINISHED);
            m.add("purpose", b.get("purpose"));
            m.add("place", b.get("place"));
            m.add("fixedStart", b.get("startDate"));
            m.add("fixedEnd", b.get("endDate"));
            JsonObject report = new JsonObject();
            report.add("detail", b.get("detail"));
            report.addProperty("createdDate", now());
            m.add("mrReport", report);
        }
        return new JsonObject();
    }

    /** The doctors the MR has met, with their reports. */
    private synchronized Object drReports(Call c) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        String kw = first(c.param("keyword"), "");
        for (JsonObject m : rows.values()) {
            if (!involves(m, c.user()) || m.get("_status").getAsInt() != FINISHED) continue;
            JsonObject d = profile(byOfficeUser(str(m, "_dr")));
            if (!d.get("name").getAsString().contains(kw)) continue;
            d.addProperty("userId", d.get("userId").getAsString());
            out.put(str(m, "_dr"), d);
        }
        JsonArray a = new JsonArray();
        out.values().forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("drReports", a);
        return r;
    }

    private synchronized Object checkRating(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("display", isDr(c.user()) && histories(c, m -> !m.has("drResponse"))
                .getAsJsonArray("visitorHistoriesItemList").size() > 0);
        return r;
    }

    private synchronized Object toRate(Call c) {
        return histories(c, m -> !m.has("drResponse"));
    }

    private synchronized Object rate(Call c) throws ApiError {
        JsonElement list = c.jsonObject().get("ratingVisitorHistoriesList");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "invalid_request", "ratingVisitorHistoriesList is required");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = row(c, str(e, "visitorHistoriesId"));
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("createdDate", now());
            m.add("drResponse", r);
            if (!r.has("skippedResponse") || !r.get("skippedResponse").getAsBoolean()) push(partnerOf(m, c.user()), m, "ME006");
        }
        return new JsonObject();
    }

    private synchronized Object survey(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        surveys.put(c.user().id() + "/" + c.required("officeUserId"), b.get("result").getAsBoolean());
        return new JsonObject();
    }

    /** The survey answers given so far: "userId/officeUserId" -> result. */
    public synchronized Map<String, Boolean> surveys() {
        return new HashMap<>(surveys);
    }

    private synchronized Object setOn(Call c, String idField, String from, String to) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject m = row(c, str(b, idField));
        if (from == null) m.addProperty(to, true);
        else m.add(to, b.get(from));
        return new JsonObject();
    }

    // ---- rules ----

    private JsonObject rulesOf(Accounts.User u) {
        return rules.computeIfAbsent(u.get("officeUserId"), k -> {
            JsonObject r = new JsonObject();
            JsonObject time = new JsonObject();
            time.addProperty("rejectHoliday", false);
            time.addProperty("rejectHolidayOffice", false);
            time.add("dayOfWeekSettings", new JsonArray());
            r.add("time", time);
            JsonObject demand = new JsonObject();
            demand.add("demands", new JsonArray());
            demand.addProperty("remarks", "");
            r.add("demand", demand);
            return r;
        });
    }

    /** The doctor's weekly times, with each day of week (0 Sunday .. 6 Saturday) that has no rule of its own as the office's. */
    private synchronized Object times(Call c) {
        JsonObject time = rulesOf(c.user()).getAsJsonObject("time");
        JsonArray days = time.getAsJsonArray("dayOfWeekSettings");
        for (int d = 0; d < 7; d++) {
            boolean set = false;
            for (JsonElement e : days) set |= e.getAsJsonObject().get("dayOfWeek").getAsInt() == d;
            if (set) continue;
            JsonObject day = new JsonObject();
            day.addProperty("dayOfWeek", d);
            day.addProperty("editable", true);
            day.addProperty("type", "0");
            day.add("times", new JsonArray());
            days.add(day);
        }
        return time;
    }

    private synchronized Object acceptHoliday(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject time = rulesOf(c.user()).getAsJsonObject("time");
        for (String f : new String[] {"rejectHoliday", "rejectHolidayOffice"}) if (b.has(f)) time.add(f, b.get(f));
        if (b.has("acceptHoliday")) time.addProperty("rejectHoliday", !b.get("acceptHoliday").getAsBoolean());
        return null;
    }

    /** Replaces one day of week's setting. */
    private synchronized Object settingDay(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        if (!b.has("dayOfWeek")) throw new ApiError(400, "invalid_request", "dayOfWeek is required");
        JsonArray days = rulesOf(c.user()).getAsJsonObject("time").getAsJsonArray("dayOfWeekSettings");
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).getAsJsonObject().get("dayOfWeek").equals(b.get("dayOfWeek"))) days.remove(i);
        }
        days.add(b.deepCopy());
        return null;
    }

    /** Every demand of the seed, flagged where the doctor has chosen it, with the remarks. */
    private synchronized Object demand(Call c) {
        JsonObject mine = rulesOf(c.user()).getAsJsonObject("demand");
        Set<String> chosen = new HashSet<>();
        for (JsonElement d : mine.getAsJsonArray("demands")) {
            if (!d.isJsonObject() || !d.getAsJsonObject().has("flag") || d.getAsJsonObject().get("flag").getAsBoolean()) {
                chosen.add(d.isJsonObject() ? str(d, "id") : d.getAsString());
            }
        }
        JsonArray demands = new JsonArray();
        for (JsonElement d : array("demands")) {
            JsonObject o = d.getAsJsonObject().deepCopy();
            o.addProperty("flag", chosen.contains(str(d, "id")));
            demands.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("demands", demands);
        out.add("remarks", mine.get("remarks"));
        return out;
    }

    /** Stores the demands as sent (DemandsAndRemarks: {id, name, flag} each) and the remarks. */
    private synchronized Object putDemand(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject demand = new JsonObject();
        demand.add("demands", b.has("demands") && b.get("demands").isJsonArray() ? b.getAsJsonArray("demands") : new JsonArray());
        demand.add("remarks", b.get("remarks"));
        rulesOf(c.user()).add("demand", demand);
        return null;
    }

    private synchronized Object blockList(Call c) {
        JsonArray out = new JsonArray();
        for (String ou : blocks.getOrDefault(c.user().get("officeUserId"), Set.of())) out.add(profile(byOfficeUser(ou)));
        return out;
    }

    private synchronized Object block(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        Accounts.User mr = byOfficeUser(str(b, "mrId"));
        if (mr == null || isDr(mr)) throw new ApiError(404, "not_found", "No such MR", "ME0010");
        Set<String> set = blocks.computeIfAbsent(c.user().get("officeUserId"), k -> new HashSet<>());
        if (b.has("flag") && b.get("flag").getAsBoolean()) set.add(mr.get("officeUserId"));
        else set.remove(mr.get("officeUserId"));
        return null;
    }

    // ---- drugs, seed lists ----

    private Object drugs(Call c) {
        String kw = first(c.param("keyword"), ""), initial = first(c.param("productNameInitial"), "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("drugs")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "name").contains(kw) && firstLetter(opt(d, "nameKana")).startsWith(initial)) found.add(d);
        }
        int size = c.param("size") != null ? Integer.parseInt(c.param("size")) : 50;
        int page = c.param("page") != null ? Integer.parseInt(c.param("page")) : 0;
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) out.add(found.get(i));
        return out;
    }

    /** A drug's first letter as the app's kana filter writes it, in hiragana (ア → あ). */
    private static String firstLetter(String kana) {
        if (kana.isEmpty()) return "";
        char ch = kana.charAt(0);
        return String.valueOf(ch >= 'ァ' && ch <= 'ヶ' ? (char) (ch - 0x60) : ch);
    }

    private Object drugsInCharge(Call c) {
        Accounts.User u = c.param("userId") != null ? byOfficeUser(c.param("userId")) : c.user();
        JsonElement mine = seed.has("drugsInCharge") && u != null ? seed.getAsJsonObject("drugsInCharge").get(u.get("officeUserId")) : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : array("drugs")) {
            JsonObject d = new JsonObject();
            d.add("drugId", e.getAsJsonObject().get("id"));
            d.add("drugName", e.getAsJsonObject().get("name"));
            d.add("drugNameKana", e.getAsJsonObject().get("nameKana"));
            d.addProperty("firstLetter", firstLetter(opt(e.getAsJsonObject(), "nameKana")));
            d.addProperty("mrInChargeFlag", mine != null && mine.toString().contains("\"" + str(e, "id") + "\""));
            out.add(d);
        }
        JsonObject r = new JsonObject();
        r.add("drugs", out);
        return r;
    }

    private Object items(String key, String seedKey) {
        JsonObject r = new JsonObject();
        r.add(key, array(seedKey));
        return r;
    }

    JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    // ---- small helpers ----

    static String str(JsonElement o, String field) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String opt(JsonObject o, String field) {
        String s = str(o, field);
        return s == null ? "" : s;
    }

    static String path(JsonObject o, String outer, String field) {
        return o.has(outer) ? str(o.get(outer), field) : null;
    }

    static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    static String now() {
        return new SimpleDateFormat(ISO, Locale.US).format(new Date());
    }

    static Date date(String s) {
        if (s == null) return null;
        try {
            return new SimpleDateFormat(ISO, Locale.US).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean same(String a, String b) {
        Date x = date(a), y = date(b);
        return x != null && x.equals(y);
    }
}
