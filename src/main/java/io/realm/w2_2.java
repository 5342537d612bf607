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
    private ProxyState<HeightSetting> i;

    w2_2() {
        // The constructor runs q9() through p() so the column keys and proxy state are bound
        // before any getter is used.
        i.p();
    }

    @Override
    public void q9() {
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        g = (a_2) context.c();
        i = new ProxyState<HeightSetting>(this);
        i.r(context.e());
        i.s(context.f());
        i.o(context.b());
        i.q(context.d());
    }

    @Override
    public String realmGet$id() {
        i.f().f();
        return i.g().E(g.e);
    }

    @Override
    public void realmSet$id(String value) {
        // Any managed object throws here, because the id locates its row and must stay fixed.
        if (!i.i()) {
            // Don't allow change primary key value once object is managed.
            i.f().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    // Height value
    @Override
    public int F() {
        i.f().f();
        // Stored as a 64-bit integer; values outside the int range are truncated by the cast.
        return (int) i.g().x(g.f);
    }

    @Override
    public void Pa(int value) {
        if (i.i()) {
            // During creation from a builder, d() false means the value is set elsewhere, so the
            // write is skipped.
            if (!i.d()) {
                return;
            }
            final Row row = i.g();
            // The trailing true marks the write as a default value while the row is still being
            // built.
            row.c().N(g.f, row.I(), value, true);
        } else {
            i.f().f();
            i.g().g(g.f, value);
        }
    }

    private static OsObjectSchemaInfo Bc() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "", "RlmHeightKeyboardEntity", false, 2, 0);
        builder.b(
                "", "id", RealmFieldType.STRING, true, false, true);
        builder.b(
                "", "height", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo Cc() {
        return r;
    }

    public static a_2 zc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Copies the object into the Realm, reusing the row with the same primary key when updating is allowed
    public static HeightSetting yc(Realm realm, a_2 columnInfo, HeightSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are always copied, since they cannot be reused as live objects of this
        // Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.h6().f() != null) {
                final BaseRealm otherRealm = proxy.h6().f();
                // Sharing a live object across threads is rejected; an object already in the same
                // file is returned as it is.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HeightSetting) cachedRealmObject;
        }

        w2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(HeightSetting.class);
            long pkColumnIndex = columnInfo.e;
            // No null branch is needed, since the id column is required.
            long rowIndex = table.j(pkColumnIndex, object.realmGet$id());
            // No row with this key: the object is inserted instead of updated.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new w2_2();
                    cache.put(object, realmObject);
                } finally {
                    // The context is cleared even if binding fails, so a later proxy never picks
                    // up stale row data.
                    objectContext.a();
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

        Table table = realm.L0(HeightSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.e, newObject.realmGet$id());
        builder.y0(columnInfo.f, newObject.F());

        // Create the underlying object and cache it.
        Row row = builder.H0();
        w2_2 realmObjectCopy = Dc(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Creates a proxy bound to the given row
    static w2_2 Dc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // The context must be set before the constructor, which reads it through q9(), and cleared
        // after it.
        objectContext.g(realm, row, realm.K().f(HeightSetting.class), false, Collections.<String> emptyList());
        w2_2 proxy = new w2_2();
        objectContext.a();
        return proxy;
    }

    // Returns an unmanaged copy of the object, or null when it is null or deeper than maxDepth
    public static HeightSetting Ac(HeightSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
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
            unmanagedObject = (HeightSetting) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.Pa(realmObject.F());

        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject
    static HeightSetting Ec(Realm realm, a_2 columnInfo, HeightSetting realmObject, HeightSetting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.L0(HeightSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.e, newObject.realmGet$id());
        builder.y0(columnInfo.f, newObject.F());

        // Updates the existing row in place instead of creating one.
        builder.I0();
        return realmObject;
    }

    @Override
    public ProxyState<?> h6() {
        return i;
    }

    @Override
    public int hashCode() {
        String realmName = i.f().getPath();
        String tableName = i.g().c().u();
        long rowIndex = i.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; for example 0x1_00000002 gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        w2_2 aRlmHeightKeyboardEntity = (w2_2)o;

        BaseRealm realm = i.f();
        BaseRealm otherRealm = aRlmHeightKeyboardEntity.i.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Objects from a frozen and a live Realm are never equal, even on the same row.
        if (realm.R() != otherRealm.R()) return false;
        // Equal only when read at the same version, so snapshots from different versions differ.
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) { return false; }

        String tableName = i.g().c().u();
        String otherTableName = aRlmHeightKeyboardEntity.i.g().c().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (i.g().I() != aRlmHeightKeyboardEntity.i.g().I()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed text instead of throwing on access.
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
        long e;
        long f;

        a_2(OsSchemaInfo osSchemaInfo) {
            super(2);
            // Keys are looked up by name in the schema that was actually opened.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("RlmHeightKeyboardEntity");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("height", "height", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }
}
