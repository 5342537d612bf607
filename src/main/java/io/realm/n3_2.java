/*
 * Maps a CalendarEventEntity onto one row of the "RlmEventEntity" table, with column keys in an
 * a_2 and realm, row and construction state in a ProxyState. Getters check the realm and read
 * through the row. Setters work in two modes: while the object is under construction they honour
 * the accept-default and exclude-field settings and write through the table by object key, and
 * afterwards they check the realm and write through the row. A proxy takes its realm, row and
 * column info from BaseRealm.objectContext, which id and dd fill just before building a proxy and
 * clear right after. dd chooses between updating a row found by the idKey primary key (jd) and
 * creating a new one (cd), fd builds detached copies down to a depth limit, and all three share a
 * cache so each source object maps to one copy. equals and hashCode compare realm path, table name
 * and object key, and equals also requires the same frozen state and version.
 */
package io.realm;

import app.attachment.RealmUser;
import app.calendar.realm.CalendarEventEntity;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for CalendarEventEntity: each accessor reads or writes the backing row through the
 * column keys in Y0, so Y0 and Z0 must be set by q9 before any accessor runs.
 */
public class n3_2 extends CalendarEventEntity
    implements RealmObjectProxy, CalendarEventEntityRealmProxyInterface {

  // Schema of the "RlmEventEntity" table as this proxy expects it.
  private static final OsObjectSchemaInfo a1 = gd();

  private static OsObjectSchemaInfo gd() {
    // The 19 is the number of persisted properties declared below, and the 0 is the number of
    // computed ones; keep this count in step with the calls below and with super(19) in a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmEventEntity", false, 19, 0);
    // idKey is the only property whose first flag after the type is true; dd searches this column
    // to find an existing row, and setIdKey rejects changes to it once the object exists.
    builder.addPersistedProperty("", "idKey", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "calendarId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "start", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "end", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "allDay", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "repeatRule", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "color", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "calendarType", RealmFieldType.INTEGER, false, false, false);
    // user and mr are object links to the RlmUserEntity table, and the accessors read and write
    // them as RealmUser.
    builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "RlmUserEntity");
    builder.addPersistedLinkProperty("", "mr", RealmFieldType.OBJECT, "RlmUserEntity");
    builder.addPersistedProperty("", "place", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "meetingId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "owner", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "shareStatus", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "key", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "frameType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "frameMeetingType", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the schema built once when the class loads, so every call hands back the same
   * instance.
   */
  public static OsObjectSchemaInfo hd() {
    return a1;
  }

  // Column keys of this object's table.
  private a_2 Y0;
  // Realm, row and construction state of this managed object.
  private ProxyState<CalendarEventEntity> Z0;

  n3_2() {
    Z0.setConstructionFinished();
  }

  /**
   * Exposes Z0 through RealmObjectProxy, which lets the link setters and dd reach the row and
   * realm of another proxy.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return Z0;
  }

  // Takes the realm, row and column info from the current object context, once.
  @Override
  public void realm$injectObjectContext() {
    // A second call returns early, so the realm and row already bound are never replaced by
    // whatever the context holds later.
    if (Z0 != null) {
      return;
    }

    // Reads whatever BaseRealm.objectContext holds at this moment; id and dd set it just before
    // constructing a proxy and clear it after, so this only binds correctly while that context is
    // set.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    Y0 = (a_2) context.getColumnInfo();
    // Each value in the context is copied into a fresh ProxyState; the exclude list copied here is
    // what setUser2 and setMr check later.
    Z0 = new ProxyState<CalendarEventEntity>(this);
    Z0.setRealm$realm(context.getRealm());
    Z0.setRow$realm(context.getRow());
    Z0.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    Z0.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String getIdKey() {
    // Every getter checks the realm first, so a proxy whose realm is no longer valid fails before
    // the row is read.
    Z0.getRealm$realm().checkIfValid();
    return Z0.getRow$realm().getString(Y0.e);
  }

  @Override
  public void setIdKey(String value) {
    // The primary key can only be set while the object is being created.
    if (!Z0.isUnderConstruction()) {
      // Outside construction the realm is checked first, so an invalid realm is reported before
      // the primary-key error; during construction the call does nothing, because cd and jd write
      // idKey through the builder instead.
      Z0.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'idKey' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$id() {
    Z0.getRealm$realm().checkIfValid();
    return Z0.getRow$realm().getString(Y0.f);
  }

  @Override
  public void realmSet$id(String value) {
    // During construction with acceptDefaultValue false the value is dropped silently. With it
    // true, the write goes through the table by object key rather than through the row accessor,
    // and the realm is not checked first.
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      // A null value clears the column with setNull rather than passing null to setString.
      if (value == null) {
        row.getTable().setNull(Y0.f, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.f, row.getObjectKey(), value, true);
      }
      return;
    }

    // After construction the realm is checked, then the write goes straight to the row accessor.
    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.f);
    } else {
      Z0.getRow$realm().setString(Y0.f, value);
    }
  }

  @Override
  public String getCalendarId2() {
    Z0.getRealm$realm().checkIfValid();
    // The calendarId column is returned as read, with no isNull check, unlike the date, boolean
    // and number getters.
    return Z0.getRow$realm().getString(Y0.g);
  }

  @Override
  public void setCalendarId2(String value) {
    // Uses the same two-mode write as realmSet$id, on the calendarId column.
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.g, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.g, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.g);
    } else {
      Z0.getRow$realm().setString(Y0.g, value);
    }
  }

  @Override
  public String getTitle4() {
    Z0.getRealm$realm().checkIfValid();
    // getTitle4 and setTitle5 read and write the same title column despite their different
    // suffixes; fd and cd pair them.
    return Z0.getRow$realm().getString(Y0.h);
  }

  @Override
  public void setTitle5(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.h, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.h, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.h);
    } else {
      Z0.getRow$realm().setString(Y0.h, value);
    }
  }

  @Override
  public Date getStart2() {
    Z0.getRealm$realm().checkIfValid();
    // isNull is checked before getDate, so an empty start column comes back as null.
    if (Z0.getRow$realm().isNull(Y0.i)) {
      return null;
    }
    return Z0.getRow$realm().getDate(Y0.i);
  }

  @Override
  public void setStart2(Date value) {
    // Uses the same two-mode write on the start column, with setDate for non-null values.
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.i, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(Y0.i, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.i);
    } else {
      Z0.getRow$realm().setDate(Y0.i, value);
    }
  }

  @Override
  public Date getEnd2() {
    Z0.getRealm$realm().checkIfValid();
    // An empty end column is reported as null in the same way as start.
    if (Z0.getRow$realm().isNull(Y0.j)) {
      return null;
    }
    return Z0.getRow$realm().getDate(Y0.j);
  }

  @Override
  public void setEnd2(Date value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.j, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(Y0.j, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.j);
    } else {
      Z0.getRow$realm().setDate(Y0.j, value);
    }
  }

  @Override
  public Boolean getAllDay2() {
    Z0.getRealm$realm().checkIfValid();
    // allDay is a nullable Boolean, so an empty column yields null rather than false.
    if (Z0.getRow$realm().isNull(Y0.k)) {
      return null;
    }
    return Z0.getRow$realm().getBoolean(Y0.k);
  }

  @Override
  public void setAllDay2(Boolean value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.k, row.getObjectKey(), true);
      } else {
        // The Boolean is unboxed here, which cannot fail because null already took the setNull
        // branch.
        row.getTable().setBoolean(Y0.k, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.k);
    } else {
      Z0.getRow$realm().setBoolean(Y0.k, value);
    }
  }

  @Override
  public String getRepeatRule() {
    Z0.getRealm$realm().checkIfValid();
    // repeatRule is a plain string column read without an isNull check.
    return Z0.getRow$realm().getString(Y0.l);
  }

  @Override
  public void setRepeatRule(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.l, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.l, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.l);
    } else {
      Z0.getRow$realm().setString(Y0.l, value);
    }
  }

  @Override
  public Integer getColor2() {
    Z0.getRealm$realm().checkIfValid();
    if (Z0.getRow$realm().isNull(Y0.m)) {
      return null;
    }
    // The column is stored as a 64-bit long and narrowed to int; a stored 4294967297 would come
    // back as 1, because the cast keeps only the low 32 bits.
    return (int) Z0.getRow$realm().getLong(Y0.m);
  }

  @Override
  public void setColor2(Integer value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.m, row.getObjectKey(), true);
      } else {
        // intValue() is widened to long, so any value written through this setter fits back into
        // an int when read.
        row.getTable().setLong(Y0.m, row.getObjectKey(), value.intValue(), true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.m);
    } else {
      Z0.getRow$realm().setLong(Y0.m, value.intValue());
    }
  }

  @Override
  public Integer getCalendarType2() {
    Z0.getRealm$realm().checkIfValid();
    if (Z0.getRow$realm().isNull(Y0.n)) {
      return null;
    }
    // calendarType is narrowed from long to int exactly as color is.
    return (int) Z0.getRow$realm().getLong(Y0.n);
  }

  @Override
  public void setCalendarType2(Integer value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.n, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(Y0.n, row.getObjectKey(), value.intValue(), true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.n);
    } else {
      Z0.getRow$realm().setLong(Y0.n, value.intValue());
    }
  }

  @Override
  public RealmUser getUser2() {
    Z0.getRealm$realm().checkIfValid();
    // isNullLink separates an absent user from a linked one; the link's object key is then wrapped
    // as a RealmUser by realm.get, with no excluded fields.
    if (Z0.getRow$realm().isNullLink(Y0.o)) {
      return null;
    }
    return Z0.getRealm$realm().get(RealmUser.class, Z0.getRow$realm().getLink(Y0.o), false, Collections.<String>emptyList());
  }

  @Override
  public void setUser2(RealmUser value) {
    // The cast to Realm is needed only for copyToRealmOrUpdate in the construction branch.
    Realm realm = (Realm) Z0.getRealm$realm();
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      // During construction, a link named in the exclude list is left untouched.
      if (Z0.getExcludeFields$realm().contains("user")) {
        return;
      }
      // During construction an unmanaged user is first copied or merged into this realm, so the
      // link can point at a real row. The branch after construction makes no such copy, so the
      // value there must already be managed.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.nullifyLink(Y0.o);
        return;
      }
      // checkValidObject runs before the cast to RealmObjectProxy that reads the target row's
      // object key.
      Z0.checkValidObject(value);
      row.getTable().setLink(Y0.o, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      // Passing null only clears the link column; the previously linked user row is not touched.
      Z0.getRow$realm().nullifyLink(Y0.o);
      return;
    }
    Z0.checkValidObject(value);
    Z0.getRow$realm().setLink(Y0.o, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public RealmUser getMr() {
    Z0.getRealm$realm().checkIfValid();
    // getMr repeats the getUser2 logic on the mr column.
    if (Z0.getRow$realm().isNullLink(Y0.p)) {
      return null;
    }
    return Z0.getRealm$realm().get(RealmUser.class, Z0.getRow$realm().getLink(Y0.p), false, Collections.<String>emptyList());
  }

  @Override
  public void setMr(RealmUser value) {
    Realm realm = (Realm) Z0.getRealm$realm();
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      // setMr checks the exclude list under the name "mr", so excluding "user" does not skip this
      // link.
      if (Z0.getExcludeFields$realm().contains("mr")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.nullifyLink(Y0.p);
        return;
      }
      Z0.checkValidObject(value);
      row.getTable().setLink(Y0.p, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().nullifyLink(Y0.p);
      return;
    }
    Z0.checkValidObject(value);
    Z0.getRow$realm().setLink(Y0.p, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public String getPlace2() {
    Z0.getRealm$realm().checkIfValid();
    // place is a plain string column read without an isNull check.
    return Z0.getRow$realm().getString(Y0.q);
  }

  @Override
  public void setPlace2(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.q, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.q, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.q);
    } else {
      Z0.getRow$realm().setString(Y0.q, value);
    }
  }

  @Override
  public String getMeetingId2() {
    Z0.getRealm$realm().checkIfValid();
    // meetingId is read the same way as the other string columns.
    return Z0.getRow$realm().getString(Y0.r);
  }

  @Override
  public void setMeetingId2(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.r, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.r, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.r);
    } else {
      Z0.getRow$realm().setString(Y0.r, value);
    }
  }

  @Override
  public String getOwner2() {
    Z0.getRealm$realm().checkIfValid();
    // owner is read the same way as the other string columns.
    return Z0.getRow$realm().getString(Y0.s);
  }

  @Override
  public void setOwner2(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.s, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.s, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.s);
    } else {
      Z0.getRow$realm().setString(Y0.s, value);
    }
  }

  @Override
  public Integer getShareStatus() {
    Z0.getRealm$realm().checkIfValid();
    // shareStatus is narrowed from long to int in the same way as color and calendarType.
    if (Z0.getRow$realm().isNull(Y0.t)) {
      return null;
    }
    return (int) Z0.getRow$realm().getLong(Y0.t);
  }

  @Override
  public void setShareStatus(Integer value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.t, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(Y0.t, row.getObjectKey(), value.intValue(), true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.t);
    } else {
      Z0.getRow$realm().setLong(Y0.t, value.intValue());
    }
  }

  @Override
  public Long getKey() {
    Z0.getRealm$realm().checkIfValid();
    if (Z0.getRow$realm().isNull(Y0.u)) {
      return null;
    }
    // key is read as a full Long with no narrowing, unlike the three Integer columns.
    return Z0.getRow$realm().getLong(Y0.u);
  }

  @Override
  public void setKey(Long value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.u, row.getObjectKey(), true);
      } else {
        // The Long is unboxed straight into setLong, which is reached only when value is non-null.
        row.getTable().setLong(Y0.u, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.u);
    } else {
      Z0.getRow$realm().setLong(Y0.u, value);
    }
  }

  @Override
  public String getFrameType2() {
    Z0.getRealm$realm().checkIfValid();
    // frameType is read the same way as the other string columns.
    return Z0.getRow$realm().getString(Y0.v);
  }

  @Override
  public void setFrameType2(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.v, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.v, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.v);
    } else {
      Z0.getRow$realm().setString(Y0.v, value);
    }
  }

  @Override
  public String getFrameMeetingType2() {
    Z0.getRealm$realm().checkIfValid();
    // frameMeetingType is read the same way as the other string columns.
    return Z0.getRow$realm().getString(Y0.w);
  }

  @Override
  public void setFrameMeetingType2(String value) {
    if (Z0.isUnderConstruction()) {
      if (!Z0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = Z0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(Y0.w, row.getObjectKey(), true);
      } else {
        row.getTable().setString(Y0.w, row.getObjectKey(), value, true);
      }
      return;
    }

    Z0.getRealm$realm().checkIfValid();
    if (value == null) {
      Z0.getRow$realm().setNull(Y0.w);
    } else {
      Z0.getRow$realm().setString(Y0.w, value);
    }
  }

  // Creates the column info for this table from the given schema.
  public static a_2 ed(OsSchemaInfo schemaInfo) {
    // Resolves all 19 column keys by name from the given schema; the result is the columnInfo that
    // the copy helpers take and that Y0 holds.
    return new a_2(schemaInfo);
  }

  // Wraps an existing row in a new proxy, ignoring default values.
  static n3_2 id(BaseRealm realm, Row row) {
    // Fills the object context so the new proxy can bind to the row. The false turns off
    // acceptDefaultValue, so setters called on it during construction return without writing.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CalendarEventEntity.class), false, Collections.<String>emptyList());
    n3_2 obj = new n3_2();
    // The context is cleared straight after construction, so a later proxy cannot pick up this
    // row.
    objectContext.clear();
    return obj;
  }

  // Copies the object into the realm, or updates the row with the same primary key when update is set.
  public static CalendarEventEntity dd(Realm realm, a_2 columnInfo, CalendarEventEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this shortcut and are copied like any other object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A proxy whose realm belongs to another thread is rejected outright.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same realm path means the object already lives in this realm, so it is
        // returned as is rather than copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed copy, so an object reached twice in one
    // call, for example as both user and mr, is written only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CalendarEventEntity) cachedRealmObject;
    }

    n3_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CalendarEventEntity.class);
      // Looks up the row by the idKey primary key; a null key is matched with findFirstNull rather
      // than findFirstString.
      long pkColumnKey = columnInfo.e;
      String value = object.getIdKey();
      long rowKey;
      if (value == null) {
        rowKey = table.findFirstNull(pkColumnKey);
      } else {
        rowKey = table.findFirstString(pkColumnKey, value);
      }
      // -1 means no row has this key, so the call falls back to creating a row even though update
      // was requested.
      if (rowKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The found row is wrapped and cached before jd runs, so links that lead back to this
          // event resolve to this proxy.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new n3_2();
          cache.put(object, realmObject);
        } finally {
          // The finally clears the context even when construction throws.
          objectContext.clear();
        }
      }
    }

    // For example, with update true and the key found, jd overwrites that row. With update false,
    // or with the key not found, cd adds a new row and passes the original update flag on for the
    // linked users.
    if (canUpdate) {
      return jd(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return cd(realm, columnInfo, object, update, cache, flags);
    }
  }

  // Creates a new row holding a copy of the given object.
  public static CalendarEventEntity cd(Realm realm, a_2 columnInfo, CalendarEventEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache is checked again because cd is public and can be called directly, not only through
    // dd.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CalendarEventEntity) cachedRealmObject;
    }

    Table table = realm.getTable(CalendarEventEntity.class);
    // Scalar and string fields are collected first; the two links are left out because they need a
    // managed source row to point from.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.getIdKey());
    builder.addString(columnInfo.f, newObject.realmGet$id());
    builder.addString(columnInfo.g, newObject.getCalendarId2());
    builder.addString(columnInfo.h, newObject.getTitle4());
    builder.addDate(columnInfo.i, newObject.getStart2());
    builder.addDate(columnInfo.j, newObject.getEnd2());
    builder.addBoolean(columnInfo.k, newObject.getAllDay2());
    builder.addString(columnInfo.l, newObject.getRepeatRule());
    builder.addInteger(columnInfo.m, newObject.getColor2());
    builder.addInteger(columnInfo.n, newObject.getCalendarType2());
    builder.addString(columnInfo.q, newObject.getPlace2());
    builder.addString(columnInfo.r, newObject.getMeetingId2());
    builder.addString(columnInfo.s, newObject.getOwner2());
    builder.addInteger(columnInfo.t, newObject.getShareStatus());
    builder.addInteger(columnInfo.u, newObject.getKey());
    builder.addString(columnInfo.v, newObject.getFrameType2());
    builder.addString(columnInfo.w, newObject.getFrameMeetingType2());

    // Create the underlying object and cache it before setting any object references.
    // This will allow us to break any circular dependencies by using the object cache.
    n3_2 realmObjectCopy = id(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    RealmUser userObj = newObject.getUser2();
    // setUser2 only ever receives null, a cached copy or the result of h3_2.copyOrUpdate, never
    // the unmanaged source user.
    if (userObj == null) {
      realmObjectCopy.setUser2(null);
    } else {
      RealmUser cacheuser = (RealmUser) cache.get(userObj);
      if (cacheuser != null) {
        realmObjectCopy.setUser2(cacheuser);
      } else {
        // update is passed through, so linked users follow the same copy-or-update choice as the
        // event itself.
        realmObjectCopy.setUser2(h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userObj, update, cache, flags));
      }
    }

    RealmUser mrObj = newObject.getMr();
    if (mrObj == null) {
      realmObjectCopy.setMr(null);
    } else {
      RealmUser cachemr = (RealmUser) cache.get(mrObj);
      if (cachemr != null) {
        realmObjectCopy.setMr(cachemr);
      } else {
        // mr is resolved through the same cache as user, so a user linked in both places maps to
        // one copy.
        realmObjectCopy.setMr(h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), mrObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  // Creates an unmanaged copy of the object, following links up to maxDepth.
  public static CalendarEventEntity fd(CalendarEventEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null object, the result is null, which leaves that link empty in the
    // caller's copy; for example fd(x, 1, 0, cache) returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CalendarEventEntity unmanagedObject;
    // On a first visit, a fresh unmanaged object is cached with its depth before any field is
    // filled, so a cycle back to this event reuses it.
    if (cachedObject == null) {
      unmanagedObject = new CalendarEventEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CalendarEventEntity) cachedObject.object;
      } else {
        unmanagedObject = (CalendarEventEntity) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Fields are copied from the managed source's getters into the plain entity's setters;
    // getTitle4 feeds setTitle5.
    unmanagedObject.setIdKey(realmObject.getIdKey());
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.setCalendarId2(realmObject.getCalendarId2());
    unmanagedObject.setTitle5(realmObject.getTitle4());
    unmanagedObject.setStart2(realmObject.getStart2());
    unmanagedObject.setEnd2(realmObject.getEnd2());
    unmanagedObject.setAllDay2(realmObject.getAllDay2());
    unmanagedObject.setRepeatRule(realmObject.getRepeatRule());
    unmanagedObject.setColor2(realmObject.getColor2());
    unmanagedObject.setCalendarType2(realmObject.getCalendarType2());

    // Deep copy of user
    unmanagedObject.setUser2(h3_2.createDetachedCopy(realmObject.getUser2(), currentDepth + 1, maxDepth, cache));

    // Deep copy of mr
    unmanagedObject.setMr(h3_2.createDetachedCopy(realmObject.getMr(), currentDepth + 1, maxDepth, cache));
    // The remaining scalar fields follow the two links; the linked users were copied one level
    // deeper using the same cache.
    unmanagedObject.setPlace2(realmObject.getPlace2());
    unmanagedObject.setMeetingId2(realmObject.getMeetingId2());
    unmanagedObject.setOwner2(realmObject.getOwner2());
    unmanagedObject.setShareStatus(realmObject.getShareStatus());
    unmanagedObject.setKey(realmObject.getKey());
    unmanagedObject.setFrameType2(realmObject.getFrameType2());
    unmanagedObject.setFrameMeetingType2(realmObject.getFrameMeetingType2());
    return unmanagedObject;
  }

  // Writes all fields of newObject into the existing row of realmObject.
  static CalendarEventEntity jd(Realm realm, a_2 columnInfo, CalendarEventEntity realmObject, CalendarEventEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Unlike cd, jd puts every column into the builder, links included, and then overwrites the
    // existing row in a single call.
    Table table = realm.getTable(CalendarEventEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.getIdKey());
    builder.addString(columnInfo.f, newObject.realmGet$id());
    builder.addString(columnInfo.g, newObject.getCalendarId2());
    builder.addString(columnInfo.h, newObject.getTitle4());
    builder.addDate(columnInfo.i, newObject.getStart2());
    builder.addDate(columnInfo.j, newObject.getEnd2());
    builder.addBoolean(columnInfo.k, newObject.getAllDay2());
    builder.addString(columnInfo.l, newObject.getRepeatRule());
    builder.addInteger(columnInfo.m, newObject.getColor2());
    builder.addInteger(columnInfo.n, newObject.getCalendarType2());

    // Links are resolved before the write: null clears the column, a cached copy is reused, and
    // otherwise the user is copied with update true, which matches the only path that leads to jd.
    RealmUser userObj = newObject.getUser2();
    if (userObj == null) {
      builder.addNull(columnInfo.o);
    } else {
      RealmUser cacheuser = (RealmUser) cache.get(userObj);
      if (cacheuser != null) {
        builder.addObject(columnInfo.o, cacheuser);
      } else {
        builder.addObject(columnInfo.o, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), userObj, true, cache, flags));
      }
    }

    RealmUser mrObj = newObject.getMr();
    if (mrObj == null) {
      builder.addNull(columnInfo.p);
    } else {
      RealmUser cachemr = (RealmUser) cache.get(mrObj);
      if (cachemr != null) {
        builder.addObject(columnInfo.p, cachemr);
      } else {
        builder.addObject(columnInfo.p, h3_2.copyOrUpdate(realm, (h3_2.a_2) realm.getSchema().getColumnInfo(RealmUser.class), mrObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.q, newObject.getPlace2());
    builder.addString(columnInfo.r, newObject.getMeetingId2());
    builder.addString(columnInfo.s, newObject.getOwner2());
    builder.addInteger(columnInfo.t, newObject.getShareStatus());
    builder.addInteger(columnInfo.u, newObject.getKey());
    builder.addString(columnInfo.v, newObject.getFrameType2());
    builder.addString(columnInfo.w, newObject.getFrameMeetingType2());

    // The collected values are applied to the existing row; realmObject already wraps that row
    // from dd and is returned as is.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // When RealmObject.isValid reports the object invalid, a fixed text is returned and no column
    // is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like RlmEventEntity = proxy[{idKey:a},{id:null},...]; each getter runs twice,
    // once for the null test and once for the value.
    StringBuilder stringBuilder = new StringBuilder("RlmEventEntity = proxy[");
    stringBuilder.append("{idKey:");
    stringBuilder.append(getIdKey() != null ? getIdKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{calendarId:");
    stringBuilder.append(getCalendarId2() != null ? getCalendarId2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle4() != null ? getTitle4() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{start:");
    stringBuilder.append(getStart2() != null ? getStart2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{end:");
    stringBuilder.append(getEnd2() != null ? getEnd2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allDay:");
    stringBuilder.append(getAllDay2() != null ? getAllDay2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{repeatRule:");
    stringBuilder.append(getRepeatRule() != null ? getRepeatRule() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{color:");
    stringBuilder.append(getColor2() != null ? getColor2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{calendarType:");
    stringBuilder.append(getCalendarType2() != null ? getCalendarType2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    // Links print only the target type name, not the linked user's fields.
    stringBuilder.append(getUser2() != null ? "RlmUserEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mr:");
    stringBuilder.append(getMr() != null ? "RlmUserEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{place:");
    stringBuilder.append(getPlace2() != null ? getPlace2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meetingId:");
    stringBuilder.append(getMeetingId2() != null ? getMeetingId2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{owner:");
    stringBuilder.append(getOwner2() != null ? getOwner2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shareStatus:");
    stringBuilder.append(getShareStatus() != null ? getShareStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    stringBuilder.append(getKey() != null ? getKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{frameType:");
    stringBuilder.append(getFrameType2() != null ? getFrameType2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{frameMeetingType:");
    stringBuilder.append(getFrameMeetingType2() != null ? getFrameMeetingType2() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the same path, table name and object key that equals compares, so equal proxies hash
    // alike; version and frozen state are left out, which only lets more proxies share a hash.
    String realmName = Z0.getRealm$realm().getPath();
    String tableName = Z0.getRow$realm().getTable().getName();
    long rowIndex = Z0.getRow$realm().getObjectKey();

    // Starting at 17 and multiplying by 31 before each term mixes path, table and key in that
    // order.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: for key 4294967297 the high half 1 XOR the low half 1
    // gives 0, while for key 5 the result is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared rather than using instanceof, so only another n3_2 can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    n3_2 aRlmEventEntity = (n3_2) o;

    BaseRealm realm = Z0.getRealm$realm();
    BaseRealm otherRealm = aRlmEventEntity.Z0.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths must match, and two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // Objects are equal only when both come from realms with the same frozen state and the same
    // version, not just the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }

    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = Z0.getRow$realm().getTable().getName();
    String otherTableName = aRlmEventEntity.Z0.getRow$realm().getTable().getName();
    // Table names are compared with the same null handling as paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Finally, both rows must have the same object key within that table.
    return Z0.getRow$realm().getObjectKey() == aRlmEventEntity.Z0.getRow$realm().getObjectKey();
  }

  // Column keys of the "RlmEventEntity" table, one per field.
  static final class a_2 extends ColumnInfo {
      /**
       * The base class copies its own state first, then copy(src, this) copies the 19 keys.
       */
      a_2(ColumnInfo src, boolean mutable) {
          super(src, mutable);
          copy(src, this);
      }

      @Override
      protected final ColumnInfo copy(boolean mutable) {
          // Returns a new a_2 with the same keys and the requested mutability.
          return new a_2(this, mutable);
      }

    /**
     * Keys follow schema order: e idKey, f id, g calendarId, h title, i start, j end, k allDay, l
     * repeatRule, m color, n calendarType, o user, p mr, q place, r meetingId, s owner, t
     * shareStatus, u key, v frameType, w frameMeetingType.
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
    long q;
    long r;
    long s;
    long t;
    long u;
    long v;
    long w;

    a_2(OsSchemaInfo schemaInfo) {
      // The 19 matches the number of columns added below and the properties declared in gd.
      super(19);
      // Finds the table's schema by its internal name; each addColumnDetails then returns the key
      // of the named column.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmEventEntity");
      e = addColumnDetails("idKey", "idKey", objectSchemaInfo);
      f = addColumnDetails("id", "id", objectSchemaInfo);
      g = addColumnDetails("calendarId", "calendarId", objectSchemaInfo);
      h = addColumnDetails("title", "title", objectSchemaInfo);
      i = addColumnDetails("start", "start", objectSchemaInfo);
      j = addColumnDetails("end", "end", objectSchemaInfo);
      k = addColumnDetails("allDay", "allDay", objectSchemaInfo);
      l = addColumnDetails("repeatRule", "repeatRule", objectSchemaInfo);
      m = addColumnDetails("color", "color", objectSchemaInfo);
      n = addColumnDetails("calendarType", "calendarType", objectSchemaInfo);
      o = addColumnDetails("user", "user", objectSchemaInfo);
      p = addColumnDetails("mr", "mr", objectSchemaInfo);
      q = addColumnDetails("place", "place", objectSchemaInfo);
      r = addColumnDetails("meetingId", "meetingId", objectSchemaInfo);
      s = addColumnDetails("owner", "owner", objectSchemaInfo);
      t = addColumnDetails("shareStatus", "shareStatus", objectSchemaInfo);
      u = addColumnDetails("key", "key", objectSchemaInfo);
      v = addColumnDetails("frameType", "frameType", objectSchemaInfo);
      w = addColumnDetails("frameMeetingType", "frameMeetingType", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2, or these casts throw ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      // Each of the 19 keys is copied; a key left out here would keep its old value in the copy.
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
      dst.o = src.o;
      dst.p = src.p;
      dst.q = src.q;
      dst.r = src.r;
      dst.s = src.s;
      dst.t = src.t;
      dst.u = src.u;
      dst.v = src.v;
      dst.w = src.w;
    }
  }
}
