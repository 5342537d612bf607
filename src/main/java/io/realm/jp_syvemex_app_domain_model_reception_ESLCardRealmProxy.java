/*
 * Binds an ESLCard to one row of a Realm table with three columns: a string primary key userId, a
 * nullable string macAddr and a required boolean isUnPair. Column keys are resolved per schema
 * into ESLCardColumnInfo, and every getter and setter reads or writes the row through those keys
 * after checking the Realm is still valid. Code that builds a proxy must first fill the
 * thread-local object context with realm, row and column info, because realm$injectObjectContext
 * pulls them from there, and must clear it afterwards. copyOrUpdate, copy and update move an
 * unmanaged object's values into the table, createDetachedCopy reads them back into a plain
 * ESLCard, and equals and hashCode identify a proxy by Realm path, table and object key.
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

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import jp.syvemex.app.domain.model.reception.ESLCard;

public class jp_syvemex_app_domain_model_reception_ESLCardRealmProxy extends ESLCard
    implements RealmObjectProxy, r6_2 {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo as the table
     * layout this proxy expects.
     */
    @SuppressWarnings("all")
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key for each of the three fields; the copy constructor and copy(ColumnInfo,
     * ColumnInfo) must keep all three in step, so a new field needs a line in both and in the
     * schema constructor.
     */
    @SuppressWarnings("all")
    static final class ESLCardColumnInfo extends ColumnInfo {
        ESLCardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ESLCardColumnInfo(this, mutable);
        }

        long userIdIndex;
        long macAddrIndex;
        long isUnPairIndex;

        ESLCardColumnInfo(OsSchemaInfo schemaInfo) {
            // super(3) sizes the info for three columns; each addColumnDetails looks up the named
            // property in the "ESLCard" object schema and returns the column key that the
            // accessors use later.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ESLCard");
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.macAddrIndex = addColumnDetails("macAddr", "macAddr", objectSchemaInfo);
            this.isUnPairIndex = addColumnDetails("isUnPair", "isUnPair", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ESLCardColumnInfo src = (ESLCardColumnInfo) rawSrc;
            final ESLCardColumnInfo dst = (ESLCardColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.macAddrIndex = src.macAddrIndex;
            dst.isUnPairIndex = src.isUnPairIndex;
        }
    }

    /**
     * Both are filled by realm$injectObjectContext; until then any accessor dereferencing them
     * throws NullPointerException.
     */
    private ESLCardColumnInfo columnInfo;
    private ProxyState<ESLCard> proxyState;

    jp_syvemex_app_domain_model_reception_ESLCardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps an existing row binding instead of replacing it with whatever the
        // thread-local context holds at the moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is a thread-local set by newProxyInstance or copyOrUpdate just before
        // construction; its realm, row, default-value flag and excluded fields are copied into a
        // fresh ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ESLCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ESLCard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userId() {
        // checkIfValid runs first so a read on a Realm that is no longer valid fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // userId is the primary key: while the object is under construction the write is silently
        // ignored, and afterwards any call throws, even one passing the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$macAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macAddrIndex);
    }

    @Override
    public void realmSet$macAddr(String value) {
        // During construction a write lands only when the context accepts default values, and it
        // goes through the Table with true as the final argument, unlike the plain Row setters
        // used once construction is finished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.macAddrIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.macAddrIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null is stored as a real null because macAddr is declared nullable in the schema
        // below.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.macAddrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.macAddrIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isUnPair() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnPairIndex);
    }

    @Override
    public void realmSet$isUnPair(boolean value) {
        // Same construction rule as macAddr; there is no null branch because a primitive boolean
        // cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnPairIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUnPairIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder expects 3 persisted and 0 computed properties; each flag triple reads as
        // primary key, indexed, required, so userId is the primary key and isUnPair is the only
        // required column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ESLCard", false, 3, 0);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "macAddr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isUnPair", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ESLCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ESLCardColumnInfo(schemaInfo);
    }

    static jp_syvemex_app_domain_model_reception_ESLCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set with acceptDefaultValue false and no excluded fields, then cleared
        // right after construction so a later proxy on this thread does not pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ESLCard.class), false, Collections.emptyList());
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy proxy = new jp_syvemex_app_domain_model_reception_ESLCardRealmProxy();
        objectContext.clear();
        return proxy;
    }

    public static ESLCard copyOrUpdate(Realm realm, ESLCardColumnInfo columnInfo, ESLCard object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, unfrozen proxy on the same thread and the same Realm file is returned as it is;
        // one from another thread is rejected, and one from another file falls through and is
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so an object already handled in
        // the same copy is not written again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ESLCard) cachedRealmObject;
        }
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by its primary key; without one the object is copied instead.
            Table table = realm.getTable(ESLCard.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            String value = object.realmGet$userId();
            long objKey;
            // A null key is searched with findFirstNull; a miss returns -1 and turns the update
            // into an insert. Example: update is true, userId "A" is not in the table, objKey is
            // -1, canUpdate becomes false and copy is called.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is built on the found row and cached before update runs; finally
                    // clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new jp_syvemex_app_domain_model_reception_ESLCardRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // On the copy path the caller's update flag is still passed along, although no matching
        // row was found.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ESLCard copy(Realm realm, ESLCardColumnInfo columnInfo, ESLCard newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ESLCard) cachedRealmObject;
        }
        Table table = realm.getTable(ESLCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All three values, primary key included, go into one OsObjectBuilder and createNewObject
        // writes the row in a single step, which the proxy's own userId setter would refuse after
        // construction.
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.macAddrIndex, newObject.realmGet$macAddr());
        builder.addBoolean(columnInfo.isUnPairIndex, newObject.realmGet$isUnPair());
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    static ESLCard update(Realm realm, ESLCardColumnInfo columnInfo, ESLCard realmObject, ESLCard newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ESLCard.class);
        // Every field is written again, userId included, and updateExistingTopLevelObject applies
        // them to the existing row; the returned object is the proxy found in copyOrUpdate, not a
        // new one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.macAddrIndex, newObject.realmGet$macAddr());
        builder.addBoolean(columnInfo.isUnPairIndex, newObject.realmGet$isUnPair());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static ESLCard createDetachedCopy(ESLCard realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past maxDepth or a null source gives null. A cached copy made at the same or a
        // shallower depth is reused, while one made deeper is refilled and its minDepth lowered:
        // with maxDepth 2, an object first met at depth 2 and then at depth 0 has its values set
        // again at depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ESLCard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ESLCard();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ESLCard) cachedObject.object;
            }
            unmanagedObject = (ESLCard) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the managed accessors, so each read checks that the source Realm
        // is still valid.
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$macAddr(realmObject.realmGet$macAddr());
        unmanagedObject.realmSet$isUnPair(realmObject.realmGet$isUnPair());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints a fixed marker instead of
        // reading the row; otherwise the output looks like ESLCard =
        // proxy[{userId:A},{macAddr:null},{isUnPair:false}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ESLCard = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{macAddr:");
        stringBuilder.append(realmGet$macAddr() != null ? realmGet$macAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUnPair:");
        stringBuilder.append(realmGet$isUnPair());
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
        // Combines Realm file path, table name and object key with the usual 31 multiplier; the
        // key's high and low 32 bits are XORed so both halves count, and two proxies on one row
        // hash alike even as distinct Java objects.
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
        if (o == null || getClass() != o.getClass()) return false;

        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy aESLCard = (jp_syvemex_app_domain_model_reception_ESLCardRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aESLCard.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Equal means same Realm file, same frozen state, same Realm version, same table and same
        // object key; field values are never compared, so two rows holding identical data are not
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aESLCard.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aESLCard.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
