/*
 * Persists RlmGroupNotification objects by acting as the managed proxy for GroupSummary, with a
 * nullable String primary key id and four nullable String fields: groupId, groupName, articleId
 * and commentId. The nested a_2 resolves all five column indices from the schema. Each getter and
 * setter pair reads or writes the row in proxyState at its index, with i4 and C handling articleId
 * and w and n2 handling commentId. copyOrUpdate returns an existing proxy, updates the row whose
 * id matches, or inserts a new row, and both write paths pass every field through OsObjectBuilder.
 * Proxies are built only while the thread's object context is set, and createDetachedCopy turns a
 * managed object back into a plain GroupSummary.
 */
package io.realm;

import app.comment.GroupSummary;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class n4_2 extends GroupSummary
    implements RealmObjectProxy, o4_2 {

    /**
     * Keeps one column index per stored field, so the accessors below never look a column up by
     * name.
     */
    static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) {
            // The base copy constructor plus copy(src, this) gives the new instance all five
            // indices at once.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance with the requested mutability that carries the same five
            // indices.
            return new a_2(this, mutable);
        }


        /**
         * Each index is filled only by the schema constructor or by copy; until then it holds the
         * default 0.
         */
        long idColumnIndex;
        long groupIdColumnIndex;
        long groupNameColumnIndex;
        long articleIdColumnIndex;
        long commentIdColumnIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 5 given to the base class matches the five addColumnDetails calls below; a new
            // field needs both a higher count and its own call.
            super(5);
            // Columns are resolved under the schema class name RlmGroupNotification, not the Java
            // class name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmGroupNotification");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.groupIdColumnIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.groupNameColumnIndex = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.articleIdColumnIndex = addColumnDetails("articleId", "articleId", objectSchemaInfo);
            this.commentIdColumnIndex = addColumnDetails("commentId", "commentId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be n4_2.a_2 instances or the casts throw; each of the five
            // indices has to be copied, or the destination keeps whatever it held before.
            final n4_2.a_2 src = (n4_2.a_2) rawSrc;
            final n4_2.a_2 dst = (n4_2.a_2) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.groupIdColumnIndex = src.groupIdColumnIndex;
            dst.groupNameColumnIndex = src.groupNameColumnIndex;
            dst.articleIdColumnIndex = src.articleIdColumnIndex;
            dst.commentIdColumnIndex = src.commentIdColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are null until realm$injectObjectContext runs, and the accessors dereference
     * them without checks.
     */
    private n4_2.a_2 columnInfo;
    private ProxyState<GroupSummary> proxyState;

    /**
     * Expects proxyState to be filled from the thread's object context before this body runs;
     * ending construction switches the setters from initial writes to live-object writes.
     */
    n4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once; later calls leave the bound Realm, row and column info
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        // Takes the Realm, row, column info, default-value flag and excluded fields from the
        // per-thread context set by the caller.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (n4_2.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<GroupSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Validates the Realm before reading; the id comes straight from the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // id is the primary key: after construction, any call throws once the Realm is validated,
        // and during construction it does nothing, so the key is written only through
        // OsObjectBuilder.
        if (!proxyState.isUnderConstruction()) {
            // Primary Key
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.groupIdColumnIndex);
    }

    @Override
    public void realmSet$groupId(String value) {
        // While under construction, a write reaches the table only when acceptDefaultValue is
        // true, so the model's field initialisers cannot overwrite row data; the trailing true
        // marks the write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null goes through setNull because the column is nullable, so setString never
            // receives null.
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        // After construction, the Realm is validated and the write goes through the row at this
        // column's index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.groupNameColumnIndex);
    }

    @Override
    public void realmSet$groupName(String value) {
        // Same construction, default-value and null handling as realmSet$groupId, applied to the
        // groupName column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupNameColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String i4() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.articleIdColumnIndex);
    }

    @Override
    public void C(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleIdColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.articleIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.articleIdColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String w() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.commentIdColumnIndex);
    }

    @Override
    public void n2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIdColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentIdColumnIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 passed to the builder matches the five properties added below.
        OsObjectSchemaInfo.Builder builder
                = new OsObjectSchemaInfo.Builder("",
                "RlmGroupNotification", false, 5, 0);
        // id is the primary key but not required, so null is a valid key; the other four columns
        // are optional strings with no index.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "articleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "commentId", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static n4_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh column index table from the given schema on every call.
        return new n4_2.a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static GroupSummary createDetachedCopy(GroupSummary realmObject,
                                                            int currentDepth,
                                                            int maxDepth,
                                                            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null input or past the depth limit; for example, with maxDepth 2 a
        // call at depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        GroupSummary unmanagedObject;
        // Example: with maxDepth 3, an object met at depth 2 is copied and cached with minDepth 2;
        // met again at depth 2 or deeper, that copy is returned; met at depth 1, the same copy is
        // refilled.
        if (cachedObject == null) {
            // Object do not exist in cache; create new copy.
            unmanagedObject = new GroupSummary();
            // Add to cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object exists in cache. See if it needs to be updated.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (GroupSummary) cachedObject.object;
            } else {
                // There exists an object with fewer levels in the cache, so update it.
                unmanagedObject = (GroupSummary) cachedObject.object;
                // Lowering minDepth keeps deeper visits from refilling this copy again.
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy/update the object.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies all five fields in schema order, using C with i4 for articleId and n2 with w for
        // commentId.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$groupId(realmObject.realmGet$groupId());
        unmanagedObject.realmSet$groupName(realmObject.realmGet$groupName());
        unmanagedObject.C(realmObject.i4());
        unmanagedObject.n2(realmObject.w());
        return unmanagedObject;
    }

    /**
     * Loads all five fields of newObject into a builder and applies them through
     * updateExistingTopLevelObject; realmObject, the proxy already bound to the matching row, is
     * returned as is.
     */
    static GroupSummary updateObject(Realm realm, n4_2.a_2 columnInfo, GroupSummary realmObject, GroupSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(GroupSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addString(columnInfo.groupIdColumnIndex, newObject.realmGet$groupId());
        builder.addString(columnInfo.groupNameColumnIndex, newObject.realmGet$groupName());
        builder.addString(columnInfo.articleIdColumnIndex, newObject.i4());
        builder.addString(columnInfo.commentIdColumnIndex, newObject.w());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static GroupSummary insert(Realm realm, n4_2.a_2 columnInfo, GroupSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path if object is already cached
        RealmObjectProxy realmObjectProxy = cache.get(object);
        // Returns the proxy already made for this source object during the current copy, so an
        // object referenced twice produces one row.
        if (realmObjectProxy != null) {
            return (GroupSummary) realmObjectProxy;
        }

        Table table = realm.getTable(GroupSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumnIndex, object.realmGet$id());
        builder.addString(columnInfo.groupIdColumnIndex, object.realmGet$groupId());
        builder.addString(columnInfo.groupNameColumnIndex, object.realmGet$groupName());
        builder.addString(columnInfo.articleIdColumnIndex, object.i4());
        builder.addString(columnInfo.commentIdColumnIndex, object.w());

        // Create the underlying object and cache it.
        n4_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the new proxy against the source object lets later references to it take the
        // fast path above.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Path through this method: a live proxy already in this Realm is returned, one from another
     * thread is rejected, a cached object is reused, and otherwise the row with a matching id is
     * updated or a new row is inserted.
     */
    public static GroupSummary copyOrUpdate(Realm realm, n4_2.a_2 columnInfo, GroupSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path - if the object is already a proxy and already belongs to the current Realm instance,
        // the object can be returned without checking for existence.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects and proxies with no Realm are not eligible for the fast path and are
            // copied instead.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from another thread's Realm is refused with
                // IllegalArgumentException rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same path on the same thread means the object is already stored here, so it
                // is returned without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache is consulted only after the fast path, so objects already in this Realm never
        // pass through it here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupSummary) cachedRealmObject;
        }

        GroupSummary realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupSummary.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // id is nullable, so the lookup is chosen by value: a null id is found with
            // findFirstNull, and any other value with findFirstString.
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this id, so the call falls back to insert even though update was
            // requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Sets the thread context so the constructor binds the new proxy to the found
                    // row.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new n4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row's
                    // context on the thread.
                    realmContext.clear();
                }
            }
        }

        // Example: update true with a row found for id goes to updateObject; update false, or no
        // row found, goes to insert.
        return (canUpdate) ? updateObject(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a new proxy, using the schema's column info for GroupSummary.
     */
    static n4_2 newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // Default values are off and no fields are excluded, so building the proxy writes nothing
        // into the row.
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(GroupSummary.class), false, Collections.<String>emptyList());
        n4_2 obj = new n4_2();
        // Clearing right after construction stops the next proxy built on this thread from reusing
        // this row.
        realmContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only for proxies of this class with the same Realm path, frozen state, Realm version,
     * table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        n4_2 aRlmGroupNotification = (n4_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRlmGroupNotification.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Comparing versions keeps frozen snapshots of the same row from different versions
        // distinct.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRlmGroupNotification.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by object key, so two proxies for one row in the same Realm version
        // are equal.
        return proxyState.getRow$realm().getObjectKey() == aRlmGroupNotification.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Hashes only the path, table name and object key, each of which equals also requires, so
     * equal proxies always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves; for example, key 7 gives 7, and
        // key 4294967303, with high half 1 and low half 7, gives 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed marker instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RlmGroupNotification = proxy[{id:a},{groupId:null},...], with each
        // field in braces, separated by commas, and null values written as the word null.
        StringBuilder stringBuilder = new StringBuilder("RlmGroupNotification = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleId:");
        stringBuilder.append(i4() != null ? i4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentId:");
        stringBuilder.append(w() != null ? w() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
