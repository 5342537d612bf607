/*
 * Binds one persisted object with six columns (an integer primary key, a boolean, a nullable
 * string, an integer and two object links) to the `OpeningPageSetting` accessors, reading and
 * writing the current row through `proxyState` and the column keys in
 * `OpeningPageSettingColumnInfo`. `createTable` declares the stored schema, and `createColumnInfo`
 * resolves its column keys. Instances come from `createFromRow`, which fills the thread-local
 * object context that `realm$injectObjectContext` reads. The static methods `copyOrUpdate`, `copy`
 * and `update` move unmanaged objects into a Realm, and `createDetachedCopy` copies them back out.
 * A shared identity cache stops repeated or cyclic links from being copied twice.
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

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.attachment.OpeningPageSetting;
import app.calendar.realm.ReminderSettings;
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity;

public class UserSettingEntityRealmProxy extends OpeningPageSetting
        implements RealmObjectProxy, k3_2 {

    /**
     * Holds the column key of each of the six stored fields so accessors can address columns
     * without looking names up on every call.
     */
    static final class OpeningPageSettingColumnInfo extends ColumnInfo {
        /**
         * Builds a copy of another column info; `copy(src, this)` pulls every key across, so the
         * new instance addresses the same columns.
         */
        OpeningPageSettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OpeningPageSettingColumnInfo(this, mutable);
        }

        long idIndex;
        long usePasscodeIndex;
        long passcodeIndex;
        long confirmTermsVerIndex;
        long openingPageIndex;
        long calendarSettingIndex;

        /**
         * Resolves each field's column key from the live schema of the stored class; the 6 passed
         * to super matches the six `addColumnDetails` calls.
         */
        OpeningPageSettingColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmUserSettingEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.usePasscodeIndex = addColumnDetails("usePasscode", "usePasscode", objectSchemaInfo);
            this.passcodeIndex = addColumnDetails("passcode", "passcode", objectSchemaInfo);
            this.confirmTermsVerIndex = addColumnDetails("confirmTermsVer", "confirmTermsVer", objectSchemaInfo);
            this.openingPageIndex = addColumnDetails("openingPage", "openingPage", objectSchemaInfo);
            this.calendarSettingIndex = addColumnDetails("calendarSetting", "calendarSetting", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final OpeningPageSettingColumnInfo srcInfo = (OpeningPageSettingColumnInfo) src;
            final OpeningPageSettingColumnInfo dstInfo = (OpeningPageSettingColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.usePasscodeIndex = srcInfo.usePasscodeIndex;
            dstInfo.passcodeIndex = srcInfo.passcodeIndex;
            dstInfo.confirmTermsVerIndex = srcInfo.confirmTermsVerIndex;
            dstInfo.openingPageIndex = srcInfo.openingPageIndex;
            dstInfo.calendarSettingIndex = srcInfo.calendarSettingIndex;
        }
    }

    /**
     * Set together with `proxyState` by `realm$injectObjectContext`; both stay null until then.
     */
    private OpeningPageSettingColumnInfo columnInfo;
    private ProxyState<OpeningPageSetting> proxyState;
    /**
     * Built once when the class loads and returned by `getSchemaInfo`.
     */
    private static final OsObjectSchemaInfo schemaInfo = createTable();

    /**
     * Marks construction finished, so setters called after this point take their managed branch
     * and write straight to the row.
     */
    UserSettingEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OpeningPageSettingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OpeningPageSetting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // Casts the stored 64-bit value to int; values outside the int range would be truncated.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void setPageInfo(ReminderSettings pageInfo) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("calendarSetting")) return;
            if (pageInfo != null && !RealmObject.isManaged((RealmModel) pageInfo)) {
                pageInfo = realm.copyToRealmOrUpdate(pageInfo);
            }
            final Row row = proxyState.getRow$realm();
            if (pageInfo == null) {
                row.nullifyLink(columnInfo.calendarSettingIndex);
            } else {
                proxyState.checkValidObject((RealmModel) pageInfo);
                // The trailing true marks this write as a default value.
                row.getTable().setLink(columnInfo.calendarSettingIndex, row.getObjectKey(), ((RealmObjectProxy) pageInfo).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (pageInfo == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.calendarSettingIndex);
            } else {
                proxyState.checkValidObject((RealmModel) pageInfo);
                proxyState.getRow$realm().setLink(columnInfo.calendarSettingIndex, ((RealmObjectProxy) pageInfo).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public ReminderSettings getPageInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calendarSettingIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ReminderSettings.class, proxyState.getRow$realm().getLink(columnInfo.calendarSettingIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOpeningPage(RlmOpeningPageEntity openingPage) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("openingPage")) return;
            if (openingPage != null && !RealmObject.isManaged((RealmModel) openingPage)) {
                openingPage = realm.copyToRealmOrUpdate(openingPage);
            }
            final Row row = proxyState.getRow$realm();
            if (openingPage == null) {
                row.nullifyLink(columnInfo.openingPageIndex);
            } else {
                proxyState.checkValidObject((RealmModel) openingPage);
                row.getTable().setLink(columnInfo.openingPageIndex, row.getObjectKey(), ((RealmObjectProxy) openingPage).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (openingPage == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.openingPageIndex);
            } else {
                proxyState.checkValidObject((RealmModel) openingPage);
                proxyState.getRow$realm().setLink(columnInfo.openingPageIndex, ((RealmObjectProxy) openingPage).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RlmOpeningPageEntity getOpeningPage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.openingPageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RlmOpeningPageEntity.class, proxyState.getRow$realm().getLink(columnInfo.openingPageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public String getPageName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passcodeIndex);
    }

    @Override
    public void setPageName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passcodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passcodeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.passcodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.passcodeIndex, value);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.usePasscodeIndex);
    }

    @Override
    public void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.usePasscodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usePasscodeIndex, value);
        }
    }

    @Override
    public int getPageOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the stored long and narrows it to int, just as `realmGet$id` does.
        return (int) proxyState.getRow$realm().getLong(columnInfo.confirmTermsVerIndex);
    }

    @Override
    public void setPageOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.confirmTermsVerIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.confirmTermsVerIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public static OpeningPageSettingColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new OpeningPageSettingColumnInfo(osSchemaInfo);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createTable() {
        // The 6 matches the six persisted properties added below, and the 0 means there are no
        // computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmUserSettingEntity", false, 6, 0);

        // The three flags mark "id" as primary key, not indexed, and required.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);

        builder.addPersistedProperty("", "usePasscode", RealmFieldType.BOOLEAN, false, false, true);

        // Only "passcode" is declared not required, which is why the string setter can store null.
        builder.addPersistedProperty("", "passcode", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "confirmTermsVer", RealmFieldType.INTEGER, false, false, true);

        // Object links are nullable by nature and name the target class stored in the schema.
        builder.addPersistedLinkProperty("", "openingPage", RealmFieldType.OBJECT, "RlmOpeningPageEntity");

        builder.addPersistedLinkProperty("", "calendarSetting", RealmFieldType.OBJECT, "RlmCalendarSettingEntity");

        return builder.build();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public String toString() {
        // A deleted row or a closed Realm gives a fixed text instead of throwing from the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RlmUserSettingEntity").append(" = proxy[");
        stringBuilder.append("{").append("id").append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("usePasscode").append(":");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("passcode").append(":");
        stringBuilder.append(getPageName() != null ? getPageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("confirmTermsVer").append(":");
        stringBuilder.append(getPageOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("openingPage").append(":");
        // Linked objects appear only as their class name or "null", so printing never walks into
        // linked objects.
        stringBuilder.append(getOpeningPage() != null ? "RlmOpeningPageEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("calendarSetting").append(":");
        stringBuilder.append(getPageInfo() != null ? "RlmCalendarSettingEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserSettingEntityRealmProxy aOpeningPageSetting = (UserSettingEntityRealmProxy)o;

        BaseRealm otherRealm = aOpeningPageSetting.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOpeningPageSetting.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aOpeningPageSetting.proxyState.getRow$realm().getObjectKey();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns null past `maxDepth`, so with maxDepth 1 the top object (depth 0) gets its links
     * copied (depth 1) but their own links stay null. The cache records the shallowest depth each
     * source was reached at. A source copied earlier at depth 2 and met again at depth 1 is
     * refilled into the same unmanaged instance, so it gains links the deeper visit cut off.
     */
    public static OpeningPageSetting createDetachedCopy(OpeningPageSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OpeningPageSetting unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpeningPageSetting();
            // Caching before copying the links lets a cycle back to this object resolve to the
            // same unmanaged instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (OpeningPageSetting) cachedObject.object;
            }
            unmanagedObject = (OpeningPageSetting) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Unused below.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.setEnabled(realmObject.isEnabled());
        unmanagedObject.setPageName(realmObject.getPageName());
        unmanagedObject.setPageOrder(realmObject.getPageOrder());
        unmanagedObject.setOpeningPage(jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy.createDetachedCopy(realmObject.getOpeningPage(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setPageInfo(ReminderSettingsRealmProxy.createDetachedCopy(realmObject.getPageInfo(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    static UserSettingEntityRealmProxy createFromRow(BaseRealm realm, Row row) {
        // Fills the thread-local context that the constructor chain reads through
        // `realm$injectObjectContext`, then clears it so later constructions on this thread do not
        // pick up this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OpeningPageSetting.class), false, Collections.<String>emptyList());
        UserSettingEntityRealmProxy obj = new UserSettingEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static OpeningPageSetting copyOrUpdate(Realm realm, OpeningPageSettingColumnInfo columnInfo, OpeningPageSetting object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already stored in this Realm's file is returned unchanged. One owned by a
        // Realm on another thread is rejected, while frozen objects fall through and are copied as
        // data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one import, so shared or
        // cyclic links resolve to one row.
        Object obj = ((RealmObjectProxy) cache.get(object));
        if (obj != null) {
            return (OpeningPageSetting) obj;
        }

        OpeningPageSetting realmObject = null;
        boolean canUpdate = update;
        // With update on, an existing row is looked up by primary key. The lookup's -1 means no
        // match, so the object is inserted as new instead.
        if (canUpdate) {
            Table table = realm.getTable(OpeningPageSetting.class);
            long pkColumnIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new UserSettingEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static OpeningPageSetting copy(Realm realm, OpeningPageSettingColumnInfo columnInfo, OpeningPageSetting newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Scalar columns go into one builder call that creates the row, then links are set
        // afterwards through the managed setters. The copy is cached before its links are
        // resolved, so a linked object pointing back here finds it.
        Object obj = ((RealmObjectProxy) cache.get(newObject));
        if (obj != null) {
            return (OpeningPageSetting) obj;
        }

        final Table table = realm.getTable(OpeningPageSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.usePasscodeIndex, newObject.isEnabled());
        builder.addString(columnInfo.passcodeIndex, newObject.getPageName());
        builder.addInteger(columnInfo.confirmTermsVerIndex, newObject.getPageOrder());

        UserSettingEntityRealmProxy realmObjectCopy = createFromRow(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RlmOpeningPageEntity openingPageObj = newObject.getOpeningPage();
        if (openingPageObj == null) {
            realmObjectCopy.setOpeningPage(null);
        } else {
            RlmOpeningPageEntity cachedopeningPage = (RlmOpeningPageEntity) cache.get(openingPageObj);
            if (cachedopeningPage != null) {
                realmObjectCopy.setOpeningPage(cachedopeningPage);
            } else {
                // Nested objects go through their own `copyOrUpdate` with the same update flag and
                // cache, so they are inserted or updated by the same rules.
                realmObjectCopy.setOpeningPage( jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy.RlmOpeningPageEntityColumnInfo) realm.getSchema().getColumnInfo(RlmOpeningPageEntity.class), openingPageObj, update, cache, flags));
            }
        }

        ReminderSettings calendarSettingObj = newObject.getPageInfo();
        if (calendarSettingObj == null) {
            realmObjectCopy.setPageInfo(null);
        } else {
            ReminderSettings cachedcalendarSetting = (ReminderSettings) cache.get(calendarSettingObj);
            if (cachedcalendarSetting != null) {
                realmObjectCopy.setPageInfo(cachedcalendarSetting);
            }
            else {
                realmObjectCopy.setPageInfo(ReminderSettingsRealmProxy.copyOrUpdate(realm, (ReminderSettingsRealmProxy.ReminderSettingsColumnInfo) realm.getSchema().getColumnInfo(ReminderSettings.class), calendarSettingObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    static OpeningPageSetting update(Realm realm, OpeningPageSettingColumnInfo columnInfo, OpeningPageSetting realmObject, OpeningPageSetting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites every column of the row found by primary key in `copyOrUpdate`, links
        // included. A null link is written as null rather than left unchanged, and nested objects
        // are always copied with update true.
        final Table table = realm.getTable(OpeningPageSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.usePasscodeIndex, newObject.isEnabled());
        builder.addString(columnInfo.passcodeIndex, newObject.getPageName());
        builder.addInteger(columnInfo.confirmTermsVerIndex, newObject.getPageOrder());

        RlmOpeningPageEntity openingPageObj = newObject.getOpeningPage();
        if (openingPageObj == null) {
            builder.addNull(columnInfo.openingPageIndex);
        } else {
            RlmOpeningPageEntity cachedopeningPage = (RlmOpeningPageEntity) cache.get(openingPageObj);
            if (cachedopeningPage != null) {
                builder.addObject(columnInfo.openingPageIndex, cachedopeningPage);
            } else {
                builder.addObject(columnInfo.openingPageIndex, jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_data_repository_realm_entity_RlmOpeningPageEntityRealmProxy.RlmOpeningPageEntityColumnInfo) realm.getSchema().getColumnInfo(RlmOpeningPageEntity.class), openingPageObj, true, cache, flags));
            }
        }

        ReminderSettings calendarSettingObj = newObject.getPageInfo();
        if (calendarSettingObj == null) {
            builder.addNull(columnInfo.calendarSettingIndex);
        } else {
            ReminderSettings cachedcalendarSetting = (ReminderSettings) cache.get(calendarSettingObj);
            if (cachedcalendarSetting != null) {
                builder.addObject(columnInfo.calendarSettingIndex, cachedcalendarSetting);
            } else {
                ReminderSettingsRealmProxy.ReminderSettingsColumnInfo calendarSettingColumnInfo = (ReminderSettingsRealmProxy.ReminderSettingsColumnInfo) realm.getSchema().getColumnInfo(ReminderSettings.class);
                builder.addObject(columnInfo.calendarSettingIndex, ReminderSettingsRealmProxy.copyOrUpdate(realm, calendarSettingColumnInfo, calendarSettingObj, true, cache, flags));
            }
        }

        // Applies the builder's values to the existing row matched by the primary key given in
        // `idIndex`, not to a new row.
        builder.updateExistingTopLevelObject();

        // Returns the proxy created in `copyOrUpdate` for the matched row, which now shows the
        // written values.
        return realmObject;
    }
}
