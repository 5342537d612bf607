/*
 * Maps StaffNode onto rows of the "RlmDepartmentEntity" table. Each accessor reads or writes one
 * column of the row held in proxyState, using column keys resolved once in DepartmentColumnInfo.
 * realm$injectObjectContext must run before any accessor, because it fills columnInfo and
 * proxyState from the per-thread object context that newProxyInstance and copyOrUpdate set just
 * before construction and clear just after. copyOrUpdate is the import path: it returns an object
 * already in this Realm, overwrites a row found by id through update, or builds a new row through
 * copy, and both recurse into children with one shared cache so each source object maps to one
 * managed object. createDetachedCopy goes the other way, building an unmanaged StaffNode graph
 * down to a depth limit.
 */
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
    implements RealmObjectProxy, ItemRealmProxyInterface {

    /**
     * Holds the column keys of the six persisted fields, resolved by property name against the
     * schema. The copying constructor and copy(src, dst) carry every key over, so a copy made for
     * another mutability state points at the same columns.
     */
    static final class DepartmentColumnInfo extends ColumnInfo {
        DepartmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DepartmentColumnInfo(this, mutable);
        }

        /**
         * Column keys read by every accessor below, filled in the schema constructor and
         * duplicated by copy(src, dst).
         */
        long idIndex;
        long nameIndex;
        long displayNameIndex;
        long childrenIndex;
        long pathIndex;
        long publishedShiftIndex;

        DepartmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls that follow.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmDepartmentEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.childrenIndex = addColumnDetails("children", "children", objectSchemaInfo);
            this.pathIndex = addColumnDetails("path", "path", objectSchemaInfo);
            this.publishedShiftIndex = addColumnDetails("publishedShift", "publishedShift", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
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

    /**
     * Stays null until realm$injectObjectContext runs, and is never reassigned after that.
     */
    private DepartmentColumnInfo columnInfo;
    private ProxyState<StaffNode> proxyState;
    /**
     * getItems builds the RealmList once and reuses it, so repeated calls return the same list
     * instance over the same native list.
     */
    private RealmList<StaffNode> childrenCache;

    /**
     * proxyState must already be non-null when this runs. Once construction is marked finished,
     * every setter leaves its default-value branch and takes the checked branch.
     */
    DepartmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    public static DepartmentColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new DepartmentColumnInfo(osSchemaInfo);
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the proxy keeps the Realm and row it was first bound to.
        if (this.proxyState != null) {
            return;
        }

        // The object context is thread-local state that callers set immediately before
        // constructing a proxy and clear immediately afterwards; it only holds this object's row
        // inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DepartmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StaffNode>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the displayName column, which the schema declares as a nullable string, so a
        // stored null comes back as null.
        return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    @Override
    public void setDescription(String value) {
        // While the proxy is under construction, writes go straight to the table and are flagged
        // as defaults, skipping the Realm validity check.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as with every proxy built by newProxyInstance, a
            // value assigned during construction is dropped so it cannot overwrite the row's
            // stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.displayNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            // After construction every write first checks that the Realm is still usable, then
            // sets the column or stores null.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
            }
        }
    }

    @Override
    public RealmList<StaffNode> getItems() {
        proxyState.getRealm$realm().checkIfValid();
        // The first call wraps the native link list and later calls return that same wrapper.
        if (childrenCache != null) {
            return childrenCache;
        } else {
            childrenCache = new RealmList<StaffNode>(StaffNode.class, proxyState.getRow$realm().getModelList(columnInfo.childrenIndex), proxyState.getRealm$realm());
            return childrenCache;
        }
    }

    @Override
    public void setItems(RealmList<StaffNode> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude set is left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }
            // An unmanaged list is rebuilt item by item before linking. Nulls and managed items
            // are kept as they are, and every other item is stored through copyToRealmOrUpdate, so
            // the loops below see only managed objects.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<StaffNode> original = value;
                value = new RealmList<StaffNode>();
                for (StaffNode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList items = proxyState.getRow$realm().getModelList(columnInfo.childrenIndex);
        // A null list counts as zero items.
        int objects = (value == null) ? 0 : value.size();
        // When the new list matches the stored length, each slot is overwritten in place.
        // Otherwise the links are cleared and re-appended. Example: three stored links and a
        // three-item value give three setRow calls, while a two-item value gives removeAll
        // followed by two addRow calls.
        if (value != null && objects == items.size()) {
            for (int i = 0; i < objects; i++) {
                StaffNode linkedObject = value.get(i);
                // Each item is checked before the cast on the next line reads its row's object
                // key.
                proxyState.checkValidObject(linkedObject);
                items.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            items.removeAll();
            // A null value leaves the link list empty instead of removing the column.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                StaffNode linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                items.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the path column, which is a nullable string.
        return proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pathIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pathIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pathIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The id is the primary key and is written when the row is created, so a call during
        // construction is ignored. Any later call checks the Realm and then always throws.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public boolean isActive() {
        proxyState.getRealm$realm().checkIfValid();
        // publishedShift is a required boolean column, so there is no null case to handle.
        return proxyState.getRow$realm().getBoolean(columnInfo.publishedShiftIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.publishedShiftIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.publishedShiftIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count of 6 matches the six properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmDepartmentEntity", false, 6, 0);
        // The fourth argument marks id as the primary key, and the sixth, false, leaves it
        // nullable, which is why copyOrUpdate searches for a null id.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, false);
        // children links back to this same table, so nodes can form trees, shared children or
        // cycles.
        builder.addPersistedLinkProperty("", "children", RealmFieldType.LIST, "RlmDepartmentEntity");
        builder.addPersistedProperty("", "path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "publishedShift", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static StaffNode createDetachedCopy(StaffNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its detached copy and the shallowest depth at
        // which it was reached, so a shared or cyclic child becomes one unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StaffNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StaffNode();
            // The copy is cached before any recursion, so a cycle that leads back here returns
            // this object instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A node already copied at the same or a shallower depth is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (StaffNode) cachedObject.object;
            }
            // A node now reached at a shallower depth is reused and refilled. Example: first
            // reached at depth 2 and later at depth 1, its minDepth becomes 1 and its children are
            // copied one level deeper than before.
            unmanagedObject = (StaffNode) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.setDescription(realmObject.getDescription());
        // At the depth limit children are set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.setItems(null);
        } else {
            RealmList<StaffNode> managedItemsList = realmObject.getItems();
            RealmList<StaffNode> unmanagedItemsList = new RealmList<StaffNode>();
            // The new list is attached before it is filled, so items added in the loop appear in
            // the object's list.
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

    /**
     * Overwrites every field of the existing row with newObject's values. Children are resolved
     * through the cache or by copyOrUpdate with update true, and a null children list is written
     * as an empty list, which removes all stored links. The returned realmObject is the proxy that
     * copyOrUpdate already placed in the cache.
     */
    static StaffNode update(Realm realm, DepartmentColumnInfo columnInfo, StaffNode realmObject, StaffNode newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(StaffNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.displayNameIndex, newObject.getDescription());
        RealmList<StaffNode> childrenList = newObject.getItems();
        if (childrenList != null) {
            RealmList<StaffNode> childrenManagedCopy = new RealmList<StaffNode>();
            for (int i = 0; i < childrenList.size(); i++) {
                StaffNode childrenItem = childrenList.get(i);
                StaffNode cachechildren = (StaffNode) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenManagedCopy.add(cachechildren);
                } else {
                    childrenManagedCopy.add(DepartmentRealmProxy.copyOrUpdate(realm, (DepartmentColumnInfo) realm.getSchema().getColumnInfo(StaffNode.class), childrenItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            builder.addObjectList(columnInfo.childrenIndex, new RealmList<StaffNode>());
        }
        builder.addString(columnInfo.pathIndex, newObject.getTitle());
        builder.addBoolean(columnInfo.publishedShiftIndex, newObject.isActive());
        // The builder matches the existing row by the primary key value added first.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Sets the thread's object context, constructs the proxy and clears the context. The false
     * accept-default flag keeps field assignments made during construction from reaching the row.
     */
    static DepartmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StaffNode.class), false, Collections.<String> emptyList());
        DepartmentRealmProxy obj = new DepartmentRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static StaffNode copyOrUpdate(Realm realm, DepartmentColumnInfo columnInfo, StaffNode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that already belongs to this Realm is returned unchanged
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) newObject;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // An object bound to a Realm on another thread is rejected before the path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different Realm file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object seen earlier in the same import returns its earlier managed result, so
        // an object referenced twice links to one row.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaffNode) cachedRealmObject;
        } else {
            io.realm.DepartmentRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(StaffNode.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = newObject.realmGet$id();
                long rowIndex;
                // A null id is searched with findFirstNull, because the nullable primary key
                // allows one row with a null id.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // No row with this id exists, so the object is inserted through copy.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The context is set inside try so that finally clears it even if construction
                    // throws.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.DepartmentRealmProxy();
                        // The proxy is cached before update recurses into children, so a child
                        // list pointing back to this object reuses it.
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return canUpdate ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }

    /**
     * Scalar fields are written first, the row is created and cached, and only then are children
     * linked, because a child that refers back to this object must find it in the cache. Example:
     * A has child B and B has child A; A's row is created and cached, B is copied, and B's list
     * links A's existing row.
     */
    public static StaffNode copy(Realm realm, DepartmentColumnInfo columnInfo, StaffNode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaffNode) cachedRealmObject;
        }
        Table table = realm.getTable(StaffNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.displayNameIndex, newObject.getDescription());
        builder.addString(columnInfo.pathIndex, newObject.getTitle());
        builder.addBoolean(columnInfo.publishedShiftIndex, newObject.isActive());

        io.realm.DepartmentRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        RealmList<StaffNode> childrenList = newObject.getItems();
        if (childrenList != null) {
            RealmList<StaffNode> childrenRealmList = realmObject.getItems();
            // The list is emptied before the source items are appended.
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                StaffNode childrenItem = childrenList.get(i);
                StaffNode cachechildren = (StaffNode) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    // The caller's update flag is passed on, so children are updated or inserted
                    // under the same rule as their parent.
                    childrenRealmList.add(DepartmentRealmProxy.copyOrUpdate(realm, (DepartmentColumnInfo) realm.getSchema().getColumnInfo(StaffNode.class), childrenItem, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and object key, which equals also compares,
        // so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by xoring its high and low halves.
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
        // Classes must match exactly, so a plain StaffNode never equals a proxy.
        if (getClass() != o.getClass()) {
            return false;
        }

        DepartmentRealmProxy aStaffNode = (DepartmentRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aStaffNode.proxyState.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The same row in a frozen and a live Realm, or at different versions, is not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStaffNode.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aStaffNode.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed text without reading its row.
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
        // Children are printed only as a count, so a cycle in the links cannot make printing
        // recurse.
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
