/*
 * Maps MessageRecord objects onto rows of the Realm table RlmMessageEntity, whose 18 column keys
 * are resolved once into RlmMessageEntityColumnInfo and then used by key in every accessor. Static
 * entry points move data in: copyOrUpdate either returns a same-Realm object unchanged, updates
 * the row found by its messageId primary key, or calls insert, and insert and update fill an
 * OsObjectBuilder with the same column-to-getter pairing. createDetachedCopy moves data out into
 * plain MessageRecord instances, limited by depth. Each proxy takes its Realm, row, column keys
 * and construction flags from the thread-local BaseRealm.objectContext, which callers set just
 * before construction and clear after; its overridden getters and setters then read and write that
 * row directly.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import roomcache.MessageRecord;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of MessageRecord whose overrides act on the row held in proxyState. An accessor
 * is tied to a column only by the columnInfo field it names, not by its own name (getNote, for
 * instance, reads messageId), so check that field before changing either side.
 */
public class RlmMessageEntityProxy extends MessageRecord
    implements RealmObjectProxy, OfficeRealmInterface {

    /**
     * Holds, for each of the 18 RlmMessageEntity properties, the long column key that
     * addColumnDetails returns for it from the schema.
     */
    static final class RlmMessageEntityColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Copy constructor used by copy(boolean): the superclass takes the source and the
         * mutability, then copy(src, this) fills in the 18 key fields that the superclass does not
         * know about.
         */
        RlmMessageEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the requested mutability, so the instance it was called on
         * is not altered.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RlmMessageEntityColumnInfo(this, mutable);
        }

        /**
         * One field per persisted property, named after the schema property rather than after the
         * MessageRecord accessor that uses it; each is set only by the schema constructor or by
         * copy.
         */
        long messageIdIndex;
        long roomIdIndex;
        long idRequestIndex;
        long userIndex;
        long officeIdIndex;
        long typeIndex;
        long attachedVoiceDurationIndex;
        long textIndex;
        long stampIndex;
        long attachedFileIndex;
        long seenCntIndex;
        long listReadIndex;
        long readIndex;
        long starredIndex;
        long createdIndex;
        long deletedIndex;
        long sendToMedicalStaffIndex;
        long parentMessageIdIndex;

        /**
         * Resolves every column from the live schema. super(18) sizes the details for 18
         * properties, so adding a property means raising this count and adding a field, a line
         * here, a line in copy and an entry in createExpectedObjectSchema.
         */
        RlmMessageEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // Looked up by the internal class name, which must be the same name that
            // createExpectedObjectSchema gives its builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmMessageEntity");
            // Both name arguments are the schema property name, so the column is found under that
            // name whatever the MessageRecord accessor is called.
            this.messageIdIndex = this.addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.roomIdIndex = this.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.idRequestIndex = this.addColumnDetails("idRequest", "idRequest", objectSchemaInfo);
            this.userIndex = this.addColumnDetails("user", "user", objectSchemaInfo);
            this.officeIdIndex = this.addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.attachedVoiceDurationIndex = this.addColumnDetails("attachedVoiceDuration", "attachedVoiceDuration", objectSchemaInfo);
            this.textIndex = this.addColumnDetails("text", "text", objectSchemaInfo);
            this.stampIndex = this.addColumnDetails("stamp", "stamp", objectSchemaInfo);
            this.attachedFileIndex = this.addColumnDetails("attachedFile", "attachedFile", objectSchemaInfo);
            this.seenCntIndex = this.addColumnDetails("seenCnt", "seenCnt", objectSchemaInfo);
            this.listReadIndex = this.addColumnDetails("listRead", "listRead", objectSchemaInfo);
            this.readIndex = this.addColumnDetails("read", "read", objectSchemaInfo);
            this.starredIndex = this.addColumnDetails("starred", "starred", objectSchemaInfo);
            this.createdIndex = this.addColumnDetails("created", "created", objectSchemaInfo);
            this.deletedIndex = this.addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.sendToMedicalStaffIndex = this.addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
            this.parentMessageIdIndex = this.addColumnDetails("parentMessageId", "parentMessageId", objectSchemaInfo);
        }

        /**
         * Copies each column key field by field. Both arguments are cast, so passing any other
         * ColumnInfo subclass fails with ClassCastException.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            RlmMessageEntityColumnInfo src = (RlmMessageEntityColumnInfo)rawSrc;
            RlmMessageEntityColumnInfo dst = (RlmMessageEntityColumnInfo)rawDst;
            dst.messageIdIndex = src.messageIdIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.idRequestIndex = src.idRequestIndex;
            dst.userIndex = src.userIndex;
            dst.officeIdIndex = src.officeIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.attachedVoiceDurationIndex = src.attachedVoiceDurationIndex;
            dst.textIndex = src.textIndex;
            dst.stampIndex = src.stampIndex;
            dst.attachedFileIndex = src.attachedFileIndex;
            dst.seenCntIndex = src.seenCntIndex;
            dst.listReadIndex = src.listReadIndex;
            dst.readIndex = src.readIndex;
            dst.starredIndex = src.starredIndex;
            dst.createdIndex = src.createdIndex;
            dst.deletedIndex = src.deletedIndex;
            dst.sendToMedicalStaffIndex = src.sendToMedicalStaffIndex;
            dst.parentMessageIdIndex = src.parentMessageIdIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();
    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private RlmMessageEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags; set in realm$injectObjectContext and read by
     * every accessor.
     */
    private ProxyState<MessageRecord> proxyState;
    /**
     * Wrapper for the listRead value list, created on the first getTagList call and reused by
     * later calls on this instance.
     */
    private RealmList<String> listReadList;

    /**
     * Package-private; callers set BaseRealm.objectContext before calling it and clear it
     * afterwards, as newProxy and copyOrUpdate do.
     */
    RlmMessageEntityProxy() {
        // Ends the construction phase, after which setters take the validated direct-write path
        // instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from a MessageRecord and returns its proxy. A cache hit returns the proxy
     * already made for the same source object in this operation, so one source never yields two
     * rows. Every column is collected in one OsObjectBuilder and the row is created by a single
     * createNewObject call.
     */
    public static MessageRecord insert(Realm realm, RlmMessageEntityColumnInfo columnInfo, MessageRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageRecord)cachedRealmObject;
        } else {
            // Each add call pairs a column key with the getter whose value is stored there; update
            // uses exactly the same pairing, so change both together.
            Table table = realm.getTable(MessageRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.messageIdIndex, newObject.getNote());
            builder.addString(columnInfo.roomIdIndex, newObject.getRemark());
            builder.addString(columnInfo.idRequestIndex, newObject.getCode());
            builder.addString(columnInfo.userIndex, newObject.getCategory());
            builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
            builder.addInteger(columnInfo.typeIndex, newObject.getRank());
            builder.addInteger(columnInfo.attachedVoiceDurationIndex, newObject.getSortOrder());
            builder.addString(columnInfo.textIndex, newObject.getLabel());
            builder.addString(columnInfo.stampIndex, newObject.getOwner());
            builder.addString(columnInfo.attachedFileIndex, newObject.getTitle());
            builder.addInteger(columnInfo.seenCntIndex, newObject.getUpdatedTime());
            // The whole string list is handed over in one call rather than element by element.
            builder.addStringList(columnInfo.listReadIndex, newObject.getTagList());
            builder.addBoolean(columnInfo.readIndex, newObject.getActive());
            builder.addBoolean(columnInfo.starredIndex, newObject.getPriority());
            builder.addInteger(columnInfo.createdIndex, newObject.getCreatedTime());
            builder.addBoolean(columnInfo.deletedIndex, newObject.getEnabled());
            builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isLocked());
            builder.addString(columnInfo.parentMessageIdIndex, newObject.getSubtitle());
            // createNewObject writes the row, and newProxy then wraps that row in a proxy.
            RlmMessageEntityProxy proxy = newProxy(realm, builder.createNewObject());
            // Cached before returning so later references to the same source within this operation
            // reuse this proxy.
            cache.put(newObject, proxy);
            return proxy;
        }
    }

    /**
     * Copies a MessageRecord into realm. An unfrozen managed object from a Realm with the same
     * path is returned as is, and one from a Realm on another thread is rejected. Otherwise, with
     * update true and a row already holding the same messageId, update overwrites that row; in
     * every other case insert creates a new row.
     */
    public static MessageRecord copyOrUpdate(Realm realm, RlmMessageEntityColumnInfo columnInfo, MessageRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // A proxy with no Realm falls through and is copied as well.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm currentRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object of the same file
                // opened on another thread still throws.
                if (currentRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same file and same thread: the object already lives here, so no copy is made.
                if (currentRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // Thread-local context from which the proxy constructor takes its row and column info.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageRecord)cachedRealmObject;
        } else {
            RlmMessageEntityProxy realmObject = null;
            // canUpdate starts as update and is cleared when no row has the key, so update=true
            // with a new messageId falls back to insert.
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(MessageRecord.class);
                // Holds the key of the first row whose messageId equals getNote(), or -1 when
                // there is none.
                long pkColumnIndex = table.findFirstString(columnInfo.messageIdIndex, object.getNote());
                if (pkColumnIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Fills the context so the new proxy binds to the found row, with
                        // acceptDefaultValue false and no excluded fields.
                        objectContext.set(realm, table.getUncheckedRow(pkColumnIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new RlmMessageEntityProxy();
                        // Caching the proxy before update runs lets other references to the same
                        // source resolve to this row.
                        cache.put(object, realmObject);
                    } finally {
                        // Cleared in finally, so a failing row lookup or constructor still leaves
                        // this thread's context empty.
                        objectContext.clear();
                    }
                }
            }

            // update returns the existing proxy after writing the source's values into it; insert
            // returns a proxy for a new row.
            return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Called with the live schema to resolve this table's column keys.
     */
    public static RlmMessageEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RlmMessageEntityColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed MessageRecord into a new unmanaged one, returning null past maxDepth or for
     * a null input. cache maps each source to its copy and the smallest depth it was reached at: a
     * source reached again at the same or a deeper level reuses the copy, while a shallower visit
     * refills it. Example: first seen at depth 3 and then at depth 1, the second visit rewrites
     * the fields and sets minDepth to 1.
     */
    public static MessageRecord createDetachedCopy(MessageRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            MessageRecord unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MessageRecord();
                // Registered before the fields are filled, so a later path back to this source
                // finds the copy.
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Already copied at this depth or a shallower one, so nothing more needs filling.
                if (currentDepth >= cachedObject.minDepth) {
                    return (MessageRecord)cachedObject.object;
                }

                unmanagedObject = (MessageRecord)cachedObject.object;
                // Records the shallower depth so that later, deeper visits stop early.
                cachedObject.minDepth = currentDepth;
            }

            Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
            // Each line passes one getter of the managed source, read from its row, into one
            // setter of the unmanaged copy.
            unmanagedObject.setNote(realmObject.getNote());
            unmanagedObject.setOwner(realmObject.getRemark());
            unmanagedObject.setCode(realmObject.getCode());
            unmanagedObject.setCategory(realmObject.getCategory());
            unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
            unmanagedObject.setPriority(realmObject.getRank());
            unmanagedObject.setSortOrder(realmObject.getSortOrder());
            unmanagedObject.setTitle(realmObject.getLabel());
            unmanagedObject.setRemark(realmObject.getOwner());
            unmanagedObject.setLabel(realmObject.getTitle());
            unmanagedObject.setUpdatedTime(realmObject.getUpdatedTime());
            // A new unmanaged RealmList is filled with the current elements, so the copy does not
            // hold on to the managed list.
            unmanagedObject.setTagList(new RealmList<>());
            unmanagedObject.getTagList().addAll(realmObject.getTagList());
            unmanagedObject.setActive(realmObject.getActive());
            unmanagedObject.setDeleted(realmObject.getPriority());
            unmanagedObject.setCreatedTime(realmObject.getCreatedTime());
            unmanagedObject.setVerified(realmObject.getEnabled());
            unmanagedObject.setLocked(realmObject.isLocked());
            unmanagedObject.setSubtitle(realmObject.getSubtitle());
            return unmanagedObject;
        }
    }

    /**
     * Describes the table the proxy expects: 18 persisted properties and no computed ones, in the
     * same order as the column info. The three flags of addPersistedProperty are primary key,
     * indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmMessageEntity", false, 18, 0);
        // messageId is the primary key and is required; copyOrUpdate finds rows by it and setNote
        // refuses to change it.
        builder.addPersistedProperty("", "messageId", RealmFieldType.STRING, true, false, true);
        // roomId, and type further down, are indexed.
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "idRequest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "attachedVoiceDuration", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "attachedFile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seenCnt", RealmFieldType.INTEGER, false, false, false);
        // listRead is a list of strings whose elements are not required, so null elements are
        // allowed, matching the addNull branch in setTagList.
        builder.addPersistedValueListProperty("", "listRead", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "starred", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deleted", RealmFieldType.BOOLEAN, false, false, false);
        // sendToMedicalStaff is required, so its accessors use a primitive boolean with no null
        // check.
        builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "parentMessageId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Wraps an existing row in a proxy, using the column info registered in that Realm's schema.
     * The thread-local context holds the row only around the constructor call, with
     * acceptDefaultValue false and no excluded fields.
     */
    static RlmMessageEntityProxy newProxy(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(MessageRecord.class), false, Collections.emptyList());
        RlmMessageEntityProxy obj = new RlmMessageEntityProxy();
        realmContext.clear();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject and returns realmObject.
     * The builder carries messageId along with the other columns, and updateExistingTopLevelObject
     * writes into the row with that primary key instead of creating a new one. The cache is
     * neither read nor written here; copyOrUpdate has already stored realmObject.
     */
    static MessageRecord update(Realm realm, RlmMessageEntityColumnInfo columnInfo, MessageRecord realmObject, MessageRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MessageRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Same column pairing as insert.
        builder.addString(columnInfo.messageIdIndex, newObject.getNote());
        builder.addString(columnInfo.roomIdIndex, newObject.getRemark());
        builder.addString(columnInfo.idRequestIndex, newObject.getCode());
        builder.addString(columnInfo.userIndex, newObject.getCategory());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addInteger(columnInfo.typeIndex, newObject.getRank());
        builder.addInteger(columnInfo.attachedVoiceDurationIndex, newObject.getSortOrder());
        builder.addString(columnInfo.textIndex, newObject.getLabel());
        builder.addString(columnInfo.stampIndex, newObject.getOwner());
        builder.addString(columnInfo.attachedFileIndex, newObject.getTitle());
        builder.addInteger(columnInfo.seenCntIndex, newObject.getUpdatedTime());
        builder.addStringList(columnInfo.listReadIndex, newObject.getTagList());
        builder.addBoolean(columnInfo.readIndex, newObject.getActive());
        builder.addBoolean(columnInfo.starredIndex, newObject.getPriority());
        builder.addInteger(columnInfo.createdIndex, newObject.getCreatedTime());
        builder.addBoolean(columnInfo.deletedIndex, newObject.getEnabled());
        builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isLocked());
        builder.addString(columnInfo.parentMessageIdIndex, newObject.getSubtitle());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads the deleted column. checkIfValid, called first in every getter, throws if the Realm is
     * closed or used from another thread; a null cell returns null.
     */
    @Override
    public Boolean getEnabled() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.deletedIndex) ? this.proxyState.getRow$realm().getBoolean(this.columnInfo.deletedIndex) : null;
    }

    /**
     * Reads the read column; isNull is checked first because getBoolean cannot return null.
     */
    @Override
    public Boolean getActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.readIndex) ? this.proxyState.getRow$realm().getBoolean(this.columnInfo.readIndex) : null;
    }

    /**
     * Writes the deleted column, which getEnabled reads. A null argument sets the cell to null in
     * both phases.
     */
    @Override
    public void setVerified(java.lang.Boolean verified) {
        if (this.proxyState.isUnderConstruction()) {
            // During construction, when default values are not accepted, the value is dropped and
            // the builder's value stays.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (verified == null) {
                // The final true marks the write as a default value.
                row.getTable().setNull(this.columnInfo.deletedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.deletedIndex, row.getObjectKey(), verified, true);
            }
        } else {
            // After construction the Realm is validated before the row is written directly.
            this.proxyState.getRealm$realm().checkIfValid();
            if (verified == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.deletedIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.deletedIndex, verified);
            }
        }

    }

    /**
     * Writes the stamp column, with the same construction and null handling as setVerified.
     */
    @Override
    public void setRemark(java.lang.String remark) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (remark == null) {
                row.getTable().setNull(this.columnInfo.stampIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.stampIndex, row.getObjectKey(), remark, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (remark == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.stampIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.stampIndex, remark);
            }
        }

    }

    /**
     * Writes the created integer column; a null Long stores null rather than zero.
     */
    @Override
    public void setCreatedTime(java.lang.Long createdTime) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (createdTime == null) {
                row.getTable().setNull(this.columnInfo.createdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.createdIndex, row.getObjectKey(), createdTime, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (createdTime == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.createdIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.createdIndex, createdTime);
            }
        }

    }

    /**
     * Writes idRequest, the same column that getCode reads.
     */
    @Override
    public void setCode(java.lang.String code) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (code == null) {
                row.getTable().setNull(this.columnInfo.idRequestIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.idRequestIndex, row.getObjectKey(), code, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (code == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.idRequestIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.idRequestIndex, code);
            }
        }

    }

    /**
     * Writes the starred column, which getPriority reads back.
     */
    @Override
    public void setDeleted(java.lang.Boolean deleted) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (deleted == null) {
                row.getTable().setNull(this.columnInfo.starredIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.starredIndex, row.getObjectKey(), deleted, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (deleted == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.starredIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.starredIndex, deleted);
            }
        }

    }

    /**
     * Reads attachedVoiceDuration as a long and narrows it to int, so only values within int range
     * come back unchanged; a null cell returns null.
     */
    @Override
    public Integer getSortOrder() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.attachedVoiceDurationIndex) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.attachedVoiceDurationIndex) : null;
    }

    /**
     * Reads attachedFile; a null string cell comes back as null, so no isNull check is made.
     */
    @Override
    public java.lang.String getTitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.attachedFileIndex);
    }

    /**
     * Reads the parentMessageId column.
     */
    @Override
    public String getSubtitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.parentMessageIdIndex);
    }

    /**
     * Reads the messageId primary key, which is required and so holds a value for each stored row.
     */
    @Override
    public String getNote() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.messageIdIndex);
    }

    /**
     * Ignored during construction, so the key written by the builder stays; afterwards it
     * validates the Realm and then always throws, because the primary key cannot change once the
     * row exists.
     */
    @Override
    public void setNote(String newValue) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
    }

    /**
     * The first call wraps the row's listRead value list in a managed RealmList and keeps it in
     * listReadList; later calls return that same instance.
     */
    @Override
    public RealmList<String> getTagList() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Validity is checked before the cached return as well, so a closed Realm still throws.
        if (this.listReadList != null) {
            return this.listReadList;
        }

        Class<String> clazz = String.class;
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.listReadIndex, RealmFieldType.STRING_LIST);
        this.listReadList = new RealmList<>(clazz, osList, this.proxyState.getRealm$realm());
        return this.listReadList;
    }

    /**
     * Reads sendToMedicalStaff as a primitive, since the schema makes the column required.
     */
    @Override
    public boolean isLocked() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.sendToMedicalStaffIndex);
    }

    /**
     * Reads the user column.
     */
    @Override
    public java.lang.String getCategory() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userIndex);
    }

    /**
     * Writes sendToMedicalStaff; the primitive argument leaves no null branch.
     */
    @Override
    public void setLocked(boolean locked) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.sendToMedicalStaffIndex, row.getObjectKey(), locked, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.sendToMedicalStaffIndex, locked);
        }

    }

    /**
     * Replaces the listRead contents with values. During construction the call is skipped when
     * defaults are not accepted or listRead is an excluded field; otherwise the native list is
     * emptied and refilled in iteration order. Example: ["a", null] leaves "a" followed by a null
     * element, and a null argument leaves the list empty.
     */
    @Override
    public void setTagList(RealmList<String> values) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // An excluded field keeps whatever the builder already wrote.
            if (this.proxyState.getExcludeFields$realm().contains("listRead")) {
                return;
            }
        }

        // Unlike the scalar setters, both phases share this path and write straight into the row's
        // list.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.listReadIndex, RealmFieldType.STRING_LIST);
        // Emptied first, so afterwards the list holds exactly the new values, duplicates included.
        osList.removeAll();
        if (values == null) {
            return;
        }
        Iterator<String> it = values.iterator();

        while(it.hasNext()) {
            String linkedObject = it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }

    }

    /**
     * Equal when both proxies point at the same object key in the same table of the same Realm
     * file, with the same frozen state and version; two proxy instances for one row compare equal,
     * and an object of any other class never does.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RlmMessageEntityProxy object = (RlmMessageEntityProxy)o;
            BaseRealm realm = this.proxyState.getRealm$realm();
            BaseRealm otherRealm = object.proxyState.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            // Paths are compared null-safely, and two null paths count as the same.
            if (path == null) {
                if (otherPath != null) {
                    return false;
                }
            } else if (!path.equals(otherPath)) {
                return false;
            }

            // A frozen and a live view of the same row compare unequal.
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String tableName = this.proxyState.getRow$realm().getTable().getName();
                String otherTableName = object.proxyState.getRow$realm().getTable().getName();
                if (tableName == null) {
                    if (otherTableName != null) {
                        return false;
                    }
                } else if (!tableName.equals(otherTableName)) {
                    return false;
                }

                return this.proxyState.getRow$realm().getObjectKey() == object.proxyState.getRow$realm().getObjectKey();
            }
        } else {
            return false;
        }
    }

    /**
     * Reads the starred column, returning null for a null cell.
     */
    @Override
    public Boolean getPriority() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.starredIndex) ? this.proxyState.getRow$realm().getBoolean(this.columnInfo.starredIndex) : null;
    }

    /**
     * Writes the type column that getRank reads, widening the Integer to a long.
     */
    @Override
    public void setPriority(java.lang.Integer priority) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (priority == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.typeIndex, row.getObjectKey(), priority.intValue(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (priority == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.typeIndex, (long)priority.intValue());
            }
        }

    }

    /**
     * Gives copyOrUpdate and createDetachedCopy access to the Realm and row behind a proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines path, table name and object key with the usual 17 and 31 scheme; version and frozen
     * state are left out, so objects that equals matches always share a hash. The key is folded to
     * 32 bits as key ^ (key >>> 32); for example key 5 folds to 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Writes attachedVoiceDuration, widening the Integer to a long; null stores null.
     */
    @Override
    public void setSortOrder(java.lang.Integer sortOrder) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (sortOrder == null) {
                row.getTable().setNull(this.columnInfo.attachedVoiceDurationIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.attachedVoiceDurationIndex, row.getObjectKey(), sortOrder.intValue(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (sortOrder == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.attachedVoiceDurationIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.attachedVoiceDurationIndex, (long)sortOrder.intValue());
            }
        }

    }

    /**
     * Writes the user column, which getCategory reads.
     */
    @Override
    public void setCategory(java.lang.String category) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (category == null) {
                row.getTable().setNull(this.columnInfo.userIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.userIndex, row.getObjectKey(), category, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (category == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userIndex, category);
            }
        }

    }

    /**
     * Reads the idRequest column.
     */
    @Override
    public java.lang.String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idRequestIndex);
    }

    /**
     * Reads created, returning null for a null cell.
     */
    @Override
    public Long getCreatedTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.createdIndex) ? this.proxyState.getRow$realm().getLong(this.columnInfo.createdIndex) : null;
    }

    /**
     * Reads seenCnt, returning null for a null cell.
     */
    @Override
    public java.lang.Long getUpdatedTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.seenCntIndex) ? this.proxyState.getRow$realm().getLong(this.columnInfo.seenCntIndex) : null;
    }

    /**
     * Reads the roomId column.
     */
    @Override
    public java.lang.String getRemark() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.roomIdIndex);
    }

    /**
     * Writes the read column that getActive reads.
     */
    @Override
    public void setActive(java.lang.Boolean active) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (active == null) {
                row.getTable().setNull(this.columnInfo.readIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.readIndex, row.getObjectKey(), active, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (active == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.readIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.readIndex, active);
            }
        }

    }

    /**
     * Reads the stamp column.
     */
    @Override
    public java.lang.String getOwner() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.stampIndex);
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags held in the thread's object
     * context. Because of the null check only the first call takes effect, so the binding cannot
     * be replaced later; the context must be filled beforehand, as newProxy and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The cast requires the context's column info to be of this proxy's column info type.
            this.columnInfo = (RlmMessageEntityColumnInfo)objectContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            proxyState.setRealm$realm(objectContext.getRealm());
            proxyState.setRow$realm(objectContext.getRow());
            proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
        }

    }


    /**
     * Reads the text column.
     */
    @Override
    public String getLabel() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.textIndex);
    }

    /**
     * Reads officeId; insert, update, createDetachedCopy and toString call it by this realmGet$
     * name.
     */
    @Override
    public String realmGet$officeId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.officeIdIndex);
    }

    /**
     * Writes officeId, with the same construction and null handling as the other nullable setters.
     */
    @Override
    public void realmSet$officeId(String officeId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (officeId == null) {
                row.getTable().setNull(this.columnInfo.officeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.officeIdIndex, row.getObjectKey(), officeId, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (officeId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.officeIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.officeIdIndex, officeId);
            }
        }

    }
    /**
     * Reads the type column, narrowing the stored long to an int; a null cell returns null.
     */
    @Override
    public java.lang.Integer getRank() {
        this.proxyState.getRealm$realm().checkIfValid();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.typeIndex) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.typeIndex) : null;
    }

    /**
     * Writes the roomId column.
     */
    @Override
    public void setOwner(java.lang.String owner) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (owner == null) {
                row.getTable().setNull(this.columnInfo.roomIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.roomIdIndex, row.getObjectKey(), owner, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (owner == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.roomIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.roomIdIndex, owner);
            }
        }

    }

    /**
     * Writes attachedFile, the column that getTitle reads.
     */
    @Override
    public void setLabel(java.lang.String label) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (label == null) {
                row.getTable().setNull(this.columnInfo.attachedFileIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.attachedFileIndex, row.getObjectKey(), label, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (label == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.attachedFileIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.attachedFileIndex, label);
            }
        }

    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid, without touching the row.
     * Otherwise it lists each column under its schema name with the value read through the getter
     * that reads that column, printing null cells as null and the string list only by its size,
     * for example RealmList<String>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("RlmMessageEntity = proxy[");
            stringBuilder.append("{messageId:");
            // messageId is required, so it is appended without a null check.
            stringBuilder.append(this.getNote());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{roomId:");
            stringBuilder.append((String) (this.getRemark() != null ? this.getRemark() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{idRequest:");
            stringBuilder.append((String) (this.getCode() != null ? this.getCode() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{user:");
            stringBuilder.append((String) (this.getCategory() != null ? this.getCategory() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{officeId:");
            stringBuilder.append((String) (realmGet$officeId() != null ? realmGet$officeId() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(this.getRank() != null ? this.getRank() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{attachedVoiceDuration:");
            stringBuilder.append(this.getSortOrder() != null ? this.getSortOrder() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{text:");
            stringBuilder.append((String) (this.getLabel() != null ? this.getLabel() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{stamp:");
            stringBuilder.append((String) (this.getOwner() != null ? this.getOwner() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{attachedFile:");
            stringBuilder.append((String) (this.getTitle() != null ? this.getTitle() : "null"));
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{seenCnt:");
            stringBuilder.append(this.getUpdatedTime() != null ? this.getUpdatedTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{listRead:");
            // Only the size is printed, so no list elements are read.
            stringBuilder.append("RealmList<String>[").append(this.getTagList().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{read:");
            stringBuilder.append(this.getActive() != null ? this.getActive() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{starred:");
            stringBuilder.append(this.getPriority() != null ? this.getPriority() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{created:");
            stringBuilder.append(this.getCreatedTime() != null ? this.getCreatedTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deleted:");
            stringBuilder.append(this.getEnabled() != null ? this.getEnabled() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sendToMedicalStaff:");
            // The required boolean is appended directly.
            stringBuilder.append(this.isLocked());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{parentMessageId:");
            stringBuilder.append((String) (this.getSubtitle() != null ? this.getSubtitle() : "null"));
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Writes the text column, which getLabel reads.
     */
    @Override
    public void setTitle(java.lang.String title) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (title == null) {
                row.getTable().setNull(this.columnInfo.textIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.textIndex, row.getObjectKey(), title, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (title == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.textIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.textIndex, title);
            }
        }

    }

    /**
     * Writes parentMessageId, the column getSubtitle reads.
     */
    @Override
    public void setSubtitle(String subtitle) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (subtitle == null) {
                row.getTable().setNull(this.columnInfo.parentMessageIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.parentMessageIdIndex, row.getObjectKey(), subtitle, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (subtitle == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.parentMessageIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.parentMessageIdIndex, subtitle);
            }
        }

    }

    /**
     * Writes seenCnt, the column getUpdatedTime reads; a null Long stores null.
     */
    @Override
    public void setUpdatedTime(java.lang.Long updatedTime) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (updatedTime == null) {
                row.getTable().setNull(this.columnInfo.seenCntIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.seenCntIndex, row.getObjectKey(), updatedTime, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (updatedTime == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.seenCntIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.seenCntIndex, updatedTime);
            }
        }

    }
}
