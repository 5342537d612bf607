/*
 * Maps a RoomMember onto a row of the RlmDrProfileEntity table: every property getter and setter
 * reads or writes that row directly through proxyState, using column keys that the nested a_2
 * resolves by property name. The static helpers provide the expected schema (ud), resolve column
 * keys (rd), make detached copies (sd), and copy an object into a Realm (qd). qd either inserts a
 * new row through pd or overwrites an existing row through wd, and vd wraps a row in a proxy.
 * Proxy construction depends on shared state: BaseRealm.objectContext must hold the realm, row and
 * column info when the constructor runs, and must be cleared afterwards. Equality and hashing
 * compare realm path, table name and object key, not field values.
 */
package io.realm;

import app.attachment.RoomMember;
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

public class u2_2 extends RoomMember
    implements RealmObjectProxy, v2_2 {

    /**
     * Holds one native column key per persisted property, 29 in all, so accessors can address
     * cells without looking up names on each call.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor: the superclass copies the shared state and copy(src, this) then copies
         * all 29 key fields, so the new instance addresses the same columns as src.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the superclass a duplicate with the requested mutability; it goes through the copy
         * constructor, so every key value carries over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Column keys, filled in schema order by the schema constructor: e is id, f officeUserId,
         * g officeId, h office, i officeName, j departmentId, k department, l lastName, m
         * firstName, n name, o lastNameKana, p firstNameKana, q imageUrl, r accountStatus, s
         * pinned, t mediator, u temporaryRegister, v meetingRule, w image, x meetingDemandStatus,
         * y meetingRuleStatus, z existedRoom, A webMeeting, B visiblePhone, C visibleMessage, D
         * visibleMeeting, E settingShareInfo, F settingRequestMeeting, G jobType.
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
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;

        /**
         * Resolves each key from the live schema. super(29) sizes the info for exactly the 29
         * properties registered below, and each property's public and internal names are the same
         * string.
         */
        a_2(OsSchemaInfo srcSchemaInfo) {
            super(29);
            // The class name passed here must match the one in createExpectedObjectSchemaInfo, or
            // the lookup will not find the schema that the keys are meant to come from.
            OsObjectSchemaInfo schemaInfo = srcSchemaInfo.getObjectSchemaInfo("RlmDrProfileEntity");
            this.e = addColumnDetails("id", "id", schemaInfo);
            this.f = addColumnDetails("officeUserId", "officeUserId", schemaInfo);
            this.g = addColumnDetails("officeId", "officeId", schemaInfo);
            this.h = addColumnDetails("office", "office", schemaInfo);
            this.i = addColumnDetails("officeName", "officeName", schemaInfo);
            this.j = addColumnDetails("departmentId", "departmentId", schemaInfo);
            this.k = addColumnDetails("department", "department", schemaInfo);
            this.l = addColumnDetails("lastName", "lastName", schemaInfo);
            this.m = addColumnDetails("firstName", "firstName", schemaInfo);
            this.n = addColumnDetails("name", "name", schemaInfo);
            this.o = addColumnDetails("lastNameKana", "lastNameKana", schemaInfo);
            this.p = addColumnDetails("firstNameKana", "firstNameKana", schemaInfo);
            this.q = addColumnDetails("imageUrl", "imageUrl", schemaInfo);
            this.r = addColumnDetails("accountStatus", "accountStatus", schemaInfo);
            this.s = addColumnDetails("pinned", "pinned", schemaInfo);
            this.t = addColumnDetails("mediator", "mediator", schemaInfo);
            this.u = addColumnDetails("temporaryRegister", "temporaryRegister", schemaInfo);
            this.v = addColumnDetails("meetingRule", "meetingRule", schemaInfo);
            this.w = addColumnDetails("image", "image", schemaInfo);
            this.x = addColumnDetails("meetingDemandStatus", "meetingDemandStatus", schemaInfo);
            this.y = addColumnDetails("meetingRuleStatus", "meetingRuleStatus", schemaInfo);
            this.z = addColumnDetails("existedRoom", "existedRoom", schemaInfo);
            this.A = addColumnDetails("webMeeting", "webMeeting", schemaInfo);
            this.B = addColumnDetails("visiblePhone", "visiblePhone", schemaInfo);
            this.C = addColumnDetails("visibleMessage", "visibleMessage", schemaInfo);
            this.D = addColumnDetails("visibleMeeting", "visibleMeeting", schemaInfo);
            this.E = addColumnDetails("settingShareInfo", "settingShareInfo", schemaInfo);
            this.F = addColumnDetails("settingRequestMeeting", "settingRequestMeeting", schemaInfo);
            this.G = addColumnDetails("jobType", "jobType", schemaInfo);
        }

        /**
         * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
         * ClassCastException. Adding a column means adding one line here as well, or copies made
         * through copy(boolean) will hold a stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of ud, so the expected schema is
     * not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread's object context. Every accessor
     * dereferences it, so it must be set before any getter or setter runs.
     */
    private a_2 columnInfo;

    /**
     * Stays null until realm$injectObjectContext runs. Once it is non-null, later injection calls
     * return early, so a proxy is bound to one realm and one row for its whole life.
     */
    private ProxyState<RoomMember> proxyState;

    /**
     * The body dereferences proxyState, so it must already be injected when this runs. vd and qd
     * set the thread's object context immediately before calling new, and
     * realm$injectObjectContext reads that context. Marking construction finished switches the
     * setters from their construction-time branch to the normal write branch.
     */
    u2_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields that
     * the caller put in BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection idempotent, so a second call cannot rebind an initialised
        // proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context. If the caller has not set it on this thread, the values
        // copied below are whatever that context holds, not this object's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be an a_2. vd obtains it from the schema
        // for RoomMember, and qd passes the a_2 it was given.
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomMember>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row or are
        // ignored; both vd and qd pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every getter here, it checks the realm first, so a proxy whose realm cannot be used
     * fails before any cell is read. It then reads column e directly, which may yield null because
     * id is a nullable primary key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * id is the primary key. During construction the call is ignored, because the value already
     * reaches the row through the object builder in pd.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, any attempt to change id throws, even with the same
        // value; the realm check runs first, so an unusable realm fails with that error instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string column f with no conversion, so a missing value comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Template for every nullable string setter in this class. During construction it either does
     * nothing or writes through the table; afterwards it checks the realm and writes through the
     * row. A null value is stored as an explicit null instead of being passed to setString.
     */
    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disallows default values, as vd and qd set it, constructor-time
            // assignments in the model class are dropped, so they cannot overwrite data already
            // stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table by object key, with the
            // trailing true flag, rather than through the row accessor used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value takes a separate branch because the string writers receive non-null text.
        // The column was registered as not required, so a stored null is permitted.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
        } else {
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    /**
     * Reads column g, officeId, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Same two-phase write as the officeUserId setter, aimed at column g.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
        } else {
            proxyState.getRow$realm().setString(columnInfo.g, value);
        }
    }

    /**
     * Reads column h, office, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$office() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Same two-phase nullable write, aimed at column h.
     */
    @Override
    public void realmSet$office(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
        } else {
            proxyState.getRow$realm().setString(columnInfo.h, value);
        }
    }

    /**
     * Reads column i, officeName, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Same two-phase nullable write, aimed at column i.
     */
    @Override
    public void realmSet$officeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.i, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i);
        } else {
            proxyState.getRow$realm().setString(columnInfo.i, value);
        }
    }

    /**
     * Reads column j, departmentId, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Same two-phase nullable write, aimed at column j.
     */
    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
        } else {
            proxyState.getRow$realm().setString(columnInfo.j, value);
        }
    }

    /**
     * Reads column k, department, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$department() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.k);
    }

    /**
     * Same two-phase nullable write, aimed at column k.
     */
    @Override
    public void realmSet$department(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.k, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.k);
        } else {
            proxyState.getRow$realm().setString(columnInfo.k, value);
        }
    }

    /**
     * Reads column l, lastName, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.l);
    }

    /**
     * Same two-phase nullable write, aimed at column l.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.l, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.l);
        } else {
            proxyState.getRow$realm().setString(columnInfo.l, value);
        }
    }

    /**
     * Reads column m, firstName, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.m);
    }

    /**
     * Same two-phase nullable write, aimed at column m.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.m, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
        } else {
            proxyState.getRow$realm().setString(columnInfo.m, value);
        }
    }

    /**
     * Reads column n, name, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.n);
    }

    /**
     * Same two-phase nullable write, aimed at column n.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.n, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.n, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.n);
        } else {
            proxyState.getRow$realm().setString(columnInfo.n, value);
        }
    }

    /**
     * Reads column o, lastNameKana, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.o);
    }

    /**
     * Same two-phase nullable write, aimed at column o.
     */
    @Override
    public void realmSet$lastNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.o, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o);
        } else {
            proxyState.getRow$realm().setString(columnInfo.o, value);
        }
    }

    /**
     * Reads column p, firstNameKana, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.p);
    }

    /**
     * Same two-phase nullable write, aimed at column p.
     */
    @Override
    public void realmSet$firstNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.p, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.p);
        } else {
            proxyState.getRow$realm().setString(columnInfo.p, value);
        }
    }

    /**
     * Reads column q, imageUrl, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.q);
    }

    /**
     * Same two-phase nullable write, aimed at column q.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.q, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.q, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.q);
        } else {
            proxyState.getRow$realm().setString(columnInfo.q, value);
        }
    }

    /**
     * The column holds a 64-bit integer, and the (int) cast keeps only the low 32 bits. For
     * example, a stored 4294967297 (2^32 + 1) reads back as 1, while any value written through the
     * setter below round-trips unchanged.
     */
    @Override
    public int realmGet$accountStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.r);
    }

    /**
     * Integer counterpart of the string setter. It has no null branch, because an int cannot be
     * null and the column is registered as required. The value is widened to long before it is
     * stored.
     */
    @Override
    public void realmSet$accountStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.r, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.r, (long) value);
    }

    /**
     * Reads column s, pinned. The column is required, so a value is always present and no null
     * case arises.
     */
    @Override
    public boolean realmGet$pinned() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.s);
    }

    /**
     * Template for the boolean setters: construction-time writes go through the table with the
     * trailing true flag and are skipped unless defaults are accepted; later writes go through the
     * row after the realm check.
     */
    @Override
    public void realmSet$pinned(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.s, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.s, value);
    }

    /**
     * Reads the required boolean column t, mediator.
     */
    @Override
    public boolean realmGet$mediator() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.t);
    }

    /**
     * Boolean two-phase write to column t.
     */
    @Override
    public void realmSet$mediator(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.t, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.t, value);
    }

    /**
     * Reads the required boolean column u, temporaryRegister.
     */
    @Override
    public boolean realmGet$temporaryRegister() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.u);
    }

    /**
     * Boolean two-phase write to column u.
     */
    @Override
    public void realmSet$temporaryRegister(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.u, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.u, value);
    }

    /**
     * Reads column v, meetingRule, a nullable string despite its boolean-looking neighbours.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$meetingRule() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.v);
    }

    /**
     * Same two-phase nullable write, aimed at column v.
     */
    @Override
    public void realmSet$meetingRule(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.v, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.v, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.v);
        } else {
            proxyState.getRow$realm().setString(columnInfo.v, value);
        }
    }

    /**
     * Reads column w, image, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.w);
    }

    /**
     * Same two-phase nullable write, aimed at column w.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.w, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.w, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.w);
        } else {
            proxyState.getRow$realm().setString(columnInfo.w, value);
        }
    }

    /**
     * Reads the required boolean column x, meetingDemandStatus.
     */
    @Override
    public boolean realmGet$meetingDemandStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.x);
    }

    /**
     * Boolean two-phase write to column x.
     */
    @Override
    public void realmSet$meetingDemandStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.x, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.x, value);
    }

    /**
     * Reads the required boolean column y, meetingRuleStatus.
     */
    @Override
    public boolean realmGet$meetingRuleStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.y);
    }

    /**
     * Boolean two-phase write to column y.
     */
    @Override
    public void realmSet$meetingRuleStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.y, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.y, value);
    }

    /**
     * Reads the required boolean column z, existedRoom.
     */
    @Override
    public boolean realmGet$existedRoom() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.z);
    }

    /**
     * Boolean two-phase write to column z.
     */
    @Override
    public void realmSet$existedRoom(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.z, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.z, value);
    }

    /**
     * Reads the required boolean column A, webMeeting.
     */
    @Override
    public boolean realmGet$webMeeting() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.A);
    }

    /**
     * Boolean two-phase write to column A.
     */
    @Override
    public void realmSet$webMeeting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.A, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.A, value);
    }

    /**
     * Reads the required boolean column B, visiblePhone.
     */
    @Override
    public boolean realmGet$visiblePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.B);
    }

    /**
     * Boolean two-phase write to column B.
     */
    @Override
    public void realmSet$visiblePhone(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.B, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.B, value);
    }

    /**
     * Reads the required boolean column C, visibleMessage.
     */
    @Override
    public boolean realmGet$visibleMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.C);
    }

    /**
     * Boolean two-phase write to column C.
     */
    @Override
    public void realmSet$visibleMessage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.C, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.C, value);
    }

    /**
     * Reads the required boolean column D, visibleMeeting.
     */
    @Override
    public boolean realmGet$visibleMeeting() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.D);
    }

    /**
     * Boolean two-phase write to column D.
     */
    @Override
    public void realmSet$visibleMeeting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.D, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.D, value);
    }

    /**
     * Reads the required boolean column E, settingShareInfo.
     */
    @Override
    public boolean realmGet$settingShareInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.E);
    }

    /**
     * Boolean two-phase write to column E.
     */
    @Override
    public void realmSet$settingShareInfo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.E, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.E, value);
    }

    /**
     * Reads the required boolean column F, settingRequestMeeting.
     */
    @Override
    public boolean realmGet$settingRequestMeeting() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.F);
    }

    /**
     * Boolean two-phase write to column F.
     */
    @Override
    public void realmSet$settingRequestMeeting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.F, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.F, value);
    }

    /**
     * Reads column G, jobType, the last of the 29 properties, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jobType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.G);
    }

    /**
     * Same two-phase nullable write, aimed at column G.
     */
    @Override
    public void realmSet$jobType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.G, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.G, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.G);
        } else {
            proxyState.getRow$realm().setString(columnInfo.G, value);
        }
    }

    /**
     * Exposes the binding state. qd uses it to compare a managed object's realm thread and path,
     * and sd uses it to reach the source object's realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table shape this proxy expects, with properties in the same order as the a_2
     * key fields. The three trailing flags on each property are primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 29 persisted properties and no computed ones; the count must match the number
        // of calls that follow and super(29) in a_2.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmDrProfileEntity", false, 29, 0);
        // Only id is flagged as primary key. It is not marked required, which is why qd has a null
        // branch for the key lookup.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // Plain strings are neither key, index nor required, so each accepts null, matching the
        // setNull branches in the setters.
        builder.addPersistedProperty("", "officeUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "office", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "departmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastNameKana", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstNameKana", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, false);
        // accountStatus is required, so the integer column never stores null and the int getter
        // never has to handle one.
        builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, true);
        // All booleans are marked required, as the primitive boolean accessors need.
        builder.addPersistedProperty("", "pinned", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mediator", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "temporaryRegister", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "meetingRule", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "meetingDemandStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "meetingRuleStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "existedRoom", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "webMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "visiblePhone", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "visibleMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "visibleMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "settingShareInfo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "settingRequestMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "jobType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; each call yields the same instance.
     */
    public static OsObjectSchemaInfo ud() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Creates column info for a given schema by looking up the keys of RlmDrProfileEntity. Each
     * call builds a new a_2.
     */
    public static a_2 rd(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Makes a detached RoomMember holding the field values of a managed one, with depth limits and
     * a cache shared across one copy operation. For example, with maxDepth 1 a call at
     * currentDepth 2 returns null, and a null source also returns null.
     */
    public static RoomMember sd(RoomMember realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by source object, so copying the same source twice in one operation
        // yields a single detached instance.
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RoomMember unmanagedObject;
        // First visit: the new empty object is cached before its fields are filled, along with the
        // depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new RoomMember();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse previously created object.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at the same depth or shallower is returned as is. For
                // example, a copy made at depth 1 and reached again at depth 3 is reused without
                // copying again.
                @SuppressWarnings("unchecked")
                final RoomMember cachedUnmanageObject = (RoomMember) cachedObject.object;
                return cachedUnmanageObject;
            }
            // Reached shallower than before: for example, cached at depth 3 and now reached at
            // depth 1. The existing instance is filled again and its recorded depth lowered to 1,
            // so later visits at depth 1 or deeper reuse it.
            unmanagedObject = (RoomMember) cachedObject.object;
            // Record the new depth as the object is being reused.
            cachedObject.minDepth = currentDepth;
        }
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies all 29 properties one by one through the source's getters, so each read performs
        // the realm check, and a source whose realm cannot be used fails partway through the copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$officeUserId(realmObject.realmGet$officeUserId());
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.realmSet$office(realmObject.realmGet$office());
        unmanagedObject.realmSet$officeName(realmObject.realmGet$officeName());
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
        unmanagedObject.realmSet$department(realmObject.realmGet$department());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$lastNameKana(realmObject.realmGet$lastNameKana());
        unmanagedObject.realmSet$firstNameKana(realmObject.realmGet$firstNameKana());
        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        unmanagedObject.realmSet$accountStatus(realmObject.realmGet$accountStatus());
        unmanagedObject.realmSet$pinned(realmObject.realmGet$pinned());
        unmanagedObject.realmSet$mediator(realmObject.realmGet$mediator());
        unmanagedObject.realmSet$temporaryRegister(realmObject.realmGet$temporaryRegister());
        unmanagedObject.realmSet$meetingRule(realmObject.realmGet$meetingRule());
        unmanagedObject.realmSet$image(realmObject.realmGet$image());
        unmanagedObject.realmSet$meetingDemandStatus(realmObject.realmGet$meetingDemandStatus());
        unmanagedObject.realmSet$meetingRuleStatus(realmObject.realmGet$meetingRuleStatus());
        unmanagedObject.realmSet$existedRoom(realmObject.realmGet$existedRoom());
        unmanagedObject.realmSet$webMeeting(realmObject.realmGet$webMeeting());
        unmanagedObject.realmSet$visiblePhone(realmObject.realmGet$visiblePhone());
        unmanagedObject.realmSet$visibleMessage(realmObject.realmGet$visibleMessage());
        unmanagedObject.realmSet$visibleMeeting(realmObject.realmGet$visibleMeeting());
        unmanagedObject.realmSet$settingShareInfo(realmObject.realmGet$settingShareInfo());
        unmanagedObject.realmSet$settingRequestMeeting(realmObject.realmGet$settingRequestMeeting());
        unmanagedObject.realmSet$jobType(realmObject.realmGet$jobType());
        return unmanagedObject;
    }

    /**
     * Inserts a new row built from the object's current values, wraps it in a proxy and caches
     * that proxy under the source. It is reached from qd when no existing row is to be updated.
     */
    public static RoomMember pd(Realm realm, a_2 columnInfo, RoomMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If this source was already copied in the same operation, the earlier proxy is returned
        // and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }
        final Table table = realm.getTable(RoomMember.class);
        // Stages all 29 column values in one builder so the row is created in a single native call
        // instead of one write per setter. The import flags are passed through to the builder.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, object.realmGet$id());
        builder.addString(columnInfo.f, object.realmGet$officeUserId());
        builder.addString(columnInfo.g, object.realmGet$officeId());
        builder.addString(columnInfo.h, object.realmGet$office());
        builder.addString(columnInfo.i, object.realmGet$officeName());
        builder.addString(columnInfo.j, object.realmGet$departmentId());
        builder.addString(columnInfo.k, object.realmGet$department());
        builder.addString(columnInfo.l, object.realmGet$lastName());
        builder.addString(columnInfo.m, object.realmGet$firstName());
        builder.addString(columnInfo.n, object.realmGet$name());
        builder.addString(columnInfo.o, object.realmGet$lastNameKana());
        builder.addString(columnInfo.p, object.realmGet$firstNameKana());
        builder.addString(columnInfo.q, object.realmGet$imageUrl());
        builder.addInteger(columnInfo.r, object.realmGet$accountStatus());
        builder.addBoolean(columnInfo.s, object.realmGet$pinned());
        builder.addBoolean(columnInfo.t, object.realmGet$mediator());
        builder.addBoolean(columnInfo.u, object.realmGet$temporaryRegister());
        builder.addString(columnInfo.v, object.realmGet$meetingRule());
        builder.addString(columnInfo.w, object.realmGet$image());
        builder.addBoolean(columnInfo.x, object.realmGet$meetingDemandStatus());
        builder.addBoolean(columnInfo.y, object.realmGet$meetingRuleStatus());
        builder.addBoolean(columnInfo.z, object.realmGet$existedRoom());
        builder.addBoolean(columnInfo.A, object.realmGet$webMeeting());
        builder.addBoolean(columnInfo.B, object.realmGet$visiblePhone());
        builder.addBoolean(columnInfo.C, object.realmGet$visibleMessage());
        builder.addBoolean(columnInfo.D, object.realmGet$visibleMeeting());
        builder.addBoolean(columnInfo.E, object.realmGet$settingShareInfo());
        builder.addBoolean(columnInfo.F, object.realmGet$settingRequestMeeting());
        builder.addString(columnInfo.G, object.realmGet$jobType());

        // Creates the row with the staged values, including the id, so a proxy wrapping it never
        // needs its primary key setter to write.
        final Row row = builder.createNewObject();
        // vd uses the schema's column info, not the columnInfo argument; both describe the same
        // table.
        final u2_2 realmObjectCopy = vd(realm, row);
        // Caching the managed result under the unmanaged source means that repeated references to
        // one source in a single copy end up as one row.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Entry point for copying a RoomMember into a Realm. Objects that are already managed by this
     * realm are returned unchanged. With update set, a row whose id matches is overwritten through
     * wd; otherwise pd inserts a new row.
     */
    public static RoomMember qd(Realm realm, a_2 columnInfo, RoomMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and fall through to be copied like any
        // other source.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object bound to a realm on another thread is rejected outright rather
                // than read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already stored here, so it is
                // returned as is, with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched early because the update branch below must place the existing row into the
        // context before constructing a proxy for it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache check comes after the managed-object checks, so an object already owned by
        // this realm is returned before the cache is consulted.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }
        RoomMember realmObject = null;
        boolean canUpdate = update;
        // Update mode is downgraded to an insert when no row with the same id exists, so callers
        // get upsert behaviour.
        if (canUpdate) {
            final Table table = realm.getTable(RoomMember.class);
            long pkColumnIndex = columnInfo.e;
            final String value = object.realmGet$id();
            final long rowIndex;
            // A null id is matched against a stored null key. With id "7", findFirstString
            // searches column e for "7". NO_MATCH sends control to pd.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the existing row into the context so the proxy built next attaches to
                    // it. Passing false for default values keeps constructor-time assignments from
                    // overwriting stored cells.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new u2_2();
                    // The proxy is cached before wd fills in its values, so a repeat reference to
                    // the same source resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so that a failure while constructing the proxy cannot
                    // leave this row in the thread's context for the next construction.
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only if update was requested and a matching row was found. In that
        // case realmObject is non-null and wd overwrites it; otherwise pd inserts.
        return (canUpdate) ? wd(realm, columnInfo, realmObject, object, cache, flags) : pd(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread's object context, constructing,
     * and clearing the context again. The order matters because the constructor reads the context.
     */
    static u2_2 vd(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the realm's schema for RoomMember. Default values are refused and
        // no fields are excluded, so the proxy starts out exactly as the row is stored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RoomMember.class), false, Collections.<String> emptyList());
        u2_2 obj = new u2_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the existing row with newObject's values and returns the proxy
     * already bound to that row.
     */
    static RoomMember wd(Realm realm, a_2 columnInfo, RoomMember realmObject, RoomMember newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(RoomMember.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is staged along with the other columns; every property is written, including ones
        // whose value has not changed.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.g, newObject.realmGet$officeId());
        builder.addString(columnInfo.h, newObject.realmGet$office());
        builder.addString(columnInfo.i, newObject.realmGet$officeName());
        builder.addString(columnInfo.j, newObject.realmGet$departmentId());
        builder.addString(columnInfo.k, newObject.realmGet$department());
        builder.addString(columnInfo.l, newObject.realmGet$lastName());
        builder.addString(columnInfo.m, newObject.realmGet$firstName());
        builder.addString(columnInfo.n, newObject.realmGet$name());
        builder.addString(columnInfo.o, newObject.realmGet$lastNameKana());
        builder.addString(columnInfo.p, newObject.realmGet$firstNameKana());
        builder.addString(columnInfo.q, newObject.realmGet$imageUrl());
        builder.addInteger(columnInfo.r, newObject.realmGet$accountStatus());
        builder.addBoolean(columnInfo.s, newObject.realmGet$pinned());
        builder.addBoolean(columnInfo.t, newObject.realmGet$mediator());
        builder.addBoolean(columnInfo.u, newObject.realmGet$temporaryRegister());
        builder.addString(columnInfo.v, newObject.realmGet$meetingRule());
        builder.addString(columnInfo.w, newObject.realmGet$image());
        builder.addBoolean(columnInfo.x, newObject.realmGet$meetingDemandStatus());
        builder.addBoolean(columnInfo.y, newObject.realmGet$meetingRuleStatus());
        builder.addBoolean(columnInfo.z, newObject.realmGet$existedRoom());
        builder.addBoolean(columnInfo.A, newObject.realmGet$webMeeting());
        builder.addBoolean(columnInfo.B, newObject.realmGet$visiblePhone());
        builder.addBoolean(columnInfo.C, newObject.realmGet$visibleMessage());
        builder.addBoolean(columnInfo.D, newObject.realmGet$visibleMeeting());
        builder.addBoolean(columnInfo.E, newObject.realmGet$settingShareInfo());
        builder.addBoolean(columnInfo.F, newObject.realmGet$settingRequestMeeting());
        builder.addString(columnInfo.G, newObject.realmGet$jobType());
        // Applies the staged values to the existing object in a single native call instead of
        // writing each cell through the proxy's setters.
        builder.updateExistingTopLevelObject();
        // The returned proxy reads the row directly, so it reflects the update without being
        // rebuilt.
        return realmObject;
    }

    /**
     * Produces a debug string that lists every property in schema order.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would fail on an invalid object; such an object
        // renders as the fixed text "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output starts with the table name, followed by one {name:value} group per property,
        // separated by commas and closed by "]".
        StringBuilder stringBuilder = new StringBuilder("RlmDrProfileEntity = proxy[");
        stringBuilder.append("{id:");
        // Null strings print as the word null. For example, an id of "42" gives {id:42}, and a
        // missing id gives {id:null}.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeUserId:");
        stringBuilder.append(realmGet$officeUserId() != null ? realmGet$officeUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{office:");
        stringBuilder.append(realmGet$office() != null ? realmGet$office() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeName:");
        stringBuilder.append(realmGet$officeName() != null ? realmGet$officeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? realmGet$department() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNameKana:");
        stringBuilder.append(realmGet$lastNameKana() != null ? realmGet$lastNameKana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstNameKana:");
        stringBuilder.append(realmGet$firstNameKana() != null ? realmGet$firstNameKana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountStatus:");
        // Numeric and boolean values append directly. For example, accountStatus 2 renders as
        // {accountStatus:2}, and pinned renders as true or false.
        stringBuilder.append(realmGet$accountStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pinned:");
        stringBuilder.append(realmGet$pinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediator:");
        stringBuilder.append(realmGet$mediator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temporaryRegister:");
        stringBuilder.append(realmGet$temporaryRegister());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingRule:");
        stringBuilder.append(realmGet$meetingRule() != null ? realmGet$meetingRule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingDemandStatus:");
        stringBuilder.append(realmGet$meetingDemandStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingRuleStatus:");
        stringBuilder.append(realmGet$meetingRuleStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{existedRoom:");
        stringBuilder.append(realmGet$existedRoom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webMeeting:");
        stringBuilder.append(realmGet$webMeeting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visiblePhone:");
        stringBuilder.append(realmGet$visiblePhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleMessage:");
        stringBuilder.append(realmGet$visibleMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleMeeting:");
        stringBuilder.append(realmGet$visibleMeeting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingShareInfo:");
        stringBuilder.append(realmGet$settingShareInfo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingRequestMeeting:");
        stringBuilder.append(realmGet$settingRequestMeeting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobType:");
        stringBuilder.append(realmGet$jobType() != null ? realmGet$jobType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not content: realm path, table name and object key, matching the fields
     * that equals compares.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.getRealm$realm().getPath();
        final String tableName = proxyState.getRow$realm().getTable().getName();
        final long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation: each component is folded in as 31 times the running result
        // plus its own hash, with a null path or name counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing the high half into the low half. For
        // example, key 0x100000002 gives 1 ^ 2 = 3, and key 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, come from the same realm file, are
     * both frozen or both live, are at the same version, and point to the same table and object
     * key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain RoomMember is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        u2_2 aRoomMember = (u2_2)o;

        final BaseRealm currentRealm = proxyState.getRealm$realm();

        final BaseRealm otherRealm = aRoomMember.proxyState.getRealm$realm();
        final String path1 = currentRealm.getPath();
        final String path2 = otherRealm.getPath();
        // The null-tolerant comparison treats two null paths as equal and a null path paired with
        // a non-null one as different.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen snapshot and a live object for the same row are kept distinct.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies at different versions are unequal even if they name the same row, so two frozen
        // snapshots taken at different times never compare equal.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRoomMember.proxyState.getRow$realm().getTable().getName();
        // The same row key in two different tables must not match, so the table name is compared
        // before the key.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The last check is the object key within the table, the same value that hashCode folds
        // into its result.
        if (proxyState.getRow$realm().getObjectKey() != aRoomMember.proxyState.getRow$realm().getObjectKey()) return false;
        return true;
    }

}
