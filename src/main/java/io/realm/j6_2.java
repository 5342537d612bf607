/*
 * Binds StaffRecord objects to rows of the 14-column "RlmStaffEntity" table and copies them into
 * and out of a Realm. Nc builds an a_2 holding each column's key from the live schema. Mc either
 * returns an object this Realm already manages, rewrites the row with the same id through Sc, or
 * inserts a row through Lc, which binds a proxy to it with Rc. Each proxy takes its row, column
 * keys and default-value flag from the per-thread BaseRealm.objectContext, which must be filled
 * before the constructor runs and cleared after. Accessors then read and write that row, and Oc
 * copies a proxy back into a plain StaffRecord.
 */
package io.realm;

import app.model.realm.StaffRecord;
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

/**
 * Managed proxy for {@link StaffRecord}, stored in the "RlmStaffEntity" table.
 */
public class j6_2 extends StaffRecord
    implements RealmObjectProxy, k6_2 {

    /**
     * Column keys of the "RlmStaffEntity" table.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Builds a copy of another column-key holder: the base constructor records the mutability
         * flag and copy(src, this) transfers the 14 keys, so src must be an a_2 or the cast in
         * copy throws ClassCastException.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new a_2 with the same keys through the copying constructor above, differing
         * only in the mutable flag.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * One column key per property, paired in schema order: e id, f name, g officeUserId, h
         * officeId, i gender, j imageUrl, k office, l officeName, m lastName, n firstName, o
         * accountStatus, p departmentId, q department, r departmentFull.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;

        /**
         * Sizes the base for 14 columns and looks each column up by name in the "RlmStaffEntity"
         * schema; the key returned by addColumnDetails is what the accessors, Lc and Sc pass to
         * the row or builder, so this field-to-column pairing must stay the same as theirs.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmStaffEntity");
            this.e = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.f = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.g = this.addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.h = this.addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.i = this.addColumnDetails("gender", "gender", objectSchemaInfo);
            this.j = this.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.k = this.addColumnDetails("office", "office", objectSchemaInfo);
            this.l = this.addColumnDetails("officeName", "officeName", objectSchemaInfo);
            this.m = this.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.n = this.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.o = this.addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
            this.p = this.addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.q = this.addColumnDetails("department", "department", objectSchemaInfo);
            this.r = this.addColumnDetails("departmentFull", "departmentFull", objectSchemaInfo);
        }

        /**
         * Copies the keys field by field; a column added to the class must also be added here, or
         * copies made through copy(boolean) would leave that key at its default.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo_dest) {
            a_2 rlm_src = (a_2)columnInfo;
            a_2 rlm_dest = (a_2)columnInfo_dest;
            rlm_dest.e = rlm_src.e;
            rlm_dest.f = rlm_src.f;
            rlm_dest.g = rlm_src.g;
            rlm_dest.h = rlm_src.h;
            rlm_dest.i = rlm_src.i;
            rlm_dest.j = rlm_src.j;
            rlm_dest.k = rlm_src.k;
            rlm_dest.l = rlm_src.l;
            rlm_dest.m = rlm_src.m;
            rlm_dest.n = rlm_src.n;
            rlm_dest.o = rlm_src.o;
            rlm_dest.p = rlm_src.p;
            rlm_dest.q = rlm_src.q;
            rlm_dest.r = rlm_src.r;
        }
    }

    // Expected schema of the "RlmStaffEntity" table.
    private static final OsObjectSchemaInfo V0 = j6_2.Pc();

    // Column keys and proxy state, set up in realm$injectObjectContext().
    private a_2 T0;
    /**
     * Holds the realm, row, default-value flag and construction state; every accessor dereferences
     * U0 and T0 without a null check.
     */
    private ProxyState<StaffRecord> U0;

    /**
     * U0 is assigned only in realm$injectObjectContext(), so that method must already have run for
     * this object when this body executes. Marking construction finished switches the setters from
     * their default-value branch to direct row writes.
     */
    j6_2() {
        this.U0.setConstructionFinished();
    }

    // Inserts a new row built from the given unmanaged object.
    public static StaffRecord Lc(Realm realm, a_2 columnInfo, StaffRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps source objects to proxies made earlier in the same operation, so an
        // object reached twice is inserted only once.
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (StaffRecord)existingRealmObject;
        }
        Table table = realm.getTable(StaffRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All 14 columns are staged in the builder and written as one row by createNewObject. Null
        // values from the getters go straight to the builder; Pc declares every column
        // non-required.
        builder.addString(columnInfo.e, object.realmGet$id());
        builder.addString(columnInfo.f, object.realmGet$name());
        builder.addString(columnInfo.g, object.realmGet$officeUserId());
        builder.addString(columnInfo.h, object.realmGet$officeId());
        // gender and accountStatus are Integer values staged with addInteger; every other column
        // is a string.
        builder.addInteger(columnInfo.i, object.o6());
        builder.addString(columnInfo.j, object.J());
        builder.addString(columnInfo.k, object.D());
        builder.addString(columnInfo.l, object.realmGet$officeName());
        builder.addString(columnInfo.m, object.g());
        builder.addString(columnInfo.n, object.n());
        builder.addInteger(columnInfo.o, object.e());
        builder.addString(columnInfo.p, object.realmGet$departmentId());
        builder.addString(columnInfo.q, object.E());
        builder.addString(columnInfo.r, object.x9());
        // Rc binds a fresh proxy to the row just created, using the column info from the realm's
        // schema.
        j6_2 realmObject = j6_2.Rc(realm, builder.createNewObject());
        // Caching the new proxy under the source object lets later references in the same
        // operation resolve to this row.
        cache.put(object, realmObject);
        return realmObject;
    }

    // Returns the object itself if it is already managed by this Realm, otherwise updates the row with
    // the same primary key (when update is set and such a row exists) or inserts a new one.
    public static StaffRecord Mc(Realm realm, a_2 columnInfo, StaffRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy is never returned as is; it falls through and is copied like an unmanaged
        // object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread is rejected before any of its
                // fields are read.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this Realm, so
                // it is returned unchanged; a proxy from a Realm at a different path falls through
                // and is copied.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        j6_2 realmObject = null;
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // A source object already copied earlier in this operation yields its existing proxy,
        // without a primary-key lookup.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (StaffRecord)realmObjectProxy;
        }
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StaffRecord.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            // Looks up the row by primary key; a null id is searched with findFirstNull, so it
            // matches the first row whose id is null. A result of -1 means no row matched.
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            // No row has this id, so the update request falls back to inserting a new row through
            // Lc.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // realm$injectObjectContext() takes its column info and row from this per-thread context, so the
                    // context must hold the found row while the proxy is created.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new j6_2();
                    // The proxy is cached before Sc writes to it, so the cache already points at
                    // the row that will be updated.
                    cache.put(object, realmObject);
                }
                finally {
                    // Clearing in finally keeps an exception during construction from leaving this
                    // row in the per-thread context for the next proxy.
                    realmContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a row with the same id exists; then
        // Sc rewrites that row, otherwise Lc inserts. Example: update true with id "7" absent from
        // the table ends in Lc.
        StaffRecord staffRecord = !canUpdate ? j6_2.Lc(realm, columnInfo, object, update, cache, flags) : j6_2.Sc(realm, columnInfo, realmObject, object, cache, flags);
        return staffRecord;
    }

    /**
     * Called with the live schema; the keys in the result are the ones Lc, Mc, Sc and the
     * accessors index by.
     */
    public static a_2 Nc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates an unmanaged copy of the object, reusing copies already made at a lower depth.
    public static StaffRecord Oc(StaffRecord object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth bounds the copy: with maxDepth 0, a call at currentDepth 1 returns null, and a
        // null object returns null at any depth.
        if (currentDepth > maxDepth || object == null) {
            return null;
        }
        StaffRecord unmanagedObject = null;
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(object);
        if (cacheData != null) {
            // An object already copied at the same or a shallower depth returns that copy
            // unchanged; e.g. minDepth 0 and currentDepth 2 reuses the entry.
            if (currentDepth >= cacheData.minDepth) {
                return (StaffRecord)cacheData.object;
            }
            // Reached at a shallower depth than before: the earlier copy is reused, its minDepth
            // lowered to currentDepth, and its fields written again below.
            unmanagedObject = (StaffRecord)cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            unmanagedObject = new StaffRecord();
            // The entry records currentDepth as minDepth, so later visits to the same object go
            // through the checks above.
            cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm)((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // The cast just above requires object to be a RealmObjectProxy, so a plain unmanaged
        // StaffRecord cannot be passed in; each getter on it also checks that its realm is valid.
        unmanagedObject.realmSet$id(object.realmGet$id());
        unmanagedObject.realmSet$name(object.realmGet$name());
        unmanagedObject.realmSet$officeUserId(object.realmGet$officeUserId());
        unmanagedObject.realmSet$officeId(object.realmGet$officeId());
        // Setters pair with getters of the same column, as in the proxy overrides below: Z6/o6
        // gender, M/J imageUrl, A/D office, f/g lastName, q/n firstName, l/e accountStatus, v/E
        // department, c6/x9 departmentFull.
        unmanagedObject.Z6(object.o6());
        unmanagedObject.M(object.J());
        unmanagedObject.A(object.D());
        unmanagedObject.realmSet$officeName(object.realmGet$officeName());
        unmanagedObject.f(object.g());
        unmanagedObject.q(object.n());
        unmanagedObject.l(object.e());
        unmanagedObject.realmSet$departmentId(object.realmGet$departmentId());
        unmanagedObject.v(object.E());
        unmanagedObject.c6(object.x9());
        return unmanagedObject;
    }

    /**
     * Declares the schema this class expects: class "RlmStaffEntity", not embedded, 14 persisted
     * properties and no computed ones, matching the 14 columns looked up in a_2.
     */
    private static OsObjectSchemaInfo Pc() {
        OsObjectSchemaInfo.Builder builder2 = new OsObjectSchemaInfo.Builder("", "RlmStaffEntity", false, 14, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Only id is passed true for the primary-key flag; no property is indexed or required, so
        // every column accepts null, which the setters' setNull branches need.
        builder2.addPersistedProperty("", "id", realmFieldType, true, false, false);
        builder2.addPersistedProperty("", "name", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "officeUserId", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "officeId", realmFieldType, false, false, false);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        // gender and accountStatus are the only INTEGER columns; every other column is STRING.
        builder2.addPersistedProperty("", "gender", realmFieldType2, false, false, false);
        builder2.addPersistedProperty("", "imageUrl", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "office", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "officeName", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "lastName", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "firstName", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "accountStatus", realmFieldType2, false, false, false);
        builder2.addPersistedProperty("", "departmentId", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "department", realmFieldType, false, false, false);
        builder2.addPersistedProperty("", "departmentFull", realmFieldType, false, false, false);
        return builder2.build();
    }

    /**
     * Returns the schema built once during class initialisation, so all callers share one
     * instance.
     */
    public static OsObjectSchemaInfo Qc() {
        return V0;
    }

    // Creates a proxy bound to the given row.
    static j6_2 Rc(BaseRealm baseRealm, Row managedRow) {
        // The context is filled just before the proxy is created, because realm$injectObjectContext() reads the row and
        // column info from it, and it is cleared right after.
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // Column info is fetched from the realm's schema rather than passed in as Lc and Sc
        // receive it; with acceptDefaultValue false, any setter invoked while the proxy is under
        // construction leaves the row untouched.
        realmContext.set(baseRealm, managedRow, baseRealm.getSchema().getColumnInfo(StaffRecord.class), false, Collections.emptyList());
        j6_2 obj = new j6_2();
        realmContext.clear();
        return obj;
    }

    // Writes all fields of newObject into the row of the existing managed object.
    static StaffRecord Sc(Realm realm, a_2 columnInfo, StaffRecord realmObject, StaffRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(StaffRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column, id included, is staged from newObject, so a null field in newObject
        // replaces the stored value with null.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.h, newObject.realmGet$officeId());
        builder.addInteger(columnInfo.i, newObject.o6());
        builder.addString(columnInfo.j, newObject.J());
        builder.addString(columnInfo.k, newObject.D());
        builder.addString(columnInfo.l, newObject.realmGet$officeName());
        builder.addString(columnInfo.m, newObject.g());
        builder.addString(columnInfo.n, newObject.n());
        builder.addInteger(columnInfo.o, newObject.e());
        builder.addString(columnInfo.p, newObject.realmGet$departmentId());
        builder.addString(columnInfo.q, newObject.E());
        builder.addString(columnInfo.r, newObject.x9());
        // Writes all staged values to the existing row in one step instead of setting columns one
        // by one through the proxy.
        builder.updateExistingTopLevelObject();
        // Returns the proxy Mc bound to the matching row, not a new one.
        return realmObject;
    }

    @Override
    public void A(String value) {
        // Outside construction the realm is validated first, then a null clears the office cell
        // and any other value replaces it.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.k);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.k, value);
            return;
        }
        // During construction, values are written only when the context allowed default values;
        // otherwise the call does nothing.
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            // The unfinished proxy writes through the table by the row's object key, and the
            // trailing true marks the value as a default.
            managedRow.getTable().setNull(this.T0.k, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.k, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public String D() {
        // checkIfValid throws if the realm is closed or used from another thread; only then is the
        // office cell read.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.k);
    }

    @Override
    public String E() {
        // Reads the department column after the same validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.q);
    }

    @Override
    public String J() {
        // Reads the imageUrl column after the same validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.j);
    }

    /**
     * Same construction and null handling as A, applied to the imageUrl column.
     */
    @Override
    public void M(String value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.j);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.j, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.j, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.j, managedRow.getObjectKey(), value, true);
        }
    }

    /**
     * Sets gender; the Integer is widened to a long for storage (2 is stored as 2L), and null
     * clears the cell.
     */
    @Override
    public void Z6(Integer value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.i);
                return;
            }
            this.U0.getRow$realm().setLong(this.T0.i, value.intValue());
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.i, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setLong(this.T0.i, managedRow.getObjectKey(), value.intValue(), true);
        }
    }

    /**
     * Same construction and null handling as A, applied to the departmentFull column.
     */
    @Override
    public void c6(String value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.r);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.r, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.r, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.r, managedRow.getObjectKey(), value, true);
        }
    }

    /**
     * Returns accountStatus; the isNull check is what lets an empty cell come back as null instead
     * of a number, and the stored long is narrowed back to int, e.g. 1L gives 1.
     */
    @Override
    public Integer e() {
        this.U0.getRealm$realm().checkIfValid();
        if (this.U0.getRow$realm().isNull(this.T0.o)) {
            return null;
        }
        return (int)this.U0.getRow$realm().getLong(this.T0.o);
    }

    /**
     * Two proxies are equal only when they refer to the same object key in the same table of a
     * Realm with the same path, frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        j6_2 other = (j6_2)o;
        BaseRealm baseRealm = this.U0.getRealm$realm();
        BaseRealm baseRealm2 = other.U0.getRealm$realm();
        String path = baseRealm.getPath();
        String otherPath = baseRealm2.getPath();
        // Null-safe comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        // The same row seen at two different versions of the Realm is not equal.
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.U0.getRow$realm().getTable().getName();
        String otherTableName = other.U0.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Reached only when realm and table match, so the object key alone decides.
        return this.U0.getRow$realm().getObjectKey() == other.U0.getRow$realm().getObjectKey();
    }

    /**
     * Same construction and null handling as A, applied to the lastName column.
     */
    @Override
    public void f(String value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.m);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.m, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.m, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.m, managedRow.getObjectKey(), value, true);
        }
    }

    /**
     * Reads the lastName column after the validity check.
     */
    @Override
    public String g() {
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.m);
    }

    /**
     * Exposes the proxy state so Realm internals, such as Mc's managed-object check, can reach
     * this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.U0;
    }

    /**
     * Mixes path, table name and object key with the 17/31 scheme; frozen state and version are
     * left out, so proxies equal under equals share a hash code.
     */
    @Override
    public int hashCode() {
        String path = this.U0.getRealm$realm().getPath();
        String tableName = this.U0.getRow$realm().getTable().getName();
        long key = this.U0.getRow$realm().getObjectKey();
        int result = 17;
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, since 5 >>> 32 is 0.
        return result * 31 + (int)(key ^ key >>> 32);
    }

    /**
     * Sets accountStatus with the same widening and null handling as Z6.
     */
    @Override
    public void l(Integer value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.o);
                return;
            }
            this.U0.getRow$realm().setLong(this.T0.o, value.intValue());
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.o, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setLong(this.T0.o, managedRow.getObjectKey(), value.intValue(), true);
        }
    }

    /**
     * Reads the firstName column after the validity check.
     */
    @Override
    public String n() {
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.n);
    }

    /**
     * Returns gender with the same null check and int narrowing as e.
     */
    @Override
    public Integer o6() {
        this.U0.getRealm$realm().checkIfValid();
        if (this.U0.getRow$realm().isNull(this.T0.i)) {
            return null;
        }
        return (int)this.U0.getRow$realm().getLong(this.T0.i);
    }

    /**
     * Same construction and null handling as A, applied to the firstName column.
     */
    @Override
    public void q(String value) {
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.n);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.n, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.n, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.n, managedRow.getObjectKey(), value, true);
        }
    }

    /**
     * The early return means only the first call takes state from BaseRealm.objectContext; later
     * calls keep that realm, row and column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.U0 != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cast requires the context to hold an a_2, as Rc and Mc supply.
        this.T0 = (a_2)realmContext.getColumnInfo();
        this.U0 = new ProxyState<>(this);
        this.U0.setRealm$realm(realmContext.getRealm());
        this.U0.setRow$realm(realmContext.getRow());
        this.U0.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        this.U0.setExcludeFields$realm(realmContext.getExcludeFields());
    }

    @Override
    public String realmGet$departmentId() {
        // Reads departmentId after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.p);
    }

    @Override
    public String realmGet$id() {
        // Reads the primary-key column; the value cannot change afterwards, since realmSet$id
        // rejects writes.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.e);
    }

    @Override
    public String realmGet$name() {
        // Reads the name column after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.f);
    }

    @Override
    public String realmGet$officeId() {
        // Reads the officeId column after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.h);
    }

    @Override
    public String realmGet$officeName() {
        // Reads the officeName column after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.l);
    }

    @Override
    public String realmGet$officeUserId() {
        // Reads the officeUserId column after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.g);
    }

    @Override
    public void realmSet$departmentId(String value) {
        // Same construction and null handling as A, applied to departmentId.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.p);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.p, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.p, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.p, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction the value is ignored; the row's id was already set when the row
        // was created.
        if (this.U0.isUnderConstruction()) {
            return;
        }
        // checkIfValid runs first, so on a closed realm its exception is thrown instead of the
        // RealmException.
        this.U0.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String value) {
        // Same construction and null handling as A, applied to the name column.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.f);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.f, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.f, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.f, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$officeId(String value) {
        // Same construction and null handling as A, applied to officeId.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.h);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.h, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.h, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.h, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$officeName(String value) {
        // Same construction and null handling as A, applied to officeName.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.l);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.l, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.l, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.l, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$officeUserId(String value) {
        // Same construction and null handling as A, applied to officeUserId.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.g);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.g, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.g, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.g, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // A deleted object or closed realm yields "Invalid object" and no getter is called;
        // otherwise all 14 columns are listed in schema order, e.g. RlmStaffEntity =
        // proxy[{id:7},{name:null},...].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        stringBuilder.append("RlmStaffEntity = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice when its value is non-null, once for the test and once for the
        // text; a null prints as "null".
        stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(this.realmGet$name() != null ? this.realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeUserId:");
        stringBuilder.append(this.realmGet$officeUserId() != null ? this.realmGet$officeUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(this.realmGet$officeId() != null ? this.realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(this.o6() != null ? this.o6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(this.J() != null ? this.J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{office:");
        stringBuilder.append(this.D() != null ? this.D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeName:");
        stringBuilder.append(this.realmGet$officeName() != null ? this.realmGet$officeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(this.g() != null ? this.g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(this.n() != null ? this.n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountStatus:");
        stringBuilder.append(this.e() != null ? this.e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(this.realmGet$departmentId() != null ? this.realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(this.E() != null ? this.E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentFull:");
        stringBuilder.append(this.x9() != null ? this.x9() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public void v(String value) {
        // Same construction and null handling as A, applied to the department column.
        if (!this.U0.isUnderConstruction()) {
            this.U0.getRealm$realm().checkIfValid();
            if (value == null) {
                this.U0.getRow$realm().setNull(this.T0.q);
                return;
            }
            this.U0.getRow$realm().setString(this.T0.q, value);
            return;
        }
        if (!this.U0.getAcceptDefaultValue$realm()) {
            return;
        }
        Row managedRow = this.U0.getRow$realm();
        if (value == null) {
            managedRow.getTable().setNull(this.T0.q, managedRow.getObjectKey(), true);
        } else {
            managedRow.getTable().setString(this.T0.q, managedRow.getObjectKey(), value, true);
        }
    }

    @Override
    public String x9() {
        // Reads departmentFull after the validity check.
        this.U0.getRealm$realm().checkIfValid();
        return this.U0.getRow$realm().getString(this.T0.r);
    }
}
