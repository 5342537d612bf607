/*
 * Persists NGWordEntity objects by acting as the managed proxy for LabelRecord; the only field,
 * keyword, is a required String primary key. The nested a_2 resolves the keyword column index from
 * the schema, and every read goes through the row held in proxyState at that index. copyOrUpdate
 * is the entry point for storing an object. It returns a proxy that is already in the same Realm;
 * otherwise, when update is true, it looks up a row by keyword and either rewrites that row
 * through updateObject or creates a new one through insert. Proxies are built only while the
 * thread's object context is set, and createDetachedCopy goes the other way, copying a managed
 * object into a plain LabelRecord.
 */
package io.realm;

import app.attachment.LabelRecord;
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

public class m2_2 extends LabelRecord
    implements RealmObjectProxy, n2_2 {

    /**
     * Holds the table column index for keyword, resolved once from the schema, so accessors read
     * the row by index instead of by name.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor: the base constructor copies the shared column details, then copy(src,
         * this) transfers the keyword index, so the new instance is usable at once.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        long keywordColumnIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 1 given to the base class sizes it for the single column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NGWordEntity");
            // addColumnDetails records the column under the name keyword and returns its index,
            // which is kept in a field for direct access by the accessors.
            this.keywordColumnIndex = addColumnDetails("keyword", "keyword", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two ColumnInfo objects are of this class; any other ColumnInfo
            // type throws ClassCastException here.
            m2_2.a_2 src = (m2_2.a_2) rawSrc;
            m2_2.a_2 dst = (m2_2.a_2) rawDst;
            dst.keywordColumnIndex = src.keywordColumnIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without checks, so a proxy can be used only after injection.
     */
    private m2_2.a_2 columnInfo;
    private ProxyState<LabelRecord> proxyState;

    /**
     * Relies on proxyState already being set from the thread's object context before this body
     * runs, which is why newProxyInstance and copyOrUpdate set that context before calling new.
     * Finishing construction makes setters treat later writes as changes to a live object.
     */
    m2_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once initialised, so a second call cannot replace the realm, row or column
        // info of an existing proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the caller filled in with realmContext.set; the row,
        // Realm and column info all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (m2_2.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<LabelRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String getKeyword() {
        // Checks that the Realm is still usable on this thread before touching the row; the value
        // is read from the native row, not from a Java field.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.keywordColumnIndex);
    }

    @Override
    public void setKeyword(String value) {
        // Keyword is the primary key. Once construction has finished, any call throws after the
        // validity check, and during construction the call does nothing, so the key is written
        // only through OsObjectBuilder in insert or updateObject.
        if (!proxyState.isUnderConstruction()) {
            // Primary Key
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'keyword' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 1 passed to the builder matches the single property added below.
        OsObjectSchemaInfo.Builder builder
                = new OsObjectSchemaInfo.Builder("",
                "NGWordEntity", false, 1, 0);
        // The trailing flags mark keyword as the primary key, not separately indexed, and
        // required, so a null keyword cannot be stored.
        builder.addPersistedProperty("", "keyword", RealmFieldType.STRING, true, false, true);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    @SuppressWarnings("cast")
    public static m2_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh column index table from the given schema on every call; nothing is cached
        // here.
        return new m2_2.a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static LabelRecord createDetachedCopy(LabelRecord realmObject,
                                                            int currentDepth,
                                                            int maxDepth,
                                                            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null input or past the depth limit; for example, with maxDepth 0 a
        // call at currentDepth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        LabelRecord unmanagedObject;
        // Cache entries record the shallowest depth at which each source object was copied.
        // Example: an object first seen at depth 2 is stored with minDepth 2; seen again at depth
        // 3, the stored copy is returned unchanged; seen at depth 1, the same copy is refilled and
        // minDepth drops to 1.
        if (cachedObject == null) {
            // Object do not exist in cache; create new copy.
            unmanagedObject = new LabelRecord();
            // Add to cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object exists in cache. See if it needs to be updated.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (LabelRecord) cachedObject.object;
            } else {
                // There exists an object with fewer levels in the cache, so update it.
                unmanagedObject = (LabelRecord) cachedObject.object;
                // Lowering minDepth stops later, deeper visits from refilling this copy again.
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy/update the object.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Fills the detached copy from the managed object's keyword; this is the only field, so
        // the copy is complete after this one call.
        unmanagedObject.setKeyword(realmObject.getKeyword());

        return unmanagedObject;
    }

    /**
     * Loads every field of newObject into a builder and applies it to the stored object through
     * updateExistingTopLevelObject; realmObject, the proxy already bound to the found row, is
     * returned as is.
     */
    static LabelRecord updateObject(Realm realm, m2_2.a_2 columnInfo, LabelRecord realmObject, LabelRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(LabelRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keywordColumnIndex, newObject.getKeyword());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static LabelRecord insert(Realm realm, m2_2.a_2 columnInfo, LabelRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path if object is already cached
        RealmObjectProxy realmObjectProxy = cache.get(object);
        // The cache maps source objects to proxies already made during this copy, so an object
        // referenced twice produces one row, not two.
        if (realmObjectProxy != null) {
            return (LabelRecord) realmObjectProxy;
        }

        Table table = realm.getTable(LabelRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keywordColumnIndex, object.getKeyword());

        // Create the underlying object and cache it.
        m2_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before returning lets later references to the same source object take the fast
        // path above.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Path through this method: a live proxy already in this Realm is returned as is, one from
     * another thread is rejected, a cached object is reused, and otherwise the object is updated
     * in place or inserted.
     */
    public static LabelRecord copyOrUpdate(Realm realm, m2_2.a_2 columnInfo, LabelRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path - if the object is already a proxy and already belongs to the current Realm instance,
        // the object can be returned without checking for existence.
        if (object instanceof RealmObjectProxy) {
            // Frozen objects and proxies with no Realm skip the fast path and are copied like
            // plain objects.
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from another thread's Realm is refused with
                // IllegalArgumentException rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same path on the same thread means the object already lives in this Realm,
                // so no copy is made; a different path falls through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache check comes after the fast path, so objects already in this Realm are never
        // entered into the cache here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LabelRecord) cachedRealmObject;
        }

        LabelRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LabelRecord.class);
            long pkColumnIndex = columnInfo.keywordColumnIndex;
            // keyword is required, so only a string lookup is made; -1 means no row has this key.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getKeyword());
            // With no matching row, the call falls back to insert even though update was
            // requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Builds a proxy for the found row by setting the thread context that the
                    // constructor reads.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new m2_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row's
                    // context on the thread.
                    realmContext.clear();
                }
            }
        }

        // Example: update true with the keyword found goes to updateObject; update false, or a
        // keyword not found, goes to insert, which creates a new row.
        return (canUpdate) ? updateObject(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a new proxy; the row must belong to a table whose schema has column
     * info for LabelRecord.
     */
    static m2_2 newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // Default values are off and no fields are excluded, so building the proxy does not write
        // field initialisers into the row.
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(LabelRecord.class), false, Collections.<String>emptyList());
        m2_2 obj = new m2_2();
        // Clearing right after construction stops the next proxy built on this thread from picking
        // up this row.
        realmContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share Realm path, frozen state, Realm version, table
     * name and object key. The getClass check rules out unmanaged objects and other proxy classes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        m2_2 aNGWordEntity = (m2_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNGWordEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Versions are compared so that frozen copies of the same row taken at different versions
        // stay distinct.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNGWordEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aNGWordEntity.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Uses only the path, table name and object key, all of which equals also requires, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves: key 5 gives 5, while key
        // 4294967297, with high and low halves both 1, gives 0.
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
        // The output looks like NGWordEntity = proxy[{keyword:abc}], with a null value written as
        // the word null.
        StringBuilder stringBuilder = new StringBuilder("NGWordEntity = proxy[");
        stringBuilder.append("{keyword:");
        stringBuilder.append(getKeyword() != null ? getKeyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
