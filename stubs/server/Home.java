/*
 * Stand-in server area: the home screen's data and the business card upload (part of the
 * replacement server, see Server.java). Slides, banners and rejected business cards come from the
 * seed file's "home" block.
 *
 * Routes:
 *   GET  pr/cm/slide/list?page&size&sort&order: {slides:[...]} the companies' slides sorted by the
 *     sort field (order 1 newest first), one page (page from 1); countView counts the lists that
 *     showed a slide.
 *   GET  am/list_image_banners?officeId: the office's banner groups [{screenDisplay,
 *     imageBannerResponseList:[{id, title, url, jobType, isOpen, gaTrackerName}]}]; each banner's
 *     image (a solid PNG in the seed's colour) is in the file store under img/banner/<id>.
 *   POST dr/room/sync-senders-last-name: rooms show the senders' names as read from the profiles
 *     at each call, so nothing is left to rewrite; answers {}.
 *   POST v1/upload (multipart: files, firPaths, officeUserId, groupId, chatRoomId): stores the file
 *     at firPaths in the file store (its file name as the custom field "name", a picture's size, read from its bytes, as
 *     "width" and "height"); answers {infected:false, results:[{firPath, name, contentType, size, width, height (a picture's),
 *     createTime, updateTime, downloadUrl}]}.
 *   PUT  pr/re/update/identify-status: the user's new card awaits review: user/<officeUserId>/
 *     userInfo/identifyStatus becomes "WAITING" in the data tree.
 * At start the data tree gets user/<officeUserId>/userInfo/officeNameRejected, the office name of
 * the rejected card, for each seed "home.rejectedCards" entry (the app clears it once a new card is
 * uploaded).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import server.Server.ApiError;
import server.Server.Call;

public final class Home {
    private final Server server;
    private final List<JsonObject> slides = new ArrayList<>();
    private final JsonArray banners;

    Home(Server server, JsonObject seed) {
        this.server = server;
        JsonObject home = seed.getAsJsonObject("home");
        for (JsonElement e : home.getAsJsonArray("slides")) slides.add(e.getAsJsonObject().deepCopy());
        banners = home.getAsJsonArray("banners").deepCopy();
        for (JsonElement g : banners) {
            for (JsonElement b : g.getAsJsonObject().getAsJsonArray("imageBannerResponseList")) {
                JsonObject banner = b.getAsJsonObject();
                server.files().put("img/banner/" + banner.get("id").getAsString(),
                        png(Color.decode(banner.remove("color").getAsString())), "image/png", null);
            }
        }
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("rejectedCards").entrySet()) {
            server.tree().set("user/" + e.getKey() + "/userInfo/officeNameRejected", e.getValue().getAsString());
        }
    }

    void register(Server s) {
        s.on("GET", "pr/cm/slide/list", this::slideList);
        s.on("GET", "am/list_image_banners", this::bannerList);
        s.on("POST", "dr/room/sync-senders-last-name", c -> null);
        s.on("POST", "v1/upload", this::upload);
        s.on("PUT", "pr/re/update/identify-status", c -> {
            server.tree().set("user/" + c.user().get("officeUserId") + "/userInfo/identifyStatus", "WAITING");
            return null;
        });
    }

    private synchronized Object slideList(Call c) throws ApiError {
        int page = Math.max(1, parse(c.param("page"), 1));
        int size = Math.max(1, parse(c.param("size"), 20));
        String sort = c.param("sort") == null ? "createdAt" : c.param("sort");
        List<JsonObject> sorted = new ArrayList<>(slides);
        Comparator<JsonObject> by = Comparator.comparing(o -> o.has(sort) ? o.get(sort).getAsString() : "");
        sorted.sort("1".equals(c.param("order")) ? by.reversed() : by);
        JsonArray out = new JsonArray();
        for (JsonObject o : sorted.subList(Math.min(sorted.size(), (page - 1) * size), Math.min(sorted.size(), page * size))) {
            o.addProperty("countView", o.has("countView") ? o.get("countView").getAsInt() + 1 : 1);
            out.add(o.deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("slides", out);
        return r;
    }

    private Object bannerList(Call c) throws ApiError {
        String officeId = c.param("officeId");
        JsonArray out = new JsonArray();
        for (JsonElement g : banners) {
            if (g.getAsJsonObject().get("officeId").getAsString().equals(officeId)) out.add(g.deepCopy());
        }
        return out;
    }

    /** Stores the multipart request's file part at the path given in its firPaths part. */
    private Object upload(Call c) throws ApiError, IOException {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "invalid_request", "Not a multipart request");
        byte[] body = c.body();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        String fileType = null;
        byte[] file = null;
        for (int i = text.indexOf(boundary); i >= 0; ) {
            int next = text.indexOf(boundary, i + boundary.length());
            int head = text.indexOf("\r\n\r\n", i);
            if (next < 0 || head < 0 || head > next) break;
            String headers = text.substring(i, head);
            String name = attr(headers, "name");
            String value = text.substring(head + 4, next - 2);
            if (attr(headers, "filename") != null) {
                fileName = attr(headers, "filename");
                int ct = headers.toLowerCase().indexOf("content-type:");
                fileType = ct < 0 ? null : headers.substring(ct + 13).split("\r\n")[0].trim();
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            i = next;
        }
        String path = fields.get("firPaths");
        if (file == null || path == null || path.isEmpty()) throw new ApiError(400, "invalid_request", "files and firPaths are required");
        Map<String, String> custom = new LinkedHashMap<>();   // the custom fields the app reads: name, and a picture's width and height
        if (fileName != null) custom.put("name", fileName);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));   // null when the bytes are no picture ImageIO knows
        if (image != null) custom.put("width", String.valueOf(image.getWidth()));
        if (image != null) custom.put("height", String.valueOf(image.getHeight()));
        Map<String, Object> meta = server.files().put(path, file, fileType, custom);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("firPath", meta.get("path"));
        result.put("name", fileName);
        result.put("contentType", meta.get("contentType"));
        result.put("size", meta.get("size"));
        if (image != null) result.put("width", image.getWidth());
        if (image != null) result.put("height", image.getHeight());
        result.put("createTime", meta.get("creationTimeMillis"));
        result.put("updateTime", meta.get("updatedTimeMillis"));
        result.put("infected", false);
        result.put("downloadUrl", server.files().downloadUrl(path));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("infected", false);
        out.put("results", List.of(result));
        return out;
    }

    private static String attr(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(8, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 3; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
