/*
 * Binds ProfileEntity to rows of the RlmZalleNoEntity table. The proxy's getters and setters read
 * and write the current row through column keys held in a_2, which are looked up by field name in
 * the live schema. Objects enter the Realm through wc. It returns an object already managed by the
 * same Realm unchanged; otherwise it finds an existing row by the string primary key and updates
 * it with Cc when updating is allowed, or inserts a new row with vc. Cc, vc and wc share one
 * identity cache per copy call, so each source object is handled once even through cycles. Bc and
 * wc build proxies by filling the thread-local object context that realm$injectObjectContext
 * reads, then clearing it. yc goes the other way, building unmanaged copies up to a depth limit.
 */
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

/**
 * Extends ProfileEntity so a managed object can be used wherever the model type is expected; each
 * overridden accessor reads or writes the row held by L.
 */
public class j5_2 extends ProfileEntity
    implements RealmObjectProxy, k5_2 {

    /**
     * Holds the column keys of the six fields of RlmZalleNoEntity, looked up by name in the live
     * schema.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Copy constructor: the base constructor takes src and the mutability flag, then copy(src,
         * this) moves the six keys kept in this subclass's own fields.
         */
        a_2(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            // Returns a holder with the same six keys and the requested mutability, built through
            // the copy constructor.
            return new a_2(this, mutable);
        }

        /**
         * Column keys in schema order: e id, f mrData, g pin, h visiting, i industryColor, j
         * jobTypeName; every accessor uses these keys rather than field names.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        a_2(OsSchemaInfo schemaInfo) {

            // 6 matches the number of addColumnDetails calls below and the six properties zc
            // declares.
            super(6);
            // The table is looked up by its schema name RlmZalleNoEntity, not by the Java class
            // name.
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("RlmZalleNoEntity");

            this.e = addColumnDetails("id", "id", info);
            this.f = addColumnDetails("mrData", "mrData", info);
            this.g = addColumnDetails("pin", "pin", info);
            this.h = addColumnDetails("visiting", "visiting", info);
            this.i = addColumnDetails("industryColor", "industryColor", info);
            this.j = addColumnDetails("jobTypeName", "jobTypeName", info);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {

            // Both casts assume the two holders are a_2; any other ColumnInfo subtype would throw
            // ClassCastException.
            final j5_2.a_2 srcInfo = (j5_2.a_2) src;
            final j5_2.a_2 dstInfo = (j5_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private j5_2.a_2 H;
    /**
     * Per-object state: owning Realm, current row, default-value flag and excluded fields; every
     * accessor starts from it.
     */
    private ProxyState<ProfileEntity> L;

    j5_2() {
        // Once construction is marked finished, isUnderConstruction is false and the setters leave
        // the default-value path, writing straight to the row after a validity check.
        L.setConstructionFinished();
    }

    public static OsObjectSchemaInfo Ac() {
        return M;
    }

    /**
     * Built once when the class loads; Ac hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo M = zc();

    /**
     * Wraps an existing row in a new proxy. realm$injectObjectContext reads these values from the
     * same thread-local, so the set, construct, clear order keeps them visible only while the
     * object is being built.
     */
    static j5_2 Bc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue is false with no excluded fields, so setters run while this proxy is
        // being built skip their writes.
        context.set(
            realm,
            row,
            realm.getSchema().getColumnInfo(ProfileEntity.class),
            false,
            Collections.<String>emptyList());
        j5_2 obj = new j5_2();
        context.clear();
        return obj;
    }

    /**
     * Updates the existing row behind object with every field of newObject and returns object
     * itself. Unlike vc, it always passes update=true when copying the linked user, and it writes
     * through updateExistingTopLevelObject instead of creating a row.
     */
    static ProfileEntity Cc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity object, ProfileEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(ProfileEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is written as well; it equals the id wc used to find this row, so the
        // update lands on that same row.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        RealmUser userObj = newObject.L2();
        if (userObj == null) {
            builder.addNull(columnInfo.f);
        } else {
            // The cache is checked first so a user already copied in this call, including one
            // reached through a cycle, is linked instead of copied again.
            RealmUser cachemrData = (RealmUser) cache.get(userObj);
            if (cachemrData != null) {
                builder.addObject(columnInfo.f, cachemrData);
            } else {
                builder.addObject(columnInfo.f, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.g, newObject.c8());
        builder.addBoolean(columnInfo.h, newObject.G6());
        builder.addString(columnInfo.i, newObject.y5());
        builder.addString(columnInfo.j, newObject.Va());

        // Writes all added values in one step onto the row with the same primary key.
        builder.updateExistingTopLevelObject();
        return object;
    }

    /**
     * Inserts a new row for newObject and returns its proxy; a cache hit returns the proxy already
     * made for newObject earlier in the same copy call.
     */
    public static ProfileEntity vc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileEntity) cachedRealmObject;
        }

        final Table table = realm.getTable(ProfileEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addBoolean(columnInfo.g, newObject.c8());
        builder.addBoolean(columnInfo.h, newObject.G6());
        builder.addString(columnInfo.i, newObject.y5());
        builder.addString(columnInfo.j, newObject.Va());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        j5_2 realmObject = Bc(realm, builder.createNewObject());
        cache.put(newObject, realmObject);


        // The link is set through the proxy's setter only after the row exists and is cached, so a
        // user that links back to this object finds it in the cache.
        RealmUser userObj = newObject.L2();
        if (userObj == null) {
            realmObject.Ua(null);
        } else {
            RealmUser cachemrData = (RealmUser) cache.get(userObj);
            if (cachemrData != null) {
                realmObject.Ua(cachemrData);
            } else {
                // update is passed through, so the linked user is updated or only inserted the
                // same way as this object.
                realmObject.Ua(h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Entry point for copying a ProfileEntity into realm: it either returns an existing proxy,
     * updates the row with the same id (Cc), or inserts a new row (vc).
     */
    public static ProfileEntity wc(Realm realm, j5_2.a_2 columnInfo, ProfileEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects and objects with no Realm skip these checks and are copied like
            // unmanaged ones.
            if (!RealmObject.isFrozen(object)
                    && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Same Realm file on the same thread means object is already managed here, so it
                // is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileEntity) cachedRealmObject;
        }

        j5_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProfileEntity.class);
            // findFirstString returns the object key of the first row whose id matches, or -1 when
            // none does; for example, an id not yet stored gives -1 and the object is inserted
            // through vc instead.
            long pkColumnIndex = table.findFirstString(columnInfo.e, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is built and cached before Cc runs, so a cycle leading back to
                    // object reuses this row; the finally block clears the context even if
                    // construction throws.
                    context.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new j5_2();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        return (canUpdate) ? Cc(realm, columnInfo, realmObject, object, cache, flags) : vc(realm, columnInfo, object, update, cache, flags);
    }

    public static j5_2.a_2 xc(OsSchemaInfo schemaInfo) {
        return new j5_2.a_2(schemaInfo);
    }

    /**
     * Builds an unmanaged ProfileEntity copy of realmObject, following the mrData link one level
     * deeper per call. Beyond maxDepth, or for null input, it returns null, so a link reached at
     * maxDepth+1 is left null.
     */
    public static ProfileEntity yc(ProfileEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
            // so it is reused. If this visit is shallower, say first reached at depth 2 with
            // maxDepth 2 (link cut off) and now at depth 1, the same object is refilled so its
            // link is copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileEntity) cachedObject.object;
            }
            unmanagedObject = (ProfileEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read through this proxy's getters, so each read checks the Realm is still
        // valid.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.Ua(h3_2.createDetachedCopy(realmObject.L2(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.K8(realmObject.c8());
        unmanagedObject.M2(realmObject.G6());
        unmanagedObject.Za(realmObject.y5());
        unmanagedObject.t6(realmObject.Va());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo zc() {
        // Builds the schema for RlmZalleNoEntity: six fields and no computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmZalleNoEntity", false, 6, 0);

        // The three flags are isPrimaryKey, isIndexed and isRequired: id is the required primary
        // key.
        builder.addPersistedProperty("", "id",
            RealmFieldType.STRING,
            true, false, true);
        // Link column to the RlmUserEntity table; an unset link reads back as null in L2.
        builder.addPersistedLinkProperty("", "mrData",
            RealmFieldType.OBJECT,
            "RlmUserEntity");
        // pin is required, matching the primitive boolean that c8 returns; visiting below is
        // nullable, matching the Boolean used by G6 and M2.
        builder.addPersistedProperty("", "pin",
            RealmFieldType.BOOLEAN,
            false, false, true);
        builder.addPersistedProperty("", "visiting",
            RealmFieldType.BOOLEAN,
            false, false, false);
        builder.addPersistedProperty("", "industryColor",
            RealmFieldType.STRING,
            false, false, false);
        builder.addPersistedProperty("", "jobTypeName",
            RealmFieldType.STRING,
            false, false, false);
        return builder.build();
    }

    /**
     * visiting is a nullable column, so isNull is checked first; getBoolean alone cannot return
     * null.
     */
    @Override
    public Boolean G6() {
        L.getRealm$realm().checkIfValid();
        if (L.getRow$realm().isNull(H.h)) {
            return null;
        }
        return L.getRow$realm().getBoolean(H.h);
    }

    /**
     * While under construction, the write happens only if the context accepts default values, and
     * it is marked as a default (last argument true); afterwards it is a plain validated write.
     */
    @Override
    public void K8(boolean value) {
        if (L.isUnderConstruction()) {
            if (!L.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = L.getRow$realm();
            row.getTable().setBoolean(H.g, row.getObjectKey(), value, true);
        } else {
            L.getRealm$realm().checkIfValid();
            L.getRow$realm().setBoolean(H.g, value);
        }
    }

    /**
     * Resolves the stored link key to a RealmUser in the same Realm; an unset link returns null.
     */
    @Override
    public RealmUser L2() {
        L.getRealm$realm().checkIfValid();
        if (L.getRow$realm().isNullLink(H.f)) {
            return null;
        }
        return L.getRealm$realm().get(RealmUser.class, L.getRow$realm().getLink(H.f), false, Collections.<String> emptyList());
    }

    @Override
    public void M2(Boolean value) {
        if (L.isUnderConstruction()) {
            if (!L.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = L.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H.h, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(H.h, row.getObjectKey(), value, true);
            }
        } else {
            L.getRealm$realm().checkIfValid();
            if (value == null) {
                L.getRow$realm().setNull(H.h);
            } else {
                L.getRow$realm().setBoolean(H.h, value);
            }
        }
    }

    /**
     * Same construction and default split as the other setters. In addition, mrData is skipped
     * when it is listed as excluded, and an unmanaged user is first copied into the Realm so there
     * is an object key to link to.
     */
    @Override
    public void Ua(RealmUser value) {
        Realm realm = (Realm) L.getRealm$realm();
        if (L.isUnderConstruction()) {
            if (!L.getAcceptDefaultValue$realm()) {
                return;
            }
            if (L.getExcludeFields$realm().contains("mrData")) {
                return;
            }
            // Unmanaged values are copied into the Realm before linking
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final io.realm.internal.Row row = L.getRow$realm();
            if (value == null) {
                // Null clears the link instead of writing a null key.
                row.nullifyLink(H.f);
                return;
            }
            L.checkValidObject(value);
            // Links by the target's object key; L.checkValidObject runs on value first.
            row.getTable().setLink(H.f, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            L.getRealm$realm().checkIfValid();
            if (value == null) {
                L.getRow$realm().nullifyLink(H.f);
                return;
            }
            L.checkValidObject(value);
            L.getRow$realm().setLink(H.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String Va() {
        L.getRealm$realm().checkIfValid();
        return L.getRow$realm().getString(H.j);
    }

    @Override
    public void Za(String value) {
        if (L.isUnderConstruction()) {
            if (!L.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = L.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(H.i, row.getObjectKey(), value, true);
            }
        } else {
            L.getRealm$realm().checkIfValid();
            if (value == null) {
                L.getRow$realm().setNull(H.i);
            } else {
                L.getRow$realm().setString(H.i, value);
            }
        }
    }

    @Override
    public boolean c8() {
        L.getRealm$realm().checkIfValid();
        return L.getRow$realm().getBoolean(H.g);
    }

    /**
     * Two proxies are equal only when they point at the same row key of the same table, in the
     * same Realm file, at the same version and frozen state. The same row seen through a frozen
     * and a live instance, or at two versions, is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        j5_2 aZalleNoEntity = (j5_2) o;
        final BaseRealm realm = L.getRealm$realm();
        final BaseRealm otherRealm = aZalleNoEntity.L.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = L.getRow$realm().getTable().getName();
        String otherTableName = aZalleNoEntity.L.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (L.getRow$realm().getObjectKey() != aZalleNoEntity.L.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return L;
    }

    /**
     * Uses the path, table name and row key but not the version or frozen state, so objects that
     * equals accepts still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = L.getRealm$realm().getPath();
        String tableName = L.getRow$realm().getTable().getName();
        long rowIndex = L.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000002 gives 0x100000003 before the cast, so
        // 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Runs once per proxy: once L is set, later calls return at once. Column info, Realm, row and
     * flags come from the thread-local context filled by Bc or wc, so this has to run before that
     * context is cleared.
     */
    @Override
    public void realm$injectObjectContext() {
        if (L != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        H = (j5_2.a_2) context.getColumnInfo();
        L = new ProxyState<ProfileEntity>(this);
        L.setRealm$realm(context.getRealm());
        L.setRow$realm(context.getRow());
        L.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        L.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        L.getRealm$realm().checkIfValid();
        return L.getRow$realm().getString(H.e);
    }

    /**
     * The primary key is set only when the row is created. During construction this does nothing;
     * afterwards it checks the Realm is valid and then always throws a RealmException.
     */
    @Override
    public void realmSet$id(String value) {
        if (L.isUnderConstruction()) {
            return;
        }
        L.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void t6(String value) {
        if (L.isUnderConstruction()) {
            if (!L.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = L.getRow$realm();
            if (value == null) {
                row.getTable().setNull(H.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(H.j, row.getObjectKey(), value, true);
            }
        } else {
            L.getRealm$realm().checkIfValid();
            if (value == null) {
                L.getRow$realm().setNull(H.j);
            } else {
                L.getRow$realm().setString(H.j, value);
            }
        }
    }

    /**
     * A linked user is shown only by its type name RlmUserEntity, not its contents, so printing
     * never walks the link; null nullable fields print the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmZalleNoEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mrData:");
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
        L.getRealm$realm().checkIfValid();
        return L.getRow$realm().getString(H.i);
    }
}
