/*
 * Gives managed access to one stored row of the "RlmUnseenToEntity" table, which holds a nullable
 * string primary key and two string lists. copyOrUpdate brings an object into a Realm: it either
 * updates the row found by primary key or creates a new row through copy. createDetachedCopy goes
 * the other way and copies a row back into a plain UnseenToCache. Each proxy is constructed while
 * the thread-local BaseRealm.objectContext holds a realm, row and column info, and
 * realm$injectObjectContext copies these into proxyState. Getters and setters check that the realm
 * is still valid before touching the row.
 */
package io.realm;

import app.comment.UnseenToCache;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class b5_2 extends UnseenToCache
        implements RealmObjectProxy, c5_2 {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();
    /**
     * Column keys taken from the object context; every row read and write finds its column through
     * these keys.
     */
    private UnseenToCacheColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method returns early once the field is
     * set, so the context is read only once per instance.
     */
    private ProxyState<UnseenToCache> proxyState;
    /**
     * Filled on the first getArticles call and reused after that; commentsList works the same way
     * for getComments.
     */
    private RealmList<String> articlesList;
    private RealmList<String> commentsList;

    b5_2() {
        // Requires proxyState to be set already by realm$injectObjectContext, otherwise this
        // throws NullPointerException. After this call, setters write straight to the row instead
        // of applying the default-value rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Callers set this context just before constructing a proxy (see newProxyInstance and
        // copyOrUpdate) and clear it right afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UnseenToCacheColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UnseenToCache>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because createSchemaInfo declares the id column as not required.
        return proxyState.getRow$realm().getString(columnInfo.idColumnKey);
    }

    @Override
    public void realmSet$id(String value) {
        // A call during construction is accepted and does nothing, since the key comes from the
        // row being wrapped. Any later call throws, even one with an unchanged value.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public RealmList<java.lang.String> getArticles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (articlesList != null) {
            return articlesList;
        } else {
            // Built only on the first call. Later calls return this same RealmList, which is
            // backed by the row's "article" string list.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.articleColumnKey, RealmFieldType.STRING_LIST);
            articlesList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return articlesList;
        }
    }

    @Override
    public void setArticles(RealmList<java.lang.String> value) {
        // During construction, the value is written only if default values are accepted and
        // "article" is not excluded; otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("article")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.articleColumnKey, RealmFieldType.STRING_LIST);
        // Existing entries are removed first, so a null argument leaves the stored list empty
        // rather than untouched. Example: a stored [a, b] given [c, null] ends as [c, null].
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = value.iterator();
        while (it.hasNext()) {
            java.lang.String element = it.next();
            // Null elements are stored as null entries instead of being skipped.
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    @Override
    public RealmList<java.lang.String> getComments() {
        // Uses the same lazy caching as getArticles, for the "comment" column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commentsList != null) {
            return commentsList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.commentColumnKey, RealmFieldType.STRING_LIST);
            commentsList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return commentsList;
        }
    }

    @Override
    public void setComments(RealmList<java.lang.String> value) {
        // Applies the same default-value rule as setArticles, keyed on the field name "comment".
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("comment")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.commentColumnKey, RealmFieldType.STRING_LIST);
        // Replaces the whole list as setArticles does: it clears first, then appends every
        // element, nulls included.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = value.iterator();
        while (it.hasNext()) {
            java.lang.String element = it.next();
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 3 is the number of persisted properties added below. It must match them and the
        // super(3) in UnseenToCacheColumnInfo; no computed properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmUnseenToEntity", false, 3, 0);
        // The id is the primary key and is not required, so null is a legal key value.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedValueListProperty("", "article", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "comment", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static UnseenToCacheColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UnseenToCacheColumnInfo(schemaInfo);
    }

    static UnseenToCache update(Realm realm, UnseenToCacheColumnInfo columnInfo, UnseenToCache realmObject, UnseenToCache newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Puts every field of newObject, the id included, into a builder.
        // updateExistingTopLevelObject then overwrites the row with the matching primary key. The
        // proxy passed in as realmObject already wraps that row and is returned unchanged.
        Table table = realm.getTable(UnseenToCache.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addStringList(columnInfo.articleColumnKey, newObject.getArticles());
        builder.addStringList(columnInfo.commentColumnKey, newObject.getComments());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A detached or deleted object prints this fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmUnseenToEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article:");
        // Lists are shown only by their size, e.g. "RlmUnseenToEntity =
        // proxy[{id:a1},{article:RealmList<String>[2]},{comment:RealmList<String>[0]}]".
        stringBuilder.append("RealmList<String>[").append(getArticles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append("RealmList<String>[").append(getComments().size()).append("]");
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
        // Identity is the realm path, table name and object key, not the field values. The key is
        // folded to 32 bits by XORing its high and low halves, e.g. key 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; a plain UnseenToCache never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        b5_2 aUnseenToCache = (b5_2)o;

        BaseRealm otherRealm = aUnseenToCache.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The path and table-name checks both count two nulls as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The same row seen from a frozen realm and a live one, or at two different versions, is
        // not equal. Everything hashCode uses is also compared here, so equal proxies get equal
        // hashes.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUnseenToCache.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aUnseenToCache.proxyState.getRow$realm().getObjectKey();
    }

    public static UnseenToCache copyOrUpdate(Realm realm, UnseenToCacheColumnInfo columnInfo, UnseenToCache object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy whose realm is at the same path is returned as is, and one from another
        // thread throws. Unmanaged or frozen objects go on to the cache, update or copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it in this pass, so an object
        // seen twice yields only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UnseenToCache) cachedRealmObject;
        }

        b5_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UnseenToCache.class);
            long pkColumnIndex = columnInfo.idColumnKey;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is a legal key here, so it is looked up with findFirstNull.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only to construct the proxy for the found row. It is
                    // cleared in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new b5_2();
                    // Caching the proxy before the update lets a repeated source object reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // If update is false, or no row has this key, copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UnseenToCache copy(Realm realm, UnseenToCacheColumnInfo columnInfo, UnseenToCache newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already in the cache returns its earlier proxy instead of adding a
        // second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UnseenToCache) cachedRealmObject;
        }

        Table table = realm.getTable(UnseenToCache.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addStringList(columnInfo.articleColumnKey, newObject.getArticles());
        builder.addStringList(columnInfo.commentColumnKey, newObject.getComments());

        // createNewObject inserts a row from the builder's values, and newProxyInstance wraps that
        // row.
        b5_2 realmObject = newProxyInstance(realm, builder.createNewObject());

        cache.put(newObject, realmObject);

        return realmObject;
    }

    public static UnseenToCache createDetachedCopy(UnseenToCache realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            // Reached the maximum depth to copy, or nothing to copy.
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UnseenToCache unmanagedObject;
        if (cachedObject == null) {
            // Creates an unmanaged copy of the object.
            unmanagedObject = new UnseenToCache();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object copied at depth 2 and met again at depth 1 is filled again and
            // its minDepth drops to 1. Met at depth 3, it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                // Reuses the cached object, which was reached at the same or a shallower depth.
                return (UnseenToCache) cachedObject.object;
            }

            // Reuses cached object.
            unmanagedObject = (UnseenToCache) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of articles
        unmanagedObject.setArticles(new RealmList<java.lang.String>());
        // The copy gets its own new list filled with the managed list's current elements.
        unmanagedObject.getArticles().addAll(realmObject.getArticles());

        // Deep copy of comments
        unmanagedObject.setComments(new RealmList<java.lang.String>());
        unmanagedObject.getComments().addAll(realmObject.getComments());

        return unmanagedObject;
    }

    static b5_2 newProxyInstance(BaseRealm baseRealm, Row row) {
        // The context is set only for the length of the constructor. Default values are not
        // accepted and no fields are excluded.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(UnseenToCache.class), false, Collections.<String> emptyList());
        b5_2 obj = new b5_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Column keys for "RlmUnseenToEntity", looked up by property name. The copy constructor and
     * copy(boolean) duplicate the keys into a new instance with the given mutability.
     */
    static final class UnseenToCacheColumnInfo extends ColumnInfo {
        UnseenToCacheColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UnseenToCacheColumnInfo(this, mutable);
        }

        long idColumnKey;
        long articleColumnKey;
        long commentColumnKey;

        UnseenToCacheColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmUnseenToEntity");
            this.idColumnKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.articleColumnKey = addColumnDetails("article", "article", objectSchemaInfo);
            this.commentColumnKey = addColumnDetails("comment", "comment", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UnseenToCacheColumnInfo src = (UnseenToCacheColumnInfo) rawSrc;
            final UnseenToCacheColumnInfo dst = (UnseenToCacheColumnInfo) rawDst;
            // Every key field must be copied here; a key left out would keep the value 0 in the
            // copy.
            dst.idColumnKey = src.idColumnKey;
            dst.articleColumnKey = src.articleColumnKey;
            dst.commentColumnKey = src.commentColumnKey;
        }
    }
}
