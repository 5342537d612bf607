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

/**
 * Proxy for ESLCard whose getters and setters read and write the row held in proxyState instead of
 * the plain fields; proxyState and columnInfo are assigned only in q9.
 */
public class jp_syvemex_app_domain_model_reception_ESLCardRealmProxy extends ESLCard
    implements RealmObjectProxy, jp_syvemex_app_domain_model_reception_ESLCardRealmProxyInterface {

    @SuppressWarnings("all")
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    static final class ESLCardColumnInfo extends ColumnInfo {
        long userIdIndex;
        long macAddrIndex;
        long isUnPairIndex;

        ESLCardColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 must equal the number of columns registered below and the property count
            // passed to the schema builder.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ESLCard");
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.macAddrIndex = a("macAddr", "macAddr", objectSchemaInfo);
            this.isUnPairIndex = a("isUnPair", "isUnPair", objectSchemaInfo);
        }

        /**
         * Every index field must be copied here; a column added to this class but left out keeps
         * its old index in the destination.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ESLCardColumnInfo src = (ESLCardColumnInfo) rawSrc;
            final ESLCardColumnInfo dst = (ESLCardColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.macAddrIndex = src.macAddrIndex;
            dst.isUnPairIndex = src.isUnPairIndex;
        }
    }

    private ESLCardColumnInfo columnInfo;
    private ProxyState<ESLCard> proxyState;

    /**
     * proxyState has no initializer and only q9 assigns it, so q9 must already have run from the
     * superclass constructor or this line throws NullPointerException. Adding an explicit "= null"
     * to the field would undo that assignment, because field initializers run after super().
     */
    jp_syvemex_app_domain_model_reception_ESLCardRealmProxy() {
        proxyState.p();
    }

    @Override
    public void q9() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        this.columnInfo = (ESLCardColumnInfo) context.c();
        this.proxyState = new ProxyState<ESLCard>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            // default value of the primary key field.
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$macAddr() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.macAddrIndex);
    }

    /**
     * In the i() branch the value is written through the row's table by row key, and nothing is
     * written at all when d() is false.
     */
    @Override
    public void realmSet$macAddr(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.macAddrIndex, row.I(), true);
            } else {
                row.c().P(columnInfo.macAddrIndex, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.macAddrIndex);
            return;
        }
        proxyState.g().a(columnInfo.macAddrIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isUnPair() {
        proxyState.f().f();
        return (boolean) proxyState.g().w(columnInfo.isUnPairIndex);
    }

    @Override
    public void realmSet$isUnPair(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.isUnPairIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.isUnPairIndex, value);
    }

    /**
     * The names and the count 3 must match those looked up in ESLCardColumnInfo; userId is the
     * only property given true in the first flag position.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ESLCard", false, 3, 0);
        builder.b("", "userId", RealmFieldType.STRING, true, false, false);
        builder.b("", "macAddr", RealmFieldType.STRING, false, false, false);
        builder.b("", "isUnPair", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ESLCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ESLCardColumnInfo(schemaInfo);
    }

    static jp_syvemex_app_domain_model_reception_ESLCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // The context is prepared before the constructor because q9, reached during construction,
        // reads this same context; a() afterwards pairs with that call.
        objectContext.g(realm, row, realm.K().f(ESLCard.class), false, Collections.emptyList());
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy proxy = new jp_syvemex_app_domain_model_reception_ESLCardRealmProxy();
        objectContext.a();
        return proxy;
    }

    public static ESLCard copyOrUpdate(Realm realm, ESLCardColumnInfo columnInfo, ESLCard object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied or updated. A live object already
        // in a realm with the same path is returned as it is, but one from a realm with a
        // different d value is rejected first.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.h6().f() != null) {
                final BaseRealm otherRealm = proxyObject.h6().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // The cache makes an object that is reached twice in one call map to a single managed
        // copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ESLCard) cachedRealmObject;
        }
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by its primary key; without one the object is copied instead.
            Table table = realm.L0(ESLCard.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            String value = object.realmGet$userId();
            long objKey;
            // A null primary key is looked up as well, so a row stored with a null userId can
            // still be updated.
            if (value == null) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, value);
            }
            // -1 means no row has this key, so the object is inserted as a new row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new jp_syvemex_app_domain_model_reception_ESLCardRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // In finally so the context is released even if constructing the proxy throws.
                    objectContext.a();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ESLCard copy(Realm realm, ESLCardColumnInfo columnInfo, ESLCard newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ESLCard) cachedRealmObject;
        }
        Table table = realm.L0(ESLCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.F0(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.F0(columnInfo.macAddrIndex, newObject.realmGet$macAddr());
        builder.q0(columnInfo.isUnPairIndex, newObject.realmGet$isUnPair());
        jp_syvemex_app_domain_model_reception_ESLCardRealmProxy managedCopy = newProxyInstance(realm, builder.H0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    static ESLCard update(Realm realm, ESLCardColumnInfo columnInfo, ESLCard realmObject, ESLCard newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.L0(ESLCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written again with its unchanged value; the existing proxy is
        // returned, not a new one.
        builder.F0(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.F0(columnInfo.macAddrIndex, newObject.realmGet$macAddr());
        builder.q0(columnInfo.isUnPairIndex, newObject.realmGet$isUnPair());
        builder.I0();
        return realmObject;
    }

    public static ESLCard createDetachedCopy(ESLCard realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a depth past maxDepth, yields null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ESLCard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ESLCard();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at an equal or deeper level, the existing copy is reused. Reached at a
            // shallower level, for example depth 1 after depth 3, it is filled again and depth 1
            // is recorded.
            if (currentDepth >= cachedObject.a) {
                return (ESLCard) cachedObject.b;
            }
            unmanagedObject = (ESLCard) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$macAddr(realmObject.realmGet$macAddr());
        unmanagedObject.realmSet$isUnPair(realmObject.realmGet$isUnPair());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Fixed text for an invalid object, without calling any getter.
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
    public ProxyState<?> h6() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built only from values that equals also compares, so equal proxies always hash the same.
        // The long row key is folded into an int: 0x100000002 gives 3.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().u();
        long rowIndex = proxyState.g().I();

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

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aESLCard.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies on the same row still differ if their realms have different version IDs.
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) return false;

        String tableName = proxyState.g().c().u();
        String otherTableName = aESLCard.proxyState.g().c().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().I() != aESLCard.proxyState.g().I()) return false;

        return true;
    }
}
