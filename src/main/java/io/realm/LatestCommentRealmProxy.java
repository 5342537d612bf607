/*
 * Maps RlmLatestComment objects onto rows of a Realm table. The nested column-info class resolves
 * each field's column key from the schema, and the accessors read and write the bound row through
 * proxyState. Static helpers insert copies, overwrite rows found by primary key, or build detached
 * unmanaged copies. A proxy takes its Realm, row and column keys from a thread-local object
 * context, so newProxyInstance and copyOrUpdate set that context before calling the constructor
 * and clear it afterwards. Setters act differently while the proxy is under construction. Equality
 * and hashing go by Realm path, table name and object key, not by field values.
 */
package io.realm;

import comment.RlmLatestComment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class LatestCommentRealmProxy extends RlmLatestComment
    implements RealmObjectProxy, LatestCommentRealmProxyInterface {

    /**
     * Holds the column key of each of the nine persisted fields, so accessors can address row
     * cells without looking names up on every call.
     */
    static final class LatestCommentColumnInfo extends ColumnInfo {
        /**
         * The superclass copies its shared state, then copy(src, this) carries over the nine keys,
         * so the new instance resolves to the same columns as its source.
         */
        LatestCommentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the framework a mutable or immutable duplicate of the same key set by way of the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LatestCommentColumnInfo(this, mutable);
        }

        /**
         * Each key is set once from the schema by addColumnDetails and is afterwards only copied;
         * accessors pass these keys as the column argument to Row and Table calls.
         */
        long idIndex;
        long articleIdIndex;
        long contributorIdIndex;
        long contributorOfficeIdIndex;
        long contributorNameIndex;
        long contributorStatusIndex;
        long contributorImageUrlIndex;
        long textIndex;
        long sendToMedicalStaffIndex;

        /**
         * super(9) sizes the info for exactly the nine properties registered below. Each
         * addColumnDetails call passes the same name as field and as schema property, and records
         * the key found in the RlmLatestComment object schema.
         */
        LatestCommentColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmLatestComment");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.articleIdIndex = addColumnDetails("articleId", "articleId", objectSchemaInfo);
            this.contributorIdIndex = addColumnDetails("contributorId", "contributorId", objectSchemaInfo);
            this.contributorOfficeIdIndex = addColumnDetails("contributorOfficeId", "contributorOfficeId", objectSchemaInfo);
            this.contributorNameIndex = addColumnDetails("contributorName", "contributorName", objectSchemaInfo);
            this.contributorStatusIndex = addColumnDetails("contributorStatus", "contributorStatus", objectSchemaInfo);
            this.contributorImageUrlIndex = addColumnDetails("contributorImageUrl", "contributorImageUrl", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.sendToMedicalStaffIndex = addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to this class, so passing any other ColumnInfo subclass throws
         * ClassCastException. Adding a field means adding a line here as well as in the schema
         * constructor.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final LatestCommentColumnInfo srcInfo = (LatestCommentColumnInfo) src;
            final LatestCommentColumnInfo dstInfo = (LatestCommentColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.articleIdIndex = srcInfo.articleIdIndex;
            dstInfo.contributorIdIndex = srcInfo.contributorIdIndex;
            dstInfo.contributorOfficeIdIndex = srcInfo.contributorOfficeIdIndex;
            dstInfo.contributorNameIndex = srcInfo.contributorNameIndex;
            dstInfo.contributorStatusIndex = srcInfo.contributorStatusIndex;
            dstInfo.contributorImageUrlIndex = srcInfo.contributorImageUrlIndex;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.sendToMedicalStaffIndex = srcInfo.sendToMedicalStaffIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys and proxy state are both supplied by realm$injectObjectContext. Every accessor
     * dereferences them, so they must be set before any field is read or written.
     */
    private LatestCommentColumnInfo columnInfo;
    private ProxyState<RlmLatestComment> proxyState;

    /**
     * Calls setConstructionFinished on a proxyState that must already exist, so the thread-local
     * context has to be set before new. Until this point, setters take their under-construction
     * branch.
     */
    LatestCommentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState exists, so a second call cannot rebind the proxy to a
     * different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance or copyOrUpdate placed on this thread. The
        // acceptDefaultValue flag copied here decides whether setters called during construction
        // write anything.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LatestCommentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RlmLatestComment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first calls checkIfValid on the owning Realm, which fails if the Realm can no
     * longer be used here, and then reads the column straight from the bound row.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change. During construction the call is ignored; afterwards it always
     * throws once the validity check passes, so ids reach the row only through the object builder
     * in copy.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getArticleId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.articleIdIndex);
    }

    /**
     * Setters have two paths. During construction they write only when acceptDefaultValue is true,
     * and then go through the table with the default flag set to true. Otherwise they check
     * validity and write through the row. A null value clears the column rather than storing a
     * string.
     */
    @Override
    public void setArticleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.articleIdIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        // Outside construction the row setters are used, which Realm permits only inside a write
        // transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.articleIdIndex, value);
        }
    }

    @Override
    public String getContributorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contributorIdIndex);
    }

    @Override
    public void setContributorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contributorIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contributorIdIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contributorIdIndex, value);
        }
    }

    @Override
    public String getContributorOfficeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contributorOfficeIdIndex);
    }

    @Override
    public void setContributorOfficeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contributorOfficeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contributorOfficeIdIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorOfficeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contributorOfficeIdIndex, value);
        }
    }

    @Override
    public String getContributorName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contributorNameIndex);
    }

    @Override
    public void setContributorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contributorNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contributorNameIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contributorNameIndex, value);
        }
    }

    /**
     * The integer column can hold null, so isNull is tested first; getLong alone could not tell
     * null from a stored 0. The long is narrowed to int, which is exact for values written here
     * because the setter stores value.intValue().
     */
    @Override
    public Integer getContributorStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.contributorStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.contributorStatusIndex);
    }

    @Override
    public void setContributorStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contributorStatusIndex, row.getObjectKey(), true);
            } else {
                // value.intValue() is widened to long for storage; for example, 7 is stored as 7L
                // and read back as 7.
                row.getTable().setLong(columnInfo.contributorStatusIndex, row.getObjectKey(), value.intValue(), true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorStatusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.contributorStatusIndex, value.intValue());
        }
    }

    @Override
    public String getContributorImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contributorImageUrlIndex);
    }

    @Override
    public void setContributorImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contributorImageUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contributorImageUrlIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorImageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contributorImageUrlIndex, value);
        }
    }

    @Override
    public String getText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textIndex, value);
        }
    }

    /**
     * The schema marks this column required, so it never holds null and the primitive boolean
     * return needs no null check.
     */
    @Override
    public boolean getSendToMedicalStaff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.sendToMedicalStaffIndex);
    }

    @Override
    public void setSendToMedicalStaff(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // No null branch is needed because the parameter is a primitive boolean.
            row.getTable().setBoolean(columnInfo.sendToMedicalStaffIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sendToMedicalStaffIndex, value);
    }

    /**
     * Describes the expected table: nine persisted properties and no computed ones. The three
     * trailing flags of each property mark primary key, indexed and required. Only id is the
     * primary key and only sendToMedicalStaff is required, which is why every other column accepts
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmLatestComment", false, 9, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "articleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contributorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contributorOfficeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contributorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contributorStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "contributorImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves column keys for this class against a given schema; the result is the column info
     * that copyOrUpdate, copy and update expect.
     */
    public static LatestCommentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LatestCommentColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy bound to row. It sets the thread-local context with acceptDefaultValue false
     * and no excluded fields, then constructs the proxy, which reads that context. It then clears
     * the context so a later proxy on the same thread cannot pick up this row.
     */
    static LatestCommentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RlmLatestComment.class), false, Collections.emptyList());
        LatestCommentRealmProxy proxy = new LatestCommentRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * Chooses between returning, updating or inserting. A non-frozen managed object from another
     * thread's Realm throws; one already managed by a Realm with the same path is returned
     * unchanged. Otherwise the cache is consulted, so within one operation a source object maps to
     * one managed copy.
     */
    public static RlmLatestComment copyOrUpdate(Realm realm, LatestCommentColumnInfo columnInfo, RlmLatestComment object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread is checked before path, so an object from another thread is rejected even
                // when both Realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RlmLatestComment) cachedRealmObject;
        }

        LatestCommentRealmProxy realmObjectCopy = null;
        boolean canUpdate;
        // With update set, the row is found by primary key, and a null id is searched with
        // findFirstNull. For example, if id "c1" exists at key 12, a proxy on row 12 is built and
        // its fields are overwritten. If "c1" is absent, findFirstString returns -1 and the object
        // is inserted through copy.
        if (update) {
            Table table = realm.getTable(RlmLatestComment.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objectKey;
            if (value == null) {
                objectKey = table.findFirstNull(pkColumnIndex);
            } else {
                objectKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objectKey == -1L) {
                canUpdate = false;
            } else {
                // The context is cleared in finally, so a failed construction does not leave this
                // row bound to the thread for the next proxy.
                try {
                    context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new LatestCommentRealmProxy();
                    // Caching before the update means any later lookup of the same source object
                    // in this operation resolves to this proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    context.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a row with the same id exists;
        // every other case inserts a new row.
        return canUpdate
                ? update(realm, columnInfo, realmObjectCopy, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. All nine values, primary key included, go to an OsObjectBuilder, and
     * createNewObject writes the row. The resulting proxy is cached under the source object, so
     * repeated copies of it return the same managed instance.
     */
    public static RlmLatestComment copy(Realm realm, LatestCommentColumnInfo columnInfo, RlmLatestComment newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RlmLatestComment) cachedRealmObject;
        }

        final Table table = realm.getTable(RlmLatestComment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.articleIdIndex, newObject.getArticleId());
        builder.addString(columnInfo.contributorIdIndex, newObject.getContributorId());
        builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getContributorOfficeId());
        builder.addString(columnInfo.contributorNameIndex, newObject.getContributorName());
        builder.addInteger(columnInfo.contributorStatusIndex, newObject.getContributorStatus());
        builder.addString(columnInfo.contributorImageUrlIndex, newObject.getContributorImageUrl());
        builder.addString(columnInfo.textIndex, newObject.getText());
        builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.getSendToMedicalStaff());

        LatestCommentRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Builds a plain RlmLatestComment holding the current values. This class has no link fields,
     * so depth only decides whether null is returned and whether a cached copy is reused.
     */
    public static RlmLatestComment createDetachedCopy(RlmLatestComment realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth nothing is copied: with maxDepth 0, a call at currentDepth 1 returns
        // null, while a call at currentDepth 0 returns a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if object is already in the cache
        CacheData<RealmModel> cached = cache.get(realmObject);

        RlmLatestComment unmanagedObject;
        // A first visit creates the unmanaged object and records the depth at which it was
        // reached, before its fields are filled in below.
        if (cached == null) {
            unmanagedObject = new RlmLatestComment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Update cache
            if (currentDepth >= cached.minDepth) {
                // The cached copy was made at the same or a lower depth and can be reused
                return (RlmLatestComment) cached.object;
            } else {
                // The cache object is outdated. Update it to match the passed in values
                unmanagedObject = (RlmLatestComment) cached.object;
                // Recording the shallower depth makes later visits at this depth or deeper reuse
                // the copy. For example, a copy cached at depth 2 and now reached at depth 1 is
                // refilled, and its minDepth becomes 1.
                cached.minDepth = currentDepth;
            }
        }
        // Copy object
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All nine fields are copied from the managed source, primary key included. Each getter
        // checks the source Realm's validity, so that Realm must still be usable.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.setArticleId(realmObject.getArticleId());
        unmanagedObject.setContributorId(realmObject.getContributorId());
        unmanagedObject.setContributorOfficeId(realmObject.getContributorOfficeId());
        unmanagedObject.setContributorName(realmObject.getContributorName());
        unmanagedObject.setContributorStatus(realmObject.getContributorStatus());
        unmanagedObject.setContributorImageUrl(realmObject.getContributorImageUrl());
        unmanagedObject.setText(realmObject.getText());
        unmanagedObject.setSendToMedicalStaff(realmObject.getSendToMedicalStaff());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row whose primary key matches newObject. Every column value, id
     * included, goes into a fresh builder, and updateExistingTopLevelObject writes them onto that
     * row. The returned object is the proxy passed in, which now reads the new values.
     */
    static RlmLatestComment update(Realm realm, LatestCommentColumnInfo columnInfo, RlmLatestComment realmObject, RlmLatestComment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(RlmLatestComment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.articleIdIndex, newObject.getArticleId());
        builder.addString(columnInfo.contributorIdIndex, newObject.getContributorId());
        builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getContributorOfficeId());
        builder.addString(columnInfo.contributorNameIndex, newObject.getContributorName());
        builder.addInteger(columnInfo.contributorStatusIndex, newObject.getContributorStatus());
        builder.addString(columnInfo.contributorImageUrlIndex, newObject.getContributorImageUrl());
        builder.addString(columnInfo.textIndex, newObject.getText());
        builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.getSendToMedicalStaff());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid proxy prints as "Invalid object" without touching its row. Otherwise each field
     * appears as {name:value} in schema order, with null strings and a null status printed as
     * null, e.g. RlmLatestComment =
     * proxy[{id:c1},{articleId:null},...,{sendToMedicalStaff:false}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmLatestComment = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleId:");
        stringBuilder.append(getArticleId() != null ? getArticleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorId:");
        stringBuilder.append(getContributorId() != null ? getContributorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorOfficeId:");
        stringBuilder.append(getContributorOfficeId() != null ? getContributorOfficeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorName:");
        stringBuilder.append(getContributorName() != null ? getContributorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorStatus:");
        stringBuilder.append(getContributorStatus() != null ? getContributorStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorImageUrl:");
        stringBuilder.append(getContributorImageUrl() != null ? getContributorImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendToMedicalStaff:");
        stringBuilder.append(getSendToMedicalStaff());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state; copyOrUpdate reads it from other proxies to compare their thread
     * and Realm path.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17 and 31 multipliers, using only
     * values that equals also compares. The 64-bit key is folded into 32 bits: key 5 contributes
     * 5, and key 4294967296 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table name and object key. Field values are never compared, so proxies of one row taken at
     * different versions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects subclasses and unmanaged RlmLatestComment instances,
        // even when their field values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        LatestCommentRealmProxy aLatestComment = (LatestCommentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLatestComment.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLatestComment.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLatestComment.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
