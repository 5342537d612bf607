/*
 * Describes the FeedbackEntity columns and copies FeedbackEntity objects to and from a Realm. Its
 * column info a_2 reads seven keys from the schema entry RlmRatingVisitorEntity. copyOrUpdate
 * passes the managed copy on to WrittenProxies. createDetachedCopy produces an unmanaged
 * FeedbackEntity using a cache keyed by source object and depth. The only collection,
 * proprietyDetailIds, is a list of Strings, so no nested detached copy is made.
 */
package io.realm;

import app.meeting2.FeedbackEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of FeedbackEntity, written from its callers (f5_2, the MeetingEntity proxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class l5_2 {

    /**
     * Column keys for the seven FeedbackEntity fields, filled from the schema or copied from
     * another a_2.
     */
    static final class a_2 extends ColumnInfo {
        long visitorHistoriesIdColKey;
        long skippedResponseColKey;
        long ratingColKey;
        long proprietyColKey;
        long commentColKey;
        long meetingMemoColKey;
        long proprietyDetailIdsColKey;

        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            // The schema entry is looked up by the name RlmRatingVisitorEntity, not by the Java
            // class name, and each column is registered under the same Java and stored name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmRatingVisitorEntity");
            this.visitorHistoriesIdColKey = addColumnDetails("visitorHistoriesId", "visitorHistoriesId", objectSchemaInfo);
            this.skippedResponseColKey = addColumnDetails("skippedResponse", "skippedResponse", objectSchemaInfo);
            this.ratingColKey = addColumnDetails("rating", "rating", objectSchemaInfo);
            this.proprietyColKey = addColumnDetails("propriety", "propriety", objectSchemaInfo);
            this.commentColKey = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.meetingMemoColKey = addColumnDetails("meetingMemo", "meetingMemo", objectSchemaInfo);
            this.proprietyDetailIdsColKey = addColumnDetails("proprietyDetailIds", "proprietyDetailIds", objectSchemaInfo);
        }

        /**
         * The base constructor copies the generic details and mutability, then copy(src, this)
         * sets the seven typed keys, which otherwise stay 0.
         */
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
            // Both arguments must be a_2 instances or the casts throw, and a key added to the
            // class needs an assignment here too.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.visitorHistoriesIdColKey = src.visitorHistoriesIdColKey;
            dst.skippedResponseColKey = src.skippedResponseColKey;
            dst.ratingColKey = src.ratingColKey;
            dst.proprietyColKey = src.proprietyColKey;
            dst.commentColKey = src.commentColKey;
            dst.meetingMemoColKey = src.meetingMemoColKey;
            dst.proprietyDetailIdsColKey = src.proprietyDetailIdsColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static FeedbackEntity copyOrUpdate(Realm realm, a_2 columnInfo, FeedbackEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static FeedbackEntity createDetachedCopy(FeedbackEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check comes first: with maxDepth 0, a call at depth 0 proceeds and a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedbackEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedbackEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object is met again no shallower than its first visit, the copy already
                // made is returned unchanged.
                return (FeedbackEntity) cachedObject.object;
            }
            // If it is met at a shallower depth than before, the cached instance is refilled in
            // place and the recorded depth lowered.
            unmanagedObject = (FeedbackEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setVisitorHistoriesId(realmObject.getVisitorHistoriesId());
        unmanagedObject.setSkippedResponse(realmObject.getSkippedResponse());
        unmanagedObject.setRating(realmObject.getRating());
        unmanagedObject.setPropriety(realmObject.getPropriety());
        unmanagedObject.setComment(realmObject.getComment());
        unmanagedObject.setMeetingMemo(realmObject.getMeetingMemo());
        // A non-null list is copied into a fresh unmanaged RealmList, while a null list is kept
        // null, so null and empty stay distinct.
        if (realmObject.getProprietyDetailIds() != null) {
            unmanagedObject.setProprietyDetailIds(new RealmList<String>());
            unmanagedObject.getProprietyDetailIds().addAll(realmObject.getProprietyDetailIds());
        } else {
            unmanagedObject.setProprietyDetailIds(null);
        }

        return unmanagedObject;
    }
}
