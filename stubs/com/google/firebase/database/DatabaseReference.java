/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (the library is not served here): a
 * place in the replacement server's data tree, to read, listen to, write, update and remove.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** The last part of the path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(key);
        }
        return new DatabaseReference(database, p.toString());
    }

    /** A child under a new key that sorts after every key made before it. */
    public DatabaseReference push() {
        return child(server.DataTree.newKey());
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(this, listener, () -> database.tree().set(path, ValueMapper.toPlain(value)));
    }

    public void updateChildren(Map<String, Object> update) {
        updateChildren(update, null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        Map<String, Object> plain = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) plain.put(e.getKey(), ValueMapper.toPlain(e.getValue()));
        database.write(this, listener, () -> database.tree().update(path, plain));
    }

    public void removeValue() {
        removeValue(null);
    }

    public void removeValue(CompletionListener listener) {
        database.write(this, listener, () -> database.tree().remove(path));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
