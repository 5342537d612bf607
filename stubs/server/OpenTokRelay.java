/*
 * Stand-in for the OpenTok servers (part of the replacement server, see Server.java): relays the
 * connections, streams and signals of the video sessions that WebMeeting opens, so that the OpenTok
 * client stand-in (stubs/com/opentok/android/Session.kt) of each participant meets the others of
 * the same session id. No audio or video is carried. WebMeeting issues the tokens: each is good for
 * one session and carries the participant's data (the connection data the other side reads).
 *
 * Routes (open: the token, and then the connection id, is the credential):
 *   POST ot/connect {sessionId, token}: {connectionId, data}; the new connection is told of the
 *     streams already published in the session.
 *   GET ot/events?connectionId=&after=: the connection's events numbered above `after`, waiting up to
 *     20 s for one: {events: [{seq, type: streamReceived | streamDropped | signal, ...}]}. A stream
 *     event holds {streamId, connectionId, data, screen, video}; a signal {signalType, signalData,
 *     connectionId, data} of its sender.
 *   POST ot/publish {connectionId, screen, video}: {streamId}; the session's others receive it.
 *   POST ot/unpublish {connectionId, streamId}: the others see it dropped.
 *   POST ot/signal {connectionId, type, data}: the session's other connections get it.
 *   POST ot/disconnect {connectionId}: its streams are dropped for the others.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class OpenTokRelay {
    private static final long POLL_MILLIS = 20_000;

    /** token -> [sessionId, data] */
    private final Map<String, String[]> tokens = new HashMap<>();
    private final Map<String, Conn> connections = new LinkedHashMap<>();

    private static final class Conn {
        final String id;
        final String sessionId;
        final String data;
        final Map<String, JsonObject> streams = new LinkedHashMap<>();
        final List<JsonObject> events = new ArrayList<>();
        long seq;

        Conn(String id, String sessionId, String data) {
            this.id = id;
            this.sessionId = sessionId;
            this.data = data;
        }
    }

    void register(Server s) {
        s.onOpen("POST", "ot/connect", this::connect);
        s.onOpen("GET", "ot/events", this::events);
        s.onOpen("POST", "ot/publish", this::publish);
        s.onOpen("POST", "ot/unpublish", c -> {
            synchronized (this) {
                JsonObject stream = conn(c).streams.remove(c.required("streamId"));
                if (stream != null) toOthers(conn(c), event("streamDropped", stream));
            }
            return null;
        });
        s.onOpen("POST", "ot/signal", this::signal);
        s.onOpen("POST", "ot/disconnect", this::disconnect);
    }

    /** A token for one participant of the session, carrying their data. */
    public synchronized String issue(String sessionId, String data) {
        String token = "T1==" + UUID.randomUUID();
        tokens.put(token, new String[] {sessionId, data});
        return token;
    }

    private synchronized Object connect(Call c) throws ApiError {
        String sessionId = c.required("sessionId");
        String[] grant = tokens.get(c.required("token"));
        if (grant == null || !grant[0].equals(sessionId)) throw new ApiError(403, "invalid_token", "The token is not for this session");
        Conn me = new Conn(UUID.randomUUID().toString(), sessionId, grant[1]);
        for (Conn other : connections.values()) {
            if (other.sessionId.equals(sessionId)) for (JsonObject stream : other.streams.values()) add(me, event("streamReceived", stream));
        }
        connections.put(me.id, me);
        JsonObject out = new JsonObject();
        out.addProperty("connectionId", me.id);
        out.addProperty("data", me.data);
        return out;
    }

    private synchronized Object events(Call c) throws ApiError {
        Conn me = connections.get(c.param("connectionId"));
        if (me == null) throw new ApiError(404, "not_found", "No such connection");
        long after = c.param("after") == null ? 0 : Long.parseLong(c.param("after"));
        me.events.removeIf(e -> e.get("seq").getAsLong() <= after);
        long end = System.currentTimeMillis() + POLL_MILLIS;
        while (me.events.isEmpty() && connections.containsKey(me.id) && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        JsonArray list = new JsonArray();
        me.events.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("events", list);
        return out;
    }

    private synchronized Object publish(Call c) throws ApiError {
        Conn me = conn(c);
        JsonObject body = c.jsonObject();
        JsonObject stream = new JsonObject();
        stream.addProperty("streamId", UUID.randomUUID().toString());
        stream.addProperty("connectionId", me.id);
        stream.addProperty("data", me.data);
        stream.addProperty("screen", body.has("screen") && body.get("screen").getAsBoolean());
        stream.addProperty("video", body.has("video") && body.get("video").getAsBoolean());
        me.streams.put(stream.get("streamId").getAsString(), stream);
        toOthers(me, event("streamReceived", stream));
        JsonObject out = new JsonObject();
        out.add("streamId", stream.get("streamId"));
        return out;
    }

    private synchronized Object signal(Call c) throws ApiError {
        Conn me = conn(c);
        JsonObject e = event("signal", new JsonObject());
        e.addProperty("signalType", c.required("type"));
        e.add("signalData", c.jsonObject().get("data"));
        e.addProperty("connectionId", me.id);
        e.addProperty("data", me.data);
        toOthers(me, e);
        return null;
    }

    private synchronized Object disconnect(Call c) throws ApiError {
        Conn me = connections.remove(c.required("connectionId"));
        if (me != null) for (JsonObject stream : me.streams.values()) toOthers(me, event("streamDropped", stream));
        notifyAll();
        return null;
    }

    private Conn conn(Call c) throws ApiError {
        Conn me = connections.get(c.required("connectionId"));
        if (me == null) throw new ApiError(404, "not_found", "No such connection");
        return me;
    }

    private static JsonObject event(String type, JsonObject fields) {
        JsonObject e = fields.deepCopy();
        e.addProperty("type", type);
        return e;
    }

    private void toOthers(Conn from, JsonObject e) {
        for (Conn other : connections.values()) {
            if (other != from && other.sessionId.equals(from.sessionId)) add(other, e.deepCopy());
        }
        notifyAll();
    }

    private static void add(Conn to, JsonObject e) {
        e.addProperty("seq", ++to.seq);
        to.events.add(e);
    }
}
