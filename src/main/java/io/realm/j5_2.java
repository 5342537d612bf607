package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.meeting2.ProfileEntity;
import app.attachment.RealmUser;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class j5_2 extends ProfileEntity
    implements RealmObjectProxy, k5_2 {

    /**
     * Holds the column keys of the six fields of RlmZalleNoEntity, looked up by name in the live
     * schema.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {

        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        a_2(OsSchemaInfo schemaInfo) {

            // 6 is the field count, matching the six columns read below.
            super(6);
            OsObjectSchemaInfo info = schemaInfo.b("RlmZalleNoEntity");

            this.e = a("id", "id", info);
            this.f = a("mrData", "mrData", info);
            this.g = a("pin", "pin", info);
            this.h = a("visiting", "visiting", info);
            this.i = a("industryColor", "industryColor", info);
            this.j = a("jobTypeName", "jobTypeName", info);
        }

        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {

            final j5_2.a_2 srcInfo = (j5_2.a_2) src;
            final j5_2.a_2 dstInfo = (j5_2.a_2) dst;
            // Copies all six column keys so dst matches src after a schema refresh.
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    private j5_2.a_2 H;
    private ProxyState<ProfileEntity> L;

    j5_2() {
        // Runs inside the constructor; the proxy is built while the thread-local realm context is
        // filled, so this call reads the realm, row and column info from it before the context is
        // cleared.
        L.p();
    }

    public static OsObjectSchemaInfo Ac() {
        return M;
    }

    private static final OsObjectSchemaInfo M = zc();

    /**
     * Builds a proxy for an existing row; the context must be filled before the constructor runs
     * and cleared right after.
     */
    static j5_2 Bc(BaseRealm realm, Row row) {
        final BaseRealm.RealmContext context = BaseRealm.Q.get();
        context.g(
            realm,
            row,
            realm.K().f(ProfileEntity.class),
            false,
            Collections.<String>emptyList());
        j5_2 obj = new j5_2();
        context.a();
        return obj;
    }

    static ProfileEntity Cc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity object, ProfileEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.L0(ProfileEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.F0(columnInfo.e, newObject.realmGet$id());
        RealmUser userObj = newObject.L2();
        if (userObj == null) {
            builder.C0(columnInfo.f);
        } else {
            RealmUser cachemrData = (RealmUser) cache.get(userObj);
            if (cachemrData != null) {
                builder.D0(columnInfo.f, cachemrData);
            } else {
                // A user not yet copied in this pass is copied with update forced on, so an
                // existing user with the same key is updated, not duplicated.
                builder.D0(columnInfo.f, h3_2.Nc(realm, (h3_2.a_2) realm.K().f(RealmUser.class), userObj, true, cache, flags));
            }
        }
        builder.q0(columnInfo.g, newObject.c8());
        builder.q0(columnInfo.h, newObject.G6());
        builder.F0(columnInfo.i, newObject.y5());
        builder.F0(columnInfo.j, newObject.Va());

        // Writes all collected values onto the row that has this primary key; the given object is
        // returned because its proxy already points at that row.
        builder.I0();
        return object;
    }

    public static ProfileEntity vc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileEntity) cachedRealmObject;
        }

        final Table table = realm.L0(ProfileEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.e, newObject.realmGet$id());
        builder.q0(columnInfo.g, newObject.c8());
        builder.q0(columnInfo.h, newObject.G6());
        builder.F0(columnInfo.i, newObject.y5());
        builder.F0(columnInfo.j, newObject.Va());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        j5_2 realmObject = Bc(realm, builder.H0());
        // The managed object goes into the cache before the mrData link is resolved, so a
        // RealmUser that points back to this entity finds it in the cache instead of copying it
        // again without end.
        cache.put(newObject, realmObject);


        RealmUser userObj = newObject.L2();
        if (userObj == null) {
            realmObject.Ua(null);
        } else {
            RealmUser cachemrData = (RealmUser) cache.get(userObj);
            if (cachemrData != null) {
                realmObject.Ua(cachemrData);
            } else {
                realmObject.Ua(h3_2.Nc(realm, (h3_2.a_2) realm.K().f(RealmUser.class), userObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    public static ProfileEntity wc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)
                    && proxy.h6().f() != null) {
                BaseRealm otherRealm = proxy.h6().f();
                // A managed object may be copied only into a Realm on the same thread; one from
                // the same file is already in place and is returned as is.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext context = BaseRealm.Q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileEntity) cachedRealmObject;
        }

        j5_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(ProfileEntity.class);
            // Looks up the row by primary key; -1 means no row with this id exists yet.
            long pkColumnIndex = table.j(columnInfo.e, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only for the proxy constructor and cleared in finally,
                    // so a failing lookup does not leave stale state for the next proxy on this
                    // thread.
                    context.g(realm, table.x(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new j5_2();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // When update was requested but no row has this id, canUpdate turns false and a new row is
        // inserted; only an existing primary key leads to an in-place update of every field.
        return (canUpdate) ? Cc(realm, columnInfo, realmObject, object, cache, flags) : vc(realm, columnInfo, object, update, cache, flags);
    }

    public static j5_2.a_2 xc(OsSchemaInfo schemaInfo) {
        return new j5_2.a_2(schemaInfo);
    }

    public static ProfileEntity yc(ProfileEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops detaching once maxDepth is passed; for example, with maxDepth 0 only this object
        // is copied and mrData is left null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileEntity();
            // Reference realmObject and unmanagedObject in cacheData
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds at least as many levels,
            // so it is reused. A copy first made deeper is refilled at this smaller depth,
            // reaching further down.
            if (currentDepth >= cachedObject.a) {
                return (ProfileEntity) cachedObject.b;
            }
            unmanagedObject = (ProfileEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // The child is copied one level deeper; past maxDepth it becomes null.
        unmanagedObject.Ua(h3_2.Pc(realmObject.L2(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.K8(realmObject.c8());
        unmanagedObject.M2(realmObject.G6());
        unmanagedObject.Za(realmObject.y5());
        unmanagedObject.t6(realmObject.Va());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo zc() {
        // Builds the schema for RlmZalleNoEntity: six fields and no computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmZalleNoEntity", false, 6, 0);

        // id is a required string primary key.
        builder.b("", "id",
            RealmFieldType.STRING,
            true, false, true);
        // mrData is a link to RlmUserEntity.
        builder.a("", "mrData",
            RealmFieldType.OBJECT,
            "RlmUserEntity");
        builder.b("", "pin",
            RealmFieldType.BOOLEAN,
            false, false, true);
        builder.b("", "visiting",
            RealmFieldType.BOOLEAN,
            false, false, false);
        builder.b("", "industryColor",
            RealmFieldType.STRING,
            false, false, false);
        builder.b("", "jobTypeName",
            RealmFieldType.STRING,
            false, false, false);
        return builder.d();
    }

    @Override
    public Boolean G6() {
        L.f().f();
        // visiting is nullable, so a null cell must be checked before reading the boolean.
        if (L.g().h(H.h)) {
            return null;
        }
        return L.g().w(H.h);
    }

    @Override
    public void K8(boolean value) {
        // During proxy creation with default values, setters apply only when allowed; otherwise
        // the value is dropped.
        if (L.i()) {
            if (!L.d()) {
                return;
            }
            final io.realm.internal.Row row = L.g();
            // Writes straight through the table with the default flag set, since the row is still
            // being built.
            row.c().J(H.g, row.I(), value, true);
        } else {
            L.f().f();
            L.g().t(H.g, value);
        }
    }

    @Override
    public RealmUser L2() {
        L.f().f();
        // A null link is read as no user instead of making a proxy for a missing row.
        if (L.g().D(H.f)) {
            return null;
        }
        return L.f().x(RealmUser.class, L.g().n(H.f), false, Collections.<String> emptyList());
    }

    @Override
    public void M2(Boolean value) {
        if (L.i()) {
            if (!L.d()) {
                return;
            }
            final io.realm.internal.Row row = L.g();
            if (value == null) {
                row.c().O(H.h, row.I(), true);
            } else {
                row.c().J(H.h, row.I(), value, true);
            }
        } else {
            L.f().f();
            if (value == null) {
                L.g().k(H.h);
            } else {
                L.g().t(H.h, value);
            }
        }
    }

    @Override
    public void Ua(RealmUser value) {
        Realm realm = (Realm) L.f();
        if (L.i()) {
            if (!L.d()) {
                return;
            }
            // Fields on the excluded list are skipped, so a link left out on purpose is not set
            // here.
            if (L.e().contains("mrData")) {
                return;
            }
            // Unmanaged values are copied into the Realm before linking
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.q0(value);
            }
            final io.realm.internal.Row row = L.g();
            if (value == null) {
                row.A(H.f);
                return;
            }
            // Fails if value belongs to another Realm, which keeps links within one file.
            L.c(value);
            row.c().M(H.f, row.I(), ((RealmObjectProxy) value).h6().g().I(), true);
        } else {
            L.f().f();
            if (value == null) {
                L.g().A(H.f);
                return;
            }
            L.c(value);
            L.g().f(H.f, ((RealmObjectProxy) value).h6().g().I());
        }
    }

    @Override
    public String Va() {
        L.f().f();
        return L.g().E(H.j);
    }

    @Override
    public void Za(String value) {
        if (L.i()) {
            if (!L.d()) {
                return;
            }
            final io.realm.internal.Row row = L.g();
            if (value == null) {
                row.c().O(H.i, row.I(), true);
            } else {
                row.c().P(H.i, row.I(), value, true);
            }
        } else {
            L.f().f();
            if (value == null) {
                L.g().k(H.i);
            } else {
                L.g().a(H.i, value);
            }
        }
    }

    @Override
    public boolean c8() {
        L.f().f();
        // pin is declared required, so no null check is needed here.
        return L.g().w(H.g);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal only when they share path, frozen state, Realm version, table and
        // row key.
        if (o == null || getClass() != o.getClass()) return false;
        j5_2 aZalleNoEntity = (j5_2) o;
        final BaseRealm realm = L.f();
        final BaseRealm otherRealm = aZalleNoEntity.L.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) return false;

        String tableName = L.g().c().u();
        String otherTableName = aZalleNoEntity.L.g().c().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (L.g().I() != aZalleNoEntity.L.g().I()) return false;

        return true;
    }

    @Override
    public ProxyState<?> h6() {
        return L;
    }

    @Override
    public int hashCode() {
        String realmName = L.f().getPath();
        String tableName = L.g().c().u();
        long rowIndex = L.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into an int by xor of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void q9() {
        // Proxy state is set up once; later calls leave the existing state alone.
        if (L != null) {
            return;
        }
        final BaseRealm.RealmContext context = BaseRealm.Q.get();
        // Column info and row come from the context set by Bc or wc just before construction.
        H = (j5_2.a_2) context.c();
        L = new ProxyState<ProfileEntity>(this);
        L.r(context.e());
        L.s(context.f());
        L.o(context.b());
        L.q(context.d());
    }

    @Override
    public String realmGet$id() {
        L.f().f();
        return L.g().E(H.e);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key is set only while the row is being created; afterwards any change is
        // refused.
        if (L.i()) {
            return;
        }
        L.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void t6(String value) {
        if (L.i()) {
            if (!L.d()) {
                return;
            }
            final io.realm.internal.Row row = L.g();
            if (value == null) {
                row.c().O(H.j, row.I(), true);
            } else {
                row.c().P(H.j, row.I(), value, true);
            }
        } else {
            L.f().f();
            if (value == null) {
                L.g().k(H.j);
            } else {
                L.g().a(H.j, value);
            }
        }
    }

    @Override
    public String toString() {
        // Reading fields of a deleted or closed object would throw, so a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmZalleNoEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mrData:");
        // Only the linked class name is printed, so a back-link cannot cause endless recursion.
        stringBuilder.append(L2() != null ? "RlmUserEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(c8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visiting:");
        stringBuilder.append(G6() != null ? G6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industryColor:");
        stringBuilder.append(y5() != null ? y5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobTypeName:");
        stringBuilder.append(Va() != null ? Va() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String y5() {
        L.f().f();
        return L.g().E(H.i);
    }
}
