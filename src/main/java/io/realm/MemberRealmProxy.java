/*
 * Maps the nine fields of MemberRealm to column keys of the "MemberRealm" schema, stores an
 * unmanaged object into a Realm, and builds an unmanaged copy of a managed one. Copies of the
 * column info carry the same keys as their source. copyOrUpdate consults the caller's cache before
 * asking Realm to store the object. createDetachedCopy fills a fresh object from the managed one's
 * getters and uses its own cache to track depth and shared instances, so an object reached twice
 * yields a single copy.
 */
package io.realm;

import app.calendar.model.MemberRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of MemberRealm, written from its callers (x5_2, the OfficeUserRealm proxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class MemberRealmProxy {

    /**
     * Holds one column key per field, each looked up by name in the schema.
     */
    static final class MemberRealmColumnInfo extends ColumnInfo {
        long descriptionColKey;
        long titleColKey;
        long isActiveColKey;
        long codeColKey;
        long locationColKey;
        long levelColKey;
        long idColKey;
        long departmentIdColKey;
        long nameColKey;

        /**
         * The 9 passed to super matches the nine columns registered below.
         */
        MemberRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MemberRealm");
            // Each call registers the column under the same Java and internal name and returns
            // that column's key in the schema.
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.levelColKey = addColumnDetails("level", "level", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.departmentIdColKey = addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
        }

        /**
         * Copy constructor: the super call takes over the base state and the mutability flag, then
         * copy(src, this) moves the nine keys across.
         */
        MemberRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MemberRealmColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to MemberRealmColumnInfo, so any other ColumnInfo subtype fails
         * with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberRealmColumnInfo src = (MemberRealmColumnInfo) rawSrc;
            final MemberRealmColumnInfo dst = (MemberRealmColumnInfo) rawDst;
            dst.descriptionColKey = src.descriptionColKey;
            dst.titleColKey = src.titleColKey;
            dst.isActiveColKey = src.isActiveColKey;
            dst.codeColKey = src.codeColKey;
            dst.locationColKey = src.locationColKey;
            dst.levelColKey = src.levelColKey;
            dst.idColKey = src.idColKey;
            dst.departmentIdColKey = src.departmentIdColKey;
            dst.nameColKey = src.nameColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static MemberRealm copyOrUpdate(Realm realm, MemberRealmColumnInfo columnInfo, MemberRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Passes the realm, object, update flag and cache to WrittenProxies.copyOrUpdate;
        // columnInfo and flags are not used. An object already in the cache comes back as its
        // cached proxy without touching the Realm.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    /**
     * Returns an unmanaged MemberRealm holding the managed object's values, or null when the
     * object is null or currentDepth is past maxDepth. For example, with maxDepth 2, a call at
     * depth 3 yields null.
     */
    public static MemberRealm createDetachedCopy(MemberRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which it was
        // copied, so one source shared by several parents becomes one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MemberRealm unmanagedObject;
        // First visit: the new copy is cached, with currentDepth as its depth, before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new MemberRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth, for example cached at 1 and now at 2,
                // the existing copy is returned unchanged.
                return (MemberRealm) cachedObject.object;
            }
            // Met at a smaller depth than before, for example cached at 3 and now at 1, the same
            // instance is refilled and its recorded depth lowered to 1, so references already
            // handed out see the refilled values.
            unmanagedObject = (MemberRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copies each field from the managed object's getter to the copy's setter; the isActive
        // getter feeds setActive.
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setActive(realmObject.isActive());
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setLocation(realmObject.getLocation());
        unmanagedObject.setLevel(realmObject.getLevel());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setDepartmentId(realmObject.getDepartmentId());
        unmanagedObject.setName(realmObject.getName());

        return unmanagedObject;
    }
}
