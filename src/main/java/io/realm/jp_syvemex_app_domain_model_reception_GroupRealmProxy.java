/*
 * Maps the six Group columns to column keys and copies Group objects both ways. copyOrUpdate
 * obtains the managed copy through WrittenProxies. createDetachedCopy builds an unmanaged Group
 * whose purposes list is filled by the Purposes proxy one level deeper. The cache map and maxDepth
 * are handed to that nested call along with the increased depth.
 */
package io.realm;

import jp.syvemex.app.domain.model.reception.Group;
import jp.syvemex.app.domain.model.reception.Purposes;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of Group, written from its callers (a2_2, the IndustryProfile proxy): the column
 * keys of its fields, the copy into a Realm and the detached copy. Only the members that the
 * callers use.
 */
@SuppressWarnings("all")
public class jp_syvemex_app_domain_model_reception_GroupRealmProxy {

    /**
     * Holds one column key per stored field, found by property name in the Group schema; purposes
     * is the only list column.
     */
    static final class a_2 extends ColumnInfo {
        long userTypeColKey;
        long versionColKey;
        long productTypeColKey;
        long groupNameColKey;
        long purposesColKey;
        long pharmacyColKey;

        a_2(OsSchemaInfo schemaInfo) {
            // Six columns, matching the six addColumnDetails calls below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Group");
            this.userTypeColKey = addColumnDetails("userType", "userType", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
            this.productTypeColKey = addColumnDetails("productType", "productType", objectSchemaInfo);
            this.groupNameColKey = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.purposesColKey = addColumnDetails("purposes", "purposes", objectSchemaInfo);
            this.pharmacyColKey = addColumnDetails("pharmacy", "pharmacy", objectSchemaInfo);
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
            // Throws ClassCastException if handed column info of another model.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.userTypeColKey = src.userTypeColKey;
            dst.versionColKey = src.versionColKey;
            dst.productTypeColKey = src.productTypeColKey;
            dst.groupNameColKey = src.groupNameColKey;
            dst.purposesColKey = src.purposesColKey;
            dst.pharmacyColKey = src.pharmacyColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static Group copyOrUpdate(Realm realm, a_2 columnInfo, Group object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache holds objects already copied in this operation, so a repeated Group maps to
        // one managed proxy.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static Group createDetachedCopy(Group realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a Group at depth 0 is copied and its purposes items are requested at
        // depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Group unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Group();
            // Cached before its list is copied, so any later visit of this row during the nested
            // copies finds this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Group) cachedObject.object;
            }
            unmanagedObject = (Group) cachedObject.object;
            // A shallower visit refills the object. If it was first met at depth 2 and is now met
            // at 1, its purposes items are copied again at depth 2 rather than 3, one level less
            // deep than on the first visit.
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setUserType(realmObject.getUserType());
        unmanagedObject.setVersion(realmObject.getVersion());
        unmanagedObject.setProductType(realmObject.getProductType());
        unmanagedObject.setGroupName(realmObject.getGroupName());

        // A null list stays null, while a list, even an empty one, becomes a new unmanaged
        // RealmList.
        RealmList<Purposes> managedpurposesList = realmObject.getPurposes();
        if (managedpurposesList != null) {
            RealmList<Purposes> unmanagedpurposesList = new RealmList<Purposes>();
            for (Purposes item : managedpurposesList) {
                // Each item is copied at currentDepth + 1 with the shared cache and added in the
                // managed list's order. For example, the items of a root Group are copied at depth
                // 1.
                unmanagedpurposesList.add(jp_syvemex_app_domain_model_reception_PurposesRealmProxy.createDetachedCopy(item, currentDepth + 1, maxDepth, cache));
            }
            unmanagedObject.setPurposes(unmanagedpurposesList);
        } else {
            unmanagedObject.setPurposes(null);
        }
        unmanagedObject.setPharmacy(realmObject.getPharmacy());

        return unmanagedObject;
    }
}
