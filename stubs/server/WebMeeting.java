/*
 * Stand-in server area: web meetings (part of the replacement server, see Server.java). Rooms are
 * kept in memory; the OpenTok API key and the shared documents come from the seed's "webMeeting"
 * block. Session ids are made here; the tokens, which carry the participant's data, come from
 * OpenTokRelay, which relays each session between the OpenTok client stand-ins.
 *
 * Routes:
 *   POST wm/create_join_room_web_meeting {id, members: [officeUserId], roomId, roomType}: the
 *     caller (a member) creates the room or joins it (without a roomId: the open room of the same
 *     members, else a new one; with no members, those of the chat room `id`); answers {apiKey, roomSession, userToken,
 *     roomId, officeUserId, firstName, lastName, avatar, color}. Creating writes the invitation
 *     MeetingInvitation (status 0 calling) at webMeeting/{member}/room for each other member and
 *     queues them a push {actionType WM, notificationId WM001, idRoom, type, body: the call's text}.
 *   PUT wm/out_room_web_meeting {roomId or members}: the caller leaves; the room's invitations are
 *     removed and the room ends (a later create_join starts a new session).
 *   GET wm/list_document_pages?roomId=&documentId=: {pages: [{id, filePath}]} of a seed document;
 *     each page is a one-colour PNG (the seed page's "color") at its filePath in Storage.
 *   PUT pr/me/put_web_meeting_waiting_activity: logs the MR's activity (activities()).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class WebMeeting {
    private final Server server;
    private final JsonObject seed;
    /** roomId -> {sessionId, members: [officeUserId], roomType} */
    private final Map<String, JsonObject> rooms = new HashMap<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final OpenTokRelay relay = new OpenTokRelay();

    WebMeeting(Server server, JsonObject seed) {
        this.server = server;
        this.seed = seed.getAsJsonObject("webMeeting");
        // each document page is a plain placeholder image in Storage, at the path the app loads
        for (JsonElement d : this.seed.getAsJsonArray("documents")) {
            for (JsonElement p : d.getAsJsonObject().getAsJsonArray("pages")) {
                JsonObject page = p.getAsJsonObject();
                server.files().put(page.get("filePath").getAsString(), Home.png(Color.decode(page.remove("color").getAsString())), "image/png", null);
            }
        }
    }

    void register(Server s) {
        s.on("POST", "wm/create_join_room_web_meeting", this::createJoin);
        s.on("PUT", "wm/out_room_web_meeting", this::leave);
        s.on("GET", "wm/list_document_pages", this::pages);
        relay.register(s);
        s.on("PUT", "pr/me/put_web_meeting_waiting_activity", c -> {
            synchronized (this) {
                activities.add(c.jsonObject());
            }
            return null;
        });
    }

    public synchronized List<JsonObject> activities() {
        return new ArrayList<>(activities);
    }

    private synchronized Object createJoin(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String roomId = roomId(body);
        String me = c.user().get("officeUserId");
        JsonObject room = rooms.get(roomId);
        if (room == null) {
            JsonArray members = body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray();
            if (!members.toString().contains("\"" + me + "\"")) throw new ApiError(403, "access_denied", "Not a member of the room");
            room = new JsonObject();
            room.addProperty("sessionId", "session-" + UUID.randomUUID());
            room.add("members", members);
            room.add("roomType", body.get("roomType"));
            rooms.put(roomId, room);
            for (JsonElement m : members) {
                String receiver = m.getAsString();
                if (receiver.equals(me)) continue;
                Map<String, Object> invitation = new LinkedHashMap<>();
                invitation.put("roomId", roomId);
                invitation.put("roomType", body.get("roomType"));
                invitation.put("senderOfficeUserId", me);
                invitation.put("senderFirstName", c.user().get("firstName"));
                invitation.put("senderLastName", c.user().get("lastName"));
                invitation.put("senderNameOffice", c.user().get("officeName"));
                invitation.put("receiverOfficeUserId", receiver);
                invitation.put("status", 0L);
                invitation.put("meetingId", Calendar.str(body, "id"));
                server.tree().set("webMeeting/" + receiver + "/room", invitation);
                Accounts.User user = byOfficeUser(receiver);
                if (user != null) {
                    Map<String, String> push = new LinkedHashMap<>();
                    push.put("actionType", "WM");
                    push.put("notificationId", "WM001");
                    push.put("idRoom", roomId);
                    push.put("type", String.valueOf(body.get("roomType")));
                    push.put("body", c.user().get("lastName") + " " + c.user().get("firstName") + " is calling you to a web meeting.");
                    server.accounts().queuePush(user.id(), push);
                }
            }
        } else if (!room.getAsJsonArray("members").toString().contains("\"" + me + "\"")) {
            throw new ApiError(403, "access_denied", "Not a member of the room");
        }
        JsonObject out = new JsonObject();
        out.addProperty("apiKey", seed.get("apiKey").getAsString());
        out.addProperty("roomSession", room.get("sessionId").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("firstName", Objects.toString(c.user().get("firstName"), ""));
        data.addProperty("lastName", Objects.toString(c.user().get("lastName"), ""));
        data.addProperty("avatar", Objects.toString(c.user().get("imageUrl"), ""));
        data.addProperty("officeUserId", me);
        data.addProperty("userSessionId", c.user().id());
        data.addProperty("roomSessionId", room.get("sessionId").getAsString());
        data.addProperty("color", String.format("#%06x", me.hashCode() & 0xffffff));
        out.addProperty("userToken", relay.issue(room.get("sessionId").getAsString(), data.toString()));
        out.addProperty("roomId", roomId);
        out.addProperty("officeUserId", me);
        out.addProperty("firstName", c.user().get("firstName"));
        out.addProperty("lastName", c.user().get("lastName"));
        out.addProperty("avatar", c.user().get("imageUrl"));
        out.addProperty("color", 0);
        return out;
    }

    private synchronized Object leave(Call c) throws ApiError {
        String roomId = roomId(c.jsonObject());
        JsonObject room = rooms.remove(roomId);
        if (room == null) return null;
        for (JsonElement m : room.getAsJsonArray("members")) {
            Object invitation = server.tree().get("webMeeting/" + m.getAsString() + "/room");
            if (invitation instanceof Map && roomId.equals(((Map<?, ?>) invitation).get("roomId"))) {
                server.tree().remove("webMeeting/" + m.getAsString() + "/room");
            }
        }
        return null;
    }

    /**
     * The body's roomId; else the open room of the same members, else a new id. The screens that
     * call from a chat room or a meeting's room send its id and roomType 3 with no members: the
     * chat room's members are put in the body.
     */
    private String roomId(JsonObject body) {
        if (!body.has("members") || !body.get("members").isJsonArray()) body.add("members", server.chat().members(Calendar.str(body, "id")));
        String roomId = Calendar.str(body, "roomId");
        if (roomId != null && !roomId.isEmpty()) return roomId;
        List<String> members = new ArrayList<>();
        if (body.has("members") && body.get("members").isJsonArray()) body.getAsJsonArray("members").forEach(m -> members.add(m.getAsString()));
        for (Map.Entry<String, JsonObject> room : rooms.entrySet()) {
            List<String> others = new ArrayList<>();
            room.getValue().getAsJsonArray("members").forEach(m -> others.add(m.getAsString()));
            if (others.size() == members.size() && others.containsAll(members)) return room.getKey();
        }
        return "room-" + UUID.randomUUID();
    }

    private Object pages(Call c) throws ApiError {
        for (JsonElement d : seed.getAsJsonArray("documents")) {
            JsonObject doc = d.getAsJsonObject();
            if (doc.get("documentId").getAsString().equals(c.param("documentId"))) {
                JsonObject out = new JsonObject();
                out.add("pages", doc.get("pages"));
                return out;
            }
        }
        throw new ApiError(404, "not_found", "No document " + c.param("documentId"));
    }

    private Accounts.User byOfficeUser(String officeUserId) {
        for (Accounts.User u : server.accounts().users()) if (officeUserId.equals(u.get("officeUserId"))) return u;
        return null;
    }
}
