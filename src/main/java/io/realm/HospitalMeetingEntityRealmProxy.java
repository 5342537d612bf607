/*
 * Maps HospitalMeetingEntity objects onto rows of a Realm table. A static schema description
 * declares its thirteen columns, the nested column-info class resolves each column's key from the
 * live schema, and each proxy instance reads and writes its row through a ProxyState. Copying into
 * a Realm goes through copyOrUpdate, which returns an object already managed by the same Realm,
 * updates the row sharing its primary key, or inserts a new row via copyUnchecked;
 * createDetachedCopy goes the other way, into a plain unmanaged object. The constructor relies on
 * realm$injectObjectContext having set proxyState and columnInfo from the thread-local object
 * context, so newInstance and copyOrUpdate fill that context before constructing and clear it
 * afterwards.
 */
package io.realm;

import model.HospitalMeetingEntity;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * The proxy for the {@link HospitalMeetingEntity} type. This implements {@link HospitalMeetingEntity} using the
 * wrapped {@link ProxyState}. In order to persist the values defined in {@link HospitalMeetingEntity},
 * this class will override the accessors and persist the data using the wrapped ProxyState.
 */
public class HospitalMeetingEntityRealmProxy extends HospitalMeetingEntity
        implements RealmObjectProxy, HospitalMeetingEntityProxyInterface {

    /**
     * Schema this class expects, built once in the static initializer: thirteen persisted
     * properties, with id as primary key and every boolean column required.
     */
    private static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter addresses the row through it.
     */
    private HospitalMeetingEntityColumnInfo columnInfo;
    @SuppressWarnings("rawtypes")
    private ProxyState<HospitalMeetingEntity> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run from a filled
     * object context; marking construction finished switches the setters from the default-value
     * path to normal row writes.
     */
    HospitalMeetingEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns the single schema description built in the static initializer; every call returns
     * the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Wraps an existing row in a new proxy: the thread's object context carries the Realm, row and
     * column info into the constructor, and is cleared right after so a later construction cannot
     * pick up this row.
     */
    static HospitalMeetingEntityRealmProxy newInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // false refuses default values, so setters called while the proxy is being built leave the
        // row untouched; the empty list excludes no fields.
        context.set(realm, row, realm.getSchema().getColumnInfo(HospitalMeetingEntity.class), false, Collections.emptyList());
        HospitalMeetingEntityRealmProxy obj = new HospitalMeetingEntityRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Overwrites the row matched by primary key with the field values of the fourth argument and
     * returns the third; copyOrUpdate passes the caller's source object as the fourth and the
     * managed proxy it just built as the third, so the result is the managed object now holding
     * the source's values.
     */
    static HospitalMeetingEntity updateExistingRow(Realm realm, HospitalMeetingEntityColumnInfo columnInfo, HospitalMeetingEntity newObj, HospitalMeetingEntity existingObj, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(HospitalMeetingEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes in first as the primary key the builder uses to locate the existing row; all
        // thirteen columns are written, including ones whose values did not change.
        builder.addString(columnInfo.idIndex, existingObj.realmGet$id());
        builder.addString(columnInfo.officeIdIndex, existingObj.realmGet$officeId());
        builder.addString(columnInfo.officeNameIndex, existingObj.realmGet$officeName());
        builder.addString(columnInfo.officeUserIdIndex, existingObj.realmGet$officeUserId());
        builder.addBoolean(columnInfo.otherHandlingIndex, existingObj.realmGet$otherHandling());
        builder.addString(columnInfo.officeNameKanaIndex, existingObj.realmGet$officeNameKana());
        builder.addString(columnInfo.userIdIndex, existingObj.realmGet$userId());
        builder.addBoolean(columnInfo.areaWatchEnableIndex, existingObj.realmGet$areaWatchEnable());
        builder.addBoolean(columnInfo.isEnableCheckInQrCodeIndex, existingObj.realmGet$isEnableCheckInQrCode());
        builder.addBoolean(columnInfo.isEnableCheckOutQrCodeIndex, existingObj.realmGet$isEnableCheckOutQrCode());
        builder.addString(columnInfo.qrKeyCodeIndex, existingObj.realmGet$qrKeyCode());
        builder.addBoolean(columnInfo.showTemperatureOnNameTagIndex, existingObj.realmGet$showTemperatureOnNameTag());
        builder.addBoolean(columnInfo.showTemperatureScreenOnMobileIndex, existingObj.realmGet$showTemperatureScreenOnMobile());
        // Applies all values to the existing row in one step; the managed proxy passed in already
        // wraps that row, so it shows the new values once this returns.
        builder.updateExistingTopLevelObject();
        return newObj;
    }

    /**
     * Inserts a new row built from the source object's thirteen values and returns a managed proxy
     * for it, without looking for an existing row with the same id.
     */
    public static HospitalMeetingEntity copyUnchecked(Realm realm, HospitalMeetingEntityColumnInfo columnInfo, HospitalMeetingEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If this source was already copied during the same operation, the earlier managed copy is
        // returned, so an object reached twice is inserted only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HospitalMeetingEntity) cachedRealmObject;
        }

        Table table = realm.getTable(HospitalMeetingEntity.class);

        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, object.realmGet$id());
        builder.addString(columnInfo.officeIdIndex, object.realmGet$officeId());
        builder.addString(columnInfo.officeNameIndex, object.realmGet$officeName());
        builder.addString(columnInfo.officeUserIdIndex, object.realmGet$officeUserId());
        builder.addBoolean(columnInfo.otherHandlingIndex, object.realmGet$otherHandling());
        builder.addString(columnInfo.officeNameKanaIndex, object.realmGet$officeNameKana());
        builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
        builder.addBoolean(columnInfo.areaWatchEnableIndex, object.realmGet$areaWatchEnable());
        builder.addBoolean(columnInfo.isEnableCheckInQrCodeIndex, object.realmGet$isEnableCheckInQrCode());
        builder.addBoolean(columnInfo.isEnableCheckOutQrCodeIndex, object.realmGet$isEnableCheckOutQrCode());
        builder.addString(columnInfo.qrKeyCodeIndex, object.realmGet$qrKeyCode());
        builder.addBoolean(columnInfo.showTemperatureOnNameTagIndex, object.realmGet$showTemperatureOnNameTag());
        builder.addBoolean(columnInfo.showTemperatureScreenOnMobileIndex, object.realmGet$showTemperatureScreenOnMobile());

        // Create the underlying object and cache it
        HospitalMeetingEntityRealmProxy realmObjectCopy = newInstance(realm, builder.createNewObject());
        // Registering the source right after insertion is what lets the cache check at the top
        // return this proxy instead of inserting a second row.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Entry point for putting an object into this Realm; the result is the object itself, a cached
     * copy, an updated row or a newly inserted row. Example: with update true and id "A1" already
     * stored, the existing row takes the source's values; with id "B2" absent, a new row is
     * inserted.
     */
    public static HospitalMeetingEntity copyOrUpdate(Realm realm, HospitalMeetingEntityColumnInfo columnInfo, HospitalMeetingEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects skip both checks below and always fall through to copying, even when
            // they come from this same Realm file.
            if (!RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null) {
                    // A live managed object may not cross threads; it is rejected before any table
                    // work is done.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file means the object is already managed here, so it is
                    // returned unchanged and nothing is written.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HospitalMeetingEntity) cachedRealmObject;
        }

        HospitalMeetingEntity realmObject = null;
        // canUpdate starts as the caller's request and is turned off when no row carries the
        // source's id, which sends the object to copyUnchecked instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HospitalMeetingEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // The id column is a nullable string, so a null id is looked up with findFirstNull
            // rather than a string match.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built under the thread's object context and
                    // cached before its values are written, so the same source maps to this proxy
                    // if met again.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new HospitalMeetingEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the thread-local context from holding this row if
                    // construction throws.
                    context.clear();
                }
            }
        }

        return (canUpdate) ? updateExistingRow(realm, columnInfo, realmObject, object, cache, flags)
            : copyUnchecked(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves column keys for this class from the schema of an open Realm; the result is what the
     * copy methods receive as columnInfo.
     */
    public static HospitalMeetingEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new HospitalMeetingEntityColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged HospitalMeetingEntity holding the managed object's current values; since
     * this type has only scalar fields, depth and cache only decide whether a copy is made and
     * which instance is reused.
     */
    @SuppressWarnings("cast")
    static HospitalMeetingEntity createDetachedCopy(HospitalMeetingEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null; for example maxDepth 0
        // copies the object at depth 0 but returns null at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // The cache maps each managed object to its unmanaged copy together with the smallest
        // depth it was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        HospitalMeetingEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HospitalMeetingEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the earlier copy is returned as is;
            // reached at a smaller depth, for example first at 2 and now at 1, the same instance
            // is refilled and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (HospitalMeetingEntity) cachedObject.object;
            } else {
                unmanagedObject = (HospitalMeetingEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        // Deep copy of HospitalMeetingEntity
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.realmSet$officeName(realmObject.realmGet$officeName());
        unmanagedObject.realmSet$officeUserId(realmObject.realmGet$officeUserId());
        unmanagedObject.realmSet$otherHandling(realmObject.realmGet$otherHandling());
        unmanagedObject.realmSet$officeNameKana(realmObject.realmGet$officeNameKana());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$areaWatchEnable(realmObject.realmGet$areaWatchEnable());
        unmanagedObject.realmSet$isEnableCheckInQrCode(realmObject.realmGet$isEnableCheckInQrCode());
        unmanagedObject.realmSet$isEnableCheckOutQrCode(realmObject.realmGet$isEnableCheckOutQrCode());
        unmanagedObject.realmSet$qrKeyCode(realmObject.realmGet$qrKeyCode());
        unmanagedObject.realmSet$showTemperatureOnNameTag(realmObject.realmGet$showTemperatureOnNameTag());
        unmanagedObject.realmSet$showTemperatureScreenOnMobile(realmObject.realmGet$showTemperatureScreenOnMobile());

        return unmanagedObject;
    }

    /**
     * Lists every field as {name:value} inside "HospitalMeetingEntity = proxy[...]", for example
     * proxy[{id:A1},{officeId:null},...]; null strings print as the word null and booleans as true
     * or false.
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, prints a
        // fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HospitalMeetingEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeName:");
        stringBuilder.append(realmGet$officeName() != null ? realmGet$officeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeUserId:");
        stringBuilder.append(realmGet$officeUserId() != null ? realmGet$officeUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherHandling:");
        stringBuilder.append(realmGet$otherHandling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeNameKana:");
        stringBuilder.append(realmGet$officeNameKana() != null ? realmGet$officeNameKana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaWatchEnable:");
        stringBuilder.append(realmGet$areaWatchEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnableCheckInQrCode:");
        stringBuilder.append(realmGet$isEnableCheckInQrCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnableCheckOutQrCode:");
        stringBuilder.append(realmGet$isEnableCheckOutQrCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrKeyCode:");
        stringBuilder.append(realmGet$qrKeyCode() != null ? realmGet$qrKeyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showTemperatureOnNameTag:");
        stringBuilder.append(realmGet$showTemperatureOnNameTag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showTemperatureScreenOnMobile:");
        stringBuilder.append(realmGet$showTemperatureScreenOnMobile());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table in the same
     * file, are both frozen or both live, and sit at the same Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a plain HospitalMeetingEntity never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        HospitalMeetingEntityRealmProxy aHospitalMeetingEntity = (HospitalMeetingEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aHospitalMeetingEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps objects read at different versions, such as two frozen
        // snapshots, from counting as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHospitalMeetingEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table, so once file, state, version and table
        // match they decide equality.
        return proxyState.getRow$realm().getObjectKey() == aHospitalMeetingEntity.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines file path, table name and object key with the 17/31 scheme; these are a subset of
     * what equals compares, so equal proxies always hash alike. The 64-bit key is folded into 32
     * bits by XOR-ing its high half into its low half, so key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the thread's
     * object context into this instance; a second call returns early, so the state set first is
     * kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (HospitalMeetingEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<HospitalMeetingEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the Realm can still be used here, then reads its column from
     * the row by its cached key; boolean columns are required, so these getters never see null.
     */
    @Override
    public boolean realmGet$areaWatchEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.areaWatchEnableIndex);
    }

    /**
     * String columns are nullable, so string getters can return null.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public boolean realmGet$isEnableCheckInQrCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isEnableCheckInQrCodeIndex);
    }

    @Override
    public boolean realmGet$isEnableCheckOutQrCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isEnableCheckOutQrCodeIndex);
    }

    @Override
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    @Override
    public String realmGet$officeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeNameIndex);
    }

    @Override
    public String realmGet$officeNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeNameKanaIndex);
    }

    @Override
    public String realmGet$officeUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeUserIdIndex);
    }

    @Override
    public boolean realmGet$otherHandling() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.otherHandlingIndex);
    }

    @Override
    public String realmGet$qrKeyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qrKeyCodeIndex);
    }

    @Override
    public boolean realmGet$showTemperatureOnNameTag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.showTemperatureOnNameTagIndex);
    }

    @Override
    public boolean realmGet$showTemperatureScreenOnMobile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.showTemperatureScreenOnMobileIndex);
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Setters have two paths: while the proxy is under construction, a write is dropped unless the
     * context accepted default values, and if accepted it goes straight to the table; after
     * construction the Realm is checked and the value is written through the row.
     */
    @Override
    public void realmSet$areaWatchEnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The last argument marks this table write as a default value.
            row.getTable().setBoolean(columnInfo.areaWatchEnableIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.areaWatchEnableIndex, value);
    }

    /**
     * The id is fixed by the row the proxy wraps: during construction the value is ignored, and
     * afterwards any call throws after the validity check, even when the new value equals the
     * current one.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key may only be set while the object is being constructed
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$isEnableCheckInQrCode(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEnableCheckInQrCodeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEnableCheckInQrCodeIndex, value);
    }

    @Override
    public void realmSet$isEnableCheckOutQrCode(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEnableCheckOutQrCodeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEnableCheckOutQrCodeIndex, value);
    }

    /**
     * Nullable string setters follow the same two paths as the boolean ones, with a null value
     * turned into setNull on either path instead of a string write.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
    }

    @Override
    public void realmSet$officeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeNameIndex, value);
    }

    @Override
    public void realmSet$officeNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeNameKanaIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeNameKanaIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeNameKanaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeNameKanaIndex, value);
    }

    @Override
    public void realmSet$officeUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.officeUserIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officeUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officeUserIdIndex, value);
    }

    @Override
    public void realmSet$otherHandling(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.otherHandlingIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.otherHandlingIndex, value);
    }

    @Override
    public void realmSet$qrKeyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrKeyCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qrKeyCodeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrKeyCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qrKeyCodeIndex, value);
    }

    @Override
    public void realmSet$showTemperatureOnNameTag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showTemperatureOnNameTagIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showTemperatureOnNameTagIndex, value);
    }

    @Override
    public void realmSet$showTemperatureScreenOnMobile(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showTemperatureScreenOnMobileIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showTemperatureScreenOnMobileIndex, value);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    static {
        // Declares the table HospitalMeetingEntity with room for thirteen persisted and no
        // computed properties.
        OsObjectSchemaInfo.Builder objectSchemaInfo = new OsObjectSchemaInfo.Builder("", "HospitalMeetingEntity", false, 13, 0);
        // The flags after the type are primary key, indexed and required: id is the primary key
        // and may be null, the other strings are optional, and every boolean is required.
        objectSchemaInfo.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        objectSchemaInfo.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "officeName", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "officeUserId", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "otherHandling", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo.addPersistedProperty("", "officeNameKana", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "areaWatchEnable", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo.addPersistedProperty("", "isEnableCheckInQrCode", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo.addPersistedProperty("", "isEnableCheckOutQrCode", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo.addPersistedProperty("", "qrKeyCode", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("", "showTemperatureOnNameTag", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfo.addPersistedProperty("", "showTemperatureScreenOnMobile", RealmFieldType.BOOLEAN, false, false, true);
        schemaInfo = objectSchemaInfo.build();
    }

    /**
     * Holds the column key of each field in the HospitalMeetingEntity table, resolved by name from
     * the live schema so accessors need no name lookups.
     */
    static final class HospitalMeetingEntityColumnInfo extends ColumnInfo {
        /**
         * The base class copies its own state, then copy(src, this) fills the thirteen keys;
         * mutable is passed through to the base.
         */
        HospitalMeetingEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HospitalMeetingEntityColumnInfo(this, mutable);
        }

        /**
         * One column key per persisted field, filled either by addColumnDetails or by copy.
         */
        long idIndex;
        long officeIdIndex;
        long officeNameIndex;
        long officeUserIdIndex;
        long otherHandlingIndex;
        long officeNameKanaIndex;
        long userIdIndex;
        long areaWatchEnableIndex;
        long isEnableCheckInQrCodeIndex;
        long isEnableCheckOutQrCodeIndex;
        long qrKeyCodeIndex;
        long showTemperatureOnNameTagIndex;
        long showTemperatureScreenOnMobileIndex;

        /**
         * super(13) sizes the base for thirteen columns; each addColumnDetails call looks a field
         * up by name in the HospitalMeetingEntity schema and returns its column key.
         */
        HospitalMeetingEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HospitalMeetingEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.officeNameIndex = addColumnDetails("officeName", "officeName", objectSchemaInfo);
            this.officeUserIdIndex = addColumnDetails("officeUserId", "officeUserId", objectSchemaInfo);
            this.otherHandlingIndex = addColumnDetails("otherHandling", "otherHandling", objectSchemaInfo);
            this.officeNameKanaIndex = addColumnDetails("officeNameKana", "officeNameKana", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.areaWatchEnableIndex = addColumnDetails("areaWatchEnable", "areaWatchEnable", objectSchemaInfo);
            this.isEnableCheckInQrCodeIndex = addColumnDetails("isEnableCheckInQrCode", "isEnableCheckInQrCode", objectSchemaInfo);
            this.isEnableCheckOutQrCodeIndex = addColumnDetails("isEnableCheckOutQrCode", "isEnableCheckOutQrCode", objectSchemaInfo);
            this.qrKeyCodeIndex = addColumnDetails("qrKeyCode", "qrKeyCode", objectSchemaInfo);
            this.showTemperatureOnNameTagIndex = addColumnDetails("showTemperatureOnNameTag", "showTemperatureOnNameTag", objectSchemaInfo);
            this.showTemperatureScreenOnMobileIndex = addColumnDetails("showTemperatureScreenOnMobile", "showTemperatureScreenOnMobile", objectSchemaInfo);
        }

        /**
         * Must assign every key field; one left out would keep its default 0 in a new copy instead
         * of the source's key.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final HospitalMeetingEntityColumnInfo srcInfo = (HospitalMeetingEntityColumnInfo) src;
            final HospitalMeetingEntityColumnInfo dstInfo = (HospitalMeetingEntityColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.officeIdIndex = srcInfo.officeIdIndex;
            dstInfo.officeNameIndex = srcInfo.officeNameIndex;
            dstInfo.officeUserIdIndex = srcInfo.officeUserIdIndex;
            dstInfo.otherHandlingIndex = srcInfo.otherHandlingIndex;
            dstInfo.officeNameKanaIndex = srcInfo.officeNameKanaIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.areaWatchEnableIndex = srcInfo.areaWatchEnableIndex;
            dstInfo.isEnableCheckInQrCodeIndex = srcInfo.isEnableCheckInQrCodeIndex;
            dstInfo.isEnableCheckOutQrCodeIndex = srcInfo.isEnableCheckOutQrCodeIndex;
            dstInfo.qrKeyCodeIndex = srcInfo.qrKeyCodeIndex;
            dstInfo.showTemperatureOnNameTagIndex = srcInfo.showTemperatureOnNameTagIndex;
            dstInfo.showTemperatureScreenOnMobileIndex = srcInfo.showTemperatureScreenOnMobileIndex;
        }
    }
}
