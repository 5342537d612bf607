/*
 * Maps rows of the persisted "RlmSurveyEntity" table onto SurveyCache objects: each getter and
 * setter reads or writes one row column through a column key cached in SurveyEntityColumnInfo.
 * copyOrUpdate is the entry point for storing an object: it returns objects already in this realm
 * as they are, looks up an existing row by the string id when updating, and otherwise calls copy
 * to insert a new row. Both storing paths fill the questions and choices link lists by recursing
 * into the element proxies, sharing one identity cache so repeated or cyclic references map to a
 * single row. createDetachedCopy goes the other way, building unmanaged SurveyCache instances down
 * to a maximum depth. Accessor names do not follow the column names, so go by the column key each
 * one uses.
 */
package io.realm;

import app.comment.QuestionItem;
import app.comment.RealmChoices;
import app.comment.SurveyCache;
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

public class SurveyEntityRealmProxy extends SurveyCache
    implements RealmObjectProxy, SurveyEntityInterface {

    /**
     * Holds one table column key per persisted property, resolved once from the schema and shared
     * by every proxy of this table.
     */
    static final class SurveyEntityColumnInfo extends ColumnInfo {
        SurveyEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The superclass constructor does not copy this subclass's key fields, so they are
            // copied here from the source instance.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the ColumnInfo base produce a mutable or immutable duplicate that carries the
            // same twelve keys.
            return new SurveyEntityColumnInfo(this, mutable);
        }

        /**
         * Key fields follow schema order: e id, f singleChoiceFlag, g closeDate, h questions, i
         * choices, j emergencyNotificationFlag, k seenUserFlag, l contributorId, m
         * anonymousCreatorFlag, n version, o surveyPermissionType, p viewSummaryFlag.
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

        SurveyEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 12 matches the number of addColumnDetails calls below; adding a
            // property means raising it and adding a field.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmSurveyEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("singleChoiceFlag", "singleChoiceFlag", objectSchemaInfo);
            this.g = addColumnDetails("closeDate", "closeDate", objectSchemaInfo);
            this.h = addColumnDetails("questions", "questions", objectSchemaInfo);
            this.i = addColumnDetails("choices", "choices", objectSchemaInfo);
            this.j = addColumnDetails("emergencyNotificationFlag", "emergencyNotificationFlag", objectSchemaInfo);
            this.k = addColumnDetails("seenUserFlag", "seenUserFlag", objectSchemaInfo);
            this.l = addColumnDetails("contributorId", "contributorId", objectSchemaInfo);
            this.m = addColumnDetails("anonymousCreatorFlag", "anonymousCreatorFlag", objectSchemaInfo);
            this.n = addColumnDetails("version", "version", objectSchemaInfo);
            this.o = addColumnDetails("surveyPermissionType", "surveyPermissionType", objectSchemaInfo);
            this.p = addColumnDetails("viewSummaryFlag", "viewSummaryFlag", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume src and dst are instances of this class, which holds because the
            // copy constructor and copy(boolean) only pass this class.
            final SurveyEntityColumnInfo srcInfo = (SurveyEntityColumnInfo) src;
            final SurveyEntityColumnInfo dstInfo = (SurveyEntityColumnInfo) dst;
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
        }
    }

    private static final OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 12 matches the twelve properties declared below and must stay equal to
        // the count in SurveyEntityColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmSurveyEntity", false, 12, 0);
        // The flags are primary key, indexed and required: id is the nullable string primary key;
        // every boolean and version are required, while closeDate, contributorId and
        // surveyPermissionType accept null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "singleChoiceFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "closeDate", RealmFieldType.INTEGER, false, false, false);
        // The two list properties hold links to rows of RlmQuestionEntity and RlmChoiceEntity
        // rather than embedded values.
        builder.addPersistedLinkProperty("", "questions", RealmFieldType.LIST, "RlmQuestionEntity");
        builder.addPersistedLinkProperty("", "choices", RealmFieldType.LIST, "RlmChoiceEntity");
        builder.addPersistedProperty("", "emergencyNotificationFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "seenUserFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "contributorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "anonymousCreatorFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "version", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "surveyPermissionType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "viewSummaryFlag", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are both filled by realm$injectObjectContext from the thread-local
     * object context.
     */
    private SurveyEntityColumnInfo columnInfo;
    private ProxyState<SurveyCache> proxyState;

    /**
     * Lazily created by getChildItems and reused afterwards, so every call returns the same list
     * view over the questions column.
     */
    private RealmList<QuestionItem> questionsRealmList;

    /**
     * Lazily created by getLinkedItems and reused the same way for the choices column.
     */
    private RealmList<RealmChoices> choicesRealmList;

    /**
     * After construction is marked finished, setters stop taking the default-value path and write
     * through the validated row accessors.
     */
    SurveyEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Inserts a new row for an object that has no matching row. Scalars are written through the
     * builder first, then the link lists are filled element by element. Each element is taken from
     * the cache when already converted, or else passed to the element proxy's copyOrUpdate with
     * the same update flag.
     */
    public static SurveyCache copy(Realm realm, SurveyEntityColumnInfo columnInfo, SurveyCache newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this same source object was already converted during this call tree, so its
        // proxy is reused instead of inserting a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SurveyCache) cachedRealmObject;
        }

        SurveyCache realmObject = null;

        Table table = realm.getTable(SurveyCache.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The getters used here read the matching columns: isEnabled is singleChoiceFlag, isHidden
        // emergencyNotificationFlag, isActive seenUserFlag, getDescription contributorId,
        // isFlagged anonymousCreatorFlag, getCount surveyPermissionType, isVerified
        // viewSummaryFlag.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addBoolean(columnInfo.f, newObject.isEnabled());
        builder.addInteger(columnInfo.g, newObject.getCreatedTime());
        builder.addBoolean(columnInfo.j, newObject.isHidden());
        builder.addBoolean(columnInfo.k, newObject.isActive());
        builder.addString(columnInfo.l, newObject.getDescription());
        builder.addBoolean(columnInfo.m, newObject.isFlagged());
        builder.addInteger(columnInfo.n, newObject.realmGet$version());
        builder.addInteger(columnInfo.o, newObject.getCount());
        builder.addBoolean(columnInfo.p, newObject.isVerified());

        // createNewObject inserts the row holding the builder's values, and newProxyInstance wraps
        // that row in a managed proxy.
        SurveyEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        realmObject = realmObjectCopy;

        // Registering the new proxy before the lists are copied lets an element that links back to
        // this object resolve to the new row rather than recursing.
        cache.put(newObject, realmObjectCopy);

        RealmList<QuestionItem> childItemsList = newObject.getChildItems();
        // A null source list leaves the new row's questions list as created; an empty list just
        // clears it.
        if (childItemsList != null) {
            RealmList<QuestionItem> childItemsRealmList = realmObjectCopy.getChildItems();
            // Clearing first keeps the managed list an exact copy of the source, in order,
            // duplicates included.
            childItemsRealmList.clear();
            for (int i = 0; i < childItemsList.size(); i++) {
                QuestionItem childItemsItem = childItemsList.get(i);
                QuestionItem cachechildItems = (QuestionItem) cache.get(childItemsItem);
                if (cachechildItems != null) {
                    childItemsRealmList.add(cachechildItems);
                } else {
                    childItemsRealmList.add(t4_2.copyOrUpdate(realm, (t4_2.a_2) realm.getSchema().getColumnInfo(QuestionItem.class), childItemsItem, update, cache, flags));
                }
            }
        }

        // Same procedure as for questions, applied to the choices column through the RealmChoices
        // proxy.
        RealmList<RealmChoices> linkedItemsList = newObject.getLinkedItems();
        if (linkedItemsList != null) {
            RealmList<RealmChoices> linkedItemsRealmList = realmObjectCopy.getLinkedItems();
            linkedItemsRealmList.clear();
            for (int i = 0; i < linkedItemsList.size(); i++) {
                RealmChoices linkedItemsItem = linkedItemsList.get(i);
                RealmChoices cachelinkedItems = (RealmChoices) cache.get(linkedItemsItem);
                if (cachelinkedItems != null) {
                    linkedItemsRealmList.add(cachelinkedItems);
                } else {
                    linkedItemsRealmList.add(b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().getColumnInfo(RealmChoices.class), linkedItemsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns a managed object for the given one, reusing it, updating the row with the same id,
     * or inserting a new row. Only when update is true is an existing row looked up; when no row
     * has the id, the call falls back to copy while still passing update on to the child elements.
     */
    public static SurveyCache copyOrUpdate(Realm realm, SurveyEntityColumnInfo columnInfo, SurveyCache object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies bound to a realm take this branch; frozen objects and unmanaged
        // objects go through the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A proxy opened on another thread is rejected with IllegalArgumentException before
            // anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in this same file is returned unchanged; one from a
            // different file on the same thread is copied like an unmanaged object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The thread-local context is only filled if a matching row is found, and is cleared in
        // the finally block below.
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // A hit means the object was already handled earlier in this call tree, so the earlier
        // result is returned as is.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SurveyCache) cachedRealmObject;
        }

        SurveyCache realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // look up an existing row by primary key; -1 means no row was found
            Table table = realm.getTable(SurveyCache.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            String value = object.realmGet$id();
            // A null id is a valid primary key value, so it is looked up with findFirstNull
            // instead of a string match.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Example: update is true and no row holds id "a", so rowIndex is -1, canUpdate turns
            // false and the object is inserted by copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The constructor reads the row and column info from the context, so the
                    // context must be set before the proxy is created.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SurveyEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row on the
                    // thread's context for the next proxy.
                    realmContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SurveyEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new SurveyEntityColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. It returns
     * null past maxDepth or for a null input. The cache records the shallowest depth at which each
     * object was copied, so that shared objects are copied once and refilled only when reached at
     * a shallower depth.
     */
    public static SurveyCache createDetachedCopy(SurveyCache realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SurveyCache unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SurveyCache();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower, so the earlier copy already reaches at
            // least as deep and is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (SurveyCache) cachedObject.object;
            } else {
                // Reached now at a shallower depth than before: the same instance is refilled so
                // its links can go deeper, and the shallower depth is recorded.
                unmanagedObject = (SurveyCache) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        SurveyCache realmSource = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmSource.realmGet$id());
        // Each setter is paired with the getter for the same column, for example setSingleChoice
        // and isEnabled both use singleChoiceFlag, so every value lands in its own column.
        unmanagedObject.setSingleChoice(realmSource.isEnabled());
        unmanagedObject.setUpdatedTime(realmSource.getCreatedTime());

        // Example with maxDepth 1: the top object at depth 0 gets lists holding copies made at
        // depth 1, while those copies get null lists because their depth equals maxDepth.
        if (currentDepth == maxDepth) {
            unmanagedObject.setChildItems(null);
        } else {
            RealmList<QuestionItem> childItemsList = realmSource.getChildItems();
            RealmList<QuestionItem> managedchildItemsList = new RealmList<QuestionItem>();
            unmanagedObject.setChildItems(managedchildItemsList);
            // Elements are copied one level deeper than this object, through the element proxy's
            // createDetachedCopy with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = childItemsList.size();
            for (int i = 0; i < size; i++) {
                QuestionItem item = (QuestionItem) childItemsList.get(i);
                QuestionItem chilItems = t4_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                managedchildItemsList.add(chilItems);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.setLinkedItems(null);
        } else {
            RealmList<RealmChoices> linkedItemsList = realmSource.getLinkedItems();
            RealmList<RealmChoices> managedlinkedItemsList = new RealmList<RealmChoices>();
            unmanagedObject.setLinkedItems(managedlinkedItemsList);
            int nextDepth = currentDepth + 1;
            int size = linkedItemsList.size();
            for (int i = 0; i < size; i++) {
                RealmChoices item = (RealmChoices) linkedItemsList.get(i);
                RealmChoices chillinkedItems = b4_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                managedlinkedItemsList.add(chillinkedItems);
            }
        }
        // setEnabled and isHidden both use emergencyNotificationFlag; likewise setVerified and
        // isActive use seenUserFlag, setName and getDescription contributorId, setHidden and
        // isFlagged anonymousCreatorFlag, setRank and getCount surveyPermissionType, and
        // setFlagged and isVerified viewSummaryFlag.
        unmanagedObject.setEnabled(realmSource.isHidden());
        unmanagedObject.setVerified(realmSource.isActive());
        unmanagedObject.setName(realmSource.getDescription());
        unmanagedObject.setHidden(realmSource.isFlagged());
        unmanagedObject.realmSet$version(realmSource.realmGet$version());
        unmanagedObject.setRank(realmSource.getCount());
        unmanagedObject.setFlagged(realmSource.isVerified());

        return unmanagedObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an existing row in a proxy by putting the realm, row and this table's column info on
     * the thread-local context that the new instance reads, then clearing it.
     */
    static SurveyEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(SurveyCache.class), false, Collections.<String> emptyList());
        SurveyEntityRealmProxy
            obj = new SurveyEntityRealmProxy();
        realmContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the row matched by primary key with the values of newObject and
     * returns the given realmObject proxy. A null list is written as an empty list, so it removes
     * all existing links. List elements are always copied with update set to true, whatever the
     * caller passed to copyOrUpdate.
     */
    static SurveyCache update(Realm realm, SurveyEntityColumnInfo columnInfo, SurveyCache realmObject, SurveyCache newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SurveyCache.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is rewritten with the value it was matched on, so the primary key does not
        // change.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addBoolean(columnInfo.f, newObject.isEnabled());
        builder.addInteger(columnInfo.g, newObject.getCreatedTime());

        RealmList<QuestionItem> childItemsList = newObject.getChildItems();
        if (childItemsList != null) {
            RealmList<QuestionItem> childItemsManagedCopy = new RealmList<QuestionItem>();
            for (int i = 0; i < childItemsList.size(); i++) {
                QuestionItem childItemsItem = childItemsList.get(i);
                QuestionItem cachechildItems = (QuestionItem) cache.get(childItemsItem);
                if (cachechildItems != null) {
                    childItemsManagedCopy.add(cachechildItems);
                } else {
                    childItemsManagedCopy.add(t4_2.copyOrUpdate(realm, (t4_2.a_2) realm.getSchema().getColumnInfo(QuestionItem.class), childItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.h, childItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.h, new RealmList<QuestionItem>());
        }

        RealmList<RealmChoices> linkedItemsList = newObject.getLinkedItems();
        if (linkedItemsList != null) {
            RealmList<RealmChoices> linkedItemsManagedCopy = new RealmList<RealmChoices>();
            for (int i = 0; i < linkedItemsList.size(); i++) {
                RealmChoices linkedItemsItem = linkedItemsList.get(i);
                RealmChoices cachelinkedItems = (RealmChoices) cache.get(linkedItemsItem);
                if (cachelinkedItems != null) {
                    linkedItemsManagedCopy.add(cachelinkedItems);
                } else {
                    linkedItemsManagedCopy.add(b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().getColumnInfo(RealmChoices.class), linkedItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.i, linkedItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.i, new RealmList<RealmChoices>());
        }
        builder.addBoolean(columnInfo.j, newObject.isHidden());
        builder.addBoolean(columnInfo.k, newObject.isActive());
        builder.addString(columnInfo.l, newObject.getDescription());
        builder.addBoolean(columnInfo.m, newObject.isFlagged());
        builder.addInteger(columnInfo.n, newObject.realmGet$version());
        builder.addInteger(columnInfo.o, newObject.getCount());
        builder.addBoolean(columnInfo.p, newObject.isVerified());
        // Applies the collected values to the existing row with the same primary key instead of
        // inserting a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isFlagged() {
        // Every getter checks that the owning realm is still usable before reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.m);
    }

    /**
     * Returns a live list view over the questions column; it is created on first call and the same
     * instance is returned afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<QuestionItem> getChildItems() {
        proxyState.getRealm$realm().checkIfValid();
        if (questionsRealmList != null) {
            return questionsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.h);
        questionsRealmList = new RealmList<QuestionItem>(QuestionItem.class, osList, proxyState.getRealm$realm());
        return questionsRealmList;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmChoices> getLinkedItems() {
        proxyState.getRealm$realm().checkIfValid();
        if (choicesRealmList != null) {
            return choicesRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.i);
        choicesRealmList = new RealmList<RealmChoices>(RealmChoices.class, osList, proxyState.getRealm$realm());
        return choicesRealmList;
    }

    /**
     * Writes surveyPermissionType. During construction it writes only when default values are
     * accepted, through the table with the default flag set; otherwise it checks the realm and
     * writes through the row. A null value stores null, which the schema allows for this column.
     */
    @Override
    public void setRank(Integer value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getObjectKey(), true);
            } else {
                // The Integer is stored in the integer column as a long; getCount casts it back to
                // int.
                row.getTable().setLong(columnInfo.o, row.getObjectKey(), value.intValue(), true);
            }
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.o);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.o, value.intValue());
            }
        } 
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SurveyEntityRealmProxy aSurveyEntity = (SurveyEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSurveyEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions can hold different data for the same row, so a version mismatch makes
        // the objects unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSurveyEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSurveyEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000001 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isHidden() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.j);
    }

    /**
     * Writes contributorId, the column getDescription reads; null stores null because the column
     * is optional.
     */
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.l, row.getObjectKey(), value, true);
            }
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.l);
            } else {
                proxyState.getRow$realm().setString(columnInfo.l, value);
            }
        } 
    }

    /**
     * Reads surveyPermissionType, returning null when the column is null rather than zero.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.o)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.o);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.f);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.k);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.l);
    }

    /**
     * Replaces the choices links with the given list. During construction it does nothing when
     * defaults are not accepted or when "choices" is an excluded field. An unmanaged list is first
     * rebuilt, copying each unmanaged element into the realm with copyToRealmOrUpdate and keeping
     * nulls and managed elements as they are.
     */
    @Override
    public void setLinkedItems(RealmList<RealmChoices> value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            if (proxyState.getExcludeFields$realm().contains("choices")) { 
                return;
            }
            if (value != null && !value.isManaged()) { 
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmChoices> original = value;
                value = new RealmList<RealmChoices>();
                for (RealmChoices item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add((RealmChoices) item);
                    } else {
                        value.add((RealmChoices) realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        } 

        // Reached both after construction and after the under-construction branch above falls
        // through, so the link list is always written here.
        proxyState.getRealm$realm().checkIfValid(); 
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.i); 
        // Example: three stored links and a three-element list, so each slot is overwritten in
        // place with setRow; a two-element list takes the else branch, which clears the links and
        // appends two.
        if (value != null && value.size() == links.size()) { 
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be a valid managed object of this realm before its object key
                // is stored as a link.
                proxyState.checkValidObject(linkedObject); 
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); 
            }
        } else { 
            links.removeAll(); 
            // A null list leaves the links cleared, the same result as an empty list.
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject); 
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); 
            }
        } 
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.p);
    }

    /**
     * Writes anonymousCreatorFlag, the column isFlagged reads.
     */
    @Override
    public void setHidden(boolean value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setBoolean(columnInfo.m, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setBoolean(columnInfo.m, value);
        } 
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        this.columnInfo = (SurveyEntityColumnInfo) realmContext.getColumnInfo();
        this.proxyState = new ProxyState<SurveyCache>(this);
        proxyState.setRealm$realm(realmContext.getRealm());
        proxyState.setRow$realm(realmContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmContext.getExcludeFields());
    }

    /**
     * Writes closeDate, the column getCreatedTime reads; null stores null because the column is
     * optional.
     */
    @Override
    public void setUpdatedTime(Long value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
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

    /**
     * Writes viewSummaryFlag, the column isVerified reads.
     */
    @Override
    public void setFlagged(boolean value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setBoolean(columnInfo.p, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setBoolean(columnInfo.p, value);
        } 
    }

    /**
     * Writes emergencyNotificationFlag, the column isHidden reads.
     */
    @Override
    public void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setBoolean(columnInfo.j, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setBoolean(columnInfo.j, value);
        } 
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.n);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) { 
            return;
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        } 
    }

    @Override
    public void realmSet$version(int value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setLong(columnInfo.n, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setLong(columnInfo.n, value);
        } 
    }

    @Override
    @SuppressWarnings("cast")
    public Long getCreatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed marker instead
        // of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmSurveyEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleChoiceFlag:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closeDate:");
        stringBuilder.append(getCreatedTime() != null ? getCreatedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Link lists are printed only as their sizes, so printing never walks into the linked
        // objects.
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<RlmQuestionEntity>[").append(getChildItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choices:");
        stringBuilder.append("RealmList<RlmChoiceEntity>[").append(getLinkedItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergencyNotificationFlag:");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seenUserFlag:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contributorId:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{anonymousCreatorFlag:");
        stringBuilder.append(isFlagged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyPermissionType:");
        stringBuilder.append(getCount() != null ? getCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewSummaryFlag:");
        stringBuilder.append(isVerified());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Writes singleChoiceFlag, the column isEnabled reads.
     */
    @Override
    public void setSingleChoice(boolean value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setBoolean(columnInfo.f, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setBoolean(columnInfo.f, value);
        } 
    }

    /**
     * Replaces the questions links. It follows the same rules as setLinkedItems, including copying
     * unmanaged elements, reusing slots when the sizes match, and clearing on null; here the
     * excluded field checked is "questions".
     */
    @Override
    public void setChildItems(RealmList<QuestionItem> value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            if (proxyState.getExcludeFields$realm().contains("questions")) { 
                return;
            }
            if (value != null && !value.isManaged()) { 
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<QuestionItem> original = value;
                value = new RealmList<QuestionItem>();
                for (QuestionItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add((QuestionItem) item);
                    } else {
                        value.add((QuestionItem) realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        } 

        proxyState.getRealm$realm().checkIfValid(); 
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.h); 
        // When the sizes match the links are overwritten in place; otherwise they are cleared and
        // rebuilt in the given order.
        if (value != null && value.size() == links.size()) { 
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject); 
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); 
            }
        } else { 
            links.removeAll(); 
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject); 
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); 
            }
        } 
    }

    /**
     * Writes seenUserFlag, the column isActive reads.
     */
    @Override
    public void setVerified(boolean value) {
        if (proxyState.isUnderConstruction()) { 
            if (!proxyState.getAcceptDefaultValue$realm()) { 
                return;
            } 
            final Row row = proxyState.getRow$realm(); 
            row.getTable().setBoolean(columnInfo.k, row.getObjectKey(), value, true);
        } else { 
            proxyState.getRealm$realm().checkIfValid(); 
            proxyState.getRow$realm().setBoolean(columnInfo.k, value);
        } 
    }
}
