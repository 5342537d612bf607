/*
 * Binds FilterItem objects to rows of the Realm table WLFilterEntity, which has two nullable
 * string columns, id and name, and no primary key. xc returns objects this Realm already manages
 * and reuses cached results; for anything else wc inserts a new row. Cc wraps a row in a proxy
 * through the thread's object context, and zc copies a managed object back into a plain FilterItem
 * up to a depth limit. Accessors read and write the row held in r, using the column keys in i. Ac
 * builds the schema once into x.
 */
package io.realm;

import app.filter.FilterItem;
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

public class n6_2 extends FilterItem
    implements RealmObjectProxy, o6_2{

    /**
     * Holds the column keys for the two WLFilterEntity properties: e for id and f for name.
     */
    static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Filling the keys from the source makes a clone resolve the same columns.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // The 2 sizes the details for the two columns, and each key is looked up by property
            // name.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WLFilterEntity");
            this.e = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.f = this.addColumnDetails("name", "name", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            // Every key field has to be copied here, or a clone would lose that column.
            a_2 src = (a_2)sourceInfo;
            a_2 dst = (a_2)targetInfo;
            dst.e = src.e;
            dst.f = src.f;
        }
    }
    /**
     * r carries the Realm, row, default-value flag and excluded fields; i holds the column keys.
     * Both are set once by realm$injectObjectContext.
     */
    private ProxyState<FilterItem> r;
    private a_2 i;

    /**
     * r must already be filled from the thread's object context when this body runs; Cc sets that
     * context around the construction.
     */
    n6_2() {
        r.setConstructionFinished();
    }

    public static FilterItem xc(Realm realm, a_2 columnInfo, FilterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            // Frozen or unmanaged inputs skip this branch and are copied as new rows.
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        // No primary key exists to match, so anything not returned above becomes a new row through
        // wc, even when update is true.
        return cachedRealmObject != null ? (FilterItem)cachedRealmObject : wc(realm, columnInfo, object, update, cache, flags);

    }
    /**
     * Inserts one row with id and name from object and caches the resulting proxy, so the same
     * input is not inserted twice.
     */
    public static FilterItem wc(Realm realm, a_2 columnInfo, FilterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (FilterItem)cachedRealmObject;
        } else {
            Table table = realm.getTable(FilterItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$id());
            builder.addString(columnInfo.f, object.realmGet$name());
            Row row = builder.createNewObject();
            n6_2 realmObject = Cc(realm, row);
            cache.put(object, realmObject);
            return realmObject;
        }
    }
    /**
     * Takes column info from the Realm's schema. acceptDefaultValue is false, so setters called
     * while the proxy is being built do not write to the row.
     */
    static n6_2 Cc(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(FilterItem.class), false, Collections.emptyList());
        n6_2 obj = new n6_2();
        context.clear();
        return obj;
    }

    /**
     * Returns an unmanaged copy, or null for a null input or when currentDepth exceeds maxDepth. A
     * copy already made at the same or a shallower depth is returned unchanged; one made deeper is
     * refilled and its minDepth lowered.
     */
    public static FilterItem zc(FilterItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            FilterItem unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new FilterItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (FilterItem)cachedObject.object;
                }

                unmanagedObject = (FilterItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Both properties are plain nullable strings: no primary key, no index, not required.
     */
    private static OsObjectSchemaInfo Ac() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WLFilterEntity", false, 2, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the one schema instance created when the class is initialised.
     */
    public static OsObjectSchemaInfo Bc() {
        return x;
    }

    public static a_2 yc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }
    private static final OsObjectSchemaInfo x = Ac();


    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.r;
    }
    @Override
    public void realm$injectObjectContext() {
        // Only the first call fills the state; later calls keep the row the proxy was built for.
        if (this.r == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.i = (a_2)context.getColumnInfo();
            this.r = new ProxyState(this);
            this.r.setRealm$realm(context.getRealm());
            this.r.setRow$realm(context.getRow());
            this.r.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.r.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    public String realmGet$id() {
        this.r.getRealm$realm().checkIfValid();
        return this.r.getRow$realm().getString(this.i.e);
    }

    /**
     * With no primary key guard, id can be rewritten on a managed object. During construction the
     * value is dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$id(String id) {
        if (this.r.isUnderConstruction()) {
            if (!this.r.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.r.getRow$realm();
            if (id == null) {
                row.getTable().setNull(this.i.e, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.i.e, row.getObjectKey(), id, true);
            }
        } else {
            this.r.getRealm$realm().checkIfValid();
            if (id == null) {
                this.r.getRow$realm().setNull(this.i.e);
            } else {
                this.r.getRow$realm().setString(this.i.e, id);
            }
        }
    }

    @Override
    public String realmGet$name() {
        this.r.getRealm$realm().checkIfValid();
        return this.r.getRow$realm().getString(this.i.f);
    }

    /**
     * Follows the same rules as realmSet$id for column f; null is stored with setNull.
     */
    @Override
    public void realmSet$name(String name) {
        if (this.r.isUnderConstruction()) {
            if (!this.r.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.r.getRow$realm();
            if (name == null) {
                row.getTable().setNull(this.i.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.i.f, row.getObjectKey(), name, true);
            }
        } else {
            this.r.getRealm$realm().checkIfValid();
            if (name == null) {
                this.r.getRow$realm().setNull(this.i.f);
            } else {
                this.r.getRow$realm().setString(this.i.f, name);
            }
        }
    }
    /**
     * An invalid object prints "Invalid object"; otherwise null fields print as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("WLFilterEntity = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            stringBuilder.append(this.realmGet$name() != null ? this.realmGet$name() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
    /**
     * Folds the long key as key XOR (key >>> 32); a key of 5 contributes 5 to the 17/31
     * combination of path and table name.
     */
    @Override
    public int hashCode() {
        String realmName = this.r.getRealm$realm().getPath();
        String tableName = this.r.getRow$realm().getTable().getName();
        long rowIndex = this.r.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }
    /**
     * Two proxies are equal only when path, frozen state, version, table and object key all match;
     * field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            n6_2 aRealmFilterItem = (n6_2)o;
            BaseRealm otherRealm = this.r.getRealm$realm();
            BaseRealm thisRealm = aRealmFilterItem.r.getRealm$realm();
            String otherPath = otherRealm.getPath();
            String thisPath = thisRealm.getPath();
            if (otherPath != null ? !otherPath.equals(thisPath) : thisPath != null) {
                return false;
            } else if (otherRealm.isFrozen() != thisRealm.isFrozen()) {
                return false;
            } else if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String otherTableName = this.r.getRow$realm().getTable().getName();
                String thisTableName = aRealmFilterItem.r.getRow$realm().getTable().getName();
                if (otherTableName != null ? !otherTableName.equals(thisTableName) : thisTableName != null) {
                    return false;
                } else {
                    return this.r.getRow$realm().getObjectKey() == aRealmFilterItem.r.getRow$realm().getObjectKey();
                }
            }
        } else {
            return false;
        }
    }
}
