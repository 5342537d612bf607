/*
 * Maps the IndustryProfile model onto a Realm table named "MedicalPurposeEntity" with four
 * columns: a list of links to Group, a nullable industryType string, a required doctorFlag boolean
 * and a string primary key id. Each proxy reads and writes its backing Row through column keys
 * held in a_2, and its setters behave differently while the proxy is still under construction. The
 * static helpers build the schema (zc), create column info (xc), wrap a row in a proxy (Bc) and
 * copy objects into a realm. wc looks up the primary key and hands off either to Cc, which updates
 * an existing row, or to vc, which inserts a new one. yc makes a depth-limited unmanaged copy. The
 * copy paths share a cache that maps source objects to their copies, so repeated or circular
 * references resolve to one object.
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

import jp.syvemex.app.domain.model.reception.Group;
import app.model.IndustryProfile;

public class a2_2 extends IndustryProfile
    implements RealmObjectProxy, b2_2 {

  /**
   * Holds the native column keys for the four properties, looked up by property name in the object
   * schema; the copy constructor and copy keep all four keys in step.
   */
  static final class a_2 extends ColumnInfo {

      /**
       * The super call copies the base column details, then copy(src, this) transfers the four
       * keys, which the base class cannot know about.
       */
      a_2(ColumnInfo src, boolean mutable) {

          super(src, mutable);

          copy(src, this);

      }


      @Override

      protected final ColumnInfo copy(boolean mutable) {

          // Returns a fresh instance that carries the same keys under the requested mutability.
          return new a_2(this, mutable);

      }

    /**
     * Column keys: e is groups, f is industryType, g is doctorFlag and h is id, all filled in by
     * the schema constructor.
     */
    long e;
    long f;
    long g;
    long h;

    a_2(OsSchemaInfo schemaInfo) {
      // The capacity of 4 matches the four addColumnDetails calls below and the four properties
      // declared in zc.
      super(4);
      // Looks columns up under the schema name "MedicalPurposeEntity", the same name zc registers,
      // not under the Java class name.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MedicalPurposeEntity");
      this.e = addColumnDetails("groups", "groups", objectSchemaInfo);
      this.f = addColumnDetails("industryType", "industryType", objectSchemaInfo);
      this.g = addColumnDetails("doctorFlag", "doctorFlag", objectSchemaInfo);
      this.h = addColumnDetails("id", "id", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2 instances, or the casts throw ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
    }
  }

  /**
   * Built once at class load and shared by every caller of Ac.
   */
  private static final OsObjectSchemaInfo i = zc();

  /**
   * a, d and g stay null until realm$injectObjectContext runs; g caches the groups list after its
   * first read.
   */
  private a_2 a;
  private ProxyState<IndustryProfile> d;
  private RealmList<Group> g;

  a2_2() {
    // Ends the under-construction phase, so later setter calls write straight to the row instead
    // of taking the construction branches.
    d.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return means the context is captured only once; later calls keep the first realm
    // and row.
    if (this.d != null) {
      return;
    }

    // Reads the thread-local context that Bc or wc filled in just before constructing the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.a = (a_2) context.getColumnInfo();
    this.d = new ProxyState<IndustryProfile>(this);
    d.setRealm$realm(context.getRealm());
    d.setRow$realm(context.getRow());
    d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    d.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public RealmList<Group> realmGet$groups() {
    // The validity check runs before the cache lookup, so even a cached list cannot be handed out
    // from a closed or wrong-thread realm.
    d.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (g != null) {
      return g;
    } else {
      // The list is built once and cached in g; later calls return the same RealmList over the
      // same native list.
      OsList osList = d.getRow$realm().getModelList(a.e);
      g = new RealmList<Group>(Group.class, osList, d.getRealm$realm());
      return g;
    }
  }

  public void realmSet$groups(RealmList<Group> value) {
    // During construction the value is skipped unless defaults are accepted and "groups" is not
    // excluded. An unmanaged list is then rebuilt: null and managed items are kept as they are,
    // and every other item is first copied in with copyToRealm.
    if (d.isUnderConstruction()) {
      if (!d.getAcceptDefaultValue$realm() || d.getExcludeFields$realm().contains("groups")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) d.getRealm$realm();
        RealmList<Group> original = value;
        value = new RealmList<Group>();
        for (Group item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    d.getRealm$realm().checkIfValid();
    OsList links = d.getRow$realm().getModelList(a.e);
    // When the sizes differ, or the value is null, the stored links are cleared and re-added.
    // Otherwise each position is overwritten in place; for example, a 3-item list replacing 3
    // links runs setRow for indexes 0 to 2 and removes nothing. A null value leaves the list
    // empty.
    if (value == null || value.size() != links.size()) {
      // Remove all
      links.removeAll();
      if (value == null) {
        return;
      }
      // Add all
      for (Group item : value) {
        // Throws for any item that is not a valid object managed by this realm, before the cast to
        // RealmObjectProxy is attempted.
        d.checkValidObject(item);
        links.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Update all at the right position
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Group linkedObject = value.get(i);
        d.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  public String realmGet$industryType() {
    d.getRealm$realm().checkIfValid();
    return d.getRow$realm().getString(a.f);
  }

  public void realmSet$industryType(String value) {
    // During construction the write goes through the table with the default flag set to true.
    // Outside construction the realm is checked first and the row is written directly. Null is
    // stored as a null cell, which the column allows because zc does not mark it as required.
    if (d.isUnderConstruction()) {
      if (!d.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = d.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.f, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.f, row.getObjectKey(), value, true);
      }
    } else {
      d.getRealm$realm().checkIfValid();
      if (value == null) {
        d.getRow$realm().setNull(a.f);
      } else {
        d.getRow$realm().setString(a.f, value);
      }
    }
  }

  public boolean realmGet$doctorFlag() {
    d.getRealm$realm().checkIfValid();
    return d.getRow$realm().getBoolean(a.g);
  }

  public void realmSet$doctorFlag(boolean value) {
    // Same two paths as the string setter, but with no null branch, because the column holds a
    // primitive.
    if (d.isUnderConstruction()) {
      if (!d.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = d.getRow$realm();
      row.getTable().setBoolean(a.g, row.getObjectKey(), value, true);
    } else {
      d.getRealm$realm().checkIfValid();
      d.getRow$realm().setBoolean(a.g, value);
    }
  }

  public String realmGet$id() {
    d.getRealm$realm().checkIfValid();
    return d.getRow$realm().getString(a.h);
  }

  public void realmSet$id(String value) {
    // During construction the call does nothing, because the builder already wrote the key.
    // Afterwards it always throws once the realm validity check has passed.
    if (d.isUnderConstruction()) {
      // Ignored while the object is under construction.
    } else {
      d.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  public static OsObjectSchemaInfo Ac() {
    return i;
  }

  public static a_2 xc(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  private static OsObjectSchemaInfo zc() {
    // Registers the class under "MedicalPurposeEntity", with room for 4 persisted and 0 computed
    // properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MedicalPurposeEntity", false, 4, 0);
    builder.addPersistedLinkProperty("", "groups", RealmFieldType.LIST, "Group");
    RealmFieldType stringType = RealmFieldType.STRING;
    // The three flags are primary key, indexed and required; industryType sets none of them, so it
    // is nullable.
    builder.addPersistedProperty("", "industryType", stringType, false, false, false);
    // doctorFlag is marked as required.
    builder.addPersistedProperty("", "doctorFlag", RealmFieldType.BOOLEAN, false, false, true);
    // id is the primary key but is not required, so a null id is a legal key; this is why wc
    // searches with findFirstNull.
    builder.addPersistedProperty("", "id", stringType, true, false, false);
    return builder.build();
  }

  /**
   * Wraps an existing row. The context is set with acceptDefault false, so setters called during
   * construction return without writing, and the context is cleared right after the constructor
   * has read it.
   */
  static a2_2 Bc(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(IndustryProfile.class), false, Collections.<String>emptyList());
    a2_2 obj = new a2_2();
    objectContext.clear();
    return obj;
  }

  public static IndustryProfile wc(Realm realm, a_2 columnInfo, IndustryProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A managed object that is not frozen is checked first: one from another thread is rejected,
    // and one from a realm with the same path is returned unchanged. Frozen objects, and objects
    // from a different path, fall through to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object copied earlier in the same operation is returned as it is, so shared references
    // map to one copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (IndustryProfile) cachedRealmObject;
    }

    IndustryProfile realmObject = null;
    boolean canUpdate = update;
    // Looks up the primary key. A result of -1 means no row matched, so the object is inserted
    // through vc. Otherwise the row is wrapped in a proxy and cached, then Cc overwrites its
    // fields.
    if (canUpdate) {
      Table table = realm.getTable(IndustryProfile.class);
      long pkColumnIndex = columnInfo.h;
      String value = object.realmGet$id();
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
          // The context is cleared in finally, so a failed construction does not leave a stale row
          // and realm on this thread.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new a2_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return canUpdate ? Cc(realm, columnInfo, realmObject, object, cache, flags) : vc(realm, columnInfo, object, update, cache, flags);
  }

  public static IndustryProfile vc(Realm realm, a_2 columnInfo, IndustryProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (IndustryProfile) cachedRealmObject;
    }

    Table table = realm.getTable(IndustryProfile.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Only the scalar columns go into the builder; the groups links are filled in after the row
    // exists.
    builder.addString(columnInfo.f, newObject.realmGet$industryType());
    builder.addBoolean(columnInfo.g, newObject.realmGet$doctorFlag());
    builder.addString(columnInfo.h, newObject.realmGet$id());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    a2_2 realmObjectCopy = Bc(realm, row);
    // Caching before the links are copied means a Group that leads back to this object finds this
    // copy instead of recursing.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Group> groupsList = newObject.realmGet$groups();
    if (groupsList != null) {
      RealmList<Group> groupsRealmList = realmObjectCopy.realmGet$groups();
      // The fresh row's list is cleared so that it holds exactly the source items, in order.
      groupsRealmList.clear();
      for (int i = 0; i < groupsList.size(); i++) {
        Group groupsItem = groupsList.get(i);
        // A Group already copied in this operation is reused; any other Group is copied or updated
        // with the same update flag.
        Group cachegroups = (Group) cache.get(groupsItem);
        if (cachegroups != null) {
          groupsRealmList.add(cachegroups);
        } else {
          groupsRealmList.add(jp_syvemex_app_domain_model_reception_GroupRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_GroupRealmProxy.a_2) realm.getSchema().getColumnInfo(Group.class), groupsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  public static IndustryProfile yc(IndustryProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past the depth limit. A cached copy made at the same or a shallower depth is
    // reused. A copy first made deeper, where its links were cut, is filled in again from the
    // shallower depth and its recorded depth is lowered. For example, with maxDepth 1 the top
    // object copies its groups at depth 1, and those Group copies get no further links.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check for an existing unmanaged copy of this object
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    IndustryProfile unmanagedObject;
    if (cachedObject == null) {
      // Create an unmanaged copy
      unmanagedObject = new IndustryProfile();
      // Save the copy in the cache
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy if it was seen at the same or a lower depth
      if (currentDepth >= cachedObject.minDepth) {
        return (IndustryProfile) cachedObject.object;
      }
      // Reuse the cached copy and lower its recorded depth
      unmanagedObject = (IndustryProfile) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    if (currentDepth == maxDepth) {
      // At the depth limit the groups links are dropped, leaving the copy's list null rather than
      // empty.
      unmanagedObject.realmSet$groups(null);
    } else {
      RealmList<Group> managedgroupsList = realmObject.realmGet$groups();
      RealmList<Group> unmanagedgroupsList = new RealmList<Group>();
      unmanagedObject.realmSet$groups(unmanagedgroupsList);
      int nextDepth = currentDepth + 1;
      int size = managedgroupsList.size();
      for (int i = 0; i < size; i++) {
        Group item = jp_syvemex_app_domain_model_reception_GroupRealmProxy.createDetachedCopy(managedgroupsList.get(i), nextDepth, maxDepth, cache);
        unmanagedgroupsList.add(item);
      }
    }
    // Scalar fields are always copied, at every depth.
    unmanagedObject.realmSet$industryType(realmObject.realmGet$industryType());
    unmanagedObject.realmSet$doctorFlag(realmObject.realmGet$doctorFlag());
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    return unmanagedObject;
  }

  /**
   * Rewrites all four columns of the existing row through updateExistingTopLevelObject. A null
   * source list becomes an empty list, so any stored links are removed. Linked Groups are always
   * copied with update set to true. The method returns the proxy that wc cached, not a new object.
   */
  static IndustryProfile Cc(Realm realm, a_2 columnInfo, IndustryProfile realmObject, IndustryProfile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(IndustryProfile.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    RealmList<Group> groupsList = newObject.realmGet$groups();
    if (groupsList != null) {
      RealmList<Group> groupsRealmList = new RealmList<Group>();
      for (int i = 0; i < groupsList.size(); i++) {
        Group groupsItem = groupsList.get(i);
        Group cachegroups = (Group) cache.get(groupsItem);
        if (cachegroups != null) {
          groupsRealmList.add(cachegroups);
        } else {
          groupsRealmList.add(jp_syvemex_app_domain_model_reception_GroupRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_GroupRealmProxy.a_2) realm.getSchema().getColumnInfo(Group.class), groupsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.e, groupsRealmList);
    } else {
      builder.addObjectList(columnInfo.e, new RealmList<Group>());
    }

    builder.addString(columnInfo.f, newObject.realmGet$industryType());
    builder.addBoolean(columnInfo.g, newObject.realmGet$doctorFlag());
    builder.addString(columnInfo.h, newObject.realmGet$id());

    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public int hashCode() {
    // Mixes the realm path, table name and object key with the usual 17/31 scheme. The long key is
    // folded by XOR-ing its high and low halves; a key of 5 contributes 5.
    String realmName = d.getRealm$realm().getPath();
    String tableName = d.getRow$realm().getTable().getName();
    long rowIndex = d.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equal only for the same class, realm path, frozen state, realm version, table and object
    // key. The same row read at two different versions therefore compares unequal.
    if (o == null || getClass() != o.getClass()) return false;

    a2_2 aMedicalPurposeEntity = (a2_2)o;

    BaseRealm realm = d.getRealm$realm();
    BaseRealm otherRealm = aMedicalPurposeEntity.d.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName1 = d.getRow$realm().getTable().getName();
    String tableName2 = aMedicalPurposeEntity.d.getRow$realm().getTable().getName();
    //noinspection SimplifiableIfStatement
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    return d.getRow$realm().getObjectKey() == aMedicalPurposeEntity.d.getRow$realm().getObjectKey();
  }

  @Override
  public String toString() {
    // An invalid object prints only a marker, and groups is shown as its size rather than its
    // contents.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MedicalPurposeEntity = proxy[");
    stringBuilder.append("{groups:");
    stringBuilder.append("RealmList<Group>[").append(realmGet$groups().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{industryType:");
    stringBuilder.append(realmGet$industryType() != null ? realmGet$industryType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{doctorFlag:");
    stringBuilder.append(realmGet$doctorFlag());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Other proxies reach this object's realm and row through this, as realmSet$groups and wc do.
    return d;
  }
}
