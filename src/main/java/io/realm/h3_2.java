/*
 * Maps one row of the Realm table "RlmUserEntity" onto a RealmUser. Each instance is bound to one
 * row through proxyState, and its accessors read or write that row's columns using the column keys
 * held in a_2. The static copyOrUpdate, copy and update methods bring an unmanaged or foreign
 * object into a Realm: copy creates a new row through OsObjectBuilder, while update overwrites the
 * row found by the idP primary key. createDetachedCopy goes the other way, into a plain RealmUser.
 * Within this file, every construction fills the thread-local object context first and clears it
 * afterwards, and realm$injectObjectContext reads from that context; equals and hashCode use the
 * file path, table name and row key rather than field values.
 */
package io.realm;

import app.attachment.RealmUser;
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
 * Every accessor first calls checkIfValid on the owning realm, so an access fails there, before
 * the row is touched, when the realm cannot be used from this point.
 */
@SuppressWarnings("all")
public class h3_2 extends RealmUser
    implements RealmObjectProxy, i3_2 {

    /**
     * Holds the column key of each persisted property of RlmUserEntity. Every getter, setter and
     * builder call in the outer class addresses columns only through these fields. Adding or
     * removing a property means changing the field list, the schema constructor, copy(src, dst)
     * and createExpectedObjectSchemaInfo together, or the keys fall out of step with the schema.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Lets ColumnInfo record the mutability flag, then copies every key from src, so the new
         * instance starts with the same column keys.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Overrides the ColumnInfo factory so that copies keep the a_2 type and all of its key
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Column keys, one per persisted property, each filled by addColumnDetails from the schema
         * property of the same name.
         */
        long idPIndex;
        long idIndex;
        long officeUserIdIndex;
        long officeIdIndex;
        long officeIndex;
        long officeNameIndex;
        long departmentIdIndex;
        long departmentIndex;
        long lastNameIndex;
        long firstNameIndex;
        long nameIndex;
        long lastNameKanaIndex;
        long firstNameKanaIndex;
        long imageUrlIndex;
        long accountStatusIndex;

        /**
         * Resolves the keys against the given schema's entry for RlmUserEntity. The 15 passed to
         * super matches the number of addColumnDetails calls below, and each call maps the Java
         * field name to the internal column name (identical here) and returns that column's key.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmUserEntity");
            this.idPIndex = addColumnDetails("idP", "idP", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.officeUserIdIndex = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.officeIndex = addColumnDetails("office", "office", objectSchemaInfo);
            this.officeNameIndex = addColumnDetails("officeName", "officeName", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.lastNameKanaIndex = addColumnDetails("lastNameKana", "lastNameKana", objectSchemaInfo);
            this.firstNameKanaIndex = addColumnDetails("firstNameKana", "firstNameKana", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.accountStatusIndex = addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
        }

        /**
         * Must copy every key field. A field left out here would keep the long default 0 in any
         * copy made through the copy constructor or copy(boolean).
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.idPIndex = srcInfo.idPIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.officeUserIdIndex = srcInfo.officeUserIdIndex;
            dstInfo.officeIdIndex = srcInfo.officeIdIndex;
            dstInfo.officeIndex = srcInfo.officeIndex;
            dstInfo.officeNameIndex = srcInfo.officeNameIndex;
            dstInfo.departmentIdIndex = srcInfo.departmentIdIndex;
            dstInfo.departmentIndex = srcInfo.departmentIndex;
            dstInfo.lastNameIndex = srcInfo.lastNameIndex;
            dstInfo.firstNameIndex = srcInfo.firstNameIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.lastNameKanaIndex = srcInfo.lastNameKanaIndex;
            dstInfo.firstNameKanaIndex = srcInfo.firstNameKanaIndex;
            dstInfo.imageUrlIndex = srcInfo.imageUrlIndex;
            dstInfo.accountStatusIndex = srcInfo.accountStatusIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo; it
     * describes the schema this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them.
     */
    private a_2 columnInfo;
    private ProxyState<RealmUser> proxyState;

    /**
     * Needs proxyState to be set by realm$injectObjectContext before this line runs. Because the
     * field has no initializer, a value assigned during superclass construction is not reset to
     * null here. Marking construction finished switches the setters from their default-value
     * branch to normal writes.
     */
    h3_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless. The state already bound is kept instead
        // of reading the context again, which may by then be cleared or hold a different row.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance or copyOrUpdate filled just before
        // constructing. The cast assumes the column info placed there was created for this table.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction write to the
        // row. Both creation paths in this file pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column idP. A null cell comes back as null, which is why copyOrUpdate
     * searches null keys with findFirstNull.
     */
    @Override
    @SuppressWarnings("cast")
    public String v2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idPIndex);
    }

    /**
     * During construction the call is dropped regardless of the accept-default flag, so a default
     * set while the object is being built cannot replace the key the row was created with. After
     * construction it always throws once the realm checks out, so idP can only be supplied when
     * the row is created.
     */
    @Override
    public void ha(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'idP' cannot be changed after object was created.");
    }

    /**
     * Reads the id column; null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Setter pattern shared by every column below. Under construction, a value is written only if
     * the context allowed default values; the write goes through the Table by the row's object
     * key, with the trailing true marking it as a default value. After construction, the realm is
     * validated and the Row is written directly. In both branches, null becomes setNull rather
     * than an empty string.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * Reads the officeUserId column; null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeUserIdIndex);
    }

    /**
     * Writes officeUserId under the same construction and null rules as realmSet$id.
     */
    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeUserIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeUserIdIndex, value);
    }

    /**
     * Reads the officeId column; null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    /**
     * Writes officeId under the same construction and null rules as realmSet$id.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
    }

    /**
     * Reads the office column; paired with A, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String D() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeIndex);
    }

    /**
     * Writes the office column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void A(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeIndex, value);
    }

    /**
     * Reads the officeName column; null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeNameIndex);
    }

    /**
     * Writes officeName under the same construction and null rules as realmSet$id.
     */
    @Override
    public void realmSet$officeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeNameIndex, value);
    }

    /**
     * Reads the departmentId column; null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    /**
     * Writes departmentId under the same construction and null rules as realmSet$id.
     */
    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departmentIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departmentIdIndex, value);
    }

    /**
     * Reads the department column; paired with v, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String E() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIndex);
    }

    /**
     * Writes the department column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void v(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departmentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departmentIndex, value);
    }

    /**
     * Reads the lastName column; paired with f, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String g() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * Writes the lastName column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void f(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
    }

    /**
     * Reads the firstName column; paired with q, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String n() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * Writes the firstName column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void q(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
    }

    /**
     * Reads the name column, which is stored on its own and not derived from lastName or firstName
     * in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the lastNameKana column; paired with T0, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String F0() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameKanaIndex);
    }

    /**
     * Writes the lastNameKana column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void T0(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameKanaIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameKanaIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameKanaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameKanaIndex, value);
    }

    /**
     * Reads the firstNameKana column; paired with D0, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String Y1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameKanaIndex);
    }

    /**
     * Writes the firstNameKana column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void D0(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameKanaIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameKanaIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameKanaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameKanaIndex, value);
    }

    /**
     * Reads the imageUrl column; paired with M, which writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String J() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * Writes the imageUrl column under the same construction and null rules as realmSet$id.
     */
    @Override
    public void M(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
    }

    /**
     * Reads the accountStatus integer column. isNull is checked first because getLong has no way
     * to express absence.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer e() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accountStatusIndex)) {
            return null;
        }
        // The narrowing cast keeps the low 32 bits, so a stored 4294967303 (2^32 + 7) would read
        // back as 7. Values written through l always start from an int, so they round-trip
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.accountStatusIndex);
    }

    /**
     * Stores the Integer widened through longValue, so -3 is written as the long -3. null clears
     * the cell, and the construction rules are those of realmSet$id.
     */
    @Override
    public void l(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountStatusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.accountStatusIndex, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountStatusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.accountStatusIndex, value.longValue());
    }

    /**
     * Exposes the row binding, which copyOrUpdate and createDetachedCopy use to reach the realm
     * that owns a proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the expected schema in the same order as the a_2 fields. idP is the only property
     * with the primary-key flag, and none is marked required, which matches the null handling in
     * every setter.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 15 persisted and 0 computed properties, matching the calls below; the false marks the
        // class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmUserEntity", false, 15, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "idP", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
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
        // accountStatus is the only INTEGER column; all the others are STRING.
        builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys from the given schema on each call, unlike the shared expected schema
     * above.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context carries the column info registered for
     * RealmUser and acceptDefaultValue false, so setter calls made during construction leave the
     * row's stored values untouched. Clearing the context right after keeps the next construction
     * on this thread from picking up this row.
     */
    static h3_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmUser.class), false, Collections.<String>emptyList());
        h3_2 obj = new h3_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmUser for object, reusing, updating or creating a row as needed. The
     * cache is shared across one copy operation, and flags are passed through to OsObjectBuilder.
     */
    public static RealmUser copyOrUpdate(Realm realm, a_2 columnInfo, RealmUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies are checked here. Frozen ones skip this block and are handled like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object bound to a realm on another thread is rejected before any of its
                // fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm with the same file path, so it is returned as is.
                // Nothing is copied or updated, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object reached twice
        // in one operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmUser) cachedRealmObject;
        }

        h3_2 realmObjectCopy = null;
        boolean canUpdate = update;
        // With update requested, the row to overwrite is found by idP alone. A null key is
        // searched with findFirstNull, since findFirstString needs a value.
        if (canUpdate) {
            Table table = realm.getTable(RealmUser.class);
            long pkColumnIndex = columnInfo.idPIndex;
            String value = object.v2();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this key, so the call falls back to creating one. For example,
            // idP "u1" absent leads to copy; "u1" present leads to update of that row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The found row is wrapped under a filled context and cached before update runs.
                // The finally block clears the context even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObjectCopy = new h3_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the same idP exists.
        return canUpdate ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, read through its getters. A cached
     * result for the same source is returned instead of creating a second row.
     */
    public static RealmUser copy(Realm realm, a_2 columnInfo, RealmUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUser) cachedRealmObject;
        }

        Table table = realm.getTable(RealmUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idPIndex, newObject.v2());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.officeIndex, newObject.D());
        builder.addString(columnInfo.officeNameIndex, newObject.realmGet$officeName());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addString(columnInfo.departmentIndex, newObject.E());
        builder.addString(columnInfo.lastNameIndex, newObject.g());
        builder.addString(columnInfo.firstNameIndex, newObject.n());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.lastNameKanaIndex, newObject.F0());
        builder.addString(columnInfo.firstNameKanaIndex, newObject.Y1());
        builder.addString(columnInfo.imageUrlIndex, newObject.J());
        // accountStatus is the only field staged with addInteger, to match its INTEGER column.
        builder.addInteger(columnInfo.accountStatusIndex, newObject.e());

        // Every field is staged on the builder first, so builder.createNewObject() creates the row in a single
        // step.
        h3_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation, so later references to the same source in this operation reuse
        // the new row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Copies a managed object into a new plain RealmUser. A null input yields null, and so does a
     * depth beyond the limit, e.g. currentDepth 3 with maxDepth 2.
     */
    public static RealmUser createDetachedCopy(RealmUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Reject fromDepths greater than toDepth
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // See if the object is already in cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUser unmanagedObject;
        // First time this source is seen: a fresh RealmUser is created and recorded with the depth
        // at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new RealmUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object for this depth exists in the cache but does the current depth qualify for updating
            if (currentDepth >= cachedObject.minDepth) {
                // currentDepth >= minDepth means the copy was already filled at this depth or a
                // shallower one. For example, first seen at depth 1 and now at depth 2, the cached
                // copy is returned as is.
                return (RealmUser) cachedObject.object;
            }
            // Reached at a shallower depth than before, e.g. depth 1 after 3. The same instance is
            // reused, minDepth is lowered, and the fields are filled again below.
            unmanagedObject = (RealmUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copy raw attributes
        i3_2 unmanagedCopy = (i3_2) unmanagedObject;
        i3_2 realmSource = (i3_2) realmObject;
        unmanagedCopy.ha(realmSource.v2());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$officeUserId(realmSource.realmGet$officeUserId());
        unmanagedCopy.realmSet$officeId(realmSource.realmGet$officeId());
        unmanagedCopy.A(realmSource.D());
        unmanagedCopy.realmSet$officeName(realmSource.realmGet$officeName());
        unmanagedCopy.realmSet$departmentId(realmSource.realmGet$departmentId());
        unmanagedCopy.v(realmSource.E());
        unmanagedCopy.f(realmSource.g());
        unmanagedCopy.q(realmSource.n());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.T0(realmSource.F0());
        unmanagedCopy.D0(realmSource.Y1());
        unmanagedCopy.M(realmSource.J());
        unmanagedCopy.l(realmSource.e());

        // Return final copy
        return unmanagedObject;
    }

    /**
     * Stages every field of newObject, including idP, and has the builder write them as an update
     * of an existing top-level object rather than an insert. Returns realmObject, the proxy
     * copyOrUpdate built for the matching row, so callers keep that instance.
     */
    static RealmUser update(Realm realm, a_2 columnInfo, RealmUser realmObject, RealmUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmUser.class), flags);
        builder.addString(columnInfo.idPIndex, newObject.v2());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.officeIndex, newObject.D());
        builder.addString(columnInfo.officeNameIndex, newObject.realmGet$officeName());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addString(columnInfo.departmentIndex, newObject.E());
        builder.addString(columnInfo.lastNameIndex, newObject.g());
        builder.addString(columnInfo.firstNameIndex, newObject.n());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.lastNameKanaIndex, newObject.F0());
        builder.addString(columnInfo.firstNameKanaIndex, newObject.Y1());
        builder.addString(columnInfo.imageUrlIndex, newObject.J());
        builder.addInteger(columnInfo.accountStatusIndex, newObject.e());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces e.g. RlmUserEntity = proxy[{idP:u1},{id:null},...,{accountStatus:2}], with fields
     * in schema order and absent values printed as null. A deleted or otherwise invalid object
     * prints a fixed marker instead of touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmUserEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("idP");
        stringBuilder.append(":");
        // Each non-null getter result is read twice, and each read repeats the realm validity
        // check.
        stringBuilder.append(v2() != null ? v2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("officeUserId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$officeUserId() != null ? realmGet$officeUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("officeId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("office");
        stringBuilder.append(":");
        stringBuilder.append(D() != null ? D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("officeName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$officeName() != null ? realmGet$officeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("departmentId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("department");
        stringBuilder.append(":");
        stringBuilder.append(E() != null ? E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lastName");
        stringBuilder.append(":");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("firstName");
        stringBuilder.append(":");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lastNameKana");
        stringBuilder.append(":");
        stringBuilder.append(F0() != null ? F0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("firstNameKana");
        stringBuilder.append(":");
        stringBuilder.append(Y1() != null ? Y1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("imageUrl");
        stringBuilder.append(":");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("accountStatus");
        stringBuilder.append(":");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and row key with the usual 17/31 scheme. Field values
     * are left out, so editing a field does not change the hash, and objects equal under equals
     * share path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 contributes 5, while key 4294967297 (2^32 + 1)
        // gives 4294967296 after the XOR, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table in the same
     * file, seen in the same frozen state and at the same version. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        h3_2 aRealmUser = (h3_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmUser.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are unequal, as are two views taken at
        // different version IDs of the shared realm.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by object key last, after path, freeze state, version and table name
        // all match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmUser.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
