package io.realm;

import app.model.JobType2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of JobType2, written from its callers (CreateMeetingsEntityProxy): the column keys
 * of its fields, the copy into a Realm and the detached copy. Only the members that the callers
 * use.
 */
@SuppressWarnings("all")
public class JobTypeEntityRealmProxy {

    static final class JobTypeEntityColumnInfo extends ColumnInfo {
        long idColKey;
        long jobNameColKey;
        long displayOrderColKey;

        JobTypeEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobTypeEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.jobNameColKey = addColumnDetails("jobName", "jobName", objectSchemaInfo);
            this.displayOrderColKey = addColumnDetails("displayOrder", "displayOrder", objectSchemaInfo);
        }

        JobTypeEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobTypeEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobTypeEntityColumnInfo src = (JobTypeEntityColumnInfo) rawSrc;
            final JobTypeEntityColumnInfo dst = (JobTypeEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.jobNameColKey = src.jobNameColKey;
            dst.displayOrderColKey = src.displayOrderColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static JobType2 copyOrUpdate(Realm realm, JobTypeEntityColumnInfo columnInfo, JobType2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static JobType2 createDetachedCopy(JobType2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JobType2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new JobType2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (JobType2) cachedObject.object;
            }
            unmanagedObject = (JobType2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setJobName(realmObject.getJobName());
        unmanagedObject.setDisplayOrder(realmObject.getDisplayOrder());

        return unmanagedObject;
    }
}
