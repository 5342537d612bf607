/*
 * Binds the ContentCollection model to the "RlmStampsEntity" table, which has a string primary key
 * id, a nullable title and a stampList link list to "RlmStampEntity". The getters and setters read
 * and write the current row through column keys held in a_2. A proxy can only be built while the
 * thread-local object context holds a realm, a row and column info: Ec and zc set that context,
 * construct the proxy and clear it again. zc either returns the object unchanged, updates the row
 * that has the same id through Fc, or inserts a new row through yc. Bc goes the other way and
 * builds unmanaged copies down to a depth limit.
 */
package io.realm;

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

public class f3_2
    extends app.attachment.ContentCollection
    implements RealmObjectProxy, g3_2 {

    /**
     * Built once when the class loads by Cc; Dc hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo y = Cc();

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once r is set, so a second call keeps the first row and realm rather than
        // whatever the context holds now.
        if (this.r != null) {
            return;
        }
        // The caller must have filled this thread-local context beforehand, as Ec and zc do, or
        // the values copied below are not the ones meant for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        i = (a_2) context.getColumnInfo();
        r = new ProxyState<app.attachment.ContentCollection>(this);
        r.setRow$realm(context.getRow());
        r.setRealm$realm(context.getRealm());
        r.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        r.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Holds the column keys for the three columns: e for id, f for title, g for stampList.
     */
    static final class a_2 extends ColumnInfo {

        a_2(ColumnInfo src, boolean mutable) {

            super(src, mutable);

            // The super call alone does not carry the three keys over, so they are copied here
            // explicitly.
            copy(src, this);

        }


        @Override

        protected final ColumnInfo copy(boolean mutable) {

            return new a_2(this, mutable);

        }

        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmStampsEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("title", "title", objectSchemaInfo);
            this.g = addColumnDetails("stampList", "stampList", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo other, ColumnInfo dest) {
            // Both arguments must be a_2 instances, or these casts throw ClassCastException.
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) dest;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Column keys, per-object proxy state, and a lazily created wrapper around the stampList
     * column.
     */
    private a_2 i;
    private ProxyState<app.attachment.ContentCollection> r;
    private RealmList<app.attachment.ContentItem> x;

    f3_2() {
        // r must already be set when this body runs, since it is dereferenced without a null
        // check.
        r.setConstructionFinished();
    }

    @Override
    public String realmGet$id() {
        r.getRealm$realm().checkIfValid();
        return r.getRow$realm().getString(i.e);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the value is dropped without any error; the id reaches the row only
        // through the OsObjectBuilder in yc.
        if (r.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        r.getRealm$realm().checkIfValid();
        // Once construction is finished, this setter always throws after the validity check,
        // whatever value is passed.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String d() {
        r.getRealm$realm().checkIfValid();
        return r.getRow$realm().getString(i.f);
    }

    @Override
    public void c(String value) {
        // During construction the title is written only when default values are accepted; the
        // final true flag writes it through the table as a default value.
        if (r.isUnderConstruction()) {
            if (!r.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = r.getRow$realm();
            if (value == null) {
                row.getTable().setNull(i.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(i.f, row.getObjectKey(), value, true);
            return;
        }

        r.getRealm$realm().checkIfValid();
        // A null title clears the column through setNull instead of storing a string.
        if (value == null) {
            r.getRow$realm().setNull(i.f);
            return;
        }
        r.getRow$realm().setString(i.f, value);
    }

    @Override
    public RealmList<app.attachment.ContentItem> p6() {
        r.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (x != null) {
            return x;
        } else {
            OsList osList = r.getRow$realm().getModelList(i.g);
            x = new RealmList<app.attachment.ContentItem>(app.attachment.ContentItem.class, osList, r.getRealm$realm());
            return x;
        }
    }

    @Override
    public void k9(RealmList<app.attachment.ContentItem> value) {
        if (r.isUnderConstruction()) {
            if (!r.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction nothing is written if default values are refused or if stampList
            // is among the excluded fields.
            if (r.getExcludeFields$realm().contains("stampList")) {
                return;
            }
            // An unmanaged list is rebuilt: null and already managed items are kept as they are,
            // and every other item is copied into the realm first. For example, [managed A,
            // unmanaged B] becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) r.getRealm$realm();
                final RealmList<app.attachment.ContentItem> original = value;
                value = new RealmList<app.attachment.ContentItem>();
                for (app.attachment.ContentItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        r.getRealm$realm().checkIfValid();
        OsList osList = r.getRow$realm().getModelList(i.g);
        // When the sizes match, each slot is overwritten in place with setRow; for example, three
        // items against three stored links give three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            // Perform the diff and update the list in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                app.attachment.ContentItem linkedObject = value.get(i);
                // Each item is validated before its proxy state is read for the object key, since
                // the cast below needs a RealmObjectProxy.
                r.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, just clear the list and update it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                app.attachment.ContentItem linkedObject = value.get(i);
                r.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo Cc() {
        // Declares a non-embedded class with room for three persisted properties and no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmStampsEntity", false, 3, 0);
        // id is a string primary key that is not separately indexed and is required; title below
        // is neither, so it may be null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "stampList", RealmFieldType.LIST, "RlmStampEntity");
        return builder.build();
    }

    public static OsObjectSchemaInfo Dc() {
        return y;
    }

    public static a_2 Ac(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds a managed proxy for the given row through the shared object context.
    static f3_2 Ec(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused and no fields are excluded, so the setters called while this
        // proxy is being constructed write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(app.attachment.ContentCollection.class), false, Collections.<String>emptyList());
        f3_2 obj = new f3_2();
        // Cleared right after construction so that the context does not leak into the next proxy
        // built on this thread.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static app.attachment.ContentCollection Bc(app.attachment.ContentCollection realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null both for a null object and for any object below the depth limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        app.attachment.ContentCollection unmanagedObject;
        if (cachedObject == null) {
            // Object don't have limit, but has not been cached yet so we have to create it.
            unmanagedObject = new app.attachment.ContentCollection();
            // Save reference to avoid duplicate copies and infinite recursion.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (app.attachment.ContentCollection)cachedObject.object;
            }
            unmanagedObject = (app.attachment.ContentCollection) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of title
        unmanagedObject.c(realmObject.d());

        // Deep copy of stampList
        if (currentDepth == maxDepth) {
            unmanagedObject.k9(null);
        } else {
            RealmList<app.attachment.ContentItem> managedstampListList = realmObject.p6();
            RealmList<app.attachment.ContentItem> unmanagedstampListList = new RealmList<app.attachment.ContentItem>();
            // The list is attached before it is filled; later adds go to the same instance, so
            // they show up in the copy.
            unmanagedObject.k9(unmanagedstampListList);
            int nextDepth = currentDepth + 1;
            int size = managedstampListList.size();
            for (int i = 0; i < size; i++) {
                app.attachment.ContentItem itemunmanagedCopy = b3_2.createDetachedCopy(managedstampListList.get(i), nextDepth, maxDepth, cache);
                unmanagedstampListList.add(itemunmanagedCopy);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes every column of newObject onto the existing row whose primary key matches, then
     * returns the proxy that zc built for that row.
     */
    static app.attachment.ContentCollection Fc(Realm realm, a_2 columnInfo, app.attachment.ContentCollection realmObject, app.attachment.ContentCollection newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(app.attachment.ContentCollection.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.d());

        // List items already in the cache are reused as they are; the others are passed on with
        // the update flag forced to true.
        RealmList<app.attachment.ContentItem> stampListRealmList = newObject.p6();
        if (stampListRealmList != null) {
            RealmList<app.attachment.ContentItem> stampListManagedCopy = new RealmList<app.attachment.ContentItem>();
            for (int i = 0; i < stampListRealmList.size(); i++) {
                app.attachment.ContentItem stampListItem = stampListRealmList.get(i);
                app.attachment.ContentItem cachestampList = (app.attachment.ContentItem) cache.get(stampListItem);
                if (cachestampList != null) {
                    stampListManagedCopy.add(cachestampList);
                } else {
                    stampListManagedCopy.add(b3_2.copyOrUpdate(realm, (b3_2.a_2) realm.getSchema().getColumnInfo(app.attachment.ContentItem.class), stampListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.g, stampListManagedCopy);
        } else {
            // A null list is written as an empty list, so the row loses all of its stored links.
            builder.addObjectList(columnInfo.g, new RealmList<app.attachment.ContentItem>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static app.attachment.ContentCollection yc(Realm realm, a_2 columnInfo, app.attachment.ContentCollection newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object copied earlier in this same operation returns its earlier copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (app.attachment.ContentCollection) cachedRealmObject;
        }
        Table table = realm.getTable(app.attachment.ContentCollection.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.d());

        // The row is created with id and title only; stampList is filled in through the proxy once
        // the row exists.
        f3_2 managedCopy = Ec(realm, builder.createNewObject());
        // The new proxy is cached before the list items are copied, so an item that links back to
        // this object gets the proxy instead of starting a second copy.
        cache.put(newObject, managedCopy);

        RealmList<app.attachment.ContentItem> stampListUnmanagedList = newObject.p6();
        if (stampListUnmanagedList != null) {
            RealmList<app.attachment.ContentItem> stampListManagedList = managedCopy.p6();
            // Clears the links before appending, so the managed list ends up with exactly the
            // items of the source list, in the same order.
            stampListManagedList.clear();
            for (int i = 0; i < stampListUnmanagedList.size(); i++) {
                app.attachment.ContentItem stampListUnmanagedItem = stampListUnmanagedList.get(i);
                app.attachment.ContentItem cachestampList = (app.attachment.ContentItem) cache.get(stampListUnmanagedItem);
                if (cachestampList != null) {
                    stampListManagedList.add(cachestampList);
                } else {
                    stampListManagedList.add(b3_2.copyOrUpdate(realm, (b3_2.a_2) realm.getSchema().getColumnInfo(app.attachment.ContentItem.class), stampListUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static app.attachment.ContentCollection zc(Realm realm, a_2 columnInfo, app.attachment.ContentCollection object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object from a realm on another thread throws an exception; one from
        // a realm with the same path is returned without copying. Frozen objects skip these
        // checks.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.attachment.ContentCollection) cachedRealmObject;
        }

        f3_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(app.attachment.ContentCollection.class);
            // With update set, the row is looked up by id; for example, if no row has id "x", -1
            // comes back and the object is inserted through yc.
            long objKey = table.findFirstString(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is cleared in finally, so an exception thrown by the constructor
                    // does not leave it set for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new f3_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // Only when update is set and a row with the same id exists does this go to Fc; every
        // other case inserts a new row through yc.
        return canUpdate ? Fc(realm, columnInfo, realmObject, object, cache, flags) : yc(realm, columnInfo, object, update, cache, flags);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmStampsEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stampList:");
        // Only the size of the list is printed, for example RealmList<RlmStampEntity>[2], not the
        // items themselves.
        stringBuilder.append("RealmList<RlmStampEntity>[").append(p6().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return r;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the object key, in that order,
        // each mixed in by multiplying by 31.
        String realmName = r.getRealm$realm().getPath();
        String tableName = r.getRow$realm().getTable().getName();
        long rowIndex = r.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies of another class never compare equal, even when they point at the same row.
        if (o == null || getClass() != o.getClass()) return false;

        f3_2 aStampsEntity = (f3_2)o;

        BaseRealm realm = r.getRealm$realm();
        BaseRealm otherRealm = aStampsEntity.r.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row are unequal if their realms are at different versions or if
        // only one of them is frozen.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = r.getRow$realm().getTable().getName();
        String otherTableName = aStampsEntity.r.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (r.getRow$realm().getObjectKey() != aStampsEntity.r.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
