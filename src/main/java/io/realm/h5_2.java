/*
 * Maps OfficeEntity onto rows of the RlmMeetingVisitorEntity table. Each h5_2 instance reads and
 * writes its 16 fields straight from a database row, using the column keys in an a_2 and the
 * ProxyState in W0. The static schema X0 and the column lookup in xc describe the table. Bc wraps
 * an existing row by putting the realm, row and column keys into the thread's object context, and
 * realm$injectObjectContext reads that context during construction. wc copies objects in: it
 * returns objects already managed by this realm unchanged, updates the row with a matching id
 * through Cc, or creates a new row through vc. yc works the other way and fills a plain
 * OfficeEntity from a managed one, while equals and hashCode identify a proxy by realm path, table
 * and object key.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.meeting2.OfficeEntity;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link OfficeEntity}, stored in the RlmMeetingVisitorEntity table.
 */
public class h5_2 extends OfficeEntity
  implements RealmObjectProxy, i5_2 {

  /**
   * Expected schema of the RlmMeetingVisitorEntity table.
   */
  private static final OsObjectSchemaInfo X0 = zc();

  /**
   * Column keys of the RlmMeetingVisitorEntity table.
   */
  static final class a_2 extends ColumnInfo {
      /**
       * Copy constructor: after the super call, copy(src, this) sets the 16 key fields from src,
       * so the new instance points at the same columns.
       */
      a_2(ColumnInfo src, boolean mutable) {
          super(src, mutable);
          copy(src, this);
      }

      @Override
      protected final ColumnInfo copy(boolean mutable) {
          // Builds a fresh a_2 through the copy constructor, so the caller gets its own instance
          // with the requested mutability and the same keys.
          return new a_2(this, mutable);
      }

    /**
     * Column keys are filled by the schema constructor from the names in the trailing comments.
     * Every accessor below passes one of them to the row, so a key bound to the wrong name would
     * read or write the wrong field.
     */
    long e; // id
    long f; // meetingId
    long g; // meetingStart
    long h; // meetingEnd
    long i; // leaving
    long j; // entering
    long k; // meetingMode
    long l; // accountStatus
    long m; // firstName
    long n; // lastName
    long o; // image
    long p; // officeName
    long q; // isRated
    long r; // webMeetingType
    long s; // webMeetingUrl
    long t; // sendToApprover

    a_2(OsSchemaInfo schemaInfo) {
      // 16 matches the number of addColumnDetails calls below and the property count given to the
      // schema builder in zc; adding a column means changing all three places.
      super(16);
      // Looks up the table by its stored name; each addColumnDetails call then resolves one
      // property name against that schema and stores the returned key in its field.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmMeetingVisitorEntity");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("meetingId", "meetingId", objectSchemaInfo);
      this.g = addColumnDetails("meetingStart", "meetingStart", objectSchemaInfo);
      this.h = addColumnDetails("meetingEnd", "meetingEnd", objectSchemaInfo);
      this.i = addColumnDetails("leaving", "leaving", objectSchemaInfo);
      this.j = addColumnDetails("entering", "entering", objectSchemaInfo);
      this.k = addColumnDetails("meetingMode", "meetingMode", objectSchemaInfo);
      this.l = addColumnDetails("accountStatus", "accountStatus", objectSchemaInfo);
      this.m = addColumnDetails("firstName", "firstName", objectSchemaInfo);
      this.n = addColumnDetails("lastName", "lastName", objectSchemaInfo);
      this.o = addColumnDetails("image", "image", objectSchemaInfo);
      this.p = addColumnDetails("officeName", "officeName", objectSchemaInfo);
      this.q = addColumnDetails("isRated", "isRated", objectSchemaInfo);
      this.r = addColumnDetails("webMeetingType", "webMeetingType", objectSchemaInfo);
      this.s = addColumnDetails("webMeetingUrl", "webMeetingUrl", objectSchemaInfo);
      this.t = addColumnDetails("sendToApprover", "sendToApprover", objectSchemaInfo);
    }

    // Copies all column keys from src to dst
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast, so passing any other ColumnInfo subclass fails with
      // ClassCastException before any key is copied.
      final h5_2.a_2 src = (h5_2.a_2) rawSrc;
      final h5_2.a_2 dst = (h5_2.a_2) rawDst;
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
    }
  }

  /**
   * Column keys for this proxy, taken from the object context at injection time and used by every
   * getter and setter.
   */
  private h5_2.a_2 V0;
  /**
   * Realm, row and construction status of this proxy; it stays null until
   * realm$injectObjectContext runs.
   */
  private ProxyState<OfficeEntity> W0;

  h5_2() {
    // W0 is used without a null check, so it must already be set when this body runs; Bc and wc
    // fill the thread's object context before calling new. Finishing construction moves the
    // setters from their construction branch to the checked write path.
    W0.setConstructionFinished();
  }

  // Takes realm, row and column keys from the thread's current object context
  @Override
  public void realm$injectObjectContext() {
    // The early return makes injection happen once per object; a second call keeps the realm and
    // row already bound.
    if (this.W0 != null) {
      return;
    }
    // Reads the thread-local context that Bc or wc filled just before construction; those callers
    // clear it afterwards.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.V0 = (h5_2.a_2) context.getColumnInfo();

    // Until the constructor calls setConstructionFinished, the setters see isUnderConstruction as
    // true.
    W0 = new ProxyState<OfficeEntity>(this);
    W0.setRealm$realm(context.getRealm());
    W0.setRow$realm(context.getRow());
    // This flag decides whether setters called during construction write anything at all; Bc and
    // wc both set it to false.
    W0.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    W0.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Validates the realm first and then reads the primary key string from column e; checkIfValid
   * throws instead of touching the row when the realm cannot be used.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.e);
  }

  @Override
  public void realmSet$id(String value) {
    // During construction the call is ignored, so this setter never writes an id. After
    // construction every call throws, even when given the current value. A row gets its id only
    // through the builder in vc.
    if (!W0.isUnderConstruction()) {
      W0.getRealm$realm().checkIfValid();
      // Primary Key
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  // meetingId
  @SuppressWarnings("cast")
  @Override
  public String q0() {
    // Same read path as the id getter, applied to column f; a stored null comes back as null.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.f);
  }

  @Override
  public void T(String value) {
    // Construction branch: when acceptDefaultValue is false the value is dropped, so proxies made
    // by Bc and wc never write here. When it is true, the value goes straight to the table by
    // object key with the default flag set, and checkIfValid is skipped.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.f, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.f, row.getObjectKey(), value, true);
      }
      return;
    }

    // Normal branch: validates the realm, then a null value clears the column through setNull, and
    // any other value is stored as given.
    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.f);
    } else {
      W0.getRow$realm().setString(V0.f, value);
    }
  }

  // meetingStart
  @SuppressWarnings("cast")
  @Override
  public String U9() {
    // Reads column g with the same validation as the other getters.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.g);
  }

  @Override
  public void f4(String value) {
    // Same two-phase write as T, applied to column g.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.g, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.g, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.g);
    } else {
      W0.getRow$realm().setString(V0.g, value);
    }
  }

  // meetingEnd
  @SuppressWarnings("cast")
  @Override
  public String r9() {
    // Reads column h; null is passed through unchanged.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.h);
  }

  @Override
  public void P8(String value) {
    // Same two-phase write as T, targeting column h.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.h, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.h, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.h);
    } else {
      W0.getRow$realm().setString(V0.h, value);
    }
  }

  // leaving
  @SuppressWarnings("cast")
  @Override
  public String oc() {
    // Reads column i after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.i);
  }

  @Override
  public void X7(String value) {
    // Construction and normal branches follow T, using column i.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.i, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.i, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.i);
    } else {
      W0.getRow$realm().setString(V0.i, value);
    }
  }

  // entering
  @SuppressWarnings("cast")
  @Override
  public String q4() {
    // Reads column j after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.j);
  }

  @Override
  public void ib(String value) {
    // Same two-phase write as T, on column j; null clears the column in both branches.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.j, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.j, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.j);
    } else {
      W0.getRow$realm().setString(V0.j, value);
    }
  }

  // meetingMode
  @SuppressWarnings("cast")
  @Override
  public String Q1() {
    // Reads column k after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.k);
  }

  @Override
  public void z3(String value) {
    // Follows T's pattern for column k.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.k, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.k, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.k);
    } else {
      W0.getRow$realm().setString(V0.k, value);
    }
  }

  // accountStatus
  @SuppressWarnings("cast")
  @Override
  public int e() {
    W0.getRealm$realm().checkIfValid();
    // The column is stored as a long, and the cast keeps only its low 32 bits, so a stored
    // 4294967297 (2^32 + 1) reads back as 1.
    return (int) W0.getRow$realm().getLong(V0.l);
  }

  @Override
  public void H1(int value) {
    // No null branch is needed here: the column is marked required in zc, and an int widens to
    // long without loss.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      row.getTable().setLong(V0.l, row.getObjectKey(), value, true);
      return;
    }

    W0.getRealm$realm().checkIfValid();
    // The explicit widening matches what the construction branch passes to setLong.
    W0.getRow$realm().setLong(V0.l, (long) value);
  }

  // firstName
  @SuppressWarnings("cast")
  @Override
  public String n() {
    // Reads column m after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.m);
  }

  @Override
  public void q(String value) {
    // Same two-phase write as T, applied to column m.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.m, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.m, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.m);
    } else {
      W0.getRow$realm().setString(V0.m, value);
    }
  }

  // lastName
  @SuppressWarnings("cast")
  @Override
  public String g() {
    // Reads column n after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.n);
  }

  @Override
  public void f(String value) {
    // Same two-phase write as T, applied to column n.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.n, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.n, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.n);
    } else {
      W0.getRow$realm().setString(V0.n, value);
    }
  }

  // image
  @SuppressWarnings("cast")
  @Override
  public String g1() {
    // Reads column o after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.o);
  }

  @Override
  public void W0(String value) {
    // Here W0 names the state field, not this method; field and method names live apart in Java,
    // so the call resolves to the ProxyState. Otherwise this follows T's pattern for column o.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.o, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.o, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.o);
    } else {
      W0.getRow$realm().setString(V0.o, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$officeName() {
    // Reads column p after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.p);
  }

  @Override
  public void realmSet$officeName(String value) {
    // Same two-phase write as T, applied to column p.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.p, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.p, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.p);
    } else {
      W0.getRow$realm().setString(V0.p, value);
    }
  }

  // isRated
  @SuppressWarnings("cast")
  @Override
  public boolean o7() {
    W0.getRealm$realm().checkIfValid();
    // The boolean column is required in zc, so this read never meets a null.
    return (boolean) W0.getRow$realm().getBoolean(V0.q);
  }

  @Override
  public void N9(boolean value) {
    // Like H1, there is no null case; the construction branch writes with the default flag, and
    // the normal branch validates first.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      row.getTable().setBoolean(V0.q, row.getObjectKey(), value, true);
      return;
    }

    W0.getRealm$realm().checkIfValid();
    W0.getRow$realm().setBoolean(V0.q, value);
  }

  // webMeetingType
  @SuppressWarnings("cast")
  @Override
  public String I0() {
    // Reads column r after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.r);
  }

  @Override
  public void F1(String value) {
    // Same two-phase write as T, applied to column r.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.r, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.r, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.r);
    } else {
      W0.getRow$realm().setString(V0.r, value);
    }
  }

  // webMeetingUrl
  @SuppressWarnings("cast")
  @Override
  public String V0() {
    // Reads column s after validating the realm.
    W0.getRealm$realm().checkIfValid();
    return (java.lang.String) W0.getRow$realm().getString(V0.s);
  }

  @Override
  public void S1(String value) {
    // Same two-phase write as T, applied to column s.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      if (value == null) {
        row.getTable().setNull(V0.s, row.getObjectKey(), true);
      } else {
        row.getTable().setString(V0.s, row.getObjectKey(), value, true);
      }
      return;
    }

    W0.getRealm$realm().checkIfValid();
    if (value == null) {
      W0.getRow$realm().setNull(V0.s);
    } else {
      W0.getRow$realm().setString(V0.s, value);
    }
  }

  // sendToApprover
  @SuppressWarnings("cast")
  @Override
  public boolean E5() {
    W0.getRealm$realm().checkIfValid();
    // Reads the required boolean column t after validating the realm.
    return (boolean) W0.getRow$realm().getBoolean(V0.t);
  }

  @Override
  public void t4(boolean value) {
    // Follows N9's pattern for column t.
    if (W0.isUnderConstruction()) {
      if (!W0.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.W0.getRow$realm();
      row.getTable().setBoolean(V0.t, row.getObjectKey(), value, true);
      return;
    }

    W0.getRealm$realm().checkIfValid();
    W0.getRow$realm().setBoolean(V0.t, value);
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes W0 so wc can reach the realm of another proxy; the value is null before injection.
    return W0;
  }

  public static OsObjectSchemaInfo Ac() {
    // Returns the schema that zc built once when the class was initialised; every call gets the
    // same instance.
    return X0;
  }

  // Builds the schema of the RlmMeetingVisitorEntity table; "id" is the primary key
  private static OsObjectSchemaInfo zc() {
    // Names the table and declares 16 persisted and 0 computed properties; the count must stay in
    // step with the property list below and with a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmMeetingVisitorEntity", false, 16, 0);
    // The three flags after the type mean primary key, indexed and required. Only id is the key,
    // no column is indexed, and only accountStatus, isRated and sendToApprover are required, which
    // leaves every string column nullable.
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "meetingId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "meetingStart", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "meetingEnd", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "leaving", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "entering", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "meetingMode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "accountStatus", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "firstName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "officeName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isRated", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "webMeetingType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "webMeetingUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "sendToApprover", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static h5_2.a_2 xc(
      OsSchemaInfo schemaInfo) {
    // Resolves column keys against the given schema; the result is what wc, vc and Cc expect as
    // columnInfo.
    return new h5_2.a_2(schemaInfo);
  }

  // Creates a managed proxy bound to the given row
  static h5_2 Bc(
      BaseRealm realm, Row row) {
    // Fills the thread's object context so that injection during construction finds this realm and
    // row, with acceptDefaultValue false and no excluded fields.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    context.set(
        realm,
        row,
        realm.getSchema().getColumnInfo(OfficeEntity.class),
        false,
        Collections.<String>emptyList());
    h5_2 obj = new h5_2();
    // Clearing right after new stops these values from reaching the next proxy built on this
    // thread.
    context.clear();
    return obj;
  }

  // Copies the object into the realm, or updates the row with the same primary key when update is set
  public static OfficeEntity wc(
    Realm realm, h5_2.a_2 columnInfo,
    OfficeEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
    Set<ImportFlag> flags) {
    // Frozen proxies skip this block and fall through to the cache lookup and copy steps.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Objects from a realm on another thread are refused before any path comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned unchanged and
        // nothing is written; a proxy from a different file on this thread goes on to be copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // An object already copied earlier in the same pass returns its proxy, so meeting it twice
    // maps to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OfficeEntity) cachedRealmObject;
    }

    h5_2 realmObject = null;
    boolean canUpdate = update;
    // Update mode looks the id up first. If the id "A" exists, that row is wrapped and overwritten
    // by Cc; if it is absent, rowIndex is -1 and the object is inserted by vc instead.
    if (canUpdate) {
      Table table = realm.getTable(OfficeEntity.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        // A null id is matched against a row whose id is null rather than being treated as
        // missing.
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          Row row = table.getUncheckedRow(rowIndex);
          // The context is set only around the constructor and cleared in finally, so a failing
          // constructor does not leave it filled.
          context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
          realmObject = new h5_2();
          // The proxy is cached before Cc runs, so later lookups of the same source object in this
          // pass get the wrapped row.
          cache.put(object, realmObject);
        } finally {
          context.clear();
        }
      }
    }

    return canUpdate ? Cc(realm, columnInfo, realmObject, object, cache, flags)
        : vc(realm, columnInfo, object, update, cache, flags);
  }

  // Creates a new row from the object's values
  public static OfficeEntity vc(Realm realm, h5_2.a_2 columnInfo, OfficeEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // This hits when the same source object was already copied during the current pass.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OfficeEntity) cachedRealmObject;
    }

    Table table = realm.getTable(OfficeEntity.class);
    // The import flags are handed to the builder together with the target table.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.e, object.realmGet$id());
    // Values are read through the source's accessors, so any OfficeEntity, managed or not, can be
    // the source.
    builder.addString(columnInfo.f, object.q0());
    builder.addString(columnInfo.g, object.U9());
    builder.addString(columnInfo.h, object.r9());
    builder.addString(columnInfo.i, object.oc());
    builder.addString(columnInfo.j, object.q4());
    builder.addString(columnInfo.k, object.Q1());
    builder.addInteger(columnInfo.l, object.e());
    builder.addString(columnInfo.m, object.n());
    builder.addString(columnInfo.n, object.g());
    builder.addString(columnInfo.o, object.g1());
    builder.addString(columnInfo.p, object.realmGet$officeName());
    builder.addBoolean(columnInfo.q, object.o7());
    builder.addString(columnInfo.r, object.I0());
    builder.addString(columnInfo.s, object.V0());
    builder.addBoolean(columnInfo.t, object.E5());

    // All 16 values are written in a single row creation, and the id added first gives the row its
    // primary key; Bc then wraps the new row.
    Row row = builder.createNewObject();
    h5_2 realmObjectCopy = h5_2.Bc(realm, row);
    // Caching the new proxy lets later references to the same source reuse this row.
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  // Makes an unmanaged copy of the object, or returns null beyond maxDepth
  public static OfficeEntity yc(OfficeEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // The depth check comes before the null check; either case returns null without touching the
    // cache.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OfficeEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OfficeEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: cached at depth 1 and met again at depth 2, the earlier copy is returned as is.
        return (OfficeEntity) cachedObject.object;
      } else {
        // Example: cached at depth 1 and met again at depth 0, the same unmanaged object is
        // refilled below and minDepth drops to 0.
        unmanagedObject = (OfficeEntity) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Each getter on realmObject reads its row at this moment and hands the value to the matching
    // setter of the unmanaged object.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.T(realmObject.q0());
    unmanagedObject.f4(realmObject.U9());
    unmanagedObject.P8(realmObject.r9());
    unmanagedObject.X7(realmObject.oc());
    unmanagedObject.ib(realmObject.q4());
    unmanagedObject.z3(realmObject.Q1());
    // accountStatus passes through as an int, with the same 32-bit read as e().
    unmanagedObject.H1(realmObject.e());
    unmanagedObject.q(realmObject.n());
    unmanagedObject.f(realmObject.g());
    unmanagedObject.W0(realmObject.g1());
    unmanagedObject.realmSet$officeName(realmObject.realmGet$officeName());
    // Boolean values copy directly; the required columns cannot yield null.
    unmanagedObject.N9(realmObject.o7());
    unmanagedObject.F1(realmObject.I0());
    unmanagedObject.S1(realmObject.V0());
    unmanagedObject.t4(realmObject.E5());

    return unmanagedObject;
  }

  // Overwrites the existing row of realmObject with the values of newObject
  static OfficeEntity Cc(Realm realm, h5_2.a_2 columnInfo, OfficeEntity realmObject, OfficeEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

    // Uses the same table and flags as vc, but ends in an update instead of a new row.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(OfficeEntity.class), flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.e, newObject.realmGet$id());
    // Every one of the 16 columns is set from newObject, nulls included, so no field of the
    // existing row keeps its old value.
    builder.addString(columnInfo.f, newObject.q0());
    builder.addString(columnInfo.g, newObject.U9());
    builder.addString(columnInfo.h, newObject.r9());
    builder.addString(columnInfo.i, newObject.oc());
    builder.addString(columnInfo.j, newObject.q4());
    builder.addString(columnInfo.k, newObject.Q1());
    builder.addInteger(columnInfo.l, newObject.e());
    builder.addString(columnInfo.m, newObject.n());
    builder.addString(columnInfo.n, newObject.g());
    builder.addString(columnInfo.o, newObject.g1());
    builder.addString(columnInfo.p, newObject.realmGet$officeName());
    builder.addBoolean(columnInfo.q, newObject.o7());
    builder.addString(columnInfo.r, newObject.I0());
    builder.addString(columnInfo.s, newObject.V0());
    builder.addBoolean(columnInfo.t, newObject.E5());

    // Applies the values to the row whose primary key matches the id added above. realmObject
    // already wraps that row, so it is returned and reads the new values.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted object or one whose realm is closed prints "Invalid object" instead of letting the
    // getters throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example with id "A", the other strings null and numbers at zero: RlmMeetingVisitorEntity =
    // proxy[{id:A},{meetingId:null},…,{accountStatus:0},…,{sendToApprover:false}].
    StringBuilder stringBuilder = new StringBuilder("RlmMeetingVisitorEntity = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meetingId:");
    stringBuilder.append(q0() != null ? q0() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meetingStart:");
    stringBuilder.append(U9() != null ? U9() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meetingEnd:");
    stringBuilder.append(r9() != null ? r9() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{leaving:");
    stringBuilder.append(oc() != null ? oc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entering:");
    stringBuilder.append(q4() != null ? q4() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meetingMode:");
    stringBuilder.append(Q1() != null ? Q1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountStatus:");
    stringBuilder.append(e());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firstName:");
    stringBuilder.append(n() != null ? n() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastName:");
    stringBuilder.append(g() != null ? g() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{image:");
    stringBuilder.append(g1() != null ? g1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{officeName:");
    stringBuilder.append(realmGet$officeName() != null ? realmGet$officeName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isRated:");
    stringBuilder.append(o7());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{webMeetingType:");
    stringBuilder.append(I0() != null ? I0() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{webMeetingUrl:");
    stringBuilder.append(V0() != null ? V0() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendToApprover:");
    stringBuilder.append(E5());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash is built from the realm path, table name and object key; field values play no part,
    // so changing a column leaves the hash unchanged.
    String realmName = W0.getRealm$realm().getPath();
    String tableName = W0.getRow$realm().getTable().getName();
    long rowIndex = W0.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded to an int by XOR of its two halves: key 5 gives 5, and key 2^32
    // gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same runtime class, so a plain OfficeEntity never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    h5_2 aMeetingVisitorEntity = (h5_2)o;

    BaseRealm otherRealm = aMeetingVisitorEntity.W0.getRealm$realm();
    BaseRealm thisRealm = W0.getRealm$realm();
    String path = thisRealm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live view of the same row are unequal.
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two proxies on different versions of the same file are also unequal, even when they point at
    // the same row.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = W0.getRow$realm().getTable().getName();
    String otherTableName = aMeetingVisitorEntity.W0.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key decides last; proxies that reach this point share path, table and key, so
    // they also share a hashCode.
    if (W0.getRow$realm().getObjectKey() != aMeetingVisitorEntity.W0.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
