/*
 * Maps the IndustryType model onto the IndustryTypeEntity table, with a nullable string id as
 * primary key and a nullable string name. Each instance is a proxy for one row: its getters and
 * setters go through the column keys in a and the realm, row and construction state in d. The
 * static methods build the expected schema and column keys. wc copies an object in, either
 * updating the row with the same id through Cc or inserting a new row through vc, and yc makes a
 * detached copy. Every new w1_2 is created only while the object context holds a realm, row and
 * column info, which wc and Bc set just before construction and clear just after.
 */
package io.realm;

import app.model.IndustryType;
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

public class w1_2 extends IndustryType
    implements RealmObjectProxy, x1_2 {

    // Expected schema of the "IndustryTypeEntity" table
    private static final OsObjectSchemaInfo g = zc();

    // Column keys and proxy state, filled in by q9()
    private a_2 a;
    /**
     * Holds the realm and row that every accessor uses; it is null until realm$injectObjectContext
     * assigns it.
     */
    private ProxyState<IndustryType> d;

    /**
     * Ends the construction phase, after which realmSet$id throws and realmSet$name writes
     * straight to the row. d must already be non-null here, so realm$injectObjectContext has to
     * have run on this instance before this body.
     */
    w1_2() {
        d.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance, so a later call cannot rebind the
        // proxy to a different row.
        if (d != null) {
            return;
        }
        // Takes the realm, row and column keys that wc or Bc placed in the context just before
        // calling the constructor; the cast expects column info built for IndustryTypeEntity.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        a = (a_2) context.getColumnInfo();
        d = new ProxyState<IndustryType>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // Fails if the owning Realm can no longer be used, before the row is read.
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction the value is simply dropped, because vc and Cc write the id
        // through the object builder; once constructed, any call throws, whatever the value.
        if (!d.isUnderConstruction()) {
            // Don't allow change primary key value once object is managed.
            d.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction a value is written only when the context accepts default values, and
        // then through the table with a trailing true argument rather than through the row.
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
        } else {
            // A constructed proxy checks validity and then writes to its row; null clears the
            // column, which the schema permits because name is not required.
            d.getRealm$realm().checkIfValid();
            if (value == null) {
                d.getRow$realm().setNull(a.f);
            } else {
                d.getRow$realm().setString(a.f, value);
            }
        }
    }

    private static OsObjectSchemaInfo zc() {
        // Declares two persisted and no computed properties for a non-embedded table. id is the
        // primary key and is not required, which is why wc looks up a null id with findFirstNull.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "", "IndustryTypeEntity", false, 2, 0);
        builder.addPersistedProperty(
                "", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(
                "", "name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema that zc built once at class load, so every caller shares one description.
     */
    public static OsObjectSchemaInfo Ac() {
        return g;
    }

    /**
     * Looks the column keys up in the schema of the open file rather than assuming fixed
     * positions.
     */
    public static a_2 xc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Copies the object into the Realm, reusing the row with the same primary key when updating is allowed
    public static IndustryType wc(Realm realm, a_2 columnInfo, IndustryType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy already tied to a Realm is rejected when that Realm is on another
        // thread, and returned unchanged when it is the same file. Unmanaged, frozen and
        // other-file objects fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within this pass, so an object reached
        // twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IndustryType) cachedRealmObject;
        }

        w1_2 realmObject = null;
        boolean canUpdate = update;
        // With update on, the id picks the path. An id already stored in some row binds a proxy to
        // that row and Cc overwrites it. A miss returns -1, which turns canUpdate off so that vc
        // inserts a new row.
        if (canUpdate) {
            Table table = realm.getTable(IndustryType.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before Cc runs. The finally block clears the context
                    // even if construction throws, so a stale row cannot reach the next proxy
                    // built from this context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new w1_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? Cc(realm, columnInfo, realmObject, object, cache, flags) : vc(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row for the object and returns its proxy
    public static IndustryType vc(Realm realm, a_2 columnInfo, IndustryType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IndustryType) cachedRealmObject;
        }

        Table table = realm.getTable(IndustryType.class);
        // flags go to the builder unchanged and take effect when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // The copy is cached only after the row exists, so an insert that throws leaves no cache
        // entry.
        w1_2 realmObjectCopy = Bc(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Creates a proxy bound to the given row
    static w1_2 Bc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column keys come from the Realm's own schema, not from a caller's argument, and the
        // context is cleared right after construction so it does not outlive this proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IndustryType.class), false, Collections.<String> emptyList());
        w1_2 proxy = new w1_2();
        objectContext.clear();
        return proxy;
    }

    // Returns an unmanaged copy of the object, or null when it is null or deeper than maxDepth
    public static IndustryType yc(IndustryType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts nesting from the top object. With maxDepth 0, the top object at depth 0 is
        // copied while anything at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IndustryType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IndustryType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IndustryType) cachedObject.object;
            }
            // The object was seen before only at a deeper level, for example minDepth 2 and now
            // depth 1. The same copy is refilled and minDepth drops to 1, so later visits at depth
            // 1 or more reuse it as is.
            unmanagedObject = (IndustryType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain IndustryType rather than a w1_2, so this proxy's primary key
        // guard on realmSet$id does not apply to these calls.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject
    static IndustryType Cc(Realm realm, a_2 columnInfo, IndustryType realmObject, IndustryType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes every column from newObject, id included. realmObject is returned as is and shows
        // the new values, because its getters read the row.
        Table table = realm.getTable(IndustryType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());

        // Writes into the row that already exists instead of creating one, unlike createNewObject
        // in vc.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        // Uses only the path, table name and object key, which equals also compares, so equal
        // proxies hash alike. The key's two 32-bit halves are XORed, so key 5 contributes 5.
        String realmName = d.getRealm$realm().getPath();
        String tableName = d.getRow$realm().getTable().getName();
        long rowIndex = d.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another w1_2 can be equal; a plain IndustryType with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        w1_2 aIndustryType = (w1_2)o;

        BaseRealm realm = d.getRealm$realm();
        BaseRealm otherRealm = aIndustryType.d.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Frozen state and Realm version must match too, so the same row read at two different
        // versions compares unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aIndustryType.d.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (d.getRow$realm().getObjectKey() != aIndustryType.d.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Produces, for example, IndustryTypeEntity = proxy[{id:a1},{name:null}], where a null
        // value prints as the word null.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("IndustryTypeEntity = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Column keys: e is "id", f is "name"
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor behind copy(boolean): super handles the base state and copy(src, this)
         * carries over e and f.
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

        a_2(OsSchemaInfo osSchemaInfo) {
            // super(2) makes room for two columns; addColumnDetails finds each name in the
            // IndustryTypeEntity schema and returns its key.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("IndustryTypeEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be this class's a_2, or the casts throw ClassCastException.
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }
}
