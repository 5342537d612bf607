/*
 * Maps six column keys of the "RlmCalendarSettingEntity" schema for ReminderSettings, stores an
 * unmanaged object into a Realm through the shared helper, and produces unmanaged copies of
 * managed objects. The column info can be copied as a mutable or an immutable twin with the same
 * keys. A detached copy walks depth against maxDepth and reuses or refills instances through its
 * cache, so a source met twice gives one copy.
 */
package io.realm;

import app.calendar.realm.ReminderSettings;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of ReminderSettings, written from its callers (UserSettingEntityRealmProxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class ReminderSettingsRealmProxy {

    /**
     * Keeps one key per column, resolved by name from the "RlmCalendarSettingEntity" schema rather
     * than from a schema named after the class.
     */
    static final class ReminderSettingsColumnInfo extends ColumnInfo {
        long idColKey;
        long rankColKey;
        long ageColKey;
        long scoreColKey;
        long levelColKey;
        long totalColKey;

        /**
         * super(6) sizes the base for the six columns registered below, in this order.
         */
        ReminderSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmCalendarSettingEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.rankColKey = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.ageColKey = addColumnDetails("age", "age", objectSchemaInfo);
            this.scoreColKey = addColumnDetails("score", "score", objectSchemaInfo);
            this.levelColKey = addColumnDetails("level", "level", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
        }

        /**
         * Builds a copy, mutable or not according to the flag, whose keys are taken from src by
         * copy(src, this).
         */
        ReminderSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Goes through the copy constructor, so the new instance's keys equal this one's.
            return new ReminderSettingsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ReminderSettingsColumnInfo, so any other ColumnInfo throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReminderSettingsColumnInfo src = (ReminderSettingsColumnInfo) rawSrc;
            final ReminderSettingsColumnInfo dst = (ReminderSettingsColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.rankColKey = src.rankColKey;
            dst.ageColKey = src.ageColKey;
            dst.scoreColKey = src.scoreColKey;
            dst.levelColKey = src.levelColKey;
            dst.totalColKey = src.totalColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static ReminderSettings copyOrUpdate(Realm realm, ReminderSettingsColumnInfo columnInfo, ReminderSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // columnInfo and flags are not used. The cache lookup, and the choice between
        // copyToRealmOrUpdate and copyToRealm, happen in WrittenProxies.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    /**
     * Returns null for a null object or once currentDepth exceeds maxDepth. At maxDepth 0, only a
     * call at depth 0 produces a copy.
     */
    public static ReminderSettings createDetachedCopy(ReminderSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up whether this managed object was already copied during the current detach.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReminderSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReminderSettings();
            // Caches the copy, keyed by the managed object and tagged with its depth, before
            // filling it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A later visit at the same or a greater depth, for example cached at 0 and met at
                // 1, gets the same instance without copying again.
                return (ReminderSettings) cachedObject.object;
            }
            // A visit at a lower depth, for example cached at 2 and met at 1, refills that
            // instance and records 1 as its new minimum.
            unmanagedObject = (ReminderSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copies five values from the managed object's getters to the copy's setters.
        unmanagedObject.setSnoozeCount(realmObject.getSnoozeCount());
        unmanagedObject.setAlarmType(realmObject.getAlarmType());
        unmanagedObject.setReminderStart(realmObject.getReminderStart());
        unmanagedObject.setReminderEnd(realmObject.getReminderEnd());
        unmanagedObject.setRepeatType(realmObject.getRepeatType());

        return unmanagedObject;
    }
}
