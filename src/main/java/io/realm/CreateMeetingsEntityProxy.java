/*
 * Maps a Realm model object of schema class CreateMeetingsEntity onto a table row. The row has a
 * primary-key string officeId, a boolean status and four lists of links to other model classes. An
 * instance is bound to its row through the thread-local object context, which
 * realm$injectObjectContext reads once; after that every getter and setter goes through proxyState
 * and the column indices held in columnInfo. The static copyOrUpdate chooses between copy, which
 * inserts a new row and then fills its lists, and update, which rewrites the row found by
 * officeId; both share one cache map so an object met twice maps to one managed object.
 * createDetachedCopy goes the other way, building plain OfficeSettings objects down to a depth
 * limit, while equals and hashCode identify a proxy by realm path, table and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import app.model.IndustryProfile;
import app.model.IndustryType;
import app.model.JobType2;
import app.model.OfficeNode;
import app.model.OfficeSettings;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CreateMeetingsEntityProxy extends OfficeSettings
    implements RealmObjectProxy, CreateMeetingsEntityRealmInterface {

    /**
     * Holds the column key of each of the six properties, looked up once from the schema so
     * accessors can address columns by number instead of by name.
     */
    static final class CreateMeetingsEntityColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Copy constructor: the base class takes over its own state from src with the requested
         * mutability, then copy moves the six indices across so the new instance addresses the
         * same columns.
         */
        CreateMeetingsEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info with a different mutability while keeping the
         * concrete type, which the casts to CreateMeetingsEntityColumnInfo elsewhere in this class
         * depend on.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CreateMeetingsEntityColumnInfo(this, mutable);
        }

        /**
         * Column keys, one per property; each is set from the schema by the constructor below or
         * copied from another instance, and the getters and setters pass them straight to the row.
         */
        long officeIdIndex;
        long statusIndex;
        long sectionsIndex;
        long medicalPurposeIndex;
        long industryTypesIndex;
        long jobTypeIndex;

        /**
         * Looks each property up in the object schema named CreateMeetingsEntity; the capacity of
         * six given to the base class matches the six addColumnDetails calls, so a property added
         * to the model needs a new field here, a new line below and a new line in copy.
         */
        CreateMeetingsEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CreateMeetingsEntity");
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.sectionsIndex = addColumnDetails("sections", "sections", objectSchemaInfo);
            this.medicalPurposeIndex = addColumnDetails("medicalPurpose", "medicalPurpose", objectSchemaInfo);
            this.industryTypesIndex = addColumnDetails("industryTypes", "industryTypes", objectSchemaInfo);
            this.jobTypeIndex = addColumnDetails("jobType", "jobType", objectSchemaInfo);
        }

        /**
         * Both arguments must be instances of this class or the casts throw ClassCastException;
         * only the six indices are copied, so any new index field has to be added here as well.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final CreateMeetingsEntityColumnInfo src = (CreateMeetingsEntityColumnInfo) rawSrc;
            final CreateMeetingsEntityColumnInfo dst = (CreateMeetingsEntityColumnInfo) rawDst;
            dst.officeIdIndex = src.officeIdIndex;
            dst.statusIndex = src.statusIndex;
            dst.sectionsIndex = src.sectionsIndex;
            dst.medicalPurposeIndex = src.medicalPurposeIndex;
            dst.industryTypesIndex = src.industryTypesIndex;
            dst.jobTypeIndex = src.jobTypeIndex;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext, not by the constructor; the accessors dereference it
     * without a null check, so the context must be injected before any getter or setter runs.
     */
    private CreateMeetingsEntityColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction phase, default-value flag and excluded field names for
     * this object; realmGet$proxyState hands it to other proxies, which read the object key from
     * it when linking to this one.
     */
    private ProxyState<OfficeSettings> proxyState;
    /**
     * Lazily created wrappers over the four link-list columns: each is filled on the first getter
     * call and then returned as-is, so repeated gets yield the same RealmList instance.
     */
    private RealmList<OfficeNode> sectionsList;
    private RealmList<IndustryProfile> medicalPurposeList;
    private RealmList<IndustryType> industryTypesList;
    private RealmList<JobType2> jobTypeList;

    /**
     * Package-private: instances come from newProxyInstance and copyOrUpdate, which set the
     * thread-local object context around the call. Marking construction finished ends the phase in
     * which setters treat writes as default values and the primary-key setter accepts calls
     * silently.
     */
    CreateMeetingsEntityProxy() {
        proxyState.setConstructionFinished();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields that
     * the caller stored in BaseRealm.objectContext for the current thread. A second call does
     * nothing, so a proxy stays on the row it was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must set it on this same thread before the
        // proxy is built and clear it afterwards, as newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CreateMeetingsEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OfficeSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read, so reading after the realm is closed or from another
     * thread raises an error instead of touching the row.
     */
    @Override
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    /**
     * officeId is the primary key: once construction is over, any call, even one passing the
     * current value, ends in a RealmException after the validity check. During construction the
     * call is accepted but writes nothing, since the key is supplied when the row is created.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'officeId' cannot be changed after object was created.");
        }
        // No Setters for Primary Key
    }

    @Override
    public boolean realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.statusIndex);
    }

    /**
     * During construction a value is written only when the context accepts default values, and
     * then through the table with the default flag set to true; after construction it is written
     * straight to the row following the usual validity check.
     */
    @Override
    public void realmSet$status(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.statusIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link column, so changes made through it are stored
     * at once; the wrapper is built on first use and cached in sectionsList for later calls.
     */
    @Override
    public RealmList<OfficeNode> realmGet$sections() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sectionsList != null) {
            return sectionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
            sectionsList = new RealmList<OfficeNode>(OfficeNode.class, osList, proxyState.getRealm$realm());
            return sectionsList;
        }
    }

    /**
     * Replaces the links in sections with those in value. During construction the call returns
     * without writing when defaults are not accepted or when sections is among the excluded field
     * names.
     */
    @Override
    public void realmSet$sections(RealmList<OfficeNode> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("sections")) { return; }
            // An unmanaged list is rebuilt: null elements and already managed objects are kept as
            // they are, and each other element is saved with copyToRealm and replaced by its
            // managed copy, so the link loops below read object keys from managed objects.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<OfficeNode> original = value;
                value = new RealmList<OfficeNode>();
                for (OfficeNode item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList targetList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
        int i;
        // When the sizes match, links are overwritten position by position instead of cleared and
        // re-added; a stored list of three and a new list of three become setRow calls at indices
        // 0, 1 and 2. Each element passes checkValidObject before its object key is taken.
        if (value != null && value.size() == targetList.size()) {
            i = 0;
            for (OfficeNode linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                targetList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // For any other size, or for null, all links are dropped first and then the new ones
        // appended in order; a null value therefore leaves the list empty rather than unset.
        targetList.removeAll();
        if (value == null) {
            return;
        }
        for (OfficeNode linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            targetList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy caching as realmGet$sections, applied to the medicalPurpose column and
     * medicalPurposeList.
     */
    @Override
    public RealmList<IndustryProfile> realmGet$medicalPurpose() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (medicalPurposeList != null) {
            return medicalPurposeList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.medicalPurposeIndex);
            medicalPurposeList = new RealmList<IndustryProfile>(IndustryProfile.class, osList, proxyState.getRealm$realm());
            return medicalPurposeList;
        }
    }

    /**
     * Same rules as realmSet$sections: construction-phase checks against the default flag and the
     * excluded name medicalPurpose, managed copies of unmanaged items, then in-place overwrite
     * when sizes match or clear-and-append otherwise.
     */
    @Override
    public void realmSet$medicalPurpose(RealmList<IndustryProfile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("medicalPurpose")) { return; }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<IndustryProfile> original = value;
                value = new RealmList<IndustryProfile>();
                for (IndustryProfile item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList targetList = proxyState.getRow$realm().getModelList(columnInfo.medicalPurposeIndex);
        int i;
        if (value != null && value.size() == targetList.size()) {
            i = 0;
            for (IndustryProfile linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                targetList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        targetList.removeAll();
        if (value == null) {
            return;
        }
        for (IndustryProfile linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            targetList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy caching as realmGet$sections, applied to the industryTypes column and
     * industryTypesList.
     */
    @Override
    public RealmList<IndustryType> realmGet$industryTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (industryTypesList != null) {
            return industryTypesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.industryTypesIndex);
            industryTypesList = new RealmList<IndustryType>(IndustryType.class, osList, proxyState.getRealm$realm());
            return industryTypesList;
        }
    }

    /**
     * Same rules as realmSet$sections, with industryTypes as the excluded-field name checked
     * during construction and IndustryType as the element type.
     */
    @Override
    public void realmSet$industryTypes(RealmList<IndustryType> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("industryTypes")) { return; }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<IndustryType> original = value;
                value = new RealmList<IndustryType>();
                for (IndustryType item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList targetList = proxyState.getRow$realm().getModelList(columnInfo.industryTypesIndex);
        int i;
        if (value != null && value.size() == targetList.size()) {
            i = 0;
            for (IndustryType linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                targetList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        targetList.removeAll();
        if (value == null) {
            return;
        }
        for (IndustryType linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            targetList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lazy caching as realmGet$sections, applied to the jobType column and jobTypeList.
     */
    @Override
    public RealmList<JobType2> realmGet$jobType() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (jobTypeList != null) {
            return jobTypeList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.jobTypeIndex);
            jobTypeList = new RealmList<JobType2>(JobType2.class, osList, proxyState.getRealm$realm());
            return jobTypeList;
        }
    }

    /**
     * Same rules as realmSet$sections, with jobType as the excluded-field name checked during
     * construction and JobType2 as the element type.
     */
    @Override
    public void realmSet$jobType(RealmList<JobType2> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("jobType")) { return; }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<JobType2> original = value;
                value = new RealmList<JobType2>();
                for (JobType2 item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList targetList = proxyState.getRow$realm().getModelList(columnInfo.jobTypeIndex);
        int i;
        if (value != null && value.size() == targetList.size()) {
            i = 0;
            for (JobType2 linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                targetList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        targetList.removeAll();
        if (value == null) {
            return;
        }
        for (JobType2 linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            targetList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Exposes the row binding so other proxies can read this object's realm and object key, as the
     * list setters in this class do for each linked object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table this proxy expects to find: six persisted properties and no computed
     * ones. officeId is a string whose first flag marks it as the primary key, matching the guard
     * in realmSet$officeId; status is a boolean with its last flag set; the four lists link to the
     * class names given in each call. Every property is added with an empty public name and its
     * property name as the internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CreateMeetingsEntity", false, 6, 0);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.BOOLEAN, false, false, true);
        RealmFieldType listType = RealmFieldType.LIST;
        builder.addPersistedLinkProperty("", "sections", listType, "SectionEntity");
        listType = RealmFieldType.LIST;
        builder.addPersistedLinkProperty("", "medicalPurpose", listType, "MedicalPurposeEntity");
        listType = RealmFieldType.LIST;
        builder.addPersistedLinkProperty("", "industryTypes", listType, "IndustryTypeEntity");
        listType = RealmFieldType.LIST;
        builder.addPersistedLinkProperty("", "jobType", listType, "JobTypeEntity");
        return builder.build();
    }

    /**
     * Reads the column keys for CreateMeetingsEntity from the schema of the realm that was
     * actually opened, so the indices match the live file.
     */
    public static CreateMeetingsEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CreateMeetingsEntityColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy bound to row in otherRealm: the thread-local context is set with the realm's
     * column info for OfficeSettings, default values off and no excluded fields, the proxy is
     * created, and the context is cleared right after so it does not carry over to the next proxy
     * built on this thread.
     */
    static CreateMeetingsEntityProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(OfficeSettings.class), false, Collections.emptyList());
        CreateMeetingsEntityProxy obj = new CreateMeetingsEntityProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns a managed OfficeSettings for object. A live proxy from a realm at the same path is
     * returned unchanged, and one from a realm on another thread is rejected with
     * IllegalArgumentException. With update true, the row whose officeId equals object's is looked
     * up and, if found, overwritten by update; in every other case a new row is inserted by copy.
     */
    public static OfficeSettings copyOrUpdate(Realm realm, CreateMeetingsEntityColumnInfo columnInfo, OfficeSettings object,
                                              boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even a frozen object from this very realm goes on
        // to the cache check and copy path instead of being returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so no
                // copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this call tree to its managed
        // result, so a graph that refers to one object twice, or in a cycle, yields a single
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfficeSettings) cachedRealmObject;
        }

        CreateMeetingsEntityProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(OfficeSettings.class);
            long pkColumnIndex = columnInfo.officeIdIndex;
            String value = object.realmGet$officeId();
            long objKey;
            // A null officeId is looked up with findFirstNull and any other value with
            // findFirstString; the result is -1 when no row has that key.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row: canUpdate becomes false, so copy runs and inserts a new row even
            // though update was requested.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped in a proxy under the thread-local context;
                    // finally clears the context even if construction throws, and the proxy is
                    // cached before update runs so nested references back to object resolve to it.
                    context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new CreateMeetingsEntityProxy();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a row with the key exists, which is
        // also the only case where realmObject is non-null, so update never receives a null proxy.
        return canUpdate
                ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject and returns its proxy, unless newObject was already handled
     * in this call tree, in which case the cached proxy is returned. Scalars go in through
     * OsObjectBuilder when the row is created; the four lists are filled afterwards through the
     * new proxy's live lists.
     */
    public static OfficeSettings copy(Realm realm, CreateMeetingsEntityColumnInfo columnInfo, OfficeSettings newObject,
                                      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfficeSettings) cachedRealmObject;
        }

        Table table = realm.getTable(OfficeSettings.class);
        // The builder collects officeId and status so the row is created with its primary key
        // already in place, which realmSet$officeId would refuse once construction is over.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addBoolean(columnInfo.statusIndex, newObject.realmGet$status());

        // The new proxy is cached before any list is copied, so a linked object that refers back
        // to newObject receives this managed copy instead of starting a second one.
        CreateMeetingsEntityProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // Copy of sections
        RealmList<OfficeNode> sectionsUnmanagedList = newObject.realmGet$sections();
        // A null source list leaves the new row's list as created; otherwise it is cleared and
        // refilled in source order. Cached items are reused, and others go through
        // SectionEntityRealmProxy.copyOrUpdate with the same update flag, cache and import flags
        // as the parent.
        if (sectionsUnmanagedList != null) {
            RealmList<OfficeNode> sectionsManagedList = managedCopy.realmGet$sections();
            sectionsManagedList.clear();
            for (int i = 0; i < sectionsUnmanagedList.size(); i++) {
                OfficeNode item = sectionsUnmanagedList.get(i);
                OfficeNode cachedItem = (OfficeNode) cache.get(item);
                if (cachedItem != null) {
                    sectionsManagedList.add(cachedItem);
                } else {
                    sectionsManagedList.add(SectionEntityRealmProxy.copyOrUpdate(realm,
                            (SectionEntityRealmProxy.SectionEntityColumnInfo) realm.getSchema().getColumnInfo(OfficeNode.class),
                            item, update, cache, flags));
                }
            }
        }

        // Copy of medicalPurpose
        RealmList<IndustryProfile> medicalPurposeUnmanagedList = newObject.realmGet$medicalPurpose();
        // Same clear-and-refill pattern for medicalPurpose; items not found in the cache are
        // passed, together with the IndustryProfile column info, the update flag, the cache and
        // the import flags, to the static call below.
        if (medicalPurposeUnmanagedList != null) {
            RealmList<IndustryProfile> medicalPurposeManagedList = managedCopy.realmGet$medicalPurpose();
            medicalPurposeManagedList.clear();
            for (int i = 0; i < medicalPurposeUnmanagedList.size(); i++) {
                IndustryProfile item = medicalPurposeUnmanagedList.get(i);
                IndustryProfile cachedItem = (IndustryProfile) cache.get(item);
                if (cachedItem != null) {
                    medicalPurposeManagedList.add(cachedItem);
                } else {
                    medicalPurposeManagedList.add(a2_2.wc(realm,
                            (a2_2.a_2) realm.getSchema().getColumnInfo(IndustryProfile.class),
                            item, update, cache, flags));
                }
            }
        }

        // Copy of industryTypes
        RealmList<IndustryType> industryTypesUnmanagedList = newObject.realmGet$industryTypes();
        // Same clear-and-refill pattern for industryTypes; uncached items are passed with the
        // IndustryType column info, the update flag, the cache and the import flags to the static
        // call below.
        if (industryTypesUnmanagedList != null) {
            RealmList<IndustryType> industryTypesManagedList = managedCopy.realmGet$industryTypes();
            industryTypesManagedList.clear();
            for (int i = 0; i < industryTypesUnmanagedList.size(); i++) {
                IndustryType item = industryTypesUnmanagedList.get(i);
                IndustryType cachedItem = (IndustryType) cache.get(item);
                if (cachedItem != null) {
                    industryTypesManagedList.add(cachedItem);
                } else {
                    industryTypesManagedList.add(w1_2.wc(realm,
                            (w1_2.a_2) realm.getSchema().getColumnInfo(IndustryType.class),
                            item, update, cache, flags));
                }
            }
        }

        // Copy of jobType
        RealmList<JobType2> jobTypeUnmanagedList = newObject.realmGet$jobType();
        // Same clear-and-refill pattern for jobType; uncached items go through
        // JobTypeEntityRealmProxy.copyOrUpdate with the same update flag as the parent.
        if (jobTypeUnmanagedList != null) {
            RealmList<JobType2> jobTypeManagedList = managedCopy.realmGet$jobType();
            jobTypeManagedList.clear();
            for (int i = 0; i < jobTypeUnmanagedList.size(); i++) {
                JobType2 item = jobTypeUnmanagedList.get(i);
                JobType2 cachedItem = (JobType2) cache.get(item);
                if (cachedItem != null) {
                    jobTypeManagedList.add(cachedItem);
                } else {
                    jobTypeManagedList.add(JobTypeEntityRealmProxy.copyOrUpdate(realm,
                            (JobTypeEntityRealmProxy.JobTypeEntityColumnInfo) realm.getSchema().getColumnInfo(JobType2.class),
                            item, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one stored in the cache, so later lookups of newObject in this
        // call tree yield this same instance.
        return managedCopy;
    }

    /**
     * Overwrites the existing row with every value of newObject and returns realmObject, the proxy
     * for that row supplied by copyOrUpdate. Unlike copy, each list is rebuilt in a fresh
     * RealmList and handed to the builder, and each nested item not in the cache is processed with
     * update set to true, whatever flag the outer caller used.
     */
    static OfficeSettings update(Realm realm, CreateMeetingsEntityColumnInfo columnInfo, OfficeSettings realmObject,
                                 OfficeSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(OfficeSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All six columns are handed to the builder, not only the changed ones, so the row ends up
        // holding exactly newObject's values.
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addBoolean(columnInfo.statusIndex, newObject.realmGet$status());

        RealmList<OfficeNode> sectionsUnmanagedList = newObject.realmGet$sections();
        if (sectionsUnmanagedList != null) {
            RealmList<OfficeNode> sectionsManagedCopy = new RealmList<OfficeNode>();
            for (int i = 0; i < sectionsUnmanagedList.size(); i++) {
                OfficeNode item = sectionsUnmanagedList.get(i);
                OfficeNode cachedItem = (OfficeNode) cache.get(item);
                if (cachedItem != null) {
                    sectionsManagedCopy.add(cachedItem);
                } else {
                    sectionsManagedCopy.add(SectionEntityRealmProxy.copyOrUpdate(realm,
                            (SectionEntityRealmProxy.SectionEntityColumnInfo) realm.getSchema().getColumnInfo(OfficeNode.class),
                            item, true, cache, flags));
                }
            }
            // The rebuilt list replaces the stored links as a whole instead of being merged with
            // them.
            builder.addObjectList(columnInfo.sectionsIndex, sectionsManagedCopy);
        } else {
            // A null source list is written as an empty list, so any links the row held in
            // sections are removed.
            builder.addObjectList(columnInfo.sectionsIndex, new RealmList<OfficeNode>());
        }

        // Same rebuild for medicalPurpose: cached items are reused, others are passed to the
        // static call below with update fixed to true, and a null list again becomes an empty one.
        RealmList<IndustryProfile> medicalPurposeUnmanagedList = newObject.realmGet$medicalPurpose();
        if (medicalPurposeUnmanagedList != null) {
            RealmList<IndustryProfile> medicalPurposeManagedCopy = new RealmList<IndustryProfile>();
            for (int i = 0; i < medicalPurposeUnmanagedList.size(); i++) {
                IndustryProfile item = medicalPurposeUnmanagedList.get(i);
                IndustryProfile cachedItem = (IndustryProfile) cache.get(item);
                if (cachedItem != null) {
                    medicalPurposeManagedCopy.add(cachedItem);
                } else {
                    medicalPurposeManagedCopy.add(a2_2.wc(realm,
                            (a2_2.a_2) realm.getSchema().getColumnInfo(IndustryProfile.class),
                            item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.medicalPurposeIndex, medicalPurposeManagedCopy);
        } else {
            builder.addObjectList(columnInfo.medicalPurposeIndex, new RealmList<IndustryProfile>());
        }

        // Same rebuild for industryTypes, with uncached items passed to the static call below with
        // update fixed to true and a null list written as empty.
        RealmList<IndustryType> industryTypesUnmanagedList = newObject.realmGet$industryTypes();
        if (industryTypesUnmanagedList != null) {
            RealmList<IndustryType> industryTypesManagedCopy = new RealmList<IndustryType>();
            for (int i = 0; i < industryTypesUnmanagedList.size(); i++) {
                IndustryType item = industryTypesUnmanagedList.get(i);
                IndustryType cachedItem = (IndustryType) cache.get(item);
                if (cachedItem != null) {
                    industryTypesManagedCopy.add(cachedItem);
                } else {
                    industryTypesManagedCopy.add(w1_2.wc(realm,
                            (w1_2.a_2) realm.getSchema().getColumnInfo(IndustryType.class),
                            item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.industryTypesIndex, industryTypesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.industryTypesIndex, new RealmList<IndustryType>());
        }

        // Same rebuild for jobType, with uncached items going through
        // JobTypeEntityRealmProxy.copyOrUpdate with update fixed to true and a null list written
        // as empty.
        RealmList<JobType2> jobTypeUnmanagedList = newObject.realmGet$jobType();
        if (jobTypeUnmanagedList != null) {
            RealmList<JobType2> jobTypeManagedCopy = new RealmList<JobType2>();
            for (int i = 0; i < jobTypeUnmanagedList.size(); i++) {
                JobType2 item = jobTypeUnmanagedList.get(i);
                JobType2 cachedItem = (JobType2) cache.get(item);
                if (cachedItem != null) {
                    jobTypeManagedCopy.add(cachedItem);
                } else {
                    jobTypeManagedCopy.add(JobTypeEntityRealmProxy.copyOrUpdate(realm,
                            (JobTypeEntityRealmProxy.JobTypeEntityColumnInfo) realm.getSchema().getColumnInfo(JobType2.class),
                            item, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.jobTypeIndex, jobTypeManagedCopy);
        } else {
            builder.addObjectList(columnInfo.jobTypeIndex, new RealmList<JobType2>());
        }

        // The collected columns are applied to the existing row in this one call, after every
        // nested object has been resolved.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged OfficeSettings copy of realmObject, following links down to maxDepth
     * levels. It returns null when realmObject is null or currentDepth already exceeds maxDepth.
     * The shared cache maps each managed object to its unmanaged copy and the smallest depth at
     * which it was reached, so shared or cyclic references produce one unmanaged object.
     */
    public static OfficeSettings createDetachedCopy(OfficeSettings realmObject,
                                                    int currentDepth,
                                                    int maxDepth,
                                                    Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfficeSettings unmanagedObject;
        // Example with maxDepth 4: an object first reached at depth 3 is cached with minDepth 3.
        // Reached again at depth 3 or deeper, the cached copy is returned as is. Reached at depth
        // 1, the same instance is kept, minDepth becomes 1 and its fields are refilled below, so
        // its lists now reach two more levels of links.
        if (cachedObject == null) {
            unmanagedObject = new OfficeSettings();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfficeSettings)cachedObject.object;
            } else {
                unmanagedObject = (OfficeSettings)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalars are copied at every depth up to maxDepth; only the lists depend on how deep the
        // copy is.
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());

        // Deep copy of sections
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$sections(null);
        } else {
            RealmList<OfficeNode> managedsectionsList = realmObject.realmGet$sections();
            RealmList<OfficeNode> unmanagedsectionsList = new RealmList<OfficeNode>();
            // The new list is attached to the copy before it is filled, so a cyclic reference
            // reached through the cache already sees the list on this object.
            unmanagedObject.realmSet$sections(unmanagedsectionsList);
            int nextDepth = currentDepth + 1;
            int size = managedsectionsList.size();
            for (int i = 0; i < size; i++) {
                OfficeNode item = managedsectionsList.get(i);
                // Entries go through the linked class's createDetachedCopy with the next depth and
                // the same cache, so the depth limit and object sharing hold across classes.
                OfficeNode unmanagedItem = SectionEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedsectionsList.add(unmanagedItem);
            }
        }

        // Deep copy of medicalPurpose
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$medicalPurpose(null);
        } else {
            RealmList<IndustryProfile> managedmedicalPurposeList = realmObject.realmGet$medicalPurpose();
            RealmList<IndustryProfile> unmanagedmedicalPurposeList = new RealmList<IndustryProfile>();
            unmanagedObject.realmSet$medicalPurpose(unmanagedmedicalPurposeList);
            int nextDepth = currentDepth + 1;
            int size = managedmedicalPurposeList.size();
            for (int i = 0; i < size; i++) {
                IndustryProfile item = managedmedicalPurposeList.get(i);
                IndustryProfile unmanagedItem = a2_2.yc(item, nextDepth, maxDepth, cache);
                unmanagedmedicalPurposeList.add(unmanagedItem);
            }
        }

        // Deep copy of industryTypes
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$industryTypes(null);
        } else {
            RealmList<IndustryType> managedindustryTypesList = realmObject.realmGet$industryTypes();
            RealmList<IndustryType> unmanagedindustryTypesList = new RealmList<IndustryType>();
            unmanagedObject.realmSet$industryTypes(unmanagedindustryTypesList);
            int nextDepth = currentDepth + 1;
            int size = managedindustryTypesList.size();
            for (int i = 0; i < size; i++) {
                IndustryType item = managedindustryTypesList.get(i);
                IndustryType unmanagedItem = w1_2.yc(item, nextDepth, maxDepth, cache);
                unmanagedindustryTypesList.add(unmanagedItem);
            }
        }

        // Deep copy of jobType
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$jobType(null);
        } else {
            RealmList<JobType2> managedjobTypeList = realmObject.realmGet$jobType();
            RealmList<JobType2> unmanagedjobTypeList = new RealmList<JobType2>();
            unmanagedObject.realmSet$jobType(unmanagedjobTypeList);
            int nextDepth = currentDepth + 1;
            int size = managedjobTypeList.size();
            for (int i = 0; i < size; i++) {
                JobType2 item = managedjobTypeList.get(i);
                JobType2 unmanagedItem = JobTypeEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedjobTypeList.add(unmanagedItem);
            }
        }

        return unmanagedObject;
    }

    /**
     * Lists appear only as their sizes, not their contents, so printing does not walk linked
     * objects; an object that is no longer valid prints as Invalid object instead of reaching the
     * accessors.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CreateMeetingsEntity = proxy[");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sections:");
        stringBuilder.append("RealmList<SectionEntity>[").append(realmGet$sections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medicalPurpose:");
        stringBuilder.append("RealmList<MedicalPurposeEntity>[").append(realmGet$medicalPurpose().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industryTypes:");
        stringBuilder.append("RealmList<IndustryTypeEntity>[").append(realmGet$industryTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobType:");
        stringBuilder.append("RealmList<JobTypeEntity>[").append(realmGet$jobType().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key with the usual 17 and 31 scheme; equals
     * compares these same three plus frozen state and version, so equal proxies always share a
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by xor of its halves: key 5 gives 5, while key 2^32
        // + 5 gives 1 xor 5, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this exact class and point at the same object
     * key in the same table, in realms with the same path, the same frozen state and the same
     * version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateMeetingsEntityProxy aCreateMeetingsEntity = (CreateMeetingsEntityProxy)o;

        BaseRealm otherRealm = aCreateMeetingsEntity.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version takes part, the same row seen from realms at different versions
        // counts as two different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCreateMeetingsEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCreateMeetingsEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
