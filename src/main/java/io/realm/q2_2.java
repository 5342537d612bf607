/*
 * Backs the SyncRecord model with a Realm proxy over the RlmClientHistoryStamp table. The table
 * has two columns: stampId, a required String primary key read by L0, and lastUsed, a nullable
 * integer read by Y7 and written by J4. The proxy takes its realm, row and column keys from the
 * thread-local object context, which Bc and wc fill and realm$injectObjectContext reads. wc copies
 * a SyncRecord into the realm, either updating the row with the same stampId through Cc or
 * inserting one through vc. yc copies a managed record back out into a plain SyncRecord.
 */
package io.realm;

import app.attachment.SyncRecord;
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

public class q2_2 extends SyncRecord
    implements RealmObjectProxy, r2_2 {

    /**
     * Schema built by zc when the class is initialised and returned by Ac.
     */
    private static final OsObjectSchemaInfo r = zc();

    /**
     * Column keys: e is stampId and f is lastUsed.
     */
    private q2_2.a_2 g;
    /**
     * Proxy state, null until realm$injectObjectContext fills it from the context.
     */
    private ProxyState<SyncRecord> i;

    q2_2() {
        // Needs i to be already set by realm$injectObjectContext; marks construction as done, so
        // later setter calls write to the row directly.
        i.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public Long Y7() {
        i.getRealm$realm().checkIfValid();
        // lastUsed is nullable, so the cell is checked first and an empty one comes back as null
        // instead of a number.
        if (i.getRow$realm().isNull(g.f)) {
            return null;
        }
        // The cast boxes the long into a Long.
        return (java.lang.Long) i.getRow$realm().getLong(g.f);
    }

    @Override
    public void J4(Long value) {
        // During construction, a value is written only as a default, and only when the context
        // accepts defaults; true marks the write as a default.
        if (i.isUnderConstruction()) {
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            if (value == null) {
                row.getTable().setNull(g.f, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(g.f, row.getObjectKey(), value, true);
            }
            return;
        }

        // Otherwise the realm is validated and the row written directly; null clears lastUsed.
        i.getRealm$realm().checkIfValid();
        if (value == null) {
            i.getRow$realm().setNull(g.f);
        } else {
            i.getRow$realm().setLong(g.f, value);
        }
    }

    /**
     * Returns the schema of the RlmClientHistoryStamp class.
     */
    public static OsObjectSchemaInfo Ac() {
        return r;
    }

    // Creates a proxy bound to the given row.
    @SuppressWarnings("cast")
    static q2_2 Bc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context receives the realm, the row and the SyncRecord column info, with defaults
        // off and nothing excluded, so the constructor binds the proxy to this row.
        context.set(realm, row, realm.getSchema().getColumnInfo(SyncRecord.class), false, Collections.<String>emptyList());
        q2_2 obj = new q2_2();
        context.clear();
        return obj;
    }

    // Writes the values of object into the existing row behind newObject.
    @SuppressWarnings("cast")
    static SyncRecord Cc(Realm realm, q2_2.a_2 columnInfo,
                         SyncRecord newObject, SyncRecord object, Map<RealmModel, RealmObjectProxy> cache,
                         Set<ImportFlag> flags) {
        final Table table = realm.getTable(SyncRecord.class);
        // Both values, the stampId key included, go to the builder; updateExistingTopLevelObject
        // then writes them over the row with that key, which is the row newObject already points
        // at.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, object.L0());
        builder.addInteger(columnInfo.f, object.Y7());

        builder.updateExistingTopLevelObject();
        return newObject;
    }

    // Inserts a new row holding the values of newObject.
    public static SyncRecord vc(Realm realm, q2_2.a_2 columnInfo,
                                      SyncRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        // A source that was already copied in this operation returns its earlier proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncRecord) cachedRealmObject;
        }

        Table table = realm.getTable(SyncRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.L0());
        builder.addInteger(columnInfo.f, newObject.Y7());

        // Create the underlying object and cache it
        q2_2 realmObjectCopy = Bc(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Copies object into the realm; with update set, an existing row with the same primary key is updated instead.
    @SuppressWarnings("cast")
    public static SyncRecord wc(Realm realm, q2_2.a_2 columnInfo,
                                          SyncRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {
        // A managed, unfrozen object from another thread is refused, and one from a realm at the
        // same path is returned as it is; frozen and unmanaged objects are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncRecord) cachedRealmObject;
        }

        q2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SyncRecord.class);
            // With update on, the existing row is found by stampId. For example, stampId abc with
            // a row holding abc binds a proxy to that row, and Cc overwrites lastUsed; with no
            // such row, canUpdate becomes false and vc inserts a new row.
            long rowIndex = table.findFirstString(columnInfo.e, object.L0());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q2_2();
                    cache.put(object, realmObject);
                } finally {
                    // Clears the context whether or not construction succeeds.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        return (canUpdate) ? Cc(realm, columnInfo, realmObject, object, cache, flags) :
            vc(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the stampId and lastUsed column keys from the schema.
     */
    public static q2_2.a_2 xc(OsSchemaInfo osSchemaInfo) {
        return new q2_2.a_2(osSchemaInfo);
    }

    // Creates an unmanaged copy of a managed object.
    @SuppressWarnings("cast")
    public static SyncRecord yc(SyncRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source, or for a depth past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncRecord unmanagedObject;
        if (cachedObject == null) {
            // Create a standalone object and add it to the cache
            unmanagedObject = new SyncRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncRecord) cachedObject.object;
            }
            // Met at a lower depth than cached: for example, cached at 2 and met at 1, the same
            // object is filled again and minDepth becomes 1; met at 2 or deeper, it would have
            // been returned above.
            unmanagedObject = (SyncRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm managedBaseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // y1 receives the stampId value and J4 the lastUsed value, both read through the
        // validating proxy getters.
        unmanagedObject.y1(realmObject.L0());
        unmanagedObject.J4(realmObject.Y7());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The label is the schema name; a null stampId would print as null through
        // StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("RlmClientHistoryStamp = proxy[");
        stringBuilder.append("{stampId:");
        stringBuilder.append(L0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUsed:");
        stringBuilder.append(Y7() != null ? Y7() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return i;
    }

    @Override
    public int hashCode() {
        // Hash over the realm path, the table name and the object key, each of which equals also
        // requires to agree.
        String realmName = i.getRealm$realm().getPath();
        String tableName = i.getRow$realm().getTable().getName();
        long rowIndex = i.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the key are xored into one int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another q2_2 proxy can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        q2_2 aRlmClientHistoryStamp = (q2_2)o;

        BaseRealm realm = i.getRealm$realm();
        BaseRealm otherRealm = aRlmClientHistoryStamp.i.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Equality requires the same path, frozen state, version, table and object key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = i.getRow$realm().getTable().getName();
        String otherTableName = aRlmClientHistoryStamp.i.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return i.getRow$realm().getObjectKey() == aRlmClientHistoryStamp.i.getRow$realm().getObjectKey();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call sets up the state.
        if (this.i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.g = (q2_2.a_2) context.getColumnInfo();
        this.i = new ProxyState<SyncRecord>(this);
        i.setRealm$realm(context.getRealm());
        i.setRow$realm(context.getRow());
        i.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        i.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String L0() {
        // Validates the realm, then reads stampId from column e.
        i.getRealm$realm().checkIfValid();
        return (java.lang.String) i.getRow$realm().getString(g.e);
    }

    @Override
    public void y1(String value) {
        if (i.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and is not allowed to be changed after the object has been created.
        i.getRealm$realm().checkIfValid();
        // Thrown for any value, even the one already stored.
        throw new RealmException("Primary key field 'stampId' cannot be changed after object was created.");
    }

    /**
     * Column keys of the two RlmClientHistoryStamp properties.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor that takes over the keys of src with the given mutability.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // Capacity 2, one per column.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmClientHistoryStamp");
            this.e = addColumnDetails("stampId", "stampId", objectSchemaInfo);
            this.f = addColumnDetails("lastUsed", "lastUsed", objectSchemaInfo);
        }

        @SuppressWarnings("ArrayToString")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final q2_2.a_2 src1 = (q2_2.a_2) src;
            final q2_2.a_2 dst1 = (q2_2.a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }

    private static OsObjectSchemaInfo zc() {
        // Two persisted and zero computed properties, not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmClientHistoryStamp", false, 2, 0);
        // stampId is a String, the primary key, not indexed, and required.
        builder.addPersistedProperty("", "stampId", RealmFieldType.STRING, true, false, true);
        // lastUsed is an integer that is not keyed, not indexed and nullable, which is why Y7
        // returns a Long.
        builder.addPersistedProperty("", "lastUsed", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }
}
