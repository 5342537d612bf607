/*
 * Hands RealmAny values to native code by their native pointers, whether as dictionary entries, as
 * list items or as the arguments of a raw query predicate.
 */
package io.realm;

import io.realm.internal.RealmAnyAppender;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Map;

public class RealmAnyArgumentAdapter implements RealmAnyAppender {
    @Override
    public void appendDictionaryEntry(long ptr, Map.Entry<String, RealmAny> entry) {
        OsObjectBuilder.nativeAddRealmAnyDictionaryEntry(ptr, entry.getKey(), entry.getValue().getNativePtr());
    }

    @Override
    public void appendListItem(long ptr, RealmAny value) {
        OsObjectBuilder.nativeAddRealmAnyListItem(ptr, value.getNativePtr());
    }

    /**
     * Collects each argument's native pointer while keeping argument order. An
     * IllegalStateException from getNativePtr is rethrown as IllegalArgumentException before the
     * query is touched. An empty argument list passes an empty pointer array.
     */
    public void bindQueryArguments(
            TableQuery query,
            OsKeyPathMapping mapping,
            String queryDescription,
            RealmAny... arguments) {
        long[] nativeArgs = new long[arguments.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                nativeArgs[i] = arguments[i].getNativePtr();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        query.rawPredicateWithPointers(mapping, queryDescription, nativeArgs);
    }
}
