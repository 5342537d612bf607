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

/**
 * Proxy for "WLFilterEntity" rows. Reads and writes go through r and the column keys in i, both
 * bound in q9.
 */
public class n6_2 extends FilterItem
    implements RealmObjectProxy, o6_2{

    /**
     * Column keys for id and name are looked up by name. super(2) must match the number of
     * lookups.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WLFilterEntity");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("name", "name", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            a_2 src = (a_2)sourceInfo;
            a_2 dst = (a_2)targetInfo;
            dst.e = src.e;
            dst.f = src.f;
        }
    }
    private ProxyState<FilterItem> r;
    private a_2 i;

    n6_2() {
        r.p();
    }

    /**
     * The table has no primary key, so the update flag never changes the outcome. Anything not
     * already managed or cached becomes a newly inserted row through wc.
     */
    public static FilterItem xc(Realm realm, a_2 columnInfo, FilterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).h6().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).h6().f();
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext threadContext = BaseRealm.Q.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        return cachedRealmObject != null ? (FilterItem)cachedRealmObject : wc(realm, columnInfo, object, update, cache, flags);

    }
    /**
     * Inserts a new row from id and name. The proxy is cached against object so that repeated
     * references yield one row.
     */
    public static FilterItem wc(Realm realm, a_2 columnInfo, FilterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (FilterItem)cachedRealmObject;
        } else {
            Table table = realm.L0(FilterItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.F0(columnInfo.e, object.realmGet$id());
            builder.F0(columnInfo.f, object.realmGet$name());
            Row row = builder.H0();
            n6_2 realmObject = Cc(realm, row);
            cache.put(object, realmObject);
            return realmObject;
        }
    }
    /**
     * The context holds realm, row and column info while the constructor runs, and a() is called
     * afterwards.
     */
    static n6_2 Cc(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        context.g(realm, row, realm.K().f(FilterItem.class), false, Collections.emptyList());
        n6_2 obj = new n6_2();
        context.a();
        return obj;
    }

    /**
     * Builds an unmanaged copy. It gives null past maxDepth or for null input. A copy already made
     * at the same or a shallower depth is returned as is, and one now reached shallower is
     * refilled with its depth lowered.
     */
    public static FilterItem zc(FilterItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            FilterItem unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new FilterItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.a) {
                    return (FilterItem)cachedObject.b;
                }

                unmanagedObject = (FilterItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    private static OsObjectSchemaInfo Ac() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WLFilterEntity", false, 2, 0);
        // Both columns are optional strings with no primary key or index.
        builder.b("", "id", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo Bc() {
        return x;
    }

    public static a_2 yc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }
    /**
     * Built once at class load. Bc always returns this instance.
     */
    private static final OsObjectSchemaInfo x = Ac();


    @Override
    public ProxyState<?> h6() {
        return this.r;
    }
    @Override
    public void q9() {
        if (this.r == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
            this.i = (a_2)context.c();
            this.r = new ProxyState(this);
            this.r.r(context.e());
            this.r.s(context.f());
            this.r.o(context.b());
            this.r.q(context.d());
        }
    }

    @Override
    public String realmGet$id() {
        this.r.f().f();
        return this.r.g().E(this.i.e);
    }

    @Override
    public void realmSet$id(String id) {
        if (this.r.i()) {
            if (!this.r.d()) {
                return;
            }
            Row row = this.r.g();
            if (id == null) {
                row.c().O(this.i.e, row.I(), true);
            } else {
                row.c().P(this.i.e, row.I(), id, true);
            }
        } else {
            this.r.f().f();
            if (id == null) {
                this.r.g().k(this.i.e);
            } else {
                this.r.g().a(this.i.e, id);
            }
        }
    }

    @Override
    public String realmGet$name() {
        this.r.f().f();
        return this.r.g().E(this.i.f);
    }

    @Override
    public void realmSet$name(String name) {
        if (this.r.i()) {
            if (!this.r.d()) {
                return;
            }
            Row row = this.r.g();
            if (name == null) {
                row.c().O(this.i.f, row.I(), true);
            } else {
                row.c().P(this.i.f, row.I(), name, true);
            }
        } else {
            this.r.f().f();
            if (name == null) {
                this.r.g().k(this.i.f);
            } else {
                this.r.g().a(this.i.f, name);
            }
        }
    }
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
    @Override
    public int hashCode() {
        String realmName = this.r.f().getPath();
        String tableName = this.r.g().c().u();
        long rowIndex = this.r.g().I();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            n6_2 aRealmFilterItem = (n6_2)o;
            BaseRealm otherRealm = this.r.f();
            BaseRealm thisRealm = aRealmFilterItem.r.f();
            String otherPath = otherRealm.getPath();
            String thisPath = thisRealm.getPath();
            if (otherPath != null ? !otherPath.equals(thisPath) : thisPath != null) {
                return false;
            } else if (otherRealm.R() != thisRealm.R()) {
                return false;
            } else if (!otherRealm.r.getVersionID().equals(thisRealm.r.getVersionID())) {
                return false;
            } else {
                String otherTableName = this.r.g().c().u();
                String thisTableName = aRealmFilterItem.r.g().c().u();
                if (otherTableName != null ? !otherTableName.equals(thisTableName) : thisTableName != null) {
                    return false;
                } else {
                    return this.r.g().I() == aRealmFilterItem.r.g().I();
                }
            }
        } else {
            return false;
        }
    }
}
