/*
 * Maps a CheckOutMeeting model onto one Realm table row. Getters and setters read and write that
 * row through column keys held in CheckOutMeetingColumnInfo, and check that the Realm is still
 * valid before each access. A proxy takes its realm, row, column info and settings from the
 * thread's object context, which newInstance and copyOrUpdate fill before constructing it and
 * clear afterwards. copyOrUpdate either returns an object as is, takes it from the cache, merges
 * it into the row with the same primary key through update, or inserts it through copy; both of
 * those recurse into the visitations list through the Visitations proxy and share one cache.
 * createDetachedCopy works the other way, building unmanaged copies down to a maximum depth.
 */
package io.realm;

import app.reception.CheckOutMeeting;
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

import jp.syvemex.app.domain.model.reception.Visitations;

/**
 * Managed view of a single row. All of its state is held in proxyState, columnInfo and the lazily
 * built visitationsList, and checkIfValid on the owning Realm runs before each row read or write.
 */
@SuppressWarnings("all")
public class CheckOutMeetingRealmProxy extends CheckOutMeeting
   implements RealmObjectProxy, VisitationRealmProxyInterface {

    /**
     * Holds one column key per persisted field, so that accessors can address the row without
     * looking up names each time.
     */
    static final class CheckOutMeetingColumnInfo extends ColumnInfo {
        /**
         * Copy constructor: the base class receives src and the mutability flag, then copy(src,
         * this) carries over the six keys, which would otherwise stay 0.
         */
        CheckOutMeetingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CheckOutMeetingColumnInfo(this, mutable);
        }

        /**
         * Column keys, filled either from the schema by name or by copy from another instance.
         */
        long checkOutAtIndex;
        long officeIdIndex;
        long visitationsIndex;
        long userIdIndex;
        long checkoutQRErrorIndex;
        long idIndex;

        CheckOutMeetingColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six addColumnDetails calls below and the property count given to
            // the schema builder.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CheckOutMeeting");
            // Each lookup passes the same string as both the Java name and the column name, so the
            // table columns carry the field names unchanged.
            this.checkOutAtIndex = this.addColumnDetails("check_out_at", "check_out_at", objectSchemaInfo);
            this.officeIdIndex = this.addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.visitationsIndex = this.addColumnDetails("visitations", "visitations", objectSchemaInfo);
            this.userIdIndex = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.checkoutQRErrorIndex = this.addColumnDetails("checkoutQRError", "checkoutQRError", objectSchemaInfo);
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts fail with ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final CheckOutMeetingColumnInfo src_ = (CheckOutMeetingColumnInfo) src;
            final CheckOutMeetingColumnInfo dst_ = (CheckOutMeetingColumnInfo) dst;
            dst_.checkOutAtIndex = src_.checkOutAtIndex;
            dst_.officeIdIndex = src_.officeIdIndex;
            dst_.visitationsIndex = src_.visitationsIndex;
            dst_.userIdIndex = src_.userIdIndex;
            dst_.checkoutQRErrorIndex = src_.checkoutQRErrorIndex;
            dst_.idIndex = src_.idIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CheckOutMeetingColumnInfo columnInfo;
    private ProxyState<CheckOutMeeting> proxyState;
    /**
     * Wrapper over the row's link list, created on the first realmGet$visitations call and reused
     * afterwards.
     */
    private RealmList<Visitations> visitationsList;

    CheckOutMeetingRealmProxy() {
        // proxyState is dereferenced here, so it must already be non-null when this body runs;
        // realm$injectObjectContext is what sets it. Marking construction finished switches every
        // setter from default-value handling to direct row writes.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the realm and row from the first injection stay in
        // place.
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever newInstance or copyOrUpdate last set on this thread, so it
        // must be filled before any proxy is constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CheckOutMeetingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CheckOutMeeting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$check_out_at() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so a null cell is checked for and returned as null before
        // getDate is called.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.checkOutAtIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.checkOutAtIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.officeIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.userIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$checkoutQRError() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.checkoutQRErrorIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * Setters work in two modes. After construction they write straight to the row, and null
     * becomes setNull. During construction they write only when acceptDefaultValue is true, going
     * through the table with the trailing default flag set; otherwise the value is dropped. Both
     * newInstance and copyOrUpdate pass false, so any setter call made while such a proxy is being
     * built has no effect.
     */
    @Override
    public void realmSet$check_out_at(java.util.Date value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.checkOutAtIndex);
                return;
            }
            this.proxyState.getRow$realm().setDate(this.columnInfo.checkOutAtIndex, (java.util.Date) value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm())
            return;
        Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.checkOutAtIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setDate(this.columnInfo.checkOutAtIndex, row.getObjectKey(), (java.util.Date) value, true);
    }

    /**
     * Same two-mode pattern as realmSet$check_out_at, applied to the officeId column.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.officeIdIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.officeIdIndex, (java.lang.String) value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm())
            return;
        Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.officeIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(this.columnInfo.officeIdIndex, row.getObjectKey(), (java.lang.String) value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Visitations> realmGet$visitations() {
        proxyState.getRealm$realm().checkIfValid();
        // Later calls return the cached wrapper, so callers share one RealmList for this row.
        if (this.visitationsList != null) {
            return this.visitationsList;
        }
        Class cls = Visitations.class;
        OsList osList = proxyState.getRow$realm().getModelList(this.columnInfo.visitationsIndex);
        this.visitationsList = new RealmList<>(cls, osList, this.proxyState.getRealm$realm());
        return this.visitationsList;
    }

    /**
     * During construction, the list is written only if default values are accepted and
     * "visitations" is not in the excluded fields. An unmanaged list is rebuilt so that every item
     * not yet managed is stored through copyToRealm, while null and already managed items are kept
     * as they are. After that, the managed link list is overwritten either in place or by a clear
     * and refill.
     */
    @Override
    public void realmSet$visitations(RealmList<Visitations> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if ((this.proxyState.getExcludeFields$realm().contains("visitations"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Visitations> original = value;
                value = new RealmList<>();
                for (Visitations item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.visitationsIndex);
        // Equal sizes reuse the existing slots. For example, a new list of 3 against a stored list
        // of 3 means setRow on indexes 0 to 2; a new list of 2 against a stored list of 3 falls to
        // the else branch.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Visitations linkedObject = value.get(i);
                // Each item passes checkValidObject before its object key is read through its
                // proxy state, and the cast requires it to be a RealmObjectProxy.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means a null value leaves the stored list empty instead of unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Visitations linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same two-mode pattern as realmSet$check_out_at, applied to the userId column.
     */
    @Override
    public void realmSet$userId(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userIdIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.userIdIndex, (java.lang.String) value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm())
            return;
        Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.userIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(this.columnInfo.userIdIndex, row.getObjectKey(), (java.lang.String) value, true);
    }

    /**
     * Same two-mode pattern as realmSet$check_out_at, applied to the checkoutQRError column.
     */
    @Override
    public void realmSet$checkoutQRError(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.checkoutQRErrorIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.checkoutQRErrorIndex, (java.lang.String) value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm())
            return;
        Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.checkoutQRErrorIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(this.columnInfo.checkoutQRErrorIndex, row.getObjectKey(), (java.lang.String) value, true);
    }

    @Override
    public void realmSet$id(String value) {
        // id is the primary key. Once construction has finished, any call throws; during
        // construction the value is ignored, so id only reaches the row through the object builder
        // in copy or update.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
        /* Primary keys are not supposed to be changed. */
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares CheckOutMeeting with 6 persisted properties. In the calls below, the boolean
        // that is true only for id marks it as the primary key, which copyOrUpdate uses when it
        // looks up rows.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CheckOutMeeting", false, 6, 0);
        builder.addPersistedProperty("", "check_out_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        // visitations is a list of links to the Visitations table, not a scalar column.
        builder.addPersistedLinkProperty("", "visitations", RealmFieldType.LIST, "Visitations");
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "checkoutQRError", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema actually opened, which may place columns differently
     * from the expected schema.
     */
    public static CheckOutMeetingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CheckOutMeetingColumnInfo(schemaInfo);
    }

    // The proxy constructor reads realm, row and column info from the thread's object context.
    static CheckOutMeetingRealmProxy newInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and an empty list mean that no default values are accepted and no fields are
        // excluded. The context is cleared right after construction so that it does not carry over
        // to the next proxy built on this thread.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(CheckOutMeeting.class), false, Collections.<String>emptyList());
        CheckOutMeetingRealmProxy obj = new CheckOutMeetingRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Resolves a source object to a managed CheckOutMeeting in realm, reusing whatever it can
     * before it writes anything.
     */
    @SuppressWarnings("cast")
    public static CheckOutMeeting copyOrUpdate(Realm realm, CheckOutMeetingColumnInfo columnInfo, CheckOutMeeting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned unchanged,
                // with no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies, so an object reached a second time
        // through links resolves to the managed object created the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CheckOutMeeting) cachedRealmObject;
        }

        CheckOutMeeting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CheckOutMeeting.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            // The primary key value is read through the interface, which works for both plain and
            // proxy objects.
            String value = ((VisitationRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                // A null id is matched against a row whose key is null, since findFirstString is
                // given a non-null value.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means that no row has this key, so the object is inserted through copy even
            // though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy wraps the row that was found. The finally block clears the context
                    // even if construction throws, and the cache entry is added before update
                    // runs, so links back to this object resolve to the same proxy.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CheckOutMeetingRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from newObject's fields and then copies its visitations links, returning
     * the cached proxy if newObject was handled earlier in the same operation.
     */
    public static CheckOutMeeting copy(Realm realm, CheckOutMeetingColumnInfo columnInfo, CheckOutMeeting newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CheckOutMeeting) cachedRealmObject;
        }

        Table table = realm.getTable(CheckOutMeeting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only scalar columns, the id among them, go to the builder; the link list is filled in
        // after the row exists.
        builder.addDate(columnInfo.checkOutAtIndex, newObject.realmGet$check_out_at());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.checkoutQRErrorIndex, newObject.realmGet$checkoutQRError());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());

        CheckOutMeeting realmObject = newInstance(realm, builder.createNewObject());
        // The new proxy is cached before the list is walked, so a Visitations item that links back
        // to newObject gets this row instead of a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<Visitations> visitationsList = newObject.realmGet$visitations();
        if (visitationsList != null) {
            RealmList<Visitations> visitationsRealmList = realmObject.realmGet$visitations();
            // The list is cleared before items are added, so the new row holds exactly newObject's
            // items in their original order.
            visitationsRealmList.clear();
            for (int i = 0; i < visitationsList.size(); i++) {
                Visitations visitationsItem = visitationsList.get(i);
                Visitations cachevisitations = (Visitations) cache.get(visitationsItem);
                if (cachevisitations != null) {
                    visitationsRealmList.add(cachevisitations);
                } else {
                    // An item that is not cached is resolved through the Visitations proxy, using
                    // the caller's update flag and the same cache.
                    visitationsRealmList.add(jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.VisitationsColumnInfo) realm.getSchema().getColumnInfo(Visitations.class), visitationsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged CheckOutMeeting from a managed one. Linked Visitations are copied down
     * to maxDepth, and the cache keeps shared or cyclic links pointing at one copy.
     */
    public static CheckOutMeeting createDetachedCopy(CheckOutMeeting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input; callers store that null in place
        // of the linked object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CheckOutMeeting unmanagedObject;
        // On first sight the copy is cached together with the depth at which it was made.
        if (cachedObject == null) {
            unmanagedObject = new CheckOutMeeting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at a depth no greater than the current one is reused as is. For example,
            // a copy made at depth 1 and met again at depth 2 is returned; a copy made at depth 2
            // and met at depth 1 is refilled, and its minDepth drops to 1 so that one more level
            // of links can be copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (CheckOutMeeting) cachedObject.object;
            } else {
                unmanagedObject = (CheckOutMeeting) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$check_out_at(((VisitationRealmProxyInterface) realmObject).realmGet$check_out_at());
        unmanagedObject.realmSet$officeId(((VisitationRealmProxyInterface) realmObject).realmGet$officeId());
        // At maxDepth the list is set to null and not walked, which bounds the recursion.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$visitations(null);
        } else {
            RealmList<Visitations> managedvisitationsList = ((VisitationRealmProxyInterface) realmObject).realmGet$visitations();
            RealmList<Visitations> unmanagedvisitationsList = new RealmList<Visitations>();
            unmanagedObject.realmSet$visitations(unmanagedvisitationsList);
            // Items are copied at depth + 1. With maxDepth 1 and a start at 0, each Visitations is
            // copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedvisitationsList.size();
            for (int i = 0; i < size; i++) {
                Visitations item = jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.createDetachedCopy(managedvisitationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedvisitationsList.add(item);
            }
        }
        unmanagedObject.realmSet$userId(((VisitationRealmProxyInterface) realmObject).realmGet$userId());
        unmanagedObject.realmSet$checkoutQRError(((VisitationRealmProxyInterface) realmObject).realmGet$checkoutQRError());
        unmanagedObject.realmSet$id(((VisitationRealmProxyInterface) realmObject).realmGet$id());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column of newObject, the list
     * included, and returns that same proxy.
     */
    static CheckOutMeeting update(Realm realm, CheckOutMeetingColumnInfo columnInfo, CheckOutMeeting realmObject, CheckOutMeeting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(CheckOutMeeting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addDate(columnInfo.checkOutAtIndex, newObject.realmGet$check_out_at());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());

        RealmList<Visitations> visitationsList = newObject.realmGet$visitations();
        if (visitationsList != null) {
            // Items are resolved one by one: either the cached managed object or a copyOrUpdate on
            // the Visitations proxy with update forced to true, so linked rows are merged by their
            // own keys.
            RealmList<Visitations> visitationsManagedCopy = new RealmList<Visitations>();
            for (int i = 0; i < visitationsList.size(); i++) {
                Visitations visitationsItem = visitationsList.get(i);
                Visitations cachevisitations = (Visitations) cache.get(visitationsItem);
                if (cachevisitations != null) {
                    visitationsManagedCopy.add(cachevisitations);
                } else {
                    visitationsManagedCopy.add(jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.copyOrUpdate(realm, (jp_syvemex_app_domain_model_reception_VisitationsRealmProxy.VisitationsColumnInfo) realm.getSchema().getColumnInfo(Visitations.class), visitationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.visitationsIndex, visitationsManagedCopy);
        } else {
            // A null source list is written as an empty list, so any links stored before are
            // removed.
            builder.addObjectList(columnInfo.visitationsIndex, new RealmList<Visitations>());
        }

        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.checkoutQRErrorIndex, newObject.realmGet$checkoutQRError());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());

        // The builder also carries id, which is how it matches the row to overwrite.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields a fixed string, so nothing is read from an
        // invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CheckOutMeeting = proxy[");
        stringBuilder.append("{check_out_at:");
        stringBuilder.append(realmGet$check_out_at() != null ? realmGet$check_out_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visitations:");
        // Only the list size is printed, for example RealmList<Visitations>[3], not the linked
        // objects.
        stringBuilder.append("RealmList<Visitations>[").append(realmGet$visitations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkoutQRError:");
        stringBuilder.append(realmGet$checkoutQRError() != null ? realmGet$checkoutQRError() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the realm path, the table name and the object key, the same identity
     * that equals compares, and not from field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int. For key 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality is required, so an unmanaged CheckOutMeeting never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CheckOutMeetingRealmProxy aCheckOutMeeting = (CheckOutMeetingRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aCheckOutMeeting.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths may both be null; that counts as a match and comparison continues.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies are equal only if they share the realm path, the frozen state and the version
        // ID, then the table name and row index. Field values are not compared.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCheckOutMeeting.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check compares the row's object key within the same table.
        if (proxyState.getRow$realm().getObjectKey() != aCheckOutMeeting.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
