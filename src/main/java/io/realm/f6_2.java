/*
 * Maps a NotificationItem onto one row of the "RlmHospitalNotificationEntity" table and copies
 * objects into and out of a Realm. Lc builds the ten-column schema once. a_2 resolves each column
 * name to a key, and every getter and setter checks the realm, then reads or writes the bound row
 * through those keys. Ic chooses between returning an object that is already managed, overwriting
 * the row with the same id through Oc, or inserting a new row through Hc. Kc makes a detached
 * copy. A new proxy must be created while the thread-local object context holds the realm, row and
 * column info, which Nc and Ic arrange.
 */
package io.realm;

import app.model.realm.NotificationItem;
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
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link NotificationItem}, stored as "RlmHospitalNotificationEntity".
 */
public class f6_2 extends NotificationItem
    implements RealmObjectProxy, g6_2 {

    /**
     * Holds the column keys for the ten persisted fields. The count of 10 passed to super in the
     * schema constructor matches the ten addColumnDetails calls.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Copy constructor: the base class takes the shared details from src, and copy(src, this)
         * then fills in the ten keys, so the new instance resolves the same columns.
         */
        a_2(ColumnInfo src, boolean mutable) {

            super(src, mutable);

            copy(src, this);

        }


        @Override

        protected final ColumnInfo copy(boolean mutable) {

            // Called through the base class to produce a copy with the requested mutability,
            // keeping all ten keys.
            return new a_2(this, mutable);

        }

        // column keys, in schema order: id, title, postTime, attachmentFileIds, fromOfficeId,
        // fromOffice, signature, content, read, masked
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

        /**
         * Looks up each column by name in this table's schema. The keys are fetched once here and
         * then reused by every field access of the proxies.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmHospitalNotificationEntity");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("title", "title", objectSchemaInfo);
            this.g = addColumnDetails("postTime", "postTime", objectSchemaInfo);
            this.h = addColumnDetails("attachmentFileIds", "attachmentFileIds", objectSchemaInfo);
            this.i = addColumnDetails("fromOfficeId", "fromOfficeId", objectSchemaInfo);
            this.j = addColumnDetails("fromOffice", "fromOffice", objectSchemaInfo);
            this.k = addColumnDetails("signature", "signature", objectSchemaInfo);
            this.l = addColumnDetails("content", "content", objectSchemaInfo);
            this.m = addColumnDetails("read", "read", objectSchemaInfo);
            this.n = addColumnDetails("masked", "masked", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two infos describe this table; any other ColumnInfo subclass
            // throws ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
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
        }
    }

    /**
     * Built once when the class loads, so Mc always hands out the same schema description.
     */
    private static final OsObjectSchemaInfo S0 = Lc();

    /**
     * Column keys of the bound table, taken from the object context when the proxy is injected.
     */
    private a_2 X;
    /**
     * Realm, row and construction state of this proxy. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<NotificationItem> Y;
    /**
     * Wrapper of the attachmentFileIds list, created on the first R7 call and reused after that.
     */
    private RealmList<String> Z;

    f6_2() {
        // The body dereferences Y, so realm$injectObjectContext must already have run during
        // superclass construction; because Y has no field initializer, a value assigned then is
        // kept. Once construction is marked finished, setters make normal validated writes instead
        // of taking the under-construction path.
        Y.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so that a second call keeps the first realm and row instead of rebinding
        // to whatever the context holds now.
        if (Y != null) {
            return;
        }
        // take the realm, row and column keys prepared in the thread-local context
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context having been filled with this table's column info, as Nc
        // and Ic do.
        this.X = (a_2) context.getColumnInfo();
        this.Y = new ProxyState<NotificationItem>(this);
        Y.setRealm$realm(context.getRealm());
        Y.setRow$realm(context.getRow());
        // Keeps the context's flags so that, while construction lasts, the setters know whether to
        // write values and which fields to skip.
        Y.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        Y.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid runs before the row is touched; every getter below follows the same order.
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.e);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored, because the id is written when the row is
        // created. After that, any call fails, even one that passes the same value.
        if (Y.isUnderConstruction()) {
            return;
        } else {
            Y.getRealm$realm().checkIfValid();
            // primary key is immutable
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String d() {
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.f);
    }

    @Override
    public void c(String value) {
        // While under construction, a value is written only when the context accepts default
        // values, and the final true argument marks it as a default. Outside construction a normal
        // validated write is made. The same pattern repeats in the setters below.
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            // A null title clears the column, which the schema does not mark as required.
            if (value == null) {
                row.getTable().setNull(X.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(X.f, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.f);
            } else {
                Y.getRow$realm().setString(X.f, value);
            }
        }
    }

    @Override
    public Date G0() {
        Y.getRealm$realm().checkIfValid();
        // A null column is returned as a null Date instead of going through getDate.
        if (Y.getRow$realm().isNull(X.g)) {
            return null;
        }
        return Y.getRow$realm().getDate(X.g);
    }

    @Override
    public void p1(Date value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.g, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(X.g, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.g);
            } else {
                Y.getRow$realm().setDate(X.g, value);
            }
        }
    }

    @Override
    public RealmList<String> R7() {
        Y.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (Z != null) {
            return Z;
        } else {
            // Runs on the first call only. It wraps the row's native string list, and the wrapper
            // is kept in Z for later calls.
            OsList osList = Y.getRow$realm().getValueList(X.h, RealmFieldType.STRING_LIST);
            Z = new RealmList<String>(String.class, osList, Y.getRealm$realm());
            return Z;
        }
    }

    @Override
    public void M3(RealmList<String> value) {
        // During construction the list is written only if defaults are accepted and the field is
        // not in the exclude set. Otherwise the call falls through to a full replace.
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            if (Y.getExcludeFields$realm().contains("attachmentFileIds")) {
                return;
            }
        }
        Y.getRealm$realm().checkIfValid();
        // the stored list is cleared before the new values are added
        OsList links = Y.getRow$realm().getValueList(X.h, RealmFieldType.STRING_LIST);
        links.removeAll();
        // A null argument leaves the stored list empty, so passing null clears it.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            String linkedObject = value.get(i);
            // Null elements are kept as null entries, so a list like ["a", null] is stored with
            // two entries.
            if (linkedObject == null) {
                links.addNull();
            } else {
                links.addString(linkedObject);
            }
        }
    }

    @Override
    public String B8() {
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.i);
    }

    @Override
    public void q3(String value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(X.i, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.i);
            } else {
                Y.getRow$realm().setString(X.i, value);
            }
        }
    }

    @Override
    public String na() {
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.j);
    }

    @Override
    public void F5(String value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(X.j, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.j);
            } else {
                Y.getRow$realm().setString(X.j, value);
            }
        }
    }

    @Override
    public String K4() {
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.k);
    }

    @Override
    public void pb(String value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(X.k, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.k);
            } else {
                Y.getRow$realm().setString(X.k, value);
            }
        }
    }

    @Override
    public String Q() {
        Y.getRealm$realm().checkIfValid();
        return Y.getRow$realm().getString(X.l);
    }

    @Override
    public void K(String value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.l, row.getObjectKey(), true);
            } else {
                row.getTable().setString(X.l, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.l);
            } else {
                Y.getRow$realm().setString(X.l, value);
            }
        }
    }

    @Override
    public Boolean B() {
        Y.getRealm$realm().checkIfValid();
        // read is a nullable Boolean column, so a null value is returned as null rather than
        // false.
        if (Y.getRow$realm().isNull(X.m)) {
            return null;
        }
        return Y.getRow$realm().getBoolean(X.m);
    }

    @Override
    public void N(Boolean value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            if (value == null) {
                row.getTable().setNull(X.m, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(X.m, row.getObjectKey(), value, true);
            }
        } else {
            Y.getRealm$realm().checkIfValid();
            if (value == null) {
                Y.getRow$realm().setNull(X.m);
            } else {
                Y.getRow$realm().setBoolean(X.m, value);
            }
        }
    }

    @Override
    public boolean A9() {
        Y.getRealm$realm().checkIfValid();
        // masked is a required column, so it is read directly without a null check.
        return Y.getRow$realm().getBoolean(X.n);
    }

    @Override
    public void v8(boolean value) {
        if (Y.isUnderConstruction()) {
            if (!Y.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Y.getRow$realm();
            // There is no null branch because the parameter is a primitive boolean.
            row.getTable().setBoolean(X.n, row.getObjectKey(), value, true);
        } else {
            Y.getRealm$realm().checkIfValid();
            Y.getRow$realm().setBoolean(X.n, value);
        }
    }

    private static OsObjectSchemaInfo Lc() {
        // Ten persisted and no computed properties. The capacity must match the ten add calls
        // below and the count used in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmHospitalNotificationEntity", false, 10, 0);
        // Only id is flagged as the primary key. The last flag is true only for masked, which
        // matches its primitive boolean accessor.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "postTime", RealmFieldType.DATE, false, false, false);
        // Stored as a value list rather than a single column, so R7 and M3 read and write it
        // through OsList.
        builder.addPersistedValueListProperty("", "attachmentFileIds", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "fromOfficeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fromOffice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "signature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "masked", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo Mc() {
        return S0;
    }

    /**
     * Builds fresh column keys from the given schema on each call.
     */
    public static a_2 Jc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns a managed version of object in realm. An unfrozen proxy from another thread throws,
     * and one from a realm at the same path is returned as is. Otherwise a cached result is
     * reused. With update true, the id is looked up, so a found row is overwritten by Oc and a
     * missing one is inserted by Hc.
     */
    public static NotificationItem Ic(Realm realm, a_2 columnInfo, NotificationItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects skip the thread and path checks and are always copied.
            if (!RealmObject.isFrozen(object)) {
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                    }
                    // The same file path means the object is already managed here, so nothing is
                    // copied.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to one result, so an object reached twice in one copy
        // is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationItem) cachedRealmObject;
        } else {
            NotificationItem realmObject = null;
            boolean updateRow = update;
            if (update) {
                Table table = realm.getTable(NotificationItem.class);
                long pkColumnIndex = columnInfo.e;
                String value = object.realmGet$id();
                long rowIndex;
                // A null id is searched as a null key, so a row stored with a null primary key can
                // also be found and updated.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // -1 means no row has this id, so the call turns into an insert.
                if (rowIndex == -1L) {
                    updateRow = false;
                } else {
                    try {
                        // The context is set only for the constructor call. The finally block
                        // clears it even if construction throws, so later proxies do not pick up
                        // this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new f6_2();
                        // Caching before Oc runs lets a repeated reference to the same source
                        // object resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Example: with update true and an id that is found, Oc overwrites that row. If the id
            // is not found, updateRow is false and Hc inserts, still receiving update as true.
            return (updateRow) ? Oc(realm, columnInfo, realmObject, object, cache, flags) : Hc(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row from the current values of object and returns a proxy bound to it. If this
     * source was already copied, the cached proxy is returned.
     */
    public static NotificationItem Hc(Realm realm, a_2 columnInfo, NotificationItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationItem) cachedRealmObject;
        }
        Table table = realm.getTable(NotificationItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, object.realmGet$id());
        builder.addString(columnInfo.f, object.d());
        builder.addDate(columnInfo.g, object.G0());
        // Values are collected in the builder and only written when createNewObject creates the
        // row.
        builder.addStringList(columnInfo.h, object.R7());
        builder.addString(columnInfo.i, object.B8());
        builder.addString(columnInfo.j, object.na());
        builder.addString(columnInfo.k, object.K4());
        builder.addString(columnInfo.l, object.Q());
        builder.addBoolean(columnInfo.m, object.B());
        builder.addBoolean(columnInfo.n, object.A9());

        // Create the underlying object and cache it
        f6_2 realmObjectCopy = Nc(realm, builder.createNewObject());
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Makes an unmanaged copy, or returns null past maxDepth or for null input. Example: with
     * maxDepth 0, the object at depth 0 is copied, and one reached at depth 1 gives null.
     */
    public static NotificationItem Kc(NotificationItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotificationItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy unless it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationItem) cachedObject.object;
            }
            // Example: a copy cached at depth 2 and now reached at depth 1 is refilled in place,
            // and its minDepth becomes 1.
            unmanagedObject = (NotificationItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new NotificationItem();
            // Put the copy into the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The cast requires realmObject to be a managed proxy; a plain NotificationItem would
        // throw ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of all fields
        // Standard fields
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.c(realmObject.d());
        unmanagedObject.p1(realmObject.G0());

        // Deep copy of the attachmentFileIds list
        unmanagedObject.M3(new RealmList<String>());
        // addAll puts the current strings into the new unmanaged list, so the copy does not share
        // the managed list object.
        unmanagedObject.R7().addAll(realmObject.R7());
        unmanagedObject.q3(realmObject.B8());
        unmanagedObject.F5(realmObject.na());
        unmanagedObject.pb(realmObject.K4());
        unmanagedObject.K(realmObject.Q());
        unmanagedObject.N(realmObject.B());
        unmanagedObject.v8(realmObject.A9());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row with the same id as newObject, including the id itself,
     * and returns the existing proxy rather than a new one.
     */
    static NotificationItem Oc(Realm realm, a_2 columnInfo, NotificationItem realmObject, NotificationItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(NotificationItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.d());
        builder.addDate(columnInfo.g, newObject.G0());
        builder.addStringList(columnInfo.h, newObject.R7());
        builder.addString(columnInfo.i, newObject.B8());
        builder.addString(columnInfo.j, newObject.na());
        builder.addString(columnInfo.k, newObject.K4());
        builder.addString(columnInfo.l, newObject.Q());
        builder.addBoolean(columnInfo.m, newObject.B());
        builder.addBoolean(columnInfo.n, newObject.A9());
        // Applies the collected values to the existing row whose primary key matches.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Wraps row in a new proxy. The constructor picks up the context set here, and clearing it
     * afterwards stops the next construction from reusing it.
     */
    static f6_2 Nc(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Column info comes from the realm's schema rather than from a caller; default values are
        // not accepted and no field is excluded.
        context.set(realm, row, realm.getSchema().getColumnInfo(NotificationItem.class), false, Collections.emptyList());
        f6_2 obj = new f6_2();
        context.clear();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only another instance of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        f6_2 otherObj = (f6_2) o;

        final BaseRealm realm = this.Y.getRealm$realm();
        final BaseRealm otherRealm = otherObj.Y.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        // Objects are equal only when they share the path, frozen state, snapshot version, table
        // name and object key, so views of the same row from different versions are unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = Y.getRow$realm().getTable().getName();
        String otherTableName = otherObj.Y.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (Y.getRow$realm().getObjectKey() != otherObj.Y.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the path, table name and object key but not the version or frozen state, so objects
        // that are equal always hash alike.
        final BaseRealm realm = Y.getRealm$realm();
        String realmName = realm.getPath();
        String tableName = Y.getRow$realm().getTable().getName();
        long rowIndex = Y.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, and key 1L << 32 gives 2^32 ^ 1, which
        // is 1 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return Y;
    }

    @Override
    public String toString() {
        // Checked first because every getter below goes through checkIfValid on the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmHospitalNotificationEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postTime:");
        stringBuilder.append(G0() != null ? G0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentFileIds:");
        // Only the list size is shown, for example RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(R7().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromOfficeId:");
        stringBuilder.append(B8() != null ? B8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromOffice:");
        stringBuilder.append(na() != null ? na() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signature:");
        stringBuilder.append(K4() != null ? K4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(Q() != null ? Q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masked:");
        // masked is primitive, so it is appended directly without a null check.
        stringBuilder.append(A9());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
