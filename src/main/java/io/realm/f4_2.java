/*
 * Maps the twelve RlmFailedAttachedFileEntity columns to column keys and copies RealmFile objects
 * both ways. copyOrUpdate hands a model to WrittenProxies for its managed copy, and
 * createDetachedCopy builds a plain RealmFile from a managed one. The nested column info is built
 * from the Realm's schema before any copy uses its keys. createDetachedCopy shares a cache map
 * with its caller, so a row met twice in one graph yields a single unmanaged object.
 */
package io.realm;

import app.comment.RealmFile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * Realm proxy of RealmFile, written from its callers (h4_2 and RlmFailureChatEntityRealmProxy):
 * the column keys of its fields, the copy into a Realm and the detached copy. Only the members
 * that the callers use.
 */
@SuppressWarnings("all")
public class f4_2 {

    /**
     * Holds one column key per stored field, looked up by property name so the keys follow the
     * table as the schema describes it.
     */
    static final class RlmFailedAttachedFileEntityColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long sizeColKey;
        long mimeTypeColKey;
        long remoteUrlColKey;
        long timestampColKey;
        long durationColKey;
        long filePathColKey;
        long downloadUrlColKey;
        long downloadedColKey;
        long cachedColKey;
        long displayOrderColKey;

        RlmFailedAttachedFileEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed here matches the twelve addColumnDetails calls below, so a new field
            // means changing both.
            super(12);
            // The schema is looked up under the table name RlmFailedAttachedFileEntity, not under
            // the Java class name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmFailedAttachedFileEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.mimeTypeColKey = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.remoteUrlColKey = addColumnDetails("remoteUrl", "remoteUrl", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.filePathColKey = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.downloadUrlColKey = addColumnDetails("downloadUrl", "downloadUrl", objectSchemaInfo);
            this.downloadedColKey = addColumnDetails("downloaded", "downloaded", objectSchemaInfo);
            this.cachedColKey = addColumnDetails("cached", "cached", objectSchemaInfo);
            this.displayOrderColKey = addColumnDetails("displayOrder", "displayOrder", objectSchemaInfo);
        }

        RlmFailedAttachedFileEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Carries the twelve keys over once the base class has taken the mutability flag.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RlmFailedAttachedFileEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if column info of another model is passed in.
            final RlmFailedAttachedFileEntityColumnInfo src = (RlmFailedAttachedFileEntityColumnInfo) rawSrc;
            final RlmFailedAttachedFileEntityColumnInfo dst = (RlmFailedAttachedFileEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.mimeTypeColKey = src.mimeTypeColKey;
            dst.remoteUrlColKey = src.remoteUrlColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.durationColKey = src.durationColKey;
            dst.filePathColKey = src.filePathColKey;
            dst.downloadUrlColKey = src.downloadUrlColKey;
            dst.downloadedColKey = src.downloadedColKey;
            dst.cachedColKey = src.cachedColKey;
            dst.displayOrderColKey = src.displayOrderColKey;
        }
    }

    /**
     * The managed copy of the object: one already made in this copy, else the Realm's own copy
     * (an update of the stored row when update is set).
     */
    public static RealmFile copyOrUpdate(Realm realm, RlmFailedAttachedFileEntityColumnInfo columnInfo, RealmFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps objects already copied in this operation to their managed proxies, so a
        // repeated object gets one managed copy.
        return WrittenProxies.copyOrUpdate(realm, object, update, cache);
    }

    public static RealmFile createDetachedCopy(RealmFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Ends the copy past maxDepth or at a null link. With maxDepth 0, only the root at depth 0
        // is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmFile();
            // Registered before the fields are filled, with the depth of this first visit, so
            // later visits of the same row find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already reached at this depth or a shallower one, so the existing copy is
                // returned unchanged.
                return (RealmFile) cachedObject.object;
            }
            // Reached shallower than before, so the same object is refilled and minDepth lowered.
            // For example, an object first met at depth 3 and now at depth 1 gets minDepth 1.
            unmanagedObject = (RealmFile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each field is copied through its getter and setter, and none goes through another proxy,
        // so currentDepth is not passed on.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setSize(realmObject.getSize());
        unmanagedObject.setMimeType(realmObject.getMimeType());
        unmanagedObject.setRemoteUrl(realmObject.getRemoteUrl());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setDuration(realmObject.getDuration());
        unmanagedObject.setFilePath(realmObject.getFilePath());
        unmanagedObject.setDownloadUrl(realmObject.getDownloadUrl());
        unmanagedObject.setDownloaded(realmObject.getDownloaded());
        unmanagedObject.setCached(realmObject.getCached());
        unmanagedObject.setDisplayOrder(realmObject.getDisplayOrder());

        return unmanagedObject;
    }
}
