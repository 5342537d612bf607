/*
 * Stand-in server area: the file store behind the Firebase Storage stand-in (part of the
 * replacement server, see Server.java). Files are kept in memory by path ("groups/g1/a.png").
 *
 * Java API (Server.current().files()):
 *   Map<String, Object> put(String path, byte[] bytes, String contentType,
 *                           Map<String, String> customMetadata)  stores (replaces); its metadata
 *   byte[] get(String path)                    the bytes, null when absent
 *   Map<String, Object> metadata(String path)  null when absent: name, path, bucket, size,
 *                      contentType, md5Hash, generation, creationTimeMillis, updatedTimeMillis,
 *                      customMetadata (the names of Firebase's StorageMetadata)
 *   boolean delete(String path)                false when absent
 *   String downloadUrl(String path)            an http URL of this server that serves the bytes
 * HTTP (no token needed): GET storage/<path> gives the bytes (404 when absent; ?metadata gives the
 * metadata as JSON), PUT storage/<path> stores the body with its Content-Type, DELETE removes.
 */
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import server.Server.ApiError;
import server.Server.Call;

public final class FileStore {
    private static final class Entry {
        final byte[] bytes;
        final Map<String, Object> metadata;

        Entry(byte[] bytes, Map<String, Object> metadata) {
            this.bytes = bytes;
            this.metadata = metadata;
        }
    }

    private final Map<String, Entry> files = new HashMap<>();
    private final Supplier<String> baseUrl;
    private long generation;

    FileStore(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized Map<String, Object> put(String path, byte[] bytes, String contentType,
                                                Map<String, String> customMetadata) {
        path = normalize(path);
        long now = System.currentTimeMillis();
        Entry old = files.get(path);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", path.substring(path.lastIndexOf('/') + 1));
        m.put("path", path);
        m.put("bucket", "stand-in");
        m.put("size", (long) bytes.length);
        m.put("contentType", contentType != null ? contentType : "application/octet-stream");
        m.put("md5Hash", md5(bytes));
        m.put("generation", String.valueOf(++generation));
        m.put("creationTimeMillis", old != null ? old.metadata.get("creationTimeMillis") : now);
        m.put("updatedTimeMillis", now);
        m.put("customMetadata", customMetadata != null ? new LinkedHashMap<>(customMetadata) : new LinkedHashMap<>());
        files.put(path, new Entry(bytes.clone(), m));
        return metadata(path);
    }

    public synchronized byte[] get(String path) {
        Entry e = files.get(normalize(path));
        return e == null ? null : e.bytes.clone();
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> metadata(String path) {
        Entry e = files.get(normalize(path));
        if (e == null) return null;
        Map<String, Object> m = new LinkedHashMap<>(e.metadata);
        m.put("customMetadata", new LinkedHashMap<>((Map<String, String>) e.metadata.get("customMetadata")));
        return m;
    }

    public synchronized boolean delete(String path) {
        return files.remove(normalize(path)) != null;
    }

    public String downloadUrl(String path) {
        StringBuilder url = new StringBuilder(baseUrl.get()).append("storage");
        for (String s : DataTree.split(path)) {
            url.append('/').append(URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return url.toString();
    }

    private static String normalize(String path) {
        return String.join("/", DataTree.split(path));
    }

    private static String md5(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Server s) {
        s.onOpen("GET", "storage/*", this::httpGet);
        s.onOpen("PUT", "storage/*", c -> put(c.var("*"), c.body(), c.header("Content-Type"), null));
        s.onOpen("DELETE", "storage/*", c -> {
            if (!delete(c.var("*"))) throw new ApiError(404, "not_found", c.var("*"));
            return null;
        });
    }

    private Object httpGet(Call c) throws ApiError {
        Map<String, Object> meta = metadata(c.var("*"));
        byte[] bytes = get(c.var("*"));
        if (meta == null || bytes == null) throw new ApiError(404, "not_found", c.var("*"));
        if (c.param("metadata") != null) return meta;
        c.setResponseType((String) meta.get("contentType"));
        return bytes;
    }
}
