/*
 * Backs a Realm-managed MacAddress with a row of the "ESLCardEntity" table, which has one nullable
 * string column, macAddr, and no primary key. The nested column info looks up that column's key
 * once, and the getter and setter read and write the bound row through it. Static helpers build
 * the schema, create proxies by filling the thread-local object context around the constructor,
 * insert copies into a Realm and make detached unmanaged copies. Since the table has no key,
 * copying never searches for an existing row. Equality and hashing follow the Realm path, table
 * name and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.MacAddress;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class s1_2
    extends MacAddress
    implements RealmObjectProxy, t1_2 {

    /**
     * Holds the single column key for macAddr, looked up by name once and reused by the accessors.
     */
    static final class a_2
        extends ColumnInfo {
        /**
         * The base constructor is handed src, and copy(src, this) then carries over e, which is
         * declared only in this subclass.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }


        // Column key of macAddr.
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // Sized for one column, matching the single addColumnDetails call.
            super(1);
            // Resolves against the "ESLCardEntity" schema, the same name zc registers.
            e = addColumnDetails("macAddr", "macAddr", schemaInfo.getObjectSchemaInfo("ESLCardEntity"));
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Assumes both arguments are a_2; any other ColumnInfo subclass throws
            // ClassCastException.
            final a_2 srcInfo = (a_2) src;
            ((a_2) dst).e = srcInfo.e;
        }
    }

    // Column keys of this object.
    private a_2 a;
    // Realm state backing this proxy.
    private ProxyState<MacAddress> d;

    /**
     * d must already have been set by realm$injectObjectContext here; after this line the setter
     * takes its managed branch.
     */
    s1_2() {
        d.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once the state exists, so a repeated call cannot rebind the proxy to
        // another row.
        if (d != null) {
            return;
        }
        // Reads the thread-local context that Bc fills between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        a = (a_2) context.getColumnInfo();
        d = new ProxyState<MacAddress>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        // Bc passes false, so a setter call made during construction writes nothing.
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public String realmGet$macAddr() {
        // checkIfValid rejects a closed Realm or a call from the wrong thread before the row is
        // read.
        this.d.getRealm$realm().checkIfValid();
        return this.d.getRow$realm().getString(this.a.e);
    }

    @Override
    public void realmSet$macAddr(String value) {
        // During construction a value is written only if default values were accepted, through the
        // table with the default flag set. Once construction ends the Realm is checked, and null
        // clears the nullable column.
        if (this.d.isUnderConstruction()) {
            if (this.d.getAcceptDefaultValue$realm()) {
                Row row = this.d.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.a.e, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.a.e, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.d.getRealm$realm().checkIfValid();
            Row row = this.d.getRow$realm();
            if (value == null) {
                row.setNull(this.a.e);
            } else {
                row.setString(this.a.e, value);
            }
        }
    }

    // Returns the schema of ESLCardEntity.
    public static OsObjectSchemaInfo Ac() {
        // Returns the schema that zc built once during class initialisation; every call returns
        // that same instance.
        return g;
    }

    // Builds the schema of ESLCardEntity.
    private static OsObjectSchemaInfo zc() {
        // Not embedded, with room for one persisted and no computed property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ESLCardEntity", false, 1, 0);
        // Not a primary key, not indexed and not required, so macAddr may hold null.
        builder.addPersistedProperty("", "macAddr", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static a_2 xc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    static s1_2 Bc(BaseRealm realm, Row row) {
        // The context is set before the constructor so the proxy can read its row, and it is
        // cleared afterwards so a later proxy does not reuse it.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(MacAddress.class), false, Collections.emptyList());
        s1_2 proxy = new s1_2();
        context.clear();
        return proxy;
    }

    // Copies the object into the Realm unless it already belongs to it.
    public static MacAddress wc(Realm realm, a_2 columnInfo, MacAddress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // A cache hit returns the proxy already made for this object in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MacAddress) cachedRealmObject;
        } else {
            // The update flag causes no lookup here: without a primary key, any object that gets
            // this far is inserted as a new row.
            return vc(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates an unmanaged copy of the object.
    public static MacAddress yc(MacAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, an object at depth 0 or 1 is copied, while one at depth 2, or a null
        // object, gives null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            MacAddress unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MacAddress();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy cached at a depth no deeper than the current one is returned as is; a
                // shallower visit refills it and lowers minDepth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (MacAddress) cachedObject.object;
                }
                unmanagedObject = (MacAddress) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            // The only field is read through the source's getter and written through the unmanaged
            // object's own setter.
            unmanagedObject.realmSet$macAddr(realmObject.realmGet$macAddr());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    // Inserts a new row for the object.
    public static MacAddress vc(Realm realm, a_2 columnInfo, MacAddress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit stops a second row from being created for the same source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MacAddress) cachedRealmObject;
        } else {
            Table table = realm.getTable(MacAddress.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The value is staged in the builder, and createNewObject then creates the row in one
            // step.
            builder.addString(columnInfo.e, object.realmGet$macAddr());
            Row row = builder.createNewObject();
            // Binds a new proxy to the created row and caches it under the source object.
            s1_2 realmObjectCopy = Bc(realm, row);
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            s1_2 other = (s1_2) o;
            BaseRealm realm = this.d.getRealm$realm();
            BaseRealm otherRealm = other.d.getRealm$realm();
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

            // Proxies differ when only one Realm is frozen or the two stand at different versions,
            // even if they share a row.
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String tableName = this.d.getRow$realm().getTable().getName();
                String otherTableName = other.d.getRow$realm().getTable().getName();
                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                // The object key is checked last, once path, state, version and table all agree.
                return this.d.getRow$realm().getObjectKey() == other.d.getRow$realm().getObjectKey();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String path = this.d.getRealm$realm().getPath();
        String tableName = this.d.getRow$realm().getTable().getName();
        long objectKey = this.d.getRow$realm().getObjectKey();
        // With objectKey 5 and both path and table name null: (527·31 + 0)·31 + 5 = 506452.
        return (((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objectKey ^ objectKey >>> 32));
    }

    @Override
    public String toString() {
        // An invalid object returns "Invalid object" without touching its row, and a null macAddr
        // prints as the text null.
        if (RealmObject.isValid(this)) {
            StringBuilder out_builder = (new StringBuilder("ESLCardEntity = proxy[")).append("{macAddr:").append(this.realmGet$macAddr() != null ? this.realmGet$macAddr() : "null").append("}");
            out_builder = out_builder.append("]");
            return out_builder.toString();
        } else {
            return "Invalid object";
        }
    }

    // Schema of ESLCardEntity.
    private static final OsObjectSchemaInfo g = zc();
}
