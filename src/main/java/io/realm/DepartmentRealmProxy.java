package io.realm;

import app.calendar.model.StaffNode;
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
 * Realm proxy for {@link StaffNode}, stored in the "RlmDepartmentEntity" table.
 */
@SuppressWarnings("all")
public class DepartmentRealmProxy extends StaffNode
    implements RealmObjectProxy, DepartmentRealmProxyInterface {

    /**
     * Holds the column keys of the six "RlmDepartmentEntity" fields, looked up by name so that
     * field order in the stored schema does not matter.
     */
    static final class DepartmentColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long displayNameIndex;
        long childrenIndex;
        long pathIndex;
        long publishedShiftIndex;

        DepartmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 must match the number of fields read below and declared in
            // createExpectedObjectSchemaInfo; adding a field means changing all three.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RlmDepartmentEntity");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.displayNameIndex = a("displayName", "displayName", objectSchemaInfo);
            this.childrenIndex = a("children", "children", objectSchemaInfo);
            this.pathIndex = a("path", "path", objectSchemaInfo);
            this.publishedShiftIndex = a("publishedShift", "publishedShift", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final DepartmentColumnInfo srcInfo = (DepartmentColumnInfo) src;
            final DepartmentColumnInfo dstInfo = (DepartmentColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.displayNameIndex = srcInfo.displayNameIndex;
            dstInfo.childrenIndex = srcInfo.childrenIndex;
            dstInfo.pathIndex = srcInfo.pathIndex;
            dstInfo.publishedShiftIndex = srcInfo.publishedShiftIndex;
        }
    }

    private DepartmentColumnInfo columnInfo;
    private ProxyState<StaffNode> proxyState;
    private RealmList<StaffNode> childrenCache;

    DepartmentRealmProxy() {
        proxyState.p();
    }

    public static DepartmentColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new DepartmentColumnInfo(osSchemaInfo);
    }

    @Override
    public void q9() {
        if (this.proxyState != null) {
            return;
        }

        // The context is read from a thread-local set just before the proxy is built, so this must
        // run on the same thread and before that context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        this.columnInfo = (DepartmentColumnInfo) context.c();
        this.proxyState = new ProxyState<StaffNode>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String getDescription() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.displayNameIndex);
    }

    @Override
    public void setDescription(String value) {
        // The setters share one shape: the first branch writes through the table with a final true
        // argument, the second writes on the row; neither runs if the guarding checks fail.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.displayNameIndex, row.I(), true);
            } else {
                row.c().P(columnInfo.displayNameIndex, row.I(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().k(columnInfo.displayNameIndex);
            } else {
                proxyState.g().a(columnInfo.displayNameIndex, value);
            }
        }
    }

    @Override
    public RealmList<StaffNode> getItems() {
        proxyState.f().f();
        // The list wrapper is built once and reused, so later calls see the same list object.
        if (childrenCache != null) {
            return childrenCache;
        } else {
            childrenCache = new RealmList<StaffNode>(StaffNode.class, proxyState.g().y(columnInfo.childrenIndex), proxyState.f());
            return childrenCache;
        }
    }

    @Override
    public void setItems(RealmList<StaffNode> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns without writing when "children" is named in that collection.
            if (proxyState.e().contains("children")) {
                return;
            }
            // Unmanaged children are copied into the Realm first, because only a managed object
            // has a row key to link to; null and already managed items are kept as they are.
            if (value != null && !value.s()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<StaffNode> original = value;
                value = new RealmList<StaffNode>();
                for (StaffNode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.q0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList items = proxyState.g().y(columnInfo.childrenIndex);
        // A null value is treated as zero items for the size check.
        int objects = (value == null) ? 0 : value.size();
        // With equal sizes the links are overwritten slot by slot; otherwise the list is cleared
        // and rebuilt. For example, three stored links and three new items give three in-place
        // writes, while two new items give a clear and two appends.
        if (value != null && objects == items.X()) {
            for (int i = 0; i < objects; i++) {
                StaffNode linkedObject = value.get(i);
                proxyState.c(linkedObject);
                items.U(i, ((RealmObjectProxy) linkedObject).h6().g().I());
            }
        } else {
            items.J();
            // A null list leaves the stored list empty, after the clear above.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                StaffNode linkedObject = value.get(i);
                // Each linked object is passed to the proxy state before its row key is read, and
                // its proxy state must hold a row for the cast and key lookup to work.
                proxyState.c(linkedObject);
                items.k(((RealmObjectProxy) linkedObject).h6().g().I());
            }
        }
    }

    @Override
    public String getTitle() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.pathIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.pathIndex, row.I(), true);
            } else {
                row.c().P(columnInfo.pathIndex, row.I(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().k(columnInfo.pathIndex);
            } else {
                proxyState.g().a(columnInfo.pathIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // Only the branch that is not guarded by the check throws; the other returns silently, so
        // the key is never changed through this setter.
        if (proxyState.i()) {
            return;
        } else {
            proxyState.f().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().E(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.nameIndex, row.I(), true);
            } else {
                row.c().P(columnInfo.nameIndex, row.I(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().k(columnInfo.nameIndex);
            } else {
                proxyState.g().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public boolean isActive() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.publishedShiftIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.c().J(columnInfo.publishedShiftIndex, row.I(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().t(columnInfo.publishedShiftIndex, value);
        }
    }

    @Override
    public ProxyState<?> h6() {
        return proxyState;
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares six fields and no computed properties for the table, matching the column info
        // above.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmDepartmentEntity", false, 6, 0);
        // "id" is the only field flagged as the primary key, which copyOrUpdate relies on when it
        // looks a row up by id.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "displayName", RealmFieldType.STRING, false, false, false);
        // Children link back to the same table, so the tree can nest to any depth and can contain
        // cycles.
        builder.a("", "children", RealmFieldType.LIST, "RlmDepartmentEntity");
        builder.b("", "path", RealmFieldType.STRING, false, false, false);
        builder.b("", "publishedShift", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static StaffNode createDetachedCopy(StaffNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the link is cut to null rather than copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StaffNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StaffNode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as is; if it is
            // reached again at a shallower depth, the same copy is filled again with more of its
            // subtree.
            if (currentDepth >= cachedObject.a) {
                return (StaffNode) cachedObject.b;
            }
            unmanagedObject = (StaffNode) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).h6().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.setDescription(realmObject.getDescription());
        // At the depth limit the children list is set to null. With maxDepth 1 the root is copied
        // at depth 0 with its children, and each child at depth 1 gets no list.
        if (currentDepth == maxDepth) {
            unmanagedObject.setItems(null);
        } else {
            RealmList<StaffNode> managedItemsList = realmObject.getItems();
            RealmList<StaffNode> unmanagedItemsList = new RealmList<StaffNode>();
            // The list is attached before it is filled, so a cycle that reaches this object again
            // finds a copy that already has its list.
            unmanagedObject.setItems(unmanagedItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedItemsList.size();
            for (int i = 0; i < size; i++) {
                StaffNode item = createDetachedCopy(managedItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemsList.add(item);
            }
        }
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setActive(realmObject.isActive());
        return unmanagedObject;
    }

    static StaffNode update(Realm realm, DepartmentColumnInfo columnInfo, StaffNode realmObject, StaffNode newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes every field of newObject over the existing row in one builder commit, through the
        // flags passed in.
        final Table table = realm.L0(StaffNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.F0(columnInfo.idIndex, newObject.realmGet$id());
        builder.F0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.F0(columnInfo.displayNameIndex, newObject.getDescription());
        RealmList<StaffNode> childrenList = newObject.getItems();
        // A null children list is stored as an empty list, so it clears the existing links.
        if (childrenList != null) {
            RealmList<StaffNode> childrenManagedCopy = new RealmList<StaffNode>();
            for (int i = 0; i < childrenList.size(); i++) {
                StaffNode childrenItem = childrenList.get(i);
                // A child already copied in this call is linked as is; the others are copied or
                // updated by primary key, with update forced to true.
                StaffNode cachechildren = (StaffNode) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenManagedCopy.add(cachechildren);
                } else {
                    childrenManagedCopy.add(DepartmentRealmProxy.copyOrUpdate(realm, (DepartmentColumnInfo) realm.K().f(StaffNode.class), childrenItem, true, cache, flags));
                }
            }
            builder.E0(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            builder.E0(columnInfo.childrenIndex, new RealmList<StaffNode>());
        }
        builder.F0(columnInfo.pathIndex, newObject.getTitle());
        builder.q0(columnInfo.publishedShiftIndex, newObject.isActive());
        builder.I0();
        return realmObject;
    }

    static DepartmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        objectContext.g(realm, row, realm.K().f(StaffNode.class), false, Collections.<String> emptyList());
        DepartmentRealmProxy obj = new DepartmentRealmProxy();
        objectContext.a();
        return obj;
    }

    public static StaffNode copyOrUpdate(Realm realm, DepartmentColumnInfo columnInfo, StaffNode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that already belongs to this Realm is returned unchanged
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) newObject;
            if (cachedProxy.h6().f() != null) {
                final BaseRealm otherRealm = cachedProxy.h6().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaffNode) cachedRealmObject;
        } else {
            io.realm.DepartmentRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.L0(StaffNode.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = newObject.realmGet$id();
                long rowIndex;
                // A null id is looked up as a null primary key, so at most one row can have a null
                // id.
                if (value == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, value);
                }
                // A lookup result of -1 means no row has this id, so the object is inserted
                // through copy instead.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.DepartmentRealmProxy();
                        // The existing row is cached before its fields are written, so a child
                        // that links back to this object reuses it instead of looking it up again.
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        // The thread-local context is cleared even if building the proxy throws,
                        // so a later proxy does not read stale state.
                        objectContext.a();
                    }
                }
            }
            return canUpdate ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }

    public static StaffNode copy(Realm realm, DepartmentColumnInfo columnInfo, StaffNode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaffNode) cachedRealmObject;
        }
        // Scalar fields go in when the row is created; children are added afterwards, because a
        // link needs the row of each child to exist.
        Table table = realm.L0(StaffNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.F0(columnInfo.idIndex, newObject.realmGet$id());
        builder.F0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.F0(columnInfo.displayNameIndex, newObject.getDescription());
        builder.F0(columnInfo.pathIndex, newObject.getTitle());
        builder.q0(columnInfo.publishedShiftIndex, newObject.isActive());

        io.realm.DepartmentRealmProxy realmObject = newProxyInstance(realm, builder.H0());
        // The new object is cached before its children are copied, so a cycle back to newObject
        // links to this row instead of recursing without end.
        cache.put(newObject, realmObject);

        RealmList<StaffNode> childrenList = newObject.getItems();
        if (childrenList != null) {
            RealmList<StaffNode> childrenRealmList = realmObject.getItems();
            // The list of the new row is cleared before the children are appended.
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                StaffNode childrenItem = childrenList.get(i);
                StaffNode cachechildren = (StaffNode) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(DepartmentRealmProxy.copyOrUpdate(realm, (DepartmentColumnInfo) realm.K().f(StaffNode.class), childrenItem, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    @Override
    public int hashCode() {
        // Hash comes from Realm path, table name and row key, so two proxies of the same row hash
        // alike whatever their field values.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().u();
        long rowIndex = proxyState.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int; for example a key of 2^32 + 5 contributes 1 xor 5
        // = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        DepartmentRealmProxy aStaffNode = (DepartmentRealmProxy)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aStaffNode.proxyState.f();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) return false;

        String tableName = proxyState.g().c().u();
        String otherTableName = aStaffNode.proxyState.g().c().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().I() != aStaffNode.proxyState.g().I()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An object that is not valid is not read, and this fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmDepartmentEntity = proxy[");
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
        stringBuilder.append("displayName:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("children:");
        // Children are shown only by count, which also keeps a cycle from recursing.
        stringBuilder.append("RealmList<RlmDepartmentEntity>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("path:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publishedShift:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
