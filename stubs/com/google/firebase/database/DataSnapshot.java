/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (the library is not served here): the
 * value at a place of the replacement server's data tree, as read at one moment.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;
    private final List<DataSnapshot> ordered;

    DataSnapshot(DatabaseReference ref, Object value) {
        this(ref, value, null);
    }

    /** ordered: the children in a query's order, or null for key order. */
    DataSnapshot(DatabaseReference ref, Object value, List<DataSnapshot> ordered) {
        this.ref = ref;
        this.value = value;
        this.ordered = ordered;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return ValueMapper.natural(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromPlain(value, valueType);
    }

    /**
     * Keys are not checked here, unlike Firebase, which throws DatabaseException for a path
     * holding characters such as '.', '#', '$', '[' or ']'.
     */
    public DataSnapshot child(String path) {
        Object v = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (ordered != null) return ordered;
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
