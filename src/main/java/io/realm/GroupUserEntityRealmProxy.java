/*
 * Binds the persisted table "RlmGroupUserEntity" to GroupUserRecord, so each getter and setter
 * reads or writes one cell of the Row the proxy is attached to. Column keys come from a
 * GroupUserEntityColumnInfo built against the live schema. Static helpers declare the expected
 * schema, copy an unmanaged object into a Realm (as a plain insert, or as an upsert keyed on the
 * string column "id"), and build unmanaged detached copies to a chosen depth. A proxy gets its
 * realm, row and column info from BaseRealm.objectContext, so every construction in this class
 * sets that context first and clears it afterwards. The two object links and the string list are
 * carried across by the copy helpers, and an identity cache keeps each source object mapped to one
 * managed result.
 */
package io.realm;

import app.comment.GroupUserRecord;
import app.comment.UnseenCache;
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
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the {@code RlmGroupUserEntity} schema class.
 */
public class GroupUserEntityRealmProxy extends GroupUserRecord
    implements RealmObjectProxy, GroupUserEntityRealmProxyInterface {

  /**
   * Holds one column key per persisted property, each a long returned by addColumnDetails, and
   * every Row and Table call in the proxy uses these keys to address cells. The keys are looked up
   * by name in the opened schema, so the Java code does not rely on column order.
   */
  static final class GroupUserEntityColumnInfo extends ColumnInfo {
      /**
       * Copy constructor: super takes the base state and the mutable flag, and copy(src, this)
       * then carries over the subclass's own keys, which the base class does not know about.
       */
      GroupUserEntityColumnInfo(ColumnInfo src, boolean mutable) {
          super(src, mutable);
          copy(src, this);
      }

      @Override
      protected final ColumnInfo copy(boolean mutable) {
          // Routes through the copy constructor, so a copy gets both the base state and every key
          // field set in copy(ColumnInfo, ColumnInfo).
          return new GroupUserEntityColumnInfo(this, mutable);
      }

    /**
     * Column key of the primary key "id", which copyOrUpdate uses to find an existing row before
     * choosing between update and insert.
     */
    long idIndex;
    long authorityIndex;
    long contributorIdIndex;
    long contributorOfficeIdIndex;
    long contributorNameIndex;
    long contributorStatusIndex;
    long isDeptGroupIndex;
    long isNewIndex;
    long lastArticleIndex;
    long lastArticlePostedIndex;
    long titleIndex;
    long typeIndex;
    long timestampIndex;
    /**
     * Column keys of the two object-link properties, read with isNullLink/getLink and written with
     * setLink or nullifyLink.
     */
    long unseenToIndex;
    long unseenIndex;
    long unseenToCountIndex;
    long unseenCountIndex;
    /**
     * Column key of the string value-list property, opened through getValueList as a STRING_LIST.
     */
    long approvedMembersIndex;
    long medicalOfficeNameIndex;
    long pharmacyOfficeIdIndex;
    long pharmacyOfficeNameIndex;
    long isPinnedIndex;
    long sendToMedicalStaffIndex;

    GroupUserEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 23 matches the 23 addColumnDetails calls below and the 23 properties
      // declared in createExpectedObjectSchemaInfo, so a property added in one place must be added
      // in all three.
      super(23);
      // Looks up the object schema by its internal table name, not by the Java class name
      // GroupUserRecord.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmGroupUserEntity");
      // Each call passes the Java-side field name and the column name, which are identical here,
      // and stores the resulting key.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.authorityIndex = addColumnDetails("authority", "authority", objectSchemaInfo);
      this.contributorIdIndex = addColumnDetails("contributorId", "contributorId", objectSchemaInfo);
      this.contributorOfficeIdIndex = addColumnDetails("contributorOfficeId", "contributorOfficeId", objectSchemaInfo);
      this.contributorNameIndex = addColumnDetails("contributorName", "contributorName", objectSchemaInfo);
      this.contributorStatusIndex = addColumnDetails("contributorStatus", "contributorStatus", objectSchemaInfo);
      this.isDeptGroupIndex = addColumnDetails("isDeptGroup", "isDeptGroup", objectSchemaInfo);
      this.isNewIndex = addColumnDetails("isNew", "isNew", objectSchemaInfo);
      this.lastArticleIndex = addColumnDetails("lastArticle", "lastArticle", objectSchemaInfo);
      this.lastArticlePostedIndex = addColumnDetails("lastArticlePosted", "lastArticlePosted", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
      this.unseenToIndex = addColumnDetails("unseenTo", "unseenTo", objectSchemaInfo);
      this.unseenIndex = addColumnDetails("unseen", "unseen", objectSchemaInfo);
      this.unseenToCountIndex = addColumnDetails("unseenToCount", "unseenToCount", objectSchemaInfo);
      this.unseenCountIndex = addColumnDetails("unseenCount", "unseenCount", objectSchemaInfo);
      this.approvedMembersIndex = addColumnDetails("approvedMembers", "approvedMembers", objectSchemaInfo);
      this.medicalOfficeNameIndex = addColumnDetails("medicalOfficeName", "medicalOfficeName", objectSchemaInfo);
      this.pharmacyOfficeIdIndex = addColumnDetails("pharmacyOfficeId", "pharmacyOfficeId", objectSchemaInfo);
      this.pharmacyOfficeNameIndex = addColumnDetails("pharmacyOfficeName", "pharmacyOfficeName", objectSchemaInfo);
      this.isPinnedIndex = addColumnDetails("isPinned", "isPinned", objectSchemaInfo);
      this.sendToMedicalStaffIndex = addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if given any other ColumnInfo subclass, so this copy
      // pairs only instances of this class.
      final GroupUserEntityColumnInfo src = (GroupUserEntityColumnInfo) rawSrc;
      final GroupUserEntityColumnInfo dst = (GroupUserEntityColumnInfo) rawDst;
      // Every key field must be listed here, because a field left out would keep its default of 0
      // in copies and address the wrong column.
      dst.idIndex = src.idIndex;
      dst.authorityIndex = src.authorityIndex;
      dst.contributorIdIndex = src.contributorIdIndex;
      dst.contributorOfficeIdIndex = src.contributorOfficeIdIndex;
      dst.contributorNameIndex = src.contributorNameIndex;
      dst.contributorStatusIndex = src.contributorStatusIndex;
      dst.isDeptGroupIndex = src.isDeptGroupIndex;
      dst.isNewIndex = src.isNewIndex;
      dst.lastArticleIndex = src.lastArticleIndex;
      dst.lastArticlePostedIndex = src.lastArticlePostedIndex;
      dst.titleIndex = src.titleIndex;
      dst.typeIndex = src.typeIndex;
      dst.timestampIndex = src.timestampIndex;
      dst.unseenToIndex = src.unseenToIndex;
      dst.unseenIndex = src.unseenIndex;
      dst.unseenToCountIndex = src.unseenToCountIndex;
      dst.unseenCountIndex = src.unseenCountIndex;
      dst.approvedMembersIndex = src.approvedMembersIndex;
      dst.medicalOfficeNameIndex = src.medicalOfficeNameIndex;
      dst.pharmacyOfficeIdIndex = src.pharmacyOfficeIdIndex;
      dst.pharmacyOfficeNameIndex = src.pharmacyOfficeNameIndex;
      dst.isPinnedIndex = src.isPinnedIndex;
      dst.sendToMedicalStaffIndex = src.sendToMedicalStaffIndex;
    }
  }

  /**
   * Built once when the class is initialised and shared by all callers of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields are filled by realm$injectObjectContext from the object context, and every
   * accessor dereferences them without a null check.
   */
  private GroupUserEntityColumnInfo columnInfo;
  private ProxyState<GroupUserRecord> proxyState;
  /**
   * Lazily created wrapper around the native string list, kept so getApprovedMembers returns the
   * same RealmList on each call.
   */
  private RealmList<String> approvedMembersList;

  GroupUserEntityRealmProxy() {
    // Callers in this class set BaseRealm.objectContext just before constructing a proxy and clear
    // it afterwards, so the proxy state can be bound to a row. Marking construction finished
    // switches every setter from the default-value path to the checked write path.
    this.proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The null check makes the injection idempotent: once bound, a second call leaves the existing
    // realm and row in place.
    if (this.proxyState != null) {
      return;
    }
    // The context supplies the realm, the row, the column info, whether setters may write default
    // values during construction, and the field names to skip.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (GroupUserEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<GroupUserRecord>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue controls whether setter calls made during construction write anything;
    // newProxyInstance and copyOrUpdate both pass false.
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    // checkIfValid throws if the Realm is closed or used from another thread, so the row is never
    // read in those states.
    this.proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // While under construction the primary key is already fixed by the row being bound, so the
    // assignment is ignored rather than rejected.
    if (proxyState.isUnderConstruction()) {
      return;
    }

    // The validity check runs first, so a closed Realm reports that error before the primary-key
    // error below, which every call on a finished proxy reaches.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public Integer getAuthority2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // The column is nullable, so a null cell is tested first and returned as a null Integer rather
    // than read as a number.
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.authorityIndex)) {
      return null;
    }
    // The stored long is narrowed to int, so values outside the int range wrap: 4294967301 (2^32 +
    // 5) is returned as 5.
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.authorityIndex);
  }

  @Override
  public void setAuthority2(Integer authority2) {
    // During construction the write goes through the Table with a trailing true flag marking it as
    // a default value, and it is skipped when the context disallows default values. After
    // construction the Realm is validated and the Row is written directly. A null argument clears
    // the cell in either path, and a non-null Integer is unboxed and widened to long.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (authority2 == null) {
        row.getTable().setNull(this.columnInfo.authorityIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(this.columnInfo.authorityIndex, row.getObjectKey(), authority2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (authority2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.authorityIndex);
      } else {
        this.proxyState.getRow$realm().setLong(this.columnInfo.authorityIndex, authority2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getContributorId2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Reads the nullable string column; unlike the Integer getters there is no separate isNull
    // check here.
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contributorIdIndex);
  }

  @Override
  public void setContributorId2(String contributorId2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (contributorId2 == null) {
        row.getTable().setNull(this.columnInfo.contributorIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.contributorIdIndex, row.getObjectKey(), contributorId2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (contributorId2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.contributorIdIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.contributorIdIndex, contributorId2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getContributorOfficeId2() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contributorOfficeIdIndex);
  }

  @Override
  public void setContributorOfficeId2(String contributorOfficeId2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (contributorOfficeId2 == null) {
        row.getTable().setNull(this.columnInfo.contributorOfficeIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.contributorOfficeIdIndex, row.getObjectKey(), contributorOfficeId2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (contributorOfficeId2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.contributorOfficeIdIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.contributorOfficeIdIndex, contributorOfficeId2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getContributorName2() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contributorNameIndex);
  }

  @Override
  public void setContributorName2(String contributorName2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (contributorName2 == null) {
        row.getTable().setNull(this.columnInfo.contributorNameIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.contributorNameIndex, row.getObjectKey(), contributorName2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (contributorName2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.contributorNameIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.contributorNameIndex, contributorName2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer getContributorStatus2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Nullable integer column: null cells give null, and other values are narrowed to int as in
    // getAuthority2.
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.contributorStatusIndex)) {
      return null;
    }
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.contributorStatusIndex);
  }

  @Override
  public void setContributorStatus2(Integer contributorStatus2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (contributorStatus2 == null) {
        row.getTable().setNull(this.columnInfo.contributorStatusIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(this.columnInfo.contributorStatusIndex, row.getObjectKey(), contributorStatus2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (contributorStatus2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.contributorStatusIndex);
      } else {
        this.proxyState.getRow$realm().setLong(this.columnInfo.contributorStatusIndex, contributorStatus2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isDeptGroup2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // The schema declares this boolean column required, so no null check is needed and a primitive
    // is returned.
    return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isDeptGroupIndex);
  }

  @Override
  public void setDeptGroup2(boolean isDeptGroup2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setBoolean(this.columnInfo.isDeptGroupIndex, row.getObjectKey(), isDeptGroup2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setBoolean(this.columnInfo.isDeptGroupIndex, isDeptGroup2);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isNew2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Required boolean column, read without a null check.
    return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isNewIndex);
  }

  @Override
  public void setNew2(boolean isNew2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setBoolean(this.columnInfo.isNewIndex, row.getObjectKey(), isNew2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setBoolean(this.columnInfo.isNewIndex, isNew2);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getLastArticle2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Reads the nullable "lastArticle" string column.
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.lastArticleIndex);
  }

  @Override
  public void setLastArticle2(String lastArticle2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (lastArticle2 == null) {
        row.getTable().setNull(this.columnInfo.lastArticleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.lastArticleIndex, row.getObjectKey(), lastArticle2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (lastArticle2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.lastArticleIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.lastArticleIndex, lastArticle2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long getLastArticlePosted2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Nullable integer column returned as a Long, so unlike the Integer getters no narrowing takes
    // place.
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.lastArticlePostedIndex)) {
      return null;
    }
    return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.lastArticlePostedIndex);
  }

  @Override
  public void setLastArticlePosted2(Long lastArticlePosted2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (lastArticlePosted2 == null) {
        row.getTable().setNull(this.columnInfo.lastArticlePostedIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(this.columnInfo.lastArticlePostedIndex, row.getObjectKey(), lastArticlePosted2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (lastArticlePosted2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.lastArticlePostedIndex);
      } else {
        this.proxyState.getRow$realm().setLong(this.columnInfo.lastArticlePostedIndex, lastArticlePosted2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTitle5() {
    // Reads the "title" column; its setter is setTitle6, which writes the same column key.
    this.proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
  }

  @Override
  public void setTitle6(String title5) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (title5 == null) {
        row.getTable().setNull(this.columnInfo.titleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), title5, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (title5 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, title5);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer getType3() {
    // Nullable integer column, narrowed to int as in getAuthority2.
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.typeIndex)) {
      return null;
    }
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.typeIndex);
  }

  @Override
  public void setType3(Integer type3) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (type3 == null) {
        row.getTable().setNull(this.columnInfo.typeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(this.columnInfo.typeIndex, row.getObjectKey(), type3, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (type3 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
      } else {
        this.proxyState.getRow$realm().setLong(this.columnInfo.typeIndex, type3);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long getTimestamp3() {
    // Nullable integer column returned as a Long without narrowing; its setter is setTimestamp2.
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.timestampIndex)) {
      return null;
    }
    return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.timestampIndex);
  }

  @Override
  public void setTimestamp2(Long timestamp2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (timestamp2 == null) {
        row.getTable().setNull(this.columnInfo.timestampIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(this.columnInfo.timestampIndex, row.getObjectKey(), timestamp2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (timestamp2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.timestampIndex);
      } else {
        this.proxyState.getRow$realm().setLong(this.columnInfo.timestampIndex, timestamp2);
      }
    }
  }

  @Override
  public UnseenToCache getUnseenTo2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // An empty link yields null; otherwise a new proxy for the linked row is created from its
    // object key, with default values disallowed and no excluded fields.
    if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.unseenToIndex)) {
      return null;
    }
    return this.proxyState.getRealm$realm().get(UnseenToCache.class, this.proxyState.getRow$realm().getLink(this.columnInfo.unseenToIndex), false, Collections.<String> emptyList());
  }

  @Override
  public void setUnseenTo(UnseenToCache unseenTo) {
    // The cast assumes a typed Realm and runs before either branch, so it applies on both paths.
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      // A field named in the exclude list is left untouched while the object is being built.
      if (this.proxyState.getExcludeFields$realm().contains("unseenTo")) {
        return;
      }

      // During construction an unmanaged argument is first copied into this Realm with
      // copyToRealm, which needs an open write transaction, so that a row key exists to link to.
      if (unseenTo != null) {
        final boolean isManaged = RealmObject.isManaged(unseenTo);
        if (!isManaged) {
          unseenTo = realm.copyToRealm((UnseenToCache) unseenTo);
        }
      }

      Row row = this.proxyState.getRow$realm();
      if (unseenTo == null) {
        row.nullifyLink(this.columnInfo.unseenToIndex);
      } else {
        // checkValidObject throws unless the object is managed and belongs to the same Realm, so
        // the link is never set to a row in another file.
        this.proxyState.checkValidObject(unseenTo);
        row.getTable().setLink(this.columnInfo.unseenToIndex, row.getObjectKey(), ((RealmObjectProxy) unseenTo).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      // After construction no copy is made, so an unmanaged argument reaches checkValidObject and
      // is rejected there.
      this.proxyState.getRealm$realm().checkIfValid();
      if (unseenTo == null) {
        this.proxyState.getRow$realm().nullifyLink(this.columnInfo.unseenToIndex);
      } else {
        this.proxyState.checkValidObject(unseenTo);
        this.proxyState.getRow$realm().setLink(this.columnInfo.unseenToIndex, ((RealmObjectProxy) unseenTo).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public UnseenCache getUnseen2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Same pattern as getUnseenTo2, for the link to the "RlmUnseenEntity" table.
    if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.unseenIndex)) {
      return null;
    }
    return this.proxyState.getRealm$realm().get(UnseenCache.class, this.proxyState.getRow$realm().getLink(this.columnInfo.unseenIndex), false, Collections.<String> emptyList());
  }

  @Override
  public void setUnseen2(UnseenCache unseen2) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (this.proxyState.getExcludeFields$realm().contains("unseen")) {
        return;
      }

      if (unseen2 != null) {
        final boolean isManaged = RealmObject.isManaged(unseen2);
        if (!isManaged) {
          unseen2 = realm.copyToRealm((UnseenCache) unseen2);
        }
      }

      Row row = this.proxyState.getRow$realm();
      if (unseen2 == null) {
        row.nullifyLink(this.columnInfo.unseenIndex);
      } else {
        this.proxyState.checkValidObject(unseen2);
        row.getTable().setLink(this.columnInfo.unseenIndex, row.getObjectKey(), ((RealmObjectProxy) unseen2).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (unseen2 == null) {
        this.proxyState.getRow$realm().nullifyLink(this.columnInfo.unseenIndex);
      } else {
        this.proxyState.checkValidObject(unseen2);
        this.proxyState.getRow$realm().setLink(this.columnInfo.unseenIndex, ((RealmObjectProxy) unseen2).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getUnseenToCount2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Required integer column read without a null check and narrowed to int, so out-of-range
    // values wrap as in getAuthority2.
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.unseenToCountIndex);
  }

  @Override
  public void setUnseenToCount2(int unseenToCount2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.unseenToCountIndex, row.getObjectKey(), unseenToCount2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.unseenToCountIndex, unseenToCount2);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getUnseenCount2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Required integer column, narrowed to int.
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.unseenCountIndex);
  }

  @Override
  public void setUnseenCount2(int unseenCount2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.unseenCountIndex, row.getObjectKey(), unseenCount2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.unseenCountIndex, unseenCount2);
    }
  }

  @Override
  public RealmList<String> getApprovedMembers() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Returns the cached wrapper when present; writes made through it or through
    // setApprovedMembers change the same native list.
    if (this.approvedMembersList != null) {
      return this.approvedMembersList;
    } else {
      // The wrapper is created only on first access and is backed by the native list, not by a
      // copy.
      OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.approvedMembersIndex, RealmFieldType.STRING_LIST);
      this.approvedMembersList = new RealmList<java.lang.String>(java.lang.String.class, osList, this.proxyState.getRealm$realm());
      return this.approvedMembersList;
    }
  }

  @Override
  public void setApprovedMembers(RealmList<String> approvedMembers) {
    // During construction the setter returns early when default values are disallowed or the field
    // is excluded. Otherwise it falls through to the same write used after construction, with no
    // default-value flag.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (this.proxyState.getExcludeFields$realm().contains("approvedMembers")) {
        return;
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.approvedMembersIndex, RealmFieldType.STRING_LIST);
    // The list is replaced, not merged: existing entries are removed first, so a null argument
    // leaves the column as an empty list rather than null.
    osList.removeAll();
    if (approvedMembers == null) {
      return;
    }
    // Entries keep their order and null items are stored as null entries, so ["a", null, "b"]
    // becomes three entries in the same order.
    for (String item : approvedMembers) {
      if (item == null) {
        osList.addNull();
      } else {
        osList.addString((String) item);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getMedicalOfficeName2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Reads the nullable "medicalOfficeName" string column.
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.medicalOfficeNameIndex);
  }

  @Override
  public void setMedicalOfficeName2(String medicalOfficeName2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (medicalOfficeName2 == null) {
        row.getTable().setNull(this.columnInfo.medicalOfficeNameIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.medicalOfficeNameIndex, row.getObjectKey(), medicalOfficeName2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (medicalOfficeName2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.medicalOfficeNameIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.medicalOfficeNameIndex, medicalOfficeName2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getPharmacyOfficeId2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Reads the nullable "pharmacyOfficeId" string column.
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.pharmacyOfficeIdIndex);
  }

  @Override
  public void setPharmacyOfficeId2(String pharmacyOfficeId2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (pharmacyOfficeId2 == null) {
        row.getTable().setNull(this.columnInfo.pharmacyOfficeIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.pharmacyOfficeIdIndex, row.getObjectKey(), pharmacyOfficeId2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (pharmacyOfficeId2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.pharmacyOfficeIdIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.pharmacyOfficeIdIndex, pharmacyOfficeId2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getPharmacyOfficeName2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Reads the nullable "pharmacyOfficeName" string column.
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.pharmacyOfficeNameIndex);
  }

  @Override
  public void setPharmacyOfficeName2(String pharmacyOfficeName2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (pharmacyOfficeName2 == null) {
        row.getTable().setNull(this.columnInfo.pharmacyOfficeNameIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.pharmacyOfficeNameIndex, row.getObjectKey(), pharmacyOfficeName2, true);
      }
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      if (pharmacyOfficeName2 == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.pharmacyOfficeNameIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.pharmacyOfficeNameIndex, pharmacyOfficeName2);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isPinned2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Required boolean column, read without a null check.
    return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isPinnedIndex);
  }

  @Override
  public void setPinned2(boolean isPinned2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setBoolean(this.columnInfo.isPinnedIndex, row.getObjectKey(), isPinned2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setBoolean(this.columnInfo.isPinnedIndex, isPinned2);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isSendToMedicalStaff2() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Required boolean column, read without a null check.
    return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.sendToMedicalStaffIndex);
  }

  @Override
  public void setSendToMedicalStaff2(boolean sendToMedicalStaff2) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      row.getTable().setBoolean(this.columnInfo.sendToMedicalStaffIndex, row.getObjectKey(), sendToMedicalStaff2, true);
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setBoolean(this.columnInfo.sendToMedicalStaffIndex, sendToMedicalStaff2);
    }
  }

  @SuppressWarnings("all")
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the internal name "RlmGroupUserEntity", not embedded, with room for 23 persisted
    // properties and no computed ones.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmGroupUserEntity", false, 23, 0);
    // The trailing flags are primary key, indexed and required; "id" is the only primary key, and
    // the boolean columns plus the two count columns are the required ones.
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "authority", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "contributorId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "contributorOfficeId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "contributorName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "contributorStatus", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "isDeptGroup", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isNew", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "lastArticle", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastArticlePosted", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, false);
    // The two link properties target "RlmUnseenToEntity" and "RlmUnseenEntity", which the link
    // getters load as UnseenToCache and UnseenCache.
    builder.addPersistedLinkProperty("", "unseenTo", RealmFieldType.OBJECT, "RlmUnseenToEntity");
    builder.addPersistedLinkProperty("", "unseen", RealmFieldType.OBJECT, "RlmUnseenEntity");
    builder.addPersistedProperty("", "unseenToCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "unseenCount", RealmFieldType.INTEGER, false, false, true);
    // The value list is declared with nullable elements (required false), which matches
    // setApprovedMembers storing null entries.
    builder.addPersistedValueListProperty("", "approvedMembers", RealmFieldType.STRING_LIST, false);
    builder.addPersistedProperty("", "medicalOfficeName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "pharmacyOfficeId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "pharmacyOfficeName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isPinned", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  @SuppressWarnings("all")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the instance cached at class initialisation instead of building a new one.
    return expectedObjectSchemaInfo;
  }

  public static GroupUserEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Resolves the column keys against the given schema, so the result is valid only for Realms
    // opened with that schema.
    return new GroupUserEntityColumnInfo(schemaInfo);
  }

  public static GroupUserRecord copyOrUpdate(Realm realm, GroupUserEntityColumnInfo columnInfo,
      GroupUserRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip the shortcut and are always copied or upserted, even when they come from
    // the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread is rejected with an exception before anything is
        // written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by this Realm file is returned unchanged; one managed by a
        // different file falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to managed results within one copy operation, so an object
    // reached twice resolves to the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (GroupUserRecord) cachedRealmObject;
    }

    GroupUserEntityRealmProxy realmObject = null;
    boolean canUpdate;
    if (update) {
      Table table = realm.getTable(GroupUserRecord.class);
      long pkColumnKey = columnInfo.idIndex;
      String value = object.realmGet$id();
      long objKey;
      // A null primary key is searched with findFirstNull, since a string match cannot find null.
      if (value == null) {
        objKey = table.findFirstNull(pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, value);
      }
      // -1 means no row with this primary key exists yet
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        // The proxy is bound to the existing row through the object context, and the finally block
        // clears the context even if construction throws.
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new GroupUserEntityRealmProxy();
          // Caching before update runs lets cyclic links back to this object find the proxy
          // instead of starting a second copy.
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
        canUpdate = update;
      }
    } else {
      canUpdate = update;
    }
    // Example: with update true and id "g1" absent, objKey is -1 and canUpdate is false, so copy
    // runs with update still true and linked objects are upserted. With update true and "g1"
    // present, update writes onto the found row.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static GroupUserRecord copy(Realm realm, GroupUserEntityColumnInfo columnInfo,
      GroupUserRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Returns the existing result when this source object was already copied earlier in the same
    // operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (GroupUserRecord) cachedRealmObject;
    }
    Table table = realm.getTable(GroupUserRecord.class);
    // Every scalar and list column is collected in the builder, and createNewObject inserts the
    // row in one step, honouring the import flags.
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.idIndex, newObject.realmGet$id());
    builder.addInteger(columnInfo.authorityIndex, newObject.getAuthority2());
    builder.addString(columnInfo.contributorIdIndex, newObject.getContributorId2());
    builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getContributorOfficeId2());
    builder.addString(columnInfo.contributorNameIndex, newObject.getContributorName2());
    builder.addInteger(columnInfo.contributorStatusIndex, newObject.getContributorStatus2());
    builder.addBoolean(columnInfo.isDeptGroupIndex, newObject.isDeptGroup2());
    builder.addBoolean(columnInfo.isNewIndex, newObject.isNew2());
    builder.addString(columnInfo.lastArticleIndex, newObject.getLastArticle2());
    builder.addInteger(columnInfo.lastArticlePostedIndex, newObject.getLastArticlePosted2());
    builder.addString(columnInfo.titleIndex, newObject.getTitle5());
    builder.addInteger(columnInfo.typeIndex, newObject.getType3());
    builder.addInteger(columnInfo.timestampIndex, newObject.getTimestamp3());
    builder.addInteger(columnInfo.unseenToCountIndex, newObject.getUnseenToCount2());
    builder.addInteger(columnInfo.unseenCountIndex, newObject.getUnseenCount2());
    builder.addStringList(columnInfo.approvedMembersIndex, newObject.getApprovedMembers());
    builder.addString(columnInfo.medicalOfficeNameIndex, newObject.getMedicalOfficeName2());
    builder.addString(columnInfo.pharmacyOfficeIdIndex, newObject.getPharmacyOfficeId2());
    builder.addString(columnInfo.pharmacyOfficeNameIndex, newObject.getPharmacyOfficeName2());
    builder.addBoolean(columnInfo.isPinnedIndex, newObject.isPinned2());
    builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isSendToMedicalStaff2());
    // newProxyInstance finishes construction, so the link setters below take the post-construction
    // path and accept only managed objects.
    GroupUserEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);

    // Links are set after the object exists so that cycles resolve through the cache
    UnseenToCache unseenToObj = newObject.getUnseenTo2();
    if (unseenToObj == null) {
      managedCopy.setUnseenTo(null);
    } else {
      // A linked object already copied in this operation is reused from the cache; otherwise it is
      // copied or upserted with the same update flag and import flags.
      UnseenToCache cacheunseenTo = (UnseenToCache) cache.get(unseenToObj);
      if (cacheunseenTo != null) {
        managedCopy.setUnseenTo(cacheunseenTo);
      } else {
        // The column info for UnseenToCache is taken from the schema and passed to
        // b5_2.copyOrUpdate, whose result becomes the link.
        managedCopy.setUnseenTo(b5_2.copyOrUpdate(realm, (b5_2.UnseenToCacheColumnInfo) realm.getSchema().getColumnInfo(UnseenToCache.class), unseenToObj, update, cache, flags));
      }
    }
    UnseenCache unseenObj = newObject.getUnseen2();
    if (unseenObj == null) {
      managedCopy.setUnseen2(null);
    } else {
      UnseenCache cacheunseen = (UnseenCache) cache.get(unseenObj);
      if (cacheunseen != null) {
        managedCopy.setUnseen2(cacheunseen);
      } else {
        // Same resolution for the "unseen" link, delegating to
        // UnseenEntityRealmProxy.copyOrUpdate.
        managedCopy.setUnseen2(UnseenEntityRealmProxy.copyOrUpdate(realm, (UnseenEntityRealmProxy.UnseenCacheColumnInfo) realm.getSchema().getColumnInfo(UnseenCache.class), unseenObj, update, cache, flags));
      }
    }
    return managedCopy;
  }

  @SuppressWarnings("cast")
  public static GroupUserRecord createDetachedCopy(GroupUserRecord realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth starts at the caller's value and grows by one per link. Example: with maxDepth 0 this
    // object is copied at depth 0, but its links are requested at depth 1, which is over the
    // limit, so both come back null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache records the shallowest depth at which each source object was copied, so shared
    // objects and cycles produce one detached instance.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    GroupUserRecord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new GroupUserRecord();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at the same or a shallower depth is reused as is. One now reached
      // at a shallower depth is refilled in place with the lower depth, so its links can be
      // followed further. Example: first reached at depth 2, then at depth 1, so it is refilled
      // because 1 < 2.
      if (currentDepth >= cachedObject.minDepth) {
        return (GroupUserRecord) cachedObject.object;
      }
      unmanagedObject = (GroupUserRecord) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    final Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Values are copied through the model's own setters onto the unmanaged instance.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.setAuthority2(realmObject.getAuthority2());
    unmanagedObject.setContributorId2(realmObject.getContributorId2());
    unmanagedObject.setContributorOfficeId2(realmObject.getContributorOfficeId2());
    unmanagedObject.setContributorName2(realmObject.getContributorName2());
    unmanagedObject.setContributorStatus2(realmObject.getContributorStatus2());
    unmanagedObject.setDeptGroup2(realmObject.isDeptGroup2());
    unmanagedObject.setNew2(realmObject.isNew2());
    unmanagedObject.setLastArticle2(realmObject.getLastArticle2());
    unmanagedObject.setLastArticlePosted2(realmObject.getLastArticlePosted2());
    unmanagedObject.setTitle6(realmObject.getTitle5());
    unmanagedObject.setType3(realmObject.getType3());
    unmanagedObject.setTimestamp2(realmObject.getTimestamp3());
    // Links are copied recursively at currentDepth + 1 with the shared cache, so they stop at
    // maxDepth and keep their identity.
    unmanagedObject.setUnseenTo(b5_2.createDetachedCopy(realmObject.getUnseenTo2(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.setUnseen2(UnseenEntityRealmProxy.createDetachedCopy(realmObject.getUnseen2(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.setUnseenToCount2(realmObject.getUnseenToCount2());
    unmanagedObject.setUnseenCount2(realmObject.getUnseenCount2());
    // A fresh unmanaged RealmList receives the strings with addAll, so the detached list is not
    // tied to the managed list.
    unmanagedObject.setApprovedMembers(new RealmList<String>());
    unmanagedObject.getApprovedMembers().addAll(realmObject.getApprovedMembers());
    unmanagedObject.setMedicalOfficeName2(realmObject.getMedicalOfficeName2());
    unmanagedObject.setPharmacyOfficeId2(realmObject.getPharmacyOfficeId2());
    unmanagedObject.setPharmacyOfficeName2(realmObject.getPharmacyOfficeName2());
    unmanagedObject.setPinned2(realmObject.isPinned2());
    unmanagedObject.setSendToMedicalStaff2(realmObject.isSendToMedicalStaff2());
    return unmanagedObject;
  }

  static GroupUserEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context is set with default values disallowed and no exclusions, used by the
    // constructor, then cleared, so the next proxy built on this thread does not pick up this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupUserRecord.class), false, Collections.<String> emptyList());
    GroupUserEntityRealmProxy obj = new GroupUserEntityRealmProxy();
    objectContext.clear();
    return obj;
  }

  @SuppressWarnings("cast")
  static GroupUserRecord update(Realm realm, GroupUserEntityColumnInfo columnInfo,
      GroupUserRecord realmObject, GroupUserRecord newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // All fields, links included, are gathered in the builder, and updateExistingTopLevelObject
    // writes them onto the row with the same primary key in one operation.
    Table table = realm.getTable(GroupUserRecord.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.idIndex, newObject.realmGet$id());
    builder.addInteger(columnInfo.authorityIndex, newObject.getAuthority2());
    builder.addString(columnInfo.contributorIdIndex, newObject.getContributorId2());
    builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getContributorOfficeId2());
    builder.addString(columnInfo.contributorNameIndex, newObject.getContributorName2());
    builder.addInteger(columnInfo.contributorStatusIndex, newObject.getContributorStatus2());
    builder.addBoolean(columnInfo.isDeptGroupIndex, newObject.isDeptGroup2());
    builder.addBoolean(columnInfo.isNewIndex, newObject.isNew2());
    builder.addString(columnInfo.lastArticleIndex, newObject.getLastArticle2());
    builder.addInteger(columnInfo.lastArticlePostedIndex, newObject.getLastArticlePosted2());
    builder.addString(columnInfo.titleIndex, newObject.getTitle5());
    builder.addInteger(columnInfo.typeIndex, newObject.getType3());
    builder.addInteger(columnInfo.timestampIndex, newObject.getTimestamp3());
    // Since the row already exists, links go straight into the builder: addNull clears the link,
    // and an object found in the cache is reused.
    UnseenToCache unseenToObj = newObject.getUnseenTo2();
    if (unseenToObj == null) {
      builder.addNull(columnInfo.unseenToIndex);
    } else {
      UnseenToCache cacheunseenTo = (UnseenToCache) cache.get(unseenToObj);
      if (cacheunseenTo != null) {
        builder.addObject(columnInfo.unseenToIndex, cacheunseenTo);
      } else {
        // A linked object not in the cache is always upserted (update is true here) through
        // b5_2.copyOrUpdate before being linked.
        builder.addObject(columnInfo.unseenToIndex, b5_2.copyOrUpdate(realm, (b5_2.UnseenToCacheColumnInfo) realm.getSchema().getColumnInfo(UnseenToCache.class), unseenToObj, true, cache, flags));
      }
    }
    UnseenCache unseenObj = newObject.getUnseen2();
    if (unseenObj == null) {
      builder.addNull(columnInfo.unseenIndex);
    } else {
      UnseenCache cacheunseen = (UnseenCache) cache.get(unseenObj);
      if (cacheunseen != null) {
        builder.addObject(columnInfo.unseenIndex, cacheunseen);
      } else {
        // Same for the "unseen" link, upserted through UnseenEntityRealmProxy.copyOrUpdate.
        builder.addObject(columnInfo.unseenIndex, UnseenEntityRealmProxy.copyOrUpdate(realm, (UnseenEntityRealmProxy.UnseenCacheColumnInfo) realm.getSchema().getColumnInfo(UnseenCache.class), unseenObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.unseenToCountIndex, newObject.getUnseenToCount2());
    builder.addInteger(columnInfo.unseenCountIndex, newObject.getUnseenCount2());
    builder.addStringList(columnInfo.approvedMembersIndex, newObject.getApprovedMembers());
    builder.addString(columnInfo.medicalOfficeNameIndex, newObject.getMedicalOfficeName2());
    builder.addString(columnInfo.pharmacyOfficeIdIndex, newObject.getPharmacyOfficeId2());
    builder.addString(columnInfo.pharmacyOfficeNameIndex, newObject.getPharmacyOfficeName2());
    builder.addBoolean(columnInfo.isPinnedIndex, newObject.isPinned2());
    builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isSendToMedicalStaff2());
    builder.updateExistingTopLevelObject();
    // Returns the proxy passed in, which copyOrUpdate already bound to the updated row.
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object or a closed Realm gives a fixed text instead of reading cells, which would
    // throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RlmGroupUserEntity = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authority:");
    stringBuilder.append(getAuthority2() != null ? getAuthority2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contributorId:");
    stringBuilder.append(getContributorId2() != null ? getContributorId2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contributorOfficeId:");
    stringBuilder.append(getContributorOfficeId2() != null ? getContributorOfficeId2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contributorName:");
    stringBuilder.append(getContributorName2() != null ? getContributorName2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contributorStatus:");
    stringBuilder.append(getContributorStatus2() != null ? getContributorStatus2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDeptGroup:");
    stringBuilder.append(isDeptGroup2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isNew:");
    stringBuilder.append(isNew2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastArticle:");
    stringBuilder.append(getLastArticle2() != null ? getLastArticle2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastArticlePosted:");
    stringBuilder.append(getLastArticlePosted2() != null ? getLastArticlePosted2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle5() != null ? getTitle5() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType3() != null ? getType3() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(getTimestamp3() != null ? getTimestamp3() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unseenTo:");
    // Links are shown only by their target table name and lists only by size, e.g.
    // "{approvedMembers:RealmList<String>[2]}", so related rows are never read.
    stringBuilder.append(getUnseenTo2() != null ? "RlmUnseenToEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unseen:");
    stringBuilder.append(getUnseen2() != null ? "RlmUnseenEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unseenToCount:");
    stringBuilder.append(getUnseenToCount2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unseenCount:");
    stringBuilder.append(getUnseenCount2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{approvedMembers:");
    stringBuilder.append("RealmList<String>[").append(getApprovedMembers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{medicalOfficeName:");
    stringBuilder.append(getMedicalOfficeName2() != null ? getMedicalOfficeName2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pharmacyOfficeId:");
    stringBuilder.append(getPharmacyOfficeId2() != null ? getPharmacyOfficeId2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pharmacyOfficeName:");
    stringBuilder.append(getPharmacyOfficeName2() != null ? getPharmacyOfficeName2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPinned:");
    stringBuilder.append(isPinned2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendToMedicalStaff:");
    stringBuilder.append(isSendToMedicalStaff2());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null until realm$injectObjectContext has run.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash combines the Realm file path, the table name and the object key, so two proxies of
    // the same row in the same file hash alike. Example: key 5 contributes (int)(5 ^ 0) = 5 in the
    // last step.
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
    // Only proxies of exactly this class can be equal; an unmanaged GroupUserRecord never equals a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;

    GroupUserEntityRealmProxy aRlmGroupUserEntity = (GroupUserEntityRealmProxy)o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aRlmGroupUserEntity.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Equality needs the same file path, the same frozen state and the same version, so proxies of
    // one row taken at different versions are unequal even though their hashes match.
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRlmGroupUserEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // With file, version and table matching, the object key alone decides whether the proxies
    // address the same row.
    if (proxyState.getRow$realm().getObjectKey() != aRlmGroupUserEntity.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
