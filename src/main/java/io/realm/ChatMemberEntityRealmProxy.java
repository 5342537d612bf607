/*
 * Binds a RoomMember to one row of the RlmChatMemberEntity table. Each of its 18 columns is read
 * and written through that row instead of through Java fields, after a check that the owning Realm
 * is still usable. A nested column-info class looks up each column key by name from the schema,
 * and every accessor uses that key. Static methods copy a plain RoomMember into a Realm, overwrite
 * the row with the same idUserRlm when an update is asked for, detach a managed member back into a
 * plain object, and wrap existing rows in proxies. Building a proxy depends on a thread-local
 * object context being filled just before `new` and cleared just after; realm$injectObjectContext
 * reads that context to set proxyState and columnInfo.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import roomcache.RoomMember;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends RoomMember so a managed member can be passed anywhere a RoomMember is expected. The
 * accessors shown here are overridden to go to the database row rather than to the inherited
 * fields.
 */
@SuppressWarnings("all")
public class ChatMemberEntityRealmProxy extends RoomMember
    implements RealmObjectProxy, ChatMemberEntityRealmInterface {

    /**
     * Holds one column key for each persisted property. The keys are looked up once per schema, so
     * accessors can address the row by key instead of looking up column names on every call.
     */
    static final class ChatMemberEntityColumnInfo extends ColumnInfo {
        /**
         * Copy constructor. The base constructor receives src and the mutability flag, then
         * copy(src, this) fills the 18 key fields declared in this class from src.
         */
        ChatMemberEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info with a chosen mutability by routing to the copy
         * constructor. A key field added to this class must also be added to copy(ColumnInfo,
         * ColumnInfo), or the clone would keep it at 0.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChatMemberEntityColumnInfo(this, mutable);
        }

        /**
         * Each field holds the column key for the property of the same name in
         * RlmChatMemberEntity. The fields start at 0 and are set either by the schema constructor
         * below or by copy.
         */
        long idUserRlmIndex;
        long roomIdIndex;
        long userIdIndex;
        long officeUserIdIndex;
        long firstNameIndex;
        long lastNameIndex;
        long officeIdIndex;
        long officeIndex;
        long departmentIdIndex;
        long departmentIndex;
        long roleIndex;
        long isMediatorIndex;
        long joinedIndex;
        long accountStatusIndex;
        long joinStatusIndex;
        long blockIndex;
        long restrictedMeetingIndex;
        long restrictedHospitalIndex;

        /**
         * The 18 passed to super matches the 18 addColumnDetails calls below and the 18 properties
         * declared in createExpectedObjectSchemaInfo.
         */
        ChatMemberEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // The stored class name is RlmChatMemberEntity, not the Java class name. This lookup,
            // createExpectedObjectSchemaInfo and toString all spell it out, so renaming it means
            // changing all three.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmChatMemberEntity");
            // Each call takes the Java-side name and the stored column name, which are identical
            // here. The key it returns is kept in the matching *Index field for the accessors.
            this.idUserRlmIndex = addColumnDetails("idUserRlm", "idUserRlm", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.officeUserIdIndex = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.officeIndex = addColumnDetails("office", "office", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.roleIndex = addColumnDetails("role", "role", objectSchemaInfo);
            this.isMediatorIndex = addColumnDetails("isMediator", "isMediator", objectSchemaInfo);
            this.joinedIndex = addColumnDetails("joined", "joined", objectSchemaInfo);
            this.accountStatusIndex = addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
            this.joinStatusIndex = addColumnDetails("joinStatus", "joinStatus", objectSchemaInfo);
            this.blockIndex = addColumnDetails("block", "block", objectSchemaInfo);
            this.restrictedMeetingIndex = addColumnDetails("restrictedMeeting", "restrictedMeeting", objectSchemaInfo);
            this.restrictedHospitalIndex = addColumnDetails("restrictedHospital", "restrictedHospital", objectSchemaInfo);
        }

        /**
         * Copies each key from src to dst and is used by the copy constructor. Both casts assume
         * the arguments are ChatMemberEntityColumnInfo and throw ClassCastException otherwise.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatMemberEntityColumnInfo src = (ChatMemberEntityColumnInfo) rawSrc;
            final ChatMemberEntityColumnInfo dst = (ChatMemberEntityColumnInfo) rawDst;
            dst.idUserRlmIndex = src.idUserRlmIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.officeUserIdIndex = src.officeUserIdIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.officeIdIndex = src.officeIdIndex;
            dst.officeIndex = src.officeIndex;
            dst.departmentIdIndex = src.departmentIdIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.roleIndex = src.roleIndex;
            dst.isMediatorIndex = src.isMediatorIndex;
            dst.joinedIndex = src.joinedIndex;
            dst.accountStatusIndex = src.accountStatusIndex;
            dst.joinStatusIndex = src.joinStatusIndex;
            dst.blockIndex = src.blockIndex;
            dst.restrictedMeetingIndex = src.restrictedMeetingIndex;
            dst.restrictedHospitalIndex = src.restrictedHospitalIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same
     * description on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor
     * dereferences both, so the proxy cannot be used before that injection.
     */
    private ChatMemberEntityColumnInfo columnInfo;
    private ProxyState<RoomMember> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this constructor body runs.
     * Marking construction finished moves every setter from the construction-time default-value
     * path to direct row writes.
     */
    ChatMemberEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early if already injected, so a second call never rebinds the proxy to a different
     * row. Otherwise it takes the Realm, row, column info, default-value flag and excluded fields
     * from the thread-local context. newProxyFromRow and copyOrUpdate fill that context just
     * before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMemberEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomMember>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads from the row on every call, with no cached copy. checkIfValid runs first, so an
     * unusable Realm fails before the row is touched. A null cell comes back as null.
     */
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Once construction has finished, a non-null value goes straight into the row and null clears
     * the cell. During construction the value is applied only if the context allowed default
     * values. In that case it goes through the table with the trailing true, the isDefault flag;
     * otherwise the argument is dropped without error.
     */
    @Override
    public void realmSet$userId(String value) {
        // Both returns below are needed so a finished proxy never falls through into the
        // construction-only branch.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
            return;
        }

        // Reached only while the proxy is still being constructed, before the constructor marks it
        // finished.
        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * officeId is a separate column from office. This one is read here and written by
     * realmSet$officeId, while office uses getOffice and setOffice2.
     */
    @Override
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    /**
     * Same three-way behaviour as realmSet$userId, aimed at the officeId column: a row write when
     * finished, a default-flagged table write during construction when defaults are accepted, and
     * nothing otherwise.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the departmentId column, which is separate from the department column read by
     * getDepartment2. A null cell comes back as null.
     */
    @Override
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    /**
     * Writes the departmentId column with the same finished, default and ignored cases as the
     * other string setters; null clears the cell.
     */
    @Override
    public void realmSet$departmentId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.departmentIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.departmentIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the officeUserId column, a column of its own next to userId.
     */
    @Override
    public String realmGet$officeUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeUserIdIndex);
    }

    /**
     * Writes officeUserId: directly once construction is finished, or as a default during
     * construction if allowed.
     */
    @Override
    public void realmSet$officeUserId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.officeUserIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.officeUserIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeUserIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Primary-key column. copyOrUpdate searches this column to choose between overwriting an
     * existing row and inserting a new one.
     */
    @Override
    public String getIdUserRlm() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idUserRlmIndex);
    }

    /**
     * The primary key is written only when the row is created, through the builder in copy.
     * Afterwards any call, even with the current value, throws RealmException after the validity
     * check. During construction the call does nothing, so the argument is never stored.
     */
    @Override
    public void setIdUserRlm(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'idUserRlm' cannot be changed after object was created.");
        }
    }

    /**
     * The roomId column is read by getRoomId3 and written by setRoomId2. copy, update and
     * createDetachedCopy pair these two names, so both must stay in step with RoomMember.
     */
    @Override
    public String getRoomId3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    /**
     * Writes the roomId column. Null clears the cell once construction is finished, and during
     * construction the value is stored only as an accepted default.
     */
    @Override
    public void setRoomId2(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the firstName column; a null cell gives null.
     */
    @Override
    public String getFirstName2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * Writes the firstName column with the same finished, default and ignored cases as
     * realmSet$userId.
     */
    @Override
    public void setFirstName2(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firstNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the lastName column; a null cell gives null.
     */
    @Override
    public String getLastName2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * Writes the lastName column with the same finished, default and ignored cases as the other
     * string setters.
     */
    @Override
    public void setLastName2(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the office column. Its setter is named setOffice2, and createDetachedCopy pairs the
     * two.
     */
    @Override
    public String getOffice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeIndex);
    }

    /**
     * Writes the office column. Null clears it once construction is finished, and during
     * construction the value is kept only as an accepted default.
     */
    @Override
    public void setOffice2(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.officeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.officeIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the department column; a null cell gives null.
     */
    @Override
    public String getDepartment2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentIndex);
    }

    /**
     * Writes the department column with the same finished, default and ignored cases as the other
     * string setters.
     */
    @Override
    public void setDepartment2(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.departmentIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.departmentIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Integer columns are stored as 64-bit longs. The null check comes first because getLong
     * returns a primitive and cannot report null. The cast keeps only the low 32 bits: a stored 5
     * returns 5, and a stored 4294967301 would also return 5.
     */
    @Override
    public Integer getRole2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.roleIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleIndex);
    }

    /**
     * The Integer is widened to long before writing, so every int value fits. The null branches
     * must come before the (long) cast, because unboxing a null Integer throws
     * NullPointerException.
     */
    @Override
    public void setRole2(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roleIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.roleIndex, (long) value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.roleIndex, row.getObjectKey(), (long) value, true);
            }
        }
    }

    /**
     * Boolean columns follow the same null-first pattern, so a null cell returns null rather than
     * false.
     */
    @Override
    public Boolean getIsMediator() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isMediatorIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isMediatorIndex);
    }

    /**
     * Writes isMediator. Null must be handled before setBoolean because setBoolean takes a
     * primitive, and unboxing null would throw.
     */
    @Override
    public void setIsMediator(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isMediatorIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.isMediatorIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isMediatorIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isMediatorIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads the joined column; null, true and false are three distinct results.
     */
    @Override
    public Boolean getJoined2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.joinedIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.joinedIndex);
    }

    /**
     * Writes the joined column with the same construction-time rules as the other setters; null
     * clears the cell.
     */
    @Override
    public void setJoined2(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.joinedIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.joinedIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.joinedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.joinedIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads accountStatus as a long narrowed to int, returning null for a null cell.
     */
    @Override
    public Integer getAccountStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accountStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.accountStatusIndex);
    }

    /**
     * Writes accountStatus widened to long. During construction it is stored only as an accepted
     * default.
     */
    @Override
    public void setAccountStatus(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.accountStatusIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.accountStatusIndex, (long) value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountStatusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.accountStatusIndex, row.getObjectKey(), (long) value, true);
            }
        }
    }

    /**
     * Reads joinStatus, a separate integer column from accountStatus, returning null for a null
     * cell.
     */
    @Override
    public Integer getJoinStatus2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.joinStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.joinStatusIndex);
    }

    /**
     * Writes joinStatus. Null clears the cell, and any int value is widened to long.
     */
    @Override
    public void setJoinStatus2(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.joinStatusIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.joinStatusIndex, (long) value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.joinStatusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.joinStatusIndex, row.getObjectKey(), (long) value, true);
            }
        }
    }

    /**
     * Reads the block column; a null cell gives null rather than false.
     */
    @Override
    public Boolean getBlock() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.blockIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.blockIndex);
    }

    /**
     * Writes the block column. The null branch runs before setBoolean unboxes the value.
     */
    @Override
    public void setBlock(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.blockIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.blockIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blockIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.blockIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads restrictedMeeting; a null cell gives null.
     */
    @Override
    public Boolean getRestrictedMeeting() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.restrictedMeetingIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.restrictedMeetingIndex);
    }

    /**
     * Writes restrictedMeeting with the same finished, default and ignored cases as the other
     * boolean setters.
     */
    @Override
    public void setRestrictedMeeting(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.restrictedMeetingIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.restrictedMeetingIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.restrictedMeetingIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.restrictedMeetingIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads restrictedHospital; a null cell gives null.
     */
    @Override
    public Boolean getRestrictedHospital() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.restrictedHospitalIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.restrictedHospitalIndex);
    }

    /**
     * Writes restrictedHospital, the last of the 18 columns, following the same rules as the other
     * boolean setters.
     */
    @Override
    public void setRestrictedHospital(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.restrictedHospitalIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.restrictedHospitalIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.restrictedHospitalIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.restrictedHospitalIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Declares the expected table shape: a non-embedded class named RlmChatMemberEntity with room
     * for 18 persisted and 0 computed properties. The flags on each property are primary key,
     * indexed and required, in that order. Only idUserRlm is the primary key and no property is
     * required, which is why every getter above handles null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmChatMemberEntity", false, 18, 0);
        builder.addPersistedProperty("", "idUserRlm", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "office", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "departmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "role", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "isMediator", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "joined", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "joinStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "block", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "restrictedMeeting", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "restrictedHospital", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shape built once when the class loaded; each call gives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys, resolved by name from the RlmChatMemberEntity entry of
     * the given schema.
     */
    public static ChatMemberEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMemberEntityColumnInfo(schemaInfo);
    }

    /**
     * Entry point for putting a RoomMember into a Realm. The cache, keyed by source object,
     * returns the earlier result for an object already handled in the same operation. With update
     * set, the primary key selects an existing row to overwrite. When no row matches, or update is
     * false, copy inserts a new row.
     */
    public static RoomMember copyOrUpdate(Realm realm, ChatMemberEntityColumnInfo columnInfo, RoomMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A managed, non-frozen object bound to a Realm on another thread is rejected, because
            // its row cannot be read here.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a Realm at the same path is returned as is, with no
            // copy made.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Taken before the cache check so the same thread-local context can be filled if a
        // matching row is found below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }

        ChatMemberEntityRealmProxy realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row has this key,
        // turning the call into an insert. For example, with update true and key "a" absent, the
        // lookup gives -1, canUpdate becomes false, and copy runs.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RoomMember.class);
            long pkColumnIndex = columnInfo.idUserRlmIndex;
            String value = object.getIdUserRlm();
            long rowIndex;
            // A null primary key is looked up with findFirstNull, since findFirstString takes a
            // string value. It matches the first row whose key cell is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy constructor reads the context set here, so the context must be filled
                // before `new`. The finally clears it even if construction throws, so a later
                // construction on this thread cannot pick up this row.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ChatMemberEntityRealmProxy();
                    // Cached before update runs, so any repeat of the same source object in this
                    // operation resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // update overwrites the matched row; copy inserts a new one. copy still receives the
        // caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row. All 18 values are read through the source's accessors and
     * handed to OsObjectBuilder, which then creates the row. The new proxy is cached against the
     * source, so copying the same source again in this operation returns it instead of inserting
     * twice.
     */
    public static RoomMember copy(Realm realm, ChatMemberEntityColumnInfo columnInfo, RoomMember newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomMember) cachedRealmObject;
        }

        Table table = realm.getTable(RoomMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes in with the other values at creation time. setIdUserRlm refuses any
        // later change.
        builder.addString(columnInfo.idUserRlmIndex, newObject.getIdUserRlm());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId3());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.firstNameIndex, newObject.getFirstName2());
        builder.addString(columnInfo.lastNameIndex, newObject.getLastName2());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.officeIndex, newObject.getOffice());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addString(columnInfo.departmentIndex, newObject.getDepartment2());
        builder.addInteger(columnInfo.roleIndex, newObject.getRole2());
        builder.addBoolean(columnInfo.isMediatorIndex, newObject.getIsMediator());
        builder.addBoolean(columnInfo.joinedIndex, newObject.getJoined2());
        builder.addInteger(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.addInteger(columnInfo.joinStatusIndex, newObject.getJoinStatus2());
        builder.addBoolean(columnInfo.blockIndex, newObject.getBlock());
        builder.addBoolean(columnInfo.restrictedMeetingIndex, newObject.getRestrictedMeeting());
        builder.addBoolean(columnInfo.restrictedHospitalIndex, newObject.getRestrictedHospital());

        // newProxyFromRow binds a fresh proxy to the row that createNewObject just made.
        ChatMemberEntityRealmProxy realmObject = newProxyFromRow(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes every column taken from newObject onto the row that realmObject already stands for,
     * then returns that same proxy. The cache and column order match copy, but no new row is
     * created here.
     */
    public static RoomMember update(Realm realm, ChatMemberEntityColumnInfo columnInfo, RoomMember realmObject, RoomMember newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RoomMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idUserRlmIndex, newObject.getIdUserRlm());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId3());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.firstNameIndex, newObject.getFirstName2());
        builder.addString(columnInfo.lastNameIndex, newObject.getLastName2());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.officeIndex, newObject.getOffice());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addString(columnInfo.departmentIndex, newObject.getDepartment2());
        builder.addInteger(columnInfo.roleIndex, newObject.getRole2());
        builder.addBoolean(columnInfo.isMediatorIndex, newObject.getIsMediator());
        builder.addBoolean(columnInfo.joinedIndex, newObject.getJoined2());
        builder.addInteger(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.addInteger(columnInfo.joinStatusIndex, newObject.getJoinStatus2());
        builder.addBoolean(columnInfo.blockIndex, newObject.getBlock());
        builder.addBoolean(columnInfo.restrictedMeetingIndex, newObject.getRestrictedMeeting());
        builder.addBoolean(columnInfo.restrictedHospitalIndex, newObject.getRestrictedHospital());

        // Applies the collected values to the existing object rather than inserting one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a plain RoomMember holding the current values of a managed one, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache records each copy with the
     * shallowest depth it was reached at. Reached at depth 1 with an entry recorded at depth 2,
     * the same copy is refilled and its depth lowered to 1. Reached at depth 3 with an entry at
     * depth 2, the cached copy is returned as is.
     */
    public static RoomMember createDetachedCopy(RoomMember realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            RoomMember unmanagedObject;
            if (cachedObject == null) {
                // A new copy is registered before its fields are filled, together with the depth
                // at which it was first reached.
                unmanagedObject = new RoomMember();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Already copied at this depth or shallower
                if (currentDepth >= cachedObject.minDepth) {
                    return (RoomMember) cachedObject.object;
                }
                unmanagedObject = (RoomMember) cachedObject.object;
                // Lowers the recorded depth so later visits compare against the shallower level.
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            // The target is a plain RoomMember, not a proxy, so the primary-key guard in this
            // class's setIdUserRlm does not apply to it.
            unmanagedObject.setIdUserRlm(realmObject.getIdUserRlm());
            // Each value is read through the managed getter and handed to the plain setter, with
            // name pairs such as getRoomId3 and setRoomId2 matched as they are declared.
            unmanagedObject.setRoomId2(realmObject.getRoomId3());
            unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
            unmanagedObject.realmSet$officeUserId(realmObject.realmGet$officeUserId());
            unmanagedObject.setFirstName2(realmObject.getFirstName2());
            unmanagedObject.setLastName2(realmObject.getLastName2());
            unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
            unmanagedObject.setOffice2(realmObject.getOffice());
            unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
            unmanagedObject.setDepartment2(realmObject.getDepartment2());
            unmanagedObject.setRole2(realmObject.getRole2());
            unmanagedObject.setIsMediator(realmObject.getIsMediator());
            unmanagedObject.setJoined2(realmObject.getJoined2());
            unmanagedObject.setAccountStatus(realmObject.getAccountStatus());
            unmanagedObject.setJoinStatus2(realmObject.getJoinStatus2());
            unmanagedObject.setBlock(realmObject.getBlock());
            unmanagedObject.setRestrictedMeeting(realmObject.getRestrictedMeeting());
            unmanagedObject.setRestrictedHospital(realmObject.getRestrictedHospital());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled with the row and
     * this Realm's column info for RoomMember, and the constructor picks it up. The context is
     * then cleared so the next construction on this thread starts empty. Default values are not
     * accepted here, so setter calls during construction leave the stored row unchanged.
     */
    static ChatMemberEntityRealmProxy newProxyFromRow(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RoomMember.class), false, Collections.<String> emptyList());
        ChatMemberEntityRealmProxy proxy = new ChatMemberEntityRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * Gives access to the bound Realm and row. copyOrUpdate and createDetachedCopy use it on other
     * proxies to reach their Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks validity first because the getters below would fail on a deleted row or an unusable
     * Realm. A valid object prints as RlmChatMemberEntity =
     * proxy[{idUserRlm:u1},{roomId:null},...], with null fields shown as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmChatMemberEntity = proxy[");
        stringBuilder.append("{idUserRlm:");
        stringBuilder.append(getIdUserRlm() != null ? getIdUserRlm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId3() != null ? getRoomId3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeUserId:");
        stringBuilder.append(realmGet$officeUserId() != null ? realmGet$officeUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(getFirstName2() != null ? getFirstName2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getLastName2() != null ? getLastName2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{office:");
        stringBuilder.append(getOffice() != null ? getOffice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getDepartment2() != null ? getDepartment2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(getRole2() != null ? getRole2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMediator:");
        stringBuilder.append(getIsMediator() != null ? getIsMediator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joined:");
        stringBuilder.append(getJoined2() != null ? getJoined2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountStatus:");
        stringBuilder.append(getAccountStatus() != null ? getAccountStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinStatus:");
        stringBuilder.append(getJoinStatus2() != null ? getJoinStatus2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{block:");
        stringBuilder.append(getBlock() != null ? getBlock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedMeeting:");
        stringBuilder.append(getRestrictedMeeting() != null ? getRestrictedMeeting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedHospital:");
        stringBuilder.append(getRestrictedHospital() != null ? getRestrictedHospital() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and object key with the common 17-and-31 scheme. The key
     * is folded to 32 bits by XOR of its halves, so key 5 contributes 5 and key 4294967297
     * contributes 0. The Realm version, which equals does check, is left out; objects that are
     * equal still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and agree on Realm path, frozen
     * state, Realm version, table name and object key, checked in that order. A proxy never equals
     * a plain RoomMember, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMemberEntityRealmProxy aRoomMember = (ChatMemberEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRoomMember.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: a null path equals only another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen and a live view of the same row are unequal, even at the same path.
        if (proxyState.getRealm$realm().isFrozen() != aRoomMember.proxyState.getRealm$realm().isFrozen()) return false;
        // Two frozen copies of one row taken at different versions also compare unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aRoomMember.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomMember.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, so it is the final and most specific
        // check.
        if (proxyState.getRow$realm().getObjectKey() != aRoomMember.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
