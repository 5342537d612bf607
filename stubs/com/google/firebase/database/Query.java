/*
 * Stand-in for Firebase Realtime Database's Query (the library is not served here): an ordered,
 * filtered and limited view of the children at a place of the replacement server's data tree,
 * with the value and child listeners that hear its changes.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    enum Order { KEY, CHILD, VALUE }

    final FirebaseDatabase database;
    final String path;
    Order order;
    String orderChild;
    Object startValue;
    Object endValue;
    boolean hasStart;
    boolean hasEnd;
    int limit;
    boolean limitLast;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.order = order;
        q.orderChild = orderChild;
        q.startValue = startValue;
        q.endValue = endValue;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.limit = limit;
        q.limitLast = limitLast;
        return q;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /**
     * A later orderBy call replaces an earlier one here, while Firebase throws
     * IllegalArgumentException when two orderBy calls are combined.
     */
    public Query orderByKey() {
        Query q = copy();
        q.order = Order.KEY;
        return q;
    }

    public Query orderByChild(String child) {
        Query q = copy();
        q.order = Order.CHILD;
        q.orderChild = child;
        return q;
    }

    public Query orderByValue() {
        Query q = copy();
        q.order = Order.VALUE;
        return q;
    }

    public Query startAt(double value) {
        return bound(value, true, false);
    }

    public Query startAt(String value) {
        return bound(value, true, false);
    }

    public Query endAt(double value) {
        return bound(value, false, true);
    }

    public Query endAt(String value) {
        return bound(value, false, true);
    }

    public Query equalTo(String value) {
        return bound(value, true, true);
    }

    public Query equalTo(boolean value) {
        return bound(value, true, true);
    }

    /**
     * A limit of zero or less leaves the query unlimited here, while Firebase throws
     * IllegalArgumentException for it.
     */
    public Query limitToLast(int limit) {
        Query q = copy();
        q.limit = limit;
        q.limitLast = true;
        return q;
    }

    /**
     * A bound set twice is overwritten here; Firebase throws IllegalArgumentException when
     * startAt, endAt or equalTo sets a side that is already set.
     */
    private Query bound(Object value, boolean start, boolean end) {
        Query q = copy();
        if (start) {
            q.startValue = value;
            q.hasStart = true;
        }
        if (end) {
            q.endValue = value;
            q.hasEnd = true;
        }
        return q;
    }

    // ---- listeners ----

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(listener);
    }

    // ---- the query's result ----

    /** The children that the query keeps, in its order (the whole value when it has no order or limit). */
    @SuppressWarnings("unchecked")
    Map<String, Object> select(Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (!(value instanceof Map)) return out;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (order == Order.CHILD || order == Order.VALUE) {
            entries.sort(Comparator.<Map.Entry<String, Object>, Object>comparing(this::orderValue, Query::compareValues)
                    .thenComparing(Map.Entry::getKey, KEYS));
        }
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            Object v = order == Order.KEY || order == null ? e.getKey() : orderValue(e);
            if (hasStart && compare(v, startValue) < 0) continue;
            if (hasEnd && compare(v, endValue) > 0) continue;
            kept.add(e);
        }
        if (limit > 0 && kept.size() > limit) {
            kept = limitLast ? kept.subList(kept.size() - limit, kept.size()) : kept.subList(0, limit);
        }
        for (Map.Entry<String, Object> e : kept) out.put(e.getKey(), e.getValue());
        return out;
    }

    boolean isFiltered() {
        return order != null || limit > 0;
    }

    private int compare(Object v, Object bound) {
        // With no orderBy, bounds compare keys here, while Firebase filters such a query by
        // priority; a number bound under key order becomes text, such as 3.0 to "3.0", where
        // Firebase throws.
        return order == Order.KEY || order == null ? KEYS.compare((String) v, String.valueOf(bound)) : compareValues(v, bound);
    }

    private Object orderValue(Map.Entry<String, Object> e) {
        if (order == Order.VALUE) return e.getValue();
        Object v = e.getValue();
        for (String key : orderChild.split("/")) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return v;
    }

    /** Firebase's value order: absent, false, true, numbers, strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** Firebase's key order: 32-bit integer keys first, by value, then the others as text. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static Integer asInt(String s) {
        if (!s.matches("-?\\d{1,10}")) return null;
        long l = Long.parseLong(s);
        return l == (int) l ? (int) l : null;
    }
}
