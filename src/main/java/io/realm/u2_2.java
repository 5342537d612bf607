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

/**
 * Managed proxy for RoomMember backed by the "RlmDrProfileEntity" table. Every getter and setter
 * reads or writes the bound Row rather than Java fields, so an instance is usable only after q9
 * has bound it to a realm and row.
 */
public class u2_2 extends RoomMember
    implements RealmObjectProxy, v2_2 {

    /**
     * Holds the column keys of "RlmDrProfileEntity", one long per persisted field, in the same
     * order as the schema built in createExpectedObjectSchemaInfo. Adding a field means adding a
     * key here, in b, in the schema builder and in every copy routine.
     */
    static final class a_2 extends ColumnInfo {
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

        a_2(OsSchemaInfo srcSchemaInfo) {
            // 29 is the number of column keys looked up below and must match the field count
            // passed to the schema builder.
            super(29);
            // The lookups below resolve against this table's schema, so the key values come from
            // the opened file and not from declaration order.
            OsObjectSchemaInfo schemaInfo = srcSchemaInfo.b("RlmDrProfileEntity");
            this.e = a("id", "id", schemaInfo);
            this.f = a("officeUserId", "officeUserId", schemaInfo);
            this.g = a("officeId", "officeId", schemaInfo);
            this.h = a("office", "office", schemaInfo);
            this.i = a("officeName", "officeName", schemaInfo);
            this.j = a("departmentId", "departmentId", schemaInfo);
            this.k = a("department", "department", schemaInfo);
            this.l = a("lastName", "lastName", schemaInfo);
            this.m = a("firstName", "firstName", schemaInfo);
            this.n = a("name", "name", schemaInfo);
            this.o = a("lastNameKana", "lastNameKana", schemaInfo);
            this.p = a("firstNameKana", "firstNameKana", schemaInfo);
            this.q = a("imageUrl", "imageUrl", schemaInfo);
            this.r = a("accountStatus", "accountStatus", schemaInfo);
            this.s = a("pinned", "pinned", schemaInfo);
            this.t = a("mediator", "mediator", schemaInfo);
            this.u = a("temporaryRegister", "temporaryRegister", schemaInfo);
            this.v = a("meetingRule", "meetingRule", schemaInfo);
            this.w = a("image", "image", schemaInfo);
            this.x = a("meetingDemandStatus", "meetingDemandStatus", schemaInfo);
            this.y = a("meetingRuleStatus", "meetingRuleStatus", schemaInfo);
            this.z = a("existedRoom", "existedRoom", schemaInfo);
            this.A = a("webMeeting", "webMeeting", schemaInfo);
            this.B = a("visiblePhone", "visiblePhone", schemaInfo);
            this.C = a("visibleMessage", "visibleMessage", schemaInfo);
            this.D = a("visibleMeeting", "visibleMeeting", schemaInfo);
            this.E = a("settingShareInfo", "settingShareInfo", schemaInfo);
            this.F = a("settingRequestMeeting", "settingRequestMeeting", schemaInfo);
            this.G = a("jobType", "jobType", schemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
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

    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;

    private ProxyState<RoomMember> proxyState;

    /**
     * proxyState is still null when this constructor runs, because q9 is what creates it.
     * Construction is only expected inside a window where the thread-local object context has been
     * set, as in vd and qd.
     */
    u2_2() {
        this.proxyState.p();
    }

    @Override
    public void q9() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context filled in by objectContext.g. Callers must set it before this runs and
        // clear it afterwards with objectContext.a().
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<RoomMember>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Runs on the realm before every read and write below. It guards the row access that
        // follows, so it must stay ahead of it.
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeUserId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.f);
    }

    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // String columns here are nullable, with the fourth builder flag false in the schema,
            // so null has its own write path rather than being stored as text.
            if (value == null) {
                row.c().O(columnInfo.f, row.I(), true);
            } else {
                row.c().P(columnInfo.f, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.f);
        } else {
            proxyState.g().a(columnInfo.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.g);
    }

    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.g, row.I(), true);
            } else {
                row.c().P(columnInfo.g, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.g);
        } else {
            proxyState.g().a(columnInfo.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$office() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.h);
    }

    @Override
    public void realmSet$office(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.h, row.I(), true);
            } else {
                row.c().P(columnInfo.h, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.h);
        } else {
            proxyState.g().a(columnInfo.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeName() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.i);
    }

    @Override
    public void realmSet$officeName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.i, row.I(), true);
            } else {
                row.c().P(columnInfo.i, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.i);
        } else {
            proxyState.g().a(columnInfo.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.j);
    }

    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.j, row.I(), true);
            } else {
                row.c().P(columnInfo.j, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.j);
        } else {
            proxyState.g().a(columnInfo.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$department() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.k);
    }

    @Override
    public void realmSet$department(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.k, row.I(), true);
            } else {
                row.c().P(columnInfo.k, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.k);
        } else {
            proxyState.g().a(columnInfo.k, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.l);
    }

    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.l, row.I(), true);
            } else {
                row.c().P(columnInfo.l, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.l);
        } else {
            proxyState.g().a(columnInfo.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.m);
    }

    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.m, row.I(), true);
            } else {
                row.c().P(columnInfo.m, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.m);
        } else {
            proxyState.g().a(columnInfo.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.n);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.n, row.I(), true);
            } else {
                row.c().P(columnInfo.n, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.n);
        } else {
            proxyState.g().a(columnInfo.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastNameKana() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.o);
    }

    @Override
    public void realmSet$lastNameKana(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.o, row.I(), true);
            } else {
                row.c().P(columnInfo.o, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.o);
        } else {
            proxyState.g().a(columnInfo.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstNameKana() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.p);
    }

    @Override
    public void realmSet$firstNameKana(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.p, row.I(), true);
            } else {
                row.c().P(columnInfo.p, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.p);
        } else {
            proxyState.g().a(columnInfo.p, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.q);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.q, row.I(), true);
            } else {
                row.c().P(columnInfo.q, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.q);
        } else {
            proxyState.g().a(columnInfo.q, value);
        }
    }

    @Override
    public int realmGet$accountStatus() {
        proxyState.f().f();
        return (int) proxyState.g().x(columnInfo.r);
    }

    @Override
    public void realmSet$accountStatus(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().N(columnInfo.r, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().g(columnInfo.r, (long) value);
    }

    @Override
    public boolean realmGet$pinned() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.s);
    }

    @Override
    public void realmSet$pinned(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.s, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.s, value);
    }

    @Override
    public boolean realmGet$mediator() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.t);
    }

    @Override
    public void realmSet$mediator(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.t, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.t, value);
    }

    @Override
    public boolean realmGet$temporaryRegister() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.u);
    }

    @Override
    public void realmSet$temporaryRegister(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.u, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.u, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$meetingRule() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.v);
    }

    @Override
    public void realmSet$meetingRule(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.v, row.I(), true);
            } else {
                row.c().P(columnInfo.v, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.v);
        } else {
            proxyState.g().a(columnInfo.v, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.w);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.w, row.I(), true);
            } else {
                row.c().P(columnInfo.w, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.w);
        } else {
            proxyState.g().a(columnInfo.w, value);
        }
    }

    @Override
    public boolean realmGet$meetingDemandStatus() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.x);
    }

    @Override
    public void realmSet$meetingDemandStatus(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.x, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.x, value);
    }

    @Override
    public boolean realmGet$meetingRuleStatus() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.y);
    }

    @Override
    public void realmSet$meetingRuleStatus(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.y, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.y, value);
    }

    @Override
    public boolean realmGet$existedRoom() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.z);
    }

    @Override
    public void realmSet$existedRoom(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.z, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.z, value);
    }

    @Override
    public boolean realmGet$webMeeting() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.A);
    }

    @Override
    public void realmSet$webMeeting(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.A, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.A, value);
    }

    @Override
    public boolean realmGet$visiblePhone() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.B);
    }

    @Override
    public void realmSet$visiblePhone(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.B, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.B, value);
    }

    @Override
    public boolean realmGet$visibleMessage() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.C);
    }

    @Override
    public void realmSet$visibleMessage(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.C, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.C, value);
    }

    @Override
    public boolean realmGet$visibleMeeting() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.D);
    }

    @Override
    public void realmSet$visibleMeeting(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.D, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.D, value);
    }

    @Override
    public boolean realmGet$settingShareInfo() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.E);
    }

    @Override
    public void realmSet$settingShareInfo(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.E, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.E, value);
    }

    @Override
    public boolean realmGet$settingRequestMeeting() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.F);
    }

    @Override
    public void realmSet$settingRequestMeeting(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.F, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().t(columnInfo.F, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$jobType() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.G);
    }

    @Override
    public void realmSet$jobType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.G, row.I(), true);
            } else {
                row.c().P(columnInfo.G, row.I(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.G);
        } else {
            proxyState.g().a(columnInfo.G, value);
        }
    }

    /**
     * Gives the shared copy and equality code access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> h6() {
        return proxyState;
    }

    /**
     * Built once into EXPECTED_OBJECT_SCHEMA_INFO. It declares 29 fields with 0 computed
     * properties, and id is the only one with the primary-key flag. Names, types and order must
     * stay in step with a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The field count argument 29 must equal both the number of b calls below and the
        // ColumnInfo size.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmDrProfileEntity", false, 29, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "officeUserId", RealmFieldType.STRING, false, false, false);
        builder.b("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.b("", "office", RealmFieldType.STRING, false, false, false);
        builder.b("", "officeName", RealmFieldType.STRING, false, false, false);
        builder.b("", "departmentId", RealmFieldType.STRING, false, false, false);
        builder.b("", "department", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.b("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastNameKana", RealmFieldType.STRING, false, false, false);
        builder.b("", "firstNameKana", RealmFieldType.STRING, false, false, false);
        builder.b("", "imageUrl", RealmFieldType.STRING, false, false, false);
        // The last argument true marks the primitive int and boolean fields as required, which
        // matches their setters, since those have no null branch.
        builder.b("", "accountStatus", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pinned", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "mediator", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "temporaryRegister", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "meetingRule", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.b("", "meetingDemandStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "meetingRuleStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "existedRoom", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "webMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visiblePhone", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visibleMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visibleMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "settingShareInfo", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "settingRequestMeeting", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "jobType", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo ud() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    public static a_2 rd(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Makes a detached RoomMember copy of a managed object, at most maxDepth levels deep. It
     * returns null once currentDepth passes maxDepth or when the input is null. Each source object
     * maps to a single copy in the cache.
     */
    public static RoomMember sd(RoomMember realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object, while any nested call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RoomMember unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomMember();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse previously created object.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                final RoomMember cachedUnmanageObject = (RoomMember) cachedObject.b;
                return cachedUnmanageObject;
            }
            unmanagedObject = (RoomMember) cachedObject.b;
            // Record the new depth as the object is being reused.
            cachedObject.a = currentDepth;
        }
        // Unused for this model, since it has no link fields to follow.
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
        // This copy is a plain RoomMember and not a proxy, so these setters store fields directly
        // and the primary-key setter does not throw.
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
     * Inserts a new row built from every field of object and returns the managed proxy for it. The
     * cache is checked first, so the same source object passed twice in one operation yields the
     * same managed object and is not inserted a second time.
     */
    public static RoomMember pd(Realm realm, a_2 columnInfo, RoomMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }
        final Table table = realm.L0(RoomMember.class);
        // flags are handed to the builder and control how the native insert treats the values.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.e, object.realmGet$id());
        builder.F0(columnInfo.f, object.realmGet$officeUserId());
        builder.F0(columnInfo.g, object.realmGet$officeId());
        builder.F0(columnInfo.h, object.realmGet$office());
        builder.F0(columnInfo.i, object.realmGet$officeName());
        builder.F0(columnInfo.j, object.realmGet$departmentId());
        builder.F0(columnInfo.k, object.realmGet$department());
        builder.F0(columnInfo.l, object.realmGet$lastName());
        builder.F0(columnInfo.m, object.realmGet$firstName());
        builder.F0(columnInfo.n, object.realmGet$name());
        builder.F0(columnInfo.o, object.realmGet$lastNameKana());
        builder.F0(columnInfo.p, object.realmGet$firstNameKana());
        builder.F0(columnInfo.q, object.realmGet$imageUrl());
        builder.y0(columnInfo.r, object.realmGet$accountStatus());
        builder.q0(columnInfo.s, object.realmGet$pinned());
        builder.q0(columnInfo.t, object.realmGet$mediator());
        builder.q0(columnInfo.u, object.realmGet$temporaryRegister());
        builder.F0(columnInfo.v, object.realmGet$meetingRule());
        builder.F0(columnInfo.w, object.realmGet$image());
        builder.q0(columnInfo.x, object.realmGet$meetingDemandStatus());
        builder.q0(columnInfo.y, object.realmGet$meetingRuleStatus());
        builder.q0(columnInfo.z, object.realmGet$existedRoom());
        builder.q0(columnInfo.A, object.realmGet$webMeeting());
        builder.q0(columnInfo.B, object.realmGet$visiblePhone());
        builder.q0(columnInfo.C, object.realmGet$visibleMessage());
        builder.q0(columnInfo.D, object.realmGet$visibleMeeting());
        builder.q0(columnInfo.E, object.realmGet$settingShareInfo());
        builder.q0(columnInfo.F, object.realmGet$settingRequestMeeting());
        builder.F0(columnInfo.G, object.realmGet$jobType());

        // Nothing reaches the table until this call, so all fields must be added before it.
        final Row row = builder.H0();
        final u2_2 realmObjectCopy = vd(realm, row);
        // The copy is cached before being returned, so a later lookup of the same source finds it.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Copies object into realm, or with update set, overwrites the row that already has the same
     * id. An object that is already managed by a realm at the same path, and is not frozen, is
     * returned unchanged.
     */
    public static RoomMember qd(Realm realm, a_2 columnInfo, RoomMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.h6().f();
            if (otherRealm != null) {
                // Managed objects cannot cross threads, so a live proxy from another thread's
                // realm is rejected instead of being read.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in this same realm file needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }
        RoomMember realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.L0(RoomMember.class);
            long pkColumnIndex = columnInfo.e;
            final String value = object.realmGet$id();
            final long rowIndex;
            // A null id is looked up as a null key, so at most one row with a null primary key can
            // be matched for update.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // When no row has this id, the call falls back to a plain insert even though update
            // was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before new u2_2() so that its q9 binds to the found
                    // row. The finally block clears it even if construction throws, so the context
                    // is never left set on this thread.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new u2_2();
                    // Cached before the fields are written, so a repeated reference to the same
                    // source during this copy resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? wd(realm, columnInfo, realmObject, object, cache, flags) : pd(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is set only for the duration of
     * construction and then cleared.
     */
    static u2_2 vd(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        objectContext.g(realm, row, realm.K().f(RoomMember.class), false, Collections.<String> emptyList());
        u2_2 obj = new u2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every field of the existing row with the values from newObject and returns the
     * proxy already bound to that row. The id written is the same key that was used to find the
     * row.
     */
    static RoomMember wd(Realm realm, a_2 columnInfo, RoomMember realmObject, RoomMember newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.L0(RoomMember.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.F0(columnInfo.e, newObject.realmGet$id());
        builder.F0(columnInfo.f, newObject.realmGet$officeUserId());
        builder.F0(columnInfo.g, newObject.realmGet$officeId());
        builder.F0(columnInfo.h, newObject.realmGet$office());
        builder.F0(columnInfo.i, newObject.realmGet$officeName());
        builder.F0(columnInfo.j, newObject.realmGet$departmentId());
        builder.F0(columnInfo.k, newObject.realmGet$department());
        builder.F0(columnInfo.l, newObject.realmGet$lastName());
        builder.F0(columnInfo.m, newObject.realmGet$firstName());
        builder.F0(columnInfo.n, newObject.realmGet$name());
        builder.F0(columnInfo.o, newObject.realmGet$lastNameKana());
        builder.F0(columnInfo.p, newObject.realmGet$firstNameKana());
        builder.F0(columnInfo.q, newObject.realmGet$imageUrl());
        builder.y0(columnInfo.r, newObject.realmGet$accountStatus());
        builder.q0(columnInfo.s, newObject.realmGet$pinned());
        builder.q0(columnInfo.t, newObject.realmGet$mediator());
        builder.q0(columnInfo.u, newObject.realmGet$temporaryRegister());
        builder.F0(columnInfo.v, newObject.realmGet$meetingRule());
        builder.F0(columnInfo.w, newObject.realmGet$image());
        builder.q0(columnInfo.x, newObject.realmGet$meetingDemandStatus());
        builder.q0(columnInfo.y, newObject.realmGet$meetingRuleStatus());
        builder.q0(columnInfo.z, newObject.realmGet$existedRoom());
        builder.q0(columnInfo.A, newObject.realmGet$webMeeting());
        builder.q0(columnInfo.B, newObject.realmGet$visiblePhone());
        builder.q0(columnInfo.C, newObject.realmGet$visibleMessage());
        builder.q0(columnInfo.D, newObject.realmGet$visibleMeeting());
        builder.q0(columnInfo.E, newObject.realmGet$settingShareInfo());
        builder.q0(columnInfo.F, newObject.realmGet$settingRequestMeeting());
        builder.F0(columnInfo.G, newObject.realmGet$jobType());
        // Applies the update to the existing row, whereas H0 in pd creates a new one.
        builder.I0();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object yields a fixed string, so no field is read on an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmDrProfileEntity = proxy[");
        stringBuilder.append("{id:");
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

    @Override
    public int hashCode() {
        // The hash is built from realm path, table name and row key, and not from field values.
        // Two proxies of the same row therefore hash alike, and the hash stays stable while the
        // fields change.
        final String realmName = proxyState.f().getPath();
        final String tableName = proxyState.g().c().u();
        final long rowIndex = proxyState.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR of its high and low halves. For example, a
        // key of 2^32 + 5 gives 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a plain RoomMember is never equal to a proxy, even when
        // it has the same data.
        if (o == null || getClass() != o.getClass()) return false;

        u2_2 aRoomMember = (u2_2)o;

        final BaseRealm currentRealm = proxyState.f();

        final BaseRealm otherRealm = aRoomMember.proxyState.f();
        final String path1 = currentRealm.getPath();
        final String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.R() != otherRealm.R()) return false;
        // Proxies read from different versions of the file are unequal even when they point at the
        // same row.
        if (!currentRealm.r.getVersionID().equals(otherRealm.r.getVersionID())) return false;

        String tableName1 = proxyState.g().c().u();
        String tableName2 = aRoomMember.proxyState.g().c().u();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.g().I() != aRoomMember.proxyState.g().I()) return false;
        return true;
    }

}
