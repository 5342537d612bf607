package io.realm;

import app.attachment.ContentItem;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of ContentItem, written from its callers (f3_2, the ContentCollection proxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class b3_2 {

    static final class a_2 extends ColumnInfo {
        long titleColKey;
        long nameColKey;
        long summaryColKey;
        long noteColKey;
        long flaggedColKey;
        long positionColKey;
        long updatedAtColKey;

        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmStampEntity");
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.summaryColKey = addColumnDetails("summary", "summary", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.flaggedColKey = addColumnDetails("flagged", "flagged", objectSchemaInfo);
            this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.titleColKey = src.titleColKey;
            dst.nameColKey = src.nameColKey;
            dst.summaryColKey = src.summaryColKey;
            dst.noteColKey = src.noteColKey;
            dst.flaggedColKey = src.flaggedColKey;
            dst.positionColKey = src.positionColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static ContentItem copyOrUpdate(Realm realm, a_2 columnInfo, ContentItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static ContentItem createDetachedCopy(ContentItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentItem) cachedObject.object;
            }
            unmanagedObject = (ContentItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.c(realmObject.d());
        unmanagedObject.A0(realmObject.d1());
        unmanagedObject.x0(realmObject.L1());
        unmanagedObject.e0(realmObject.O1());
        unmanagedObject.K1(realmObject.B0());
        unmanagedObject.i0(realmObject.H());
        unmanagedObject.M0(realmObject.K0());

        return unmanagedObject;
    }
}
