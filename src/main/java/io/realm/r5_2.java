/*
 * Backs a Realm-managed DepartmentRealm with a row of the "RlmMemoEntity" table, which has five
 * nullable string columns and memoId as primary key. The nested column info looks up each column's
 * key once, and every getter and setter reads or writes the bound row through those keys. The
 * static helpers build the schema and create proxies by filling the thread-local object context
 * just before the constructor runs and clearing it after. They also copy objects into a Realm,
 * either inserting a row or updating the row with the same memoId, and make detached unmanaged
 * copies. Equality and hashing follow the Realm path, table name and object key of the bound row.
 */
package io.realm;

import app.calendar.model.DepartmentRealm;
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

public class r5_2 extends DepartmentRealm
    implements RealmObjectProxy, s5_2 {

    /**
     * Maps the five fields to their column keys in the RlmMemoEntity table; the keys are looked up
     * by name once and then reused by every accessor of the proxy.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * The base constructor is handed src, and copy(src, this) then carries over the keys e to
         * i, which are declared only in this subclass and so cannot be reached by the base type.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance holding the same five keys with the requested mutability;
            // this instance is left as it is.
            return new a_2(this, mutable);
        }

        // Column keys of memoId, departmentId, privateNote, publicNote and targetDate.
        long e;
        long f;
        long g;
        long h;
        long i;

        a_2(OsSchemaInfo schemaInfo) {
            // Sizes the base for five columns, matching the five addColumnDetails calls below;
            // adding or removing a field means changing both.
            super(5);
            // Resolves against the "RlmMemoEntity" schema, the same name that Cc registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmMemoEntity");
            // Each call resolves a column by name and returns its key; the public and internal
            // names are identical for every field here.
            this.e = this.addColumnDetails("memoId", "memoId", objectSchemaInfo);
            this.f = this.addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.g = this.addColumnDetails("privateNote", "privateNote", objectSchemaInfo);
            this.h = this.addColumnDetails("publicNote", "publicNote", objectSchemaInfo);
            this.i = this.addColumnDetails("targetDate", "targetDate", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo other, ColumnInfo mutableColumnInfo) {
            // Both casts assume a_2 instances; passing any other ColumnInfo subclass throws
            // ClassCastException.
            a_2 src = (a_2) other;
            a_2 dst = (a_2) mutableColumnInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    // Column keys of this object.
    private a_2 y;
    // Realm state backing this proxy.
    private ProxyState<DepartmentRealm> H;

    /**
     * H must already have been set by realm$injectObjectContext when this line runs. Ending
     * construction switches every setter to its managed branch, which checks the Realm and writes
     * straight to the row.
     */
    r5_2() {
        H.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once the state exists, so a repeated call cannot rebind the proxy to
        // another row.
        if (H != null) {
            return;
        }
        // Reads the thread-local context that Ec or zc fill between their set and clear calls; it
        // carries the Realm, the row and the column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column keys also come from the context, so the proxy uses whichever a_2 the caller
        // registered.
        y = (a_2) context.getColumnInfo();
        H = new ProxyState<DepartmentRealm>(this);
        H.setRealm$realm(context.getRealm());
        H.setRow$realm(context.getRow());
        // Ec and zc both pass false, so any setter call made while construction is still under way
        // writes nothing.
        H.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        H.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return H;
    }

    // Getter for privateNote.
    @Override
    public String s2() {
        // checkIfValid rejects a closed Realm or a call from the wrong thread before the row is
        // read; each getter starts this way.
        this.H.getRealm$realm().checkIfValid();
        return this.H.getRow$realm().getString(this.y.g);
    }

    // Setter for privateNote.
    @Override
    public void ia(String value) {
        // While under construction, a value is written only if the context accepted default
        // values, and then through the table with the default flag set; otherwise the call has no
        // effect.
        if (this.H.isUnderConstruction()) {
            if (this.H.getAcceptDefaultValue$realm()) {
                Row row = this.H.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.y.g, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.y.g, row.getObjectKey(), value, true);
                }
            }
        } else {
            // After construction the Realm is checked first; null clears the column, which the
            // schema declares nullable.
            this.H.getRealm$realm().checkIfValid();
            Row row = this.H.getRow$realm();
            if (value == null) {
                row.setNull(this.y.g);
            } else {
                row.setString(this.y.g, value);
            }
        }
    }

    // Getter for memoId.
    @Override
    public String V8() {
        this.H.getRealm$realm().checkIfValid();
        return this.H.getRow$realm().getString(this.y.e);
    }

    // Setter for memoId, the primary key.
    @Override
    public void Q5(String value) {
        // During construction the call does nothing, because yc writes the key when it creates the
        // row. Afterwards every call throws, even one passing the value already stored.
        if (!this.H.isUnderConstruction()) {
            this.H.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'memoId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$departmentId() {
        this.H.getRealm$realm().checkIfValid();
        return this.H.getRow$realm().getString(this.y.f);
    }

    @Override
    public void realmSet$departmentId(String value) {
        // Same two-phase rule as ia, applied to the departmentId column (key f).
        if (this.H.isUnderConstruction()) {
            if (this.H.getAcceptDefaultValue$realm()) {
                Row row = this.H.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.y.f, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.y.f, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.H.getRealm$realm().checkIfValid();
            Row row = this.H.getRow$realm();
            if (value == null) {
                row.setNull(this.y.f);
            } else {
                row.setString(this.y.f, value);
            }
        }
    }

    // Getter for targetDate.
    @Override
    public String m9() {
        this.H.getRealm$realm().checkIfValid();
        return this.H.getRow$realm().getString(this.y.i);
    }

    // Setter for targetDate.
    @Override
    public void Z8(String value) {
        // Same two-phase rule as ia, applied to the targetDate column (key i).
        if (this.H.isUnderConstruction()) {
            if (this.H.getAcceptDefaultValue$realm()) {
                Row row = this.H.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.y.i, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.y.i, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.H.getRealm$realm().checkIfValid();
            Row row = this.H.getRow$realm();
            if (value == null) {
                row.setNull(this.y.i);
            } else {
                row.setString(this.y.i, value);
            }
        }
    }

    // Getter for publicNote.
    @Override
    public String Pb() {
        this.H.getRealm$realm().checkIfValid();
        return this.H.getRow$realm().getString(this.y.h);
    }

    // Setter for publicNote.
    @Override
    public void b6(String value) {
        // Same two-phase rule as ia, applied to the publicNote column (key h).
        if (this.H.isUnderConstruction()) {
            if (this.H.getAcceptDefaultValue$realm()) {
                Row row = this.H.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.y.h, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.y.h, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.H.getRealm$realm().checkIfValid();
            Row row = this.H.getRow$realm();
            if (value == null) {
                row.setNull(this.y.h);
            } else {
                row.setString(this.y.h, value);
            }
        }
    }

    // Returns the schema of RlmMemoEntity.
    public static OsObjectSchemaInfo Dc() {
        // Returns the schema that Cc built once during class initialisation; every call returns
        // that same instance.
        return L;
    }

    // Builds the schema of RlmMemoEntity.
    private static OsObjectSchemaInfo Cc() {
        // Not embedded, with room for five persisted and no computed properties, matching the five
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmMemoEntity", false, 5, 0);
        RealmFieldType fieldType = RealmFieldType.STRING;
        // The three flags after the type make memoId the primary key, unindexed and not required.
        // The other four columns set none of them, so all five columns accept null.
        builder.addPersistedProperty("", "memoId", fieldType, true, false, false);
        builder.addPersistedProperty("", "departmentId", fieldType, false, false, false);
        builder.addPersistedProperty("", "privateNote", fieldType, false, false, false);
        builder.addPersistedProperty("", "publicNote", fieldType, false, false, false);
        builder.addPersistedProperty("", "targetDate", fieldType, false, false, false);
        return builder.build();
    }

    /**
     * Each call builds new column info whose keys are resolved against the given schema.
     */
    public static a_2 Ac(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    static r5_2 Ec(BaseRealm realm, Row row) {
        // The context has to be set before the constructor runs so that realm$injectObjectContext
        // can read the row from it. It is cleared afterwards so that a later proxy does not pick
        // up this row.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info is taken from the Realm's schema for DepartmentRealm, not passed in, and
        // default values are refused.
        context.set(realm, row, realm.getSchema().getColumnInfo(DepartmentRealm.class), false, Collections.emptyList());
        r5_2 proxy = new r5_2();
        context.clear();
        return proxy;
    }

    // Copies the object into the Realm, or updates the row with the same memoId when update is set.
    public static DepartmentRealm zc(Realm realm, a_2 columnInfo, DepartmentRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied. A live proxy of a Realm on another thread
        // is rejected, and one already managed by a Realm with the same path comes back unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it in this operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DepartmentRealm) cachedRealmObject;
        } else {
            r5_2 realmObjectCopy = null;
            boolean canUpdate;
            // The primary key is looked up only when update is set: a null memoId matches the
            // first null key and any other value needs an exact string match.
            if (update) {
                Table table = realm.getTable(DepartmentRealm.class);
                long primaryKeyColumn = columnInfo.e;
                String primaryKey = object.V8();

                long objectKey;
                if (primaryKey == null) {
                    objectKey = table.findFirstNull(primaryKeyColumn);
                } else {
                    objectKey = table.findFirstString(primaryKeyColumn, primaryKey);
                }

                // -1 means no row holds this key, so canUpdate stays false and the object is
                // inserted; for example, update true with memoId "a" absent from the table goes to
                // yc.
                if (objectKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The found row is wrapped in a proxy and cached before Fc runs; the
                        // finally block clears the context even if construction throws.
                        context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                        realmObjectCopy = new r5_2();
                        cache.put(object, realmObjectCopy);
                    } finally {
                        context.clear();
                    }

                    canUpdate = update;
                }
            } else {
                canUpdate = update;
            }

            // update false always inserts through yc; update true with a matching row overwrites
            // that row through Fc and returns the cached proxy.
            return canUpdate ? Fc(realm, columnInfo, realmObjectCopy, object, cache, flags) : yc(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates an unmanaged copy of the object.
    public static DepartmentRealm Bc(DepartmentRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, an object at depth 0 or 1 is copied, while one at depth 2, or a null
        // object, gives null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            DepartmentRealm unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new DepartmentRealm();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // If a copy was made at minDepth 2 and the object is reached again at depth 1, the
                // same copy is refilled and minDepth drops to 1; reached at depth 3, the copy is
                // returned untouched.
                if (currentDepth >= cachedObject.minDepth) {
                    return (DepartmentRealm) cachedObject.object;
                }
                unmanagedObject = (DepartmentRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            // Values are read through the source's accessors and written through the unmanaged
            // object's own setters, in schema order.
            unmanagedObject.Q5(realmObject.V8());
            unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
            unmanagedObject.ia(realmObject.s2());
            unmanagedObject.b6(realmObject.Pb());
            unmanagedObject.Z8(realmObject.m9());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    // Inserts a new row for the object.
    public static DepartmentRealm yc(Realm realm, a_2 columnInfo, DepartmentRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy already made for this object in the same operation, so no
        // second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DepartmentRealm) cachedRealmObject;
        } else {
            Table table = realm.getTable(DepartmentRealm.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All five values, the primary key included, are staged in the builder, and
            // createNewObject then creates the row in one step.
            builder.addString(columnInfo.e, object.V8());
            builder.addString(columnInfo.f, object.realmGet$departmentId());
            builder.addString(columnInfo.g, object.s2());
            builder.addString(columnInfo.h, object.Pb());
            builder.addString(columnInfo.i, object.m9());
            Row row = builder.createNewObject();
            // Binds a new proxy to the created row and caches it under the source object for later
            // lookups.
            r5_2 realmObjectCopy = Ec(realm, row);
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    // Writes the values of newObject into the existing row of realmObject.
    static DepartmentRealm Fc(Realm realm, a_2 columnInfo, DepartmentRealm realmObject, DepartmentRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DepartmentRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is staged again, including memoId, which equals the key zc used to find the
        // row.
        builder.addString(columnInfo.e, newObject.V8());
        builder.addString(columnInfo.f, newObject.realmGet$departmentId());
        builder.addString(columnInfo.g, newObject.s2());
        builder.addString(columnInfo.h, newObject.Pb());
        builder.addString(columnInfo.i, newObject.m9());
        // The builder writes into an existing row instead of creating one, and the caller gets
        // back the proxy passed in as realmObject.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            r5_2 other = (r5_2) o;
            BaseRealm realm = this.H.getRealm$realm();
            BaseRealm otherRealm = other.H.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            // Two null paths count as equal, while a null path never equals a non-null one.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String tableName = this.H.getRow$realm().getTable().getName();
                String otherTableName = other.H.getRow$realm().getTable().getName();
                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                // The object key is checked last, once path, state, version and table all agree.
                return this.H.getRow$realm().getObjectKey() == other.H.getRow$realm().getObjectKey();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String path = this.H.getRealm$realm().getPath();
        String tableName = this.H.getRow$realm().getTable().getName();
        long objectKey = this.H.getRow$realm().getObjectKey();
        // With objectKey 5 and both path and table name null: (527·31 + 0)·31 + 5 = 506452. The
        // long key is folded by xor of its halves, so 4294967297 folds to 0.
        return (((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objectKey ^ objectKey >>> 32));
    }

    @Override
    public String toString() {
        // An invalid object returns "Invalid object" without running any accessor on its row.
        if (RealmObject.isValid(this)) {
            // Null fields print as the text null, and each field sits in its own braces, separated
            // by commas.
            StringBuilder out_builder = (new StringBuilder("RlmMemoEntity = proxy[")).append("{memoId:").append(this.V8() != null ? this.V8() : "null").append("}").append(",").append("{departmentId:").append(this.realmGet$departmentId() != null ? this.realmGet$departmentId() : "null").append("}").append(",").append("{privateNote:").append(this.s2() != null ? this.s2() : "null").append("}").append(",").append("{publicNote:").append(this.Pb() != null ? this.Pb() : "null").append("}").append(",").append("{targetDate:").append(this.m9() != null ? this.m9() : "null").append("}");
            out_builder = out_builder.append("]");
            return out_builder.toString();
        } else {
            return "Invalid object";
        }
    }

    // Schema of RlmMemoEntity.
    private static final OsObjectSchemaInfo L = Cc();
}
