/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served
 * here, and the real service can't be reached). It reads and writes the data tree of the
 * replacement server (stubs/server/DataTree.java) in this process, so that what the server writes
 * reaches the app's listeners; with no server started, it keeps a tree of its own. Listeners are
 * called on the main thread, as Firebase does. ".info/connected" is true while the tree is there.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import server.DataTree;
import server.Server;

public class FirebaseDatabase {
    private static final String CONNECTED = ".info/connected";
    private static final Object NOT_TOLD = new Object();
    private static FirebaseDatabase instance;

    private final DataTree ownTree = new DataTree();
    private final Map<Object, DataTree.Registration> registrations = new IdentityHashMap<>();
    private Handler main;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The replacement server's tree when a server runs in this process, else this stand-in's own. */
    DataTree tree() {
        Server server = Server.current();
        return server != null ? server.tree() : ownTree;
    }

    private synchronized void onMain(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    void write(DatabaseReference ref, DatabaseReference.CompletionListener listener, Runnable write) {
        DatabaseError error = null;
        try {
            write.run();
        } catch (RuntimeException e) {
            error = DatabaseError.fromException(e);
        }
        if (listener != null) {
            DatabaseError result = error;
            onMain(() -> listener.onComplete(result, ref));
        }
    }

    // ---- listening ----

    void listen(Query query, Object listener, boolean once) {
        if (CONNECTED.equals(query.path)) {
            onMain(() -> deliver(query, listener, Boolean.TRUE, new Object[] {NOT_TOLD}));
            return;
        }
        DataTree tree = tree();
        if (once) {
            Object value = tree.get(query.path);
            onMain(() -> deliver(query, listener, value, new Object[] {NOT_TOLD}));
            return;
        }
        Object[] last = new Object[] {NOT_TOLD};
        synchronized (registrations) {
            unlisten(listener);
            registrations.put(listener, tree.listen(query.path, value -> onMain(() -> {
                synchronized (registrations) {
                    if (!registrations.containsKey(listener)) return;
                }
                deliver(query, listener, value, last);
            })));
        }
    }

    void unlisten(Object listener) {
        synchronized (registrations) {
            DataTree.Registration r = registrations.remove(listener);
            if (r != null) r.remove();
        }
    }

    /** Tells one listener what the query gives for a new value; last holds what it was told before. */
    private void deliver(Query query, Object listener, Object value, Object[] last) {
        DatabaseReference ref = query.getRef();
        Object now = query.isFiltered() ? query.select(value) : value;
        if (now instanceof Map && ((Map<?, ?>) now).isEmpty()) now = null;
        Object before = last[0];
        last[0] = now;
        if (listener instanceof ValueEventListener) {
            if (before != NOT_TOLD && Objects.equals(before, now)) return;
            ((ValueEventListener) listener).onDataChange(snapshot(ref, now));
            return;
        }
        ChildEventListener l = (ChildEventListener) listener;
        Map<String, Object> old = children(before), kids = children(now);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!kids.containsKey(e.getKey())) l.onChildRemoved(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        String previous = null;
        for (Map.Entry<String, Object> e : kids.entrySet()) {
            DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            if (!old.containsKey(e.getKey())) l.onChildAdded(s, previous);
            else if (!Objects.equals(old.get(e.getKey()), e.getValue())) l.onChildChanged(s, previous);
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** A snapshot whose children keep the query's order. */
    private static DataSnapshot snapshot(DatabaseReference ref, Object value) {
        List<DataSnapshot> ordered = new ArrayList<>();
        for (Map.Entry<String, Object> e : children(value).entrySet()) {
            ordered.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        return new DataSnapshot(ref, value, ordered);
    }
}
