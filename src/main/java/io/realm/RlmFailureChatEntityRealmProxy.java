/*
 * Binds one stored chat-entity record in a Realm database to a RoomOwner object, reading and
 * writing each field straight through the underlying Row at column keys held in the nested
 * column-info class. The static schema description, column lookup and the insert, copyOrUpdate,
 * update and createDetachedCopy helpers move whole objects between unmanaged RoomOwner instances
 * and the database. They share an identity cache so that an object reached twice during one
 * operation maps to a single copy. A proxy gets its realm, row and column info from a thread-local
 * object context that its creator fills beforehand, and each getter checks the realm before
 * reading. Equality and hashing compare realm path, table name and object key rather than field
 * values.
 */
package io.realm;

import app.comment.RealmFile;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import roomcache.RoomOwner;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model type so it can stand in for it wherever a RoomOwner is expected, replacing
 * its accessors with ones backed by the database; realmGet$proxyState exposes the row binding to
 * the static helpers and to other proxies.
 */
@SuppressWarnings("all")
public class RlmFailureChatEntityRealmProxy extends RoomOwner
    implements RealmObjectProxy, RlmFailureChatEntityRealmProxyInterface {

    /**
     * Holds the column key of each persisted property in the RlmFailureChatEntity table. The
     * twelve index fields are filled either from the live schema or by copying another instance,
     * and accessors index the Row with them.
     */
    static final class RlmFailureChatEntityColumnInfo extends ColumnInfo {

        /**
         * Builds a copy of src with the given mutability; super handles the base state, and
         * copy(src, this) then moves the twelve column keys kept in this subclass.
         */
        RlmFailureChatEntityColumnInfo(ColumnInfo src, boolean mutable) {

            super(src, mutable);

            copy(src, this);

        }


        /**
         * Lets the base class request a copy without knowing the concrete type; the new instance
         * takes its keys from this one through the copy constructor.
         */
        @Override

        protected final ColumnInfo copy(boolean mutable) {

            return new RlmFailureChatEntityColumnInfo(this, mutable);

        }

        /**
         * One column key per persisted property. As Java long fields they start at 0 and only get
         * real values from the schema constructor or from copy(src, dst).
         */
        long idIndex;
        long idRequestIndex;
        long textIndex;
        long roomIdIndex;
        long officeIdIndex;
        long stampIdIndex;
        long userIdIndex;
        long typeMessageIndex;
        long attachedFileIndex;
        long createdIndex;
        long sendToMedicalStaffIndex;
        long parentMessageIdIndex;

        /**
         * Looks up each property by name in the RlmFailureChatEntity object schema and stores the
         * key returned. The 12 passed to super matches the twelve addColumnDetails calls below and
         * the twelve properties declared in createExpectedObjectSchemaInfo; keep all three in step
         * when a property is added.
         */
        RlmFailureChatEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmFailureChatEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.idRequestIndex = addColumnDetails("idRequest", "idRequest", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.officeIdIndex = addColumnDetails("officeId", "officeId", objectSchemaInfo);
            this.stampIdIndex = addColumnDetails("stampId", "stampId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.typeMessageIndex = addColumnDetails("typeMessage", "typeMessage", objectSchemaInfo);
            this.attachedFileIndex = addColumnDetails("attachedFile", "attachedFile", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.sendToMedicalStaffIndex = addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
            this.parentMessageIdIndex = addColumnDetails("parentMessageId", "parentMessageId", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of dst with the one in src. Both casts throw
         * ClassCastException if either argument is a different ColumnInfo subtype.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RlmFailureChatEntityColumnInfo src2 =
                (RlmFailureChatEntityColumnInfo) src;
            final RlmFailureChatEntityColumnInfo dst2 =
                (RlmFailureChatEntityColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.idRequestIndex = src2.idRequestIndex;
            dst2.textIndex = src2.textIndex;
            dst2.roomIdIndex = src2.roomIdIndex;
            dst2.officeIdIndex = src2.officeIdIndex;
            dst2.stampIdIndex = src2.stampIdIndex;
            dst2.userIdIndex = src2.userIdIndex;
            dst2.typeMessageIndex = src2.typeMessageIndex;
            dst2.attachedFileIndex = src2.attachedFileIndex;
            dst2.createdIndex = src2.createdIndex;
            dst2.sendToMedicalStaffIndex = src2.sendToMedicalStaffIndex;
            dst2.parentMessageIdIndex = src2.parentMessageIdIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors dereference
     * them without a check.
     */
    private RlmFailureChatEntityColumnInfo columnInfo;
    private ProxyState<RoomOwner> proxyState;

    /**
     * Marks construction finished, which moves every setter from the under-construction branch to
     * the validity-checked branch. proxyState has to be set by the time this line runs, or it
     * throws NullPointerException.
     */
    RlmFailureChatEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, default-value flag and excluded field names from the thread-local
     * context into a fresh ProxyState. The null check turns repeat calls into no-ops, so a proxy
     * stays bound to the row it first received. The caller fills the context before construction;
     * newProxyInstance and copyOrUpdate do this.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RlmFailureChatEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RoomOwner>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Getters share one pattern: checkIfValid on the owning realm, then a read of the column whose
     * key columnInfo holds. The string getters return null where the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * After construction, any call ends in RealmException once the realm passes its check, even
     * when value equals the stored id.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary key values are ignored while the object is under construction.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String getIdRequest() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idRequestIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    /**
     * The string setters share one pattern. While under construction, they write only if the
     * context accepted default values, and they go through the Table by object key with a trailing
     * true flag. Once construction is done, they check the realm and write through the Row. A null
     * value clears the column instead of storing a string; text is nullable in the schema, so that
     * is allowed.
     */
    @Override
    public void setText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched only after the default-value check, so a skipped write touches
            // nothing.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.textIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.textIndex, value);
            }
        }
    }

    /**
     * Same construction and null handling as setText, applied to the roomId column.
     */
    @Override
    public void setRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.roomIdIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
            }
        }
    }

    /**
     * Returns null when no parent id is stored; parentMessageId is declared nullable in the
     * schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String getParentMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentMessageIdIndex);
    }

    /**
     * Same two-branch write as the other string setters, for parentMessageId.
     */
    @Override
    public void setParentMessageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentMessageIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parentMessageIdIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.parentMessageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.parentMessageIdIndex, value);
            }
        }
    }

    /**
     * Same two-branch write as the other string setters, for idRequest.
     */
    @Override
    public void setIdRequest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idRequestIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idRequestIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idRequestIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idRequestIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$officeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officeIdIndex);
    }

    /**
     * Same two-branch write as the other string setters, for officeId.
     */
    @Override
    public void realmSet$officeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.officeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.officeIdIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.officeIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.officeIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getStampId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stampIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Same two-branch write as the other string setters, for userId.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    /**
     * Same two-branch write as the other string setters, for stampId.
     */
    @Override
    public void setStampId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stampIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stampIdIndex, row.getObjectKey(), value,true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stampIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.stampIdIndex, value);
            }
        }
    }

    /**
     * The column stores a 64-bit integer, and the cast keeps only its low 32 bits, so a stored
     * 4294967303 (2^32 + 7) reads back as 7. Values written through setTypeMessage start as int
     * and so come back unchanged.
     */
    @Override
    public int getTypeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeMessageIndex);
    }

    /**
     * There is no null branch because typeMessage is a required integer column; the int widens to
     * long on write.
     */
    @Override
    public void setTypeMessage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeMessageIndex, row.getObjectKey(), value,true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeMessageIndex, value);
        }
    }

    /**
     * An empty link yields null without any lookup. Otherwise the linked object key is resolved to
     * a RealmFile through the owning realm.
     */
    @Override
    public RealmFile getAttachedFile() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.attachedFileIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmFile.class, proxyState.getRow$realm().getLink(columnInfo.attachedFileIndex), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the scalar setters, this one can copy objects into the realm and checks the
     * excluded-field list. Both branches validate the target before its object key is read.
     */
    @Override
    public void setAttachedFile(RealmFile value) {
        // The cast runs before any branch, so this setter needs the proxy's realm to be a Realm
        // and not some other BaseRealm subtype.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("attachedFile")) {
                return;
            }
            // An unmanaged file has no row yet, so during construction it is first copied in with
            // copyToRealmOrUpdate to obtain an object key to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clearing a link removes only the reference; the previously linked file object is
                // not deleted.
                row.nullifyLink(columnInfo.attachedFileIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.attachedFileIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction there is no copy step, so value goes straight to
            // checkValidObject before its row key is used.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.attachedFileIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.attachedFileIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public long getCreated() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdIndex);
    }

    /**
     * created is a required integer column, so both branches write the long as-is with no null
     * handling.
     */
    @Override
    public void setCreated(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdIndex, row.getObjectKey(), value,true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createdIndex, value);
        }
    }

    @Override
    public boolean getSendToMedicalStaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendToMedicalStaffIndex);
    }

    /**
     * Follows the same construction rule as the other setters; sendToMedicalStaff is required, so
     * there is no null branch.
     */
    @Override
    public void setSendToMedicalStaff(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sendToMedicalStaffIndex, row.getObjectKey(), value,true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.sendToMedicalStaffIndex, value);
        }
    }

    /**
     * Declares the 12 persisted properties in the same order as the column-info constructor. id is
     * the required primary key; text is the only indexed property; typeMessage, created and
     * sendToMedicalStaff are required; the remaining strings accept null. attachedFile is an
     * object link to the RlmFailedAttachedFileEntity class, declared without primary-key, index or
     * required flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmFailureChatEntity", false, 12, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "idRequest", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "officeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "stampId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "typeMessage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("", "attachedFile", RealmFieldType.OBJECT, "RlmFailedAttachedFileEntity");
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "parentMessageId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads live column keys from the given schema; the result is what the static helpers below
     * take as their columnInfo argument.
     */
    public static RlmFailureChatEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RlmFailureChatEntityColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row. The thread-local context is filled so that a proxy constructed while
     * it is set can take it through realm$injectObjectContext, then cleared straight after so the
     * next proxy built on this thread does not pick up this row. acceptDefaultValue is false, so
     * setter calls made during construction are ignored.
     */
    static RlmFailureChatEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RoomOwner.class), false, Collections.<String>emptyList());
        RlmFailureChatEntityRealmProxy proxyObject = new RlmFailureChatEntityRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Creates a new row for an object that is not yet stored. The cache is checked first so that
     * an object met twice in one copy yields a single row. Scalar fields go into an
     * OsObjectBuilder, and the row exists before the link is handled. No primary-key lookup
     * happens here; copyOrUpdate does that before calling in.
     */
    @SuppressWarnings("cast")
    public static RoomOwner insert(Realm realm, RlmFailureChatEntityColumnInfo columnInfo, RoomOwner object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy objProxy = cache.get(object);
        if (objProxy != null) {
            return (RoomOwner) objProxy;
        }

        Table table = realm.getTable(RoomOwner.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, object.realmGet$id());
        builder.addString(columnInfo.idRequestIndex, object.getIdRequest());
        builder.addString(columnInfo.textIndex, object.getText());
        builder.addString(columnInfo.roomIdIndex, object.getRoomId());
        builder.addString(columnInfo.officeIdIndex, object.realmGet$officeId());
        builder.addString(columnInfo.stampIdIndex, object.getStampId());
        builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
        builder.addInteger(columnInfo.typeMessageIndex, object.getTypeMessage());
        builder.addInteger(columnInfo.createdIndex, object.getCreated());
        builder.addBoolean(columnInfo.sendToMedicalStaffIndex, object.getSendToMedicalStaff());
        builder.addString(columnInfo.parentMessageIdIndex, object.getParentMessageId());

        // The new proxy finishes construction inside newProxyInstance, so the setAttachedFile
        // calls below take the checked branch, which never copies unmanaged values; that is why
        // the file is copied explicitly here first.
        RlmFailureChatEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the link is followed means a reference cycle back to this object resolves
        // to the new copy instead of inserting it again.
        cache.put(object, realmObjectCopy);

        // The linked attached file is set after the object exists.
        RealmFile attachedFileObj = object.getAttachedFile();
        if (attachedFileObj == null) {
            realmObjectCopy.setAttachedFile(null);
        } else {
            // A file already copied during this operation is reused. Otherwise the file is passed
            // to f4_2.copyOrUpdate with the same update flag, cache and flags, and the returned
            // object is linked.
            RealmFile cachefile = (RealmFile) cache.get(attachedFileObj);
            if (cachefile != null) {
                realmObjectCopy.setAttachedFile(cachefile);
            } else {
                realmObjectCopy.setAttachedFile(f4_2.copyOrUpdate(realm, (f4_2.RlmFailedAttachedFileEntityColumnInfo) realm.getSchema().getColumnInfo(RealmFile.class), attachedFileObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Entry point for bringing an object into realm. A live proxy from another thread is rejected
     * with IllegalArgumentException, and one already in a realm with the same path is returned
     * unchanged. Frozen proxies, proxies in a realm with another path, and unmanaged objects fall
     * through and are copied.
     */
    @SuppressWarnings("cast")
    public static RoomOwner copyOrUpdate(Realm realm, RlmFailureChatEntityColumnInfo columnInfo, RoomOwner object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched here but used only if an existing row is found below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy obj = cache.get(object);
        if (obj != null) {
            return (RoomOwner) obj;
        }

        RoomOwner realmObject = null;
        boolean objectExistsInRealm = false;
        // With update set, an existing row whose id matches is reused and overwritten; otherwise,
        // or when nothing matches, insert adds a row. Example: update true with id "m1" already
        // stored goes to update, while "m2" not stored goes to insert.
        if (update) {
            Table table = realm.getTable(RoomOwner.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                // try/finally clears the thread-local context even if building the proxy throws,
                // so a stale row never reaches later proxies on this thread.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RlmFailureChatEntityRealmProxy();
                    // Caching before update runs lets nested references back to this object reuse
                    // the found row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                    objectExistsInRealm = true;
                } finally {
                    context.clear();
                }
            }
        }

        return objectExistsInRealm ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged RoomOwner holding the field values of a managed one and follows the
     * attachedFile link one level deeper each time. A null input or a depth past maxDepth yields
     * null, so with maxDepth 0 the top object is copied and its link is requested at depth 1.
     */
    public static RoomOwner createDetachedCopy(RoomOwner realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RoomOwner unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomOwner();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RoomOwner) cachedObject.object;
            } else {
                // Reached again at a shallower depth than before: the same instance is refilled
                // and minDepth lowered, so its link is followed further. Example: first copied at
                // depth 3 with maxDepth 3, so its link is requested at depth 4 and cut off;
                // reached again at depth 1, its fields are rewritten and the file is requested at
                // depth 2.
                unmanagedObject = (RoomOwner) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.setIdRequest(realmObject.getIdRequest());
        unmanagedObject.setText(realmObject.getText());
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.realmSet$officeId(realmObject.realmGet$officeId());
        unmanagedObject.setStampId(realmObject.getStampId());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.setTypeMessage(realmObject.getTypeMessage());

        // The shared cache makes a file met twice become a single unmanaged instance.
        unmanagedObject.setAttachedFile(f4_2.createDetachedCopy(realmObject.getAttachedFile(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.setCreated(realmObject.getCreated());
        unmanagedObject.setSendToMedicalStaff(realmObject.getSendToMedicalStaff());
        unmanagedObject.setParentMessageId(realmObject.getParentMessageId());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row behind realmObject with every field of newObject, including the
     * link, in one builder pass, then returns the same proxy it was given. Nested files are always
     * copied with update true, whatever flag the caller used.
     */
    static RoomOwner update(Realm realm, RlmFailureChatEntityColumnInfo columnInfo, RoomOwner realmObject, RoomOwner newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RoomOwner.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.idRequestIndex, newObject.getIdRequest());
        builder.addString(columnInfo.textIndex, newObject.getText());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.officeIdIndex, newObject.realmGet$officeId());
        builder.addString(columnInfo.stampIdIndex, newObject.getStampId());
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addInteger(columnInfo.typeMessageIndex, newObject.getTypeMessage());

        RealmFile attachedFileObj = newObject.getAttachedFile();
        if (attachedFileObj == null) {
            // A null link is written as null, clearing any file linked before.
            builder.addNull(columnInfo.attachedFileIndex);
        } else {
            RealmFile cachefile = (RealmFile) cache.get(attachedFileObj);
            if (cachefile != null) {
                builder.addObject(columnInfo.attachedFileIndex, cachefile);
            } else {
                builder.addObject(columnInfo.attachedFileIndex, f4_2.copyOrUpdate(realm, (f4_2.RlmFailedAttachedFileEntityColumnInfo) realm.getSchema().getColumnInfo(RealmFile.class), attachedFileObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.createdIndex, newObject.getCreated());
        builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.getSendToMedicalStaff());
        builder.addString(columnInfo.parentMessageIdIndex, newObject.getParentMessageId());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, rather than letting the getters
     * throw. Otherwise the output looks like RlmFailureChatEntity =
     * proxy[{id:m1},{idRequest:null},...]; null strings print as null and a linked file prints
     * only as its class name.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RlmFailureChatEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idRequest:");
        stringBuilder.append(getIdRequest() != null ? getIdRequest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId() != null ? getRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeId:");
        stringBuilder.append(realmGet$officeId() != null ? realmGet$officeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stampId:");
        stringBuilder.append(getStampId() != null ? getStampId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeMessage:");
        stringBuilder.append(getTypeMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachedFile:");
        stringBuilder.append(getAttachedFile() != null ? "RlmFailedAttachedFileEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(getCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendToMedicalStaff:");
        stringBuilder.append(getSendToMedicalStaff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentMessageId:");
        stringBuilder.append(getParentMessageId() != null ? getParentMessageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity rather than field values: realm path, table name and object key,
     * combined as 17 then 31 times each step. The 64-bit key is folded by XOR of its halves; key
     * 4294967298 (2^32 + 2) gives 2 ^ 1 = 3. Editing fields leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table, in
     * realms with the same path, frozen state and version. Two proxies of one row read at
     * different versions are unequal, and no object of another class, unmanaged RoomOwner
     * included, equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RlmFailureChatEntityRealmProxy aRealmFailedMessageEntity = (RlmFailureChatEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmFailedMessageEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: it passes when both paths are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmFailedMessageEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aRealmFailedMessageEntity.proxyState.getRow$realm().getObjectKey();
    }
}
