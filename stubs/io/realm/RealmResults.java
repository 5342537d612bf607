/*
 * Stand-in for io.realm.RealmResults of realm-android-library (part of the in-memory Realm
 * stand-in, see Realm.java): the served class is a live view on Realm's native core, which does
 * not load on this JVM. Here it holds the objects that the query found, in order; deleting through
 * it removes them from the store and from these results. Only the members that the project calls.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /* These results in the order of a field; null sorts before any value. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(RealmQuery.order(fieldName, sortOrder));
        return new RealmResults<>(sorted);
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm((RealmModel) rows.get(location));
        rows.remove(location);
    }

    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            RealmObject.deleteFromRealm((RealmModel) row);
        }
        rows.clear();
        return true;
    }
}
