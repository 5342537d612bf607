/*
 * Binds the ScheduleRealm model to rows of the RlmShiftDateEntity table. Each instance is a proxy
 * whose accessors read and write one row through a ProxyState, using column indices from
 * ShiftDateEntityColumnInfo. Proxies are built while a thread-local object context holds the
 * realm, row and column info, which realm$injectObjectContext reads. The static copyOrUpdate, copy
 * and update methods move an unmanaged object graph into the realm through a shared identity
 * cache, so each source object is written once. createDetachedCopy copies back out into unmanaged
 * objects down to a depth limit.
 */
package io.realm;

import app.calendar.model.DepartmentRealm;
import app.calendar.model.EventRealm;
import app.calendar.model.OfficeUserRealm;
import app.calendar.model.ScheduleRealm;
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

public class v5_2 extends ScheduleRealm
        implements RealmObjectProxy, ScheduleRealmProxyInterface {

    /**
     * Column indices for the nine RlmShiftDateEntity columns. They are resolved once from the OS
     * schema and copied field by field when a mutable or immutable copy is requested.
     */
    static final class ShiftDateEntityColumnInfo extends ColumnInfo {
        /**
         * The base class copies its own state, then copy(src, this) copies the nine index fields.
         * Both must stay in step whenever a column is added.
         */
        ShiftDateEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShiftDateEntityColumnInfo(this, mutable);
        }

        /**
         * Each index is named after its stored column, not after the accessor that uses it; for
         * example, getLocation reads shiftDateIDIndex.
         */
        long shiftDateIDIndex;
        long dateIndex;
        long departmentIdIndex;
        long publishedIndex;
        long suggestionAvailableIndex;
        long memoIndex;
        long staffsIndex;
        long shiftRowsIndex;
        long hasHolidayEventIndex;

        ShiftDateEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the nine columns registered below, matching the property count in
            // createExpectedObjectSchemaInfo.
            super(9);
            // Each index is looked up by column name in the RlmShiftDateEntity object schema; the
            // Java-side and stored names are identical here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmShiftDateEntity");
            this.shiftDateIDIndex = addColumnDetails("shiftDateID", "shiftDateID", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", "departmentId", objectSchemaInfo);
            this.publishedIndex = addColumnDetails("published", "published", objectSchemaInfo);
            this.suggestionAvailableIndex = addColumnDetails("suggestionAvailable", "suggestionAvailable", objectSchemaInfo);
            this.memoIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.staffsIndex = addColumnDetails("staffs", "staffs", objectSchemaInfo);
            this.shiftRowsIndex = addColumnDetails("shiftRows", "shiftRows", objectSchemaInfo);
            this.hasHolidayEventIndex = addColumnDetails("hasHolidayEvent", "hasHolidayEvent", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume src and dst are instances of this class; any other ColumnInfo
            // fails with ClassCastException.
            final ShiftDateEntityColumnInfo src1 = (ShiftDateEntityColumnInfo) src;
            final ShiftDateEntityColumnInfo dst1 = (ShiftDateEntityColumnInfo) dst;
            dst1.shiftDateIDIndex = src1.shiftDateIDIndex;
            dst1.dateIndex = src1.dateIndex;
            dst1.departmentIdIndex = src1.departmentIdIndex;
            dst1.publishedIndex = src1.publishedIndex;
            dst1.suggestionAvailableIndex = src1.suggestionAvailableIndex;
            dst1.memoIndex = src1.memoIndex;
            dst1.staffsIndex = src1.staffsIndex;
            dst1.shiftRowsIndex = src1.shiftRowsIndex;
            dst1.hasHolidayEventIndex = src1.hasHolidayEventIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext; columnInfo and proxyState stay null until then.
     */
    private ShiftDateEntityColumnInfo columnInfo;
    private ProxyState<ScheduleRealm> proxyState;
    /**
     * Lazily created list wrappers, cached so repeated getStaffList and getTeamList calls on one
     * proxy return the same RealmList.
     */
    private RealmList<EventRealm> staffsList;
    private RealmList<OfficeUserRealm> shiftRowsList;

    v5_2() {
        // Ends the construction phase, in which setters write defaults and ignore the primary key.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy has already been injected, so a second call does not
        // replace the row it points to.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that copyOrUpdate and createRowBackedObject fill just
        // before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShiftDateEntityColumnInfo) context.getColumnInfo();
        // The ProxyState carries the realm, row, default-value flag and excluded fields used by
        // every accessor below.
        this.proxyState = new ProxyState<ScheduleRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String getLocation() {
        // Each getter first checks that the owning realm is still usable, then reads the value
        // straight from the row; only the list wrappers are cached.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shiftDateIDIndex);
    }

    @Override
    public void setLocation(String value) {
        // During construction the builder has already written the primary key, so the call is
        // ignored. After construction it always throws, once the realm is confirmed valid.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'shiftDateID' cannot be changed after object was created.");
    }

    @Override
    public Date getStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so a null cell is returned as null instead of being read as
        // a date.
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    @Override
    public void setStartDate(Date value) {
        // During construction a value is written only when default values are accepted, through
        // the table-level setter with the extra true argument. After construction it goes through
        // the row, after a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    public boolean isClosed() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the published column; it is declared required, so there is no null check.
        return proxyState.getRow$realm().getBoolean(columnInfo.publishedIndex);
    }

    @Override
    public void setClosed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Boolean columns are required, so unlike the date and string setters there is no null
            // branch.
            row.getTable().setBoolean(columnInfo.publishedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.publishedIndex, value);
        }
    }

    @Override
    public boolean isActiveFlag() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the suggestionAvailable column.
        return proxyState.getRow$realm().getBoolean(columnInfo.suggestionAvailableIndex);
    }

    @Override
    public void setActiveFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.suggestionAvailableIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.suggestionAvailableIndex, value);
        }
    }

    @Override
    public boolean isArchived() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the hasHolidayEvent column.
        return proxyState.getRow$realm().getBoolean(columnInfo.hasHolidayEventIndex);
    }

    @Override
    public void setArchived(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasHolidayEventIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasHolidayEventIndex, value);
        }
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        // Same construction and post-construction split as setStartDate, applied to the nullable
        // departmentId string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.departmentIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.departmentIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.departmentIdIndex, value);
            }
        }
    }

    @Override
    public DepartmentRealm getManager() {
        proxyState.getRealm$realm().checkIfValid();
        // A missing link is returned as null. Otherwise the stored object key is resolved to a
        // DepartmentRealm proxy in the same realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.memoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DepartmentRealm.class, proxyState.getRow$realm().getLink(columnInfo.memoIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setManager(DepartmentRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // During construction the link is skipped unless defaults are accepted and memo is not
            // in the excluded-field set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("memo")) {
                return;
            }
            // An unmanaged manager is first written into the realm with copyToRealmOrUpdate so the
            // link can point at a stored row; a managed one is used as it is.
            if (value != null) {
                value = RealmObject.isManaged(value)
                        ? value
                        : realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.memoIndex);
            } else {
                // The linked object is validated before its object key is taken from its proxy
                // state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.memoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Null clears the link and returns without further checks.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.memoIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.memoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<EventRealm> getStaffList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (staffsList != null) {
            return staffsList;
        } else {
            // The wrapper is built over the row's OsList on the first call and reused afterwards.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staffsIndex);
            staffsList = new RealmList<EventRealm>(EventRealm.class, osList, proxyState.getRealm$realm());
            return staffsList;
        }
    }

    @Override
    public void setStaffList(RealmList<EventRealm> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the call is skipped unless defaults are accepted and staffs is
            // not excluded. An unmanaged list is rebuilt with each unmanaged item copied into the
            // realm; null and managed items are kept as they are.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("staffs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<EventRealm> original = value;
                value = new RealmList<EventRealm>();
                for (EventRealm item1 : original) {
                    if (item1 == null || RealmObject.isManaged(item1)) {
                        value.add(item1);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item1));
                    }
                }
            }
        }

        // The construction branch falls through to here as well, so both paths write the list
        // below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staffsIndex);
        // Example: with 3 stored entries, a new list of 3 overwrites positions 0 to 2 with setRow.
        // A new list of 2 empties the stored list and appends 2 rows.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EventRealm linkedObject = value.get(i);
                // Each element is validated before its object key is stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After removeAll a null value returns, so passing null leaves the stored list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EventRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<OfficeUserRealm> getTeamList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shiftRowsList != null) {
            return shiftRowsList;
        } else {
            // Same lazy caching as getStaffList, over the shiftRows column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftRowsIndex);
            shiftRowsList = new RealmList<OfficeUserRealm>(OfficeUserRealm.class, osList, proxyState.getRealm$realm());
            return shiftRowsList;
        }
    }

    @Override
    public void setTeamList(RealmList<OfficeUserRealm> value) {
        // Mirrors setStaffList for the shiftRows column, checking shiftRows in the excluded-field
        // set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("shiftRows")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<OfficeUserRealm> original = value;
                value = new RealmList<OfficeUserRealm>();
                for (OfficeUserRealm item1 : original) {
                    if (item1 == null || RealmObject.isManaged(item1)) {
                        value.add(item1);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item1));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shiftRowsIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfficeUserRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfficeUserRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker instead of reading columns, which would fail the
        // getters' validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmShiftDateEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("shiftDateID:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getStartDate() != null ? getStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{published:");
        stringBuilder.append(isClosed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggestionAvailable:");
        stringBuilder.append(isActiveFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        // Links and lists are summarized. The memo link prints only its target type name or null,
        // and each list prints its element type and size, e.g. RealmList<RlmStaffShiftEntity>[3].
        stringBuilder.append(getManager() != null ? "RlmMemoEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffs:");
        stringBuilder.append("RealmList<RlmStaffShiftEntity>[").append(getStaffList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftRows:");
        stringBuilder.append("RealmList<RlmStaffEventEntity>[").append(getTeamList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasHolidayEvent:");
        stringBuilder.append(isArchived());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key with the 17/31 scheme. The 64-bit key is
        // folded by XOR of its halves, so key 5 contributes 5 and key 2^32 contributes 1. Objects
        // that equals accepts share all three inputs, so the two methods agree.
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
        // Only another instance of exactly this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        v5_2 aRealmShiftDateEntity = (v5_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmShiftDateEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects from different files, from a frozen and a live realm, or from different
        // shared-realm versions are never equal, even when they point at the same row.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmShiftDateEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The remaining test is the same table name and the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aRealmShiftDateEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static ScheduleRealm copyOrUpdate(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy that already belongs to a realm is not copied. One from another thread
        // is rejected, and one from a realm with the same path is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm1 = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one graph
        // resolves to the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleRealm) cachedRealmObject;
        }

        ScheduleRealm realmObject = null;
        boolean canUpdate = update;
        // With update requested, the source's getLocation value is searched in the shiftDateID
        // primary-key column, using findFirstNull for a null key. No match (-1) falls back to a
        // plain copy.
        if (canUpdate) {
            Table table = realm.getTable(ScheduleRealm.class);
            long pkColumnIndex = columnInfo.shiftDateIDIndex;
            String value = object.getLocation();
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
                    // A proxy over the existing row is built inside the thread-local context and
                    // cached before update runs. The finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new v5_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and the key is found, so update overwrites that row. Key not found
        // or update false, so copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ScheduleRealm copy(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the existing copy when the source was already written earlier in this traversal.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleRealm) cachedRealmObject;
        }

        Table table = realm.getTable(ScheduleRealm.class);
        // Scalar columns, including hasHolidayEvent, go through the builder so the new row is
        // created with them in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.shiftDateIDIndex, newObject.getLocation());
        builder.addDate(columnInfo.dateIndex, newObject.getStartDate());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addBoolean(columnInfo.publishedIndex, newObject.isClosed());
        builder.addBoolean(columnInfo.suggestionAvailableIndex, newObject.isActiveFlag());
        builder.addBoolean(columnInfo.hasHolidayEventIndex, newObject.isArchived());

        // Create the underlying object and cache it before setting any object/objectlist references
        // to avoid infinite recursion.
        v5_2 rlmObjectCopy = createRowBackedObject(realm, builder.createNewObject());
        cache.put(newObject, rlmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list

        DepartmentRealm managerObj = newObject.getManager();
        // The memo link is set after the row exists. Null clears it, a cached copy is reused, and
        // otherwise the manager goes to r5_2.zc with the same update flag, cache and flags.
        if (managerObj == null) {
            rlmObjectCopy.setManager(null);
        } else {
            DepartmentRealm cachemanager = (DepartmentRealm) cache.get(managerObj);
            if (cachemanager != null) {
                rlmObjectCopy.setManager(cachemanager);
            } else {
                r5_2.a_2 memoEntityColumnInfo = (r5_2.a_2) realm.getSchema().getColumnInfo(DepartmentRealm.class);
                rlmObjectCopy.setManager(r5_2.zc(realm, memoEntityColumnInfo, managerObj, update, cache, flags));
            }
        }

        RealmList<EventRealm> staffsList = newObject.getStaffList();
        // A null source list leaves the new row's list untouched. Otherwise that list is cleared
        // and refilled in source order, reusing cached copies and passing the rest to
        // z5_2.copyOrUpdate.
        if (staffsList != null) {
            RealmList<EventRealm> staffsRealmList = rlmObjectCopy.getStaffList();
            staffsRealmList.clear();
            for (int i = 0; i < staffsList.size(); i++) {
                EventRealm staffsItem = staffsList.get(i);
                EventRealm cachestaffs = (EventRealm) cache.get(staffsItem);
                if (cachestaffs != null) {
                    staffsRealmList.add(cachestaffs);
                } else {
                    z5_2.a_2 rlmStaffShiftEntityColumnInfo = (z5_2.a_2) realm.getSchema().getColumnInfo(EventRealm.class);
                    staffsRealmList.add(z5_2.copyOrUpdate(realm, rlmStaffShiftEntityColumnInfo, staffsItem, update, cache, flags));
                }
            }
        }

        RealmList<OfficeUserRealm> shiftRowsList = newObject.getTeamList();
        // Same handling for the team list, with uncached items passed to x5_2.copyOrUpdate.
        if (shiftRowsList != null) {
            RealmList<OfficeUserRealm> shiftRowsRealmList = rlmObjectCopy.getTeamList();
            shiftRowsRealmList.clear();
            for (int i = 0; i < shiftRowsList.size(); i++) {
                OfficeUserRealm shiftRowsItem = shiftRowsList.get(i);
                OfficeUserRealm cacheshiftRows = (OfficeUserRealm) cache.get(shiftRowsItem);
                if (cacheshiftRows != null) {
                    shiftRowsRealmList.add(cacheshiftRows);
                } else {
                    shiftRowsRealmList.add(x5_2.copyOrUpdate(realm, (x5_2.a_2) realm.getSchema().getColumnInfo(OfficeUserRealm.class), shiftRowsItem, update, cache, flags));
                }
            }
        }

        return rlmObjectCopy;
    }

    public static ScheduleRealm createDetachedCopy(ScheduleRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input, which ends recursion into links and lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScheduleRealm unmanagedObject;
        // The cache records the shallowest depth at which each object was copied. A revisit at the
        // same or a greater depth returns that copy. A revisit closer to the root refills the same
        // copy and lowers minDepth, so more levels below it get filled.
        if (cachedObject == null) {
            unmanagedObject = new ScheduleRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ScheduleRealm) cachedObject.object;
            }
            unmanagedObject = (ScheduleRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of location
        unmanagedObject.setLocation(realmObject.getLocation());

        // Deep copy of startDate
        unmanagedObject.setStartDate(realmObject.getStartDate());

        // Deep copy of departmentId
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());

        // Deep copy of closed
        unmanagedObject.setClosed(realmObject.isClosed());

        // Deep copy of activeFlag
        unmanagedObject.setActiveFlag(realmObject.isActiveFlag());

        // Deep copy of manager
        DepartmentRealm managerObj = realmObject.getManager();
        // The link is copied one level deeper: r5_2.Bc receives currentDepth + 1, maxDepth and the
        // shared cache.
        unmanagedObject.setManager(r5_2.Bc(managerObj, currentDepth + 1, maxDepth, cache));

        // Deep copy of staffs
        if (currentDepth == maxDepth) {
            unmanagedObject.setStaffList(null);
        } else {
            RealmList<EventRealm> managedstaffsList = realmObject.getStaffList();
            RealmList<EventRealm> unmanagedstaffsList = new RealmList<EventRealm>();
            // The new list is attached before it is filled, then receives one detached copy per
            // managed item in the same order.
            unmanagedObject.setStaffList(unmanagedstaffsList);
            int nextDepth = currentDepth + 1;
            int size = managedstaffsList.size();
            for (int i = 0; i < size; i++) {
                EventRealm item = z5_2.createDetachedCopy(managedstaffsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstaffsList.add(item);
            }
        }

        // Deep copy of shiftRows
        if (currentDepth == maxDepth) {
            // Same depth rule for the team list, with items copied by x5_2.createDetachedCopy.
            unmanagedObject.setTeamList(null);
        } else {
            RealmList<OfficeUserRealm> manageshiftRowsList = realmObject.getTeamList();
            RealmList<OfficeUserRealm> unmanageshiftRowsList = new RealmList<OfficeUserRealm>();
            unmanagedObject.setTeamList(unmanageshiftRowsList);
            int nextDepth = currentDepth + 1;
            int size = manageshiftRowsList.size();
            for (int i = 0; i < size; i++) {
                OfficeUserRealm item = x5_2.createDetachedCopy(manageshiftRowsList.get(i), nextDepth, maxDepth, cache);
                unmanageshiftRowsList.add(item);
            }
        }

        // Deep copy of archived
        unmanagedObject.setArchived(realmObject.isArchived());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row from newObject and returns the proxy passed in.
     * Linked objects are copied with update forced to true.
     */
    static ScheduleRealm update(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm realmObject, ScheduleRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ScheduleRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.shiftDateIDIndex, newObject.getLocation());
        builder.addDate(columnInfo.dateIndex, newObject.getStartDate());
        builder.addString(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.addBoolean(columnInfo.publishedIndex, newObject.isClosed());
        builder.addBoolean(columnInfo.suggestionAvailableIndex, newObject.isActiveFlag());

        // Add the "object reference" fields, reusing objects already copied into 'cache'.
        DepartmentRealm managerObj = newObject.getManager();
        if (managerObj == null) {
            // A null manager writes a null link; cached copies are reused, and others go through
            // r5_2.zc.
            builder.addNull(columnInfo.memoIndex);
        } else {
            DepartmentRealm cachemanager = (DepartmentRealm) cache.get(managerObj);
            if (cachemanager != null) {
                builder.addObject(columnInfo.memoIndex, cachemanager);
            } else {
                r5_2.a_2 memoEntityColumnInfo = (r5_2.a_2) realm.getSchema().getColumnInfo(DepartmentRealm.class);
                builder.addObject(columnInfo.memoIndex, r5_2.zc(realm, memoEntityColumnInfo, managerObj, true, cache, flags));
            }
        }

        // A null source list is written as an empty list, so an update clears the stored list
        // rather than keeping it.
        RealmList<EventRealm> staffsList = newObject.getStaffList();
        if (staffsList != null) {
            RealmList<EventRealm> staffsRealmList = new RealmList<EventRealm>();
            for (int i = 0; i < staffsList.size(); i++) {
                EventRealm staffsItem = staffsList.get(i);
                EventRealm cachestaffs = (EventRealm) cache.get(staffsItem);
                if (cachestaffs != null) {
                    staffsRealmList.add(cachestaffs);
                } else {
                    z5_2.a_2 rlmStaffShiftEntityColumnInfo = (z5_2.a_2) realm.getSchema().getColumnInfo(EventRealm.class);
                    staffsRealmList.add(z5_2.copyOrUpdate(realm, rlmStaffShiftEntityColumnInfo, staffsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.staffsIndex, staffsRealmList);
        } else {
            builder.addObjectList(columnInfo.staffsIndex, new RealmList<EventRealm>());
        }

        RealmList<OfficeUserRealm> shiftRowsList = newObject.getTeamList();
        if (shiftRowsList != null) {
            RealmList<OfficeUserRealm> shiftRowsRealmList = new RealmList<OfficeUserRealm>();
            for (int i = 0; i < shiftRowsList.size(); i++) {
                OfficeUserRealm shiftRowsItem = shiftRowsList.get(i);
                OfficeUserRealm cacheshiftRows = (OfficeUserRealm) cache.get(shiftRowsItem);
                if (cacheshiftRows != null) {
                    shiftRowsRealmList.add(cacheshiftRows);
                } else {
                    shiftRowsRealmList.add(x5_2.copyOrUpdate(realm, (x5_2.a_2) realm.getSchema().getColumnInfo(OfficeUserRealm.class), shiftRowsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.shiftRowsIndex, shiftRowsRealmList);
        } else {
            builder.addObjectList(columnInfo.shiftRowsIndex, new RealmList<OfficeUserRealm>());
        }

        // Added after the lists here, whereas copy adds it with the other scalar columns.
        builder.addBoolean(columnInfo.hasHolidayEventIndex, newObject.isArchived());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Called with the realm's OS schema to resolve this table's column indices.
     */
    public static ShiftDateEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShiftDateEntityColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected table layout of nine persisted properties. shiftDateID is the
        // string primary key, the three boolean columns are required, and memo, staffs and
        // shiftRows link to RlmMemoEntity, RlmStaffShiftEntity and RlmStaffEventEntity.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmShiftDateEntity", false, 9, 0);
        builder.addPersistedProperty("", "shiftDateID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "departmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "published", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "suggestionAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "memo", RealmFieldType.OBJECT, "RlmMemoEntity");
        builder.addPersistedLinkProperty("", "staffs", RealmFieldType.LIST, "RlmStaffShiftEntity");
        builder.addPersistedLinkProperty("", "shiftRows", RealmFieldType.LIST, "RlmStaffEventEntity");
        builder.addPersistedProperty("", "hasHolidayEvent", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    static v5_2 createRowBackedObject(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Constructs the proxy while the thread-local context holds this realm, row and column
        // info, then clears the context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ScheduleRealm.class), false, Collections.<String>emptyList());
        v5_2 obj = new v5_2();
        objectContext.clear();
        return obj;
    }
}
