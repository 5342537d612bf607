/*
 * Stand-in server area: hospital reception (part of the replacement server, see Server.java). The
 * hospitals an MR handles ("handledOffices" of the seed: MR officeUserId -> officeIds, over
 * "hospitals"), today's appointments (the confirmed meetings of the Meetings store at that
 * hospital's doctors), check-in and check-out, walk-in (temporary) members, the reception's master
 * data, purposes and drugs ("receptionMaster", "drugs"), each user's meeting contract and ESL card
 * ("contracts": officeUserId -> {status, isExistingEslCard, histories: its fee payments}; no entry:
 * no contract), and the movement history that the beacon service sends.
 *
 * Visits: a check-in at a handled hospital opens a visit (one open visit per MR; another check-in
 * while one is open is refused); a check-out closes the open visit at that hospital. The card MAC
 * is kept only while the user's contract is active (NEW, VALID, BEFORE_REISSUE or UNREGISTERING_SCHEDULED, as
 * the app's EslConnector counts it).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import server.Server.ApiError;
import server.Server.Call;

public final class Reception {
    private final Accounts accounts;
    private final Meetings meetings;
    private final JsonObject seed;
    /** MR userId -> the open visit {officeId, checkInAt, meetingIds, temperature}. */
    private final Map<String, JsonObject> open = new HashMap<>();
    private final Map<String, List<JsonObject>> closed = new HashMap<>();
    private final Map<String, JsonObject> contracts = new HashMap<>();
    private final Map<String, List<JsonObject>> tempMembers = new HashMap<>();
    private final Map<String, List<JsonObject>> movements = new HashMap<>();

    Reception(JsonObject seed, Accounts accounts, Meetings meetings) {
        this.seed = seed;
        this.accounts = accounts;
        this.meetings = meetings;
        JsonObject c = seed.getAsJsonObject("contracts");
        if (c != null) c.entrySet().forEach(e -> contracts.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
        // "receptionToday": meetings confirmed for the day the server starts, from this minute on (within the day).
        Date now = new Date((System.currentTimeMillis() / 60000) * 60000), midnight = nextMidnight();
        for (JsonElement e : meetings.array("receptionToday")) {
            long end = Math.min(now.getTime() + 60000L * e.getAsJsonObject().get("minutes").getAsInt(), midnight.getTime() - 60000);
            meetings.confirmed(Meetings.str(e, "dr"), Meetings.str(e, "mr"), now, new Date(Math.max(end, now.getTime())),
                    Meetings.str(e, "place"), Meetings.str(e, "purpose"));
        }
    }

    private static Date nextMidnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        for (int f : new int[] {java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND}) c.set(f, 0);
        return c.getTime();
    }

    void register(Server s) {
        s.on("GET", "pr/rc/office-handles", c -> hospitals(c.user()));
        s.on("GET", "pr/re/handling_hospitals_with_history", c -> hospitals(c.user()));
        s.on("GET", "pr/rc/user-info", this::userInfo);
        s.on("GET", "pr/rc/meetings", c -> appointments(c, c.param("officeId"), c.param("date"), false));
        s.on("GET", "pr/rc/meetings-checked-in", c -> appointments(c, null, c.param("date"), true));
        s.on("POST", "pr/rc/checkin", this::checkIn);
        s.on("POST", "pr/rc/checkout", this::checkOut);
        s.on("GET", "pr/rc/office/members", c -> members(c.param("officeId")));
        s.on("POST", "pr/rc/office/members", this::addMember);
        s.on("GET", "pr/re/office/members", c -> members(c.param("officeIds")));
        s.on("GET", "pr/rc/data/master", c -> master(c.param("officeId")));
        s.on("GET", "pr/ma/data/master", c -> master(c.param("officeIds")));
        s.on("GET", "pr/rc/get_meeting_purpose", this::purposes);
        s.on("GET", "pr/rc/data/drugs", this::drugs);
        s.on("GET", "pr/rc/data/drug", this::drug);
        s.on("GET", "pr/me/meeting_contract", this::contract);
        s.on("POST", "pr/me/esl_card_macaddr", this::saveCard);
        s.on("PUT", "dr/me/put_movement_history", this::movement);
    }

    // ---- Java API ----

    /** The beacon records sent by a user so far. */
    public synchronized List<JsonObject> movementHistory(String userId) {
        return new ArrayList<>(movements.getOrDefault(userId, List.of()));
    }

    /** The user's open visit, or null. */
    public synchronized JsonObject openVisit(String userId) {
        return open.get(userId);
    }

    // ---- hospitals ----

    private List<String> handled(Accounts.User u) {
        List<String> out = new ArrayList<>();
        JsonObject h = seed.getAsJsonObject("handledOffices");
        JsonElement mine = h != null ? h.get(u.get("officeUserId")) : null;
        if (mine != null) mine.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private JsonObject hospital(String officeId) {
        for (JsonElement e : meetings.array("hospitals")) {
            if (officeId != null && officeId.equals(Meetings.str(e, "officeId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized Object hospitals(Accounts.User u) {
        JsonArray out = new JsonArray();
        for (String id : handled(u)) {
            JsonObject h = hospital(id);
            if (h == null) continue;
            JsonObject o = h.deepCopy();
            o.addProperty("id", id);
            o.addProperty("userId", u.id());
            o.addProperty("officeUserId", u.get("officeUserId"));
            out.add(o);
        }
        return out;
    }

    private synchronized Object userInfo(Call c) {
        JsonObject v = open.get(c.user().id());
        JsonObject out = new JsonObject();
        out.addProperty("checked_in", v != null);
        out.addProperty("office_user_id", c.user().get("officeUserId"));
        if (v != null) {
            JsonObject h = hospital(Meetings.str(v, "officeId"));
            out.add("dr_office_id", v.get("officeId"));
            out.add("dr_office_name", h.get("officeName"));
            out.add("area_watch_enabled", h.get("areaWatchStatus"));
        }
        return out;
    }

    /** The caller's confirmed meetings on that day (yyyy-MM-dd, else today) at a hospital, or those its open visit checked in. */
    private synchronized Object appointments(Call c, String officeId, String day, boolean checkedIn) {
        JsonObject visit = open.get(c.user().id());
        if (checkedIn) officeId = visit != null ? Meetings.str(visit, "officeId") : null;
        String date = day != null && day.length() >= 10 ? day.substring(0, 10) : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonArray out = new JsonArray();
        int n = 0;
        // Checked in: the meetings that the open visit's check-in sent (walk-ins too), at its hospital.
        JsonElement sent = checkedIn && visit != null ? visit.get("visitations") : null;
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject(), v = new JsonObject();
                v.addProperty("id", ++n);
                for (String[] f : new String[][] {{"visitation_request_id", "visitation_request_id"}, {"start_meeting_at", "start_time"},
                        {"end_meeting_at", "end_time"}, {"purpose", "purpose_id"}, {"staff_id", "staff_id"}, {"visitor_number", "number_visitors"},
                        {"data_type", "data_type"}, {"drFirstName", "drFirstName"}, {"drLastName", "drLastName"}, {"drDeptName", "drDeptName"}}) {
                    v.add(f[0], s.get(f[1]));
                }
                v.addProperty("mr_staff_id", c.user().get("officeUserId"));
                v.addProperty("drOfficeId", officeId);
                v.add("drOfficeName", hospital(officeId).get("officeName"));
                out.add(v);
            }
        }
        for (JsonObject m : checkedIn ? List.<JsonObject>of() : meetings.meetingsOf(c.user())) {
            JsonObject dr = m.getAsJsonObject("staff");
            if (!"1".equals(Meetings.str(m, "status")) || officeId == null || !officeId.equals(Meetings.str(dr, "officeId"))) continue;
            Date start = Meetings.date(Meetings.str(m, "fixedStart"));
            if (start == null || !date.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", ++n);
            v.add("visitation_request_id", m.get("id"));
            v.add("start_meeting_at", m.get("fixedStart"));
            v.add("end_meeting_at", m.get("fixedEnd"));
            v.add("location", m.get("place"));
            v.add("purpose", m.get("purpose"));
            v.addProperty("mr_staff_id", c.user().get("officeUserId"));
            v.add("staff_id", dr.get("officeUserId"));
            v.add("visitor_number", m.has("visitorsNum") ? m.get("visitorsNum") : new com.google.gson.JsonPrimitive(1));
            v.add("drOfficeId", dr.get("officeId"));
            v.add("drOfficeName", dr.get("officeName"));
            v.add("drFirstName", dr.get("firstName"));
            v.add("drLastName", dr.get("lastName"));
            out.add(v);
        }
        JsonObject r = new JsonObject();
        r.add("meetings", out);
        r.addProperty("status", true);
        return r;
    }

    private synchronized Object checkIn(Call c) throws ApiError {
        JsonObject r = reception(c);
        String office = Meetings.str(r, "officeId");
        if (!handled(c.user()).contains(office)) throw new ApiError(403, "forbidden", "Not a hospital you handle", "RC0001");
        JsonObject v = open.get(c.user().id());
        if (v != null) throw new ApiError(400, "invalid_request", "Already checked in at " + Meetings.str(v, "officeId"), "RC0002");
        v = r.deepCopy();
        open.put(c.user().id(), v);
        int recent = 0;
        for (JsonObject old : closed.getOrDefault(c.user().id(), List.of())) if (office.equals(Meetings.str(old, "officeId"))) recent++;
        JsonObject out = new JsonObject();
        out.add("area_watch_status", hospital(office).get("areaWatchStatus"));
        out.addProperty("recent_check_in_count", recent + 1);
        out.addProperty("status", true);
        return out;
    }

    private synchronized Object checkOut(Call c) throws ApiError {
        JsonObject r = reception(c);
        JsonObject v = open.get(c.user().id());
        if (v == null || !Meetings.str(v, "officeId").equals(Meetings.str(r, "officeId"))) {
            throw new ApiError(400, "invalid_request", "Not checked in there", "RC0003");
        }
        v.add("check_out_at", r.get("check_out_at"));
        closed.computeIfAbsent(c.user().id(), k -> new ArrayList<>()).add(open.remove(c.user().id()));
        return new JsonObject();
    }

    private static JsonObject reception(Call c) throws ApiError {
        JsonElement r = c.jsonObject().get("reception");
        if (r == null || !r.isJsonObject() || Meetings.str(r, "officeId") == null) {
            throw new ApiError(400, "invalid_request", "reception.officeId is required");
        }
        return r.getAsJsonObject();
    }

    // ---- walk-in members, master data, drugs ----

    private synchronized Object members(String officeIds) {
        JsonArray out = new JsonArray();
        if (officeIds != null) {
            for (Accounts.User u : accounts.users()) {
                if (!Meetings.isDr(u) || !officeIds.contains(u.get("officeId"))) continue;
                JsonObject p = Meetings.profile(u);
                JsonObject m = new JsonObject();
                m.add("id", p.get("id"));
                m.add("staff_id", p.get("id"));
                m.add("name", p.get("name"));
                m.add("office_id", p.get("officeId"));
                m.add("department_id", p.get("departmentId"));
                out.add(m);
            }
            for (String id : officeIds.split(",")) tempMembers.getOrDefault(id, List.of()).forEach(out::add);
        }
        JsonObject r = new JsonObject();
        r.add("members", out);
        r.addProperty("status", true);
        return r;
    }

    private synchronized Object addMember(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        String office = c.required("drOfficeId");
        List<JsonObject> list = tempMembers.computeIfAbsent(office, k -> new ArrayList<>());
        JsonObject m = new JsonObject();
        m.addProperty("id", "temp-" + office + "-" + (list.size() + 1));
        m.addProperty("staff_id", "temp-" + office + "-" + (list.size() + 1));
        m.addProperty("name", (Meetings.opt(b, "familyNameKanji") + " " + Meetings.opt(b, "firstNameKanji")).trim());
        m.addProperty("name_kana", (Meetings.opt(b, "familyNameKana") + " " + Meetings.opt(b, "firstNameKana")).trim());
        m.addProperty("office_id", office);
        m.add("department_id", b.get("departmentId"));
        m.add("department_name", b.get("departmentName"));
        list.add(m);
        return null;
    }

    private Object master(String officeId) {
        JsonObject m = seed.getAsJsonObject("receptionMaster").deepCopy();
        m.addProperty("officeId", officeId);
        m.addProperty("status", true);
        return m;
    }

    /** The purposes of the caller's industry (its id, or its name as the MR's profile gives it), with or without a doctor. */
    private Object purposes(Call c) {
        JsonObject master = seed.getAsJsonObject("receptionMaster");
        String type = Meetings.first(c.param("industryType"), ""), doctor = Meetings.first(c.param("doctorFlag"), "false");
        for (JsonElement t : master.getAsJsonArray("industry_types")) if (type.equals(Meetings.str(t, "name"))) type = Meetings.str(t, "id");
        for (JsonElement p : master.getAsJsonArray("medical_purpose")) {
            if (type.equals(Meetings.str(p, "industryType")) && doctor.equals(Meetings.str(p, "doctorFlag"))) return p;
        }
        JsonObject none = new JsonObject();
        none.addProperty("industryType", type);
        none.add("groups", new JsonArray());
        return none;
    }

    private static JsonObject drug2(JsonElement d) {
        JsonObject o = new JsonObject();
        o.add("id", d.getAsJsonObject().get("id"));
        o.add("productName", d.getAsJsonObject().get("name"));
        o.add("productNameKana", d.getAsJsonObject().get("nameKana"));
        o.add("drugCode", d.getAsJsonObject().get("code"));
        return o;
    }

    private Object drugs(Call c) {
        String kw = Meetings.first(c.param("keyword"), ""), initial = Meetings.first(c.param("productNameInitial"), "");
        JsonArray out = new JsonArray();
        for (JsonElement d : meetings.array("drugs")) {
            if (Meetings.str(d, "name").contains(kw) && Meetings.opt(d.getAsJsonObject(), "nameKana").startsWith(initial)) out.add(drug2(d));
        }
        JsonObject r = new JsonObject();
        r.add("drugs", out);
        r.addProperty("status", true);
        return r;
    }

    private Object drug(Call c) throws ApiError {
        for (JsonElement d : meetings.array("drugs")) {
            if (Meetings.str(d, "name").equals(c.param("name"))) {
                JsonObject r = new JsonObject();
                r.add("drug", drug2(d));
                r.addProperty("status", true);
                return r;
            }
        }
        throw new ApiError(404, "not_found", "No such drug");
    }

    // ---- contract, card, movement ----

    private static boolean active(JsonObject contract) {
        String st = Meetings.str(contract, "status");
        return st != null && List.of("NEW", "VALID", "BEFORE_REISSUE", "UNREGISTERING_SCHEDULED").contains(st.toUpperCase(Locale.ROOT));
    }

    private synchronized Object contract(Call c) throws ApiError {
        Accounts.User u = meetings.byOfficeUser(Meetings.first(c.param("officeUserId"), c.user().get("officeUserId")));
        if (u == null || u != c.user()) throw new ApiError(403, "forbidden", "Not your contract");
        JsonObject k = contracts.get(u.get("officeUserId"));
        JsonObject out = new JsonObject();
        out.addProperty("userId", u.id());
        out.addProperty("status", k != null ? Meetings.str(k, "status") : "NONE");
        out.addProperty("isExistingEslCard", k != null && k.has("isExistingEslCard") && k.get("isExistingEslCard").getAsBoolean());
        out.addProperty("isCombinedPaymentEnabled", false);
        out.add("histories", k != null && k.has("histories") ? k.get("histories") : new JsonArray());
        if (k != null && k.has("macAddr")) {
            JsonObject card = new JsonObject();
            card.add("macAddr", k.get("macAddr"));
            out.add("eslCard", card);
        }
        return out;
    }

    private synchronized Object saveCard(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        JsonObject k = contracts.get(c.user().get("officeUserId"));
        if (k == null || !active(k)) throw new ApiError(403, "forbidden", "No active meeting contract", "ME0020");
        if (b.has("isUnPair") && b.get("isUnPair").getAsBoolean()) k.remove("macAddr");
        else k.addProperty("macAddr", c.required("macAddr"));
        return null;
    }

    private synchronized Object movement(Call c) throws ApiError {
        JsonElement list = c.jsonObject().get("historyList");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "invalid_request", "historyList is required");
        List<JsonObject> mine = movements.computeIfAbsent(c.user().id(), k -> new ArrayList<>());
        for (JsonElement e : list.getAsJsonArray()) mine.add(e.getAsJsonObject());
        return new JsonObject();
    }
}
