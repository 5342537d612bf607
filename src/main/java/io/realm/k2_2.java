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
 * Proxy that backs a UserRecord with a row of the "LoginEntity" table; every accessor reads or
 * writes that row instead of the inherited fields, so values set on the plain object are ignored
 * once it is managed.
 */
public class k2_2 extends UserRecord
    implements RealmObjectProxy, l2_2 {

    @Override
    public void q9() {
        // Runs lazily and only once; later calls keep the state captured from the first context.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by newProxyInstance or copyOrUpdate just before the constructor
        // runs, so q9 must run inside that window to pick up the realm, row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        this.columnInfo = (LoginEntityColumnInfo) context.c();
        this.proxyState = new ProxyState<UserRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> h6() {
        return proxyState;
    }

    @Override
    public String realmGet$officeId() {
        // Checks the realm is usable on this thread before touching the row; a closed or
        // foreign-thread realm fails here rather than in the row read.
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.officeIdIndex);
    }

    @Override
    public void realmSet$officeId(String value) {
        // While the object is still being created, writes go straight to the table with the
        // default flag, and are dropped entirely unless default values are accepted.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // Null is stored as a real null in the column, which the schema allows because
                // officeId is not marked required.
                row.c().O(columnInfo.officeIdIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.officeIdIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            // Outside creation, null clears the cell instead of storing a value.
            proxyState.g().k(columnInfo.officeIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.officeIdIndex, value);
    }

    /**
     * Maps each LoginEntity field name to its column key in the open schema; the 15 passed to
     * super must match the number of fields registered below.
     */
    static final class LoginEntityColumnInfo extends ColumnInfo {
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

        LoginEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LoginEntity");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.officeUserIdIndex = a("officeUserId", "officeUserId", objectSchemaInfo);
            this.officeIdIndex = a("officeId", "officeId", objectSchemaInfo);
            this.oauthTokenIndex = a("oauthToken", "oauthToken", objectSchemaInfo);
            this.refreshTokenIndex = a("refreshToken", "refreshToken", objectSchemaInfo);
            this.mngAuthorityIndex = a("mngAuthority", "mngAuthority", objectSchemaInfo);
            this.funcAuthorityIndex = a("funcAuthority", "funcAuthority", objectSchemaInfo);
            this.accountLockIndex = a("accountLock", "accountLock", objectSchemaInfo);
            this.accountStatusIndex = a("accountStatus", "accountStatus", objectSchemaInfo);
            this.departmentIdIndex = a("departmentId", "departmentId", objectSchemaInfo);
            this.qrInvitationFunctionRestrictionIndex = a("qrInvitationFunctionRestriction", "qrInvitationFunctionRestriction", objectSchemaInfo);
            this.functionAuthorityDetailIndex = a("functionAuthorityDetail", "functionAuthorityDetail", objectSchemaInfo);
            this.favoriteMessageIndex = a("favoriteMessage", "favoriteMessage", objectSchemaInfo);
            this.rolesIndex = a("roles", "roles", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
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

    private LoginEntityColumnInfo columnInfo;
    private ProxyState<UserRecord> proxyState;
    private RealmList<Integer> functionAuthorityDetailRealmList;
    private RealmList<String> favoriteMessageRealmList;
    private RealmList<String> rolesRealmList;
    /**
     * Built once at class load and shared; it describes the table this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The constructor prepares proxyState, so a proxy must only be built while the per-thread
     * object context holds this object's realm and row.
     */
    k2_2() {
        proxyState.p();
    }

    @Override
    public int realmGet$id() {
        proxyState.f().f();
        return (int) proxyState.g().x(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // The primary key is set when the row is created, so a default value for it during
        // creation is ignored.
        if (proxyState.i()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.f().f();
        // Any later write to id fails, even one with the same value, because the key identifies
        // the row.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$userId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.userIdIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.userIdIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.userIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.userIdIndex, value);
    }

    @Override
    public String realmGet$officeUserId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.officeUserIdIndex);
    }

    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.officeUserIdIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.officeUserIdIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.officeUserIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.officeUserIdIndex, value);
    }

    @Override
    public String getOauthToken() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.oauthTokenIndex);
    }

    @Override
    public void setOauthToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.oauthTokenIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.oauthTokenIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.oauthTokenIndex);
            return;
        }
        proxyState.g().a(columnInfo.oauthTokenIndex, value);
    }

    @Override
    public String getRefreshToken() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.refreshTokenIndex);
    }

    @Override
    public void setRefreshToken(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.refreshTokenIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.refreshTokenIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.refreshTokenIndex);
            return;
        }
        proxyState.g().a(columnInfo.refreshTokenIndex, value);
    }

    @Override
    public Integer getMngAuthority() {
        proxyState.f().f();
        // Nullable Integer column: a null cell must be checked first, since reading it as a number
        // would give a value rather than null.
        if (proxyState.g().h(columnInfo.mngAuthorityIndex)) {
            return null;
        }
        return (int) proxyState.g().x(columnInfo.mngAuthorityIndex);
    }

    @Override
    public void setMngAuthority(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.mngAuthorityIndex, row.I(), true);
                return;
            }
            // Boxed value is unboxed here; null was already handled above, so this never unboxes
            // null.
            row.c().N(columnInfo.mngAuthorityIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.mngAuthorityIndex);
            return;
        }
        proxyState.g().g(columnInfo.mngAuthorityIndex, value);
    }

    @Override
    public Integer getFuncAuthority() {
        proxyState.f().f();
        if (proxyState.g().h(columnInfo.funcAuthorityIndex)) {
            return null;
        }
        return (int) proxyState.g().x(columnInfo.funcAuthorityIndex);
    }

    @Override
    public void setFuncAuthority(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.funcAuthorityIndex, row.I(), true);
                return;
            }
            row.c().N(columnInfo.funcAuthorityIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.funcAuthorityIndex);
            return;
        }
        proxyState.g().g(columnInfo.funcAuthorityIndex, value);
    }

    @Override
    public Boolean getAccountLock() {
        proxyState.f().f();
        // Same null check for the nullable Boolean column, so an unset lock reads as null, not
        // false.
        if (proxyState.g().h(columnInfo.accountLockIndex)) {
            return null;
        }
        return (boolean) proxyState.g().w(columnInfo.accountLockIndex);
    }

    @Override
    public void setAccountLock(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.accountLockIndex, row.I(), true);
                return;
            }
            row.c().J(columnInfo.accountLockIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.accountLockIndex);
            return;
        }
        proxyState.g().t(columnInfo.accountLockIndex, value);
    }

    @Override
    public Integer getAccountStatus() {
        proxyState.f().f();
        if (proxyState.g().h(columnInfo.accountStatusIndex)) {
            return null;
        }
        return (int) proxyState.g().x(columnInfo.accountStatusIndex);
    }

    @Override
    public void setAccountStatus(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.accountStatusIndex, row.I(), true);
                return;
            }
            row.c().N(columnInfo.accountStatusIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.accountStatusIndex);
            return;
        }
        proxyState.g().g(columnInfo.accountStatusIndex, value);
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.departmentIdIndex, row.I(), true);
                return;
            }
            row.c().P(columnInfo.departmentIdIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().k(columnInfo.departmentIdIndex);
            return;
        }
        proxyState.g().a(columnInfo.departmentIdIndex, value);
    }

    @Override
    public int getQrInvitationFunctionRestriction() {
        proxyState.f().f();
        return (int) proxyState.g().x(columnInfo.qrInvitationFunctionRestrictionIndex);
    }

    @Override
    public void setQrInvitationFunctionRestriction(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // No null branch is needed because an int argument cannot be null.
            row.c().N(columnInfo.qrInvitationFunctionRestrictionIndex, row.I(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().g(columnInfo.qrInvitationFunctionRestrictionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> getFunctionAuthorityDetail() {
        proxyState.f().f();
        // use the cached value if available
        if (functionAuthorityDetailRealmList != null) {
            return functionAuthorityDetailRealmList;
        } else {
            OsList osList = proxyState.g().p(columnInfo.functionAuthorityDetailIndex, RealmFieldType.INTEGER_LIST);
            functionAuthorityDetailRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.f());
            return functionAuthorityDetailRealmList;
        }
    }

    @Override
    public void setFunctionAuthorityDetail(RealmList<Integer> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // During creation, a list field the caller already listed in the excluded set keeps
            // its existing content.
            if (proxyState.e().contains("functionAuthorityDetail")) {
                return;
            }
        }
        proxyState.f().f();
        OsList osList = proxyState.g().p(columnInfo.functionAuthorityDetailIndex, RealmFieldType.INTEGER_LIST);
        // The stored list is always emptied first, so the setter replaces the contents rather than
        // appending; passing null leaves an empty list.
        osList.J();
        if (value == null) {
            return;
        }
        for (Integer linkedObject : value) {
            // Null elements are kept as null entries, so positions and size match the source list.
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.g((long) linkedObject);
            }
        }
    }

    @Override
    public RealmList<String> getFavoriteMessage() {
        proxyState.f().f();
        // use the cached value if available
        if (favoriteMessageRealmList != null) {
            return favoriteMessageRealmList;
        } else {
            OsList osList = proxyState.g().p(columnInfo.favoriteMessageIndex, RealmFieldType.STRING_LIST);
            favoriteMessageRealmList = new RealmList<String>(String.class, osList, proxyState.f());
            return favoriteMessageRealmList;
        }
    }

    @Override
    public void setFavoriteMessage(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("favoriteMessage")) {
                return;
            }
        }
        proxyState.f().f();
        OsList osList = proxyState.g().p(columnInfo.favoriteMessageIndex, RealmFieldType.STRING_LIST);
        osList.J();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.l((String) linkedObject);
            }
        }
    }

    @Override
    public RealmList<String> getRoles() {
        proxyState.f().f();
        // use the cached value if available
        if (rolesRealmList != null) {
            return rolesRealmList;
        } else {
            OsList osList = proxyState.g().p(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
            rolesRealmList = new RealmList<String>(String.class, osList, proxyState.f());
            return rolesRealmList;
        }
    }

    @Override
    public void setRoles(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("roles")) {
                return;
            }
        }
        proxyState.f().f();
        OsList osList = proxyState.g().p(columnInfo.rolesIndex, RealmFieldType.STRING_LIST);
        // Same replace semantics as the other list setters: clear, then copy each element in
        // order.
        osList.J();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.l((String) linkedObject);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 15 properties and no computed ones; the counts must match the builder calls
        // that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LoginEntity", false, 15, 0);
        // Only id is indexed and primary; it is also required, which matches its primitive int
        // accessor.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "userId", RealmFieldType.STRING, false, false, false);
        builder.b("", "officeUserId", RealmFieldType.STRING, false, false, false);
        builder.b("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.b("", "oauthToken", RealmFieldType.STRING, false, false, false);
        builder.b("", "refreshToken", RealmFieldType.STRING, false, false, false);
        builder.b("", "mngAuthority", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "funcAuthority", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "accountLock", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "accountStatus", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "departmentId", RealmFieldType.STRING, false, false, false);
        // Marked required, in line with its primitive int type.
        builder.b("", "qrInvitationFunctionRestriction", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "functionAuthorityDetail", RealmFieldType.INTEGER_LIST, false);
        builder.c("", "favoriteMessage", RealmFieldType.STRING_LIST, false);
        builder.c("", "roles", RealmFieldType.STRING_LIST, false);
        return builder.d();
    }

    public static LoginEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginEntityColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static UserRecord createDetachedCopy(UserRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it if it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserRecord) cachedObject.b;
            }
            unmanagedObject = (UserRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Unused local; the copy below reads every value through the managed getters.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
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

        // Lists are copied into new unmanaged RealmLists so the detached object holds no reference
        // to the realm.
        unmanagedObject.setFunctionAuthorityDetail(new RealmList<Integer>());
        unmanagedObject.getFunctionAuthorityDetail().addAll(realmObject.getFunctionAuthorityDetail());

        unmanagedObject.setFavoriteMessage(new RealmList<String>());
        unmanagedObject.getFavoriteMessage().addAll(realmObject.getFavoriteMessage());

        unmanagedObject.setRoles(new RealmList<String>());
        unmanagedObject.getRoles().addAll(realmObject.getRoles());

        return unmanagedObject;
    }

    static k2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // Loads the per-thread context with this row; the constructor reads it, and a() clears it
        // afterwards.
        objectContext.g(realm, row, realm.K().f(UserRecord.class), false, Collections.emptyList());
        k2_2 obj = new k2_2();
        objectContext.a();
        return obj;
    }

    public static UserRecord copyOrUpdate(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from another realm instance is checked; frozen objects always fall through
        // and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.h6().f() != null) {
                final BaseRealm otherRealm = proxy.h6().f();
                // Copying across threads is refused because the proxy's row cannot be read there.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // A cache hit means this object was already copied or updated in this operation, so the
        // earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRecord) cachedRealmObject;
        }

        k2_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.L0(UserRecord.class);
            // look up an existing row by primary key
            long objKey = table.h(columnInfo.idIndex, object.realmGet$id());
            // No row has this id, so the object is inserted through copy instead.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The finally clears the context even if the proxy constructor throws, so a
                    // stale row is not left for the next proxy on this thread.
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new k2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // With update off, a row whose id already exists is left to the builder's insert to
        // reject.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UserRecord copy(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRecord) cachedRealmObject;
        }

        Table table = realm.L0(UserRecord.class);
        // All columns, including lists, go through one builder so the row is created in a single
        // native call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y0(columnInfo.idIndex, newObject.realmGet$id());
        builder.F0(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.F0(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.F0(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.F0(columnInfo.oauthTokenIndex, newObject.getOauthToken());
        builder.F0(columnInfo.refreshTokenIndex, newObject.getRefreshToken());
        builder.y0(columnInfo.mngAuthorityIndex, newObject.getMngAuthority());
        builder.y0(columnInfo.funcAuthorityIndex, newObject.getFuncAuthority());
        builder.q0(columnInfo.accountLockIndex, newObject.getAccountLock());
        builder.y0(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.F0(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.y0(columnInfo.qrInvitationFunctionRestrictionIndex, newObject.getQrInvitationFunctionRestriction());
        builder.A0(columnInfo.functionAuthorityDetailIndex, newObject.getFunctionAuthorityDetail());
        builder.G0(columnInfo.favoriteMessageIndex, newObject.getFavoriteMessage());
        builder.G0(columnInfo.rolesIndex, newObject.getRoles());

        // The proxy is cached under the source object so later references to it in the same call
        // resolve to this row.
        k2_2 managedCopy = newProxyInstance(realm, builder.H0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes every field of newObject over the existing row with the same id; fields are not
     * merged, so nulls overwrite stored values.
     */
    static UserRecord update(Realm realm, LoginEntityColumnInfo columnInfo, UserRecord realmObject, UserRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.L0(UserRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y0(columnInfo.idIndex, newObject.realmGet$id());
        builder.F0(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.F0(columnInfo.officeUserIdIndex, newObject.realmGet$officeUserId());
        builder.F0(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.F0(columnInfo.oauthTokenIndex, newObject.getOauthToken());
        builder.F0(columnInfo.refreshTokenIndex, newObject.getRefreshToken());
        builder.y0(columnInfo.mngAuthorityIndex, newObject.getMngAuthority());
        builder.y0(columnInfo.funcAuthorityIndex, newObject.getFuncAuthority());
        builder.q0(columnInfo.accountLockIndex, newObject.getAccountLock());
        builder.y0(columnInfo.accountStatusIndex, newObject.getAccountStatus());
        builder.F0(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.y0(columnInfo.qrInvitationFunctionRestrictionIndex, newObject.getQrInvitationFunctionRestriction());
        builder.A0(columnInfo.functionAuthorityDetailIndex, newObject.getFunctionAuthorityDetail());
        builder.G0(columnInfo.favoriteMessageIndex, newObject.getFavoriteMessage());
        builder.G0(columnInfo.rolesIndex, newObject.getRoles());

        // Applies the values to the row found by copyOrUpdate; the proxy given in is returned
        // unchanged.
        builder.I0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object would fail in its getters, so it is reported as invalid
        // instead.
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
        // Lists show only their size, not their elements.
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
     * Built from realm path, table name and row key, so two proxies of the same row hash alike;
     * the row key is folded from 64 to 32 bits by XOR of its halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().u();
        long rowIndex = proxyState.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        k2_2 aLoginEntity = (k2_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aLoginEntity.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live instances are never equal, even for the same row.
        if (realm.R() != otherRealm.R()) {
            return false;
        }
        // Proxies from different versions of the same realm are not equal, even for the same row.
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().c().u();
        String otherTableName = aLoginEntity.proxyState.g().c().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when path, frozen state, version, table and row key all match; field values
        // are not compared.
        if (proxyState.g().I() != aLoginEntity.proxyState.g().I()) return false;

        return true;
    }
}
