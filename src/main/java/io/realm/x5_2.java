/*
 * Describes the OfficeUserRealm columns and copies OfficeUserRealm objects to and from a Realm.
 * Its a_2 reads six column keys from the schema entry RlmStaffEventEntity. copyOrUpdate defers to
 * WrittenProxies. createDetachedCopy copies the three plain fields itself and hands the three
 * MemberRealm links to MemberRealmProxy, one level deeper and with the same cache, so maxDepth and
 * the cache carry through each link.
 */
package io.realm;

import app.calendar.model.MemberRealm;
import app.calendar.model.OfficeUserRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of OfficeUserRealm, written from its callers (v5_2, the ScheduleRealm proxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class x5_2 {

    static final class a_2 extends ColumnInfo {
        long idColKey;
        long officeUserIdColKey;
        long dateColKey;
        long managerColKey;
        long assistantColKey;
        long substituteColKey;

        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            // Keys come from the schema entry RlmStaffEventEntity, looked up by that name rather
            // than by the Java class name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmStaffEventEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.officeUserIdColKey = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.managerColKey = addColumnDetails("manager", "manager", objectSchemaInfo);
            this.assistantColKey = addColumnDetails("assistant", "assistant", objectSchemaInfo);
            this.substituteColKey = addColumnDetails("substitute", "substitute", objectSchemaInfo);
        }

        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call only the base-class details would be copied, and the six typed
            // keys would stay 0.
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
            dst.idColKey = src.idColKey;
            dst.officeUserIdColKey = src.officeUserIdColKey;
            dst.dateColKey = src.dateColKey;
            dst.managerColKey = src.managerColKey;
            dst.assistantColKey = src.assistantColKey;
            dst.substituteColKey = src.substituteColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static OfficeUserRealm copyOrUpdate(Realm realm, a_2 columnInfo, OfficeUserRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static OfficeUserRealm createDetachedCopy(OfficeUserRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This check runs before the cache lookup, so a null source or an over-deep call returns
        // null and records nothing.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfficeUserRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfficeUserRealm();
            // The object is registered before the fields and links are filled, so the shared cache
            // already holds it when the nested calls run.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If it was already copied at this depth or shallower, for example first at 1 and
                // now at 2, the earlier copy is returned.
                return (OfficeUserRealm) cachedObject.object;
            }
            // If it is met shallower than before, the same instance is filled again and its
            // minimum depth lowered, leaving the links more room below maxDepth.
            unmanagedObject = (OfficeUserRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setOfficeUserId(realmObject.getOfficeUserId());
        unmanagedObject.setDate(realmObject.getDate());
        // Each link is copied at currentDepth + 1 with the same cache. With maxDepth 0, the root
        // at depth 0 is filled but all three links are requested at depth 1, past the limit.
        unmanagedObject.setManager(MemberRealmProxy.createDetachedCopy(realmObject.getManager(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setAssistant(MemberRealmProxy.createDetachedCopy(realmObject.getAssistant(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setSubstitute(MemberRealmProxy.createDetachedCopy(realmObject.getSubstitute(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }
}
