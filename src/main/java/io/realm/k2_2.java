/*
 * Binds a UserRecord to one row of the LoginEntity table. Every getter reads that row and every
 * setter writes it through proxyState, after checkIfValid has passed. LoginEntityColumnInfo maps
 * the fifteen property names to column indices that all accessors share, and
 * createExpectedObjectSchemaInfo declares the same fifteen properties as the schema the table is
 * checked against. A proxy is bound only while BaseRealm.objectContext holds a realm and row:
 * realm$injectObjectContext reads that context, and the constructor body needs proxyState already
 * set. For that reason newProxyInstance and copyOrUpdate set the context before calling new and
 * clear it after. copyOrUpdate then picks copy, which inserts a row, or update, which rewrites the
 * row found by primary key, while createDetachedCopy copies the other way into a plain UserRecord.
 */
package io.realm;

import app.attachment.UserRecord;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * The row behind proxyState is the storage here: each overridden accessor goes to that row by the
 * index in columnInfo and never to UserRecord's own state.
 */
public class k2_2 extends UserRecord
    implements RealmObjectProxy, l2_2 {

    /**
     * Takes realm, row, column indices, the default-value flag and the excluded field names from
     * the current thread's object context, so a caller must set that context before constructing a
     * proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from rebinding a proxy that already has its state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold a LoginEntityColumnInfo, which is what
        // newProxyInstance and copyOrUpdate put there.
        this.columnInfo = (LoginEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$officeId() {
        // The validity check runs before the read, so a Realm that checkIfValid rejects throws
        // here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    /**
     * Setters share one pattern: during construction a write happens only if the context accepts
     * default values and goes through the table with the default flag set to true, and after
     * construction it goes straight to the row.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate set acceptDefaultValue to false, so setters called
            // while those build a proxy do nothing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is nullable, so null is stored as a null cell instead of being passed to
            // setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // The validity check is needed only on this path, because a proxy under construction is
        // still inside the call that bound it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
    }

    /**
     * Holds the column index of each LoginEntity property, looked up once from the schema, so that
     * accessors use a stored long instead of resolving a name on each call.
     */
    static final class LoginEntityColumnInfo extends ColumnInfo {
        /**
         * super copies the base state with the requested mutability, and copy(src, this) then
         * carries over the fifteen index fields that the base class does not know about.
         */
        LoginEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoginEntityColumnInfo(this, mutable);
        }

        /**
         * There is one index per persisted property. Each is set in the schema constructor and
         * carried over by copy, and all of them must stay in step with
         * createExpectedObjectSchemaInfo.
         */
        long idIndex;
        long userIdIndex;
        long officeUserIdIndex;
        long officeIdIndex;
        long oauthTokenIndex;
        long refreshTokenIndex;
        long mngAuthorityIndex;
        long funcAuthorityIndex;
        long accountLockIndex;
        long accountStatusIndex;
        long departmentIdIndex;
        long qrInvitationFunctionRestrictionIndex;
        long functionAuthorityDetailIndex;
        long favoriteMessageIndex;
        long rolesIndex;

        /**
         * super(15) sizes the base for the fifteen columns added below, so a new property needs
         * this count raised, plus an index field, a copy line and a schema entry.
         */
        LoginEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // The schema is looked up by the stored table name LoginEntity, not by the Java class
            // name UserRecord.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoginEntity");
            // addColumnDetails is given the same name twice and returns the index that the
            // property accessors then use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.officeUserIdIndex = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.oauthTokenIndex = addColumnDetails("oauthToken", "oauthToken", objectSchemaInfo);
            this.refreshTokenIndex = addColumnDetails("refreshToken", "refreshToken", objectSchemaInfo);
            this.mngAuthorityIndex = addColumnDetails("mngAuthority", "mngAuthority", objectSchemaInfo);
            this.funcAuthorityIndex = addColumnDetails("funcAuthority", "funcAuthority", objectSchemaInfo);
            this.accountLockIndex = addColumnDetails("accountLock", "accountLock", objectSchemaInfo);
            this.accountStatusIndex = addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.qrInvitationFunctionRestrictionIndex = addColumnDetails("qrInvitationFunctionRestriction", "qrInvitationFunctionRestriction", objectSchemaInfo);
            this.functionAuthorityDetailIndex = addColumnDetails("functionAuthorityDetail", "functionAuthorityDetail", objectSchemaInfo);
            this.favoriteMessageIndex = addColumnDetails("favoriteMessage", "favoriteMessage", objectSchemaInfo);
            this.rolesIndex = addColumnDetails("roles", "roles", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoginEntityColumnInfo src = (LoginEntityColumnInfo) rawSrc;
            final LoginEntityColumnInfo dst = (LoginEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.officeUserIdIndex = src.officeUserIdIndex;
            dst.officeIdIndex = src.officeIdIndex;
            dst.oauthTokenIndex = src.oauthTokenIndex;
            dst.refreshTokenIndex = src.refreshTokenIndex;
            dst.mngAuthorityIndex = src.mngAuthorityIndex;
            dst.funcAuthorityIndex = src.funcAuthorityIndex;
            dst.accountLockIndex = src.accountLockIndex;
            dst.accountStatusIndex = src.accountStatusIndex;
            dst.departmentIdIndex = src.departmentIdIndex;
            dst.qrInvitationFunctionRestrictionIndex = src.qrInvitationFunctionRestrictionIndex;
            dst.functionAuthorityDetailIndex = src.functionAuthorityDetailIndex;
            dst.favoriteMessageIndex = src.favoriteMessageIndex;
            dst.rolesIndex = src.rolesIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext and shared by all accessors, so every index used by a
     * getter or setter comes from here.
     */
    private LoginEntityColumnInfo columnInfo;
    private ProxyState<UserRecord> proxyState;
    /**
     * Cached list wrappers, created on the first get over the row's OsList for that column and
     * returned unchanged on later gets.
     */
    private RealmList<Integer> functionAuthorityDetailRealmList;
    private RealmList<String> favoriteMessageRealmList;
    private RealmList<String> rolesRealmList;
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or the call
     * throws NullPointerException. After it, setters leave the default-value path.
     */
    k2_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id column holds a long that is narrowed to int, so a stored 42 is returned as 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created by copy's builder, so any value set during
     * construction is dropped and any later call throws.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // This throws whatever the value, even one equal to the current id, but checkIfValid runs
        // first so an invalid Realm reports that error instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * A String column that may hold null: getString's result is returned as is, null included.
     */
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    @Override
    public String realmGet$officeUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeUserIdIndex);
    }

    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeUserIdIndex, row.getObjectKey(), value, true);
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
     * The same read pattern as the other String columns, keyed by oauthTokenIndex.
     */
    @Override
    public String getOauthToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.oauthTokenIndex);
    }

    @Override
    public void setOauthToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oauthTokenIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.oauthTokenIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oauthTokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.oauthTokenIndex, value);
    }

    @Override
    public String getRefreshToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refreshTokenIndex);
    }

    @Override
    public void setRefreshToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refreshTokenIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.refreshTokenIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refreshTokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.refreshTokenIndex, value);
    }

    /**
     * A nullable integer column: the isNull check must come first because getLong has no null
     * result, and a stored 5 comes back as Integer 5.
     */
    @Override
    public Integer getMngAuthority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mngAuthorityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mngAuthorityIndex);
    }

    @Override
    public void setMngAuthority(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mngAuthorityIndex, row.getObjectKey(), true);
                return;
            }
            // value has already been checked for null here, so unboxing it for setLong cannot
            // fail.
            row.getTable().setLong(columnInfo.mngAuthorityIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mngAuthorityIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.mngAuthorityIndex, value);
    }

    @Override
    public Integer getFuncAuthority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.funcAuthorityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.funcAuthorityIndex);
    }

    @Override
    public void setFuncAuthority(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.funcAuthorityIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.funcAuthorityIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.funcAuthorityIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.funcAuthorityIndex, value);
    }

    /**
     * A nullable boolean column, read with the same null-first order as the Integer getters.
     */
    @Override
    public Boolean getAccountLock() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accountLockIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.accountLockIndex);
    }

    @Override
    public void setAccountLock(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountLockIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.accountLockIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountLockIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.accountLockIndex, value);
    }

    /**
     * A nullable integer column with the same null check and int narrowing as getMngAuthority.
     */
    @Override
    public Integer getAccountStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accountStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.accountStatusIndex);
    }

    @Override
    public void setAccountStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountStatusIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.accountStatusIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountStatusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.accountStatusIndex, value);
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentIdIndex, row.getObjectKey(), value, true);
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
     * The schema marks this column required, so there is no null check and the result is a plain
     * int.
     */
    @Override
    public int getQrInvitationFunctionRestriction() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.qrInvitationFunctionRestrictionIndex);
    }

    /**
     * The int parameter cannot be null, so both paths skip the null branch found in the other
     * setters.
     */
    @Override
    public void setQrInvitationFunctionRestriction(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.qrInvitationFunctionRestrictionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.qrInvitationFunctionRestrictionIndex, value);
    }

    /**
     * The first call wraps the row's INTEGER_LIST column in a RealmList and caches it, and later
     * calls return that same wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> getFunctionAuthorityDetail() {
        // The check also runs when the cached list is returned, so an invalid Realm throws even if
        // the list was fetched earlier.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (functionAuthorityDetailRealmList != null) {
            return functionAuthorityDetailRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.functionAuthorityDetailIndex, RealmFieldType.INTEGER_LIST);
            functionAuthorityDetailRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return functionAuthorityDetailRealmList;
        }
    }

    /**
     * Replaces the whole list: existing elements go first, then each element of value is appended
     * in order. For example, [3, null, 7] stores 3, a null entry and 7.
     */
    @Override
    public void setFunctionAuthorityDetail(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write is also skipped when this field name is in the
            // excluded set, and otherwise it falls through to the normal path below.
            if (proxyState.getExcludeFields$realm().contains("functionAuthorityDetail")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.functionAuthorityDetailIndex, RealmFieldType.INTEGER_LIST);
        // Clearing comes before the null check, so passing null leaves the list empty rather than
        // unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer linkedObject : value) {
            if (linkedObject == null) {
                // The list property is declared with nullable elements, so a null element is kept
                // as a null entry rather than skipped.
                osList.addNull();
            } else {
                osList.addLong((long) linkedObject);
            }
        }
    }

    /**
     * Caches a STRING_LIST wrapper on first use, the same way getFunctionAuthorityDetail does.
     */
    @Override
    public RealmList<String> getFavoriteMessage() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (favoriteMessageRealmList != null) {
            return favoriteMessageRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoriteMessageIndex, RealmFieldType.STRING_LIST);
            favoriteMessageRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return favoriteMessageRealmList;
        }
    }

    /**
     * Follows the same replace-all rule as setFunctionAuthorityDetail, and during construction
     * skips the write when favoriteMessage is excluded.
     */
    @Override
    public void setFavoriteMessage(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("favoriteMessage")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoriteMessageIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Strings are appended as they are, with null entries kept through addNull above.
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Caches a STRING_LIST wrapper for roles on first use.
     */
    @Override
    public RealmList<String> getRoles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rolesRealmList != null) {
            return rolesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
            rolesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return rolesRealmList;
        }
    }

    /**
     * Follows the same replace-all rule, checked against the excluded name roles. For example,
     * ["a", "b"] leaves exactly two entries whatever the list held before.
     */
    @Override
    public void setRoles(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("roles")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Returns the schema that the table is expected to match, built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the LoginEntity table. The 15 must equal the number of persisted properties added
     * below, three of which are value lists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LoginEntity", false, 15, 0);
        // The flags after the type are primary key, indexed and required, so id is the required
        // primary key that copyOrUpdate searches by.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Nullable String column, matching the null branches in its setter.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "oauthToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "refreshToken", RealmFieldType.STRING, false, false, false);
        // Not required, so the column is nullable, which matches the Integer type and the isNull
        // check in its getter.
        builder.addPersistedProperty("", "mngAuthority", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "funcAuthority", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "accountLock", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "departmentId", RealmFieldType.STRING, false, false, false);
        // Unlike the other integer columns this one is required, which is why its accessors use
        // int and have no null handling.
        builder.addPersistedProperty("", "qrInvitationFunctionRestriction", RealmFieldType.INTEGER, false, false, true);
        // The false lets list elements be null, which the setters depend on when they call
        // addNull.
        builder.addPersistedValueListProperty("", "functionAuthorityDetail", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "favoriteMessage", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "roles", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Reads the column indices from a schema that already contains the LoginEntity table.
     */
    public static LoginEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginEntityColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed UserRecord into a new plain UserRecord. cache keeps one copy per source
     * object, so a source reached twice yields the same copy.
     */
    @SuppressWarnings("cast")
    public static UserRecord createDetachedCopy(UserRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when realmObject is null or currentDepth is past maxDepth. With maxDepth 0,
        // depth 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserRecord();
            // The copy is cached before its fields are filled, and this depth is recorded as its
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it if it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserRecord) cachedObject.object;
            }
            unmanagedObject = (UserRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Here the setters are UserRecord's own, so values land on the plain object and not on any
        // row.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$officeUserId(realmObject.realmGet$officeUserId());
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.setOauthToken(realmObject.getOauthToken());
        unmanagedObject.setRefreshToken(realmObject.getRefreshToken());
        unmanagedObject.setMngAuthority(realmObject.getMngAuthority());
        unmanagedObject.setFuncAuthority(realmObject.getFuncAuthority());
        unmanagedObject.setAccountLock(realmObject.getAccountLock());
        unmanagedObject.setAccountStatus(realmObject.getAccountStatus());
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
        unmanagedObject.setQrInvitationFunctionRestriction(realmObject.getQrInvitationFunctionRestriction());

        // The copy gets a fresh list before the elements are added, so it does not share the
        // managed list.
        unmanagedObject.setFunctionAuthorityDetail(new RealmList<Integer>());
        unmanagedObject.getFunctionAuthorityDetail().addAll(realmObject.getFunctionAuthorityDetail());

        unmanagedObject.setFavoriteMessage(new RealmList<String>());
        unmanagedObject.getFavoriteMessage().addAll(realmObject.getFavoriteMessage());

        unmanagedObject.setRoles(new RealmList<String>());
        unmanagedObject.getRoles().addAll(realmObject.getRoles());

        return unmanagedObject;
    }

    /**
     * Sets the thread's object context to realm and row, runs the constructor, which reads that
     * context, and clears it. Default values are refused and no fields are excluded.
     */
    static k2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserRecord.class), false, Collections.emptyList());
        k2_2 obj = new k2_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged if it is a live proxy of a Realm at the same path, and throws if
     * that Realm is on another thread. Otherwise it returns a cached result, updates the row with
     * the same id when update is true and one exists, or else inserts through copy.
     */
    public static UserRecord copyOrUpdate(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy from another thread is rejected before the path comparison, even when
                // both Realms share one path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to managed proxies already made in this operation, so a
        // repeated source does not create or update a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRecord) cachedRealmObject;
        }

        k2_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(UserRecord.class);
            // look up an existing row by primary key
            long objKey = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            // -1 means no row has this id, so the object is inserted through copy even though
            // update was requested.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only around the constructor and cleared in finally, so a
                    // failed construction does not leave it set for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new k2_2();
                    // The source is cached before update runs, so later lookups of the same source
                    // return this row's proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a matching row was found, and only
        // then is realmObject non-null.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding every property of newObject through one OsObjectBuilder, then
     * binds a proxy to it and caches it under newObject. A cache hit returns the earlier proxy
     * without inserting.
     */
    public static UserRecord copy(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRecord) cachedRealmObject;
        }

        Table table = realm.getTable(UserRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id goes into the builder like any other column, so the primary key is set when the row
        // is created, which is why realmSet$id can refuse later changes.
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.oauthTokenIndex, newObject.getOauthToken());
        builder.addString(columnInfo.refreshTokenIndex, newObject.getRefreshToken());
        builder.addInteger(columnInfo.mngAuthorityIndex, newObject.getMngAuthority());
        builder.addInteger(columnInfo.funcAuthorityIndex, newObject.getFuncAuthority());
        builder.addBoolean(columnInfo.accountLockIndex, newObject.getAccountLock());
        builder.addInteger(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addInteger(columnInfo.qrInvitationFunctionRestrictionIndex, newObject.getQrInvitationFunctionRestriction());
        builder.addIntegerList(columnInfo.functionAuthorityDetailIndex, newObject.getFunctionAuthorityDetail());
        builder.addStringList(columnInfo.favoriteMessageIndex, newObject.getFavoriteMessage());
        builder.addStringList(columnInfo.rolesIndex, newObject.getRoles());

        // The row is created only here, after all fifteen properties are in the builder, and
        // newProxyInstance binds the new proxy to it.
        k2_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes every property of newObject onto the existing row behind realmObject and returns
     * realmObject. cache is not read or written here.
     */
    static UserRecord update(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord realmObject, UserRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(UserRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // This id is the one copyOrUpdate searched by, so it matches the existing row's primary
        // key.
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.oauthTokenIndex, newObject.getOauthToken());
        builder.addString(columnInfo.refreshTokenIndex, newObject.getRefreshToken());
        builder.addInteger(columnInfo.mngAuthorityIndex, newObject.getMngAuthority());
        builder.addInteger(columnInfo.funcAuthorityIndex, newObject.getFuncAuthority());
        builder.addBoolean(columnInfo.accountLockIndex, newObject.getAccountLock());
        builder.addInteger(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addInteger(columnInfo.qrInvitationFunctionRestrictionIndex, newObject.getQrInvitationFunctionRestriction());
        builder.addIntegerList(columnInfo.functionAuthorityDetailIndex, newObject.getFunctionAuthorityDetail());
        builder.addStringList(columnInfo.favoriteMessageIndex, newObject.getFavoriteMessage());
        builder.addStringList(columnInfo.rolesIndex, newObject.getRoles());

        // Lists are written whole, like the scalar columns, so each list ends up holding exactly
        // newObject's elements.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads each property through the getters, prints null for null values and only the size for
     * lists. For example, two roles print as {roles:RealmList<String>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints Invalid object without reading any column, so toString does not
        // throw for a deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LoginEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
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
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oauthToken:");
        stringBuilder.append(getOauthToken() != null ? getOauthToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshToken:");
        stringBuilder.append(getRefreshToken() != null ? getRefreshToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mngAuthority:");
        stringBuilder.append(getMngAuthority() != null ? getMngAuthority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{funcAuthority:");
        stringBuilder.append(getFuncAuthority() != null ? getFuncAuthority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountLock:");
        stringBuilder.append(getAccountLock() != null ? getAccountLock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountStatus:");
        stringBuilder.append(getAccountStatus() != null ? getAccountStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrInvitationFunctionRestriction:");
        stringBuilder.append(getQrInvitationFunctionRestriction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{functionAuthorityDetail:");
        stringBuilder.append("RealmList<Integer>[").append(getFunctionAuthorityDetail().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteMessage:");
        stringBuilder.append("RealmList<String>[").append(getFavoriteMessage().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roles:");
        stringBuilder.append("RealmList<String>[").append(getRoles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the object key, so proxies of the same row hash
     * alike and field changes do not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its high half. For key 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if path, frozen state, version, table name and object key all
     * match. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain UserRecord with identical values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        k2_2 aLoginEntity = (k2_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLoginEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two proxies of one row that were read at different versions compare as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLoginEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLoginEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
