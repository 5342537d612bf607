/*
 * Stand-in for io.realm.internal.RealmAnyAppender, an interface that realm-android-library 10.15.1
 * does not have: the hand-off of RealmAny values to Realm's native object builders, as the
 * project's RealmAnyArgumentAdapter implements it. Only the members that the project calls.
 */
package io.realm.internal;

import io.realm.RealmAny;

import java.util.Map;

public interface RealmAnyAppender {
    void appendDictionaryEntry(long ptr, Map.Entry<String, RealmAny> entry);

    void appendListItem(long ptr, RealmAny value);
}
