/*
 * Binds MeetingFeedback objects to rows of the Realm table RlmRatingWebMeetingEntity. Mc is the
 * entry point for copying an object into a Realm. It returns objects this Realm already manages
 * and reuses earlier results from the cache. When update is set and a row with the same primary
 * key exists, Sc overwrites that row; otherwise Lc inserts a new row. Rc wraps a row in a proxy
 * through the thread's object context, and Oc copies a managed object back into a plain
 * MeetingFeedback. Each accessor reads or writes the row held in Q, using the column keys in M,
 * and Pc builds the table schema once into Y.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.meeting2.MeetingFeedback;

public class n5_2 extends MeetingFeedback
    implements RealmObjectProxy, MeetingFeedbackRealmProxyInterface {

    /**
     * Maps the eight schema properties of RlmRatingWebMeetingEntity to the column keys the
     * accessors use.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * The superclass copies the base ColumnInfo state, and copy(src, this) then fills the
         * eight keys, so a clone resolves every column exactly as its source does.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives a mutable or immutable snapshot of these keys by going through the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Column keys in schema order: e webMeetingId, f skippedResponse, g rating, h propriety, i
         * comment, j proprietyDetailIds, k meetingMemo, l visibleForMr.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            // The 8 sizes the details for eight columns. Each addColumnDetails call looks up one
            // property by name in the object schema and returns its key. A new property needs a
            // field here, a line here, a line in copy and a line in Pc.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmRatingWebMeetingEntity");
            this.e = this.addColumnDetails("webMeetingId", "webMeetingId", objectSchemaInfo);
            this.f = this.addColumnDetails("skippedResponse", "skippedResponse", objectSchemaInfo);
            this.g = this.addColumnDetails("rating", "rating", objectSchemaInfo);
            this.h = this.addColumnDetails("propriety", "propriety", objectSchemaInfo);
            this.i = this.addColumnDetails("comment", "comment", objectSchemaInfo);
            this.j = this.addColumnDetails("proprietyDetailIds", "proprietyDetailIds", objectSchemaInfo);
            this.k = this.addColumnDetails("meetingMemo", "meetingMemo", objectSchemaInfo);
            this.l = this.addColumnDetails("visibleForMr", "visibleForMr", objectSchemaInfo);
        }

        /**
         * Every key field has to be listed here, because a field left out would not follow its
         * source when column info is copied.
         */
        @Override
        protected final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            a_2 src = (a_2)sourceInfo;
            a_2 dst = (a_2)targetInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }
    /**
     * Q carries the Realm, the row, the default-value flag and the excluded fields, and
     * realm$injectObjectContext fills it once. M holds the column keys, and X caches the wrapper
     * that getAliases returns.
     */
    private ProxyState<MeetingFeedback> Q;
    private a_2 M;
    private RealmList<String> X;
    /**
     * Q must already be filled from the thread's object context when this body runs, which is why
     * Mc and Rc set that context around every new n5_2().
     */
    n5_2() {
        Q.setConstructionFinished();
    }

    public static MeetingFeedback Mc(Realm realm, a_2 columnInfo, MeetingFeedback object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            // Frozen objects, unmanaged objects and proxies that have no Realm skip this branch
            // and are copied as new data.
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // A managed object from a different Realm file on the same thread falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        // The thread context is only used in the update branch, to hand the found row to the new
        // proxy.
        BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (MeetingFeedback)cachedRealmObject;
        } else {
            n5_2 realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(MeetingFeedback.class);
                long pkColumnIndex = columnInfo.e;
                String value = object.getSummary();
                long rowIndex;
                // A null primary key is matched with findFirstNull, because findFirstString needs
                // a value.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }

                // -1 means no row has that key, so the call falls back to inserting through Lc
                // even though an update was asked for.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is cleared in finally even when the constructor throws, so
                        // that later proxy constructions on this thread do not pick up this row.
                        threadContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new n5_2();
                        cache.put(object, (RealmObjectProxy)realmObject);
                    } finally {
                        threadContext.clear();
                    }
                }
            }

            // canUpdate is true only when update was requested and a matching row was found.
            // Example: update true and rowIndex -1 goes to Lc; update true and rowIndex 7 goes to
            // Sc with the proxy for row 7.
            return canUpdate ? Sc(realm, columnInfo, realmObject, object, cache, flags) : Lc(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Overwrites the existing row whose primary key matches with all eight values read from
     * newObject, then returns the proxy that Mc already bound to that row.
     */
    static MeetingFeedback Sc(Realm realm, a_2 columnInfo, MeetingFeedback realmObject, MeetingFeedback newObject,
                                         Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MeetingFeedback.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.getSummary());
        builder.addBoolean(columnInfo.f, newObject.isEnabled());
        builder.addInteger(columnInfo.g, newObject.getPriority());
        builder.addString(columnInfo.h, newObject.getDescription());
        builder.addString(columnInfo.i, newObject.getNote());
        builder.addStringList(columnInfo.j, newObject.getAliases());
        builder.addString(columnInfo.k, newObject.getMeetingMemo());
        builder.addBoolean(columnInfo.l, newObject.isVisible());
        // The builder finds the target row through the primary key value added for column e, so
        // the row located in Mc and the row written here match only if getSummary returns the same
        // value both times.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }
    @Override
    public void realm$injectObjectContext() {
        // Only the first call fills the state. The caller must have set the thread's object
        // context beforehand, or the column info, row and Realm read here are whatever that
        // context holds.
        if (this.Q == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.M = (a_2)context.getColumnInfo();
            this.Q = new ProxyState(this);
            this.Q.setRealm$realm(context.getRealm());
            this.Q.setRow$realm(context.getRow());
            this.Q.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.Q.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Reads every column through the accessors. An object that has been deleted or whose Realm is
     * closed prints only "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("RlmRatingWebMeetingEntity = proxy[");
            stringBuilder.append("{webMeetingId:");
            stringBuilder.append(getSummary() != null ? getSummary() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{skippedResponse:");
            stringBuilder.append(isEnabled());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{rating:");
            stringBuilder.append(getPriority());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{propriety:");
            stringBuilder.append(getDescription() != null ? getDescription() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{comment:");
            stringBuilder.append(getNote() != null ? getNote() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{proprietyDetailIds:");
            // The list's contents are not printed, only its size; a list with three entries shows
            // as RealmList<String>[3].
            stringBuilder.append("RealmList<String>[").append(getAliases().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{meetingMemo:");
            stringBuilder.append(getMeetingMemo() != null ? getMeetingMemo() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{visibleForMr:");
            stringBuilder.append(isVisible());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.Q;
    }
    /**
     * Combines Realm path, table name and object key with the 17/31 scheme. The long key is folded
     * as key XOR (key >>> 32), so key 5 contributes 5. Equal objects by equals share these three
     * values and so share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.Q.getRealm$realm().getPath();
        String tableName = this.Q.getRow$realm().getTable().getName();
        long rowIndex = this.Q.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }
    /**
     * Two proxies are equal when they share path, frozen state, Realm version, table name and
     * object key. Field values are never compared, so different rows with the same contents are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            n5_2 aRealmMeetingFeedback = (n5_2)o;
            BaseRealm otherRealm = this.Q.getRealm$realm();
            BaseRealm thisRealm = aRealmMeetingFeedback.Q.getRealm$realm();
            String otherPath = otherRealm.getPath();
            String thisPath = thisRealm.getPath();
            // A null path matches only another null path.
            if (otherPath != null ? !otherPath.equals(thisPath) : thisPath != null) {
                return false;
            } else if (otherRealm.isFrozen() != thisRealm.isFrozen()) {
                return false;
            } else if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String otherTableName = this.Q.getRow$realm().getTable().getName();
                String thisTableName = aRealmMeetingFeedback.Q.getRow$realm().getTable().getName();
                if (otherTableName != null ? !otherTableName.equals(thisTableName) : thisTableName != null) {
                    return false;
                } else {
                    return this.Q.getRow$realm().getObjectKey() == aRealmMeetingFeedback.Q.getRow$realm().getObjectKey();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Builds fresh column info from a schema, reading the keys by property name.
     */
    public static a_2 Nc(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Inserts a new row holding all eight values of object and returns a proxy bound to it.
     */
    public static MeetingFeedback Lc(Realm realm, a_2 columnInfo, MeetingFeedback object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because Lc is public and may be called without going through
        // Mc.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (MeetingFeedback) cachedRealmObject;
        } else {
            Table table = realm.getTable(MeetingFeedback.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.getSummary());
            builder.addBoolean(columnInfo.f, object.isEnabled());
            builder.addInteger(columnInfo.g, object.getPriority());
            builder.addString(columnInfo.h, object.getDescription());
            builder.addString(columnInfo.i, object.getNote());
            builder.addStringList(columnInfo.j, object.getAliases());
            builder.addString(columnInfo.k, object.getMeetingMemo());
            builder.addBoolean(columnInfo.l, object.isVisible());
            // All values are written in one insert, so the new row never holds a partial set of
            // fields.
            Row row = builder.createNewObject();
            n5_2 realmObject = Rc(realm, row);
            // The cache entry makes a later copy of the same input return this proxy instead of
            // inserting another row.
            cache.put(object, realmObject);
            return realmObject;
        }
    }

    /**
     * Takes the column info from the Realm's schema, not from a caller. acceptDefaultValue is
     * false, so setters that run during construction leave the row as it is.
     */
    static n5_2 Rc(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(MeetingFeedback.class), false, Collections.emptyList());
        n5_2 obj = new n5_2();
        context.clear();
        return obj;
    }
    /**
     * Copies a managed object into a new unmanaged MeetingFeedback and returns null past maxDepth
     * or for a null input. cache maps each managed object to its copy and the smallest depth at
     * which it was copied.
     */
    public static MeetingFeedback Oc(MeetingFeedback realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            MeetingFeedback unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MeetingFeedback();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a shallower depth is reused. Example: cached at
                // minDepth 2 and reached again at depth 1, the same copy is refilled here and
                // minDepth becomes 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (MeetingFeedback)cachedObject.object;
                }

                unmanagedObject = (MeetingFeedback) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setNote(realmObject.getSummary());
            unmanagedObject.setVisible(realmObject.isEnabled());
            unmanagedObject.setPriority(realmObject.getPriority());
            unmanagedObject.setDescription(realmObject.getDescription());
            unmanagedObject.setTitle(realmObject.getNote());
            // A fresh unmanaged RealmList receives the elements, so the copy does not hold the
            // managed list.
            unmanagedObject.setAliases(new RealmList());
            unmanagedObject.getAliases().addAll(realmObject.getAliases());
            unmanagedObject.setSummary(realmObject.getMeetingMemo());
            unmanagedObject.setEnabled(realmObject.isVisible());
            return unmanagedObject;
        } else {
            return null;
        }
    }
    /**
     * Describes the table as eight persisted properties. Y holds the result, and Qc hands that
     * result out to the schema setup.
     */
    private static OsObjectSchemaInfo Pc() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmRatingWebMeetingEntity", false, 8, 0);
        // The first flag marks webMeetingId as the primary key, which setNote refuses to change
        // after creation.
        builder.addPersistedProperty("", "webMeetingId", RealmFieldType.STRING, true, false, false);
        // The last flag makes the boolean and integer columns required, so they cannot hold null.
        builder.addPersistedProperty("", "skippedResponse", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "rating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "propriety", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "comment", RealmFieldType.STRING, false, false, false);
        // The false flag lets list elements be null, which setAliases relies on when it stores
        // null entries.
        builder.addPersistedValueListProperty("", "proprietyDetailIds", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "meetingMemo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "visibleForMr", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }
    public static OsObjectSchemaInfo Qc() {
        return Y;
    }
    /**
     * Built once when the class is initialised, so Qc returns the same instance on every call.
     */
    private static final OsObjectSchemaInfo Y = Pc();
    /**
     * Writes column g. While the object is under construction, a false acceptDefaultValue drops
     * the value because the builder has already written the row; otherwise it is written as a
     * default. After construction, checkIfValid runs first and the value goes straight to the row.
     */
    @Override
    public void setPriority(int priority){
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            row.getTable().setLong(this.M.g, row.getObjectKey(), (long)priority, true);
        } else {
            this.Q.getRealm$realm().checkIfValid();
            this.Q.getRow$realm().setLong(this.M.g, (long)priority);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Writes column f, which isEnabled reads, and follows the same construction rules as
        // setPriority.
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            row.getTable().setBoolean(this.M.f, row.getObjectKey(), visible, true);
        } else {
            this.Q.getRealm$realm().checkIfValid();
            this.Q.getRow$realm().setBoolean(this.M.f, visible);
        }

    }

    /**
     * Reads column k, which setSummary writes.
     */
    @Override
    public String getMeetingMemo() {
        this.Q.getRealm$realm().checkIfValid();
        return this.Q.getRow$realm().getString(this.M.k);
    }

    /**
     * Reads column f, which setVisible writes.
     */
    @Override
    public boolean isEnabled() {
        this.Q.getRealm$realm().checkIfValid();
        return this.Q.getRow$realm().getBoolean(this.M.f);
    }

    /**
     * The column stores a long; the cast to int keeps only its low 32 bits.
     */
    @Override
    public int getPriority() {
        this.Q.getRealm$realm().checkIfValid();
        return (int)this.Q.getRow$realm().getLong(this.M.g);
    }
    /**
     * Writes column i, which getNote reads. A null title becomes a null cell through setNull.
     */
    @Override
    public void setTitle(String title){
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            if (title == null) {
                row.getTable().setNull(this.M.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.M.i, row.getObjectKey(), title, true);
            }
        } else {
            this.Q.getRealm$realm().checkIfValid();
            if (title == null) {
                this.Q.getRow$realm().setNull(this.M.i);
            } else {
                this.Q.getRow$realm().setString(this.M.i, title);
            }
        }
    }
    /**
     * Writes column h, which getDescription reads. Null is stored with setNull.
     */
    @Override
    public void setDescription(String description){
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            if (description == null) {
                row.getTable().setNull(this.M.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.M.h, row.getObjectKey(), description, true);
            }
        } else {
            this.Q.getRealm$realm().checkIfValid();
            if (description == null) {
                this.Q.getRow$realm().setNull(this.M.h);
            } else {
                this.Q.getRow$realm().setString(this.M.h, description);
            }
        }
    }

    /**
     * Writes column l, which isVisible reads.
     */
    @Override
    public void setEnabled(boolean enabled){
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            row.getTable().setBoolean(this.M.l, row.getObjectKey(), enabled, true);
        } else {
            this.Q.getRealm$realm().checkIfValid();
            this.Q.getRow$realm().setBoolean(this.M.l, enabled);
        }
    }

    /**
     * Writes column k, which getMeetingMemo reads. Null is stored with setNull.
     */
    @Override
    public void setSummary(String summary){
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.Q.getRow$realm();
            if (summary == null) {
                row.getTable().setNull(this.M.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.M.k, row.getObjectKey(), summary, true);
            }
        } else {
            this.Q.getRealm$realm().checkIfValid();
            if (summary == null) {
                this.Q.getRow$realm().setNull(this.M.k);
            } else {
                this.Q.getRow$realm().setString(this.M.k, summary);
            }
        }
    }

    /**
     * During construction this returns without writing, because the primary key value comes from
     * the builder. Afterwards checkIfValid runs before the throw, so a closed Realm reports that
     * error first.
     */
    @Override
    public void setNote(String note){
        // The primary key may only be set while the object is being constructed.
        if (!this.Q.isUnderConstruction()) {
            this.Q.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'webMeetingId' cannot be changed after object was created.");
        }
    }
    /**
     * Reads column i, which setTitle writes.
     */
    @Override
    public String getNote() {
        this.Q.getRealm$realm().checkIfValid();
        return this.Q.getRow$realm().getString(this.M.i);
    }

    /**
     * Reads column l, which setEnabled writes.
     */
    @Override
    public boolean isVisible() {
        this.Q.getRealm$realm().checkIfValid();
        return this.Q.getRow$realm().getBoolean(this.M.l);
    }



    /**
     * Reads column e, the primary key, which Mc and Sc use to find an existing row.
     */
    @Override
    public String getSummary() {
        this.Q.getRealm$realm().checkIfValid();
        return this.Q.getRow$realm().getString(this.M.e);
    }

    /**
     * The first call wraps the native list and stores it in X, and later calls return that same
     * wrapper, so it stays in step with the row.
     */
    @Override
    public RealmList<String> getAliases() {
        this.Q.getRealm$realm().checkIfValid();
        if (this.X != null) {
            return this.X;
        } else {
            OsList osList = this.Q.getRow$realm().getValueList(this.M.j, RealmFieldType.STRING_LIST);
            this.X = new RealmList<>(String.class, osList, this.Q.getRealm$realm());
            return this.X;
        }
    }

    /**
     * Replaces the stored list with the entries of aliases, in order. A null argument leaves the
     * list empty. During construction the field is skipped when defaults are not accepted or the
     * field is excluded.
     */
    @Override
    public void setAliases(RealmList<String> aliases) {
        if (this.Q.isUnderConstruction()) {
            if (!this.Q.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.Q.getExcludeFields$realm().contains("proprietyDetailIds")) {
                return;
            }
        }

        this.Q.getRealm$realm().checkIfValid();
        OsList proprietyDetailIdsOsList = this.Q.getRow$realm().getValueList(this.M.j, RealmFieldType.STRING_LIST);
        // Clearing first makes the call a replacement rather than an append.
        proprietyDetailIdsOsList.removeAll();
        if (aliases == null) {
            return;
        }

        Iterator iterator = aliases.iterator();
        while(iterator.hasNext()) {
            Object linkedObject = iterator.next();
            // Null elements are kept as null entries, not dropped.
            if (linkedObject == null) {
                proprietyDetailIdsOsList.addNull();
            } else {
                proprietyDetailIdsOsList.addString((String)linkedObject);
            }
        }
    }
}
