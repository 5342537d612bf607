package io.realm;

import app.comment.UnseenCache;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of UnseenCache, written from its callers (GroupUserEntityRealmProxy): the column
 * keys of its fields, the copy into a Realm and the detached copy. Only the members that the
 * callers use.
 */
@SuppressWarnings("all")
public class UnseenEntityRealmProxy {

    static final class UnseenCacheColumnInfo extends ColumnInfo {
        long idColKey;
        long tagsColKey;
        long namesColKey;

        UnseenCacheColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmUnseenEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.namesColKey = addColumnDetails("names", "names", objectSchemaInfo);
        }

        UnseenCacheColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UnseenCacheColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UnseenCacheColumnInfo src = (UnseenCacheColumnInfo) rawSrc;
            final UnseenCacheColumnInfo dst = (UnseenCacheColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.namesColKey = src.namesColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static UnseenCache copyOrUpdate(Realm realm, UnseenCacheColumnInfo columnInfo, UnseenCache object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static UnseenCache createDetachedCopy(UnseenCache realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UnseenCache unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UnseenCache();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UnseenCache) cachedObject.object;
            }
            unmanagedObject = (UnseenCache) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        if (realmObject.getTags() != null) {
            unmanagedObject.setTags(new RealmList<String>());
            unmanagedObject.getTags().addAll(realmObject.getTags());
        } else {
            unmanagedObject.setTags(null);
        }
        if (realmObject.getNames() != null) {
            unmanagedObject.setNames(new RealmList<String>());
            unmanagedObject.getNames().addAll(realmObject.getNames());
        } else {
            unmanagedObject.setNames(null);
        }

        return unmanagedObject;
    }
}
