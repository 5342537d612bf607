package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * What the proxies written from their callers share (the proxies whose model classes the first
 * commit lacked): each one's copyOrUpdate hands on to this.
 */
final class WrittenProxies {

    private WrittenProxies() {
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (E) cachedRealmObject;
        }
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }
}
