/*
 * Gives managed access to one stored row holding a required string primary key and an integer
 * unseen count. copyOrUpdate either updates the row found by primary key or creates a new one
 * through copyDetached, and createDetachedCopy copies a row back into a plain RoomSummary. Each
 * proxy is constructed while the thread-local BaseRealm.objectContext holds the realm, row and
 * column info, which realm$injectObjectContext copies into proxyState once. Reads and writes first
 * check that the realm is still valid.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.realm.RoomSummary;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy for RoomSummary rows stored under the schema name "RlmCalmelioInfoEntity". That name is
 * repeated in createSchemaInfo, RoomSummaryColumnInfo and toString, and must stay identical in all
 * three.
 */
public class b6_2 extends RoomSummary
        implements RealmObjectProxy, c6_2 {

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();
    private RoomSummaryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext reads the context. The constructor calls
     * setConstructionFinished on it, so constructing a proxy without the context set throws
     * NullPointerException.
     */
    private ProxyState<RoomSummary> proxyState;

    b6_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RoomSummaryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Never null for a stored row, because createSchemaInfo declares the id as required.
        return proxyState.getRow$realm().getString(columnInfo.idColumnKey);
    }

    @Override
    public void realmSet$id(String value) {
        // Calls during construction are ignored, since the key comes from the wrapped row. Later
        // calls always throw, even with an unchanged value.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGetUnseenCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967299
        // reads back as 3.
        return (int) proxyState.getRow$realm().getLong(columnInfo.unseenCountColumnKey);
    }

    @Override
    public void realmSetUnseenCount(int value) {
        // During construction, the value is written only if default values are accepted; it goes
        // through the table with the final argument true. After construction, it is an ordinary
        // checked row write.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.unseenCountColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unseenCountColumnKey, value);
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmCalmelioInfoEntity", false, 2, 0);
        // The id is the primary key and is required, so every stored row has a non-null id.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "unseenCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static RoomSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RoomSummaryColumnInfo(schemaInfo);
    }

    static RoomSummary update(Realm realm, RoomSummaryColumnInfo columnInfo, RoomSummary realmObject, RoomSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes both fields of newObject, the id included, over the row with the matching primary
        // key. It then returns the proxy that already wraps that row; copyOrUpdate calls this
        // after finding the row.
        Table table = realm.getTable(RoomSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.unseenCountColumnKey, newObject.realmGetUnseenCount());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A detached or deleted object prints this fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, "RlmCalmelioInfoEntity = proxy[{id:r1},{unseenCount:3}]".
        StringBuilder stringBuilder = new StringBuilder("RlmCalmelioInfoEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unseenCount:");
        stringBuilder.append(realmGetUnseenCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, the same values equals compares. The
        // key's two 32-bit halves are XORed, e.g. key 7 contributes 7.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        b6_2 aRoomSummary = (b6_2)o;

        BaseRealm otherRealm = aRoomSummary.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The same row seen from a frozen realm and a live one, or at different versions, is not
        // equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomSummary.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aRoomSummary.proxyState.getRow$realm().getObjectKey();
    }

    public static RoomSummary copyOrUpdate(Realm realm, RoomSummaryColumnInfo columnInfo, RoomSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy whose realm is at the same path is returned unchanged, and one from another
        // thread throws. Unmanaged or frozen objects go on to the cache, update or copy steps.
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
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it in this pass, so repeated
        // objects resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomSummary) cachedRealmObject;
        }

        b6_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RoomSummary.class);
            long pkColumnIndex = columnInfo.idColumnKey;
            String value = object.realmGet$id();
            // No null lookup is needed here, because the key column is required.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only while constructing the proxy for the found row,
                    // and it is cleared in finally even if that throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new b6_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // If update is false, or no row has this key, a new row is always created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copyDetached(realm, columnInfo, object, update, cache, flags);
    }

    public static RoomSummary copyDetached(Realm realm, RoomSummaryColumnInfo columnInfo, RoomSummary newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source returns its earlier proxy instead of adding a second row with the same
        // key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomSummary) cachedRealmObject;
        }

        Table table = realm.getTable(RoomSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.unseenCountColumnKey, newObject.realmGetUnseenCount());

        // createNewObject inserts the row from the builder's values, and newProxyInstance wraps
        // it.
        b6_2 realmObject = newProxyInstance(realm, builder.createNewObject());

        cache.put(newObject, realmObject);

        return realmObject;
    }

    public static RoomSummary createDetachedCopy(RoomSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            // Reached the maximum depth to copy, or nothing to copy.
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RoomSummary unmanagedObject;
        if (cachedObject == null) {
            // Creates an unmanaged copy of the object.
            unmanagedObject = new RoomSummary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object cached at depth 2 and met at depth 1 is filled again and its
            // minDepth drops to 1. Met at depth 3, it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                // Reuses the cached object, which was reached at the same or a shallower depth.
                return (RoomSummary) cachedObject.object;
            }

            // Reuses cached object.
            unmanagedObject = (RoomSummary) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of unseenCount
        unmanagedObject.realmSetUnseenCount(realmObject.realmGetUnseenCount());

        return unmanagedObject;
    }

    static b6_2 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are off and no fields are excluded. The context lasts only for the
        // constructor call.
        objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(RoomSummary.class), false, Collections.<String> emptyList());
        b6_2 obj = new b6_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Column keys for "RlmCalmelioInfoEntity"; super(2) follows the two properties in
     * createSchemaInfo.
     */
    static final class RoomSummaryColumnInfo extends ColumnInfo {
        RoomSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RoomSummaryColumnInfo(this, mutable);
        }

        long idColumnKey;
        long unseenCountColumnKey;

        RoomSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmCalmelioInfoEntity");
            this.idColumnKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.unseenCountColumnKey = addColumnDetails("unseenCount", "unseenCount", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Every key field must be copied here; one left out stays 0 in the copy.
            final RoomSummaryColumnInfo src = (RoomSummaryColumnInfo) rawSrc;
            final RoomSummaryColumnInfo dst = (RoomSummaryColumnInfo) rawDst;
            dst.idColumnKey = src.idColumnKey;
            dst.unseenCountColumnKey = src.unseenCountColumnKey;
        }
    }
}
