/*
 * Stand-in server's QR invitation routes (part of the replacement server, see Server.java). The
 * seed's "qrInvitation" holds the prefectures, the medical offices (with prefectureCode), the
 * doctors that MRs approach (searchDrViewId, officeId, names, jobType, lastStatusCode) and the
 * status list with change reasons. A user's QR function restriction is the account field
 * qrInvitationFunctionRestriction (0 none, 1 limited, 2 permission requested, 3 lifted), so the
 * session carries it.
 *
 * Routes:
 *   GET  v2/dr/prefectures: {currentOfficePrefecture, mrPrefectures}.
 *   GET  pr/registration/qr_invitation/medical_offices?keyword&page&size&prefectureCode.
 *   POST pr/registration/qr_invitation/nonce {officeId, searchDrViewId...}: a one-time {nonceId,
 *        nonceToken} (useNonce takes it once); a doctor named gets status 04 (QR code issued).
 *   GET  v2/pr/registration/qr_invitation/dr_status?officeId[&lastName&firstName&page&size]: {items}.
 *   GET  pr/registration/qr_invitation/dr_status/statuses: {drStatusList}.
 *   POST pr/re/qr_invitation/dr_status/history {statusCode, reasonCode, searchDrViewId, memo}: a
 *        history entry by the user; GET v2/pr/re/qr_invitation/dr_status/history?searchDrViewId.
 *   PUT  dr/registration/qr_invitation/function_restriction: {qrInvitationFunctionRestriction}; a limited
 *        user (1) asks for the full function with it and is then 2 (requested) until the service lifts it.
 * Java API: useNonce(nonceId, token) -> the invitation or null; setRestriction(userId, value).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class QrInvitation {
    private final Server server;
    private final JsonObject seed;
    private final JsonObject profiles;
    private final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    private final Map<String, JsonObject> nonces = new HashMap<>();

    QrInvitation(Server server, JsonObject seed) {
        this.server = server;
        this.seed = seed.getAsJsonObject("qrInvitation");
        profiles = seed.getAsJsonObject("profiles");
        for (JsonElement e : this.seed.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.add("historyList", new JsonArray());
            doctors.put(d.get("searchDrViewId").getAsString(), d);
        }
    }

    void register(Server s) {
        s.on("GET", "v2/dr/prefectures", this::prefectures);
        s.on("GET", "pr/registration/qr_invitation/medical_offices", this::offices);
        s.on("POST", "pr/registration/qr_invitation/nonce", this::nonce);
        s.on("GET", "v2/pr/registration/qr_invitation/dr_status", this::drStatus);
        s.on("GET", "pr/registration/qr_invitation/dr_status/statuses", c -> {
            JsonObject out = new JsonObject();
            out.add("drStatusList", this.seed.get("statuses"));
            return out;
        });
        s.on("POST", "pr/re/qr_invitation/dr_status/history", this::addHistory);
        s.on("GET", "v2/pr/re/qr_invitation/dr_status/history", this::history);
        s.on("PUT", "dr/registration/qr_invitation/function_restriction", c -> {
            JsonObject out = new JsonObject();
            String v = c.user().get("qrInvitationFunctionRestriction");
            int value = v == null ? 0 : Integer.parseInt(v);
            if (value == 1) setRestriction(c.user().id(), value = 2);
            out.addProperty("qrInvitationFunctionRestriction", value);
            return out;
        });
    }

    private static String s(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject office(String id) {
        for (JsonElement e : seed.getAsJsonArray("medicalOffices")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object prefectures(Call c) {
        JsonObject out = new JsonObject();
        JsonObject mine = office(c.user().get("officeId"));
        out.addProperty("currentOfficePrefecture", mine == null ? "" : s(mine, "prefectureCode"));
        out.add("mrPrefectures", seed.get("prefectures"));
        return out;
    }

    private Object offices(Call c) {
        String word = c.param("keyword") == null ? "" : c.param("keyword").toLowerCase(Locale.ROOT);
        String pref = c.param("prefectureCode");
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("medicalOffices")) {
            JsonObject o = e.getAsJsonObject();
            boolean inPref = pref == null || pref.isEmpty() || pref.equals(s(o, "prefectureCode"));
            if (inPref && (s(o, "name") + s(o, "nameAbbreviation")).toLowerCase(Locale.ROOT).contains(word)) all.add(o);
        }
        int size = c.param("size") == null ? 20 : Integer.parseInt(c.param("size"));
        int from = (c.param("page") == null ? 0 : Integer.parseInt(c.param("page"))) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("medicalOffices", page);
        return out;
    }

    private synchronized Object nonce(Call c) throws ApiError {
        JsonObject b = c.jsonObject();
        if (office(s(b, "officeId")) == null) throw new ApiError(400, "invalid_request", "Unknown medical office: " + s(b, "officeId"));
        JsonObject n = new JsonObject();
        n.addProperty("nonceId", UUID.randomUUID().toString());
        n.addProperty("nonceToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject invitation = b.deepCopy();
        invitation.addProperty("token", s(n, "nonceToken"));
        invitation.addProperty("invitedBy", c.user().id());
        nonces.put(s(n, "nonceId"), invitation);
        if (!s(b, "searchDrViewId").isEmpty()) history(c.user(), s(b, "searchDrViewId"), "04", "", "");
        return n;
    }

    /** Takes the invitation of a nonce once; null when unknown, used or the token does not match. */
    public synchronized JsonObject useNonce(String nonceId, String token) {
        JsonObject i = nonces.get(nonceId);
        if (i == null || !s(i, "token").equals(token)) return null;
        return nonces.remove(nonceId);
    }

    /** Sets a user's QR function restriction (0-3), as the service does when it lifts a limit. */
    public void setRestriction(String userId, int value) {
        Accounts.User u = server.accounts().user(userId);
        synchronized (u) {
            u.record.addProperty("qrInvitationFunctionRestriction", value);
        }
    }

    private synchronized Object drStatus(Call c) {
        String office = c.param("officeId");
        String last = c.param("lastName") == null ? "" : c.param("lastName");
        String first = c.param("firstName") == null ? "" : c.param("firstName");
        JsonArray items = new JsonArray();
        for (JsonObject d : doctors.values()) {
            if (s(d, "officeId").equals(office) && s(d, "lastName").contains(last) && s(d, "firstName").contains(first)) items.add(d);
        }
        JsonObject out = new JsonObject();
        if (c.param("size") != null) {
            int size = Integer.parseInt(c.param("size"));
            int from = (c.param("page") == null ? 0 : Integer.parseInt(c.param("page"))) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(items.size(), from + size); i++) page.add(items.get(i));
            items = page;
        }
        out.add("items", items);
        return out;
    }

    private JsonObject status(String code) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("statuses")) {
            if (s(e.getAsJsonObject(), "statusCode").equals(code)) return e.getAsJsonObject();
        }
        throw new ApiError(400, "invalid_request", "Unknown status: " + code);
    }

    private JsonObject history(Accounts.User by, String viewId, String code, String reason, String memo) throws ApiError {
        JsonObject d = doctors.get(viewId);
        if (d == null) throw new ApiError(404, "not_found", "No such doctor: " + viewId);
        JsonObject st = status(code);
        String reasonName = "";
        if (st.has("changeReasonList")) {
            for (JsonElement r : st.getAsJsonArray("changeReasonList")) {
                if (s(r.getAsJsonObject(), "changeReasonCode").equals(reason)) reasonName = s(r.getAsJsonObject(), "changeReasonName");
            }
        }
        JsonObject p = profiles.getAsJsonObject(by.get("officeUserId"));
        JsonObject h = new JsonObject();
        h.addProperty("approachDateTime", new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date()));
        h.addProperty("creatorIndustryType", by.get("officeName"));
        h.addProperty("creatorFullName", p == null ? by.id() : s(p, "lastName") + " " + s(p, "firstName"));
        h.addProperty("statusCode", code);
        h.addProperty("statusName", s(st, "statusName"));
        h.addProperty("changeReasonCode", reason);
        h.addProperty("changeReasonName", reasonName);
        h.addProperty("memo", memo);
        d.getAsJsonArray("historyList").add(h);
        d.addProperty("lastStatusCode", code);
        d.addProperty("lastStatusName", s(st, "statusName"));
        d.addProperty("lastChangeReasonName", reasonName);
        d.addProperty("lastApproachDateTime", s(h, "approachDateTime"));
        return d;
    }

    private synchronized Object addHistory(Call c) throws ApiError {
        history(c.user(), c.required("searchDrViewId"), c.required("statusCode"), s(c.jsonObject(), "reasonCode"), s(c.jsonObject(), "memo"));
        return "OK";
    }

    private synchronized Object history(Call c) throws ApiError {
        JsonObject d = doctors.get(String.valueOf(c.param("searchDrViewId")));
        if (d == null) throw new ApiError(404, "not_found", "No such doctor");
        JsonObject out = d.deepCopy();
        JsonArray histories = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("historyList")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.add("mrIndustryType", h.remove("creatorIndustryType"));
            h.add("mrFullName", h.remove("creatorFullName"));
            histories.add(h);
        }
        out.remove("historyList");
        out.add("histories", histories);
        JsonObject o = office(s(d, "officeId"));
        out.addProperty("officeName", o == null ? "" : s(o, "name"));
        return out;
    }
}
