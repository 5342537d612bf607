/*
 * Backs the stored group-member entity "RlmGroupMemberEntity" with a Realm proxy: each accessor
 * reads or writes one column of the row held in proxyState, using column keys resolved once into
 * the nested ColumnInfo subclass. A proxy takes its realm, row and column info from the
 * thread-local object context, which newProxyInstance and copyOrUpdate fill before calling the
 * constructor and clear afterward. copyOrUpdate sends an incoming object to update when a row with
 * the same idUserGroup key exists, and to copy otherwise, which builds a new row. Both share a
 * cache so that repeated or cyclic references map to one managed object. createDetachedCopy goes
 * the other way, building plain GroupMember objects down to a depth limit.
 */
package io.realm;

import app.attachment.RealmUser;
import app.comment.GroupMember;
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

@SuppressWarnings("all")
public class j4_2 extends GroupMember
    implements RealmObjectProxy, GroupMemberRealmProxyInterface {

    /**
     * Holds the column keys for the five persisted properties, resolved by name against the live
     * schema so accessors address columns by key instead of by string.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, and
         * copy(src, this) carries over the five keys, which the base constructor cannot know
         * about.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Column key of idUserGroup, the primary key.
         */
        long e;
        /**
         * Column key of the userData link.
         */
        long f;
        /**
         * Column key of authority.
         */
        long g;
        /**
         * Column key of accountStatus.
         */
        long h;
        /**
         * Column key of groupId.
         */
        long i;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity 5 matches the five addColumnDetails calls below; each maps the Java
            // field name to a stored column name, identical here.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmGroupMemberEntity");
            this.e = addColumnDetails("idUserGroup", "idUserGroup", objectSchemaInfo);
            this.f = addColumnDetails("userData", "userData", objectSchemaInfo);
            this.g = addColumnDetails("authority", "authority", objectSchemaInfo);
            this.h = addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
            this.i = addColumnDetails("groupId", "groupId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the infos belong to this model; a ColumnInfo of another model
            // throws ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller gets the same instance.
     */
    private static final OsObjectSchemaInfo L = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<GroupMember> proxyState;

    j4_2() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Injection runs once; a repeat call keeps the existing state instead of rereading the
        // thread-local context, which may already have been cleared.
        if (proxyState != null) {
            return;
        }
        // The caller sets this thread-local context just before construction; the cast assumes it
        // carries this class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (a_2) context.getColumnInfo();
        proxyState = new ProxyState<GroupMember>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupId() {
        // The realm is checked before every read so an unusable realm fails here rather than
        // inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    @Override
    public void realmSet$groupId(String value) {
        // While the object is being built, writes go through the table with the default flag set,
        // and are dropped entirely when the context does not accept default values, so a setter
        // called during construction leaves the row untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.i, row.getObjectKey(), value, true);
            }
        } else {
            // After construction, writes go straight to the row, once the realm check has passed.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.i);
            } else {
                proxyState.getRow$realm().setString(columnInfo.i, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String g9() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void N3(String value) {
        // The primary key can only be set while the object is being built.
        if (!proxyState.isUnderConstruction()) {
            // The validity check comes first so an unusable realm is reported before the
            // key-change error; during construction the call does nothing, leaving the key the
            // object builder wrote.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'idUserGroup' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmUser Y6() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without touching the user table; otherwise the object key stored
        // in column f is resolved to a RealmUser through the realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.f)) {
            return null;
        }
        return (RealmUser) proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.f), false, Collections.<String>emptyList());
    }

    @Override
    public void N2(RealmUser value) {
        // The cast assumes a typed Realm, needed for copyToRealmOrUpdate on unmanaged values.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields the context lists as excluded are skipped during construction.
            if (proxyState.getExcludeFields$realm().contains("userData")) {
                return;
            }
            // An unmanaged user is first stored, or merged by its key, so the link can point at a
            // real row; a managed user is linked as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.f);
            } else {
                // checkValidObject makes Realm throw if the value is not a valid managed object of
                // this realm, before its object key is read.
                proxyState.checkValidObject(value);
                Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm();
                row.getTable().setLink(columnInfo.f, row.getObjectKey(), valueRow.getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.f);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer J0() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        // The column stores a long, which is narrowed to int on read; a null cell gives null
        // rather than 0.
        return (int) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    @Override
    public void v0(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
                // The Integer unboxes to int and widens to long for setLong.
                row.getTable().setLong(columnInfo.g, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.g, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer e() {
        // Reads accountStatus from column h with the same null handling as J0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.h)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.h);
    }

    @Override
    public void l(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.h, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.h);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.h, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for five persisted and no computed properties; the properties are added in the
        // order of the column keys in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmGroupMemberEntity", false, 5, 0);
        // The first true flag marks idUserGroup as the primary key, which N3 guards and
        // copyOrUpdate searches by.
        builder.addPersistedProperty("", "idUserGroup", RealmFieldType.STRING, true, false, false);
        // userData is a single-object link to the user entity class and may be null.
        builder.addPersistedLinkProperty("", "userData", RealmFieldType.OBJECT, "RlmUserEntity");
        builder.addPersistedProperty("", "authority", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return L;
    }

    /**
     * The returned a_2 holds this schema's column keys and is the columnInfo that copyOrUpdate,
     * copy and update expect.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static GroupMember copyOrUpdate(Realm realm, a_2 columnInfo, GroupMember object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy already in a realm on this thread and at this path is returned
        // unchanged, and one from another thread is rejected; frozen objects and proxies of
        // another file fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results, so an object reached twice in one
        // graph, even through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupMember) cachedRealmObject;
        }

        j4_2 realmObjectCopy = null;
        boolean canUpdate = update;
        // With update requested, the row is found by primary key, and a null key matches the first
        // row whose key is null. Example: a key "x" that no row holds gives -1, so canUpdate turns
        // false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.getTable(GroupMember.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.g9();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set for the constructor to inject realm and row; finally
                    // clears it even if construction throws, so later proxies on this thread never
                    // see a stale row.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new j4_2();
                    // Cached before update runs, so references back to this source object resolve
                    // to the same proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    context.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("cast")
    public static GroupMember copy(Realm realm, a_2 columnInfo, GroupMember newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupMember) cachedRealmObject;
        }

        // Scalar columns go into the builder and are written in one createNewObject call; the link
        // is set afterward through N2 because its target is resolved separately.
        Table table = realm.getTable(GroupMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.g9());
        builder.addInteger(columnInfo.g, newObject.J0());
        builder.addInteger(columnInfo.h, newObject.e());
        builder.addString(columnInfo.i, newObject.realmGet$groupId());

        j4_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the link is resolved, so a cycle that leads back to newObject ends at this
        // copy instead of recursing.
        cache.put(newObject, realmObjectCopy);

        RealmUser userDataObj = newObject.Y6();
        if (userDataObj == null) {
            realmObjectCopy.N2(null);
        } else {
            RealmUser cachemserDataObj = (RealmUser) cache.get(userDataObj);
            if (cachemserDataObj != null) {
                realmObjectCopy.N2(cachemserDataObj);
            } else {
                // The caller's update flag is passed on, so the linked user is copied or merged in
                // the same mode as this member.
                realmObjectCopy.N2(h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userDataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Sets the thread-local context so the constructor's injection picks up the realm, the row and
     * this class's column info, with default values not accepted and no excluded fields, then
     * clears it.
     */
    static j4_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(GroupMember.class), false, Collections.<String>emptyList());
        j4_2 obj = new j4_2();
        context.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static GroupMember createDetachedCopy(GroupMember realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the member itself is copied at depth 0, but its user is
        // requested at depth 1, which exceeds the limit and gives null, so the copy's userData
        // stays null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupMember unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupMember();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupMember) cachedObject.object;
            }
            // Example: an object first copied at depth 3 and now met at depth 1 is filled again
            // with minDepth 1, so its link can reach two levels further within maxDepth.
            unmanagedObject = (GroupMember) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Values are read from the managed object and written onto the unmanaged copy through the
        // same accessors.
        unmanagedObject.N3(realmObject.g9());

        // Deep copy of userData
        unmanagedObject.N2(h3_2.createDetachedCopy(realmObject.Y6(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.v0(realmObject.J0());
        unmanagedObject.l(realmObject.e());
        unmanagedObject.realmSet$groupId(realmObject.realmGet$groupId());

        return unmanagedObject;
    }

    static GroupMember update(Realm realm, a_2 columnInfo, GroupMember realmObject, GroupMember newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Every column, the unchanged primary key included, is written in one
        // updateExistingTopLevelObject call; a linked user not yet in the cache is always copied
        // with update true.
        Table table = realm.getTable(GroupMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.g9());

        RealmUser userDataObj = newObject.Y6();
        if (userDataObj == null) {
            builder.addNull(columnInfo.f);
        } else {
            RealmUser cachemserDataObj = (RealmUser) cache.get(userDataObj);
            if (cachemserDataObj != null) {
                builder.addObject(columnInfo.f, cachemserDataObj);
            } else {
                builder.addObject(columnInfo.f, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userDataObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.g, newObject.J0());
        builder.addInteger(columnInfo.h, newObject.e());
        builder.addString(columnInfo.i, newObject.realmGet$groupId());

        builder.updateExistingTopLevelObject();
        // The existing proxy is returned, now reflecting the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one deleted or in a closed realm, prints a fixed text instead
        // of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmGroupMemberEntity = proxy[");
        stringBuilder.append("{idUserGroup:");
        stringBuilder.append(g9() != null ? g9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userData:");
        // The link shows only its target type name, not the user's contents, so printing never
        // walks into linked objects.
        stringBuilder.append(Y6() != null ? "RlmUserEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authority:");
        stringBuilder.append(J0() != null ? J0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountStatus:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same path, table name and object key that equals compares; version and frozen
        // state are left out, so objects that are equal always get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 4294967297 has high word 1, and XOR with
        // 1 gives 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        j4_2 aRlmGroupMemberEntity = (j4_2)o;

        final BaseRealm otherRealm = aRlmGroupMemberEntity.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row, or two views of it at different versions,
        // compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRlmGroupMemberEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        long rowIndex1 = proxyState.getRow$realm().getObjectKey();
        long rowIndex2 = aRlmGroupMemberEntity.proxyState.getRow$realm().getObjectKey();
        if (rowIndex1 != rowIndex2) return false;

        return true;
    }
}
