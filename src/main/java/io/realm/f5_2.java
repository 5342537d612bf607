/*
 * Maps a MeetingEntity onto rows of the RlmMeetingEntity table in a Realm database, acting as a
 * managed proxy whose field reads and writes go straight to the stored row. The nested a_2 class
 * resolves the 31 column keys from the schema once, and every accessor uses those keys together
 * with the ProxyState held in l1, which carries the Realm, the row and the construction flags.
 * Each setter has two paths: a construction path, where a write counts as a default value and is
 * kept only when the object context allows it, and a normal path that first checks the Realm is
 * still valid. The static Dd, Cd and Jd copy an unmanaged object graph into a Realm, inserting a
 * new row or overwriting the row with the same id. Fd builds a detached copy down to a depth
 * limit, Id wraps an existing row in a proxy, and Gd declares the table schema that Hd returns.
 */
package io.realm;

import app.attachment.RealmUser;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.meeting2.FeedbackEntity;
import app.meeting2.MeetingEntity;
import app.meeting2.MeetingSlot;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * An instance is bound to a single row through l1 and keeps no field values of its own beyond the
 * cached list in m1. In this class, instances are created only by Id and Dd, and both fill the
 * thread's object context before constructing one.
 */
public class f5_2 extends MeetingEntity
    implements RealmObjectProxy, g5_2 {

    /**
     * Keeps the table's column keys so that accessors don't look columns up by name on every call.
     * Because ColumnInfo objects get copied, copy(src, dst) has to move every one of the 31 key
     * fields.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * The base class receives the mutability flag, and copy(src, this) then fills in the key
         * fields, which exist only in this subclass and which no base class code shown here sets.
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
        long H;
        long I;

        /**
         * Looks up the RlmMeetingEntity object schema and records each column's key by name. The
         * 31 passed to super equals the number of addColumnDetails calls that follow, so adding a
         * column means changing both.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(31);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmMeetingEntity");
            this.e = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.f = this.addColumnDetails("candidacyTimes", "candidacyTimes", objectSchemaInfo);
            this.g = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.h = this.addColumnDetails("requestFromDr", "requestFromDr", objectSchemaInfo);
            this.i = this.addColumnDetails("staff", "staff", objectSchemaInfo);
            this.j = this.addColumnDetails("mr", "mr", objectSchemaInfo);
            this.k = this.addColumnDetails("mediator", "mediator", objectSchemaInfo);
            this.l = this.addColumnDetails("meetingFrameId", "meetingFrameId", objectSchemaInfo);
            this.m = this.addColumnDetails("fixedStart", "fixedStart", objectSchemaInfo);
            this.n = this.addColumnDetails("fixedEnd", "fixedEnd", objectSchemaInfo);
            this.o = this.addColumnDetails("lateness", "lateness", objectSchemaInfo);
            this.p = this.addColumnDetails("unread", "unread", objectSchemaInfo);
            this.q = this.addColumnDetails("meetingMode", "meetingMode", objectSchemaInfo);
            this.r = this.addColumnDetails("enableWebMeeting", "enableWebMeeting", objectSchemaInfo);
            this.s = this.addColumnDetails("inputType", "inputType", objectSchemaInfo);
            this.t = this.addColumnDetails("drResponse", "drResponse", objectSchemaInfo);
            this.u = this.addColumnDetails("webMeetingType", "webMeetingType", objectSchemaInfo);
            this.v = this.addColumnDetails("webMeetingUrl", "webMeetingUrl", objectSchemaInfo);
            this.w = this.addColumnDetails("drSeen", "drSeen", objectSchemaInfo);
            this.x = this.addColumnDetails("mdSeen", "mdSeen", objectSchemaInfo);
            this.y = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.z = this.addColumnDetails("requestType", "requestType", objectSchemaInfo);
            this.A = this.addColumnDetails("requestMeetingType", "requestMeetingType", objectSchemaInfo);
            this.B = this.addColumnDetails("invited", "invited", objectSchemaInfo);
            this.C = this.addColumnDetails("lunchBoxName", "lunchBoxName", objectSchemaInfo);
            this.D = this.addColumnDetails("lunchBoxId", "lunchBoxId", objectSchemaInfo);
            this.E = this.addColumnDetails("orderNumber", "orderNumber", objectSchemaInfo);
            this.F = this.addColumnDetails("titlePresentation", "titlePresentation", objectSchemaInfo);
            this.G = this.addColumnDetails("isServeLunch", "isServeLunch", objectSchemaInfo);
            this.H = this.addColumnDetails("isDRNeedToBeServeLunch", "isDRNeedToBeServeLunch", objectSchemaInfo);
            this.I = this.addColumnDetails("isDishUpToMR", "isDishUpToMR", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final f5_2.a_2 srcInfo = (f5_2.a_2) src;
            final f5_2.a_2 dstInfo = (f5_2.a_2) dst;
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
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
        }
    }

    /**
     * Column keys for this table, taken from the object context when the proxy is bound. Every
     * accessor indexes the row through them.
     */
    private f5_2.a_2 k1;
    /**
     * Holds the Realm, the row, the construction flag, the acceptDefaultValue flag and the
     * excluded field names. It stays null until realm$injectObjectContext runs, and every accessor
     * dereferences it.
     */
    private ProxyState<MeetingEntity> l1;
    /**
     * Lazily built wrapper for the candidacyTimes list. P5 returns it on every call after the
     * first.
     */
    private RealmList<MeetingSlot> m1;
    /**
     * Schema description built once, when the class is initialised, and handed out by Hd.
     */
    private static final OsObjectSchemaInfo n1 = Gd();

    /**
     * The body dereferences l1, so by the time it runs the proxy must already have been bound from
     * the thread's object context. From this point on, setters take their normal path instead of
     * the construction path.
     */
    f5_2() {
        this.l1.setConstructionFinished();
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public void realm$injectObjectContext() {
        // Returning early makes a repeated call harmless: the binding taken from the context the
        // first time stays in place.
        if (this.l1 != null) {
            return;
        }
        // The context is a per-thread slot. It must have been filled with set(...) on this thread
        // before the proxy is constructed, and Id and Dd do exactly that and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.k1 = (f5_2.a_2) context.getColumnInfo();
        this.l1 = new ProxyState<MeetingEntity>(this);
        this.l1.setRealm$realm(context.getRealm());
        this.l1.setRow$realm(context.getRow());
        // Decides whether writes made during construction are stored as defaults or dropped. Every
        // setter reads this flag.
        this.l1.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields that the construction-time setters Mb, X1, Q6, j5 and G9
        // must leave alone.
        this.l1.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter starts with checkIfValid, so a read on a Realm that is closed or belongs to
        // another thread stops here instead of reaching the row.
        this.l1.getRealm$realm().checkIfValid();
        // id is declared as a required primary key in Gd, so the value is returned without a null
        // check.
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.e);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the id is ignored rather than rejected, because the primary key is
        // fixed when the row is created (Cd passes it to the object builder).
        if (this.l1.isUnderConstruction()) {
            return;
        }

        this.l1.getRealm$realm().checkIfValid();
        // After construction any assignment fails, even one that repeats the current value,
        // because the row is identified by its id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$orderNumber() {
        this.l1.getRealm$realm().checkIfValid();
        // A stored null becomes a null Integer. Otherwise the stored long is narrowed to int,
        // which keeps only the low 32 bits: a stored 4294967297 would read back as 1.
        if (this.l1.getRow$realm().isNull(this.k1.E)) {
            return null;
        }
        return (int) this.l1.getRow$realm().getLong(this.k1.E);
    }

    @Override
    public void S7(Integer value) {
        // Calls made before the constructor body reaches setConstructionFinished, such as those
        // from the superclass constructor, take this branch.
        if (this.l1.isUnderConstruction()) {
            // Without acceptDefaultValue these early writes are dropped, so values already stored
            // in the row, for example by the builder in Cd or Jd, are not overwritten by defaults.
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    // The table-level call takes the row's object key explicitly, and its final
                    // true marks the write as a default value. The row setters are used only after
                    // construction.
                    row.getTable().setNull(this.k1.E, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.k1.E, row.getObjectKey(), (long) value, true);
                }
            }
            return;
        }
        // Outside construction the Realm is checked first, so a write on an invalid instance stops
        // before it touches the row.
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.E);
        } else {
            this.l1.getRow$realm().setLong(this.k1.E, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$status() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.g)) {
            return null;
        }
        return (int) this.l1.getRow$realm().getLong(this.k1.g);
    }

    @Override
    public void V5(Integer value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.g, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.k1.g, row.getObjectKey(), (long) value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.g);
        } else {
            this.l1.getRow$realm().setLong(this.k1.g, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean i6() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.h);
    }

    @Override
    public void n6(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.h, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.h, value);
    }

    @Override
    public RealmUser ja() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNullLink(this.k1.i)) {
            return null;
        }
        return (RealmUser) this.l1.getRealm$realm().get(RealmUser.class, this.l1.getRow$realm().getLink(this.k1.i), false, Collections.<String>emptyList());
    }

    @Override
    public void Mb(RealmUser value) {
        // The cast assumes the proxy belongs to a Realm instance rather than another BaseRealm
        // kind, because copyToRealmOrUpdate is called on it below.
        Realm realm = (Realm) this.l1.getRealm$realm();
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                // A field named in the exclude list is left untouched during construction, keeping
                // whatever the row already holds.
                if (this.l1.getExcludeFields$realm().contains("staff")) {
                    return;
                }
                // copyToRealmOrUpdate returns a managed instance, so its proxy state yields a row
                // key that can be linked; a user that is already managed is used as it is.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }

                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.nullifyLink(this.k1.i);
                } else {
                    // checkValidObject vets the value before its proxy state is read and its
                    // object key is stored in the link column.
                    this.l1.checkValidObject(value);
                    row.getTable().setLink(this.k1.i, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        // After construction no copy is made. The value must already be a managed object, since it
        // is cast to RealmObjectProxy to read its row key.
        if (value == null) {
            this.l1.getRow$realm().nullifyLink(this.k1.i);
        } else {
            this.l1.checkValidObject(value);
            this.l1.getRow$realm().setLink(this.k1.i, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmUser U0() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNullLink(this.k1.j)) {
            return null;
        }
        return (RealmUser) this.l1.getRealm$realm().get(RealmUser.class, this.l1.getRow$realm().getLink(this.k1.j), false, Collections.<String>emptyList());
    }

    @Override
    public void X1(RealmUser value) {
        final Realm realm = (Realm) this.l1.getRealm$realm();
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                if (this.l1.getExcludeFields$realm().contains("mr")) {
                    return;
                }
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }

                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.nullifyLink(this.k1.j);
                } else {
                    this.l1.checkValidObject(value);
                    row.getTable().setLink(this.k1.j, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().nullifyLink(this.k1.j);
        } else {
            this.l1.checkValidObject(value);
            this.l1.getRow$realm().setLink(this.k1.j, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmUser r1() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNullLink(this.k1.k)) {
            return null;
        }
        return (RealmUser) this.l1.getRealm$realm().get(RealmUser.class, this.l1.getRow$realm().getLink(this.k1.k), false, Collections.<String>emptyList());
    }

    @Override
    public void Q6(RealmUser value) {
        final Realm realm = (Realm) this.l1.getRealm$realm();
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                if (this.l1.getExcludeFields$realm().contains("mediator")) {
                    return;
                }
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.nullifyLink(this.k1.k);
                } else {
                    this.l1.checkValidObject(value);
                    row.getTable().setLink(this.k1.k, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().nullifyLink(this.k1.k);
        } else {
            this.l1.checkValidObject(value);
            this.l1.getRow$realm().setLink(this.k1.k, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String n5() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.l);
    }

    @Override
    public void H5(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.l, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.l, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.l);
        } else {
            this.l1.getRow$realm().setString(this.k1.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date ga() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.m)) {
            return null;
        }
        return (java.util.Date) this.l1.getRow$realm().getDate(this.k1.m);
    }

    @Override
    public void K9(Date value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.m, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.k1.m, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.m);
        } else {
            this.l1.getRow$realm().setDate(this.k1.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date h2() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.n)) {
            return null;
        }
        return (java.util.Date) this.l1.getRow$realm().getDate(this.k1.n);
    }

    @Override
    public void jc(Date value) {
        if (l1.isUnderConstruction()) {
            if (!l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.n, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.k1.n, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        l1.getRealm$realm().checkIfValid();
        if (value == null) {
            l1.getRow$realm().setNull(this.k1.n);
        } else {
            l1.getRow$realm().setDate(this.k1.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer J5() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.o)) {
            return null;
        }
        return (int) this.l1.getRow$realm().getLong(this.k1.o);
    }

    @Override
    public void H3(Integer value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.o, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.k1.o, row.getObjectKey(), (long) value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.o);
        } else {
            this.l1.getRow$realm().setLong(this.k1.o, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean S3() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.p);
    }

    @Override
    public void C8(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.p, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.p, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer Q1() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.q)) {
            return null;
        }
        return (int) this.l1.getRow$realm().getLong(this.k1.q);
    }

    @Override
    public void a8(Integer value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.q, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.k1.q, row.getObjectKey(), (long) value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.q);
        } else {
            this.l1.getRow$realm().setLong(this.k1.q, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean Ea() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.r);
    }

    @Override
    public void l6(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.r, row.getObjectKey(), value, true);
            }
        } else {
            this.l1.getRealm$realm().checkIfValid();
            this.l1.getRow$realm().setBoolean(this.k1.r, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer mb() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNull(this.k1.s)) {
            return null;
        }
        return (int) this.l1.getRow$realm().getLong(this.k1.s);
    }

    @Override
    public void f6(Integer value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.s, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.k1.s, row.getObjectKey(), (long) value, true);
                }
            }
        } else {
            this.l1.getRealm$realm().checkIfValid();
            if (value == null) {
                this.l1.getRow$realm().setNull(this.k1.s);
            } else {
                this.l1.getRow$realm().setLong(this.k1.s, (long) value);
            }
        }
    }

    @Override
    public FeedbackEntity m3() {
        this.l1.getRealm$realm().checkIfValid();
        if (this.l1.getRow$realm().isNullLink(this.k1.t)) {
            return null;
        }
        return (FeedbackEntity) this.l1.getRealm$realm().get(FeedbackEntity.class, this.l1.getRow$realm().getLink(this.k1.t), false, Collections.<String>emptyList());
    }

    @Override
    public void j5(FeedbackEntity value) {
        Realm realm = (Realm) this.l1.getRealm$realm();
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                if (this.l1.getExcludeFields$realm().contains("drResponse")) {
                    return;
                }
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.nullifyLink(this.k1.t);
                } else {
                    this.l1.checkValidObject(value);
                    row.getTable().setLink(this.k1.t, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().nullifyLink(this.k1.t);
        } else {
            this.l1.checkValidObject(value);
            this.l1.getRow$realm().setLink(this.k1.t, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String I0() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.u);
    }

    @Override
    public void F1(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.u, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.u, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.u);
        } else {
            this.l1.getRow$realm().setString(this.k1.u, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String V0() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.v);
    }

    @Override
    public void S1(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.v, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.v, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.v);
        } else {
            this.l1.getRow$realm().setString(this.k1.v, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d9() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.w);
    }

    @Override
    public void F7(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.w, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.w, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean j2() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.x);
    }

    @Override
    public void x5(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.x, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.x, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String s() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.y);
    }

    @Override
    public void C0(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.y, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.y, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.y);
        } else {
            this.l1.getRow$realm().setString(this.k1.y, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String D3() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.z);
    }

    @Override
    public void Sa(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.z, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.z, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.z);
        } else {
            this.l1.getRow$realm().setString(this.k1.z, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String h4() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.A);
    }

    @Override
    public void r6(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.A, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.A, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.A);
        } else {
            this.l1.getRow$realm().setString(this.k1.A, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean a9() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.B);
    }

    @Override
    public void S9(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.B, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.B, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String z4() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.C);
    }

    @Override
    public void Z3(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.C, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.C, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.C);
        } else {
            this.l1.getRow$realm().setString(this.k1.C, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String G8() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.D);
    }

    @Override
    public void i9(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.D, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.D, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        if (value == null) {
            this.l1.getRow$realm().setNull(this.k1.D);
        } else {
            this.l1.getRow$realm().setString(this.k1.D, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String t7() {
        this.l1.getRealm$realm().checkIfValid();
        return (java.lang.String) this.l1.getRow$realm().getString(this.k1.F);
    }

    @Override
    public void jb(String value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.k1.F, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.k1.F, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.l1.getRealm$realm().checkIfValid();
            if (value == null) {
                this.l1.getRow$realm().setNull(this.k1.F);
            } else {
                this.l1.getRow$realm().setString(this.k1.F, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean z8() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.G);
    }

    @Override
    public void B4(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                final Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.G, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.G, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean J3() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.H);
    }

    @Override
    public void ua(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.H, row.getObjectKey(), value, true);
            }
        } else {
            this.l1.getRealm$realm().checkIfValid();
            this.l1.getRow$realm().setBoolean(this.k1.H, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean m2() {
        this.l1.getRealm$realm().checkIfValid();
        return (boolean) this.l1.getRow$realm().getBoolean(this.k1.I);
    }

    @Override
    public void B9(boolean value) {
        if (this.l1.isUnderConstruction()) {
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                Row row = this.l1.getRow$realm();
                row.getTable().setBoolean(this.k1.I, row.getObjectKey(), value, true);
            }
            return;
        }
        this.l1.getRealm$realm().checkIfValid();
        this.l1.getRow$realm().setBoolean(this.k1.I, value);
    }

    @Override
    public RealmList<MeetingSlot> P5() {
        this.l1.getRealm$realm().checkIfValid();
        // Once built, the same RealmList instance is handed back on each call, so callers share
        // one live view of the native list.
        if (this.m1 != null) {
            return this.m1;
        }
        final OsList osList = this.l1.getRow$realm().getModelList(this.k1.f);
        this.m1 = new RealmList<MeetingSlot>(MeetingSlot.class, osList, this.l1.getRealm$realm());
        return this.m1;
    }

    @Override
    public void G9(RealmList<MeetingSlot> value) {
        if (this.l1.isUnderConstruction()) {
            // Without acceptDefaultValue, writes made during construction are ignored entirely,
            // leaving the stored list as it is.
            if (!this.l1.getAcceptDefaultValue$realm()) {
                return;
            } else {
                // An excluded list field is not written during construction.
                if (this.l1.getExcludeFields$realm().contains("candidacyTimes")) {
                    return;
                }
                // Unmanaged items are copied into the realm before linking.
                if (value != null && !value.isManaged()) {
                    final io.realm.Realm realm = (io.realm.Realm) this.l1.getRealm$realm();
                    final RealmList<MeetingSlot> list = new RealmList<MeetingSlot>();
                    for (MeetingSlot item : value) {
                        // Null entries and items that are already managed are kept as they are;
                        // other items are replaced by their managed copies. For example, [managed
                        // A, unmanaged B] becomes [A, managed copy of B].
                        if (item == null || RealmObject.isManaged(item)) {
                            list.add(item);
                        } else {
                            list.add((MeetingSlot) realm.copyToRealmOrUpdate(item));
                        }
                    }
                    value = list;
                }
            }
        }

        // Both the normal path and the accepted construction path reach this point, and the
        // Realm's validity is checked before the native list is touched.
        this.l1.getRealm$realm().checkIfValid();
        final OsList osList = this.l1.getRow$realm().getModelList(this.k1.f);
        // When the sizes match, each position is overwritten in place with setRow; otherwise the
        // list is emptied and rebuilt. For example, a stored list of 3 replaced by 3 items makes
        // three setRow calls, while replacing it with 2 items means removeAll followed by two
        // addRow calls.
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                // Each item must be a managed, valid object, since it is cast to RealmObjectProxy
                // to read its row key. Only the construction path above copies unmanaged items in.
                this.l1.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing comes first, so a null value leaves the stored list empty rather than
            // unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                this.l1.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema built once into n1.
     */
    public static OsObjectSchemaInfo Hd() {
        return n1;
    }

    /**
     * Declares the RlmMeetingEntity table, sizing the builder for 31 persisted and 0 computed
     * properties to match the 31 entries added below.
     */
    private static OsObjectSchemaInfo Gd() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmMeetingEntity", false, 31, 0);
        // The three flags after the type are primary key, indexed and required, which makes id a
        // required primary key. The same pattern makes every boolean column required and leaves
        // the integer, date and other string columns nullable.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        // Link properties name their target tables: candidacyTimes is a list of
        // RlmCandidacyTimeEntity rows, staff, mr and mediator point at RlmUserEntity, and
        // drResponse points at RlmRatingVisitorEntity.
        builder.addPersistedLinkProperty("", "candidacyTimes", RealmFieldType.LIST, "RlmCandidacyTimeEntity");
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "requestFromDr", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "staff", RealmFieldType.OBJECT, "RlmUserEntity");
        builder.addPersistedLinkProperty("", "mr", RealmFieldType.OBJECT, "RlmUserEntity");
        builder.addPersistedLinkProperty("", "mediator", RealmFieldType.OBJECT, "RlmUserEntity");
        builder.addPersistedProperty("", "meetingFrameId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fixedStart", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "fixedEnd", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "lateness", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "unread", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "meetingMode", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "enableWebMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "inputType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "drResponse", RealmFieldType.OBJECT, "RlmRatingVisitorEntity");
        builder.addPersistedProperty("", "webMeetingType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "webMeetingUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "drSeen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mdSeen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requestType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requestMeetingType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "invited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "lunchBoxName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lunchBoxId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "orderNumber", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "titlePresentation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isServeLunch", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDRNeedToBeServeLunch", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDishUpToMR", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Builds the column-key table for this class from a full schema. The keys are resolved by
     * column name in the a_2 constructor.
     */
    public static f5_2.a_2 Ed(OsSchemaInfo schemaInfo) {
        return new f5_2.a_2(schemaInfo);
    }

    /**
     * Copies a MeetingEntity into realm. An object already stored in this Realm is returned
     * unchanged, and a copy made earlier in the same operation is reused. Otherwise, when update
     * is true and a row with the same id exists, that row is overwritten through Jd; in every
     * other case a new row is inserted through Cd.
     */
    public static MeetingEntity Dd(Realm realm, f5_2.a_2 columnInfo, MeetingEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks and are copied like unmanaged ones.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // An object owned by a Realm on another thread is refused before the paths are
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object already lives here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made so far in one copy operation, so a
        // graph that reaches the same object twice, or in a cycle, gets a single copy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MeetingEntity) cachedRealmObject;
        }
        f5_2 obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MeetingEntity.class);
            final long pkColumnIndex = columnInfo.e;
            final String value = object.realmGet$id();
            // Looks up the row by primary key. A result of -1 means no row has this id, and the
            // insert path is taken even though an update was requested.
            final long index = table.findFirstString(pkColumnIndex, value);
            if (index == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is built while the thread's context is set,
                    // with acceptDefaultValue false so construction-time writes are ignored. The
                    // finally block clears the context even if construction throws, so the slot
                    // never keeps a stale row.
                    context.set(realm, table.getUncheckedRow(index), columnInfo, false, Collections.<String>emptyList());
                    obj = new f5_2();
                    // Caching the proxy before Jd follows links lets nested references back to
                    // this object resolve to the same proxy.
                    cache.put(object, obj);
                } finally {
                    context.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a matching row was found, which
        // also guarantees that obj is non-null for Jd.
        return (canUpdate) ? Jd(realm, columnInfo, obj, object, cache, flags) : Cd(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row and returns its proxy. Scalars are written when the row is
     * created, and the list and links are filled in afterwards through the new proxy's setters.
     */
    public static MeetingEntity Cd(Realm newRealm, f5_2.a_2 columnInfo, MeetingEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Dd checks the cache too, but this method is public and can be called directly, so it
        // repeats the check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MeetingEntity) cachedRealmObject;
        }

        final Table table = newRealm.getTable(MeetingEntity.class);
        // All scalar columns, including the id, go into one builder so that the row is created
        // with them in a single step. Links and the list are left out because their targets may
        // need copying first.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.g, newObject.realmGet$status());
        builder.addBoolean(columnInfo.h, newObject.i6());
        builder.addString(columnInfo.l, newObject.n5());
        builder.addDate(columnInfo.m, newObject.ga());
        builder.addDate(columnInfo.n, newObject.h2());
        builder.addInteger(columnInfo.o, newObject.J5());
        builder.addBoolean(columnInfo.p, newObject.S3());
        builder.addInteger(columnInfo.q, newObject.Q1());
        builder.addBoolean(columnInfo.r, newObject.Ea());
        builder.addInteger(columnInfo.s, newObject.mb());
        builder.addString(columnInfo.u, newObject.I0());
        builder.addString(columnInfo.v, newObject.V0());
        builder.addBoolean(columnInfo.w, newObject.d9());
        builder.addBoolean(columnInfo.x, newObject.j2());
        builder.addString(columnInfo.y, newObject.s());
        builder.addString(columnInfo.z, newObject.D3());
        builder.addString(columnInfo.A, newObject.h4());
        builder.addBoolean(columnInfo.B, newObject.a9());
        builder.addString(columnInfo.C, newObject.z4());
        builder.addString(columnInfo.D, newObject.G8());
        builder.addInteger(columnInfo.E, newObject.realmGet$orderNumber());
        builder.addString(columnInfo.F, newObject.t7());
        builder.addBoolean(columnInfo.G, newObject.z8());
        builder.addBoolean(columnInfo.H, newObject.J3());
        builder.addBoolean(columnInfo.I, newObject.m2());
        // createNewObject writes the row, and Id wraps it in a proxy. The copy is cached before
        // any link is followed, so a cycle leading back to newObject resolves to this copy instead
        // of recursing again.
        final f5_2 realmObjectCopy = Id(newRealm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list untouched; otherwise the managed list is
        // cleared and refilled in source order.
        RealmList<MeetingSlot> candidacyTimesList = newObject.P5();
        if (candidacyTimesList != null) {
            RealmList<MeetingSlot> candidacyTimesRealmList = realmObjectCopy.P5();
            candidacyTimesRealmList.clear();
            for (int i = 0; i < candidacyTimesList.size(); i++) {
                MeetingSlot candidacyTimesItem = candidacyTimesList.get(i);
                // An item already copied in this operation is linked again rather than copied
                // twice; others are copied using the same update flag and cache.
                MeetingSlot cacheitem = (MeetingSlot) cache.get(candidacyTimesItem);
                if (cacheitem != null) {
                    candidacyTimesRealmList.add(cacheitem);
                } else {
                    candidacyTimesRealmList.add(d5_2.copyOrUpdate(newRealm, (d5_2.a_2) newRealm.getSchema().getColumnInfo(MeetingSlot.class), candidacyTimesItem, update, cache, flags));
                }
            }
        }

        // Each single link follows the same rule: null clears it, a cached copy is reused, and
        // anything else is copied first. realmObjectCopy is past construction, so its link setters
        // accept only managed objects.
        RealmUser staffObj = newObject.ja();
        if (staffObj == null) {
            realmObjectCopy.Mb(null);
        } else {
            RealmUser staffCache = (RealmUser) cache.get(staffObj);
            if (staffCache != null) {
                realmObjectCopy.Mb(staffCache);
            } else {
                realmObjectCopy.Mb(h3_2.copyOrUpdate(newRealm, (h3_2.a_2) newRealm.getSchema().getColumnInfo(RealmUser.class), staffObj, update, cache, flags));
            }
        }

        RealmUser mrObj = newObject.U0();
        if (mrObj == null) {
            realmObjectCopy.X1(null);
        } else {
            RealmUser mrCache = (RealmUser) cache.get(mrObj);
            if (mrCache != null) {
                realmObjectCopy.X1(mrCache);
            } else {
                realmObjectCopy.X1(h3_2.copyOrUpdate(newRealm, (h3_2.a_2) newRealm.getSchema().getColumnInfo(RealmUser.class), mrObj, update, cache, flags));
            }
        }

        RealmUser mediatorObj = newObject.r1();
        if (mediatorObj == null) {
            realmObjectCopy.Q6(null);
        } else {
            RealmUser mediatorCache = (RealmUser) cache.get(mediatorObj);
            if (mediatorCache != null) {
                realmObjectCopy.Q6(mediatorCache);
            } else {
                realmObjectCopy.Q6(h3_2.copyOrUpdate(newRealm, (h3_2.a_2) newRealm.getSchema().getColumnInfo(RealmUser.class), mediatorObj, update, cache, flags));
            }
        }

        FeedbackEntity drResponseObj = newObject.m3();
        if (drResponseObj == null) {
            realmObjectCopy.j5(null);
        } else {
            FeedbackEntity drResponseCache = (FeedbackEntity) cache.get(drResponseObj);
            if (drResponseCache != null) {
                realmObjectCopy.j5(drResponseCache);
            } else {
                realmObjectCopy.j5(l5_2.copyOrUpdate(newRealm, (l5_2.a_2) newRealm.getSchema().getColumnInfo(FeedbackEntity.class), drResponseObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Overwrites every column of the existing row that realmObject wraps with the values from
     * newObject, then returns realmObject itself. Nested objects are copied with update forced to
     * true, so related rows with matching keys are updated as well.
     */
    static MeetingEntity Jd(Realm realm, f5_2.a_2 columnInfo, MeetingEntity realmObject, MeetingEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(MeetingEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Unlike Cd, this builder also carries the list and the links, so the whole row is
        // replaced in one updateExistingTopLevelObject call.
        builder.addString(columnInfo.e, newObject.realmGet$id());

        RealmList<MeetingSlot> candidacyTimesList = newObject.P5();
        if (candidacyTimesList != null) {
            RealmList<MeetingSlot> candidacyTimesManagedList = new RealmList<MeetingSlot>();
            for (int i = 0; i < candidacyTimesList.size(); i++) {
                MeetingSlot candidacyTimesItem = candidacyTimesList.get(i);
                // Items copied earlier in this operation are reused from the cache, which keeps
                // shared and cyclic references pointing at one row.
                MeetingSlot cache1 = (MeetingSlot) cache.get(candidacyTimesItem);
                if (cache1 != null) {
                    candidacyTimesManagedList.add(cache1);
                } else {
                    candidacyTimesManagedList.add(d5_2.copyOrUpdate(realm, (d5_2.a_2) realm.getSchema().getColumnInfo(MeetingSlot.class), candidacyTimesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.f, candidacyTimesManagedList);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than left as it was.
            builder.addObjectList(columnInfo.f, new RealmList<MeetingSlot>());
        }
        builder.addInteger(columnInfo.g, newObject.realmGet$status());
        builder.addBoolean(columnInfo.h, newObject.i6());

        RealmUser staffObj = newObject.ja();
        if (staffObj == null) {
            // A null link on the source is written as null, clearing whatever the row linked to
            // before.
            builder.addNull(columnInfo.i);
        } else {
            RealmUser staffCache = (RealmUser) cache.get(staffObj);
            if (staffCache != null) {
                builder.addObject(columnInfo.i, staffCache);
            } else {
                builder.addObject(columnInfo.i, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), staffObj, true, cache, flags));
            }
        }

        RealmUser mrObj = newObject.U0();
        if (mrObj == null) {
            builder.addNull(columnInfo.j);
        } else {
            RealmUser mrCache = (RealmUser) cache.get(mrObj);
            if (mrCache != null) {
                builder.addObject(columnInfo.j, mrCache);
            } else {
                builder.addObject(columnInfo.j, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), mrObj, true, cache, flags));
            }
        }

        RealmUser mediatorObj = newObject.r1();
        if (mediatorObj == null) {
            builder.addNull(columnInfo.k);
        } else {
            RealmUser mediatorCache = (RealmUser) cache.get(mediatorObj);
            if (mediatorCache != null) {
                builder.addObject(columnInfo.k, mediatorCache);
            } else {
                builder.addObject(columnInfo.k, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), mediatorObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.l, newObject.n5());
        builder.addDate(columnInfo.m, newObject.ga());
        builder.addDate(columnInfo.n, newObject.h2());
        builder.addInteger(columnInfo.o, newObject.J5());
        builder.addBoolean(columnInfo.p, newObject.S3());
        builder.addInteger(columnInfo.q, newObject.Q1());
        builder.addBoolean(columnInfo.r, newObject.Ea());
        builder.addInteger(columnInfo.s, newObject.mb());

        // The feedback link is resolved the same way as the user links, again copying with update
        // set to true.
        FeedbackEntity drResponseObj = newObject.m3();
        if (drResponseObj == null) {
            builder.addNull(columnInfo.t);
        } else {
            FeedbackEntity drResponseCache = (FeedbackEntity) cache.get(drResponseObj);
            if (drResponseCache != null) {
                builder.addObject(columnInfo.t, drResponseCache);
            } else {
                builder.addObject(columnInfo.t, l5_2.copyOrUpdate(realm, (l5_2.a_2) realm.getSchema().getColumnInfo(FeedbackEntity.class), drResponseObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.u, newObject.I0());
        builder.addString(columnInfo.v, newObject.V0());
        builder.addBoolean(columnInfo.w, newObject.d9());
        builder.addBoolean(columnInfo.x, newObject.j2());
        builder.addString(columnInfo.y, newObject.s());
        builder.addString(columnInfo.z, newObject.D3());
        builder.addString(columnInfo.A, newObject.h4());
        builder.addBoolean(columnInfo.B, newObject.a9());
        builder.addString(columnInfo.C, newObject.z4());
        builder.addString(columnInfo.D, newObject.G8());
        builder.addInteger(columnInfo.E, newObject.realmGet$orderNumber());
        builder.addString(columnInfo.F, newObject.t7());
        builder.addBoolean(columnInfo.G, newObject.z8());
        builder.addBoolean(columnInfo.H, newObject.J3());
        builder.addBoolean(columnInfo.I, newObject.m2());
        // Applies all collected values to the existing row in one step. The proxy returned is the
        // one Dd created and cached for that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static MeetingEntity Fd(MeetingEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the shallowest depth at which it was made, so
        // one source object yields one detached object however often it is reached.
        final RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(realmObject);
        final MeetingEntity unmanagedObject;
        if (cachedData == null) {
            unmanagedObject = new MeetingEntity();
            final RealmObjectProxy.CacheData<RealmModel> cached = new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject);
            cache.put(realmObject, cached);
        } else {
            // A copy made at the same or a shallower depth already holds at least as many levels,
            // so it is returned as it is. For example, an object cached at depth 1 and reached
            // again at depth 3 returns the cached copy.
            if (currentDepth >= cachedData.minDepth) {
                return (MeetingEntity) cachedData.object;
            } else {
                // Reached now at a shallower depth than before, the existing copy is reused and
                // refilled below so it gains the extra levels. For example, an object first copied
                // at depth 3 and now reached at depth 1 is filled again from depth 1.
                unmanagedObject = (MeetingEntity) cachedData.object;
                cachedData.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // At the depth limit the list is set to null instead of being copied, which is not the
        // same as an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.G9(null);
        } else {
            final RealmList<MeetingSlot> manageethCandidacyTimes = realmObject.P5();
            final RealmList<MeetingSlot> unmanageidCandidacyTimes = new RealmList<MeetingSlot>();
            // The list is attached before it is filled, so the detached object already refers to
            // it while its items are being copied.
            unmanagedObject.G9(unmanageidCandidacyTimes);
            // Items are copied one level deeper and share the same cache, so an item reached twice
            // becomes one detached object.
            int nextDepth = currentDepth + 1;
            final int size = manageethCandidacyTimes.size();
            for (int i = 0; i < size; i++) {
                MeetingSlot item = d5_2.createDetachedCopy(manageethCandidacyTimes.get(i), nextDepth, maxDepth, cache);
                unmanageidCandidacyTimes.add(item);
            }
        }

        unmanagedObject.V5(realmObject.realmGet$status());
        unmanagedObject.n6(realmObject.i6());
        // The three user links and the feedback link are each detached one level deeper with the
        // same cache and maxDepth.
        unmanagedObject.Mb(h3_2.createDetachedCopy(realmObject.ja(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.X1(h3_2.createDetachedCopy(realmObject.U0(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.Q6(h3_2.createDetachedCopy(realmObject.r1(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.H5(realmObject.n5());
        unmanagedObject.K9(realmObject.ga());
        unmanagedObject.jc(realmObject.h2());
        unmanagedObject.H3(realmObject.J5());
        unmanagedObject.C8(realmObject.S3());
        unmanagedObject.a8(realmObject.Q1());
        unmanagedObject.l6(realmObject.Ea());
        unmanagedObject.f6(realmObject.mb());
        unmanagedObject.j5(l5_2.createDetachedCopy(realmObject.m3(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.F1(realmObject.I0());
        unmanagedObject.S1(realmObject.V0());
        unmanagedObject.F7(realmObject.d9());
        unmanagedObject.x5(realmObject.j2());
        unmanagedObject.C0(realmObject.s());
        unmanagedObject.Sa(realmObject.D3());
        unmanagedObject.r6(realmObject.h4());
        unmanagedObject.S9(realmObject.a9());
        unmanagedObject.Z3(realmObject.z4());
        unmanagedObject.i9(realmObject.G8());
        unmanagedObject.S7(realmObject.realmGet$orderNumber());
        unmanagedObject.jb(realmObject.t7());
        unmanagedObject.B4(realmObject.z8());
        unmanagedObject.ua(realmObject.J3());
        unmanagedObject.B9(realmObject.m2());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread's object context, constructing
     * the proxy and then clearing the context. The context has to be set before new f5_2() because
     * the proxy takes its Realm, row and column keys from it.
     */
    static f5_2 Id(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue false and an empty exclude list mean that any writes during
        // construction leave the stored row unchanged.
        context.set(realm, row, realm.getSchema().getColumnInfo(MeetingEntity.class), false, Collections.<String>emptyList());
        final f5_2 obj = new f5_2();
        context.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.l1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a proxy is never equal to an unmanaged MeetingEntity, even
        // one holding the same values.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        final f5_2 aMeetingEntity = (f5_2) o;
        final BaseRealm realm = this.l1.getRealm$realm();
        final BaseRealm otherRealm = aMeetingEntity.l1.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();

        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Different versions of the same row count as different objects, for example a frozen
        // snapshot taken before a write and one taken after it.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        final String tableName = this.l1.getRow$realm().getTable().getName();
        final String otherTableName = aMeetingEntity.l1.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The object key is what identifies the row inside its table.
        if (this.l1.getRow$realm().getObjectKey() != aMeetingEntity.l1.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final String realmName = this.l1.getRealm$realm().getPath();
        final String tableName = this.l1.getRow$realm().getTable().getName();
        final long rowIndex = this.l1.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public String toString() {
        if (RealmObject.isValid(this)) {
            final StringBuilder stringBuilder = new StringBuilder("RlmMeetingEntity = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{candidacyTimes:");
            // The list shows only its size, and links show only the target table name or null, so
            // printing never walks into related objects.
            stringBuilder.append("RealmList<RlmCandidacyTimeEntity>[")
                .append(P5().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{status:");
            // Nullable values are shown as the text null rather than omitted, which keeps every
            // field present in the output.
            stringBuilder.append((realmGet$status() != null)
                ? realmGet$status() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{requestFromDr:");
            stringBuilder.append(i6());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{staff:");
            stringBuilder.append((ja() != null)
                ? "RlmUserEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{mr:");
            stringBuilder.append((U0() != null)
                ? "RlmUserEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{mediator:");
            stringBuilder.append((r1() != null)
                ? "RlmUserEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{meetingFrameId:");
            stringBuilder.append((n5() != null)
                ? n5() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{fixedStart:");
            stringBuilder.append((ga() != null)
                ? ga() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{fixedEnd:");
            stringBuilder.append((h2() != null)
                ? h2() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{lateness:");
            stringBuilder.append((J5() != null)
                ? J5() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{unread:");
            stringBuilder.append(S3());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{meetingMode:");
            stringBuilder.append((Q1() != null)
                ? Q1() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{enableWebMeeting:");
            stringBuilder.append(Ea());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{inputType:");
            stringBuilder.append((mb() != null)
                ? mb() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{drResponse:");
            stringBuilder.append((m3() != null)
                ? "RlmRatingVisitorEntity" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{webMeetingType:");
            stringBuilder.append((I0() != null)
                ? I0() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{webMeetingUrl:");
            stringBuilder.append((V0() != null)
                ? V0() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{drSeen:");
            stringBuilder.append(d9());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{mdSeen:");
            stringBuilder.append(j2());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{type:");
            stringBuilder.append((s() != null)
                ? s() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{requestType:");
            stringBuilder.append((D3() != null)
                ? D3() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{requestMeetingType:");
            stringBuilder.append((h4() != null)
                ? h4() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{invited:");
            stringBuilder.append(a9());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{lunchBoxName:");
            stringBuilder.append((z4() != null)
                ? z4() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{lunchBoxId:");
            stringBuilder.append((G8() != null)
                ? G8() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{orderNumber:");
            stringBuilder.append((realmGet$orderNumber() != null)
                ? realmGet$orderNumber() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{titlePresentation:");
            stringBuilder.append((t7() != null)
                ? t7() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{isServeLunch:");
            stringBuilder.append(z8());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{isDRNeedToBeServeLunch:");
            stringBuilder.append(J3());
            stringBuilder.append("}");
            stringBuilder.append(",");

            stringBuilder.append("{isDishUpToMR:");
            stringBuilder.append(m2());
            stringBuilder.append("}");
            // The closing bracket matches the proxy[ opened at the start, and no comma follows the
            // last field.
            stringBuilder.append("]");
            return stringBuilder.toString();
        }

        return "Invalid object";
    }
}
