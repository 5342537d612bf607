/*
 * Describes the EventRealm columns and copies EventRealm objects to and from a Realm. a_2 collects
 * thirteen column keys from the schema entry RlmStaffShiftEntity and can be duplicated with a
 * chosen mutability. copyOrUpdate delegates the managed copy to WrittenProxies. createDetachedCopy
 * makes an unmanaged EventRealm field by field, using a cache of source objects and the shallowest
 * depth at which each was met. Every field is copied by plain assignment, with no list or link.
 */
package io.realm;

import app.calendar.model.EventRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of EventRealm, written from its callers (v5_2, the ScheduleRealm proxy): the column
 * keys of its fields, the copy into a Realm and the detached copy. Only the members that the
 * callers use.
 */
@SuppressWarnings("all")
public class z5_2 {

    /**
     * Thirteen column keys, one per EventRealm field; the constructor and both copy methods must
     * each handle all thirteen.
     */
    static final class a_2 extends ColumnInfo {
        long startDateColKey;
        long activeColKey;
        long idColKey;
        long officeUserIdColKey;
        long regionColKey;
        long cityColKey;
        long streetColKey;
        long postalCodeColKey;
        long faxColKey;
        long phoneColKey;
        long emailColKey;
        long websiteColKey;
        long ratingColKey;

        a_2(OsSchemaInfo schemaInfo) {
            // Sized for the thirteen columns registered below.
            super(13);
            // The stored table is looked up as RlmStaffShiftEntity. Each column uses the same Java
            // and stored name, and addColumnDetails returns its key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmStaffShiftEntity");
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.officeUserIdColKey = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.regionColKey = addColumnDetails("region", "region", objectSchemaInfo);
            this.cityColKey = addColumnDetails("city", "city", objectSchemaInfo);
            this.streetColKey = addColumnDetails("street", "street", objectSchemaInfo);
            this.postalCodeColKey = addColumnDetails("postalCode", "postalCode", objectSchemaInfo);
            this.faxColKey = addColumnDetails("fax", "fax", objectSchemaInfo);
            this.phoneColKey = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.websiteColKey = addColumnDetails("website", "website", objectSchemaInfo);
            this.ratingColKey = addColumnDetails("rating", "rating", objectSchemaInfo);
        }

        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies the typed keys after the base constructor has taken over the generic details
            // and mutability.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds the duplicate through the copy constructor, passing the requested mutability
            // on.
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts fail with ClassCastException for any other ColumnInfo subclass.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.startDateColKey = src.startDateColKey;
            dst.activeColKey = src.activeColKey;
            dst.idColKey = src.idColKey;
            dst.officeUserIdColKey = src.officeUserIdColKey;
            dst.regionColKey = src.regionColKey;
            dst.cityColKey = src.cityColKey;
            dst.streetColKey = src.streetColKey;
            dst.postalCodeColKey = src.postalCodeColKey;
            dst.faxColKey = src.faxColKey;
            dst.phoneColKey = src.phoneColKey;
            dst.emailColKey = src.emailColKey;
            dst.websiteColKey = src.websiteColKey;
            dst.ratingColKey = src.ratingColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static EventRealm copyOrUpdate(Realm realm, a_2 columnInfo, EventRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns whatever WrittenProxies gives for this realm, object, update flag and cache.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static EventRealm createDetachedCopy(EventRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a currentDepth above maxDepth such as 3 with maxDepth 2, yields null
        // without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRealm();
            // The entry is stored with the current depth as its minimum before copying, so a later
            // lookup of the same source object finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A repeat visit at equal or greater depth returns the existing copy without
                // refreshing it.
                return (EventRealm) cachedObject.object;
            }
            // A visit at a smaller depth refills the same instance and records the smaller depth.
            unmanagedObject = (EventRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Fields are copied by value one after another. With no nested objects, currentDepth
        // serves only the cache bookkeeping.
        unmanagedObject.setStartDate(realmObject.getStartDate());
        unmanagedObject.setActive(realmObject.getActive());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setOfficeUserId(realmObject.getOfficeUserId());
        unmanagedObject.setRegion(realmObject.getRegion());
        unmanagedObject.setCity(realmObject.getCity());
        unmanagedObject.setStreet(realmObject.getStreet());
        unmanagedObject.setPostalCode(realmObject.getPostalCode());
        unmanagedObject.setFax(realmObject.getFax());
        unmanagedObject.setPhone(realmObject.getPhone());
        unmanagedObject.setEmail(realmObject.getEmail());
        unmanagedObject.setWebsite(realmObject.getWebsite());
        unmanagedObject.setRating(realmObject.getRating());

        return unmanagedObject;
    }
}
