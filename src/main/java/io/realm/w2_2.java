/*
 * Binds the HeightSetting model to the RlmHeightKeyboardEntity table, with a required string id as
 * primary key and a required integer height that F reads and Pa writes. Each instance is a proxy
 * for one row, and its reads and writes go through the column keys in g and the state in i, both
 * taken from the object context by realm$injectObjectContext. yc copies an object in, updating the
 * row with the same id through Ec or inserting through xc. Dc wraps a freshly created row, and Ac
 * builds a detached copy bounded by depth.
 */
package io.realm;

import app.attachment.HeightSetting;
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

public class w2_2 extends HeightSetting
    implements RealmObjectProxy, x2_2 {

    // Expected schema of the "RlmHeightKeyboardEntity" table
    private static final OsObjectSchemaInfo r = Bc();

    // Column keys and proxy state, filled in by q9()
    private a_2 g;
    /**
     * Null until realm$injectObjectContext fills it; every accessor reaches the realm and row
     * through it.
     */
    private ProxyState<HeightSetting> i;

    w2_2() {
        // Marks construction as done: from here on realmSet$id throws and Pa writes to the row
        // directly. i must already be set, so realm$injectObjectContext has to run on this
        // instance before this body.
        i.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of switching to whatever the context holds
        // now.
        if (i != null) {
            return;
        }
        // Reads the realm, row and column keys that yc or Dc placed in the context just before
        // constructing; the cast expects column info for RlmHeightKeyboardEntity.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        g = (a_2) context.getColumnInfo();
        i = new ProxyState<HeightSetting>(this);
        i.setRealm$realm(context.getRealm());
        i.setRow$realm(context.getRow());
        i.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        i.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        i.getRealm$realm().checkIfValid();
        return i.getRow$realm().getString(g.e);
    }

    @Override
    public void realmSet$id(String value) {
        // Under construction the value is dropped, because xc and Ec write the id through the
        // object builder; after that, every call throws.
        if (!i.isUnderConstruction()) {
            // Don't allow change primary key value once object is managed.
            i.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    // Height value
    @Override
    public int F() {
        // Height is stored in an integer column and read as a long. The cast to int keeps the low
        // 32 bits, which hold the whole value for anything Pa wrote.
        i.getRealm$realm().checkIfValid();
        return (int) i.getRow$realm().getLong(g.f);
    }

    @Override
    public void Pa(int value) {
        // During construction a value is written only if the context accepts defaults, and then
        // via the table with the trailing flag true. There is no null case, since the column is a
        // required int.
        if (i.isUnderConstruction()) {
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            row.getTable().setLong(g.f, row.getObjectKey(), value, true);
        } else {
            // A managed proxy checks validity first and then writes straight to its row.
            i.getRealm$realm().checkIfValid();
            i.getRow$realm().setLong(g.f, value);
        }
    }

    private static OsObjectSchemaInfo Bc() {
        // Both properties are required, so neither id nor height can be null, and id alone is the
        // primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "", "RlmHeightKeyboardEntity", false, 2, 0);
        builder.addPersistedProperty(
                "", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(
                "", "height", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema that Bc built once at class load, shared by every caller.
     */
    public static OsObjectSchemaInfo Cc() {
        return r;
    }

    /**
     * Column keys are looked up in the schema of the open file, not assumed.
     */
    public static a_2 zc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Copies the object into the Realm, reusing the row with the same primary key when updating is allowed
    public static HeightSetting yc(Realm realm, a_2 columnInfo, HeightSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy of a Realm on another thread is rejected, and one already in this same file
        // is returned unchanged. Unmanaged, frozen or other-file objects go on to be copied.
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
        // A source object already seen in this copy maps to the same result, so shared references
        // do not create duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HeightSetting) cachedRealmObject;
        }

        w2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HeightSetting.class);
            long pkColumnIndex = columnInfo.e;
            // Because id is required, a plain string lookup is enough. If id "main" is already
            // stored, Ec overwrites that row's height; if the lookup returns -1, no row has this
            // id and xc inserts one instead.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound and cached before Ec runs, and the finally block clears
                    // the context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new w2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? Ec(realm, columnInfo, realmObject, object, cache, flags) : xc(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row for the object and returns its proxy
    public static HeightSetting xc(Realm realm, a_2 columnInfo, HeightSetting newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HeightSetting) cachedRealmObject;
        }

        Table table = realm.getTable(HeightSetting.class);
        // flags pass through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        // F() reads the source object's height, and the builder stores that int in the integer
        // column.
        builder.addInteger(columnInfo.f, newObject.F());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // Caching happens after the row is created, so an insert that throws adds no cache entry.
        w2_2 realmObjectCopy = Dc(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Creates a proxy bound to the given row
    static w2_2 Dc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column keys come from the Realm's own schema, and the context is cleared as soon as the
        // proxy exists.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HeightSetting.class), false, Collections.<String> emptyList());
        w2_2 proxy = new w2_2();
        objectContext.clear();
        return proxy;
    }

    // Returns an unmanaged copy of the object, or null when it is null or deeper than maxDepth
    public static HeightSetting Ac(HeightSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 1, the top object at depth 0 and a nested one at depth 1 are copied, while
        // depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HeightSetting unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HeightSetting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HeightSetting) cachedObject.object;
            }
            // If the object was reached earlier only at a deeper level, such as minDepth 3 and now
            // depth 1, the cached copy is refilled and minDepth becomes 1.
            unmanagedObject = (HeightSetting) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain HeightSetting rather than a w2_2, so the proxy's id guard and
        // row writes do not apply to these calls.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.Pa(realmObject.F());

        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject
    static HeightSetting Ec(Realm realm, a_2 columnInfo, HeightSetting realmObject, HeightSetting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites id and height in the existing row from newObject; the returned proxy shows
        // the new values because its getters read the row.
        Table table = realm.getTable(HeightSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.f, newObject.F());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return i;
    }

    @Override
    public int hashCode() {
        // Built only from the path, table name and object key, which equals also checks, so equal
        // proxies keep equal hashes. (int)(key ^ key >>> 32) folds the long, so key 7 contributes
        // 7.
        String realmName = i.getRealm$realm().getPath();
        String tableName = i.getRow$realm().getTable().getName();
        long rowIndex = i.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain HeightSetting never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        w2_2 aRlmHeightKeyboardEntity = (w2_2)o;

        BaseRealm realm = i.getRealm$realm();
        BaseRealm otherRealm = aRlmHeightKeyboardEntity.i.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Frozen state and version must agree too, so the same row seen at two versions compares
        // unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = i.getRow$realm().getTable().getName();
        String otherTableName = aRlmHeightKeyboardEntity.i.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (i.getRow$realm().getObjectKey() != aRlmHeightKeyboardEntity.i.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Output looks like RlmHeightKeyboardEntity = proxy[{id:main},{height:300}].
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RlmHeightKeyboardEntity = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{height:");
            stringBuilder.append(F());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Column keys: e is "id", f is "height"
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor behind copy(boolean); after super, copy(src, this) carries the two keys
         * over.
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
            // super(2) makes room for two columns, and each key is found by name in the
            // RlmHeightKeyboardEntity schema.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RlmHeightKeyboardEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("height", "height", objectSchemaInfo);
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
