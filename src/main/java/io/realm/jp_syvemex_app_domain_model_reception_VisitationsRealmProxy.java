/*
 * Maps the Visitations model onto its Realm columns and copies its objects to and from a Realm.
 * VisitationsColumnInfo resolves one column key per field from the schema and can be duplicated.
 * copyOrUpdate hands the managed copy to WrittenProxies. createDetachedCopy builds an unmanaged
 * Visitations field by field and shares a depth-aware cache with its caller, so each source object
 * gives at most one detached instance. No field links to another model, so the detached copy makes
 * no nested call.
 */
package io.realm;

import jp.syvemex.app.domain.model.reception.Visitations;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of Visitations, written from its callers (the CheckOutMeeting and Reception
 * proxies): the column keys of its fields, the copy into a Realm and the detached copy. Only the
 * members that the callers use.
 */
@SuppressWarnings("all")
public class jp_syvemex_app_domain_model_reception_VisitationsRealmProxy {

    /**
     * Holds the column key of each of the fifteen Visitations fields. Each key is set once from
     * the schema or copied from another instance, and both copy paths must list every field or a
     * key is left at its default 0.
     */
    static final class VisitationsColumnInfo extends ColumnInfo {
        long visitation_request_idColKey;
        long purpose_idColKey;
        long remarksColKey;
        long staff_idColKey;
        long start_timeColKey;
        long end_timeColKey;
        long number_visitorsColKey;
        long data_typeColKey;
        long drug_idsColKey;
        long section_idColKey;
        long product_nameColKey;
        long drFirstNameColKey;
        long drLastNameColKey;
        long drDeptNameColKey;
        long drOfficeNameColKey;

        VisitationsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class's column table for fifteen entries, one per addColumnDetails
            // call below.
            super(15);
            // Keys are looked up in the schema entry named Visitations. Each call registers the
            // field under the same Java and stored name and returns its key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Visitations");
            this.visitation_request_idColKey = addColumnDetails("visitation_request_id", "visitation_request_id", objectSchemaInfo);
            this.purpose_idColKey = addColumnDetails("purpose_id", "purpose_id", objectSchemaInfo);
            this.remarksColKey = addColumnDetails("remarks", "remarks", objectSchemaInfo);
            this.staff_idColKey = addColumnDetails("staff_id", "staff_id", objectSchemaInfo);
            this.start_timeColKey = addColumnDetails("start_time", "start_time", objectSchemaInfo);
            this.end_timeColKey = addColumnDetails("end_time", "end_time", objectSchemaInfo);
            this.number_visitorsColKey = addColumnDetails("number_visitors", "number_visitors", objectSchemaInfo);
            this.data_typeColKey = addColumnDetails("data_type", "data_type", objectSchemaInfo);
            this.drug_idsColKey = addColumnDetails("drug_ids", "drug_ids", objectSchemaInfo);
            this.section_idColKey = addColumnDetails("section_id", "section_id", objectSchemaInfo);
            this.product_nameColKey = addColumnDetails("product_name", "product_name", objectSchemaInfo);
            this.drFirstNameColKey = addColumnDetails("drFirstName", "drFirstName", objectSchemaInfo);
            this.drLastNameColKey = addColumnDetails("drLastName", "drLastName", objectSchemaInfo);
            this.drDeptNameColKey = addColumnDetails("drDeptName", "drDeptName", objectSchemaInfo);
            this.drOfficeNameColKey = addColumnDetails("drOfficeName", "drOfficeName", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared column details and the mutability flag, then
         * copy(src, this) fills the typed keys, which would otherwise all stay 0.
         */
        VisitationsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitationsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo type,
            // and the fifteen assignments below must stay in step with the field list.
            final VisitationsColumnInfo src = (VisitationsColumnInfo) rawSrc;
            final VisitationsColumnInfo dst = (VisitationsColumnInfo) rawDst;
            dst.visitation_request_idColKey = src.visitation_request_idColKey;
            dst.purpose_idColKey = src.purpose_idColKey;
            dst.remarksColKey = src.remarksColKey;
            dst.staff_idColKey = src.staff_idColKey;
            dst.start_timeColKey = src.start_timeColKey;
            dst.end_timeColKey = src.end_timeColKey;
            dst.number_visitorsColKey = src.number_visitorsColKey;
            dst.data_typeColKey = src.data_typeColKey;
            dst.drug_idsColKey = src.drug_idsColKey;
            dst.section_idColKey = src.section_idColKey;
            dst.product_nameColKey = src.product_nameColKey;
            dst.drFirstNameColKey = src.drFirstNameColKey;
            dst.drLastNameColKey = src.drLastNameColKey;
            dst.drDeptNameColKey = src.drDeptNameColKey;
            dst.drOfficeNameColKey = src.drOfficeNameColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static Visitations copyOrUpdate(Realm realm, VisitationsColumnInfo columnInfo, Visitations object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The caller's cache map is passed through unchanged, so the map the caller holds is the
        // one WrittenProxies receives.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static Visitations createDetachedCopy(Visitations realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, null is returned before the cache is touched, so
        // neither case leaves an entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Visitations unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Visitations();
            // The entry is recorded before any field is copied, with the current depth as its
            // minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: for example, first stored at depth
                // 1 and met again at depth 3, the instance already filled is returned as is.
                return (Visitations) cachedObject.object;
            }
            // Reached at a smaller depth, for example depth 0 after depth 2: the same instance is
            // refilled and its minimum depth lowered, so references already handed out stay valid.
            unmanagedObject = (Visitations) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setVisitation_request_id(realmObject.getVisitation_request_id());
        unmanagedObject.setPurpose_id(realmObject.getPurpose_id());
        unmanagedObject.setRemarks(realmObject.getRemarks());
        unmanagedObject.setStaff_id(realmObject.getStaff_id());
        unmanagedObject.setStart_time(realmObject.getStart_time());
        unmanagedObject.setEnd_time(realmObject.getEnd_time());
        unmanagedObject.setNumber_visitors(realmObject.getNumber_visitors());
        unmanagedObject.setData_type(realmObject.getData_type());
        // The drug_ids list is copied into a new unmanaged RealmList, so the detached object does
        // not hold the managed list. An empty source gives an empty list.
        if (realmObject.getDrug_ids() != null) {
            unmanagedObject.setDrug_ids(new RealmList<String>());
            unmanagedObject.getDrug_ids().addAll(realmObject.getDrug_ids());
        } else {
            // A null list stays null instead of becoming empty, keeping the two cases apart.
            unmanagedObject.setDrug_ids(null);
        }
        unmanagedObject.setSection_id(realmObject.getSection_id());
        unmanagedObject.setProduct_name(realmObject.getProduct_name());
        unmanagedObject.setDrFirstName(realmObject.getDrFirstName());
        unmanagedObject.setDrLastName(realmObject.getDrLastName());
        unmanagedObject.setDrDeptName(realmObject.getDrDeptName());
        unmanagedObject.setDrOfficeName(realmObject.getDrOfficeName());

        return unmanagedObject;
    }
}
