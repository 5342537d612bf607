/*
 * Binds the QuestionItem model to one row of the Realm table "RlmQuestionEntity", which has four
 * columns: id, contents, choices and singleChoiceFlag. Static methods bring objects into a Realm:
 * copyOrUpdate looks up the id primary key, then calls update for an existing row or copy for a
 * new one. createDetachedCopy builds unmanaged copies down to a depth limit, and Fc describes the
 * expected schema. Before each proxy is constructed, a thread-local object context must be filled;
 * realm$injectObjectContext takes the realm, row and column keys (a_2) from it, and the accessors
 * then read and write through that row. Recursive calls share an identity cache so that cycles
 * between objects end.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import app.comment.QuestionItem;
import app.comment.RealmChoices;
import io.realm.exceptions.RealmException;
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

public class t4_2 extends QuestionItem
        implements RealmObjectProxy, u4_2 {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance each
   * time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = Fc();

  /**
   * Column keys for this proxy's table, taken from the thread's object context during injection.
   */
  private a_2 columnInfo;
  private ProxyState<QuestionItem> proxyState;
  /**
   * Caches the managed list built by getChoices2, so later calls return the same RealmList instead
   * of wrapping the native list again.
   */
  private RealmList<RealmChoices> H;

  /**
   * Ends the construction phase; the setters branch on isUnderConstruction, so writes made before
   * and after this point take different paths.
   */
  t4_2() {
    proxyState.setConstructionFinished();
  }

  /**
   * Inserts a new row for an object not yet in this Realm; if the cache already maps the source
   * object, the earlier copy is returned and no row is added.
   */
  public static QuestionItem copy(Realm realm, a_2 columnInfo, QuestionItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                  Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (QuestionItem) cachedRealmObject;
    }

    Table table = realm.getTable(QuestionItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.e, newObject.realmGet$id());
    // Scalar columns go through the builder so the row is created with all of them in one step.
    builder.addString(columnInfo.f, newObject.getContents());
    builder.addBoolean(columnInfo.h, newObject.getSingleChoiceFlag());

    // Create the underlying object and cache it before setting any object/objectlist references. This will allow
    // us to break any circular dependencies by using the object cache.
    t4_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<RealmChoices> choicesList = newObject.getChoices2();
    // A null source list is skipped, so the new row keeps the list the builder created.
    if (choicesList != null) {
      RealmList<RealmChoices> choicesRealmList = realmObjectCopy.getChoices2();
      // Cleared first so the managed list holds exactly the source items, in their order.
      choicesRealmList.clear();
      for (int i = 0; i < choicesList.size(); i++) {
        RealmChoices choicesItem = choicesList.get(i);
        // Items already copied during this call are reused from the cache; any others are passed
        // on with the caller's update flag and the same cache.
        RealmObjectProxy cacheobject = cache.get(choicesItem);
        if (cacheobject != null) {
          choicesRealmList.add((RealmChoices) cacheobject);
        } else {
          choicesRealmList.add(b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().getColumnInfo(RealmChoices.class), choicesItem, update, cache, flags));
        }
      }
    }
    return realmObjectCopy;
  }

  public static QuestionItem copyOrUpdate(Realm realm, a_2 columnInfo, QuestionItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {
    // Only managed, non-frozen proxies are checked here; unmanaged or frozen objects always go on
    // to the copy or update path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A proxy from a Realm opened on another thread is rejected instead of being read across
        // threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm, so it is returned
        // unchanged; a different path falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionItem) cachedRealmObject;
    }

    QuestionItem realmObject = null;
    boolean canUpdate = update;
    // Update mode searches the primary key column; a null id is matched with findFirstNull,
    // because findFirstString takes a string value.
    if (canUpdate) {
      Table table = realm.getTable(QuestionItem.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // With no matching row the call falls back to copy, even though update was requested.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must be set before new t4_2() so injection can read this row; the finally
          // block clears it so the next proxy built on this thread cannot pick up a stale row.
          context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new t4_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.clear();
        }
      }
    }

    // Example: update is true and a row with id "q1" exists, so the row is overwritten in place;
    // if update is false or no such row exists, a new row is inserted.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
    return new a_2(osSchemaInfo);
  }

  /**
   * Returns an unmanaged snapshot; depth counts list hops from the root, and the cache records the
   * smallest depth at which each source object was reached.
   */
  public static QuestionItem createDetachedCopy(QuestionItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source, or a depth past maxDepth, yields null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    // Used to break cycles and reuse already refreshed objects and
    // to reuse already refreshed objects instead of refreshing them multiple times
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    QuestionItem unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new QuestionItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (QuestionItem) cachedObject.object;
      }
      unmanagedObject = (QuestionItem) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    QuestionItem realmSource = realmObject;

    unmanagedObject.realmSet$id(realmSource.realmGet$id());
    unmanagedObject.setContents(realmSource.getContents());

    // Deep copy of choices

    if (currentDepth == maxDepth) {
      unmanagedObject.setChoices2(null);
    } else {
      RealmList<RealmChoices> managedchoicesList = realmSource.getChoices2();
      RealmList<RealmChoices> unmanagedchoicesList = new RealmList<RealmChoices>();
      unmanagedObject.setChoices2(unmanagedchoicesList);
      int nextDepth = currentDepth + 1;
      int size = managedchoicesList.size();
      for (int i = 0; i < size; i++) {
        RealmChoices item = b4_2.createDetachedCopy(managedchoicesList.get(i), nextDepth, maxDepth, cache);
        unmanagedchoicesList.add(item);
      }
    }

    unmanagedObject.setSingleChoiceFlag(realmSource.getSingleChoiceFlag());
    return unmanagedObject;
  }

  /**
   * Declares four persisted properties and no computed ones: id is the string primary key,
   * contents a string that may be null, choices a list linked to "RlmChoiceEntity", and
   * singleChoiceFlag a required boolean.
   */
  private static OsObjectSchemaInfo Fc() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmQuestionEntity", false, 4, 0);

        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "contents", RealmFieldType.STRING, false, false, false);

        builder.addPersistedLinkProperty("", "choices", RealmFieldType.LIST, "RlmChoiceEntity");

        builder.addPersistedProperty("", "singleChoiceFlag", RealmFieldType.BOOLEAN, false, false, true);

    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Sets the thread context, constructs the proxy so injection reads that context, then clears it;
   * changing this order would leave the proxy without a row or column keys.
   */
  static t4_2 newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    context.set(realm, row, realm.getSchema().getColumnInfo(QuestionItem.class), false, Collections.<String>emptyList());
    t4_2 obj = new t4_2();
    context.clear();
    return obj;
  }

  /**
   * Rewrites every column of an existing row from newObject and returns the existing proxy; nested
   * items are always sent to copyOrUpdate with update set to true.
   */
  static QuestionItem update(Realm realm, a_2 columnInfo, QuestionItem realmObject, QuestionItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(QuestionItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo.e, newObject.realmGet$id());
    builder.addString(columnInfo.f, newObject.getContents());

    RealmList<RealmChoices> choicesList = newObject.getChoices2();
    if (choicesList != null) {
      RealmList<RealmChoices> choicesManagedCopy = new RealmList<RealmChoices>();
      for (int i = 0; i < choicesList.size(); i++) {
        RealmChoices choicesItem = choicesList.get(i);
        RealmChoices cacheItem = (RealmChoices) cache.get(choicesItem);
        if (cacheItem != null) {
          choicesManagedCopy.add(cacheItem);
        } else {
          choicesManagedCopy.add(b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().getColumnInfo(RealmChoices.class), choicesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.g, choicesManagedCopy);
    } else {
      // A null source list is written as an empty list, so links already on the row are removed.
      builder.addObjectList(columnInfo.g, new RealmList<RealmChoices>());
    }
    builder.addBoolean(columnInfo.h, newObject.getSingleChoiceFlag());

    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Checks the Realm is still valid before each read, then builds the list wrapper once and reuses
   * it afterwards.
   */
  @Override
  public RealmList<RealmChoices> getChoices2() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (H != null) {
            return H;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.g);
            H = new RealmList<RealmChoices>(RealmChoices.class, osList, proxyState.getRealm$realm());
            return H;
        }
    }

  /**
   * Two proxies are equal only when they share the Realm path, frozen state, snapshot version,
   * table name and object key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    t4_2 aQuestionItem = (t4_2)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aQuestionItem.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies for the same row taken at different versions compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aQuestionItem.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aQuestionItem.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Mixes path, table name and object key with the usual 31 multiplier; frozen state and version
   * are left out, which is allowed because objects that are equal agree on the mixed fields.
   */
  @Override
  public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String realmName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

  @Override
  public boolean getSingleChoiceFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.h);
    }

  /**
   * During construction the call is ignored when default values are not accepted or "choices" is
   * excluded. An unmanaged list is rebuilt with each unmanaged item copied through
   * copyToRealmOrUpdate; null and managed items are kept as they are.
   */
  @Override
  public void setChoices2(RealmList<RealmChoices> choices) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("choices")) {
                return;
            }
            if (choices != null && !choices.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmChoices> original = choices;
                choices = new RealmList<RealmChoices>();
                for (RealmChoices item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        choices.add(item);
                    } else {
                        choices.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.g);
        int objects = (choices != null) ? choices.size() : 0;
        // When the new list has the same size as the stored one, each slot is overwritten with
        // setRow. Example: 3 stored and 3 given means three setRow calls; 3 stored and 2 given
        // means removeAll, then two addRow calls.
        if (choices != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = choices.get(i);
                // Each linked object must pass checkValidObject before its key is stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        osList.removeAll();
        // A null argument leaves the list empty after removeAll.
        if (choices == null) {
            return;
        }
        objects = choices.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = choices.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

  /**
   * Runs only once per proxy; a second call returns early and keeps the state already set.
   */
  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<QuestionItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

  @Override
  public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

  @Override
  public String getContents() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

  /**
   * During construction the call does nothing, since the id is written through the builder;
   * afterwards the validity check runs and then a RealmException is always thrown.
   */
  @Override
  public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

  /**
   * During construction the value is written through the table with true passed as the final
   * argument, and only when default values are accepted; afterwards it is written through the row,
   * with null stored as a null cell.
   */
  @Override
  public void setContents(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

  /**
   * Same two-path write as setContents, but a primitive boolean is never null.
   */
  @Override
  public void setSingleChoiceFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.h, row.getObjectKey(), (boolean) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.h, (boolean) value);
    }

  @Override
  public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

  /**
   * An invalid object prints as "Invalid object"; for the list, only the element type and size are
   * printed, not its items.
   */
  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmQuestionEntity = proxy[");

        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contents:");
        stringBuilder.append(getContents() != null ? getContents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choices:");
        stringBuilder.append("RealmList<RlmChoiceEntity>[").append(getChoices2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleChoiceFlag:");
        stringBuilder.append(getSingleChoiceFlag());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

  /**
   * Holds the column keys e, f, g and h for id, contents, choices and singleChoiceFlag; the copy
   * constructor duplicates them through copy.
   */
  static final class a_2 extends io.realm.internal.ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        long e;
        long f;
        long g;
        long h;

        /**
         * Reserves four columns, then looks up each property's key in the "RlmQuestionEntity"
         * schema.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmQuestionEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("contents", "contents", objectSchemaInfo);
            this.g = addColumnDetails("choices", "choices", objectSchemaInfo);
            this.h = addColumnDetails("singleChoiceFlag", "singleChoiceFlag", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances; all four keys are copied across.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }
}
