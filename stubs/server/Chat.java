/*
 * The stand-in server's chat: a STOMP 1.2 WebSocket (Java-WebSocket) and the chat REST routes, on
 * rooms and messages kept in memory (seed: "chat" in seed.json: NG keywords, rooms with their
 * messages, and the stamp groups it writes to the data tree at "stamp").
 *
 * The WebSocket listens on its own loopback port; the app's socket URL (api_socket_url + "/websocket",
 * on the main port) is answered with a 307 to it. A connection belongs to the user whose access token
 * comes in the upgrade's or the CONNECT frame's "Authorization: Bearer <token>". Commands (the app's
 * ChatEvent JSON) come in SEND frames to /app/chat; each is answered on the sender's subscription to
 * /user/exchange/amq.direct/messages with the reply carrying its request_id (an error event on
 * /user/exchange/amq.direct/errors), and events go to the other members' connections; a member with
 * every other member gets a push queued too (Accounts.queuePush). Users are named by officeUserId.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import server.Server.ApiError;
import server.Server.Call;

public final class Chat {
    static final String COMMANDS = "/app/chat";
    static final String MESSAGES = "/user/exchange/amq.direct/messages";
    static final String ERRORS = "/user/exchange/amq.direct/errors";
    /** Room types by the number the app sends and reads (its MemberAffiliation). */
    static final String[] TYPES = {"INSIDE", "OUTSIDE", "CUSTOMER"};

    /** A room; members by officeUserId with their own settings. */
    static final class Room {
        String id;
        String type;
        String name;
        long created;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    static final class Member {
        boolean joined = true;
        boolean pinned;
        boolean allow = true;
        int sound = 1;
        int role;
        JsonObject draft;
    }

    /** One connection's user and subscriptions (destination -> subscription id). */
    static final class Session {
        Accounts.User user;
        final Map<String, String> subs = new HashMap<>();
    }

    private final Accounts accounts;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, JsonObject> names = new HashMap<>();
    private final List<JsonObject> scheduled = new ArrayList<>();
    private final JsonArray keywords;
    private final JsonArray offices;
    private final JsonArray templates;
    private final JsonObject functions;
    private final AtomicLong ids = new AtomicLong(1000);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-chat-timer");
        t.setDaemon(true);
        return t;
    });
    private final Socket socket;

    Chat(JsonObject seed, Accounts accounts, DataTree tree) {
        this.accounts = accounts;
        JsonObject chat = seed.has("chat") ? seed.getAsJsonObject("chat") : new JsonObject();
        if (chat.has("stamp")) tree.set("stamp", chat.get("stamp"));
        // members are named as their profiles name them (seed "profiles"); a profile without a name leaves the account's
        seed.getAsJsonObject("profiles").entrySet().forEach(e -> { if (e.getValue().getAsJsonObject().has("lastName")) names.put(e.getKey(), e.getValue().getAsJsonObject()); });
        keywords = chat.has("keywords") ? chat.getAsJsonArray("keywords") : new JsonArray();
        offices = seed.getAsJsonArray("offices");
        templates = chat.has("templates") ? chat.getAsJsonArray("templates") : new JsonArray();
        functions = chat.has("functions") ? chat.getAsJsonObject("functions") : new JsonObject();
        if (chat.has("rooms")) {
            for (JsonElement e : chat.getAsJsonArray("rooms")) {
                JsonObject o = e.getAsJsonObject();
                Room r = new Room();
                r.id = o.get("id").getAsString();
                r.type = o.get("type").getAsString();
                r.name = o.get("name").getAsString();
                for (JsonElement m : o.getAsJsonArray("members")) r.members.put(m.getAsString(), new Member());
                if (o.has("messages")) {
                    for (JsonElement m : o.getAsJsonArray("messages")) {
                        JsonObject msg = m.getAsJsonObject().deepCopy();
                        msg.addProperty("id", "msg-" + ids.incrementAndGet());
                        readers(msg).add(msg.get("user"));
                        r.messages.add(msg);
                    }
                }
                r.created = r.messages.isEmpty() ? System.currentTimeMillis() : r.messages.get(0).get("ts").getAsLong();
                rooms.put(r.id, r);
            }
        }
        socket = new Socket();
        socket.setReuseAddr(true);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        timer.scheduleWithFixedDelay(this::postDue, 1, 1, TimeUnit.SECONDS);
    }

    void register(Server s) {
        s.onOpen("GET", "ws/websocket", c -> {
            c.redirect("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getPort() + "/ws/websocket");
            return null;
        });
        s.on("GET", "dr/ch/chats/list", this::list);
        s.on("GET", "v1/dr/ch/stat/unseen-count", this::unseenCounts);
        s.on("GET", "dr/ch/chats/{roomId}/detail", c -> {
            synchronized (this) {
                JsonObject out = new JsonObject();
                out.add("chatInfoData", chatRoom(room(c.var("roomId"), me(c)), me(c)));
                return out;
            }
        });
        s.on("PUT", "v1/dr/ch/room/pin", this::pin);
        s.on("POST", "pr/message/mark", this::mark);
        s.on("GET", "dr/ch/info/user", c -> userContext(c.param("officeUserId")));
        s.on("GET", "pr/attachment/list", this::attachments);
        s.on("GET", "pr/ch/schedule_messages", this::scheduledList);
        s.on("GET", "common/search", this::search);
        s.on("GET", "pr/ch/outside/prepare", c -> {
            JsonObject out = new JsonObject();
            JsonArray others = new JsonArray();
            for (JsonElement o : offices) {
                if (!o.getAsJsonObject().get("officeId").getAsString().equals(c.user().get("officeId"))) others.add(office(o.getAsJsonObject()));
            }
            out.add("handlingOffices", others);
            out.add("outsidePharmacies", new JsonArray());
            out.add("officeUsers", users(u -> true));
            return out;
        });
        s.on("GET", "pr/common/handling/user", c -> c.param("officeId") == null || c.param("officeId").isEmpty()
                ? s.groups().handlingUsers(c) : users(u -> u.get("officeId").equals(c.param("officeId"))));  // no office: the groups' "All"
        s.on("GET", "dr/ch/customer/prepare", c -> {
            JsonObject out = new JsonObject();
            out.add("departmentUsers", users(u -> u.get("officeId").equals(c.param("drOfficeId"))));
            return out;
        });
        s.on("GET", "dr/group/create/prepare/inside", c -> {
            JsonArray members = new JsonArray();
            for (JsonElement e : users(u -> u.get("officeId").equals(c.user().get("officeId")) && !u.id().equals(c.user().id()))) {
                JsonObject m = new JsonObject();
                m.add("userData", e);
                m.addProperty("joined", false);
                m.add("accountStatus", e.getAsJsonObject().get("accountStatus"));
                members.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("members", members);
            return out;
        });
        s.on("GET", "cm/template", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : templates) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "name", "title", "content"}) o.add(k, t.getAsJsonObject().get(k));
                o.addProperty("type", c.param("type") == null ? 0 : Integer.parseInt(c.param("type")));
                out.add(o);
            }
            return out;
        });
        s.on("GET", "cms/template_layouts/{id}", c -> {
            for (JsonElement t : templates) {
                if (t.getAsJsonObject().get("id").getAsString().equals(c.var("id"))) {
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.addProperty("status", "PUBLIC");
                    return o;
                }
            }
            throw new ApiError(404, "not_found", "No such template");
        });
        s.on("POST", "cms/template_layouts/public", c -> {
            String service = c.required("service");
            JsonObject body = c.jsonObject();
            int page = body.has("page") ? body.get("page").getAsInt() : 0, size = body.has("size") ? body.get("size").getAsInt() : 100;
            JsonArray match = new JsonArray();
            for (JsonElement t : templates) {
                if (t.getAsJsonObject().getAsJsonArray("service").contains(new JsonPrimitive(service))) match.add(t);
            }
            JsonArray out = new JsonArray();
            for (int i = page * size; i < Math.min(match.size(), (page + 1) * size); i++) out.add(match.get(i));
            JsonObject o = new JsonObject();
            o.add("templateLayouts", out);
            o.addProperty("total", match.size());
            return o;
        });
        s.on("POST", "cms/template_layout_validate", c -> {
            String content = Chat.str(c.jsonObject(), "content");
            JsonArray bad = new JsonArray();
            for (JsonElement k : keywords) {
                if (content != null && content.contains(k.getAsString())) bad.add(k);
            }
            JsonObject o = new JsonObject();
            o.add("invalidKeywords", bad);
            return o;
        });
        s.on("GET", "cms/dynamic_inputs", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement t : templates) {
                for (JsonElement i : t.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject o = new JsonObject();
                    o.add("id", i.getAsJsonObject().get("id"));
                    o.add("code", i.getAsJsonObject().get("code"));
                    o.addProperty("type", "TEXT");
                    o.add("validation", i.getAsJsonObject().get("validation"));
                    items.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
        s.on("GET", "cms/check_keyword_function", c -> {
            JsonObject o = new JsonObject();
            o.add("functionMap", functions);
            return o;
        });
    }

    void stop() {
        timer.shutdownNow();
        try {
            socket.stop(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String me(Call c) {
        return c.user().get("officeUserId");
    }

    // ---- REST ----

    private synchronized Object list(Call c) {
        String me = me(c);
        List<String> types = c.param("roomType") == null ? null : List.of(c.param("roomType").split(","));
        List<Room> mine = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.members.containsKey(me) && (types == null || types.contains(r.type))) mine.add(r);
        }
        mine.sort((a, b) -> {
            boolean pa = a.members.get(me).pinned, pb = b.members.get(me).pinned;
            return pa != pb ? (pa ? -1 : 1) : Long.compare(lastTs(b), lastTs(a));
        });
        int skip = c.param("skip") == null ? 0 : Integer.parseInt(c.param("skip"));
        int size = c.param("size") == null ? mine.size() : Integer.parseInt(c.param("size"));
        JsonArray infos = new JsonArray();
        for (Room r : mine.subList(Math.min(skip, mine.size()), Math.min(skip + size, mine.size()))) infos.add(chatRoom(r, me));
        JsonObject out = new JsonObject();
        out.add("roomInfos", infos);
        out.addProperty("total", mine.size());
        return out;
    }

    private synchronized Object unseenCounts(Call c) {
        String me = me(c);
        JsonObject out = new JsonObject();
        out.addProperty("outside", 0);
        out.addProperty("customer", 0);
        out.addProperty("isNew", 0);
        for (Room r : rooms.values()) {
            if (!r.members.containsKey(me)) continue;
            String key = r.type.equals("CUSTOMER") ? "customer" : r.type.equals("OUTSIDE") ? "outside" : null;
            if (key != null) out.addProperty(key, out.get(key).getAsInt() + unseen(r, me));
        }
        return out;
    }

    private Object pin(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String me = me(c);
        Room r;
        boolean pinned = body.has("isPinned") && body.get("isPinned").getAsBoolean();
        synchronized (this) {
            r = room(c.required("roomId"), me);
            r.members.get(me).pinned = pinned;
        }
        JsonObject ev = event("room_pinned", null);
        ev.addProperty("roomId", r.id);
        ev.addProperty("isPinned", pinned);
        deliver(me, ev);
        return null;
    }

    private Object mark(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        String me = me(c);
        Room r;
        JsonArray marked = new JsonArray();
        synchronized (this) {
            r = room(c.required("roomId"), me);
            boolean all = body.has("all") && body.get("all").getAsBoolean();
            List<String> wanted = new ArrayList<>();
            if (body.has("messageIds") && body.get("messageIds").isJsonArray()) {
                body.getAsJsonArray("messageIds").forEach(e -> wanted.add(e.getAsString()));
            }
            for (JsonObject m : r.messages) {
                if ((all || wanted.contains(m.get("id").getAsString())) && !readers(m).contains(new JsonPrimitive(me))) {
                    readers(m).add(me);
                    JsonObject one = new JsonObject();
                    one.add("id", m.get("id"));
                    one.add("readers", readers(m).deepCopy());
                    one.addProperty("seen_cnt", readers(m).size() - 1);
                    marked.add(one);
                }
            }
        }
        JsonObject ev = event("message_marked", null);
        ev.addProperty("room", r.id);
        ev.add("marked", marked);
        for (String m : r.members.keySet()) deliver(m, ev);
        return null;
    }

    private synchronized Object attachments(Call c) throws ApiError {
        Room r = room(c.param("roomId"), me(c));
        JsonArray out = new JsonArray();
        for (JsonObject m : r.messages) {
            if (m.get("attachment") == null || !m.get("attachment").isJsonObject() || m.get("deleted").getAsBoolean()) continue;
            JsonObject a = m.getAsJsonObject("attachment");
            JsonObject o = new JsonObject();
            o.addProperty("attachmentType", str(a, "path") != null && str(a, "path").contains("/voice/") ? "VOICE" : "ATTACHMENT");
            o.add("created", m.get("ts"));
            for (String k : new String[] {"file_id", "mime-type", "name", "size", "width", "height"}) o.add(k, a.get(k));
            o.add("officeId", m.get("officeId"));
            o.add("owner", m.get("user"));
            out.add(o);
        }
        return out;
    }

    private synchronized Object scheduledList(Call c) throws ApiError {
        String me = me(c);
        Room r = room(c.param("roomId"), me);
        JsonObject out = event("schedule_message_listed", null);
        out.addProperty("user", me);
        JsonArray list = new JsonArray();
        for (JsonObject s : scheduled) {
            if (!s.get("room").getAsString().equals(r.id) || !s.get("user").getAsString().equals(me)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "room", "ts", "user", "post_time", "text", "requestId", "message_type", "attachment"}) o.add(k, s.get(k));
            list.add(o);
        }
        out.add("messages", list);
        return out;
    }

    /**
     * The caller's rooms of the target's kind (INSIDE_MESSAGE: its office's rooms, OUTSIDE_MESSAGE: the others) whose
     * name holds the keyword, as binders, and their messages whose text holds it, as results.
     */
    private synchronized Object search(Call c) {
        String me = me(c);
        String keyword = c.param("keyword") == null ? "" : c.param("keyword");
        String target = c.param("target");
        JsonArray binders = new JsonArray();
        JsonArray results = new JsonArray();
        for (Room r : rooms.values()) {
            if (!r.members.containsKey(me) || target != null && target.startsWith("INSIDE") != r.type.equals("INSIDE")) continue;
            if (!keyword.isEmpty() && r.name != null && r.name.contains(keyword)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", r.id);
                b.addProperty("indexType", "CHAT");
                b.addProperty("name", r.name);
                b.addProperty("targetType", target);
                binders.add(b);
            }
            for (JsonObject m : r.messages) {
                String text = str(m, "text");
                if (keyword.isEmpty() || text == null || !text.contains(keyword) || m.get("deleted").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("body", text);
                o.addProperty("contentsId", r.id);
                o.add("contentsSubId", m.get("id"));
                o.addProperty("contentsType", "CHAT");
                o.addProperty("indexType", "CHAT");
                o.addProperty("targetType", "CHAT");
                o.addProperty("title", r.name);
                o.add("officeId", m.get("officeId"));
                o.add("officeUserId", m.get("user"));
                o.addProperty("officeUserLastName", lastName(str(m, "user")));
                if (user(str(m, "user")) != null) o.add("officeUserName", profile(user(str(m, "user"))).get("name"));
                o.add("updateTime", m.get("ts"));
                results.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", c.param("page") == null ? 0 : Integer.parseInt(c.param("page")));
        out.add("binders", binders);
        out.add("results", results);
        out.addProperty("resultsPerPage", results.size());
        out.addProperty("searchTarget", target);
        return out;
    }

    private JsonArray users(java.util.function.Predicate<Accounts.User> which) {
        JsonArray out = new JsonArray();
        for (Accounts.User u : accounts.users()) {
            if (which.test(u)) out.add(profile(u));
        }
        return out;
    }

    private static JsonObject office(JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("officeId"));
        out.add("name", o.get("officeName"));
        out.addProperty("active", true);
        return out;
    }

    JsonObject userContext(String officeUserId) throws ApiError {
        Accounts.User u = user(officeUserId);
        if (u == null) throw new ApiError(404, "not_found", "No such user");
        JsonObject d = profile(u);
        JsonObject out = new JsonObject();
        boolean dr = u.account().getAsJsonArray("roles").contains(new JsonPrimitive("DR"));
        out.addProperty("isDr", dr);
        if (dr) {
            out.add("dr", d);
        } else {
            JsonObject mr = new JsonObject();
            mr.add("mrData", d);
            out.add("mr", mr);
        }
        return out;
    }

    /** A room's members (officeUserIds); empty when there is no such room. */
    synchronized JsonArray members(String roomId) {
        JsonArray out = new JsonArray();
        Room r = roomId == null ? null : rooms.get(roomId);
        if (r != null) r.members.keySet().forEach(out::add);
        return out;
    }

    // ---- socket commands ----

    /** Handles one command from a user (as if sent on the socket); answers and events are delivered. */
    public void command(Accounts.User user, JsonObject cmd) {
        String me = user.get("officeUserId");
        String type = str(cmd, "type");
        try {
            JsonObject reply;
            synchronized (this) {
                reply = answer(user, me, type == null ? "" : type, cmd);
            }
            if (reply != null) deliver(me, reply);
        } catch (ApiError e) {
            JsonObject err = event("error", str(cmd, "request_id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("msg", e.getMessage());
            detail.addProperty("code", e.status + (e.codes.isEmpty() ? "" : e.codes.get(0)));
            detail.addProperty("error_event", type);
            err.add("error", detail);
            deliver(me, err);
        }
    }

    private JsonObject answer(Accounts.User user, String me, String type, JsonObject cmd) throws ApiError {
        String rq = str(cmd, "request_id");
        switch (type) {
            case "send_message": {
                Room r = room(str(cmd, "room"), me);
                JsonObject msg = newMessage(r, user, cmd.has("event") ? cmd.getAsJsonObject("event") : new JsonObject(), rq);
                return sent(r, msg, rq, me);
            }
            case "list_message": {
                Room r = room(str(cmd, "room"), me);
                int limit = cmd.has("limit") ? cmd.get("limit").getAsInt() : 30;
                String anchor = str(cmd, "message");
                // as the app asks (ChatMessageUseCase: loadMessagesAfter sends 0, loadMessagesBefore 1): 0 the newer, 1 the older
                boolean newer = cmd.has("direction") && cmd.get("direction").getAsInt() == 0;
                int at = r.messages.size();
                for (int i = 0; i < r.messages.size(); i++) {
                    if (r.messages.get(i).get("id").getAsString().equals(anchor)) at = i;
                }
                // no anchor: the newest page, whichever the direction; the page before an anchor comes newest first
                List<JsonObject> page = newer && !anchor.isEmpty()
                        ? r.messages.subList(Math.min(at + 1, r.messages.size()), Math.min(at + 1 + limit, r.messages.size()))
                        : new ArrayList<>(r.messages.subList(Math.max(0, at - limit), at));
                if (!newer && !anchor.isEmpty()) java.util.Collections.reverse(page);
                JsonArray out = new JsonArray();
                for (JsonObject m : page) out.add(listed(m, me));
                JsonObject ev = event("message_listed", rq);
                ev.addProperty("room", r.id);
                ev.add("messages", out);
                return ev;
            }
            case "list_member": {
                Room r = room(str(cmd, "room"), me);
                JsonObject ev = event("member_listed", rq);
                ev.addProperty("user", me);
                ev.addProperty("room", r.id);
                ev.add("members", members(r));
                ev.addProperty("totalJoinedMember", String.valueOf(r.members.values().stream().filter(m -> m.joined).count()));
                return ev;
            }
            case "join_room": {
                Room r = room(str(cmd, "room"), me);
                r.members.get(me).joined = !cmd.has("is_join") || cmd.get("is_join").getAsBoolean();
                JsonObject ev = event("room_joined", rq);
                ev.addProperty("room", r.id);
                ev.addProperty("user", me);
                ev.addProperty("is_join", r.members.get(me).joined);
                return ev;
            }
            case "leave_room": {
                Room r = room(str(cmd, "room"), me);
                r.members.remove(me);
                JsonObject ev = event("room_left", rq);
                ev.addProperty("room", r.id);
                ev.addProperty("user", me);
                JsonArray left = new JsonArray();
                JsonObject one = new JsonObject();
                one.addProperty("user", me);
                one.addProperty("office", false);
                left.add(one);
                ev.add("left_users", left);
                others(r, me, ev);
                if (r.members.isEmpty()) rooms.remove(r.id);
                return ev;
            }
            case "delete_room": {
                Room r = room(str(cmd, "room"), me);
                rooms.remove(r.id);
                JsonObject ev = event("room_deleted", rq);
                ev.add("room", roomJson(r));
                others(r, me, ev);
                return ev;
            }
            case "create_room": {
                JsonObject spec = cmd.has("room") ? cmd.getAsJsonObject("room") : new JsonObject();
                Room r = new Room();
                r.id = "room-" + ids.incrementAndGet();
                int t = spec.has("type") ? spec.get("type").getAsInt() : 1;
                r.type = TYPES[Math.max(0, Math.min(t, TYPES.length - 1))];
                r.created = System.currentTimeMillis();
                r.members.put(me, new Member());
                if (spec.has("members")) {
                    for (JsonElement e : spec.getAsJsonArray("members")) {
                        String u = str(e.getAsJsonObject(), "user");
                        if (u == null || user(u) == null) throw new ApiError(400, "invalid_request", "No such member: " + u);
                        r.members.putIfAbsent(u, new Member());
                        if (e.getAsJsonObject().has("role")) r.members.get(u).role = e.getAsJsonObject().get("role").getAsInt();
                    }
                }
                r.name = spec.has("name") && !spec.get("name").isJsonNull() && !spec.get("name").getAsString().isEmpty()
                        ? spec.get("name").getAsString() : displayName(r, me);
                rooms.put(r.id, r);
                JsonObject ev = event("room_created", rq);
                ev.add("room", roomJson(r));
                ev.addProperty("duplicated", false);
                others(r, me, ev);
                return ev;
            }
            case "edit_room": {
                JsonObject spec = cmd.has("room") ? cmd.getAsJsonObject("room") : new JsonObject();
                Room r = room(str(spec, "id"), me);
                if (str(spec, "name") != null) r.name = str(spec, "name");
                if (spec.has("members")) {
                    for (JsonElement e : spec.getAsJsonArray("members")) {
                        String u = str(e.getAsJsonObject(), "user");
                        int op = e.getAsJsonObject().has("op") ? e.getAsJsonObject().get("op").getAsInt() : 0;
                        if (op == 1) r.members.remove(u);
                        else if (u != null && user(u) != null) r.members.putIfAbsent(u, new Member());
                        if (r.members.containsKey(u) && e.getAsJsonObject().has("role")) r.members.get(u).role = e.getAsJsonObject().get("role").getAsInt();
                    }
                }
                JsonObject ev = event("room_edited", rq);
                ev.add("room", roomJson(r));
                others(r, me, ev);
                return ev;
            }
            case "get_room": {
                String pr = str(cmd, "pr"), dr = str(cmd, "dr");
                Room found = pairRoom(pr, dr);
                if (found == null && (user(pr) == null || user(dr) == null)) throw new ApiError(404, "not_found", "No room");
                if (found == null) {
                    // the pair's first one-to-one room, as the seed's: between offices, named for the MR's office
                    found = new Room();
                    found.id = "room-" + ids.incrementAndGet();
                    found.type = "OUTSIDE";
                    found.created = System.currentTimeMillis();
                    found.members.put(pr, new Member());
                    found.members.put(dr, new Member());
                    // callers send themselves as "pr" whatever their side: the name is the one the doctor sees
                    found.name = displayName(found, user(pr).account().getAsJsonArray("roles").contains(new JsonPrimitive("DR")) ? pr : dr);
                    rooms.put(found.id, found);
                }
                JsonObject room = new JsonObject();
                room.addProperty("id", found.id);
                room.addProperty("name", found.name);
                room.addProperty("roomType", List.of(TYPES).indexOf(found.type));
                room.addProperty("displayName", displayName(found, me));
                JsonArray counts = new JsonArray();
                for (String m : found.members.keySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m);
                    o.addProperty("unseenCount", unseen(found, m));
                    counts.add(o);
                }
                room.add("members", counts);
                JsonObject ev = event("room_got", rq);
                ev.add("room", room);
                return ev;
            }
            case "get_room_detail": {
                Room r = room(str(cmd, "roomId"), me);
                JsonObject ev = event("room_detail_got", rq);
                ev.addProperty("roomType", r.type);
                for (String m : r.members.keySet()) {
                    boolean dr = user(m).account().getAsJsonArray("roles").contains(new JsonPrimitive("DR"));
                    ev.addProperty(dr ? "drOfficeUserId" : "mrOfficeUserId", m);
                    if (dr) ev.addProperty("paymentFeatureType", user(m).get("paymentFeatureType"));
                }
                ev.addProperty("paymentHandlingHospital", false);
                return ev;
            }
            case "get_notify":
            case "edit_notify": {
                Room r = room(str(cmd, "room"), me);
                Member m = r.members.get(me);
                JsonObject n = cmd.has("notify") ? cmd.getAsJsonObject("notify") : null;
                if (type.equals("edit_notify") && n != null) {
                    if (n.has("allow")) m.allow = n.get("allow").getAsBoolean();
                    if (n.has("sound")) m.sound = n.get("sound").getAsInt();
                }
                JsonObject ev = event(type.equals("edit_notify") ? "notify_edited" : "notify_got", rq);
                ev.addProperty("user", me);
                ev.addProperty("room", r.id);
                JsonObject out = new JsonObject();
                out.addProperty("allow", m.allow);
                out.addProperty("sound", m.sound);
                ev.add("notify", out);
                return ev;
            }
            case "get_keywords": {
                JsonObject ev = event("keywords_got", rq);
                ev.addProperty("user", me);
                ev.add("keywords", keywords);
                ev.addProperty("roomId", str(cmd, "roomId") != null ? str(cmd, "roomId") : str(cmd, "room"));
                return ev;
            }
            case "get_tmp_text":
            case "send_tmp_text": {
                Room r = room(str(cmd, "room"), me);
                JsonObject ev = event(type.equals("get_tmp_text") ? "tmp_text_got" : "tmp_text_sent", rq);
                ev.addProperty("user", me);
                ev.addProperty("room", r.id);
                if (type.equals("send_tmp_text")) {
                    JsonObject draft = new JsonObject();
                    for (String k : new String[] {"text", "parent_message_id", "template_id", "template_updated_date", "template_items"}) {
                        if (cmd.has(k)) draft.add(k, cmd.get(k));
                    }
                    r.members.get(me).draft = draft;
                    ev.add("text", cmd.get("text"));
                    ev.add("parentMessageId", cmd.get("parent_message_id"));
                } else if (r.members.get(me).draft != null) {
                    r.members.get(me).draft.entrySet().forEach(e -> ev.add(e.getKey(), e.getValue()));
                    // the reply picked comes back as the app reads it: the replied message's id in "reply"
                    JsonElement parent = r.members.get(me).draft.get("parent_message_id");
                    if (parent != null && !parent.isJsonNull()) {
                        JsonObject reply = new JsonObject();
                        reply.add("message_id", parent);
                        ev.add("reply", reply);
                    }
                }
                return ev;
            }
            case "send_schedule_message": {
                Room r = room(str(cmd, "room"), me);
                JsonObject s = new JsonObject();
                s.addProperty("id", "sch-" + ids.incrementAndGet());
                s.addProperty("room", r.id);
                s.addProperty("user", me);
                s.addProperty("ts", System.currentTimeMillis());
                s.addProperty("post_time", postTime(str(cmd, "postTime")));
                s.addProperty("requestId", rq);
                JsonObject payload = cmd.has("event") ? cmd.getAsJsonObject("event") : new JsonObject();
                s.add("event", payload);
                s.add("text", payload.get("text"));
                s.add("message_type", payload.get("type"));
                s.add("attachment", payload.get("attachment"));
                scheduled.add(s);
                JsonObject ev = event("schedule_message_posted", rq);
                ev.addProperty("user", me);
                ev.addProperty("room", r.id);
                ev.add("scheduleMessage", scheduleInfo(s, r));
                return ev;
            }
            case "update_schedule_message_post_time":
            case "delete_schedule_message": {
                JsonObject s = scheduled.stream()
                        .filter(x -> x.get("id").getAsString().equals(str(cmd, "message")) && x.get("user").getAsString().equals(me))
                        .findFirst().orElseThrow(() -> new ApiError(404, "not_found", "No scheduled message"));
                boolean update = type.startsWith("update");
                if (update) s.addProperty("post_time", postTime(str(cmd, "postTime")));
                else scheduled.remove(s);
                JsonObject ev = event(update ? "schedule_message_post_time_updated" : "schedule_message_deleted", rq);
                ev.addProperty("user", me);
                ev.add("message", s.get("id"));
                if (update) ev.addProperty("postTime", Instant.ofEpochMilli(s.get("post_time").getAsLong()).toString());
                return ev;
            }
            default:
                throw new ApiError(400, "unknown_command", "Unknown command: " + type);
        }
    }

    /** Posts the scheduled messages whose time has come, as their sender, and tells the sender. */
    private void postDue() {
        List<Object[]> due = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (JsonObject s : new ArrayList<>(scheduled)) {
                Room r = rooms.get(s.get("room").getAsString());
                if (s.get("post_time").getAsLong() > now) continue;
                scheduled.remove(s);
                Accounts.User u = user(s.get("user").getAsString());
                if (r == null || u == null || !r.members.containsKey(s.get("user").getAsString())) continue;
                JsonObject msg = newMessage(r, u, s.getAsJsonObject("event"), str(s, "requestId"));
                JsonObject ev = event("schedule_message_sent", null);
                ev.add("room", s.get("room"));
                ev.add("user", s.get("user"));
                ev.add("scheduleMessage", scheduleInfo(s, r));
                ev.getAsJsonObject("scheduleMessage").addProperty("status", "SENT");
                due.add(new Object[] {r, msg, ev});
            }
        }
        for (Object[] d : due) {
            sent((Room) d[0], (JsonObject) d[1], null, null);
            deliver(((JsonObject) d[1]).get("user").getAsString(), (JsonObject) d[2]);
        }
    }

    private JsonObject newMessage(Room r, Accounts.User u, JsonObject e, String rq) {
        String me = u.get("officeUserId");
        JsonObject msg = new JsonObject();
        msg.addProperty("id", "msg-" + ids.incrementAndGet());
        msg.addProperty("ts", System.currentTimeMillis());
        msg.addProperty("user", me);
        msg.addProperty("officeId", u.get("officeId"));
        msg.addProperty("type", e.has("type") && !e.get("type").isJsonNull() ? e.get("type").getAsInt() : 0);
        msg.add("text", e.get("text"));
        msg.add("stamp", e.get("stamp"));
        msg.add("attachment", e.get("attachment"));
        msg.add("reply", e.get("reply"));
        msg.addProperty("requestId", rq);
        msg.addProperty("deleted", false);
        msg.add("readers", new JsonArray());
        readers(msg).add(me);
        r.messages.add(msg);
        return msg;
    }

    /** The message_sent event of a stored message; it goes to every member but {@code skip}. */
    private JsonObject sent(Room r, JsonObject msg, String rq, String skip) {
        String me = msg.get("user").getAsString();
        JsonObject ev = event("message_sent", rq);
        JsonObject m = msg.deepCopy();
        m.addProperty("seen_cnt", readers(msg).size() - 1);
        m.addProperty("is_read", readers(msg).size() > 1);
        m.addProperty("sender_last_name", lastName(me));
        m.addProperty("preview_text", preview(msg));
        ev.add("event", m);
        ev.addProperty("room", r.id);
        JsonObject info = new JsonObject();
        info.addProperty("last_message", preview(msg));
        info.add("sender_office_id", msg.get("officeId"));
        info.addProperty("sender_office_user_id", me);
        info.add("last_message_timeStamp", msg.get("ts"));
        ev.add("room_info", info);
        JsonObject members = new JsonObject();
        members.addProperty("totalMemberJoined", r.members.size());
        members.add("memberInfos", officeUsers(r));
        ev.add("room_member_info", members);
        for (String other : r.members.keySet()) {
            if (other.equals(skip)) continue;
            deliver(other, ev);
            // the push goes out whether or not a socket took the event: the app drops it while the room is open
            if (!other.equals(me)) {
                Accounts.User u = user(other);
                if (u != null && r.members.get(other).allow) {
                    Map<String, String> push = new LinkedHashMap<>();
                    push.put("actionType", "CH");
                    push.put("notificationId", "CH001");
                    push.put("type", r.type);
                    push.put("idRoom", r.id);
                    push.put("title", r.name);
                    push.put("body", preview(msg));
                    accounts.queuePush(u.id(), push);
                }
            }
        }
        return ev;
    }

    /** Sends the event to the other members (not {@code me}). */
    private void others(Room r, String me, JsonObject ev) {
        JsonObject copy = ev.deepCopy();
        copy.add("request_id", JsonNull.INSTANCE);
        for (String m : r.members.keySet()) {
            if (!m.equals(me)) deliver(m, copy);
        }
    }

    // ---- views of the state ----

    /** The pair's one-to-one room between offices, as get_room finds it; null when they have none. */
    private Room pairRoom(String pr, String dr) {
        Room found = null;
        for (Room r : rooms.values()) {
            if (r.members.size() == 2 && r.members.containsKey(pr) && r.members.containsKey(dr) && !r.type.equals("INSIDE")) found = r;
        }
        return found;
    }

    /** "existedRoom": whether {@code me} and {@code other} have a one-to-one room (get_room's); "receivedMessage": whether {@code other} has written to {@code me} in it. */
    synchronized JsonObject pairFlags(String me, String other) {
        Room r = pairRoom(me, other);
        JsonObject o = new JsonObject();
        o.addProperty("existedRoom", r != null);
        o.addProperty("receivedMessage", r != null && r.messages.stream().anyMatch(m -> other.equals(str(m, "user"))));
        return o;
    }

    private Room room(String id, String me) throws ApiError {
        Room r = id == null ? null : rooms.get(id);
        if (r == null || !r.members.containsKey(me)) throw new ApiError(404, "not_found", "No such room");
        return r;
    }

    private static JsonArray readers(JsonObject msg) {
        if (!msg.has("readers")) msg.add("readers", new JsonArray());
        return msg.getAsJsonArray("readers");
    }

    private static long lastTs(Room r) {
        return r.messages.isEmpty() ? r.created : r.messages.get(r.messages.size() - 1).get("ts").getAsLong();
    }

    private static int unseen(Room r, String me) {
        int n = 0;
        for (JsonObject m : r.messages) {
            if (!m.get("deleted").getAsBoolean() && !readers(m).contains(new JsonPrimitive(me))) n++;
        }
        return n;
    }

    private static String preview(JsonObject msg) {
        if (str(msg, "text") != null && !str(msg, "text").isEmpty()) return str(msg, "text");
        if (msg.get("stamp") != null && !msg.get("stamp").isJsonNull()) return "[stamp]";
        if (msg.get("attachment") != null && msg.get("attachment").isJsonObject()) return str(msg.getAsJsonObject("attachment"), "name");
        return "";
    }

    private JsonObject listed(JsonObject m, String me) {
        JsonObject o = m.deepCopy();
        o.addProperty("seen_cnt", readers(m).size() - 1);
        o.addProperty("is_read", readers(m).size() > 1);
        o.addProperty("starred", false);
        o.addProperty("thanked", false);
        o.addProperty("thanked_total", 0);
        return o;
    }

    private JsonObject chatRoom(Room r, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.id);
        o.addProperty("hasMediator", false);
        o.addProperty("isNew", false);
        o.addProperty("timestamp", r.created);
        o.addProperty("name", r.name);
        o.addProperty("unseenCount", unseen(r, me));
        JsonObject last = r.messages.isEmpty() ? null : r.messages.get(r.messages.size() - 1);
        o.addProperty("lastMessage", last == null ? "" : preview(last));
        o.addProperty("lastMessageTimestamp", lastTs(r));
        String display = displayName(r, me);
        o.addProperty("displayName", display);
        o.addProperty("displayNameAbbr", display.isEmpty() ? "" : display.substring(0, 1));
        o.addProperty("type", r.type);
        if (last != null) {
            o.add("senderOfficeId", last.get("officeId"));
            o.add("senderOfficeUserId", last.get("user"));
            o.addProperty("senderLastName", lastName(str(last, "user")));
        }
        o.addProperty("senderStatus", 2);
        o.addProperty("isPinned", r.members.get(me).pinned);
        o.addProperty("sendToMedicalStaff", false);
        o.addProperty("totalMemberJoined", r.members.size());
        o.add("memberInfos", officeUsers(r));
        return o;
    }

    /** What a member sees as the room's name: the name, else the other members' offices. */
    private String displayName(Room r, String me) {
        if (r.name != null && !r.name.isEmpty()) return r.name;
        List<String> parts = new ArrayList<>();
        for (String m : r.members.keySet()) {
            if (!m.equals(me) && user(m) != null) parts.add(user(m).get("officeName"));
        }
        return String.join(", ", parts);
    }

    private JsonObject roomJson(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("type", List.of(TYPES).indexOf(r.type));
        o.addProperty("name", r.name);
        o.addProperty("display_name", r.name);
        o.addProperty("display_name_abbr", r.name == null || r.name.isEmpty() ? "" : r.name.substring(0, 1));
        o.addProperty("invited", false);
        JsonArray ms = new JsonArray();
        for (Map.Entry<String, Member> e : r.members.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", e.getKey());
            m.addProperty("user", e.getKey());
            m.addProperty("role", e.getValue().role);
            m.addProperty("joined", e.getValue().joined);
            m.addProperty("is_mediator", false);
            Accounts.User u = user(e.getKey());
            if (u != null) {
                m.addProperty("account_status", Integer.parseInt(u.get("accountStatus")));
                m.addProperty("office_id", u.get("officeId"));
                m.addProperty("office", u.get("officeName"));
            }
            ms.add(m);
        }
        o.add("members", ms);
        o.addProperty("last_message_timeStamp", lastTs(r));
        return o;
    }

    private JsonArray members(Room r) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Member> e : r.members.entrySet()) {
            Accounts.User u = user(e.getKey());
            if (u == null) continue;
            JsonObject m = new JsonObject();
            JsonObject p = profile(u);
            m.addProperty("user", e.getKey());
            m.addProperty("joined", e.getValue().joined);
            m.addProperty("join_status", e.getValue().joined ? 0 : 3);
            m.add("first_name", p.get("firstName"));
            m.add("last_name", p.get("lastName"));
            m.addProperty("user_id", u.id());
            m.addProperty("department_id", u.get("departmentId"));
            m.addProperty("office", u.get("officeName"));
            m.addProperty("office_id", u.get("officeId"));
            m.addProperty("role", e.getValue().role);
            m.add("officeType", p.get("officeType"));
            m.addProperty("is_mediator", false);
            m.addProperty("account_status", Integer.parseInt(u.get("accountStatus")));
            out.add(m);
        }
        return out;
    }

    private JsonArray officeUsers(Room r) {
        JsonArray out = new JsonArray();
        for (String m : r.members.keySet()) {
            Accounts.User u = user(m);
            if (u == null) continue;
            JsonObject p = profile(u);
            JsonObject o = new JsonObject();
            o.addProperty("officeUserId", m);
            o.addProperty("officeId", u.get("officeId"));
            o.addProperty("userId", u.id());
            o.add("lastName", p.get("lastName"));
            o.add("firstName", p.get("firstName"));
            o.addProperty("accountStatuses", Integer.parseInt(u.get("accountStatus")));
            out.add(o);
        }
        return out;
    }

    private JsonObject profile(Accounts.User u) {
        String ou = u.get("officeUserId");
        JsonObject n = names.getOrDefault(ou, u.account());
        boolean dr = u.account().getAsJsonArray("roles").contains(new JsonPrimitive("DR"));
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id());
        d.addProperty("officeUserId", ou);
        d.addProperty("officeId", u.get("officeId"));
        d.addProperty("office", u.get("officeName"));
        d.addProperty("officeName", u.get("officeName"));
        d.addProperty("officeType", dr ? "HOSPITAL" : "PHARMACY");
        d.addProperty("departmentId", u.get("departmentId"));
        d.add("lastName", n.get("lastName"));
        d.add("firstName", n.get("firstName"));
        d.addProperty("name", (java.util.Objects.toString(str(n, "lastName"), "") + " " + java.util.Objects.toString(str(n, "firstName"), "")).trim());
        d.addProperty("accountStatus", Integer.parseInt(u.get("accountStatus")));
        return d;
    }

    private String lastName(String officeUserId) {
        JsonObject n = names.get(officeUserId);
        return n == null || !n.has("lastName") ? "" : n.get("lastName").getAsString();
    }

    private JsonObject scheduleInfo(JsonObject s, Room r) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("requestId", s.get("requestId"));
        o.addProperty("roomId", r.id);
        o.addProperty("roomType", r.type);
        o.add("creator", s.get("user"));
        o.addProperty("postTime", Instant.ofEpochMilli(s.get("post_time").getAsLong()).toString());
        o.addProperty("status", "WAITING");
        o.add("text", s.get("text"));
        return o;
    }

    /** A post time: epoch milliseconds, or an ISO-8601 instant. */
    private static long postTime(String s) throws ApiError {
        if (s == null) throw new ApiError(400, "invalid_request", "postTime is required");
        try {
            return s.matches("\\d+") ? Long.parseLong(s) : Instant.parse(s).toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiError(400, "invalid_request", "postTime is not a time");
        }
    }

    private Accounts.User user(String officeUserId) {
        for (Accounts.User u : accounts.users()) {
            if (officeUserId != null && officeUserId.equals(u.get("officeUserId"))) return u;
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject event(String type, String rq) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("ts", System.currentTimeMillis());
        o.addProperty("request_id", rq);
        return o;
    }

    // ---- STOMP over the WebSocket ----

    /**
     * Sends the event to every open connection of the member (an error event on its errors
     * subscription, others on its messages one); false when the member has none.
     */
    boolean deliver(String officeUserId, JsonObject ev) {
        String destination = "error".equals(str(ev, "type")) ? ERRORS : MESSAGES;
        boolean any = false;
        for (WebSocket ws : socket.getConnections()) {
            Session s = ws.getAttachment();
            if (s == null || s.user == null || !officeUserId.equals(s.user.get("officeUserId")) || !s.subs.containsKey(destination)) continue;
            Map<String, String> h = new LinkedHashMap<>();
            h.put("destination", destination);
            h.put("subscription", s.subs.get(destination));
            h.put("message-id", String.valueOf(ids.incrementAndGet()));
            h.put("content-type", "application/json");
            try {
                ws.send(Stomp.encode("MESSAGE", h, Server.GSON.toJson(ev)));
                any = true;
            } catch (RuntimeException e) {
                // closed meanwhile
            }
        }
        return any;
    }

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public void onOpen(WebSocket ws, ClientHandshake handshake) {
            Session s = new Session();
            s.user = accounts.userForBearer(handshake.getFieldValue("Authorization"));
            ws.setAttachment(s);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            Stomp frame = Stomp.decode(text);
            if (frame == null) return;
            Session s = ws.getAttachment();
            switch (frame.command) {
                case "CONNECT":
                case "STOMP":
                    Accounts.User u = accounts.userForBearer(frame.headers.get("Authorization"));
                    if (u != null) s.user = u;
                    if (s.user == null) {
                        error(ws, "Invalid or missing access token");
                        return;
                    }
                    // The reply always names version 1.2 and ignores the frame's accept-version
                    // header; STOMP 1.2 has the server pick the highest version both sides share,
                    // or send an ERROR frame when they share none.
                    ws.send(Stomp.encode("CONNECTED", Map.of("version", "1.2", "heart-beat", "0,0"), ""));
                    break;
                case "SUBSCRIBE":
                    String d = frame.headers.get("destination");
                    if (!MESSAGES.equals(d) && !ERRORS.equals(d)) {
                        error(ws, "No such destination: " + d);
                        return;
                    }
                    s.subs.put(d, frame.headers.get("id"));
                    break;
                case "UNSUBSCRIBE":
                    s.subs.values().remove(frame.headers.get("id"));
                    break;
                case "SEND":
                    if (s.user == null || !COMMANDS.equals(frame.headers.get("destination"))) {
                        error(ws, s.user == null ? "Not connected" : "No such destination: " + frame.headers.get("destination"));
                        return;
                    }
                    JsonObject cmd;
                    try {
                        cmd = com.google.gson.JsonParser.parseString(frame.body).getAsJsonObject();
                    } catch (RuntimeException e) {
                        error(ws, "Body is not a JSON object");
                        return;
                    }
                    command(s.user, cmd);
                    break;
                // A receipt header on DISCONNECT gets no RECEIPT frame here, and the socket just
                // closes; STOMP 1.2 has the server send that RECEIPT before closing.
                case "DISCONNECT":
                    ws.close();
                    break;
                // ACK, NACK, BEGIN, COMMIT and ABORT, which STOMP 1.2 defines, land here, so each
                // one gets an ERROR frame and the connection is closed.
                default:
                    error(ws, "Unknown frame " + frame.command);
            }
        }

        private void error(WebSocket ws, String message) {
            ws.send(Stomp.encode("ERROR", Map.of("message", message), ""));
            ws.close();
        }

        @Override
        public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket ws, Exception ex) {
            if (ws == null) started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
