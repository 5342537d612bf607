/*
 * Stand-in server area: groups and their articles (part of the replacement server, see Server.java).
 * Groups, members, articles, comments and surveys live in the data tree, where the app reads them
 * (the app only posts through these routes): group/{g} {name, description, officeId, type,
 * approvedMembers, deptGroupFlag, articles, updatedAt}, member/{g}/{ou} (MemberSettings),
 * user/{ou}/groups/{g} (ArticleThread: title, type, authority, lastArticle, unseenCount, listUnseen,
 * toUnseen, listToUnseen, preview), article/{g}/{a}, comment/{a}/{c}, surveys/{a},
 * attachments/{g}/{key} (a fileId), user/{ou}/information/{id} (the notice also at information/{id}),
 * user/{ou}/userInfo (a member's name), activities/content/{id} and
 * pharmacyOffice/{officeId}/isGroupHandlingBlocked. Seen marks, comments' confirmations, drafts, saved recipient lists and
 * scheduled posts are kept here; a writer's next scheduled article is also written to
 * user/{ou}/schedule/{insideArticle|outsideArticle}. Seed groups come from the seed file's "groups".
 *
 * Only members reach a group's articles (403 GR0001 otherwise). A post marks the article unseen
 * for every other member (unseenCount, listUnseen; toUnseen and listToUnseen for those it names)
 * and queues a push (actionType GR; notificationId GR004 for an article or a comment, the id that
 * the app's notice rows draw as a comment, GroupMessageInfoViewHolder; GR011 approval).
 * Reading (rtc/groups/{g}/articles/seen) takes it off again.
 */
package server;

import static server.Chat.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import server.Server.ApiError;
import server.Server.Call;

public final class Groups {
    static final int INSIDE = 1, OUTSIDE = 2, HANDLING = 3;
    static final int ADMIN = 2, MEMBER = 1;

    private final Accounts accounts;
    private final DataTree tree;
    /** articleId -> officeUserIds that have seen it (in order). */
    private final Map<String, Set<String>> seenBy = new HashMap<>();
    /** commentId -> officeUserIds that have seen it. */
    private final Map<String, Set<String>> commentSeenBy = new HashMap<>();
    /** commentId -> officeUserIds that have confirmed it (the comment's "confirmeds"). */
    private final Map<String, Set<String>> commentConfirmedBy = new HashMap<>();
    /** "ou|g" or "ou|g|a" -> draft. */
    private final Map<String, JsonObject> drafts = new HashMap<>();
    /** id -> saved recipient list {id, name, groupId, officeUserIds, owner}. */
    private final Map<String, JsonObject> savedLists = new LinkedHashMap<>();
    /** id -> scheduled article {articleId, groupId, contents, ..., postTime, owner}. */
    private final Map<String, JsonObject> schedules = new LinkedHashMap<>();
    /** id -> scheduled comment {id, groupId, articleId, content, ..., postTime, owner, due}. */
    private final Map<String, JsonObject> scheduledComments = new LinkedHashMap<>();
    /** id -> post waiting for approval {approvePostId, groupId, ..., status}. */
    private final Map<String, JsonObject> approvals = new LinkedHashMap<>();
    /** The seed's "profiles" (names by office user id), for the members' user/{ou}/userInfo. */
    private JsonObject profiles = new JsonObject();

    Groups(Server server) {
        this.accounts = server.accounts();
        this.tree = server.tree();
    }

    // ---- the data tree's group nodes ----

    Accounts.User byOu(String ou) {
        for (Accounts.User u : accounts.users()) if (ou != null && ou.equals(u.get("officeUserId"))) return u;
        return null;
    }

    static String ou(Call c) {
        return c.user().get("officeUserId");
    }

    String name(Accounts.User u) {
        JsonObject p = profiles.getAsJsonObject(u.get("officeUserId"));   // the name as the profile shows it
        if (p != null && p.has("lastName")) return str(p, "lastName") + (p.has("firstName") ? " " + str(p, "firstName") : "");
        String last = u.get("lastName"), first = u.get("firstName");
        return last != null ? last + (first != null ? " " + first : "") : u.get("loginId");
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> node(String path) {
        Object o = tree.get(path);
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    List<String> members(String g) {
        return new ArrayList<>(node("group/" + g + "/approvedMembers").keySet());
    }

    String groupOfArticle(String a) throws ApiError {
        for (String g : node("article").keySet()) if (tree.get("article/" + g + "/" + a) != null) return g;
        throw new ApiError(404, "not_found", "No such article", "GR0002");
    }

    void requireMember(String g, String ou) throws ApiError {
        if (tree.get("group/" + g) == null) throw new ApiError(404, "not_found", "No such group", "GR0003");
        if (!Boolean.TRUE.equals(tree.get("group/" + g + "/approvedMembers/" + ou))) {
            throw new ApiError(403, "forbidden", "Not a member of this group", "GR0001");
        }
    }

    /** Creates or rewrites a group with these members (ou -> authority); returns its id. */
    String saveGroup(String g, int type, String name, String description, String officeId, boolean dept,
                     Map<String, Integer> members) {
        String id = g != null ? g : DataTree.newKey();
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", name);
        group.put("description", description);
        group.put("officeId", officeId);
        group.put("type", type);
        group.put("deptGroupFlag", dept);
        group.put("updatedAt", System.currentTimeMillis());
        List<String> before = members(id);
        Map<String, Object> approved = new LinkedHashMap<>();
        members.keySet().forEach(ou -> approved.put(ou, true));
        group.put("approvedMembers", approved);
        tree.update("group/" + id, group);
        for (String ou : before) {
            if (!members.containsKey(ou)) {
                tree.remove("group/" + id + "/approvedMembers/" + ou);
                tree.remove("member/" + id + "/" + ou);
                tree.remove("user/" + ou + "/groups/" + id);
            }
        }
        members.forEach((ou, authority) -> {
            Accounts.User u = byOu(ou);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("officeId", u == null ? null : u.get("officeId"));
            m.put("officeUserId", ou);
            m.put("accountStatus", u == null ? null : Integer.valueOf(u.get("accountStatus")));
            m.put("authority", authority);
            m.put("inviteFlag", false);
            if (!before.contains(ou)) {
                m.put("onlyToUserFlag", false);
                m.put("notificationSoundFlag", true);
                m.put("notificationMailFlag", true);
                m.put("soundType", 1);
            }
            tree.update("member/" + id + "/" + ou, m);
            // the member's name, office and status, as the app reads a contributor (OfficeUserProfile)
            JsonObject p = profiles.has(ou) ? profiles.getAsJsonObject(ou) : new JsonObject();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("officeId", m.get("officeId"));
            info.put("officeName", u == null ? null : u.get("officeName"));
            info.put("lastName", p.has("lastName") ? str(p, "lastName") : u == null ? ou : name(u));
            info.put("firstName", str(p, "firstName"));
            info.put("deptName", str(p, "department"));
            info.put("accountStatus", m.get("accountStatus"));
            tree.update("user/" + ou + "/userInfo", info);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("title", name);
            t.put("type", type);
            t.put("authority", authority);
            t.put("isDeptGroup", dept);
            if (!before.contains(ou)) t.put("timestamp", System.currentTimeMillis());
            tree.update("user/" + ou + "/groups/" + id, t);
        });
        return id;
    }

    /** Posts an article (or an edit when a is given) from ou; fans it out to the members. */
    String postArticle(String g, String a, String ou, String text, String formatted, List<String> to,
                       JsonArray attachments, JsonObject survey) throws ApiError {
        return postArticle(g, a, ou, text, formatted, to, attachments, survey, false);
    }

    /** As above; medical: for medical staff only, stored so in the same write. */
    String postArticle(String g, String a, String ou, String text, String formatted, List<String> to,
                       JsonArray attachments, JsonObject survey, boolean medical) throws ApiError {
        requireMember(g, ou);
        Accounts.User poster = byOu(ou);
        long now = System.currentTimeMillis();
        boolean edit = a != null;
        String id = edit ? a : DataTree.newKey();
        Map<String, Object> art = new LinkedHashMap<>();
        art.put("contributorId", ou);
        art.put("contributorOfficeId", poster.get("officeId"));
        art.put("contents", text);
        art.put("contentsFormatted", formatted);
        art.put("toUsers", to.isEmpty() ? null : to);
        // an edit (which carries no flag) keeps an article approved for medical staff only so
        art.put("sendToMedicalStaff", medical || edit && Boolean.TRUE.equals(tree.get("article/" + g + "/" + a + "/sendToMedicalStaff")));
        art.put(edit ? "editDate" : "createdAt", now);
        if (!edit) {
            art.put("timestamp", now);
            art.put("seenCount", 0);
            art.put("commentCount", 0);
            art.put("surveysFlag", survey != null);
        }
        Map<String, Object> files = new LinkedHashMap<>();
        if (attachments != null) {
            for (JsonElement e : attachments) {
                JsonObject f = e.getAsJsonObject();
                String fileId = str(f, "fileId");
                if (fileId == null) continue;
                files.put(fileId, fileId);   // the app reads the value as the file's storage id, and its name, size and type from storage
            }
        }
        art.put("attachments", files.isEmpty() ? null : files);
        tree.update("article/" + g + "/" + id, art);
        listFiles(g);
        tree.set("group/" + g + "/articles/" + id, true);
        if (survey != null) tree.set("surveys/" + id, survey);
        if (edit) return id;
        for (String m : members(g)) {
            String path = "user/" + m + "/groups/" + g;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("lastArticle", text);
            t.put("lastArticlePosted", now);
            t.put("contributorId", ou);
            t.put("contributorName", name(poster));
            t.put("contributorOfficeId", poster.get("officeId"));
            t.put("contributorStatus", Integer.valueOf(poster.get("accountStatus")));
            t.put("timestamp", now);
            if (!m.equals(ou)) {
                t.put("listUnseen/" + id, true);
                if (to.contains(m)) {
                    t.put("listToUnseen/article/" + id, true);
                    t.put("preview/nearestTaggedContents", text);
                    t.put("preview/nearestTaggedContributorName", name(poster));
                    t.put("preview/nearestTaggedContributorOfficeId", poster.get("officeId"));
                    t.put("preview/nearestTaggedContributorStatus", Integer.valueOf(poster.get("accountStatus")));
                    t.put("preview/nearestCreatedTime", now);
                }
            }
            tree.update(path, t);
            if (!m.equals(ou)) {
                recount(m, g);
                notify(m, g, id, null, "GR004", poster, text);
            }
        }
        return id;
    }

    /** unseenCount and toUnseen from the unseen lists. */
    void recount(String ou, String g) {
        String path = "user/" + ou + "/groups/" + g;
        Map<String, Object> to = node(path + "/listToUnseen/article");
        to.putAll(node(path + "/listToUnseen/comment"));
        Map<String, Object> kids = new LinkedHashMap<>();
        kids.put("unseenCount", node(path + "/listUnseen").size());
        kids.put("toUnseen", to.size());
        if (to.isEmpty()) kids.put("preview", null);
        tree.update(path, kids);
    }

    /** The news for one member: a push, the information node and the activity. */
    void notify(String ou, String g, String a, String c, String kind, Accounts.User from, String text) {
        Accounts.User u = byOu(ou);
        if (u == null) return;
        int type = intOf(tree.get("group/" + g + "/type"));
        Map<String, String> push = new LinkedHashMap<>();
        push.put("actionType", "GR");
        push.put("notificationId", kind);
        push.put("type", type == HANDLING ? "HANDLING" : type == OUTSIDE ? "OUTSIDE" : "INSIDE");
        push.put("groupId", g);
        push.put("articleId", a);
        if (c != null) push.put("commentId", c);
        push.put("title", String.valueOf(tree.get("group/" + g + "/name")));
        push.put("body", name(from) + ": " + text);
        // the member's settings in the group: a sound (its own channel) for every post, or only for those to the member
        Map<String, Object> ms = node("member/" + g + "/" + ou);
        boolean toMe = tree.get("user/" + ou + "/groups/" + g + "/listToUnseen/" + (c == null ? "article/" + a : "comment/" + c)) != null;
        if (!Boolean.FALSE.equals(ms.get("notificationSoundFlag")) && (toMe || !Boolean.TRUE.equals(ms.get("onlyToUserFlag")))) {
            push.put("sound", "chat_sound_0" + (ms.get("soundType") == null ? 1 : intOf(ms.get("soundType"))));
            push.put("androidChannelId", push.get("sound"));
        }
        accounts.queuePush(u.id(), push);
        long now = System.currentTimeMillis();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", Map.of("default", push.get("title")));   // LocalizedText {default, jp}
        info.put("body", Map.of("default", push.get("body")));
        info.put("sentAt", now);
        info.put("read", false);
        info.put("notificationId", kind);
        info.put("groupInfo", Map.of("groupId", g, "articleId", a, "commentId", c == null ? "" : c));
        Map<String, String> contributor = Map.of("officeUserId", from.get("officeUserId"), "officeId", from.get("officeId"));
        info.put("contributor", contributor);   // the row's composer, whose name the app reads at user/{ou}/userInfo
        // the user's list holds the read mark; the app reads the notice itself from information/{id}
        tree.set("information/" + tree.push("user/" + ou + "/information", info), info);
        Map<String, Object> act = new LinkedHashMap<>();
        act.put("sentAt", now);
        act.put("data", Map.of("interactionNumber", kind, "groupId", g, "articleId", a));
        act.put("contributor", contributor);
        tree.push("activities/content", act);
    }

    /** Marks the articles (and their comments) seen by ou. */
    void markSeen(String g, String ou, List<String> articleIds) {
        String path = "user/" + ou + "/groups/" + g;
        for (String a : articleIds) {
            if (seenBy.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(ou)
                    && tree.get("article/" + g + "/" + a) != null) {
                tree.set("article/" + g + "/" + a + "/seenCount", seenBy.get(a).size());
            }
            tree.remove(path + "/listUnseen/" + a);
            tree.remove(path + "/listToUnseen/article/" + a);
            node(path + "/listUnseen").forEach((k, v) -> {
                if (a.equals(v)) tree.remove(path + "/listUnseen/" + k);
            });
            node(path + "/listToUnseen/comment").forEach((k, v) -> {
                if (a.equals(v)) tree.remove(path + "/listToUnseen/comment/" + k);
            });
        }
        if (tree.get(path) != null) recount(ou, g);
    }

    /** Writes a comment (or an edit when c is given) on an article; fans it out. */
    String postComment(String a, String c, String ou, String text, String formatted, List<String> to,
                       JsonArray attachments) throws ApiError {
        return postComment(a, c, ou, text, formatted, to, attachments, false);
    }

    /** As above; medical: for medical staff only, stored so in the same write. */
    String postComment(String a, String c, String ou, String text, String formatted, List<String> to,
                       JsonArray attachments, boolean medical) throws ApiError {
        String g = groupOfArticle(a);
        requireMember(g, ou);
        Accounts.User poster = byOu(ou);
        long now = System.currentTimeMillis();
        boolean edit = c != null;
        if (edit && !ou.equals(tree.get("comment/" + a + "/" + c + "/contributorId"))) {
            throw new ApiError(403, "forbidden", "Only its writer can change a comment", "GR0004");
        }
        String id = edit ? c : DataTree.newKey();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("groupId", g);
        m.put("articleId", a);
        m.put("contributorId", ou);
        m.put("contributorOfficeId", poster.get("officeId"));
        m.put("content", text);
        m.put("contentsFormatted", formatted);
        m.put("toUsers", to.isEmpty() ? null : to);
        Map<String, Object> files = new LinkedHashMap<>();   // kept as an article's: {fileId: fileId}, the value the file's storage id
        if (attachments != null) for (JsonElement e : attachments) if (str(e.getAsJsonObject(), "fileId") != null) files.put(str(e.getAsJsonObject(), "fileId"), str(e.getAsJsonObject(), "fileId"));
        m.put("attachments", files.isEmpty() ? null : files);
        m.put(edit ? "updatedAt" : "createdAt", now);
        m.put("timestamp", now);
        if (medical) m.put("sendToMedicalStaff", true);
        tree.update("comment/" + a + "/" + id, m);
        listFiles(g);
        summarize(g, a);
        if (edit) return id;
        String article = "article/" + g + "/" + a;
        if (tree.get(article + "/firstCommentContributorId") == null) tree.set(article + "/firstCommentContributorId", ou);
        for (String mem : members(g)) {
            if (mem.equals(ou)) continue;
            String path = "user/" + mem + "/groups/" + g;
            tree.set(path + "/listUnseen/" + id, a);
            if (to.contains(mem)) tree.set(path + "/listToUnseen/comment/" + id, a);
            recount(mem, g);
            notify(mem, g, a, id, "GR004", poster, text);
        }
        return id;
    }

    /** attachments/{g}, {key: fileId}: each file its articles and comments hold, keyed in the order first posted (the app pages
     *  them by key, newest last, and loads each by its value, the storage id); a file no longer held leaves it. */
    void listFiles(String g) {
        Set<Object> held = new LinkedHashSet<>();
        for (String a : node("article/" + g).keySet()) {
            held.addAll(node("article/" + g + "/" + a + "/attachments").keySet());
            for (String c : node("comment/" + a).keySet()) held.addAll(node("comment/" + a + "/" + c + "/attachments").keySet());
        }
        node("attachments/" + g).forEach((k, f) -> { if (!held.remove(f)) tree.remove("attachments/" + g + "/" + k); });
        held.forEach(f -> tree.push("attachments/" + g, f));
    }

    /** commentCount, contributorCommentCount (how many members commented) and latestComment of an article. */
    void summarize(String g, String a) {
        Map<String, Object> comments = node("comment/" + a);
        Set<Object> commenters = new HashSet<>();
        Map<String, Object> latest = null;
        for (Object o : comments.values()) {
            @SuppressWarnings("unchecked") Map<String, Object> cm = (Map<String, Object>) o;
            commenters.add(cm.get("contributorId"));
            if (latest == null || longOf(cm.get("createdAt")) >= longOf(latest.get("createdAt"))) latest = cm;
        }
        Map<String, Object> kids = new LinkedHashMap<>();
        kids.put("commentCount", comments.size());
        kids.put("contributorCommentCount", commenters.size());
        kids.put("latestComment", latest == null ? null : Map.of("content", String.valueOf(latest.get("content")),
                "contributorId", String.valueOf(latest.get("contributorId")), "sendToMedicalStaff", false));
        tree.update("article/" + g + "/" + a, kids);
    }

    JsonObject comment(String a, String c, String ou) {
        Map<String, Object> m = node("comment/" + a + "/" + c);
        if (m.isEmpty()) return null;
        JsonObject o = Server.GSON.toJsonTree(m).getAsJsonObject();
        Set<String> seen = commentSeenBy.getOrDefault(c, Set.of());
        o.addProperty("totalUserSeen", seen.size());
        o.addProperty("isSeen", seen.contains(ou) || ou.equals(m.get("contributorId")));
        o.addProperty("sendToMedicalStaff", false);
        o.add("confirmeds", Server.GSON.toJsonTree(commentConfirmedBy.getOrDefault(c, Set.of())));
        JsonArray files = new JsonArray();   // the app reads a list of files; their name, size and type it loads from storage
        node("comment/" + a + "/" + c + "/attachments").keySet().forEach(f -> files.add(Server.GSON.toJsonTree(Map.of("fileId", f))));
        o.add("attachmentInfos", files);
        return o;
    }

    JsonObject groupMember(String g, String ou) {
        Accounts.User u = byOu(ou);
        JsonObject m = new JsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("id", u == null ? ou : u.id());
        d.addProperty("officeUserId", ou);
        if (u != null) {
            d.addProperty("officeId", u.get("officeId"));
            d.addProperty("departmentId", u.get("departmentId"));
            d.addProperty("name", name(u));
            d.addProperty("lastName", name(u));
            d.addProperty("accountStatus", Integer.valueOf(u.get("accountStatus")));
            d.addProperty("accountLock", Boolean.parseBoolean(u.get("accountLock")));
            m.addProperty("accountStatus", Integer.valueOf(u.get("accountStatus")));
        }
        JsonObject p = profiles.has(ou) ? profiles.getAsJsonObject(ou) : new JsonObject();   // the names as the profile shows them
        for (String f : new String[] {"lastName", "firstName", "lastNameKana", "firstNameKana"}) if (p.has(f)) d.add(f, p.get(f));
        if (p.has("lastName")) d.addProperty("name", str(p, "lastName") + (p.has("firstName") ? " " + str(p, "firstName") : ""));
        m.add("userData", d);
        Object auth = g == null ? null : tree.get("member/" + g + "/" + ou + "/authority");
        m.addProperty("authority", String.valueOf(auth == null ? 0 : intOf(auth)));
        m.addProperty("joined", auth != null);
        m.addProperty("invite", false);
        return m;
    }

    /** The users of the caller's own office (inside groups) or of every office (outside), and the group's own members. */
    JsonArray candidates(Call c, boolean sameOffice, String g) {
        JsonArray out = new JsonArray();
        for (Accounts.User u : accounts.users()) {
            boolean member = g != null && members(g).contains(u.get("officeUserId"));
            if (u.locked() || (sameOffice && !member && !u.get("officeId").equals(c.user().get("officeId")))) continue;
            out.add(groupMember(g, u.get("officeUserId")));
        }
        return out;
    }

    /** members[] of a create/edit request: {officeUserId, manager} -> ou -> authority. */
    Map<String, Integer> memberMap(Call c, JsonArray members) {
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put(ou(c), ADMIN);
        if (members != null) {
            for (JsonElement e : members) {
                JsonObject m = e.getAsJsonObject();
                String ou = str(m, "officeUserId");
                if (ou != null && byOu(ou) != null && !out.containsKey(ou)) {
                    out.put(ou, m.has("manager") && !m.get("manager").isJsonNull() && m.get("manager").getAsBoolean() ? ADMIN : MEMBER);
                }
            }
        }
        return out;
    }

    void requireAdmin(String g, String ou) throws ApiError {
        requireMember(g, ou);
        if (intOf(tree.get("member/" + g + "/" + ou + "/authority")) != ADMIN) {
            throw new ApiError(403, "forbidden", "Only a group's manager can do this", "GR0005");
        }
    }

    void deleteGroup(String g) {
        for (String m : members(g)) tree.remove("user/" + m + "/groups/" + g);
        for (String a : node("group/" + g + "/articles").keySet()) {
            tree.remove("comment/" + a);
            tree.remove("surveys/" + a);
        }
        tree.remove("article/" + g);
        tree.remove("member/" + g);
        tree.remove("attachments/" + g);
        tree.remove("group/" + g);
    }

    /** An article's toUsers (stored as a list, which the tree keeps keyed "0", "1", ...). */
    List<String> toUsers(String g, String a) {
        List<String> out = new ArrayList<>();
        node("article/" + g + "/" + a + "/toUsers").values().forEach(v -> out.add(String.valueOf(v)));
        return out;
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static JsonArray array(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static int intOf(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    static long longOf(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    // ---- seed ----

    /** The seed's "groups": [{id, name, type, officeId, dept, members: {ou: authority}, articles}]. */
    void seed(JsonArray groups) throws ApiError {
        if (groups == null) return;
        for (JsonElement e : groups) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Integer> members = new LinkedHashMap<>();
            s.getAsJsonObject("members").entrySet().forEach(m -> members.put(m.getKey(), m.getValue().getAsInt()));
            String g = saveGroup(str(s, "id"), s.get("type").getAsInt(), str(s, "name"), str(s, "description"),
                    str(s, "officeId"), s.has("dept") && s.get("dept").getAsBoolean(), members);
            if (s.has("blocked")) tree.set("pharmacyOffice/" + str(s, "officeId") + "/isGroupHandlingBlocked", s.get("blocked").getAsBoolean());
            JsonArray articles = array(s, "articles");
            if (articles == null) continue;
            for (JsonElement ae : articles) {
                JsonObject a = ae.getAsJsonObject();
                String id = postArticle(g, null, str(a, "from"), str(a, "text"), str(a, has(a, "formatted") ? "formatted" : "text"), strings(a, "to"),
                        null, a.has("survey") ? a.getAsJsonObject("survey") : null);
                JsonArray comments = array(a, "comments");
                if (comments != null) for (JsonElement ce : comments) {
                    JsonObject cm = ce.getAsJsonObject();
                    postComment(id, null, str(cm, "from"), str(cm, "text"), str(cm, "text"), List.of(), null);
                }
            }
        }
    }

    // ---- routes ----

    void register(Server s, JsonObject seed) {
        try {
            if (seed.has("profiles")) profiles = seed.getAsJsonObject("profiles");
            seed(seed.has("groups") ? seed.getAsJsonArray("groups") : null);
        } catch (ApiError e) {
            throw new IllegalStateException("seed groups: " + e.getMessage(), e);
        }

        // articles
        on(s, "POST", "pr/group/handling/article", c -> {
            JsonObject b = c.jsonObject();
            postArticle(c.required("groupId"), null, ou(c), str(b, "text"), str(b, "contentsFormatted"),
                    strings(b, "toUserIds"), array(b, "attachments"), null);
            drafts.remove(ou(c) + "|" + c.required("groupId"));
            return null;
        });
        on(s, "PUT", "pr/group/handling/article", c -> {
            JsonObject b = c.jsonObject();
            String a = c.required("id"), g = groupOfArticle(a);
            if (!ou(c).equals(tree.get("article/" + g + "/" + a + "/contributorId"))) {
                throw new ApiError(403, "forbidden", "Only its writer can change an article", "GR0004");
            }
            postArticle(g, a, ou(c), str(b, "text"), str(b, "contentsFormatted"), strings(b, "toUserIds"),
                    array(b, "attachments"), null);
            return null;
        });
        on(s, "DELETE", "pr/group/handling/article/{id}", c -> {
            String a = c.var("id"), g = groupOfArticle(a);
            if (!ou(c).equals(tree.get("article/" + g + "/" + a + "/contributorId"))) requireAdmin(g, ou(c));
            tree.remove("article/" + g + "/" + a);
            tree.remove("group/" + g + "/articles/" + a);
            tree.remove("comment/" + a);
            tree.remove("surveys/" + a);
            listFiles(g);
            for (String m : members(g)) markSeen(g, m, List.of(a));
            return null;
        });
        on(s, "GET", "rtc/groups/{g}/temp_article", c -> {
            requireMember(c.var("g"), ou(c));
            return drafts.getOrDefault(ou(c) + "|" + c.var("g"), new JsonObject());
        });
        on(s, "PUT", "rtc/groups/{g}/temp_article", c -> {
            requireMember(c.var("g"), ou(c));
            drafts.put(ou(c) + "|" + c.var("g"), c.jsonObject());
            return null;
        });
        on(s, "GET", "dr/gr/member_list/total", c -> {
            requireMember(c.param("groupId"), ou(c));
            JsonObject o = new JsonObject();
            o.addProperty("groupId", c.param("groupId"));
            o.addProperty("totalGroupMember", members(c.param("groupId")).size());
            return o;
        });
        on(s, "GET", "pr/common/group_members", c -> {
            String g = c.param("groupId");
            requireMember(g, ou(c));
            JsonArray out = new JsonArray();
            for (String m : members(g)) out.add(groupMember(g, m));
            return out;
        });
        on(s, "GET", "dr/gr/attachments", c -> {
            String g = c.param("groupId");
            requireMember(g, ou(c));
            JsonArray list = new JsonArray();
            for (String a : node("article/" + g).keySet()) {
                node("article/" + g + "/" + a + "/attachments").forEach((fileId, fileName) -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("fileId", fileId);
                    f.addProperty("fileName", String.valueOf(fileName));
                    f.addProperty("articleId", a);
                    list.add(f);
                });
            }
            JsonObject o = new JsonObject();
            o.add("attachments", list);
            return o;
        });
        on(s, "GET", "gr/contents-html", c -> {
            JsonArray infos = new JsonArray();
            for (String a : String.valueOf(c.param("contentsIds")).split(",")) {
                String parent = a;   // a comment's HTML is kept with the comment, under its article
                for (String p : node("comment").keySet()) if (tree.get("comment/" + p + "/" + a) != null) parent = p;
                String g = groupOfArticle(parent);
                requireMember(g, ou(c));
                JsonObject info = new JsonObject();
                info.addProperty("contentId", a);
                info.addProperty("contentsHtml", (String) tree.get(parent.equals(a) ? "article/" + g + "/" + a + "/contentsFormatted"
                        : "comment/" + parent + "/" + a + "/contentsFormatted"));
                infos.add(info);
            }
            JsonObject o = new JsonObject();
            o.add("contentInfos", infos);
            return o;
        });

        // seen and read
        on(s, "PUT", "rtc/groups/{g}/articles/seen", c -> {
            requireMember(c.var("g"), ou(c));
            markSeen(c.var("g"), ou(c), strings(c.jsonObject(), "articleIds"));
            return null;
        });
        on(s, "PUT", "rtc/groups/{g}/articles/seen/all", c -> {
            requireMember(c.var("g"), ou(c));
            markSeen(c.var("g"), ou(c), new ArrayList<>(node("article/" + c.var("g")).keySet()));
            return null;
        });
        on(s, "GET", "rtc/groups/articles/read", c -> {
            JsonArray ids = new JsonArray();
            for (String a : queryList(c, "articleIds")) if (seenBy.getOrDefault(a, Set.of()).contains(ou(c))) ids.add(a);
            JsonObject o = new JsonObject();
            o.add("articleIds", ids);
            return o;
        });
        on(s, "PUT", "dr/gr/{g}/articles/summary-info", c -> {
            requireMember(c.var("g"), ou(c));
            JsonArray seen = new JsonArray(), scheduled = new JsonArray();
            for (String a : strings(c.jsonObject(), "articleIds")) {
                if (seenBy.getOrDefault(a, Set.of()).contains(ou(c))) seen.add(a);
                for (JsonObject sc : schedules.values()) if (a.equals(str(sc, "parentArticleId"))) scheduled.add(a);
            }
            JsonObject o = new JsonObject();
            o.add("seenArticleIds", seen);
            o.add("scheduledCommentArticleIds", scheduled);
            return o;
        });
        on(s, "GET", "rtc/groups/articles/{a}/seen/members", c -> {
            String a = c.var("a");
            requireMember(groupOfArticle(a), ou(c));
            JsonObject o = new JsonObject();
            o.add("officeUserIds", Server.GSON.toJsonTree(seenBy.getOrDefault(a, Set.of())));
            return o;
        });
        on(s, "GET", "dr/gr/article/toUser/common", c -> {
            JsonArray out = new JsonArray();
            for (String a : String.join(",", queryList(c, "articleIds")).split(",")) {
                if (a.isEmpty()) continue;
                String g = groupOfArticle(a);
                requireMember(g, ou(c));
                List<String> to = toUsers(g, a);
                JsonObject o = new JsonObject();
                o.addProperty("articleId", a);
                o.addProperty("toUserSize", to.size());
                o.add("toUsers", Server.GSON.toJsonTree(to));
                o.addProperty("userInListTo", to.contains(ou(c)));
                out.add(o);
            }
            return out;
        });
        on(s, "GET", "dr/gr/article/toUser/detail", c -> {
            String a = c.param("articleId"), g = groupOfArticle(a);
            requireMember(g, ou(c));
            JsonObject o = new JsonObject();
            o.addProperty("groupId", g);
            o.addProperty("articleId", a);
            o.add("toUsers", Server.GSON.toJsonTree(toUsers(g, a)));
            return o;
        });

        // comments
        on(s, "POST", "pr/group/handling/article/{a}/comment", c -> {
            JsonObject b = c.jsonObject();
            postComment(c.var("a"), null, ou(c), str(b, "text"), str(b, "contentsFormatted"), strings(b, "toUserIds"),
                    array(b, "attachments"));
            drafts.remove(ou(c) + "|" + groupOfArticle(c.var("a")) + "|" + c.var("a"));
            return null;
        });
        on(s, "PUT", "pr/group/handling/article/{a}/comment", c -> {
            JsonObject b = c.jsonObject();
            postComment(c.var("a"), c.required("id"), ou(c), str(b, "text"), str(b, "contentsFormatted"),
                    strings(b, "toUserIds"), array(b, "attachments"));
            return null;
        });
        on(s, "DELETE", "pr/group/handling/article/{a}/comment/{id}", c -> {
            String a = c.var("a"), g = groupOfArticle(a), id = c.var("id");
            if (!ou(c).equals(tree.get("comment/" + a + "/" + id + "/contributorId"))) requireAdmin(g, ou(c));
            tree.remove("comment/" + a + "/" + id);
            listFiles(g);
            for (String m : members(g)) {
                tree.remove("user/" + m + "/groups/" + g + "/listUnseen/" + id);
                tree.remove("user/" + m + "/groups/" + g + "/listToUnseen/comment/" + id);
                if (tree.get("user/" + m + "/groups/" + g) != null) recount(m, g);
            }
            summarize(g, a);
            return null;
        });
        on(s, "GET", "rtc/groups/{g}/articles/{a}/comments/v2", c -> {
            requireMember(c.var("g"), ou(c));
            JsonArray list = new JsonArray();
            for (String id : node("comment/" + c.var("a")).keySet()) list.add(comment(c.var("a"), id, ou(c)));
            JsonObject o = new JsonObject();
            // Every comment of the article comes back in this one list, so hasPrevious is fixed at
            // false, and hasScheduledComments is fixed at false as well.
            o.addProperty("hasPrevious", false);
            o.addProperty("hasScheduledComments", false);
            o.add("comments", list);
            return o;
        });
        on(s, "GET", "rtc/groups/{g}/articles/{a}/comments/{c}/v2", c -> {
            requireMember(c.var("g"), ou(c));
            JsonObject o = comment(c.var("a"), c.var("c"), ou(c));
            if (o == null) throw new ApiError(404, "not_found", "No such comment", "GR0002");
            return o;
        });
        on(s, "GET", "rtc/groups/{g}/articles/{a}/comments/{c}/seen-users", c -> {
            requireMember(c.var("g"), ou(c));
            JsonObject o = new JsonObject();
            o.add("officeUserIds", Server.GSON.toJsonTree(commentSeenBy.getOrDefault(c.var("c"), Set.of())));
            return o;
        });
        on(s, "POST", "pr/gr/comment/{c}/seen", c -> {
            commentSeenBy.computeIfAbsent(c.var("c"), k -> new LinkedHashSet<>()).add(ou(c));
            return null;
        });
        on(s, "PUT", "pr/gr/comment/{c}/confirmed", c -> {   // the app sends the same call to confirm and to take it back
            Set<String> confirmed = commentConfirmedBy.computeIfAbsent(c.var("c"), k -> new LinkedHashSet<>());
            if (!confirmed.remove(ou(c))) confirmed.add(ou(c));
            return null;
        });
        on(s, "GET", "rtc/groups/{g}/articles/{a}/temp_comment", c -> {
            requireMember(c.var("g"), ou(c));
            return drafts.getOrDefault(ou(c) + "|" + c.var("g") + "|" + c.var("a"), new JsonObject());
        });
        on(s, "PUT", "rtc/groups/{g}/articles/{a}/temp_comment", c -> {
            requireMember(c.var("g"), ou(c));
            drafts.put(ou(c) + "|" + c.var("g") + "|" + c.var("a"), c.jsonObject());
            return null;
        });

        // groups
        on(s, "GET", "dr/group/create/prepare/inside", c -> members("members", candidates(c, true, null)));
        on(s, "GET", "dr/group/create/prepare/outside", c -> members("members", candidates(c, false, null)));
        on(s, "GET", "dr/group/edit/prepare/inside", c -> groupWithMembers(c, true));
        on(s, "GET", "dr/group/edit/prepare/outside", c -> groupWithMembers(c, false));
        on(s, "POST", "dr/group/inside", c -> created(c, INSIDE, "members"));
        on(s, "POST", "dr/group/outside", c -> created(c, OUTSIDE, "members"));
        on(s, "POST", "pr/group/handling", c -> created(c, HANDLING, "members"));
        on(s, "PUT", "dr/group/inside", c -> updated(c, INSIDE));
        on(s, "PUT", "dr/group/outside", c -> updated(c, OUTSIDE));
        on(s, "PUT", "pr/group/handling", c -> updated(c, HANDLING));
        on(s, "DELETE", "dr/group/{id}", c -> {
            requireAdmin(c.var("id"), ou(c));
            deleteGroup(c.var("id"));
            return null;
        });
        on(s, "POST", "pr/group/handling/leave_member", c -> {
            String g = c.required("groupId");
            requireMember(g, ou(c));
            Map<String, Integer> keep = new LinkedHashMap<>();
            for (String m : members(g)) if (!m.equals(ou(c))) keep.put(m, intOf(tree.get("member/" + g + "/" + m + "/authority")));
            saveGroup(g, intOf(tree.get("group/" + g + "/type")), String.valueOf(tree.get("group/" + g + "/name")),
                    (String) tree.get("group/" + g + "/description"), (String) tree.get("group/" + g + "/officeId"),
                    Boolean.TRUE.equals(tree.get("group/" + g + "/deptGroupFlag")), keep);
            return null;
        });

        // a handling group's QR (its GroupSummary JSON) joins the scanning user as a member
        on(s, "POST", "pr/group/handling/join_QR", c -> {
            String g = c.required("groupId");
            if (intOf(tree.get("group/" + g + "/type")) != HANDLING) throw new ApiError(404, "not_found", "No such handling group: " + g, "GR.E002");
            Map<String, Integer> keep = new LinkedHashMap<>();
            for (String m : members(g)) keep.put(m, intOf(tree.get("member/" + g + "/" + m + "/authority")));
            keep.putIfAbsent(ou(c), MEMBER);
            saveGroup(g, HANDLING, String.valueOf(tree.get("group/" + g + "/name")), (String) tree.get("group/" + g + "/description"),
                    (String) tree.get("group/" + g + "/officeId"), false, keep);
            return null;
        });

        // scheduled articles: published by the first call after their postTime
        on(s, "POST", "dr/gr/article/schedule/create", c -> {
            JsonObject b = c.jsonObject();
            String g = c.required("groupId");
            requireMember(g, ou(c));
            String id = DataTree.newKey();
            schedule(id, g, ou(c), b);
            drafts.remove(ou(c) + "|" + g);
            return null;
        });
        on(s, "PUT", "dr/gr/article/schedules", c -> rescheduled(c));
        on(s, "POST", "dr/gr/{g}/scheduled-comments", c -> scheduleComment(c, DataTree.newKey()));  // the id, as text
        on(s, "PUT", "dr/gr/{g}/scheduled-comments/{id}", c -> {
            scheduleComment(c, str(ownScheduledComment(c), "id"));
            return null;
        });
        on(s, "DELETE", "dr/gr/{g}/scheduled-comments/{id}", c -> {
            scheduledComments.remove(str(ownScheduledComment(c), "id"));
            return null;
        });
        on(s, "GET", "dr/gr/{g}/scheduled-comments", c -> {  // the caller's, by article
            requireMember(c.var("g"), ou(c));
            JsonArray out = new JsonArray();
            for (String a : queryList(c, "articleIds")) {
                JsonObject o = new JsonObject();
                o.addProperty("articleId", a);
                o.add("scheduledComments", ownCopies(scheduledComments.values(), "articleId", a, ou(c)));
                out.add(o);
            }
            return out;
        });
        on(s, "PUT", "pr/gr/survey/schedules", c -> rescheduled(c));
        on(s, "DELETE", "dr/gr/article/schedules", c -> {
            ownSchedule(c, c.param("articleId"));
            schedules.remove(c.param("articleId"));
            nextSchedule(ou(c));
            return null;
        });
        on(s, "GET", "dr/gr/article/schedules", c -> {
            String g = c.param("groupId");
            requireMember(g, ou(c));
            return ownCopies(schedules.values(), "groupId", g, ou(c));
        });

        // members found by mail address or office, for invitations and handling groups
        on(s, "GET", "pr/common/invite_mail/member", c -> {
            String mail = c.param("mailAddress");
            if (mail == null || !mail.contains("@")) throw new ApiError(400, "invalid_request", "mailAddress is required");
            accounts.recordMail(mail.trim(), "invite_member", DataTree.newKey());   // the invitation to the address
            JsonArray users = new JsonArray();
            for (Accounts.User u : accounts.users()) {
                if (!u.locked() && mail.trim().equalsIgnoreCase(u.get("mailAddress"))) {
                    users.add(groupMember(null, u.get("officeUserId")).get("userData"));
                }
            }
            return members("users", users);
        });
        on(s, "GET", "pr/group/create/prepare/handling", c -> handlingPrepare(c));
        on(s, "GET", "pr/group/edit/prepare/handling", c -> {  // as for a new group, with the group and its members
            String g = c.param("groupId");
            requireMember(g, ou(c));
            JsonObject o = handlingPrepare(c), group = new JsonObject();
            group.addProperty("id", g);
            group.addProperty("name", String.valueOf(tree.get("group/" + g + "/name")));
            group.addProperty("description", (String) tree.get("group/" + g + "/description"));
            o.add("group", group);
            JsonArray members = new JsonArray();
            for (String m : members(g)) {
                JsonObject d = groupMember(g, m).getAsJsonObject("userData");
                d.addProperty("deptId", byOu(m) == null ? null : byOu(m).get("departmentId"));
                members.add(d);
            }
            o.add("groupMembers", members);
            return o;
        });
        on(s, "GET", "pr/gr/info/user", c -> s.chat().userContext(c.param("officeUserId")));  // a writer's profile, as in a room
        // saved recipient lists, one set a user
        on(s, "GET", "dr/gr/list_to", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : savedLists.values()) {
                if (ou(c).equals(str(l, "owner")) && (c.param("groupId") == null || c.param("groupId").equals(str(l, "groupId")))) {
                    JsonObject o = l.deepCopy();
                    o.remove("owner");
                    list.add(o);
                }
            }
            return members("listTO", list);
        });
        on(s, "POST", "dr/gr/list_to/new", c -> saveList(c, DataTree.newKey()));
        on(s, "PUT", "dr/gr/list_to/edit", c -> saveList(c, ownList(c, c.required("id")).get("id").getAsString()));
        on(s, "DELETE", "dr/gr/list_to/delete", c -> {
            savedLists.remove(ownList(c, c.param("id")).get("id").getAsString());
            return null;
        });

        // search in the groups, articles and comments the user may see
        on(s, "GET", "common/search", c -> search(c, "all"));
        on(s, "GET", "common/search_content_binder_and_aggregate", c -> search(c, "aggregate"));
        on(s, "GET", "common/search_content_by_user", c -> search(c, "byUser"));

        // post approval: an office's managers approve its members' articles and comments
        on(s, "GET", "pr/re/approvers", c -> {
            JsonObject o = new JsonObject();
            o.add("approvers", Server.GSON.toJsonTree(approvers(c.user().get("officeId"), ou(c))));
            o.add("approvePostTypes", Server.GSON.toJsonTree(List.of("ARTICLE_TYPE", "COMMENT_TYPE")));
            return o;
        });
        on(s, "GET", "pr/re/approved_users", c -> {  // the users whose posts the caller approves
            JsonArray list = new JsonArray();
            for (Accounts.User u : accounts.users()) {
                if (approvers(u.get("officeId"), u.get("officeUserId")).contains(ou(c))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("officeUserId", u.get("officeUserId"));
                    list.add(o);
                }
            }
            return members("users", list);
        });
        on(s, "POST", "pr/re/approve_post", c -> {
            JsonObject b = c.jsonObject();
            String type = c.required("type"), part = section(type);
            JsonObject post = b.has(part) && b.get(part).isJsonObject() ? b.getAsJsonObject(part) : null;
            if (post == null || str(post, "groupId") == null) throw new ApiError(400, "invalid_request", part + " is required");
            requireMember(str(post, "groupId"), ou(c));
            String id = DataTree.newKey();
            JsonObject a = new JsonObject();
            a.addProperty("approvePostId", id);
            a.addProperty("type", type);
            a.add(part, post);
            a.addProperty("officeUserId", ou(c));
            a.addProperty("officeId", c.user().get("officeId"));
            a.addProperty("userId", c.user().id());
            a.addProperty("lastName", name(c.user()));
            a.addProperty("userName", name(c.user()));
            a.addProperty("branchName", profiles.has(ou(c)) ? str(profiles.getAsJsonObject(ou(c)), "department") : null);
            a.addProperty("createdTime", System.currentTimeMillis());
            a.addProperty("status", "NEW");
            approvals.put(id, a);
            return null;
        });
        on(s, "PUT", "pr/re/approve_post", c -> {
            JsonObject b = c.jsonObject();
            JsonObject a = approvals.get(c.required("approvePostId"));
            if (a == null) throw new ApiError(404, "not_found", "No such post", "RE0001");
            if (!approvers(str(a, "officeId"), str(a, "officeUserId")).contains(ou(c))) {
                throw new ApiError(403, "forbidden", "Not an approver of this post", "RE0002");
            }
            if (!"NEW".equals(str(a, "status"))) throw new ApiError(409, "conflict", "Already decided", "RE0003");
            String status = c.required("status");
            boolean medical = status.equals("APPROVE_MEDICAL") || b.has("sendToMedicalStaff") && b.get("sendToMedicalStaff").getAsBoolean();
            long now = System.currentTimeMillis();
            if (status.startsWith("APPROVE")) {
                JsonObject p = a.getAsJsonObject(section(str(a, "type")));
                String text = str(p, "text") != null ? str(p, "text") : str(p, "contents");
                if ("comment".equals(section(str(a, "type")))) {
                    // an approved edit (editComment, commentId) changes its comment
                    String edited = p.has("editComment") && p.get("editComment").getAsBoolean() ? str(p, "commentId") : null;
                    postComment(str(p, "articleId"), edited, str(a, "officeUserId"), text,
                            str(p, "contentsFormatted"), strings(p, "toUserIds"), array(p, "attachments"), medical);
                } else {
                    // an approved edit (editArticle, articleId) changes its article
                    String edited = p.has("editArticle") && p.get("editArticle").getAsBoolean() ? str(p, "articleId") : null;
                    postArticle(str(p, "groupId"), edited, str(a, "officeUserId"), text,
                            str(p, "contentsFormatted"), strings(p, "toUserIds"), array(p, "attachments"), null, medical);
                }
            } else if (!status.equals("REJECT")) {
                throw new ApiError(400, "invalid_request", "status must be APPROVE or REJECT");
            }
            a.addProperty("status", status);
            a.addProperty("rejectComment", str(b, "rejectComment"));
            a.addProperty("sendToMedicalStaff", medical);
            a.addProperty("approverOfficeUserId", ou(c));
            a.addProperty("approverOfficeId", c.user().get("officeId"));
            a.addProperty("approveTimeStamp", now);
            Accounts.User poster = byOu(str(a, "officeUserId"));
            Map<String, String> push = new LinkedHashMap<>();
            push.put("actionType", "RE");
            push.put("notificationId", "GR011");
            push.put("groupId", str(a.getAsJsonObject(section(str(a, "type"))), "groupId"));
            push.put("body", name(c.user()) + ": " + status);
            accounts.queuePush(poster.id(), push);
            JsonObject o = new JsonObject();
            o.addProperty("approvedTimeStamp", now);
            return o;
        });
        on(s, "GET", "pr/re/medical_staff_user", c -> {  // the readers of a post waiting for approval
            JsonObject a = approvals.get(String.valueOf(c.param("approvePostId")));
            if (a == null || !(ou(c).equals(str(a, "officeUserId")) || approvers(str(a, "officeId"), str(a, "officeUserId")).contains(ou(c)))) {
                throw new ApiError(404, "not_found", "No such post", "RE0001");
            }
            JsonObject o = new JsonObject();
            o.add("medicalStaffUsers", staff(readers(a).get(0)));
            o.add("otherStaffUsers", staff(readers(a).get(1)));
            return o;
        });
        on(s, "POST", "pr/re/office_names", c -> {
            JsonArray out = new JsonArray();
            for (String id : strings(c.jsonObject(), "officeIds")) {
                for (Accounts.User u : accounts.users()) {
                    if (id.equals(u.get("officeId"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", id);
                        o.addProperty("name", u.get("officeName"));
                        out.add(o);
                        break;
                    }
                }
            }
            return out;
        });
        on(s, "GET", "v2/pr/re/approve_posts", c -> {
            boolean approver = "true".equals(c.param("approver"));
            boolean approved = "true".equals(c.param("approvedPost")), rejected = "true".equals(c.param("rejectedPost"));
            JsonArray list = new JsonArray();
            for (JsonObject a : approvals.values()) {
                String status = str(a, "status");
                boolean mine = approver ? approvers(str(a, "officeId"), str(a, "officeUserId")).contains(ou(c))
                        : ou(c).equals(str(a, "officeUserId"));
                boolean wanted = status.equals("NEW") ? !approved && !rejected
                        : status.startsWith("APPROVE") ? approved : rejected;
                if (mine && (wanted || !approver)) list.add(withTotals(a));
            }
            return members("approvePosts", list);
        });

        // pushes that only refresh the app's badges
        on(s, "PUT", "gr/push_silent_notify", c -> {
            for (String m : strings(c.jsonObject(), "officeUserIds")) silent(m);
            return null;
        });
        on(s, "PUT", "cm/push_silent_notify", c -> {
            silent(c.required("officeUserId"));
            return null;
        });

        // text generation: a stand-in for the outside text-generation service
        on(s, "POST", "dr/ai/content-generation/stream", c -> {
            String prompt = c.required("promptText");
            StringBuilder sb = new StringBuilder();
            for (String line : prompt.trim().split("\\s*\\n\\s*")) {
                // the app's closing request for the reply's language is an instruction, not text to answer
                if (line.isEmpty() || line.matches("(?i)please reply in \\w+|.*で返信してください|vui lòng trả lời bằng .*|請用.*回复")) continue;
                // one server-sent event a sentence, {"content"} as the app's RichTextUtils.readStreamChunks reads it
                JsonObject chunk = new JsonObject();
                // Each line gets its first letter upper-cased and a full stop unless it already
                // ends in . ! ? or 。. For example, "check the dose" gives the event data:
                // {"content":"Check the dose.\n"}.
                chunk.addProperty("content", Character.toUpperCase(line.charAt(0)) + line.substring(1)
                        + (line.matches(".*[.!?。]$") ? "" : ".") + "\n");
                sb.append("data: ").append(chunk).append("\n\n");
            }
            c.setResponseType("text/event-stream; charset=utf-8");
            return sb.toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    void schedule(String id, String g, String owner, JsonObject b) throws ApiError {
        long due = parseTime(str(b, "postTime"));
        if (due < 0) throw new ApiError(400, "invalid_request", "postTime is not a time");
        JsonObject sc = new JsonObject();
        sc.addProperty("articleId", id);
        sc.addProperty("groupId", g);
        sc.addProperty("groupName", String.valueOf(tree.get("group/" + g + "/name")));
        sc.addProperty("contents", str(b, "contents"));
        sc.addProperty("contentsFormatted", str(b, "contentsFormatted"));
        sc.addProperty("postTime", str(b, "postTime"));
        sc.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        JsonArray to = new JsonArray();
        JsonArray given = array(b, "toUser");
        if (given != null) for (JsonElement e : given) to.add(e.isJsonObject() ? str(e.getAsJsonObject(), "officeUserId") : e.getAsString());
        sc.add("toUser", to);
        JsonArray files = new JsonArray();  // the file ids, as ArticleSummary lists them
        JsonArray givenFiles = array(b, "attachments");
        if (givenFiles != null) for (JsonElement e : givenFiles) files.add(e.isJsonObject() ? str(e.getAsJsonObject(), "fileId") : e.getAsString());
        sc.add("attachments", files);
        sc.addProperty("owner", owner);
        sc.addProperty("due", due);
        schedules.put(id, sc);
        nextSchedule(owner);
    }

    /**
     * Writes the owner's next scheduled article {id, groupId, postTime} where the group tabs' headers read it,
     * user/{ou}/schedule/insideArticle for inside groups and outsideArticle for the others; none removes it.
     */
    void nextSchedule(String owner) {
        for (String kind : new String[] {"insideArticle", "outsideArticle"}) {
            JsonObject next = null;
            for (JsonObject sc : schedules.values()) {
                boolean inside = intOf(tree.get("group/" + str(sc, "groupId") + "/type")) == INSIDE;
                if (owner.equals(str(sc, "owner")) && inside == kind.equals("insideArticle")
                        && (next == null || sc.get("due").getAsLong() < next.get("due").getAsLong())) next = sc;
            }
            Map<String, Object> node = null;
            if (next != null) {
                node = new LinkedHashMap<>();
                node.put("id", str(next, "articleId"));
                node.put("groupId", str(next, "groupId"));
                node.put("postTime", str(next, "postTime"));
            }
            tree.set("user/" + owner + "/schedule/" + kind, node);
        }
    }

    Object rescheduled(Call c) throws ApiError {
        JsonObject sc = ownSchedule(c, c.required("id"));
        schedule(str(sc, "articleId"), str(sc, "groupId"), ou(c), c.jsonObject());
        return null;
    }

    /** Keeps a comment to post at its postTime, under the given id; returns the id. */
    String scheduleComment(Call c, String id) throws ApiError {
        JsonObject b = c.jsonObject();
        String a = c.required("articleId");
        if (!c.var("g").equals(groupOfArticle(a))) throw new ApiError(404, "not_found", "No such article in this group");
        requireMember(c.var("g"), ou(c));
        long due = parseTime(str(b, "postTime"));
        if (due < 0) throw new ApiError(400, "invalid_request", "postTime is not a time");
        JsonObject sc = new JsonObject();
        sc.addProperty("id", id);
        sc.addProperty("groupId", c.var("g"));
        sc.addProperty("articleId", a);
        sc.addProperty("content", str(b, "content"));
        sc.addProperty("contentsFormatted", str(b, "contentsFormatted"));
        sc.add("toUsers", b.has("toUsers") ? b.get("toUsers") : new JsonArray());
        sc.add("attachmentInfos", b.has("attachmentInfos") ? b.get("attachmentInfos") : new JsonArray());
        sc.addProperty("postTime", str(b, "postTime"));
        sc.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        sc.addProperty("owner", ou(c));
        sc.addProperty("due", due);
        scheduledComments.put(id, sc);
        return id;
    }

    /** Copies of the owner's entries whose key holds the value, without the server's own fields (owner, due). */
    static JsonArray ownCopies(Iterable<JsonObject> all, String key, String value, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject sc : all) {
            if (value.equals(str(sc, key)) && owner.equals(str(sc, "owner"))) {
                JsonObject o = sc.deepCopy();
                o.remove("owner");
                o.remove("due");
                out.add(o);
            }
        }
        return out;
    }

    JsonObject ownScheduledComment(Call c) throws ApiError {
        JsonObject sc = scheduledComments.get(c.var("id"));
        if (sc == null || !ou(c).equals(str(sc, "owner")) || !c.var("g").equals(str(sc, "groupId"))) {
            throw new ApiError(404, "not_found", "No such scheduled comment", "GR0007");
        }
        return sc;
    }

    JsonObject ownSchedule(Call c, String id) throws ApiError {
        JsonObject sc = id == null ? null : schedules.get(id);
        if (sc == null || !ou(c).equals(str(sc, "owner"))) throw new ApiError(404, "not_found", "No such scheduled post", "GR0007");
        return sc;
    }

    /** Posts the scheduled articles whose time has come. */
    void publishDue() throws ApiError {
        long now = System.currentTimeMillis();
        for (JsonObject sc : new ArrayList<>(schedules.values())) {
            if (sc.get("due").getAsLong() > now) continue;
            schedules.remove(str(sc, "articleId"));
            nextSchedule(str(sc, "owner"));
            JsonArray files = new JsonArray();
            for (String f : strings(sc, "attachments")) {
                JsonObject o = new JsonObject();
                o.addProperty("fileId", f);
                files.add(o);
            }
            postArticle(str(sc, "groupId"), null, str(sc, "owner"), str(sc, "contents"), str(sc, "contentsFormatted"),
                    strings(sc, "toUser"), files, null);
        }
        for (JsonObject sc : new ArrayList<>(scheduledComments.values())) {
            if (sc.get("due").getAsLong() > now) continue;
            scheduledComments.remove(str(sc, "id"));
            postComment(str(sc, "articleId"), null, str(sc, "owner"), str(sc, "content"), str(sc, "contentsFormatted"),
                    strings(sc, "toUsers"), array(sc, "attachmentInfos"));
        }
    }

    /** Epoch milliseconds, or one of the date forms "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm[:ss]", "yyyy-MM-dd HH:mm[:ss]"; -1 if none. */
    static long parseTime(String t) {
        if (t == null) return -1;
        if (t.matches("\\d{10,}")) return Long.parseLong(t);
        for (String f : new String[] {"yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                java.text.SimpleDateFormat p = new java.text.SimpleDateFormat(f);
                p.setLenient(false);
                return p.parse(t).getTime();
            } catch (java.text.ParseException e) {
                // the next form
            }
        }
        return -1;
    }

    JsonObject ownList(Call c, String id) throws ApiError {
        JsonObject l = id == null ? null : savedLists.get(id);
        if (l == null || !ou(c).equals(str(l, "owner"))) throw new ApiError(404, "not_found", "No such list", "GR0006");
        return l;
    }

    JsonObject saveList(Call c, String id) throws ApiError {
        JsonObject l = c.jsonObject().deepCopy();
        if (str(l, "name") == null || str(l, "name").isBlank()) throw new ApiError(400, "invalid_request", "name is required");
        l.addProperty("id", id);
        l.addProperty("owner", ou(c));
        savedLists.put(id, l);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    /**
     * Group names, articles and comments that hold the keyword, from the user's groups only. A hit names its group
     * (contentsId), its article (contentsSubId; contentsParentId for a comment) and its comment, as the result opens it.
     */
    JsonObject search(Call c, String shape) throws ApiError {
        String keyword = c.param("keyword");
        if (keyword == null || keyword.isBlank()) throw new ApiError(400, "invalid_request", "keyword is required");
        String k = keyword.trim().toLowerCase();
        String by = c.param("officeUserId");
        JsonArray results = new JsonArray();
        JsonArray binders = new JsonArray();
        Map<String, JsonObject> users = new LinkedHashMap<>();
        for (String g : node("user/" + ou(c) + "/groups").keySet()) {
            String title = String.valueOf(tree.get("group/" + g + "/name"));
            int before = results.size();
            if (by == null && title.toLowerCase().contains(k)) results.add(hit("GROUP", g, null, null, title, title, null));
            node("article/" + g).forEach((a, v) -> {
                Map<?, ?> art = (Map<?, ?>) v;
                if (hits(art, k, by)) results.add(hit("ARTICLE", g, null, a, title, String.valueOf(art.get("contents")), art));
                node("comment/" + a).forEach((id, cv) -> {
                    Map<?, ?> cm = (Map<?, ?>) cv;
                    if (hits(cm, k, by)) results.add(hit("COMMENT", g, a, id, title, String.valueOf(cm.get("content")), cm));
                });
            });
            if (results.size() > before) {
                JsonObject b = new JsonObject();
                b.addProperty("id", g);
                b.addProperty("name", title);
                b.addProperty("indexType", "GROUP");
                b.addProperty("targetType", c.param("target"));
                binders.add(b);
            }
        }
        for (int i = 0; i < results.size(); i++) {
            JsonObject r = results.get(i).getAsJsonObject();
            if (!r.has("officeUserId")) continue;
            JsonObject u = users.computeIfAbsent(r.get("officeUserId").getAsString(), id -> {
                JsonObject o = new JsonObject();
                for (String f : new String[] {"officeUserId", "officeId", "officeName", "officeUserName", "officeUserLastName"}) o.add(f, r.get(f));
                o.addProperty("resultCount", 0);
                return o;
            });
            u.addProperty("resultCount", u.get("resultCount").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("searchTarget", c.param("target"));
        if (!shape.equals("aggregate")) o.add("results", results);
        o.add("resultCounts", Server.GSON.toJsonTree(List.of(String.valueOf(results.size()))));
        // The page argument is only echoed back. Every hit is returned at once, so resultsPerPage
        // equals the hit count, and resultCounts holds that one total.
        o.addProperty("page", c.param("page") == null ? 0 : Integer.parseInt(c.param("page")));
        o.addProperty("resultsPerPage", results.size());
        if (!shape.equals("byUser")) o.add("binders", binders);
        if (shape.equals("aggregate")) o.add("users", Server.GSON.toJsonTree(users.values()));
        return o;
    }

    static boolean hits(Map<?, ?> m, String k, String by) {
        Object text = m.containsKey("contents") ? m.get("contents") : m.get("content");
        return text != null && text.toString().toLowerCase().contains(k) && (by == null || by.equals(m.get("contributorId")));
    }

    JsonObject hit(String type, String id, String parent, String sub, String title, String body, Map<?, ?> m) {
        JsonObject o = new JsonObject();
        o.addProperty("contentsType", type);
        o.addProperty("targetType", "GROUP");
        o.addProperty("contentsId", id);
        o.addProperty("contentsParentId", parent);
        o.addProperty("contentsSubId", sub);
        o.addProperty("title", title);
        o.addProperty("body", body);
        if (m != null) {
            Accounts.User u = byOu(String.valueOf(m.get("contributorId")));
            o.addProperty("officeUserId", String.valueOf(m.get("contributorId")));
            o.addProperty("officeUserName", u == null ? null : name(u));
            o.addProperty("officeId", u == null ? null : u.get("officeId"));
            o.addProperty("officeName", u == null ? null : u.get("officeName"));
            o.addProperty("updateTime", longOf(m.get("createdAt")));
        }
        return o;
    }

    /** The part of an approval request that holds the post of the given type (the app's PostType name). */
    static String section(String type) {
        return "COMMENT_TYPE".equals(type) ? "comment" : "article";
    }

    /** An approval as its row reads it: the post's readers counted as medical staff (doctors) and others. */
    JsonObject withTotals(JsonObject a) {
        JsonObject o = a.deepCopy();
        List<List<Accounts.User>> readers = readers(a);
        o.addProperty("medicalStaffTotal", readers.get(0).size());
        o.addProperty("otherStaffTotal", readers.get(1).size());
        return o;
    }

    /** The readers of an approval's post (those it names, else the group's members, less the poster): doctors, then others. */
    List<List<Accounts.User>> readers(JsonObject a) {
        JsonObject p = a.getAsJsonObject(section(str(a, "type")));
        List<String> to = strings(p, "toUserIds");
        List<List<Accounts.User>> out = List.of(new ArrayList<>(), new ArrayList<>());
        for (String m : to.isEmpty() ? members(str(p, "groupId")) : to) {
            Accounts.User u = byOu(m);
            if (u == null || m.equals(str(a, "officeUserId"))) continue;
            out.get(Meetings.isDr(u) ? 0 : 1).add(u);
        }
        return out;
    }

    /** The staff entries of the approval screen's reader list. */
    JsonArray staff(List<Accounts.User> users) {
        JsonArray out = new JsonArray();
        for (Accounts.User u : users) {
            JsonObject o = new JsonObject();
            o.addProperty("officeId", u.get("officeId"));
            JsonObject p = profiles.getAsJsonObject(u.get("officeUserId"));   // the name as the profile shows it
            o.addProperty("name", p != null && p.has("lastName") ? str(p, "lastName") + (p.has("firstName") ? " " + str(p, "firstName") : "") : name(u));
            o.addProperty("jobTypeName", p == null ? null : str(p, "jobType"));
            o.addProperty("officeType", Meetings.isDr(u) ? "HOSPITAL" : "PHARMACY");
            out.add(o);
        }
        return out;
    }

    /** The managers (mngAuthority 1) of an office, less the poster. */
    List<String> approvers(String officeId, String poster) {
        List<String> out = new ArrayList<>();
        for (Accounts.User u : accounts.users()) {
            if (officeId != null && officeId.equals(u.get("officeId")) && "1".equals(u.get("mngAuthority"))
                    && !u.get("officeUserId").equals(poster) && !u.locked()) out.add(u.get("officeUserId"));
        }
        return out;
    }

    /** Each route runs alone: the routes share this area's maps and read-modify-write the tree. */
    void on(Server s, String method, String pattern, Server.Handler h) {
        s.on(method, pattern, c -> {
            synchronized (this) {
                publishDue();
                return h.handle(c);
            }
        });
    }

    void silent(String ou) {
        Accounts.User u = byOu(ou);
        if (u != null) accounts.queuePush(u.id(), Map.of("actionType", "GR", "notificationId", "SILENT"));
    }

    static JsonObject members(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    JsonObject groupWithMembers(Call c, boolean inside) throws ApiError {
        String g = c.param("groupId");
        requireMember(g, ou(c));
        JsonObject group = new JsonObject();
        group.addProperty("id", g);
        group.addProperty("name", String.valueOf(tree.get("group/" + g + "/name")));
        group.addProperty("description", (String) tree.get("group/" + g + "/description"));
        group.addProperty("isDeptGroup", Boolean.TRUE.equals(tree.get("group/" + g + "/deptGroupFlag")));
        JsonObject o = members("members", candidates(c, inside, g));
        o.add("group", group);
        return o;
    }

    Object created(Call c, int type, String key) throws ApiError {
        JsonObject b = c.jsonObject();
        String name = c.required("groupName");
        String g = saveGroup(null, type, name, str(b, "description"), c.user().get("officeId"), false,
                memberMap(c, array(b, key)));
        JsonObject o = new JsonObject();
        o.addProperty("groupId", g);
        return o;
    }

    Object updated(Call c, int type) throws ApiError {
        JsonObject b = c.jsonObject();
        String g = c.required("id");
        requireAdmin(g, ou(c));
        saveGroup(g, type, c.required("groupName"), str(b, "description"), (String) tree.get("group/" + g + "/officeId"),
                Boolean.TRUE.equals(tree.get("group/" + g + "/deptGroupFlag")), memberMap(c, array(b, "members")));
        return null;
    }

    /** A handling group's editor: the caller's office staff and the offices met in its handling groups. */
    JsonObject handlingPrepare(Call c) {
        JsonObject o = new JsonObject();
        JsonArray users = new JsonArray(), offices = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (Accounts.User u : accounts.users()) {
            if (!u.locked() && u.get("officeId").equals(c.user().get("officeId"))) {
                JsonObject d = groupMember(null, u.get("officeUserId")).getAsJsonObject("userData");
                d.addProperty("deptId", u.get("departmentId"));
                users.add(d);
            }
        }
        for (String h : node("group").keySet()) {
            if (intOf(tree.get("group/" + h + "/type")) != HANDLING || !members(h).contains(ou(c))) continue;
            for (String m : members(h)) {
                Accounts.User u = byOu(m);
                if (u != null && !u.get("officeId").equals(c.user().get("officeId")) && seen.add(u.get("officeId"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", u.get("officeId"));
                    f.addProperty("name", u.get("officeName"));
                    offices.add(f);
                }
            }
        }
        o.add("departments", new JsonArray());
        o.add("outsideOffices", new JsonArray());
        o.add("handlingOffices", offices);
        o.add("officeUsers", users);
        o.add("outsideOfficeUsers", new JsonArray());
        return o;
    }

    /** pr/common/handling/user with no office ("All"; Chat's route serves an office's users): those of every handling office. */
    synchronized JsonArray handlingUsers(Call c) {
        Set<String> offices = new HashSet<>();
        handlingPrepare(c).getAsJsonArray("handlingOffices").forEach(o -> offices.add(str(o.getAsJsonObject(), "id")));
        JsonArray users = new JsonArray();
        for (Accounts.User u : accounts.users()) {
            if (!u.locked() && offices.contains(u.get("officeId"))) {
                JsonObject d = groupMember(null, u.get("officeUserId")).getAsJsonObject("userData");
                d.addProperty("deptId", u.get("departmentId"));
                users.add(d);
            }
        }
        return users;
    }

    /** A query field given once with commas or repeated (the last repeat is the one Call keeps). */
    static List<String> queryList(Call c, String name) {
        List<String> out = new ArrayList<>();
        String v = c.param(name);
        if (v != null) for (String x : v.replaceAll("[\\[\\]\\s]", "").split(",")) if (!x.isEmpty()) out.add(x);
        return out;
    }
}
