/*
 * Stand-in server's drug search routes (part of the replacement server, see Server.java). The drug
 * master comes from the seed's "drugMaster": each drug's YJ code, brand and generic name, maker, generic
 * flag (0 original, 1 generic), identification code, package-insert document (id, branch, pages),
 * effect codes, categories and publication date. While the data tree's maintenance/drugSearch has
 * enable=true every route answers 503 (absent = not in maintenance).
 *
 * Routes:
 *   GET  pr/drug_search/suggest_text?word=: a header row and the matching brand names, then a header
 *     row and the matching generic names (name contains the word, any case; or YJ code prefix).
 *   POST pr/drug_search/paging_drug_search, detail_drug, get_drugs_non_original, identification_code,
 *     get_companies_names (DrugDocumentRequest): the drugs that the request selects (drugs[] by YJ
 *     code, document or name; the document; identification code prefix; categories; effect codes;
 *     generic flag; condition's generic filter and makers), sorted by condition.sort {column,
 *     direction} and paged by page/limit; static counts the whole selection.
 *   POST pr/drug_search/analytic {analytics}: appended to the user's search log.
 *   GET  pr/drug_search/get_popup_new_drugs: the new drugs (those with a publication date) that the
 *     user has not seen; they are then marked seen. POST get_list_new_drug {page, limit}: all of them,
 *     newest first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import server.Server.ApiError;
import server.Server.Call;

final class DrugSearch {
    private final Server server;
    private final List<JsonObject> drugs = new ArrayList<>();
    private final Map<String, Set<String>> seen = new HashMap<>();
    private final Map<String, JsonArray> logs = new HashMap<>();

    DrugSearch(Server server, JsonObject seed) {
        this.server = server;
        for (JsonElement e : seed.getAsJsonArray("drugMaster")) drugs.add(e.getAsJsonObject());
    }

    void register(Server s) {
        s.on("GET", "pr/drug_search/suggest_text", c -> guarded(c, this::suggest));
        s.on("POST", "pr/drug_search/paging_drug_search", c -> guarded(c, x -> detail(x, false)));
        s.on("POST", "pr/drug_search/detail_drug", c -> guarded(c, x -> detail(x, false)));
        s.on("POST", "pr/drug_search/get_drugs_non_original", c -> guarded(c, x -> detail(x, true)));
        s.on("POST", "pr/drug_search/identification_code", c -> guarded(c, this::byCode));
        s.on("POST", "pr/drug_search/get_companies_names", c -> guarded(c, this::companies));
        s.on("POST", "pr/drug_search/analytic", c -> guarded(c, this::analytic));
        s.on("GET", "pr/drug_search/get_popup_new_drugs", c -> guarded(c, this::popup));
        s.on("POST", "pr/drug_search/get_list_new_drug", c -> guarded(c, this::newDrugs));
    }

    private Object guarded(Call c, Server.Handler h) throws ApiError, java.io.IOException {
        Object m = server.tree().get("maintenance/drugSearch");
        if (m instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) m).get("enable"))) {
            throw new ApiError(503, "maintenance", "Drug search under maintenance");
        }
        return h.handle(c);
    }

    private static String s(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Double d(JsonObject o, String f) {
        try {
            return Double.valueOf(s(o, f));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean has(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() && !s(o, f).isEmpty();
    }

    private static List<String> strings(JsonObject o, String f) {
        List<String> out = new ArrayList<>();
        if (o.has(f) && o.get(f).isJsonArray()) for (JsonElement e : o.getAsJsonArray(f)) out.add(e.getAsString());
        return out;
    }

    private Object suggest(Call c) {
        String word = String.valueOf(c.param("word")).toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : new String[] {"brand_name", "generic_name"}) {
            Set<String> names = new LinkedHashSet<>();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : drugs) {
                String name = s(d, type);
                if ((name.toLowerCase(Locale.ROOT).contains(word) || s(d, "yj_code").startsWith(word)) && names.add(name)) {
                    rows.add(d);
                }
            }
            if (rows.isEmpty()) continue;
            out.add(item(out.size(), type.equals("brand_name") ? "Brand name" : "Generic name", type, null, true));
            for (JsonObject d : rows) out.add(item(out.size(), s(d, type), type, d, false));
        }
        return out;
    }

    private static Map<String, Object> item(int order, String name, String type, JsonObject d, boolean header) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("order", String.valueOf(order));
        m.put("drug_name", name);
        m.put("type", type);
        m.put("is_header", header);
        m.put("yj_code", d == null ? null : s(d, "yj_code"));
        m.put("attachment_document_id", d == null ? null : s(d, "attachment_document_id"));
        m.put("attachment_document_branch", d == null ? null : s(d, "attachment_document_branch"));
        return m;
    }

    /** The drugs that a DrugDocumentRequest selects, sorted as it asks. */
    List<JsonObject> select(JsonObject q) {
        List<Predicate<JsonObject>> rules = new ArrayList<>();
        if (q.has("drugs") && q.getAsJsonArray("drugs").size() > 0) {
            List<JsonObject> refs = new ArrayList<>();
            for (JsonElement e : q.getAsJsonArray("drugs")) refs.add(e.getAsJsonObject());
            rules.add(d -> refs.stream().anyMatch(r -> s(d, "yj_code").equals(s(r, "id"))
                    || s(d, "attachment_document_id").equals(s(r, "attachment_document_id"))
                    || s(d, "brand_name").equals(s(r, "name")) || s(d, "generic_name").equals(s(r, "name"))));
        }
        if (has(q, "attachment_document_id")) {
            rules.add(d -> s(d, "attachment_document_id").equals(s(q, "attachment_document_id"))
                    && (!has(q, "attachment_document_branch") || s(d, "attachment_document_branch").equals(s(q, "attachment_document_branch"))));
        }
        if (has(q, "yj_code")) rules.add(d -> s(d, "yj_code").equals(s(q, "yj_code")));
        String code = s(q, "identification_code").replace(" ", "").toUpperCase(Locale.ROOT);
        if (!code.isEmpty()) rules.add(d -> s(d, "identification_code").replace(" ", "").toUpperCase(Locale.ROOT).startsWith(code));
        List<String> categories = strings(q, "categories");
        if (!categories.isEmpty()) rules.add(d -> strings(d, "categories").stream().anyMatch(categories::contains));
        List<String> effects = strings(q, "effect_codes");
        if (!effects.isEmpty()) rules.add(d -> strings(d, "effect_codes").stream().anyMatch(effects::contains));
        if (has(q, "generic_flag")) rules.add(d -> s(d, "generic_flag").equals(s(q, "generic_flag")));
        JsonObject cond = q.has("condition") && q.get("condition").isJsonObject() ? q.getAsJsonObject("condition") : new JsonObject();
        if (has(cond, "generic_flag_filter")) rules.add(d -> s(d, "generic_flag").equals(s(cond, "generic_flag_filter")));
        List<String> makers = strings(cond, "manufacturing_company_list");
        if (!makers.isEmpty()) rules.add(d -> makers.contains(s(d, "company")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : drugs) if (rules.stream().allMatch(r -> r.test(d))) out.add(d);
        JsonObject sort = cond.has("sort") && cond.get("sort").isJsonObject() ? cond.getAsJsonObject("sort") : null;
        if (sort != null && has(sort, "column")) {
            String column = s(sort, "column");
            Comparator<JsonObject> by = (x, y) -> d(x, column) != null && d(y, column) != null
                    ? Double.compare(d(x, column), d(y, column)) : s(x, column).compareTo(s(y, column));
            out.sort("desc".equalsIgnoreCase(s(sort, "direction")) ? by.reversed() : by);
        }
        return out;
    }

    private static JsonObject stats(List<JsonObject> all) {
        JsonObject st = new JsonObject();
        long generic = all.stream().filter(d -> "1".equals(s(d, "generic_flag"))).count();
        st.addProperty("total_count", all.size());
        st.addProperty("original_count", all.size() - generic);
        st.addProperty("non_original_count", generic);
        return st;
    }

    private static List<JsonObject> page(JsonObject q, List<JsonObject> all) {
        int limit = q.has("limit") ? q.get("limit").getAsInt() : 30;
        int from = Math.min(all.size(), (q.has("page") ? q.get("page").getAsInt() : 0) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private Object detail(Call c, boolean generics) throws ApiError {
        JsonObject q = c.jsonObject();
        List<JsonObject> all;
        if (generics) {
            Set<String> names = new HashSet<>();
            for (JsonObject d : select(q)) names.add(s(d, "generic_name"));
            all = new ArrayList<>();
            for (JsonObject d : drugs) if ("1".equals(s(d, "generic_flag")) && names.contains(s(d, "generic_name"))) all.add(d);
        } else {
            all = select(q);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject d : page(q, all)) {
            JsonObject basic = new JsonObject();
            for (String f : new String[] {"yj_code", "generic_name", "generic_flag", "attachment_document_id", "attachment_document_branch", "images"}) {
                if (d.has(f)) basic.add(f, d.get(f));
            }
            basic.addProperty("name", s(d, "brand_name"));
            basic.addProperty("manufacture_company", s(d, "company"));
            basic.addProperty("sales_company", s(d, "company"));
            basic.addProperty("has_non_original_drugs", drugs.stream().anyMatch(x -> "1".equals(s(x, "generic_flag"))
                    && s(x, "generic_name").equals(s(d, "generic_name")) && x != d));
            JsonObject row = new JsonObject();
            row.add("basic", basic);
            JsonArray cats = new JsonArray();
            for (String cat : strings(d, "categories")) {
                JsonObject g = new JsonObject();
                g.addProperty("key", cat);
                g.addProperty("value", cat);
                g.addProperty("title", cat);
                cats.add(g);
            }
            row.add("categories", cats);
            row.add("attach_documents", d.has("pages") ? d.get("pages") : new JsonArray());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("static", stats(all));
        out.add("drugs", rows);
        return out;
    }

    private Object byCode(Call c) throws ApiError {
        JsonObject q = c.jsonObject();
        List<JsonObject> all = select(q);
        JsonArray rows = new JsonArray();
        for (JsonObject d : page(q, all)) {
            JsonObject row = new JsonObject();
            for (String f : new String[] {"brand_name", "generic_flag", "yj_code", "identification_code", "attachment_document_id", "attachment_document_branch"}) {
                row.add(f, d.get(f));
            }
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("static", stats(all));
        out.add("drugs", rows);
        return out;
    }

    private Object companies(Call c) throws ApiError {
        JsonObject q = c.jsonObject().deepCopy();
        if (q.has("condition") && q.get("condition").isJsonObject()) q.getAsJsonObject("condition").remove("manufacturing_company_list");
        Set<String> names = new java.util.TreeSet<>();
        for (JsonObject d : select(q)) names.add(s(d, "company"));
        List<Map<String, String>> out = new ArrayList<>();
        for (String n : names) out.add(java.util.Collections.singletonMap("name", n));
        return out;
    }

    private synchronized Object analytic(Call c) throws ApiError {
        JsonElement events = c.jsonObject().get("analytics");
        if (events != null && events.isJsonArray()) logs.computeIfAbsent(c.user().id(), k -> new JsonArray()).addAll(events.getAsJsonArray());
        return null;
    }

    /** The new drugs, newest first. */
    private List<JsonObject> newest() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : drugs) if (has(d, "publication_date")) out.add(d);
        out.sort(Comparator.comparing((JsonObject d) -> s(d, "publication_date")).reversed());
        return out;
    }

    private synchronized Object popup(Call c) {
        Set<String> mine = seen.computeIfAbsent(c.user().id(), k -> new HashSet<>());
        JsonArray names = new JsonArray();
        JsonArray dates = new JsonArray();
        for (JsonObject d : newest()) {
            if (mine.add(s(d, "yj_code"))) {
                names.add(s(d, "brand_name"));
                dates.add(s(d, "publication_date"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("show_popup", names.size() > 0);
        out.addProperty("total_count", names.size());
        out.add("drug_names", names);
        out.add("publication_dates", dates);
        return out;
    }

    private Object newDrugs(Call c) throws ApiError {
        JsonObject q = c.jsonObject();
        if (!q.has("limit") || q.get("limit").isJsonNull()) q.addProperty("limit", 30);
        List<JsonObject> all = newest();
        JsonArray rows = new JsonArray();
        for (JsonObject d : page(q, all)) {
            JsonObject row = new JsonObject();
            for (String f : new String[] {"brand_name", "yj_code", "attachment_document_id", "attachment_document_branch", "publication_date"}) {
                row.add(f, d.get(f));
            }
            row.addProperty("manufacturing_company", s(d, "company"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_count", all.size());
        out.add("new_drugs", rows);
        return out;
    }
}
