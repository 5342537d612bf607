/*
 * Maps the Reception model onto a row of the "Reception" table: each getter and setter reads or
 * writes that row through the column keys held in ReceptionColumnInfo. An instance gets its Realm,
 * row and column info from the thread-local BaseRealm.objectContext, so newProxy and copyOrUpdate
 * fill that context before calling the constructor and clear it afterwards. copyOrUpdate looks up
 * the id primary key and either hands an existing row to update or inserts a new row through copy;
 * both recurse into the Visitations proxy for list items and share one cache map, so each source
 * object is stored once. createDetachedCopy goes the other way, building unmanaged Reception
 * objects down to a depth limit. equals and hashCode identify an object by Realm path, table name
 * and object key, not by field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import jp.syvemex.app.domain.model.reception.Reception;
import jp.syvemex.app.domain.model.reception.Visitations;

/**
 * Extends Reception so the proxy can be used wherever a Reception is expected; every field
 * accessor is overridden to go through proxyState and the row instead of Java fields.
 */
public class jp_syvemex_app_domain_model_reception_ReceptionRealmProxy extends Reception
        implements RealmObjectProxy, io.realm.jp_syvemex_app_domain_model_reception_ReceptionRealmProxyInterface {

    /**
     * Holds one column key per persisted property; the copy overrides let an instance be
     * duplicated with a different mutable flag.
     */
    static final class ReceptionColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * super copies the base class data, and copy(src, this) then copies the seven key fields;
         * without that second call every key would stay 0.
         */
        ReceptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReceptionColumnInfo(this, mutable);
        }

        /**
         * Each key is whatever addColumnDetails finds for the schema name, which can differ from
         * the field name: checkInAtIndex belongs to "check_in_at".
         */
        long officeIdIndex;
        long checkInAtIndex;
        long mrStaffIdIndex;
        long visitationsIndex;
        long idIndex;
        long temperatureIndex;
        long tempTypeIndex;

        ReceptionColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 7 matches the seven addColumnDetails calls below and the seven
            // properties declared in buildSchemaInfo.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Reception");
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.checkInAtIndex = addColumnDetails("check_in_at", "check_in_at", objectSchemaInfo);
            this.mrStaffIdIndex = addColumnDetails("mr_staff_id", "mr_staff_id", objectSchemaInfo);
            this.visitationsIndex = addColumnDetails("visitations", "visitations", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.temperatureIndex = addColumnDetails("temperature", "temperature", objectSchemaInfo);
            this.tempTypeIndex = addColumnDetails("tempType", "tempType", objectSchemaInfo);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both casts assume the arguments are ReceptionColumnInfo; any other ColumnInfo type
            // throws ClassCastException here.
            final jp_syvemex_app_domain_model_reception_ReceptionRealmProxy.ReceptionColumnInfo src1 = (jp_syvemex_app_domain_model_reception_ReceptionRealmProxy.ReceptionColumnInfo) src;
            final jp_syvemex_app_domain_model_reception_ReceptionRealmProxy.ReceptionColumnInfo dst1 = (jp_syvemex_app_domain_model_reception_ReceptionRealmProxy.ReceptionColumnInfo) dst;
            dst1.officeIdIndex = src1.officeIdIndex;
            dst1.checkInAtIndex = src1.checkInAtIndex;
            dst1.mrStaffIdIndex = src1.mrStaffIdIndex;
            dst1.visitationsIndex = src1.visitationsIndex;
            dst1.idIndex = src1.idIndex;
            dst1.temperatureIndex = src1.temperatureIndex;
            dst1.tempTypeIndex = src1.tempTypeIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 7 matches the seven addPersisted calls below, and the 0 means no computed properties
        // are reserved.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
                "Reception", false, 7, 0);
        // The three flags are primary key, indexed and required; all false leaves officeId as an
        // optional, unindexed string that may be null.
        builder.addPersistedProperty("",
                "officeId",
                RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("",
                "check_in_at",
                RealmFieldType.DATE,
                false, false, false);
        builder.addPersistedProperty("",
                "mr_staff_id",
                RealmFieldType.STRING,
                false, false, false);
        // A list of links into the Visitations table; items are stored as object keys, which is
        // why the setter and copy work with rows of managed objects.
        builder.addPersistedLinkProperty("",
                "visitations",
                RealmFieldType.LIST, "Visitations");
        // id is the primary key but not required, so a null id is allowed; copyOrUpdate handles
        // that case with findFirstNull.
        builder.addPersistedProperty("",
                "id",
                RealmFieldType.STRING,
                true, false, false);
        // temperature is required, matching the primitive float accessors, which have no null
        // branch.
        builder.addPersistedProperty("",
                "temperature",
                RealmFieldType.FLOAT,
                false, false, true);
        builder.addPersistedProperty("",
                "tempType",
                RealmFieldType.STRING,
                false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema for this RealmObject class.
     *
     * @return schema object for this RealmObject class.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Reads the column keys from the live schema rather than from the static schemaInfo, so they
     * match the table as it exists in that Realm.
     */
    public static ReceptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceptionColumnInfo(schemaInfo);
    }

    /**
     * Set by realm$injectObjectContext from the thread-local context, not passed to the
     * constructor.
     */
    private ReceptionColumnInfo columnInfo;
    private ProxyState<Reception> proxyState;
    /**
     * Cache for the wrapper created on the first realmGet$visitations call; later calls return the
     * same RealmList.
     */
    private RealmList<Visitations> visitationsRealmList;

    jp_syvemex_app_domain_model_reception_ReceptionRealmProxy() {
        // proxyState must already be non-null here, so realm$injectObjectContext has to run before
        // this body; that is why callers fill BaseRealm.objectContext before new and clear it
        // after.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run once per object; later calls keep the first Realm
        // and row instead of rereading the context.
        if (proxyState != null) {
            return;
        }
        // The context holds whatever newProxy or copyOrUpdate set; the cast assumes it was given a
        // ReceptionColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (jp_syvemex_app_domain_model_reception_ReceptionRealmProxy.ReceptionColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<Reception>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$officeId() {
        // checkIfValid comes before every row read and rejects the call when the owning Realm can
        // no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    @Override
    public void realmSet$officeId(String value) {
        // After construction the value goes straight to the row, and null becomes setNull because
        // the column is optional.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
            return;
        }

        // During construction a value is written only when the context accepted defaults; newProxy
        // and copyOrUpdate pass false, so values set while the object is being built never
        // overwrite the row.
        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by object key; the trailing true marks the write as a
                // default value.
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public Date realmGet$check_in_at() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is returned as null before getDate is reached.
        if (proxyState.getRow$realm().isNull(columnInfo.checkInAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.checkInAtIndex);
    }

    @Override
    public void realmSet$check_in_at(Date value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.checkInAtIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.checkInAtIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checkInAtIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.checkInAtIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public String realmGet$mr_staff_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mrStaffIdIndex);
    }

    @Override
    public void realmSet$mr_staff_id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mrStaffIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mrStaffIdIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mrStaffIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mrStaffIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public RealmList<Visitations> realmGet$visitations() {
        proxyState.getRealm$realm().checkIfValid();
        // Reusing the wrapper means callers that hold the list and later getter calls all see the
        // same live view of the link list.
        if (visitationsRealmList != null) {
            return visitationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.visitationsIndex);
            visitationsRealmList = new RealmList<Visitations>(Visitations.class, osList, proxyState.getRealm$realm());
            return visitationsRealmList;
        }
    }

    @Override
    public void realmSet$visitations(RealmList<Visitations> value) {
        // While under construction the list is assigned only if defaults are accepted and
        // "visitations" is not in the excluded fields; otherwise the call returns without touching
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("visitations")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.isManaged()) {
                // The cast assumes a typed Realm, since copyToRealm is called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Visitations> original = value;
                value = new RealmList<Visitations>();
                for (Visitations item : original) {
                    // Null items and items already managed are kept as they are; only unmanaged
                    // items are copied.
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.copyToRealm(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.visitationsIndex);
        // When the lengths match, each slot is overwritten in place: with 3 stored links and 3 new
        // items, this makes three setRow calls and removes nothing.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects items not managed by this Realm before their proxy
                // state is read, which the RealmObjectProxy cast relies on.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or value is null: the stored links are cleared, so a null value
            // leaves an empty list and anything else is appended from index 0.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key is written by the object builder in copy, so the value given during
        // construction is ignored.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any later assignment throws, even one that repeats the current id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public float realmGet$temperature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.temperatureIndex);
    }

    @Override
    public void realmSet$temperature(float value) {
        // No null branch is needed because the column is required and the value is a primitive.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.temperatureIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.temperatureIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String realmGet$tempType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tempTypeIndex);
    }

    @Override
    public void realmSet$tempType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tempTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.tempTypeIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tempTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tempTypeIndex, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * The context is set with the schema's column info, acceptDefaultValue false and no excluded
     * fields, and is cleared right after the constructor so a later construction on this thread
     * does not pick up this row.
     */
    static jp_syvemex_app_domain_model_reception_ReceptionRealmProxy newProxy(
            BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(Reception.class), false, Collections.<String>emptyList());
        jp_syvemex_app_domain_model_reception_ReceptionRealmProxy obj = new jp_syvemex_app_domain_model_reception_ReceptionRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * The cache maps each managed object to its unmanaged copy and the smallest depth it was
     * reached at, so shared and cyclic references give one copy each.
     */
    public static Reception createDetachedCopy(Reception realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Reject invalid depth values.
        if (currentDepth > maxDepth || realmObject == null) {
            // Example: with maxDepth 1, a call at depth 2 returns null instead of a copy.
            return null;
        }
        // Check if the object was already copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObj = cache.get(realmObject);
        Reception unmanagedObject;
        if (cachedObj == null) {
            unmanagedObject = new Reception();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Tell caller about the last time this object was updated.
            if (currentDepth >= cachedObj.minDepth) {
                return (Reception) cachedObj.object;
            }
            // Reuse the instance created on an earlier visit.
            unmanagedObject = (Reception) cachedObj.object;
            cachedObj.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Cascade on all relationships.
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.realmSet$check_in_at(realmObject.realmGet$check_in_at());
        unmanagedObject.realmSet$mr_staff_id(realmObject.realmGet$mr_staff_id());
        // At the depth limit the list is set to null instead of copied, so relationships end here.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$visitations(null);
        } else {
            RealmList<Visitations> managedvisitationsList = realmObject.realmGet$visitations();
            RealmList<Visitations> unmanagedvisitationsList = new RealmList<Visitations>();
            // The list is attached before it is filled, so items added below are already visible
            // through the copy.
            unmanagedObject.realmSet$visitations(unmanagedvisitationsList);
            int nextDepth = currentDepth + 1;
            int size = managedvisitationsList.size();
            for (int i = 0; i < size; i++) {
                Visitations item = managedvisitationsList.get(i);
                // Each item is copied one level deeper with the shared cache, so a Visitations
                // that leads back to this Reception resolves to the cached copy.
                Visitations unmanagedItem = jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedvisitationsList.add(unmanagedItem);
            }
        }
        // unmanagedObject is a plain Reception created above, not this proxy, so this class's
        // primary-key guard does not apply to it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$temperature(realmObject.realmGet$temperature());
        unmanagedObject.realmSet$tempType(realmObject.realmGet$tempType());
        return unmanagedObject;
    }

    public static Reception copyOrUpdate(Realm realm, ReceptionColumnInfo columnInfo, Reception object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> otherProxyState = ((RealmObjectProxy)object).realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are rejected rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm with the same path: nothing needs copying, so the
                // object itself is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // An object already handled in this call returns the same result, which keeps cycles from
        // copying twice.
        if (cachedRealmObject != null) {
            return (Reception) cachedRealmObject;
        }

        Reception realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is found by primary key; a null id is matched with
        // findFirstNull.
        if (canUpdate) {
            Table table = realm.getTable(Reception.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((jp_syvemex_app_domain_model_reception_ReceptionRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with that key means nothing to update, so the call falls back to copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy is constructed; the finally block
                    // clears it even if construction throws.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_syvemex_app_domain_model_reception_ReceptionRealmProxy();
                    // Caching before update lets references back to this object resolve to this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalar fields, id included, are collected in the builder and the row is created in one step;
     * the link list is filled only after the new proxy is cached.
     */
    public static Reception copy(Realm realm, ReceptionColumnInfo columnInfo, Reception newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Reception) cachedRealmObject;
        }

        Table table = realm.getTable(Reception.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addDate(columnInfo.checkInAtIndex, newObject.realmGet$check_in_at());
        builder.addString(columnInfo.mrStaffIdIndex, newObject.realmGet$mr_staff_id());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addFloat(columnInfo.temperatureIndex, newObject.realmGet$temperature());
        builder.addString(columnInfo.tempTypeIndex, newObject.realmGet$tempType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        jp_syvemex_app_domain_model_reception_ReceptionRealmProxy realmObjectCopy = newProxy(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Visitations> visitationsList = newObject.realmGet$visitations();
        if (visitationsList != null) {
            RealmList<Visitations> visitationsRealmList = realmObjectCopy.realmGet$visitations();
            // The list is cleared before appending, so the result holds exactly the source items,
            // in order.
            visitationsRealmList.clear();
            for (int i = 0; i < visitationsList.size(); i++) {
                Visitations visitationsItem = visitationsList.get(i);
                // Items already stored in this call are reused; others go through the Visitations
                // copyOrUpdate with the same update flag.
                Visitations cachevisitations = (Visitations) cache.get(visitationsItem);
                if (cachevisitations != null) {
                    visitationsRealmList.add(cachevisitations);
                } else {
                    visitationsRealmList.add(jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.VisitationsColumnInfo) realm.getSchema().getColumnInfo(Visitations.class), visitationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Every column is gathered in the builder, the list included, and updateExistingTopLevelObject
     * writes them into the row that matches the id; realmObject is the proxy for that row that
     * copyOrUpdate built.
     */
    public static Reception update(Realm realm, ReceptionColumnInfo columnInfo, Reception realmObject, Reception newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Reception.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addDate(columnInfo.checkInAtIndex, newObject.realmGet$check_in_at());
        builder.addString(columnInfo.mrStaffIdIndex, newObject.realmGet$mr_staff_id());

        // Add all fields that reference other Realm Objects, either by updating the object or by
        // copying it, depending on if it is already managed.
        RealmList<Visitations> visitationsList = newObject.realmGet$visitations();
        if (visitationsList != null) {
            RealmList<Visitations> visitationsManagedCopy = new RealmList<Visitations>();
            for (int i = 0; i < visitationsList.size(); i++) {
                Visitations visitationsItem = visitationsList.get(i);
                Visitations cachevisitations = (Visitations) cache.get(visitationsItem);
                if (cachevisitations != null) {
                    visitationsManagedCopy.add(cachevisitations);
                } else {
                    // List items are always passed update true, so existing Visitations rows with
                    // matching keys are updated rather than duplicated.
                    visitationsManagedCopy.add(jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.VisitationsColumnInfo) realm.getSchema().getColumnInfo(Visitations.class), visitationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.visitationsIndex, visitationsManagedCopy);
        } else {
            // A null source list is stored as an empty one, which removes all existing links.
            builder.addObjectList(columnInfo.visitationsIndex, new RealmList<Visitations>());
        }

        // The id written here is the one copyOrUpdate used to find this row.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addFloat(columnInfo.temperatureIndex, newObject.realmGet$temperature());
        builder.addString(columnInfo.tempTypeIndex, newObject.realmGet$tempType());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Reception = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("officeId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("check_in_at");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$check_in_at() != null ? realmGet$check_in_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mr_staff_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$mr_staff_id() != null ? realmGet$mr_staff_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("visitations");
        stringBuilder.append(":");
        // The list is shown only by its size, e.g. "RealmList<Visitations>[3]", so the linked
        // objects are not printed.
        stringBuilder.append("RealmList<Visitations>[").append(realmGet$visitations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("temperature");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$temperature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tempType");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tempType() != null ? realmGet$tempType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same Realm path, table name and object key that equals compares, so
        // equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; a key of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Reception never equals a proxy, even with identical
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        jp_syvemex_app_domain_model_reception_ReceptionRealmProxy aReception = (jp_syvemex_app_domain_model_reception_ReceptionRealmProxy)o;

        BaseRealm otherRealm = aReception.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The same row is unequal across frozen and live Realms, or across different versions,
        // because each is a separate snapshot.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReception.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same Realm, version and table: the object key decides.
        if (proxyState.getRow$realm().getObjectKey() != aReception.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
