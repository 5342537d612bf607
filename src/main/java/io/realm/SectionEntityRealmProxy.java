package io.realm;

import app.model.OfficeNode;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of OfficeNode, written from its callers (CreateMeetingsEntityProxy): the column keys
 * of its fields, the copy into a Realm and the detached copy. Only the members that the callers
 * use.
 */
@SuppressWarnings("all")
public class SectionEntityRealmProxy {

    static final class SectionEntityColumnInfo extends ColumnInfo {
        long listChildrenColKey;
        long idColKey;
        long nameColKey;
        long officeIdColKey;

        SectionEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SectionEntity");
            this.listChildrenColKey = addColumnDetails("listChildren", "listChildren", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.officeIdColKey = addColumnDetails("officeId", "officeId", objectSchemaInfo);
        }

        SectionEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SectionEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SectionEntityColumnInfo src = (SectionEntityColumnInfo) rawSrc;
            final SectionEntityColumnInfo dst = (SectionEntityColumnInfo) rawDst;
            dst.listChildrenColKey = src.listChildrenColKey;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.officeIdColKey = src.officeIdColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static OfficeNode copyOrUpdate(Realm realm, SectionEntityColumnInfo columnInfo, OfficeNode object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static OfficeNode createDetachedCopy(OfficeNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfficeNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfficeNode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfficeNode) cachedObject.object;
            }
            unmanagedObject = (OfficeNode) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        if (realmObject.getListChildren() != null) {
            unmanagedObject.setListChildren(new RealmList<String>());
            unmanagedObject.getListChildren().addAll(realmObject.getListChildren());
        } else {
            unmanagedObject.setListChildren(null);
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setOfficeId(realmObject.getOfficeId());

        return unmanagedObject;
    }
}
