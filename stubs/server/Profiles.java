/*
 * Stand-in server's profile and settings routes (part of the replacement server, see Server.java).
 * A user's profile is the account (Accounts) plus the seed's "profiles" entry of its office user id
 * (names, job type, department, MR company, industry, fields, sales drugs, charge areas, aspiration);
 * the pickers read the seed's "pickers" lists; the about page reads "appStatus".
 *
 * Routes:
 *   GET  pr/common/profile/staff/{userId}/{officeId}: RepProfile (mrData, pin, block, drugs...).
 *   GET  v2/pr/common/profile/dr/{officeUserId}: the doctor's profile with the viewer's pin.
 *   GET  v2/pr/meeting/aspiration?officeId&userId: the doctor's meeting aspiration and published frames, and the
 *        viewer's room with the doctor (Chat.pairFlags: existedRoom, receivedMessage).
 *   PUT  pr/common/profile/dr/pin {userOfficeId, pin, userId} or {mrId, mrOfficeId, flag}: the viewer's pins.
 *   PUT  dr/common/profile/mr/block {mrId, mrOfficeId, flag}: the viewer's blocks.
 *   GET  mr/re/charge_areas?officeUserId, pr/re/restricted_of_user?drOfficeUserId&mrOfficeUserId,
 *        pr/re/check_mr_paying_status, dr/re/user_edit/user.
 *   POST common/image_profile {officeUserId, imageUrl}: the user's image path.
 *   GET/PUT pr/common/mail_settings; DELETE pr/common/mail_settings/mail_address {mailAddress};
 *   POST pr/common/mail_add/mail_address, PUT .../first_mail_address {mailAddress}: a pending address
 *        and a "confirm_mail_address" mail (Accounts.sentMails) whose link, GET mail/confirm?token= (open),
 *        confirms it.
 *   GET  pr/common/hospital, dr/common/industry, pr/common/list_specialty_types, dr/common/job_types,
 *        pr/common/department, pr/common/staff_list?page&size&keyword: the pickers.
 *   GET/PUT pr/gr/(edit/)web_meeting_setting, pr/ch/(edit/)web_meeting_setting,
 *        PUT pr/me/update_web_meeting_setting: the web-meeting URL per group, room and meeting.
 *   GET  pr/common/about_calmelio/android/v2: {newVersion} of the Android app status.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

final class Profiles {
    private final Accounts accounts;
    private final JsonObject profiles;
    private final JsonObject pickers;
    private final JsonArray appStatus;
    private final JsonObject handledOffices;
    private final Map<String, Set<String>> pins;
    private final Map<String, Set<String>> blocks;
    private final Map<String, JsonObject> mailSettings = new HashMap<>();
    private final Map<String, String[]> mailTokens = new HashMap<>();
    private Server server;
    private final Map<String, JsonObject> webMeetings = new HashMap<>();

    private final Meetings meetings;

    Profiles(Accounts accounts, JsonObject seed, Meetings meetings) {
        this.accounts = accounts;
        this.meetings = meetings;
        // one store of pins and blocks: the doctor search, the blocked MR list and the requests read them
        pins = meetings.pins;
        blocks = meetings.blocks;
        profiles = seed.getAsJsonObject("profiles");
        pickers = seed.getAsJsonObject("pickers");
        appStatus = seed.getAsJsonArray("appStatus");
        handledOffices = seed.has("handledOffices") ? seed.getAsJsonObject("handledOffices") : new JsonObject();
    }

    void register(Server s) {
        server = s;
        s.onOpen("GET", "mail/confirm", this::confirmPage);
        s.on("GET", "pr/common/profile/staff/{id}/{officeId}", this::staff);
        s.on("GET", "v2/pr/common/profile/dr/{id}", this::doctor);
        s.on("GET", "v2/pr/meeting/aspiration", this::aspiration);
        s.on("PUT", "pr/common/profile/dr/pin", c -> mark(c, pins));
        s.on("PUT", "dr/common/profile/mr/block", c -> mark(c, blocks));
        s.on("GET", "mr/re/charge_areas", c -> field(byOfficeUser(c.param("officeUserId")), "chargeAreas"));
        s.on("GET", "pr/re/restricted_of_user", this::restricted);
        s.on("GET", "pr/re/check_mr_paying_status", c -> single("paymentFeatureType", c.user().get("paymentFeatureType")));
        s.on("GET", "dr/re/user_edit/user", c -> userData(c.user()));
        s.on("POST", "common/image_profile", this::image);
        s.on("GET", "pr/common/mail_settings", c -> mails(c.user()));
        s.on("PUT", "pr/common/mail_settings", this::updateMailFlags);
        s.on("DELETE", "pr/common/mail_settings/mail_address", this::deleteMail);
        s.on("POST", "pr/common/mail_add/mail_address", this::addMail);
        s.on("PUT", "pr/common/mail_add/first_mail_address", this::addMail);
        s.on("GET", "pr/common/hospital", this::hospitals);
        s.on("GET", "dr/common/industry", c -> pickers.get("industries"));
        s.on("GET", "pr/common/list_specialty_types", c -> single("specialtyTypes", pickers.get("specialtyTypes")));
        s.on("GET", "dr/common/job_types", c -> pickers.get("jobTypes"));
        s.on("GET", "pr/common/department", this::departments);
        s.on("GET", "pr/common/staff_list", this::staffList);
        s.on("GET", "pr/gr/web_meeting_setting", c -> webMeeting("group:" + c.param("groupId"), "groupId"));
        s.on("GET", "pr/ch/web_meeting_setting", c -> webMeeting("room:" + c.param("roomId"), "roomId"));
        s.on("PUT", "pr/gr/edit/web_meeting_setting", c -> setWebMeeting(c, "group:", "groupId"));
        s.on("PUT", "pr/ch/edit/web_meeting_setting", c -> setWebMeeting(c, "room:", "roomId"));
        s.on("PUT", "pr/me/update_web_meeting_setting", c -> setWebMeeting(c, "meeting:", "requestId"));
        s.on("GET", "pr/common/about_calmelio/android/v2", this::about);
    }

    private static JsonObject single(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Server.GSON.toJsonTree(value));
        return o;
    }

    private static JsonElement field(JsonObject o, String f) throws ApiError {
        if (o == null || !o.has(f)) throw new ApiError(404, "not_found", "No " + f);
        return o.get(f);
    }

    private Accounts.User byOfficeUserOrId(String id) {
        for (Accounts.User u : accounts.users()) {
            if (id != null && (id.equals(u.get("officeUserId")) || id.equals(u.id()))) return u;
        }
        return null;
    }

    private JsonObject byOfficeUser(String id) {
        Accounts.User u = byOfficeUserOrId(id);
        return u == null ? null : profiles.getAsJsonObject(u.get("officeUserId"));
    }

    /** UserData of a user: the account's ids and office with its profile entry. */
    JsonObject userData(Accounts.User u) {
        JsonObject out = new JsonObject();
        JsonObject account = u.account();
        for (String f : new String[] {"officeUserId", "officeId", "officeName", "departmentId", "accountStatus", "accountLock",
                "mailAddress", "paymentFeatureType", "qrInvitationFunctionRestriction", "lastName", "firstName", "imageUrl"}) {
            if (account.has(f)) out.add(f, account.get(f));
        }
        if (!out.has("qrInvitationFunctionRestriction")) out.addProperty("qrInvitationFunctionRestriction", 0);
        out.addProperty("id", u.id());
        out.addProperty("office", u.get("officeName"));
        JsonObject p = profiles.getAsJsonObject(u.get("officeUserId"));
        if (p != null) p.entrySet().forEach(e -> { if (!e.getKey().equals("chargeAreas") && !e.getKey().equals("aspiration")) out.add(e.getKey(), e.getValue()); });
        out.addProperty("name", out.has("lastName") ? out.get("lastName").getAsString() + " " + out.get("firstName").getAsString() : "");
        out.add("departmentFull", departmentName(pickers.getAsJsonObject("departments").getAsJsonArray(u.get("officeId")), u.get("departmentId")));
        return out;
    }

    /** The name of the department `id` in an office's department tree (the seed's pickers), null when it has none. */
    private static JsonElement departmentName(JsonArray tree, String id) {
        for (JsonElement e : tree == null ? new JsonArray() : tree) {
            JsonObject d = e.getAsJsonObject();
            JsonElement found = d.get("id").getAsString().equals(id) ? d.get("name") : departmentName(d.getAsJsonArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    private Accounts.User found(String id) throws ApiError {
        Accounts.User u = byOfficeUserOrId(id);
        if (u == null) throw new ApiError(404, "not_found", "No such user: " + id);
        return u;
    }

    private boolean has(Map<String, Set<String>> marks, Accounts.User viewer, Accounts.User of) {
        synchronized (meetings) {
            Set<String> set = marks.get(viewer.get("officeUserId"));
            return set != null && set.contains(of.get("officeUserId"));
        }
    }

    private Object staff(Call c) throws ApiError {
        Accounts.User u = found(c.var("id"));
        if (!u.get("officeId").equals(c.var("officeId"))) throw new ApiError(404, "not_found", "Not in office " + c.var("officeId"));
        JsonObject data = userData(u);
        JsonObject out = new JsonObject();
        out.add("mrData", data);
        out.addProperty("pin", has(pins, c.user(), u));
        out.addProperty("block", has(blocks, c.user(), u));
        out.add("drugs", data.has("drugs") ? data.get("drugs") : new JsonArray());
        out.add("industryName", data.get("industryType"));
        out.add("jobTypeName", data.get("jobType"));
        for (String f : new String[] {"visibleMeeting", "visibleMessage", "visiblePhone"}) out.addProperty(f, true);
        return out;
    }

    private Object doctor(Call c) throws ApiError {
        Accounts.User u = found(c.var("id"));
        JsonObject out = userData(u);
        out.addProperty("pinned", has(pins, c.user(), u));
        for (String f : new String[] {"visibleMessage", "visibleMeeting", "visiblePhone", "settingShareInfo", "settingRequestMeeting", "acceptRequest",
                "paymentHandlingHospital"}) {
            out.addProperty(f, true);
        }
        out.addProperty("statusLocked", u.locked());
        return out;
    }

    private Object aspiration(Call c) throws ApiError {
        Accounts.User u = found(c.param("userId"));
        JsonObject out = userData(u);
        out.addProperty("userId", u.id());
        JsonObject p = profiles.getAsJsonObject(u.get("officeUserId"));
        if (p != null && p.has("aspiration")) p.getAsJsonObject("aspiration").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.add("meetingFrames", meetings.frames(u, c.user()));
        server.chat().pairFlags(c.user().get("officeUserId"), u.get("officeUserId")).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private Object mark(Call c, Map<String, Set<String>> marks) throws ApiError {
        JsonObject b = c.jsonObject();
        String id = b.has("mrId") ? b.get("mrId").getAsString() : c.required("userId");
        boolean on = b.has("flag") ? b.get("flag").getAsBoolean() : b.has("pin") && b.get("pin").getAsBoolean();
        String of = found(id).get("officeUserId");
        synchronized (meetings) {
            Set<String> set = marks.computeIfAbsent(c.user().get("officeUserId"), k -> new HashSet<>());
            if (on) set.add(of); else set.remove(of);
        }
        return null;
    }

    private Object restricted(Call c) throws ApiError {
        Accounts.User dr = found(c.param("drOfficeUserId"));
        Accounts.User mr = found(c.param("mrOfficeUserId"));
        JsonObject out = new JsonObject();
        // no meeting restriction is kept: a block is the "block" flag alone
        out.addProperty("meetingRestriction", "0");
        // "1" (FOLLOW) for an MR in charge of the doctor's hospital (the seed's "handledOffices", as Reception reads it)
        JsonElement handled = handledOffices.get(mr.get("officeUserId"));
        out.addProperty("handlingStatus", handled != null && handled.getAsJsonArray().contains(new JsonPrimitive(dr.get("officeId"))) ? "1" : "0");
        out.addProperty("block", has(blocks, dr, mr));
        return out;
    }

    private Object image(Call c) throws ApiError {
        Accounts.User u = found(c.required("officeUserId"));
        if (!u.id().equals(c.user().id())) throw new ApiError(403, "forbidden", "Only your own image");
        String url = c.required("imageUrl");
        // The picture is uploaded, and scanned, under img/staff/identifier/pr/ (AttachmentUploader.uploadOfficeIcon),
        // while the path recorded here and read by every avatar is under img/staff/face/: the server publishes it there.
        byte[] picture = server.files().get(url.replace("img/staff/face/", "img/staff/identifier/pr/"));
        if (picture != null) server.files().put(url, picture, "image/png", null);
        synchronized (u) {
            u.record.addProperty("imageUrl", url);
        }
        return null;
    }

    private synchronized JsonObject mails(Accounts.User u) {
        return mailSettings.computeIfAbsent(u.id(), k -> {
            JsonObject m = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("mailAddres", u.get("mailAddress"));
            first.addProperty("isConfirmed", true);
            list.add(first);
            m.add("mailList", list);
            JsonObject settings = new JsonObject();
            for (String f : new String[] {"mailWhenNewPostLeftUnread", "mailWhenReportNotHandled", "mailWhenRequestReceived",
                    "desktopWhenNewPostLeftUnread", "desktopWhenWebMeetingCalled"}) settings.addProperty(f, false);
            m.add("settings", settings);
            for (String f : new String[] {"mailWhenRequestReceived", "desktopWhenWebMeetingCalled", "isPostGroupMyArticle", "isPostGroupArticle", "isVisit"}) {
                m.addProperty(f, false);
            }
            return m;
        });
    }

    private synchronized Object updateMailFlags(Call c) throws ApiError {
        JsonObject m = mails(c.user());
        for (Map.Entry<String, JsonElement> e : c.jsonObject().entrySet()) {
            if (e.getKey().equals("mailList") || e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonObject() && m.has(e.getKey())) {
                e.getValue().getAsJsonObject().entrySet().forEach(x -> { if (!x.getValue().isJsonNull()) m.getAsJsonObject(e.getKey()).add(x.getKey(), x.getValue()); });
            } else if (m.has(e.getKey())) {
                m.add(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    private synchronized Object deleteMail(Call c) throws ApiError {
        String mail = c.required("mailAddress");
        JsonArray list = mails(c.user()).getAsJsonArray("mailList");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("mailAddres").getAsString().equalsIgnoreCase(mail)) {
                list.remove(i);
                return null;
            }
        }
        throw new ApiError(404, "not_found", "No such address: " + mail);
    }

    private synchronized Object addMail(Call c) throws ApiError {
        String mail = c.required("mailAddress").trim();
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "invalid_request", "Bad mail address");
        JsonArray list = mails(c.user()).getAsJsonArray("mailList");
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("mailAddres").getAsString().equalsIgnoreCase(mail)) {
                throw new ApiError(400, "invalid_request", "Address already registered");
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("mailAddres", mail);
        entry.addProperty("isConfirmed", false);
        list.add(entry);
        String token = UUID.randomUUID().toString();
        mailTokens.put(token, new String[] {c.user().id(), mail});
        accounts.recordMail(mail, "confirm_mail_address", token, server.url() + "mail/confirm?token=" + token);
        return null;
    }

    /** Confirms the pending address that a confirmation mail's token stands for; false when unknown. */
    synchronized boolean confirmMail(String token) {
        String[] t = mailTokens.remove(token);
        if (t == null) return false;
        for (JsonElement e : mails(accounts.user(t[0])).getAsJsonArray("mailList")) {
            if (e.getAsJsonObject().get("mailAddres").getAsString().equals(t[1])) e.getAsJsonObject().addProperty("isConfirmed", true);
        }
        return true;
    }

    /** The confirmation mail's link (open): confirms its address and answers a plain page. */
    private Object confirmPage(Call c) throws ApiError {
        if (!confirmMail(String.valueOf(c.param("token")))) throw new ApiError(400, "invalid_request", "Unknown token");
        c.setResponseType("text/html; charset=utf-8");
        return "<html><body><p>The mail address is confirmed.</p></body></html>".getBytes(StandardCharsets.UTF_8);
    }

    /** The hospitals: of the prefecture asked for, if any; a restricted user gets only those activated on the service. */
    private Object hospitals(Call c) {
        String prefecture = c.param("prefectureCode");
        boolean restricted = Boolean.parseBoolean(c.param("restricted"));
        JsonArray out = new JsonArray();
        for (JsonElement e : pickers.getAsJsonArray("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if ((prefecture == null || prefecture.isEmpty() || prefecture.equals(h.get("prefectureCode").getAsString()))
                    && (!restricted || h.get("activated").getAsBoolean())) out.add(h);
        }
        return out;
    }

    private Object departments(Call c) {
        String office = c.param("officeId") == null || c.param("officeId").isEmpty() ? c.user().get("officeId") : c.param("officeId");
        JsonObject byOffice = pickers.getAsJsonObject("departments");
        return byOffice.has(office) ? byOffice.get(office) : new JsonArray();
    }

    private Object staffList(Call c) {
        String keyword = c.param("keyword") == null ? "" : c.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (Accounts.User u : accounts.users()) {
            JsonObject d = userData(u);
            if (u.get("officeId").equals(c.user().get("officeId")) && !u.locked()
                    && d.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) out.add(d);
        }
        int size = c.param("size") == null ? 20 : Integer.parseInt(c.param("size"));
        int from = Math.min(out.size(), (c.param("page") == null ? 0 : Integer.parseInt(c.param("page"))) * size);
        return out.subList(from, Math.min(out.size(), from + size));
    }

    private synchronized Object webMeeting(String key, String idField) {
        JsonObject out = webMeetings.containsKey(key) ? webMeetings.get(key).deepCopy() : new JsonObject();
        if (idField.equals("roomId")) out.addProperty("roomId", key.substring(key.indexOf(':') + 1));
        return out;
    }

    private synchronized Object setWebMeeting(Call c, String prefix, String idField) throws ApiError {
        String url = c.required("webMeetingUrl");
        if (!url.matches("https?://\\S+")) throw new ApiError(400, "invalid_request", "Bad URL");
        JsonObject m = new JsonObject();
        m.addProperty("webMeetingType", c.required("webMeetingType"));
        m.addProperty("webMeetingUrl", url);
        if (prefix.equals("meeting:")) meetings.setWebMeeting(c, c.required(idField), c.required("webMeetingType"), url);
        webMeetings.put(prefix + c.required(idField), m);
        return null;
    }

    /** The web-meeting URL set for a group, room or meeting ("group:id", "room:id", "meeting:id"), or null. */
    synchronized String webMeetingUrl(String key) {
        return webMeetings.containsKey(key) ? webMeetings.get(key).get("webMeetingUrl").getAsString() : null;
    }

    private Object about(Call c) throws ApiError {
        for (JsonElement e : appStatus) {
            if (e.getAsJsonObject().get("osType").getAsInt() == 2) return single("newVersion", e.getAsJsonObject().get("newVersion").getAsString());
        }
        throw new ApiError(404, "not_found", "No Android app status");
    }
}
