/*
 * Maps a ChatMessage onto rows of the "RlmFailurePostGroupEntity" table in a Realm database,
 * acting as the managed proxy whose getters and setters read and write the row directly. Static
 * methods bring an unmanaged ChatMessage in (copyOrUpdate, copy, updateFromSource), copy a managed
 * one out (createDetachedCopy) and describe the expected schema, while the nested column-info
 * class holds the column keys every accessor uses. Proxies are built by storing realm, row and
 * column info in the thread-local BaseRealm.objectContext, constructing, then clearing it, so
 * realm$injectObjectContext can fill proxyState from that context. Attached-file links go through
 * f4_2 methods sharing one identity map, so each source object is copied once per call tree.
 */
package io.realm;

import app.comment.ChatMessage;
import app.comment.RealmFile;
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
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy: once bound, every property access goes to the Realm row held by proxyState rather
 * than to fields inherited from ChatMessage.
 */
public class h4_2 extends ChatMessage
    implements RealmObjectProxy, i4_2 {

    /**
     * Holds the column key of each of the nine persisted properties, looked up once from the
     * schema and then read by every getter, setter and builder call.
     */
    static final class RlmFailurePostGroupEntityColumnInfo extends ColumnInfo {
        /**
         * Copy constructor: the base constructor copies shared details, then copy(src, this)
         * transfers the nine keys that only this subclass knows.
         */
        RlmFailurePostGroupEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a way to clone this info with a chosen mutability, keeping the
         * subclass type so the casts in copy(ColumnInfo, ColumnInfo) still hold.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RlmFailurePostGroupEntityColumnInfo(this, mutable);
        }

        /**
         * Column keys, one per property; each is set by the schema constructor or by copy and is
         * read by accessors as this.columnInfo.xxxColKey.
         */
        long idColKey;
        long groupIdColKey;
        long articleIdColKey;
        long tryPostTimeColKey;
        long textColKey;
        long toUserIdsColKey;
        long attachedFilesColKey;
        long contributorOfficeIdColKey;
        long sendToMedicalStaffColKey;

        /**
         * Resolves keys from the live schema by property name, so the values reflect the actual
         * file rather than constants.
         */
        RlmFailurePostGroupEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 is the number of columns this info tracks and matches the nine
            // addColumnDetails calls below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmFailurePostGroupEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.articleIdColKey = addColumnDetails("articleId", "articleId", objectSchemaInfo);
            this.tryPostTimeColKey = addColumnDetails("tryPostTime", "tryPostTime", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.toUserIdsColKey = addColumnDetails("toUserIds", "toUserIds", objectSchemaInfo);
            this.attachedFilesColKey = addColumnDetails("attachedFiles", "attachedFiles", objectSchemaInfo);
            this.contributorOfficeIdColKey = addColumnDetails("contributorOfficeId", "contributorOfficeId", objectSchemaInfo);
            this.sendToMedicalStaffColKey = addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
        }

        /**
         * Both arguments must be instances of this class, or the casts throw ClassCastException;
         * all nine keys move from the first to the second.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            RlmFailurePostGroupEntityColumnInfo rlmFailurePostGroupEntityColumnInfo = (RlmFailurePostGroupEntityColumnInfo) columnInfo;
            RlmFailurePostGroupEntityColumnInfo rlmFailurePostGroupEntityColumnInfo2 = (RlmFailurePostGroupEntityColumnInfo) columnInfo2;
            rlmFailurePostGroupEntityColumnInfo2.idColKey = rlmFailurePostGroupEntityColumnInfo.idColKey;
            rlmFailurePostGroupEntityColumnInfo2.groupIdColKey = rlmFailurePostGroupEntityColumnInfo.groupIdColKey;
            rlmFailurePostGroupEntityColumnInfo2.articleIdColKey = rlmFailurePostGroupEntityColumnInfo.articleIdColKey;
            rlmFailurePostGroupEntityColumnInfo2.tryPostTimeColKey = rlmFailurePostGroupEntityColumnInfo.tryPostTimeColKey;
            rlmFailurePostGroupEntityColumnInfo2.textColKey = rlmFailurePostGroupEntityColumnInfo.textColKey;
            rlmFailurePostGroupEntityColumnInfo2.toUserIdsColKey = rlmFailurePostGroupEntityColumnInfo.toUserIdsColKey;
            rlmFailurePostGroupEntityColumnInfo2.attachedFilesColKey = rlmFailurePostGroupEntityColumnInfo.attachedFilesColKey;
            rlmFailurePostGroupEntityColumnInfo2.contributorOfficeIdColKey = rlmFailurePostGroupEntityColumnInfo.contributorOfficeIdColKey;
            rlmFailurePostGroupEntityColumnInfo2.sendToMedicalStaffColKey = rlmFailurePostGroupEntityColumnInfo.sendToMedicalStaffColKey;
        }
    }

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table; set only in realm$injectObjectContext from the thread-local
     * context.
     */
    private RlmFailurePostGroupEntityColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private ProxyState<ChatMessage> proxyState;
    /**
     * Lazily created list views, cached after the first getter call so later calls return the same
     * RealmList instance.
     */
    private RealmList<String> toUserIdsList;
    private RealmList<RealmFile> attachedFilesList;

    /**
     * proxyState must already have been set through realm$injectObjectContext when this line runs,
     * otherwise it throws NullPointerException; after it, setters stop taking the
     * under-construction branch.
     */
    h4_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from an unmanaged ChatMessage; attached files are linked after the row
     * exists rather than through the builder.
     */
    public static ChatMessage copy(Realm realm, RlmFailurePostGroupEntityColumnInfo columnInfo, ChatMessage chatMessage, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // The map records source objects already copied in this call tree, so a message reached
        // twice yields the same proxy instead of a second row.
        RealmObjectProxy realmObjectProxy = map.get(chatMessage);
        if (realmObjectProxy != null) {
            return (ChatMessage) realmObjectProxy;
        }
        Table table = realm.getTable(ChatMessage.class);
        // Scalar and string-list values go into the builder, and createNewObject writes them as
        // one new row in the table.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(columnInfo.idColKey, chatMessage.realmGet$id());
        osObjectBuilder.addString(columnInfo.groupIdColKey, chatMessage.realmGet$groupId());
        osObjectBuilder.addString(columnInfo.articleIdColKey, chatMessage.getArticleId());
        osObjectBuilder.addInteger(columnInfo.tryPostTimeColKey, chatMessage.getTryPostTime());
        osObjectBuilder.addString(columnInfo.textColKey, chatMessage.getText());
        osObjectBuilder.addStringList(columnInfo.toUserIdsColKey, chatMessage.getToUserIds());
        osObjectBuilder.addString(columnInfo.contributorOfficeIdColKey, chatMessage.getContributorOfficeId());
        osObjectBuilder.addBoolean(columnInfo.sendToMedicalStaffColKey, chatMessage.getSendToMedicalStaff());
        h4_2 proxy = createFromRow(realm, osObjectBuilder.createNewObject());
        // The proxy is registered before the attached files are walked, so a file that links back
        // to this message finds it in the map instead of recursing forever.
        map.put(chatMessage, proxy);
        // A null list leaves the link list of the new row untouched; a non-null list is rebuilt
        // element by element in order.
        RealmList attachedFiles = chatMessage.getAttachedFiles();
        if (attachedFiles != null) {
            RealmList<RealmFile> attachedFiles2 = proxy.getAttachedFiles();
            attachedFiles2.clear();
            for (int index = 0; index < attachedFiles.size(); index++) {
                RealmFile realmFile = (RealmFile) attachedFiles.get(index);
                // Files already copied in this call tree are reused; others go through
                // f4_2.copyOrUpdate with the same update flag, map and flags.
                RealmFile cachedFile = (RealmFile) map.get(realmFile);
                if (cachedFile != null) {
                    attachedFiles2.add(cachedFile);
                } else {
                    attachedFiles2.add(f4_2.copyOrUpdate(realm, (f4_2.RlmFailedAttachedFileEntityColumnInfo) realm.getSchema().getColumnInfo(RealmFile.class), realmFile, update, map, set));
                }
            }
        }
        return proxy;
    }

    /**
     * Entry point for bringing a ChatMessage into this realm: returns it unchanged if already
     * managed here, otherwise either updates the row with the same id or creates a new one.
     */
    public static ChatMessage copyOrUpdate(Realm realm, RlmFailurePostGroupEntityColumnInfo columnInfo, ChatMessage chatMessage, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        if (chatMessage instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) chatMessage;
            // Frozen objects and objects without a realm skip this block and are treated as
            // sources to copy.
            if (!RealmObject.isFrozen(chatMessage) && realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected; one from a different file on
                // the same thread falls through and is copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return chatMessage;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // Objects already handled earlier in this call tree resolve to the proxy recorded then.
        RealmObjectProxy cachedProxy = map.get(chatMessage);
        if (cachedProxy != null) {
            return (ChatMessage) cachedProxy;
        }
        h4_2 existingProxy = null;
        if (update) {
            Table table = realm.getTable(ChatMessage.class);
            // Looks up the row by primary key; findFirstString returns -1 when no row has this id,
            // and the message is then created by copy.
            long rowKey = table.findFirstString(columnInfo.idColKey, chatMessage.realmGet$id());
            if (rowKey != -1) {
                try {
                    // The thread-local context is set just long enough for the constructor to bind
                    // to the found row; the finally block clears it even if construction throws.
                    realmContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new h4_2();
                    map.put(chatMessage, existingProxy);
                    // Example: update is true and id "a" is found at row key 7, so existingProxy
                    // is bound to row 7 and updateFromSource overwrites its fields.
                    canUpdate = update;
                } finally {
                    realmContext.clear();
                }
            } else {
                canUpdate = false;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            return updateFromSource(realm, columnInfo, existingProxy, chatMessage, map, set);
        }
        // Reached when update is false or no row had the id.
        return copy(realm, columnInfo, chatMessage, update, map, set);
    }

    public static RlmFailurePostGroupEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new RlmFailurePostGroupEntityColumnInfo(osSchemaInfo);
    }

    /**
     * Copies a managed message into a plain ChatMessage, following attached files down to
     * maxDepth; returns null if the depth is exceeded or the source is null.
     */
    public static ChatMessage createDetachedCopy(ChatMessage chatMessage, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || chatMessage == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(chatMessage);
        ChatMessage unmanagedObject;
        // The map is keyed by the managed source; it stores the copy together with the shallowest
        // depth at which it was filled.
        if (cacheData == null) {
            unmanagedObject = new ChatMessage();
            map.put(chatMessage, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (ChatMessage) cacheData.object;
        } else {
            unmanagedObject = (ChatMessage) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) chatMessage).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(chatMessage.realmGet$id());
        unmanagedObject.realmSet$groupId(chatMessage.realmGet$groupId());
        unmanagedObject.setArticleId(chatMessage.getArticleId());
        unmanagedObject.setTryPostTime(chatMessage.getTryPostTime());
        unmanagedObject.setText(chatMessage.getText());
        // The string list is copied into a new unmanaged RealmList, so the result does not share
        // the managed list.
        unmanagedObject.setToUserIds(new RealmList<>());
        unmanagedObject.getToUserIds().addAll(chatMessage.getToUserIds());
        // At the depth limit links are not followed and attachedFiles is left null. Example:
        // maxDepth 0 copies only this message's own values.
        if (currentDepth == maxDepth) {
            unmanagedObject.setAttachedFiles(null);
        } else {
            RealmList<RealmFile> attachedFiles = chatMessage.getAttachedFiles();
            RealmList<RealmFile> realmList = new RealmList<>();
            unmanagedObject.setAttachedFiles(realmList);
            int nextDepth = currentDepth + 1;
            int size = attachedFiles.size();
            for (int index = 0; index < size; index++) {
                // Each file is copied one level deeper with the same map, so shared files map to
                // one copy.
                realmList.add(f4_2.createDetachedCopy((RealmFile) attachedFiles.get(index), nextDepth, maxDepth, map));
            }
        }
        unmanagedObject.setContributorOfficeId(chatMessage.getContributorOfficeId());
        unmanagedObject.setSendToMedicalStaff(chatMessage.getSendToMedicalStaff());
        return unmanagedObject;
    }

    /**
     * Declares the schema this proxy expects: nine persisted properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmFailurePostGroupEntity", false, 9, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Argument order after the type is primary key, indexed, required; id is the required
        // primary key, which is why realmSet$id refuses changes after creation.
        builder.addPersistedProperty("", "id", realmFieldType, true, false, true);
        builder.addPersistedProperty("", "groupId", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "articleId", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "tryPostTime", RealmFieldType.INTEGER, false, false, false);
        // text, like sendToMedicalStaff below, is required, matching the null check in setText;
        // groupId, articleId, tryPostTime and contributorOfficeId may hold null.
        builder.addPersistedProperty("", "text", realmFieldType, false, false, true);
        builder.addPersistedValueListProperty("", "toUserIds", RealmFieldType.STRING_LIST, false);
        // attachedFiles is a list of links to rows of the "RlmFailedAttachedFileEntity" table.
        builder.addPersistedLinkProperty("", "attachedFiles", RealmFieldType.LIST, "RlmFailedAttachedFileEntity");
        builder.addPersistedProperty("", "contributorOfficeId", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an existing row in a new proxy: the context is set, the constructor picks it up, then
     * the context is cleared so later constructions on this thread do not reuse it.
     */
    static h4_2 createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // Column info is taken from the realm schema for ChatMessage and is cast to this class's
        // info type when injected.
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(ChatMessage.class), false, Collections.emptyList());
        h4_2 proxy = new h4_2();
        realmContext.clear();
        return proxy;
    }

    /**
     * Writes every property of chatMessage2 onto the existing row behind chatMessage and returns
     * chatMessage; the row is matched by the id value put in the builder.
     */
    static ChatMessage updateFromSource(Realm realm, RlmFailurePostGroupEntityColumnInfo columnInfo, ChatMessage chatMessage, ChatMessage chatMessage2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getTable(ChatMessage.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(columnInfo.idColKey, chatMessage2.realmGet$id());
        osObjectBuilder.addString(columnInfo.groupIdColKey, chatMessage2.realmGet$groupId());
        osObjectBuilder.addString(columnInfo.articleIdColKey, chatMessage2.getArticleId());
        osObjectBuilder.addInteger(columnInfo.tryPostTimeColKey, chatMessage2.getTryPostTime());
        osObjectBuilder.addString(columnInfo.textColKey, chatMessage2.getText());
        osObjectBuilder.addStringList(columnInfo.toUserIdsColKey, chatMessage2.getToUserIds());
        // Unlike copy, files are passed to the builder, and nested files always go through
        // copyOrUpdate with update set to true.
        RealmList attachedFiles = chatMessage2.getAttachedFiles();
        if (attachedFiles != null) {
            RealmList realmList = new RealmList();
            for (int index = 0; index < attachedFiles.size(); index++) {
                RealmFile realmFile = (RealmFile) attachedFiles.get(index);
                RealmFile cachedFile = (RealmFile) map.get(realmFile);
                if (cachedFile != null) {
                    realmList.add(cachedFile);
                } else {
                    realmList.add(f4_2.copyOrUpdate(realm, (f4_2.RlmFailedAttachedFileEntityColumnInfo) realm.getSchema().getColumnInfo(RealmFile.class), realmFile, true, map, set));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.attachedFilesColKey, realmList);
        } else {
            // A null source list still writes an empty list, so the row loses all its links rather
            // than keeping the old ones.
            osObjectBuilder.addObjectList(columnInfo.attachedFilesColKey, new RealmList());
        }
        osObjectBuilder.addString(columnInfo.contributorOfficeIdColKey, chatMessage2.getContributorOfficeId());
        osObjectBuilder.addBoolean(columnInfo.sendToMedicalStaffColKey, chatMessage2.getSendToMedicalStaff());
        // Applies all collected values at once to the row whose primary key equals the id added
        // above.
        osObjectBuilder.updateExistingTopLevelObject();
        return chatMessage;
    }

    @Override
    public void setArticleId(String str) {
        // During construction a write happens only when defaults are accepted, and goes through
        // the table with the default flag set; afterwards it needs a valid realm and writes
        // through the row.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                // null is written as an explicit null because articleId is nullable in the schema.
                row.getTable().setNull(this.columnInfo.articleIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.articleIdColKey, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.articleIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.articleIdColKey, str);
            }
        }
    }

    @Override
    public boolean getSendToMedicalStaff() {
        // Each getter checks the realm is still valid before reading, so a closed realm fails here
        // rather than reading a stale row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.sendToMedicalStaffColKey);
    }

    @Override
    public void setSendToMedicalStaff(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.sendToMedicalStaffColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.sendToMedicalStaffColKey, value);
    }

    @Override
    public RealmList<String> getToUserIds() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The wrapper is built on the first call from the row's string value list and reused after
        // that.
        if (this.toUserIdsList != null) {
            return this.toUserIdsList;
        }
        this.toUserIdsList = new RealmList<>(String.class, this.proxyState.getRow$realm().getValueList(this.columnInfo.toUserIdsColKey, RealmFieldType.STRING_LIST), this.proxyState.getRealm$realm());
        return this.toUserIdsList;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in the same
     * file path, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        h4_2 other = (h4_2) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String path2 = otherRealm.getPath();
        // Comparing the version IDs means two proxies of the same row read at different versions
        // are not equal.
        if (!(path == null ? path2 == null : path.equals(path2)) || realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
        }
        return false;
    }

    @Override
    public Long getTryPostTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        // tryPostTime is nullable, so a null cell returns null instead of the 0 that getLong would
        // give.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.tryPostTimeColKey)) {
            return null;
        }
        return Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.tryPostTimeColKey));
    }

    @Override
    public void setContributorOfficeId(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.contributorOfficeIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.contributorOfficeIdColKey, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.contributorOfficeIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.contributorOfficeIdColKey, str);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hash combines path, table name and object key, consistent with equals; version and frozen
     * state are left out, so equal objects still share a hash.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowKey = this.proxyState.getRow$realm().getObjectKey();
        // Example: null path and table name with object key 5: (0 + 527) * 31 = 16337, then 16337
        // * 31 + 0 + 5 = 506452.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowKey >>> 32) ^ rowKey)));
    }

    /**
     * Replaces the linked files: clears and refills when sizes differ or the list is null,
     * otherwise overwrites entry by entry.
     */
    @Override
    public void setAttachedFiles(RealmList<RealmFile> realmList) {
        int i = 0;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When construction excludes this field, the list is not written at all.
            if (this.proxyState.getExcludeFields$realm().contains("attachedFiles")) {
                return;
            }
            // During construction an unmanaged list is converted first: null and already managed
            // elements are kept, and others are copied in with copyToRealmOrUpdate.
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<RealmFile> managedList = new RealmList<>();
                for (RealmFile next : realmList) {
                    if (next == null || RealmObject.isManaged(next)) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.copyToRealmOrUpdate(next));
                    }
                }
                realmList = managedList;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.attachedFilesColKey);
        // Example: the row holds 3 links and the new list has 2, so all 3 are removed and 2
        // appended; a null list leaves the row with no links.
        if (realmList == null || realmList.size() != osList.size()) {
            osList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                while (i < size) {
                    RealmModel realmModel = (RealmFile) realmList.get(i);
                    // Each element is checked before its row key is read, since the cast below
                    // needs a managed proxy.
                    this.proxyState.checkValidObject(realmModel);
                    osList.addRow(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
                    i++;
                }
                return;
            }
            return;
        }
        // Same size: each position is overwritten in place with setRow, so a list of 3 over 3
        // links rewrites indexes 0 to 2.
        int size2 = realmList.size();
        while (i < size2) {
            RealmModel realmModel2 = (RealmFile) realmList.get(i);
            this.proxyState.checkValidObject(realmModel2);
            osList.setRow(i, ((RealmObjectProxy) realmModel2).realmGet$proxyState().getRow$realm().getObjectKey());
            i++;
        }
    }

    @Override
    public String getContributorOfficeId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.contributorOfficeIdColKey);
    }

    @Override
    public RealmList<RealmFile> getAttachedFiles() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The link-list wrapper is built once from the row's model list and cached for later
        // calls.
        if (this.attachedFilesList != null) {
            return this.attachedFilesList;
        }
        this.attachedFilesList = new RealmList<>(RealmFile.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.attachedFilesColKey), this.proxyState.getRealm$realm());
        return this.attachedFilesList;
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once: after proxyState is set, further calls do nothing, so the binding
        // cannot be changed.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
            // The cast requires the context's column info to be of this class's type, as
            // createFromRow and copyOrUpdate set it.
            this.columnInfo = (RlmFailurePostGroupEntityColumnInfo) realmContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(realmContext.getRealm());
            this.proxyState.setRow$realm(realmContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmContext.getExcludeFields());
        }
    }

    @Override
    public String getText() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.textColKey);
    }

    @Override
    public void setToUserIds(RealmList<String> realmList) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the field is skipped if defaults are refused or the field is
            // excluded.
            if (this.proxyState.getExcludeFields$realm().contains("toUserIds")) {
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.toUserIdsColKey, RealmFieldType.STRING_LIST);
        // The stored list is always emptied first, so a null argument leaves an empty list and a
        // non-null one replaces it entirely.
        osList.removeAll();
        if (realmList != null) {
            for (String str : realmList) {
                // Null entries are kept as null elements, in their original positions.
                if (str == null) {
                    osList.addNull();
                } else {
                    osList.addString(str);
                }
            }
        }
    }

    @Override
    public String realmGet$groupId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.groupIdColKey);
    }

    @Override
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idColKey);
    }

    @Override
    public void realmSet$groupId(String str) {
        // Same pattern as setArticleId: default-flagged table write during construction, validated
        // row write after.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.groupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.groupIdColKey, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.groupIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.groupIdColKey, str);
            }
        }
    }

    @Override
    public void realmSet$id(String str) {
        // While under construction the id is ignored, since the builder already wrote it as the
        // row's primary key.
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // After creation any call, even with the current value, fails once the realm is valid.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void setTryPostTime(Long value) {
        // Same pattern as the string setters; null becomes an explicit null cell, otherwise the
        // long value is stored.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.tryPostTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.tryPostTimeColKey, row.getObjectKey(), value.longValue(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.tryPostTimeColKey);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.tryPostTimeColKey, value.longValue());
            }
        }
    }

    @Override
    public String toString() {
        // A deleted object or closed realm gives "Invalid object" instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RlmFailurePostGroupEntity = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{groupId:");
        sb.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{articleId:");
        sb.append(getArticleId() != null ? getArticleId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{tryPostTime:");
        sb.append(getTryPostTime() != null ? getTryPostTime() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{text:");
        sb.append(getText());
        sb.append("}");
        sb.append(",");
        sb.append("{toUserIds:");
        sb.append("RealmList<String>[");
        // Lists are shown only by size, e.g. "{toUserIds:RealmList<String>[2]}" for two ids.
        sb.append(getToUserIds().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{attachedFiles:");
        sb.append("RealmList<RlmFailedAttachedFileEntity>[");
        sb.append(getAttachedFiles().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{contributorOfficeId:");
        sb.append(getContributorOfficeId() != null ? getContributorOfficeId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{sendToMedicalStaff:");
        sb.append(getSendToMedicalStaff());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * text is required, so null is rejected in both branches with IllegalArgumentException; during
     * construction a refused default returns before that check.
     */
    @Override
    public void setText(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row.getTable().setString(this.columnInfo.textColKey, row.getObjectKey(), str, true);
        } else {
            // Outside construction, validity is checked before the null check, so a closed realm
            // fails first.
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.textColKey, str);
        }
    }

    @Override
    public String getArticleId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.articleIdColKey);
    }
}
