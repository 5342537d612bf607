package io.realm;

import jp.syvemex.app.domain.model.reception.Purposes;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of Purposes, written from its callers (the reception Group proxy): the column keys
 * of its fields, the copy into a Realm and the detached copy. Only the members that the callers
 * use.
 */
@SuppressWarnings("all")
public class jp_syvemex_app_domain_model_reception_PurposesRealmProxy {

    static final class PurposesColumnInfo extends ColumnInfo {
        long productTypeColKey;
        long purposeCodeColKey;
        long purposeNameColKey;
        long isCheckedColKey;

        PurposesColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Purposes");
            this.productTypeColKey = addColumnDetails("productType", "productType", objectSchemaInfo);
            this.purposeCodeColKey = addColumnDetails("purposeCode", "purposeCode", objectSchemaInfo);
            this.purposeNameColKey = addColumnDetails("purposeName", "purposeName", objectSchemaInfo);
            this.isCheckedColKey = addColumnDetails("isChecked", "isChecked", objectSchemaInfo);
        }

        PurposesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurposesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PurposesColumnInfo src = (PurposesColumnInfo) rawSrc;
            final PurposesColumnInfo dst = (PurposesColumnInfo) rawDst;
            dst.productTypeColKey = src.productTypeColKey;
            dst.purposeCodeColKey = src.purposeCodeColKey;
            dst.purposeNameColKey = src.purposeNameColKey;
            dst.isCheckedColKey = src.isCheckedColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static Purposes copyOrUpdate(Realm realm, PurposesColumnInfo columnInfo, Purposes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static Purposes createDetachedCopy(Purposes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Purposes unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Purposes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Purposes) cachedObject.object;
            }
            unmanagedObject = (Purposes) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setProductType(realmObject.getProductType());
        unmanagedObject.setPurposeCode(realmObject.getPurposeCode());
        unmanagedObject.setPurposeName(realmObject.getPurposeName());
        unmanagedObject.setChecked(realmObject.isChecked());

        return unmanagedObject;
    }
}
