/*
 * Stand-in server area: the data tree behind the Firebase Realtime Database stand-in (part of the
 * replacement server, see Server.java). It holds one JSON-like tree in memory; server endpoints
 * write into it what the app later reads from Firebase, and the client stand-in reads, writes and
 * listens to it, in-process through this Java API or over HTTP.
 *
 * Paths are slash-separated keys ("groups/g1/members"; "" or "/" is the root). Values are plain:
 * a Map (String keys, sorted as Firebase sorts keys: integer keys first in number order, then
 * text), String, Boolean, Long, Double, or null. Writes take the same kinds, and also Lists and
 * arrays (stored as maps keyed "0", "1", ...), enums (their name), JsonElements and other objects
 * (their fields, through Gson). A null, or a map that ends up empty, removes the node, and empty
 * parents vanish too, as in Firebase.
 *
 * Java API (Server.current().tree()):
 *   Object get(String path)                        deep copy of the value, null when absent
 *   void set(String path, Object value)            replaces the value (null removes)
 *   void update(String path, Map<String, ?> kids)  sets each child (keys may be relative paths)
 *   void remove(String path)
 *   String push(String path, Object value)         stores under a new chronological key, returns it
 *   static String newKey()                         such a key without writing
 *   Registration listen(String path, Listener l)   l.onChange(value at path) at once and after
 *                                                  each write that changes it (on the writer's
 *                                                  thread; hand it to the main looper)
 * HTTP (no token needed): GET firebase/db/<path>[?after=V] gives {"version", "value"} (with after,
 * it waits up to 25 s for a version past V: a client hears changes by polling so); PUT sets,
 * PATCH updates, POST pushes (gives {"name"}), DELETE removes; bodies are JSON.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import server.Server.ApiError;
import server.Server.Call;

public final class DataTree {
    public interface Listener {
        void onChange(Object value);
    }

    public interface Registration {
        void remove();
    }

    /** Firebase's key order: 32-bit integer keys first, by value, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static final class Watch {
        final List<String> path;
        final Listener listener;
        Object last;

        Watch(List<String> path, Listener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private long version;
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    public Object get(String path) {
        synchronized (this) {
            return copy(at(split(path)));
        }
    }

    public void set(String path, Object value) {
        write(split(path), Map.of("", value == null ? NULL : value));
    }

    public void update(String path, Map<String, ?> children) {
        Map<String, Object> writes = new LinkedHashMap<>();
        children.forEach((k, v) -> writes.put(k, v == null ? NULL : v));
        write(split(path), writes);
    }

    public void remove(String path) {
        set(path, null);
    }

    public String push(String path, Object value) {
        String key = newKey();
        set(join(split(path)) + "/" + key, value);
        return key;
    }

    public Registration listen(String path, Listener listener) {
        Watch w = new Watch(split(path), listener);
        synchronized (this) {
            w.last = copy(at(w.path));
            watches.add(w);
        }
        listener.onChange(copy(w.last));
        return () -> watches.remove(w);
    }

    public synchronized long version() {
        return version;
    }

    // ---- writing ----

    private static final Object NULL = new Object();

    /** Applies writes (relative path -> value) under base, then tells the listeners it touched. */
    private void write(List<String> base, Map<String, Object> writes) {
        List<Object[]> fired = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Object> e : writes.entrySet()) {
                List<String> path = new ArrayList<>(base);
                path.addAll(split(e.getKey()));
                put(path, plain(e.getValue() == NULL ? null : e.getValue()));
            }
            version++;
            notifyAll();
            for (Watch w : watches) {
                if (!related(w.path, base)) continue;
                Object now = at(w.path);
                if (!Objects.equals(now, w.last)) {
                    w.last = copy(now);
                    fired.add(new Object[] {w, copy(now)});
                }
            }
        }
        for (Object[] f : fired) ((Watch) f[0]).listener.onChange(f[1]);
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof Map ? (Map<String, Object>) value : new TreeMap<>(KEY_ORDER);
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            chain.add(node);
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(key, next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last);
        else node.put(last, value);
        // empty parents vanish
        for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
            chain.get(i).remove(path.get(i));
            node = chain.get(i);
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private Object at(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    // ---- values ----

    @SuppressWarnings("unchecked")
    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        ((Map<String, Object>) v).forEach((k, x) -> out.put(k, copy(x)));
        return out;
    }

    /** The plain form of a value to store (null when it stores nothing). */
    static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Character || v instanceof Enum) return v instanceof Enum ? ((Enum<?>) v).name() : v.toString();
        if (v instanceof JsonElement) return fromJson((JsonElement) v);
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        if (v instanceof Map) {
            ((Map<?, ?>) v).forEach((k, x) -> putPlain(out, String.valueOf(k), x));
        } else if (v instanceof Collection || v.getClass().isArray()) {
            Object[] items = v instanceof Collection ? ((Collection<?>) v).toArray() : arrayItems(v);
            for (int i = 0; i < items.length; i++) putPlain(out, String.valueOf(i), items[i]);
        } else {
            return fromJson(Server.GSON.toJsonTree(v));
        }
        return out.isEmpty() ? null : out;
    }

    private static void putPlain(Map<String, Object> out, String key, Object value) {
        Object p = plain(value);
        if (p != null) out.put(key, p);
    }

    private static Object[] arrayItems(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) items[i] = Array.get(array, i);
        return items;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), x.getValue()));
            return plain(m);
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(l::add);
            return plain(l);
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String n = p.getAsString();
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : plain(p.getAsDouble());
    }

    // ---- keys and paths ----

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastTime;
    private static int sequence;

    /** A 20-character key that sorts after every key made before it. */
    public static synchronized String newKey() {
        long now = System.currentTimeMillis();
        sequence = now == lastTime ? sequence + 1 : 0;
        lastTime = now;
        StringBuilder sb = new StringBuilder();
        for (int i = 7; i >= 0; i--) sb.append(PUSH_CHARS.charAt((int) (now >>> (6 * i)) & 63));
        for (int i = 3; i >= 0; i--) sb.append(PUSH_CHARS.charAt((sequence >>> (6 * i)) & 63));
        for (int i = 0; i < 8; i++) sb.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
        return sb.toString();
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    private static String join(List<String> path) {
        return String.join("/", path);
    }

    private static Integer asInt(String s) {
        if (!s.matches("-?\\d{1,10}")) return null;
        long l = Long.parseLong(s);
        return l == (int) l ? (int) l : null;
    }

    // ---- HTTP ----

    void register(Server s) {
        s.onOpen("GET", "firebase/db/*", this::httpGet);
        s.onOpen("PUT", "firebase/db/*", c -> written(c, () -> set(c.var("*"), c.json())));
        s.onOpen("PATCH", "firebase/db/*", c -> written(c, () -> update(c.var("*"), toMap(c.jsonObject()))));
        s.onOpen("DELETE", "firebase/db/*", c -> written(c, () -> remove(c.var("*"))));
        s.onOpen("POST", "firebase/db/*", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("name", push(c.var("*"), c.json()));
            return out;
        });
    }

    private Object httpGet(Call c) throws ApiError {
        long after;
        try {
            after = c.param("after") == null ? -1 : Long.parseLong(c.param("after"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "invalid_request", "after must be a number");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (this) {
            long until = System.currentTimeMillis() + 25_000;
            try {
                while (version <= after && System.currentTimeMillis() < until) {
                    wait(Math.max(1, until - System.currentTimeMillis()));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            out.put("version", version);
            out.put("value", copy(at(split(c.var("*")))));
        }
        return out;
    }

    private interface Write {
        void run() throws ApiError;
    }

    private Object written(Call c, Write write) throws ApiError {
        write.run();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", version());
        return out;
    }

    private static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        o.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
        return m;
    }
}
