/*
 * Backs an attachment record stored in the "RlmAttachmentEntity" table with a Realm object proxy,
 * using 17 persisted columns. Each accessor reads or writes one column of the row held in the
 * proxy state, finding the column through keys kept in the nested ColumnInfo subclass. Static
 * methods describe the table schema, copy unmanaged records into a Realm, and copy managed records
 * out to plain AttachmentRecord instances down to a depth limit. A copy into a Realm either
 * inserts a new row or, with update, overwrites the row whose fileId matches. The proxy takes its
 * realm, row and column keys from a thread-local context, which the creating code sets just before
 * the constructor runs and clears afterwards.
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
import app.attachment.AttachmentRecord;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class o2_2 extends AttachmentRecord
    implements RealmObjectProxy, p2_2 {

    /**
     * Maps each persisted field of this table to its column key, so accessors and builders can
     * address a column without looking up its name every time.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor: the superclass is built from src with the requested mutability, then
         * every column key is copied across, so the copy resolves the same columns as src.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh a_2 holding the same 17 keys, with mutability chosen by the caller.
            return new a_2(this, mutable);
        }

        /**
         * Fields e through u hold the column keys for fileId, id, name, created, url, size,
         * mimeType, width, height, containerId, originalPath, thumbnailPath, isShowMedicalStaff,
         * officeId, sendToMedicalStaff, localPath and duration, in that order, as filled in by the
         * schema constructor.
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

        a_2(OsSchemaInfo schemaInfo) {
            // The 17 passed here matches the 17 addColumnDetails calls below; adding or removing a
            // column means changing both.
            super(17);
            // Each addColumnDetails call below looks up the named column in this table's schema
            // and returns its key, with the same string used for both the Java name and the stored
            // name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmAttachmentEntity");
            this.e = this.addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.f = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.g = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.h = this.addColumnDetails("created", "created", objectSchemaInfo);
            this.i = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.j = this.addColumnDetails("size", "size", objectSchemaInfo);
            this.k = this.addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.l = this.addColumnDetails("width", "width", objectSchemaInfo);
            this.m = this.addColumnDetails("height", "height", objectSchemaInfo);
            this.n = this.addColumnDetails("containerId", "containerId", objectSchemaInfo);
            this.o = this.addColumnDetails("originalPath", "originalPath", objectSchemaInfo);
            this.p = this.addColumnDetails("thumbnailPath", "thumbnailPath", objectSchemaInfo);
            this.q = this.addColumnDetails("isShowMedicalStaff", "isShowMedicalStaff", objectSchemaInfo);
            this.r = this.addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.s = this.addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
            this.t = this.addColumnDetails("localPath", "localPath", objectSchemaInfo);
            this.u = this.addColumnDetails("duration", "duration", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume a_2 instances; passing any other ColumnInfo subclass throws
            // ClassCastException.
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
        }
    }

    /**
     * Built once when the class initializes; dd hands out this same instance on every call rather
     * than rebuilding the schema.
     */
    private static final OsObjectSchemaInfo X0 = cd();

    /**
     * V0 and W0 stay null until realm$injectObjectContext runs, and every accessor, hashCode and
     * equals dereferences them.
     */
    private a_2 V0;
    private ProxyState<AttachmentRecord> W0;

    /**
     * Ends the construction phase on the proxy state, after which the setters write through the
     * bound row instead of taking their default-value branch.
     */
    o2_2() {
        this.W0.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and leaves the realm, row and flags from the first injection
        // untouched.
        if (this.W0 != null) return;
        // Reads the thread-local context that ed and Zc fill on this thread immediately before
        // constructing a proxy, so it must already hold the intended realm, row and column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.V0 = (a_2) objectContext.getColumnInfo();
        this.W0 = new ProxyState<>(this);
        this.W0.setRealm$realm(objectContext.getRealm());
        this.W0.setRow$realm(objectContext.getRow());
        this.W0.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.W0.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String M1() {
        // Each getter checks the realm first, so reading from a closed Realm or from the wrong
        // thread fails before the row is touched.
        this.W0.getRealm$realm().checkIfValid();
        // Reads fileId through column key e.
        return this.W0.getRow$realm().getString(this.V0.e);
    }

    /**
     * Writes mimeType, the same column k that Q0 reads.
     */
    @Override
    public void S(String value) {
        // While the object is still being built, the value is written only if default values are
        // accepted; it then goes straight into the table with the default flag set, and otherwise
        // it is dropped.
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.k, row.getObjectKey(), value, true);
            }
            return;
        }
        // Past construction, the realm is validated and the value goes through the bound row; a
        // null value clears the column instead of storing a string.
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.k);
        } else {
            this.W0.getRow$realm().setString(this.V0.k, value);
        }
    }

    /**
     * Reads thumbnailPath (column p), which qb writes.
     */
    @Override
    public String S2() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.p);
    }

    @Override
    public void qb(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.p, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.p, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.p);
        } else {
            this.W0.getRow$realm().setString(this.V0.p, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String Q0() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.k);
    }

    /**
     * Setter for the primary key column fileId: during construction the call is silently ignored,
     * because the key is supplied when the row is created.
     */
    @Override
    public void E1(String value) {
        if (this.W0.isUnderConstruction()) {
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        // After creation this always throws, once checkIfValid has passed, so fileId can only
        // change by creating a different row.
        throw new RealmException("Primary key field 'fileId' cannot be changed after object was created.");
    }

    /**
     * Reads height (column m), returning null when the column holds null.
     */
    @Override
    public Integer F() {
        this.W0.getRealm$realm().checkIfValid();
        // Checks for null first, because getLong alone cannot express a missing value for an
        // Integer field.
        if (this.W0.getRow$realm().isNull(this.V0.m)) {
            return null;
        }
        // The stored long is narrowed to int and only its low 32 bits are kept; for example,
        // 4294967297 would come back as 1.
        return (int) this.W0.getRow$realm().getLong(this.V0.m);
    }

    @Override
    public void S0(Integer value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.m, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.V0.m, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.m);
        } else {
            this.W0.getRow$realm().setLong(this.V0.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long k() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().isNull(this.V0.h) ? null : this.W0.getRow$realm().getLong(this.V0.h);
    }

    @Override
    public void G(Long value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.h, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.V0.h, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.h);
        } else {
            this.W0.getRow$realm().setLong(this.V0.h, value);
        }
    }

    /**
     * Reads size (column j) as a primitive; the schema marks this column as required, so there is
     * no null case.
     */
    @Override
    public long V2() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getLong(this.V0.j);
    }

    @Override
    public void L8(long value) {
        // Primitive setters have no null branch, and the same construction-phase rule applies as
        // for the nullable setters.
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            row.getTable().setLong(this.V0.j, row.getObjectKey(), value, true);
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        this.W0.getRow$realm().setLong(this.V0.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String T4() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.o);
    }

    @Override
    public void D2(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.o, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.o, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.o);
        } else {
            this.W0.getRow$realm().setString(this.V0.o, value);
        }
    }

    @Override
    public Integer i1() {
        this.W0.getRealm$realm().checkIfValid();
        if (this.W0.getRow$realm().isNull(this.V0.u)) {
            return null;
        }
        return (int) this.W0.getRow$realm().getLong(this.V0.u);
    }

    @Override
    public void n1(Integer value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.u, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.V0.u, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.u);
        } else {
            this.W0.getRow$realm().setLong(this.V0.u, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String n7() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.i);
    }

    @Override
    public void e5(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.i, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.i);
        } else {
            this.W0.getRow$realm().setString(this.V0.i, value);
        }
    }

    @Override
    public Integer w1() {
        this.W0.getRealm$realm().checkIfValid();
        if (this.W0.getRow$realm().isNull(this.V0.l)) {
            return null;
        }
        return (int) this.W0.getRow$realm().getLong(this.V0.l);
    }

    @Override
    public void o1(Integer value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.l, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.V0.l, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.l);
        } else {
            this.W0.getRow$realm().setLong(this.V0.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String oa() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.t);
    }

    @Override
    public void p9(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.t, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.t, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.t);
        } else {
            this.W0.getRow$realm().setString(this.V0.t, value);
        }
    }

    @Override
    public boolean u9() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getBoolean(this.V0.q);
    }

    @Override
    public void a6(boolean value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            row.getTable().setBoolean(this.V0.q, row.getObjectKey(), value, true);
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        this.W0.getRow$realm().setBoolean(this.V0.q, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String wa() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.n);
    }

    @Override
    public void X8(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.n, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.n, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.n);
        } else {
            this.W0.getRow$realm().setString(this.V0.n, value);
        }
    }

    @Override
    public boolean a() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getBoolean(this.V0.s);
    }

    @Override
    public void b(boolean value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            row.getTable().setBoolean(this.V0.s, row.getObjectKey(), value, true);
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        this.W0.getRow$realm().setBoolean(this.V0.s, value);
    }

    @Override
    public String realmGet$id() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.f);
    }

    @Override
    public void realmSet$id(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.f, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.f);
        } else {
            this.W0.getRow$realm().setString(this.V0.f, value);
        }
    }

    @Override
    public String realmGet$name() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.g);
    }

    @Override
    public void realmSet$name(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.g, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.g);
        } else {
            this.W0.getRow$realm().setString(this.V0.g, value);
        }
    }

    @Override
    public String realmGet$officeId() {
        this.W0.getRealm$realm().checkIfValid();
        return this.W0.getRow$realm().getString(this.V0.r);
    }

    @Override
    public void realmSet$officeId(String value) {
        if (this.W0.isUnderConstruction()) {
            if (!this.W0.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.W0.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.V0.r, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.V0.r, row.getObjectKey(), value, true);
            }
            return;
        }
        this.W0.getRealm$realm().checkIfValid();
        if (value == null) {
            this.W0.getRow$realm().setNull(this.V0.r);
        } else {
            this.W0.getRow$realm().setString(this.V0.r, value);
        }
    }

    @Override
    public String toString() {
        // Checked before any getter runs, because the getters would throw on a deleted object or a
        // closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Builds output shaped like RlmAttachmentEntity =
        // proxy[{fileId:a1},{id:null},...,{duration:30}], where nullable fields print the word
        // null.
        stringBuilder.append("RlmAttachmentEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("fileId:");
        stringBuilder.append(M1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("created:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(n7() != null ? n7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("size:");
        // Primitive fields such as size and the two booleans are appended directly, since they can
        // never be null.
        stringBuilder.append(V2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mimeType:");
        stringBuilder.append(Q0() != null ? Q0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("width:");
        stringBuilder.append(w1() != null ? w1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("height:");
        stringBuilder.append(F() != null ? F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("containerId:");
        stringBuilder.append(wa() != null ? wa() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("originalPath:");
        stringBuilder.append(T4() != null ? T4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thumbnailPath:");
        stringBuilder.append(S2() != null ? S2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isShowMedicalStaff:");
        stringBuilder.append(u9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sendToMedicalStaff:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("localPath:");
        stringBuilder.append(oa() != null ? oa() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("duration:");
        stringBuilder.append(i1() != null ? i1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.W0;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm file path, the table name and the object key, so two
        // proxies for the same row in the same file hash alike.
        String realmName = this.W0.getRealm$realm().getPath();
        String tableName = this.W0.getRow$realm().getTable().getName();
        long rowIndex = this.W0.getRow$realm().getObjectKey();
        // Standard 17/31 combination: for example, with a null path and a null table name, the
        // result is 31*(31*17+0)+0, which is 16337, before the key is mixed in.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        o2_2 aRealm = (o2_2) o;
        BaseRealm realm = this.W0.getRealm$realm();
        BaseRealm otherRealm = aRealm.W0.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different Realm files are unequal even when they point to the same key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Both proxies must also see the same Realm version, so snapshots taken at different
        // versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.W0.getRow$realm().getTable().getName();
        String otherTableName = aRealm.W0.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Equal only when path, frozen state, version, table and object key all match.
        if (this.W0.getRow$realm().getObjectKey() != aRealm.W0.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Copies an AttachmentRecord into realm, or updates the row that already has its fileId, and
     * returns the managed proxy for it. The cache maps source objects to proxies already produced
     * during the same copy, so a source reached twice yields one row.
     */
    public static AttachmentRecord Zc(Realm realm, a_2 columnInfo, AttachmentRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) object;
            // Frozen proxies skip the shortcut below and are always copied into a new or updated
            // row.
            if (!RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = existingRealmObject;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                    RealmObjectProxy realmObjectProxy2 = existingRealmObject;
                    // A live object owned by a Realm on another thread is rejected instead of
                    // being read across threads.
                    if (realmObjectProxy2.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    } else if (realmObjectProxy2.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source already copied in this operation returns its earlier proxy instead of writing a
        // second time.
        if (cachedRealmObject != null) {
            return (AttachmentRecord) cachedRealmObject;
        }

        o2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AttachmentRecord.class);
            // look up an existing row by its primary key
            long pkColumnIndex = table.findFirstString(columnInfo.e, object.M1());
            // With no existing row, the update path is dropped and the record is inserted through
            // Yc.
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context has to be set before the constructor runs so the proxy binds to
                    // the found row; the finally block clears it even if construction throws.
                    context.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new o2_2();
                    // Cached before fd runs, so later lookups of the same source during this copy
                    // find the existing proxy.
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // Picks one of two paths: fd overwrites the found row in place, while Yc creates a new
        // row.
        return canUpdate ? fd(realm, columnInfo, realmObject, object, cache, flags) : Yc(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Produces an unmanaged AttachmentRecord holding the managed object's values, or null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, depth 2 with a limit of 1
     * gives null. The cache records the shallowest depth at which each source was copied.
     */
    public static AttachmentRecord bd(AttachmentRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AttachmentRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AttachmentRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as is, without
            // copying its values again.
            if (currentDepth >= cachedObject.minDepth) {
                return (AttachmentRecord) cachedObject.object;
            }
            unmanagedObject = (AttachmentRecord) cachedObject.object;
            // Reached at a shallower depth than before: the cached copy is kept, its recorded
            // depth is lowered, and its fields are refilled below.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies all 17 fields through the plain object's setters, including fileId through E1.
        unmanagedObject.E1(realmObject.M1());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.G(realmObject.k());
        unmanagedObject.e5(realmObject.n7());
        unmanagedObject.L8(realmObject.V2());
        unmanagedObject.S(realmObject.Q0());
        unmanagedObject.o1(realmObject.w1());
        unmanagedObject.S0(realmObject.F());
        unmanagedObject.X8(realmObject.wa());
        unmanagedObject.D2(realmObject.T4());
        unmanagedObject.qb(realmObject.S2());
        unmanagedObject.a6(realmObject.u9());
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.b(realmObject.a());
        unmanagedObject.p9(realmObject.oa());
        unmanagedObject.n1(realmObject.i1());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject and returns
     * realmObject. Zc only calls it after binding that proxy to the row whose fileId matches.
     */
    static AttachmentRecord fd(Realm realm, a_2 columnInfo, AttachmentRecord realmObject, AttachmentRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AttachmentRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.M1());
        builder.addString(columnInfo.f, newObject.realmGet$id());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addInteger(columnInfo.h, newObject.k());
        builder.addString(columnInfo.i, newObject.n7());
        builder.addInteger(columnInfo.j, newObject.V2());
        builder.addString(columnInfo.k, newObject.Q0());
        builder.addInteger(columnInfo.l, newObject.w1());
        builder.addInteger(columnInfo.m, newObject.F());
        builder.addString(columnInfo.n, newObject.wa());
        builder.addString(columnInfo.o, newObject.T4());
        builder.addString(columnInfo.p, newObject.S2());
        builder.addBoolean(columnInfo.q, newObject.u9());
        builder.addString(columnInfo.r, newObject.realmGet$officeId());
        builder.addBoolean(columnInfo.s, newObject.a());
        builder.addString(columnInfo.t, newObject.oa());
        builder.addInteger(columnInfo.u, newObject.i1());
        // Applies the collected values to the existing object in the table that has the same
        // primary key, rather than inserting a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Inserts a new row built from object's 17 values and returns a proxy bound to it, unless the
     * cache already holds a proxy for object.
     */
    public static AttachmentRecord Yc(Realm realm, a_2 columnInfo, AttachmentRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AttachmentRecord) cachedRealmObject;
        }

        final Table table = realm.getTable(AttachmentRecord.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, object.M1());
        builder.addString(columnInfo.f, object.realmGet$id());
        builder.addString(columnInfo.g, object.realmGet$name());
        builder.addInteger(columnInfo.h, object.k());
        builder.addString(columnInfo.i, object.n7());
        builder.addInteger(columnInfo.j, object.V2());
        builder.addString(columnInfo.k, object.Q0());
        builder.addInteger(columnInfo.l, object.w1());
        builder.addInteger(columnInfo.m, object.F());
        builder.addString(columnInfo.n, object.wa());
        builder.addString(columnInfo.o, object.T4());
        builder.addString(columnInfo.p, object.S2());
        builder.addBoolean(columnInfo.q, object.u9());
        builder.addString(columnInfo.r, object.realmGet$officeId());
        builder.addBoolean(columnInfo.s, object.a());
        builder.addString(columnInfo.t, object.oa());
        builder.addInteger(columnInfo.u, object.i1());
        // The row is created only after all 17 values have been added to the builder.
        Row row = builder.createNewObject();
        o2_2 newObject = o2_2.ed(realm, row);
        // Records the new proxy so repeated references to the same source during this copy resolve
        // to this one row.
        cache.put(object, newObject);
        return newObject;
    }

    /**
     * Wraps an existing row in a new proxy, taking column keys from the realm's schema for
     * AttachmentRecord.
     */
    static o2_2 ed(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must run before the constructor, because the proxy reads its realm, row and column info
        // from this thread-local context through realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AttachmentRecord.class), false, Collections.<String> emptyList());
        o2_2 obj = new o2_2();
        // Cleared right away so the row does not carry over to the next proxy built on this
        // thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Describes the table for the schema: the builder is told 17 persisted properties, one per
     * addPersistedProperty call, and the order matches a_2's fields e through u.
     */
    private static OsObjectSchemaInfo cd() {
        final String objectName = "";
        final int id = 0;
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(objectName, "RlmAttachmentEntity", false, 17, id);
        // fileId is the only property flagged as primary key, and it is also required, which fits
        // the findFirstString lookup in Zc and the refusal in E1.
        builder.addPersistedProperty("", "fileId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        // size, isShowMedicalStaff and sendToMedicalStaff are the required columns behind the
        // primitive long and boolean accessors; every other column allows null.
        builder.addPersistedProperty("", "size", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "width", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "height", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "containerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "originalPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thumbnailPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isShowMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "localPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once in X0, not a new copy.
     */
    public static OsObjectSchemaInfo dd() {
        return X0;
    }

    /**
     * Resolves column keys against the given schema; a_2's constructor reads the
     * "RlmAttachmentEntity" table from it.
     */
    public static a_2 ad(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }
}
