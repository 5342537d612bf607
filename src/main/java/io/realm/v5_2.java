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

/**
 * Managed proxy for ScheduleRealm rows in the "RlmShiftDateEntity" table. Accessor names differ
 * from column names, so getLocation reads shiftDateID, isClosed reads published, getManager reads
 * memo, and so on.
 */
public class v5_2 extends ScheduleRealm
        implements RealmObjectProxy, w5_2 {

    /**
     * Holds the column index of each of the nine fields, looked up by name in the
     * "RlmShiftDateEntity" schema.
     */
    static final class ShiftDateEntityColumnInfo extends ColumnInfo {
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
            // The count of 9 must match the nine lookups below and the nine properties declared in
            // createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RlmShiftDateEntity");
            this.shiftDateIDIndex = a("shiftDateID", "shiftDateID", objectSchemaInfo);
            this.dateIndex = a("date", "date", objectSchemaInfo);
            this.departmentIdIndex = a("departmentId", "departmentId", objectSchemaInfo);
            this.publishedIndex = a("published", "published", objectSchemaInfo);
            this.suggestionAvailableIndex = a("suggestionAvailable", "suggestionAvailable", objectSchemaInfo);
            this.memoIndex = a("memo", "memo", objectSchemaInfo);
            this.staffsIndex = a("staffs", "staffs", objectSchemaInfo);
            this.shiftRowsIndex = a("shiftRows", "shiftRows", objectSchemaInfo);
            this.hasHolidayEventIndex = a("hasHolidayEvent", "hasHolidayEvent", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; a new column needs a line here as well as in the
         * constructor, or dst keeps a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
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

    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    private ShiftDateEntityColumnInfo columnInfo;
    private ProxyState<ScheduleRealm> proxyState;
    private RealmList<EventRealm> staffsList;
    private RealmList<OfficeUserRealm> shiftRowsList;

    v5_2() {
        proxyState.p();
    }

    @Override
    public void q9() {
        // Runs only once: once proxyState is set, later calls keep the first state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.Q.get();
        // Column info and the values below all come from the context held in BaseRealm.Q, so that
        // context must be filled before this runs.
        this.columnInfo = (ShiftDateEntityColumnInfo) context.c();
        this.proxyState = new ProxyState<ScheduleRealm>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String getLocation() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.shiftDateIDIndex);
    }

    @Override
    public void setLocation(String value) {
        // shiftDateID is the primary key: when i() holds the call does nothing, and otherwise it
        // always throws once f().f() has passed.
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().f();
        throw new RealmException("Primary key field 'shiftDateID' cannot be changed after object was created.");
    }

    @Override
    public Date getStartDate() {
        proxyState.f().f();
        // A null date in the row comes back as null rather than as a Date.
        if (proxyState.g().h(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.g().z(columnInfo.dateIndex);
    }

    @Override
    public void setStartDate(Date value) {
        if (proxyState.i()) {
            // When i() holds but d() does not, the write is dropped without error; every setter
            // below uses the same guard.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // Writes go straight to the table by row index; null and non-null values take
                // different calls.
                row.c().O(columnInfo.dateIndex, row.I(), true);
            } else {
                row.c().K(columnInfo.dateIndex, row.I(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().k(columnInfo.dateIndex);
            } else {
                proxyState.g().q(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    public boolean isClosed() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.publishedIndex);
    }

    @Override
    public void setClosed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.publishedIndex, row.I(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().t(columnInfo.publishedIndex, value);
        }
    }

    @Override
    public boolean isActiveFlag() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.suggestionAvailableIndex);
    }

    @Override
    public void setActiveFlag(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.suggestionAvailableIndex, row.I(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().t(columnInfo.suggestionAvailableIndex, value);
        }
    }

    @Override
    public boolean isArchived() {
        proxyState.f().f();
        return proxyState.g().w(columnInfo.hasHolidayEventIndex);
    }

    @Override
    public void setArchived(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().J(columnInfo.hasHolidayEventIndex, row.I(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().t(columnInfo.hasHolidayEventIndex, value);
        }
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().O(columnInfo.departmentIdIndex, row.I(), true);
            } else {
                row.c().P(columnInfo.departmentIdIndex, row.I(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().k(columnInfo.departmentIdIndex);
            } else {
                proxyState.g().a(columnInfo.departmentIdIndex, value);
            }
        }
    }

    @Override
    public DepartmentRealm getManager() {
        proxyState.f().f();
        // An empty memo link gives null; otherwise a DepartmentRealm is built for the linked row.
        if (proxyState.g().D(columnInfo.memoIndex)) {
            return null;
        }
        return proxyState.f().x(DepartmentRealm.class, proxyState.g().n(columnInfo.memoIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setManager(DepartmentRealm value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A field whose name is listed in e() is left untouched; the two list setters use the
            // same rule.
            if (proxyState.e().contains("memo")) {
                return;
            }
            if (value != null) {
                // An unmanaged value goes through realm.q0 first, so the link always stores the
                // row index of a managed object.
                value = RealmObject.isManaged(value)
                        ? value
                        : realm.q0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.A(columnInfo.memoIndex);
            } else {
                proxyState.c(value);
                row.c().M(columnInfo.memoIndex, row.I(), ((RealmObjectProxy) value).h6().g().I(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().A(columnInfo.memoIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().f(columnInfo.memoIndex, ((RealmObjectProxy) value).h6().g().I());
        }
    }

    @Override
    public RealmList<EventRealm> getStaffList() {
        proxyState.f().f();
        // use the cached value if available
        if (staffsList != null) {
            return staffsList;
        } else {
            OsList osList = proxyState.g().y(columnInfo.staffsIndex);
            staffsList = new RealmList<EventRealm>(EventRealm.class, osList, proxyState.f());
            return staffsList;
        }
    }

    @Override
    public void setStaffList(RealmList<EventRealm> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("staffs")) {
                return;
            }
            // Only when i() holds and the list is not s() is each unmanaged item passed through
            // realm.q0; null and managed items are kept as they are.
            if (value != null && !value.s()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<EventRealm> original = value;
                value = new RealmList<EventRealm>();
                for (EventRealm item1 : original) {
                    if (item1 == null || RealmObject.isManaged(item1)) {
                        value.add(item1);
                    } else {
                        value.add(realm.q0(item1));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().y(columnInfo.staffsIndex);
        // Example: stored 3, given 3, so slots 0 to 2 are overwritten; given 2 or null, the list
        // is cleared first. A null value leaves the list empty.
        if (value != null && value.size() == osList.X()) {
            // Lists of equal length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EventRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.U(i, ((RealmObjectProxy) linkedObject).h6().g().I());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EventRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Items are appended in the order given, so the stored order matches value.
                osList.k(((RealmObjectProxy) linkedObject).h6().g().I());
            }
        }
    }

    @Override
    public RealmList<OfficeUserRealm> getTeamList() {
        proxyState.f().f();
        // use the cached value if available
        if (shiftRowsList != null) {
            return shiftRowsList;
        } else {
            OsList osList = proxyState.g().y(columnInfo.shiftRowsIndex);
            shiftRowsList = new RealmList<OfficeUserRealm>(OfficeUserRealm.class, osList, proxyState.f());
            return shiftRowsList;
        }
    }

    @Override
    public void setTeamList(RealmList<OfficeUserRealm> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("shiftRows")) {
                return;
            }
            // Same preparation as setStaffList: unmanaged items are copied in before they are
            // linked.
            if (value != null && !value.s()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<OfficeUserRealm> original = value;
                value = new RealmList<OfficeUserRealm>();
                for (OfficeUserRealm item1 : original) {
                    if (item1 == null || RealmObject.isManaged(item1)) {
                        value.add(item1);
                    } else {
                        value.add(realm.q0(item1));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().y(columnInfo.shiftRowsIndex);
        // Same length means overwrite in place; any other length, or null, clears the list and
        // rebuilds it.
        if (value != null && value.size() == osList.X()) {
            // Lists of equal length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfficeUserRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.U(i, ((RealmObjectProxy) linkedObject).h6().g().I());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfficeUserRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).h6().g().I());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below reads the row.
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
        // Links and lists print only a type name or a size, so the text never descends into linked
        // rows.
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
    public ProxyState<?> h6() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().c().u();
        long rowIndex = proxyState.g().I();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: 5 gives 5, and 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another v5_2 can be equal; a plain ScheduleRealm with the same fields is not.
        if (o == null || getClass() != o.getClass()) return false;

        v5_2 aRealmShiftDateEntity = (v5_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aRealmShiftDateEntity.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both objects must also agree on R() and on the version ID, not just on the path.
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.r.getVersionID().equals(otherRealm.r.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().c().u();
        String otherTableName = aRealmShiftDateEntity.proxyState.g().c().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm, same table and same row index means the same stored object.
        if (proxyState.g().I() != aRealmShiftDateEntity.proxyState.g().I()) return false;

        return true;
    }

    /**
     * Returns object itself when it is an unfrozen proxy whose realm has the same path. With
     * update set, an existing row with the same shiftDateID is overwritten; otherwise a new row is
     * created.
     */
    public static ScheduleRealm copyOrUpdate(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).h6().f() != null) {
                final BaseRealm realm1 = ((RealmObjectProxy) object).h6().f();
                // A proxy whose realm has a different d than the target is rejected before any
                // copy starts.
                if (realm1.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        // An object already handled in this pass maps to one row, even when it is reached twice
        // through links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleRealm) cachedRealmObject;
        }

        ScheduleRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(ScheduleRealm.class);
            long pkColumnIndex = columnInfo.shiftDateIDIndex;
            String value = object.getLocation();
            long rowIndex;
            // A null primary key takes its own lookup; -1 means no row has that key, so the call
            // falls back to copy.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only while the proxy is constructed; the finally
                    // resets it even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new v5_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's plain fields, then links memo, staffs and shiftRows.
     * Every linked object is looked up in cache first.
     */
    public static ScheduleRealm copy(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleRealm) cachedRealmObject;
        }

        Table table = realm.L0(ScheduleRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.shiftDateIDIndex, newObject.getLocation());
        // The booleans are copied as read from newObject; date and departmentId may be null.
        builder.s0(columnInfo.dateIndex, newObject.getStartDate());
        builder.F0(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.q0(columnInfo.publishedIndex, newObject.isClosed());
        builder.q0(columnInfo.suggestionAvailableIndex, newObject.isActiveFlag());
        builder.q0(columnInfo.hasHolidayEventIndex, newObject.isArchived());

        // Create the underlying object and cache it before setting any object/objectlist references
        // to avoid infinite recursion.
        v5_2 rlmObjectCopy = createRowBackedObject(realm, builder.H0());
        cache.put(newObject, rlmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list

        DepartmentRealm managerObj = newObject.getManager();
        if (managerObj == null) {
            rlmObjectCopy.setManager(null);
        } else {
            DepartmentRealm cachemanager = (DepartmentRealm) cache.get(managerObj);
            if (cachemanager != null) {
                rlmObjectCopy.setManager(cachemanager);
            } else {
                r5_2.a_2 memoEntityColumnInfo = (r5_2.a_2) realm.K().f(DepartmentRealm.class);
                rlmObjectCopy.setManager(r5_2.zc(realm, memoEntityColumnInfo, managerObj, update, cache, flags));
            }
        }

        RealmList<EventRealm> staffsList = newObject.getStaffList();
        if (staffsList != null) {
            RealmList<EventRealm> staffsRealmList = rlmObjectCopy.getStaffList();
            // The new object's lists are cleared before items are appended, so only newObject's
            // items end up linked.
            staffsRealmList.clear();
            for (int i = 0; i < staffsList.size(); i++) {
                EventRealm staffsItem = staffsList.get(i);
                EventRealm cachestaffs = (EventRealm) cache.get(staffsItem);
                if (cachestaffs != null) {
                    staffsRealmList.add(cachestaffs);
                } else {
                    z5_2.a_2 rlmStaffShiftEntityColumnInfo = (z5_2.a_2) realm.K().f(EventRealm.class);
                    staffsRealmList.add(z5_2.Fc(realm, rlmStaffShiftEntityColumnInfo, staffsItem, update, cache, flags));
                }
            }
        }

        RealmList<OfficeUserRealm> shiftRowsList = newObject.getTeamList();
        if (shiftRowsList != null) {
            RealmList<OfficeUserRealm> shiftRowsRealmList = rlmObjectCopy.getTeamList();
            shiftRowsRealmList.clear();
            for (int i = 0; i < shiftRowsList.size(); i++) {
                OfficeUserRealm shiftRowsItem = shiftRowsList.get(i);
                OfficeUserRealm cacheshiftRows = (OfficeUserRealm) cache.get(shiftRowsItem);
                if (cacheshiftRows != null) {
                    shiftRowsRealmList.add(cacheshiftRows);
                } else {
                    shiftRowsRealmList.add(x5_2.Ac(realm, (x5_2.a_2) realm.K().f(OfficeUserRealm.class), shiftRowsItem, update, cache, flags));
                }
            }
        }

        return rlmObjectCopy;
    }

    /**
     * Returns an unmanaged copy that goes down at most maxDepth link levels. Depth 0 is this
     * object, and a depth beyond maxDepth gives null.
     */
    public static ScheduleRealm createDetachedCopy(ScheduleRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScheduleRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScheduleRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // An object met again at the same or a deeper level reuses its copy. Met at a
            // shallower level, e.g. first at 2 and now at 1, its copy is filled again so it
            // reaches one level further.
            if (currentDepth >= cachedObject.a) {
                return (ScheduleRealm) cachedObject.b;
            }
            unmanagedObject = (ScheduleRealm) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).h6().f();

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
        unmanagedObject.setManager(r5_2.Bc(managerObj, currentDepth + 1, maxDepth, cache));

        // Deep copy of staffs
        if (currentDepth == maxDepth) {
            unmanagedObject.setStaffList(null);
        } else {
            RealmList<EventRealm> managedstaffsList = realmObject.getStaffList();
            RealmList<EventRealm> unmanagedstaffsList = new RealmList<EventRealm>();
            // The list is attached before it is filled, so the copy holds the same instance that
            // receives the items.
            unmanagedObject.setStaffList(unmanagedstaffsList);
            int nextDepth = currentDepth + 1;
            int size = managedstaffsList.size();
            for (int i = 0; i < size; i++) {
                EventRealm item = z5_2.Hc(managedstaffsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstaffsList.add(item);
            }
        }

        // Deep copy of shiftRows
        if (currentDepth == maxDepth) {
            unmanagedObject.setTeamList(null);
        } else {
            RealmList<OfficeUserRealm> manageshiftRowsList = realmObject.getTeamList();
            RealmList<OfficeUserRealm> unmanageshiftRowsList = new RealmList<OfficeUserRealm>();
            unmanagedObject.setTeamList(unmanageshiftRowsList);
            int nextDepth = currentDepth + 1;
            int size = manageshiftRowsList.size();
            for (int i = 0; i < size; i++) {
                OfficeUserRealm item = x5_2.Cc(manageshiftRowsList.get(i), nextDepth, maxDepth, cache);
                unmanageshiftRowsList.add(item);
            }
        }

        // Deep copy of archived
        unmanagedObject.setArchived(realmObject.isArchived());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row realmObject with values from newObject and
     * returns realmObject. Linked objects are copied or updated with the update flag set to true.
     */
    static ScheduleRealm update(Realm realm, ShiftDateEntityColumnInfo columnInfo, ScheduleRealm realmObject, ScheduleRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.L0(ScheduleRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.F0(columnInfo.shiftDateIDIndex, newObject.getLocation());
        builder.s0(columnInfo.dateIndex, newObject.getStartDate());
        builder.F0(columnInfo.departmentIdIndex, newObject.realmGet$departmentId());
        builder.q0(columnInfo.publishedIndex, newObject.isClosed());
        builder.q0(columnInfo.suggestionAvailableIndex, newObject.isActiveFlag());

        // Add the "object reference" fields, reusing objects already copied into 'cache'.
        DepartmentRealm managerObj = newObject.getManager();
        if (managerObj == null) {
            // A null memo link is written as an empty link, which clears any link already stored.
            builder.C0(columnInfo.memoIndex);
        } else {
            DepartmentRealm cachemanager = (DepartmentRealm) cache.get(managerObj);
            if (cachemanager != null) {
                builder.D0(columnInfo.memoIndex, cachemanager);
            } else {
                r5_2.a_2 memoEntityColumnInfo = (r5_2.a_2) realm.K().f(DepartmentRealm.class);
                builder.D0(columnInfo.memoIndex, r5_2.zc(realm, memoEntityColumnInfo, managerObj, true, cache, flags));
            }
        }

        RealmList<EventRealm> staffsList = newObject.getStaffList();
        if (staffsList != null) {
            RealmList<EventRealm> staffsRealmList = new RealmList<EventRealm>();
            for (int i = 0; i < staffsList.size(); i++) {
                EventRealm staffsItem = staffsList.get(i);
                EventRealm cachestaffs = (EventRealm) cache.get(staffsItem);
                if (cachestaffs != null) {
                    staffsRealmList.add(cachestaffs);
                } else {
                    z5_2.a_2 rlmStaffShiftEntityColumnInfo = (z5_2.a_2) realm.K().f(EventRealm.class);
                    staffsRealmList.add(z5_2.Fc(realm, rlmStaffShiftEntityColumnInfo, staffsItem, true, cache, flags));
                }
            }
            builder.E0(columnInfo.staffsIndex, staffsRealmList);
        } else {
            // A null list on newObject is stored as an empty list, so the existing items are
            // unlinked.
            builder.E0(columnInfo.staffsIndex, new RealmList<EventRealm>());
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
                    shiftRowsRealmList.add(x5_2.Ac(realm, (x5_2.a_2) realm.K().f(OfficeUserRealm.class), shiftRowsItem, true, cache, flags));
                }
            }
            builder.E0(columnInfo.shiftRowsIndex, shiftRowsRealmList);
        } else {
            builder.E0(columnInfo.shiftRowsIndex, new RealmList<OfficeUserRealm>());
        }

        builder.q0(columnInfo.hasHolidayEventIndex, newObject.isArchived());

        // Nothing is written until I0() runs; all builder calls above only collect values.
        builder.I0();
        return realmObject;
    }

    public static ShiftDateEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShiftDateEntityColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Every caller receives the same shared instance that was built once when the class
        // loaded.
        return schemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 9 properties in the order used by ShiftDateEntityColumnInfo; the three link
        // columns name their target tables.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmShiftDateEntity", false, 9, 0);
        builder.b("", "shiftDateID", RealmFieldType.STRING, true, false, false);
        builder.b("", "date", RealmFieldType.DATE, false, false, false);
        builder.b("", "departmentId", RealmFieldType.STRING, false, false, false);
        builder.b("", "published", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "suggestionAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "memo", RealmFieldType.OBJECT, "RlmMemoEntity");
        builder.a("", "staffs", RealmFieldType.LIST, "RlmStaffShiftEntity");
        builder.a("", "shiftRows", RealmFieldType.LIST, "RlmStaffEventEntity");
        builder.b("", "hasHolidayEvent", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * The context holds realm, row and column info only while the proxy is constructed, and it is
     * reset right afterwards.
     */
    static v5_2 createRowBackedObject(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.Q.get();
        objectContext.g(realm, row, realm.K().f(ScheduleRealm.class), false, Collections.<String>emptyList());
        v5_2 obj = new v5_2();
        objectContext.a();
        return obj;
    }
}
