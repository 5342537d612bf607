package io.realm;

import app.comment.RealmChoices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of RealmChoices, written from its callers (t4_2 and SurveyEntityRealmProxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class b4_2 {

    static final class a_2 extends ColumnInfo {
        long choicesIdColKey;
        long contentColKey;
        long userIdsColKey;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmChoiceEntity");
            this.choicesIdColKey = addColumnDetails("choicesId", "choicesId", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.userIdsColKey = addColumnDetails("userIds", "userIds", objectSchemaInfo);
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
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.choicesIdColKey = src.choicesIdColKey;
            dst.contentColKey = src.contentColKey;
            dst.userIdsColKey = src.userIdsColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static RealmChoices copyOrUpdate(Realm realm, a_2 columnInfo, RealmChoices object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static RealmChoices createDetachedCopy(RealmChoices realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmChoices unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmChoices();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChoices) cachedObject.object;
            }
            unmanagedObject = (RealmChoices) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setChoicesId(realmObject.getChoicesId());
        unmanagedObject.setContent(realmObject.getContent());
        if (realmObject.getUserIds() != null) {
            unmanagedObject.setUserIds(new RealmList<String>());
            unmanagedObject.getUserIds().addAll(realmObject.getUserIds());
        } else {
            unmanagedObject.setUserIds(null);
        }

        return unmanagedObject;
    }
}
