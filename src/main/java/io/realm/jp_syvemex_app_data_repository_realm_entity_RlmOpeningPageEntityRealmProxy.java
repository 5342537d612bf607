/*
 * Maps the nine RlmOpeningPageEntity columns to column keys and copies RlmOpeningPageEntity
 * objects both ways. copyOrUpdate passes a model to WrittenProxies for its managed copy, and
 * createDetachedCopy builds an unmanaged object from a managed one. The nested column info must be
 * built from the Realm's schema before its keys are used. A cache map shared with the caller makes
 * a row met more than once in a graph map to one unmanaged object.
 */
package io.realm;

import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of RlmOpeningPageEntity, written from its callers (UserSettingEntityRealmProxy): the
 * column keys of its fields, the copy into a Realm and the detached copy. Only the members that
 * the callers use.
 */
@SuppressWarnings("all")
public class jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy {

    /**
     * One key per stored field, each found by property name in the schema.
     */
    static final class RlmOpeningPageEntityColumnInfo extends ColumnInfo {
        long pageLimitColKey;
        long idColKey;
        long displayOrderColKey;
        long endPageColKey;
        long pageIndexColKey;
        long pageCountColKey;
        long colorIndexColKey;
        long fadeDurationColKey;
        long startPageColKey;

        RlmOpeningPageEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine columns are declared to the base class, matching the nine addColumnDetails
            // calls, so both must change together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmOpeningPageEntity");
            this.pageLimitColKey = addColumnDetails("pageLimit", "pageLimit", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.displayOrderColKey = addColumnDetails("displayOrder", "displayOrder", objectSchemaInfo);
            this.endPageColKey = addColumnDetails("endPage", "endPage", objectSchemaInfo);
            this.pageIndexColKey = addColumnDetails("pageIndex", "pageIndex", objectSchemaInfo);
            this.pageCountColKey = addColumnDetails("pageCount", "pageCount", objectSchemaInfo);
            this.colorIndexColKey = addColumnDetails("colorIndex", "colorIndex", objectSchemaInfo);
            this.fadeDurationColKey = addColumnDetails("fadeDuration", "fadeDuration", objectSchemaInfo);
            this.startPageColKey = addColumnDetails("startPage", "startPage", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to build a copy with the given mutability; copy(src, this) then
         * moves the nine keys across.
         */
        RlmOpeningPageEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RlmOpeningPageEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // A ClassCastException results if column info of another model reaches here.
            final RlmOpeningPageEntityColumnInfo src = (RlmOpeningPageEntityColumnInfo) rawSrc;
            final RlmOpeningPageEntityColumnInfo dst = (RlmOpeningPageEntityColumnInfo) rawDst;
            dst.pageLimitColKey = src.pageLimitColKey;
            dst.idColKey = src.idColKey;
            dst.displayOrderColKey = src.displayOrderColKey;
            dst.endPageColKey = src.endPageColKey;
            dst.pageIndexColKey = src.pageIndexColKey;
            dst.pageCountColKey = src.pageCountColKey;
            dst.colorIndexColKey = src.colorIndexColKey;
            dst.fadeDurationColKey = src.fadeDurationColKey;
            dst.startPageColKey = src.startPageColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static RlmOpeningPageEntity copyOrUpdate(Realm realm, RlmOpeningPageEntityColumnInfo columnInfo, RlmOpeningPageEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache lets an object met twice in one copy map to one managed proxy.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static RlmOpeningPageEntity createDetachedCopy(RlmOpeningPageEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth or on a null link the result is null. With maxDepth 1, a root at depth 0
        // and its direct links at depth 1 are copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RlmOpeningPageEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RlmOpeningPageEntity();
            // Cached before filling, with the depth of this visit, so a later return to this row
            // gets the same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at this depth or shallower, so the copy already made is as deep as
                // this visit would make it.
                return (RlmOpeningPageEntity) cachedObject.object;
            }
            // Met shallower than before, for example at depth 1 after depth 2, so the same object
            // is refilled and minDepth drops to 1.
            unmanagedObject = (RlmOpeningPageEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The eight copied fields are plain values read through getters, so depth is not passed
        // on.
        unmanagedObject.setPageLimit(realmObject.getPageLimit());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setDisplayOrder(realmObject.getDisplayOrder());
        unmanagedObject.setEndPage(realmObject.getEndPage());
        unmanagedObject.setPageIndex(realmObject.getPageIndex());
        unmanagedObject.setPageCount(realmObject.getPageCount());
        unmanagedObject.setColorIndex(realmObject.getColorIndex());
        unmanagedObject.setFadeDuration(realmObject.getFadeDuration());
        // startPage keeps its default: the model sets it only itself (private setter).

        return unmanagedObject;
    }
}
