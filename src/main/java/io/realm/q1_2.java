/*
 * Backs the Drug2 model with a Realm proxy that reads and writes its seven persisted fields
 * directly from a row of the DrugMeetingEntity table. It uses the column keys held in the nested
 * a_2. A proxy is bound to a row through the thread-local BaseRealm.objectContext: Bc and wc fill
 * that context, realm$injectObjectContext copies it into the proxy's state, and the context is
 * then cleared. wc chooses between inserting a new row through vc and overwriting the row with the
 * same orderNumber through Cc. yc copies a managed object back out into a plain Drug2, and zc
 * builds the schema once, when the class loads.
 */
package io.realm;

import app.model.Drug2;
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

public class q1_2 extends Drug2
    implements RealmObjectProxy, DrugProductRealmProxyInterface {

    /**
     * Built once when the class is initialised and handed out unchanged by Ac.
     */
    private static final OsObjectSchemaInfo g = zc();

    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext and
     * used by every getter and setter.
     */
    private q1_2.a_2 a;
    /**
     * Holds this proxy's realm, row, default-value flag and excluded fields; it is null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<Drug2> d;

    q1_2() {
        // Calls on d, so d must already have been filled in by realm$injectObjectContext; after
        // this, the setters no longer take their under-construction branch.
        d.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$componentType() {
        // Fails before the row is read if the realm can't be used here, for example because it is
        // closed.
        d.getRealm$realm().checkIfValid();
        // Column g holds componentType; a null cell comes back as null.
        return (java.lang.String) d.getRow$realm().getString(a.g);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$drugCode() {
        d.getRealm$realm().checkIfValid();
        return (java.lang.String) d.getRow$realm().getString(a.f);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$generationType() {
        d.getRealm$realm().checkIfValid();
        return (java.lang.String) d.getRow$realm().getString(a.j);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        d.getRealm$realm().checkIfValid();
        return (java.lang.String) d.getRow$realm().getString(a.e);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$orderNumber() {
        d.getRealm$realm().checkIfValid();
        // The column is stored as a long, and the cast narrows it to int by keeping the low 32
        // bits.
        return (int) d.getRow$realm().getLong(a.k);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$productName() {
        d.getRealm$realm().checkIfValid();
        return (java.lang.String) d.getRow$realm().getString(a.h);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$productNameKana() {
        d.getRealm$realm().checkIfValid();
        return (java.lang.String) d.getRow$realm().getString(a.i);
    }

    @Override
    public void realmSet$componentType(String value) {
        // While the object is still being created, a value is written only as a default, and only
        // if the context accepts defaults; the trailing true marks the write as a default.
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.g, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, the realm is validated and the row is written directly; a null
        // value clears the cell.
        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.g);
        } else {
            d.getRow$realm().setString(a.g, value);
        }
    }

    @Override
    public void realmSet$drugCode(String value) {
        // Same default-value rule as componentType, applied to column f (drugCode).
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.f, row.getObjectKey(), value, true);
            }
            return;
        }

        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.f);
        } else {
            d.getRow$realm().setString(a.f, value);
        }
    }

    @Override
    public void realmSet$generationType(String value) {
        // Same default-value rule, applied to column j (generationType).
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.j, row.getObjectKey(), value, true);
            }
            return;
        }

        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.j);
        } else {
            d.getRow$realm().setString(a.j, value);
        }
    }

    @Override
    public void realmSet$id(String value) {
        // Same rule for column e (id); id is not the primary key, so unlike orderNumber it can
        // still be changed after creation.
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.e, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.e, row.getObjectKey(), value, true);
            }
            return;
        }

        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.e);
        } else {
            d.getRow$realm().setString(a.e, value);
        }
    }

    @Override
    public void realmSet$orderNumber(int value) {
        if (d.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, and is not allowed to be changed after the object has been created.
        d.getRealm$realm().checkIfValid();
        // Thrown for any value, even one equal to the stored number, because no comparison is
        // made.
        throw new RealmException("Primary key field 'orderNumber' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$productName(String value) {
        // Same default-value rule, applied to column h (productName).
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.h, row.getObjectKey(), value, true);
            }
            return;
        }

        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.h);
        } else {
            d.getRow$realm().setString(a.h, value);
        }
    }

    @Override
    public void realmSet$productNameKana(String value) {
        // Same default-value rule, applied to column i (productNameKana).
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = d.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.i, row.getObjectKey(), value, true);
            }
            return;
        }

        d.getRealm$realm().checkIfValid();
        if (value == null) {
            d.getRow$realm().setNull(a.i);
        } else {
            d.getRow$realm().setString(a.i, value);
        }
    }

    /**
     * Returns the schema built by zc for the DrugMeetingEntity class.
     */
    public static OsObjectSchemaInfo Ac() {
        return g;
    }

    // Creates a proxy bound to the given row.
    @SuppressWarnings("cast")
    static q1_2 Bc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Puts the realm, the row and the Drug2 column info into the thread-local context so the
        // new proxy can pick them up; defaults are off and no fields are excluded.
        context.set(realm, row, realm.getSchema().getColumnInfo(Drug2.class), false, Collections.<String>emptyList());
        q1_2 obj = new q1_2();
        // Clears the context so that a later construction on this thread doesn't bind to this row.
        context.clear();
        return obj;
    }

    // Writes the values of object into the existing row behind newObject.
    @SuppressWarnings("cast")
    static Drug2 Cc(Realm realm, q1_2.a_2 columnInfo,
                    Drug2 newObject, Drug2 object, Map<RealmModel, RealmObjectProxy> cache,
                    Set<ImportFlag> flags) {
        final Table table = realm.getTable(Drug2.class);
        // The builder collects all seven column values, the orderNumber primary key included.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, object.realmGet$id());
        builder.addString(columnInfo.f, object.realmGet$drugCode());
        builder.addString(columnInfo.g, object.realmGet$componentType());
        builder.addString(columnInfo.h, object.realmGet$productName());
        builder.addString(columnInfo.i, object.realmGet$productNameKana());
        builder.addString(columnInfo.j, object.realmGet$generationType());
        builder.addInteger(columnInfo.k, object.realmGet$orderNumber());

        // Writes the collected values over the row whose primary key matches; wc has already bound
        // newObject to that row, so it is returned as it is.
        builder.updateExistingTopLevelObject();
        return newObject;
    }

    // Inserts a new row holding the values of newObject.
    public static Drug2 vc(Realm realm, q1_2.a_2 columnInfo,
                                      Drug2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        // A source object that was already copied in this operation returns the proxy made then,
        // so it ends up in one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Drug2) cachedRealmObject;
        }

        Table table = realm.getTable(Drug2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$drugCode());
        builder.addString(columnInfo.g, newObject.realmGet$componentType());
        builder.addString(columnInfo.h, newObject.realmGet$productName());
        builder.addString(columnInfo.i, newObject.realmGet$productNameKana());
        builder.addString(columnInfo.j, newObject.realmGet$generationType());
        builder.addInteger(columnInfo.k, newObject.realmGet$orderNumber());

        // Create the underlying object and cache it
        q1_2 realmObjectCopy = Bc(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Copies object into the realm; with update set, an existing row with the same primary key is updated instead.
    @SuppressWarnings("cast")
    public static Drug2 wc(Realm realm, q1_2.a_2 columnInfo,
                                     Drug2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                     Set<ImportFlag> flags) {
        // A managed, unfrozen object is checked first: one from another thread is refused, and one
        // already in a realm at the same path is returned as it is. Frozen or unmanaged objects
        // skip this step and are copied.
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
        // The cache is checked before any row lookup, so a source seen earlier in the same
        // operation maps to the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Drug2) cachedRealmObject;
        }

        q1_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Drug2.class);
            // With update on, the row is looked up by orderNumber. For example, orderNumber 5 with
            // an existing row holding 5 binds a proxy to that row, and Cc overwrites all its
            // columns. With no such row, canUpdate becomes false and vc inserts a new row.
            long rowIndex = table.findFirstLong(columnInfo.k, object.realmGet$orderNumber());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q1_2();
                    cache.put(object, realmObject);
                } finally {
                    // Clears the context even if constructing the proxy throws.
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
     * Reads the column keys of DrugMeetingEntity from the given schema.
     */
    public static q1_2.a_2 xc(OsSchemaInfo osSchemaInfo) {
        return new q1_2.a_2(osSchemaInfo);
    }

    // Creates an unmanaged copy of a managed object.
    @SuppressWarnings("cast")
    public static Drug2 yc(Drug2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source, or once the depth passes maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Drug2 unmanagedObject;
        if (cachedObject == null) {
            // Create a standalone object and add it to the cache
            unmanagedObject = new Drug2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Drug2) cachedObject.object;
            }
            // The object is met at a lower depth than before, so the same plain object is filled
            // again and minDepth is lowered. For example, cached at depth 2 and met at depth 1, 1
            // < 2, so the fields are copied again and minDepth becomes 1. Met at depth 3, it would
            // have been returned above.
            unmanagedObject = (Drug2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm managedBaseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each value is read through the proxy getters, which validate the realm; none of the
        // fields links to another object, so nothing recurses.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$drugCode(realmObject.realmGet$drugCode());
        unmanagedObject.realmSet$componentType(realmObject.realmGet$componentType());
        unmanagedObject.realmSet$productName(realmObject.realmGet$productName());
        unmanagedObject.realmSet$productNameKana(realmObject.realmGet$productNameKana());
        unmanagedObject.realmSet$generationType(realmObject.realmGet$generationType());
        unmanagedObject.realmSet$orderNumber(realmObject.realmGet$orderNumber());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The label uses the schema class name rather than Drug2; null strings print as null, and
        // orderNumber prints its number.
        StringBuilder stringBuilder = new StringBuilder("DrugMeetingEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drugCode:");
        stringBuilder.append(realmGet$drugCode() != null ? realmGet$drugCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{componentType:");
        stringBuilder.append(realmGet$componentType() != null ? realmGet$componentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productNameKana:");
        stringBuilder.append(realmGet$productNameKana() != null ? realmGet$productNameKana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generationType:");
        stringBuilder.append(realmGet$generationType() != null ? realmGet$generationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderNumber:");
        stringBuilder.append(realmGet$orderNumber());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        // Built from the realm path, the table name and the object key, all of which equals also
        // requires to match, so equal proxies hash alike.
        String realmName = d.getRealm$realm().getPath();
        String tableName = d.getRow$realm().getTable().getName();
        long rowIndex = d.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high and low halves; for example, key 5
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain Drug2 holding the same
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;

        q1_2 aDrug2 = (q1_2)o;

        BaseRealm realm = d.getRealm$realm();
        BaseRealm otherRealm = aDrug2.d.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths must match, with two null paths counting as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Objects from different versions of the same realm are unequal, even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aDrug2.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows must have the same object key.
        return d.getRow$realm().getObjectKey() == aDrug2.d.getRow$realm().getObjectKey();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once: a proxy that already has state keeps it.
        if (this.d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info comes from the context that Bc or wc filled before constructing the
        // proxy.
        this.a = (q1_2.a_2) context.getColumnInfo();
        this.d = new ProxyState<Drug2>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys for the seven DrugMeetingEntity properties: e is id, f is drugCode, g is
     * componentType, h is productName, i is productNameKana, j is generationType and k is
     * orderNumber.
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
        long g;
        long h;
        long i;
        long j;
        long k;

        a_2(OsSchemaInfo schemaInfo) {
            // Capacity 7, one per column; each key is looked up by property name in the schema.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DrugMeetingEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("drugCode", "drugCode", objectSchemaInfo);
            this.g = addColumnDetails("componentType", "componentType", objectSchemaInfo);
            this.h = addColumnDetails("productName", "productName", objectSchemaInfo);
            this.i = addColumnDetails("productNameKana", "productNameKana", objectSchemaInfo);
            this.j = addColumnDetails("generationType", "generationType", objectSchemaInfo);
            this.k = addColumnDetails("orderNumber", "orderNumber", objectSchemaInfo);
        }

        @SuppressWarnings("ArrayToString")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either side is the column info of another
            // table.
            final q1_2.a_2 src1 = (q1_2.a_2) src;
            final q1_2.a_2 dst1 = (q1_2.a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
        }
    }

    private static OsObjectSchemaInfo zc() {
        // Seven persisted and zero computed properties, not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DrugMeetingEntity", false, 7, 0);
        // The three flags after the type are primary key, indexed and required; id is a nullable
        // string that is neither keyed nor indexed.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "drugCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "componentType", RealmFieldType.STRING, false, false, false);
        // productName and productNameKana are the two indexed columns.
        builder.addPersistedProperty("", "productName", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "productNameKana", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "generationType", RealmFieldType.STRING, false, false, false);
        // orderNumber is the required primary key and the column that wc searches when updating.
        builder.addPersistedProperty("", "orderNumber", RealmFieldType.INTEGER, true, false, true);
        return builder.build();
    }
}
