/*
 * Stand-in for io.realm.RealmObject of realm-android-library (part of the in-memory Realm
 * stand-in, see Realm.java): the served class deletes and checks objects through Realm's native
 * core, which does not load on this JVM. Here an object is managed while the in-memory store
 * holds it. Only the members that the project calls.
 */
package io.realm;

import io.realm.internal.ManageableObject;

public abstract class RealmObject implements RealmModel, ManageableObject {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!Realm.isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.deleteRow(object);
    }

    @Override
    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && Realm.isValid(object);
    }

    @Override
    public boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.isManaged(object);
    }

    /* The stand-in keeps no frozen versions. */
    @Override
    public final boolean isFrozen() {
        return false;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
