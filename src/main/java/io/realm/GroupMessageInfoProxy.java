/*
 * Binds a GroupItem to one row of the Realm table "RlmGroupMessageInfo": every getter reads that
 * row and every setter writes it, through the row held in proxyState and the column keys resolved
 * in GroupMessageInfoColumnInfo. A proxy comes into being when the thread-local object context is
 * set, the constructor runs and the context is cleared; realm$injectObjectContext pulls the realm,
 * row, column info and default-value settings out of that context. copyOrUpdate, copy and update
 * move an unmanaged GroupItem into the Realm, matching an existing row by the primary key id, and
 * createDetachedCopy goes the other way up to a depth limit. A cache map is passed through these
 * calls so each source object maps to one result, and a linked GroupSummary reached twice is
 * handled once.
 */
package io.realm;

import app.comment.GroupItem;
import app.comment.GroupSummary;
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
 * Setters follow one of three paths: on a finished proxy they check the realm and write the row
 * directly; while the proxy is under construction and default values are accepted they write
 * through the Table with the default flag set; while under construction without that flag they
 * write nothing.
 */
public class GroupMessageInfoProxy extends GroupItem
   implements RealmObjectProxy,GroupMessageInfoProxyInterface {

   /**
    * Holds the column key of each of the 12 persisted properties, looked up by name in the live
    * schema, so the accessors never rely on fixed column positions.
    */
   static final class GroupMessageInfoColumnInfo extends ColumnInfo
      {
       /**
        * Copy constructor: the base class copies shared details and copy(src, this) fills in the
        * twelve index fields of this subclass.
        */
       GroupMessageInfoColumnInfo(ColumnInfo src, boolean mutable) {
           super(src, mutable);
           copy(src, this);
       }

       /**
        * Used by the base class to make a mutable or immutable duplicate; it goes through the copy
        * constructor so no index is lost.
        */
       @Override
       protected final ColumnInfo copy(boolean mutable) {
           return new GroupMessageInfoColumnInfo(this, mutable);
       }

         /**
          * Each of these fields is set once from addColumnDetails and is then read by the getters,
          * the setters and the OsObjectBuilder calls below.
          */
         long idIndex;
         long contributorIndex;
       long titleIndex;
       long interactionNumberIndex;
       long contentIndex;
       long imageFilePathIndex;
       long sentAtIndex;
       long notificationIdIndex;
       long eventIdIndex;
       long groupInfoIndex;
       long readIndex;
       long anonymousCreatorIndex;

      /**
       * The 12 passed to super must match the number of addColumnDetails calls and the property
       * count in buildExpectedSchemaInfo; a new property needs a field, a lookup here, a line in
       * copy and a schema entry.
       */
      GroupMessageInfoColumnInfo( OsSchemaInfo schemaInfo){
         super(12);
         // Column keys are resolved against the schema entry named "RlmGroupMessageInfo", the same
         // class name the expected schema declares.
         OsObjectSchemaInfo objectSchemaInfo =
         schemaInfo.getObjectSchemaInfo("RlmGroupMessageInfo");

        idIndex =
        addColumnDetails("id", "id",objectSchemaInfo);
        contributorIndex =
        addColumnDetails("contributor", "contributor",objectSchemaInfo);
        titleIndex =
        addColumnDetails("title","title",objectSchemaInfo);
        interactionNumberIndex =
        addColumnDetails("interactionNumber","interactionNumber",objectSchemaInfo);
        contentIndex =
        addColumnDetails("content","content",objectSchemaInfo);
        imageFilePathIndex =
        addColumnDetails("imageFilePath","imageFilePath",objectSchemaInfo);
        sentAtIndex =
        addColumnDetails("sentAt","sentAt",objectSchemaInfo);
        notificationIdIndex =
        addColumnDetails("notificationId","notificationId",objectSchemaInfo);
        eventIdIndex =
        addColumnDetails("eventId","eventId",objectSchemaInfo);
        groupInfoIndex =
        addColumnDetails("groupInfo","groupInfo",objectSchemaInfo);
        readIndex =
        addColumnDetails("read","read",objectSchemaInfo);
        anonymousCreatorIndex =
        addColumnDetails("anonymousCreator","anonymousCreator",objectSchemaInfo);
      }

      /**
       * Every index field must be copied here; a field left out would keep its default of 0 in the
       * copy and point the accessors at the wrong column.
       */
      @Override
      protected final void copy( ColumnInfo src,ColumnInfo dst){
         final GroupMessageInfoColumnInfo srcInfo = (GroupMessageInfoColumnInfo) src;
         final GroupMessageInfoColumnInfo dstInfo = (GroupMessageInfoColumnInfo) dst;

            dstInfo.idIndex =
         srcInfo.idIndex;
            dstInfo.contributorIndex =
         srcInfo.contributorIndex;
            dstInfo.titleIndex =
         srcInfo.titleIndex;
            dstInfo.interactionNumberIndex =
         srcInfo.interactionNumberIndex;
            dstInfo.contentIndex =
         srcInfo.contentIndex;
            dstInfo.imageFilePathIndex =
         srcInfo.imageFilePathIndex;
            dstInfo.sentAtIndex =
         srcInfo.sentAtIndex;
            dstInfo.notificationIdIndex =
         srcInfo.notificationIdIndex;
            dstInfo.eventIdIndex =
         srcInfo.eventIdIndex;
            dstInfo.groupInfoIndex =
         srcInfo.groupInfoIndex;
            dstInfo.readIndex =
         srcInfo.readIndex;
            dstInfo.anonymousCreatorIndex =
         srcInfo.anonymousCreatorIndex;
         }
      }// end of static final class GroupMessageInfoColumnInfo
      

   /**
    * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
    */
   private static final OsObjectSchemaInfo expectedSchemaInfo = buildExpectedSchemaInfo();

   /**
    * Both fields stay null until realm$injectObjectContext fills them from the thread-local
    * context.
    */
   private GroupMessageInfoColumnInfo columnInfo;
   private ProxyState<GroupItem> proxyState;
   
   
   /**
    * Marks construction finished, so setter calls made from here on take the direct-write path
    * instead of the default-value path.
    */
   GroupMessageInfoProxy() {
      proxyState.setConstructionFinished();
   }

	/**
	 * Each getter first calls checkIfValid on the realm and only then reads the column, so the
	 * check runs before any row access.
	 */
	@Override
	public String realmGet$id() {
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.idIndex);
	}
	
	/**
	 * The id is the primary key, so on a finished proxy any call throws; during construction the
	 * call writes nothing, and copy and update set the id through OsObjectBuilder instead.
	 */
	@Override
	public void realmSet$id(String value) {
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
      }
	}
	
	@Override
	public String getAuthorName(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.contributorIndex);
	}

	@Override
	public void setAuthorName(String value) {
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         // A null string clears the column with setNull rather than being passed on to setString.
         if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contributorIndex);
         } else {
            proxyState.getRow$realm().setString(columnInfo.contributorIndex, value);
         }
      } else if (proxyState.getAcceptDefaultValue$realm()) {
         final Row row = proxyState.getRow$realm();
         if (value == null) {
            row.getTable().setNull(
                    columnInfo.contributorIndex, row.getObjectKey(),true);
         } else {
            row.getTable().setString(
                    columnInfo.contributorIndex, row.getObjectKey(), value,true);
         }
      }
	}
	
	@Override
	public String getTitle(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.titleIndex);
	}
	
	@Override
	public void setTitle(String value){
         if (!proxyState.isUnderConstruction()) {
             proxyState.getRealm$realm().checkIfValid();
             if (value == null) {
                 proxyState.getRow$realm().setNull(columnInfo.titleIndex);
             } else {
                 proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
             }
         } else if (proxyState.getAcceptDefaultValue$realm()) {
             final Row row = proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(),true);
             } else {
                 row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value,true);
             }
         }
	}
	
	@Override
	public Integer getInteractionNumber(){
      proxyState.getRealm$realm().checkIfValid();
      // The null check must come before getLong, because a null column has no long value to read.
      if (proxyState.getRow$realm().isNull(columnInfo.interactionNumberIndex)) {
         return null;
      }
		// The stored long is narrowed to int, so only its low 32 bits come back; a stored 5
		// returns 5.
		return (int) proxyState.getRow$realm().getLong(columnInfo.interactionNumberIndex);
	}
	
	@Override
	public void setInteractionNumber(Integer value) {
         if (!proxyState.isUnderConstruction()) {
             proxyState.getRealm$realm().checkIfValid();
             if (value == null) {
                 proxyState.getRow$realm().setNull(columnInfo.interactionNumberIndex);
             } else {
                 // The Integer is unboxed with intValue and widened back to a long for storage.
                 proxyState.getRow$realm().setLong(columnInfo.interactionNumberIndex, value.intValue());
             }
         } else if (proxyState.getAcceptDefaultValue$realm()) {
             final Row row = proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.interactionNumberIndex, row.getObjectKey(),true);
             } else {
                 row.getTable().setLong(columnInfo.interactionNumberIndex, row.getObjectKey(), value.intValue(),true);
             }
         }
	}
	
	@Override
	public String getContent(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.contentIndex);
	}

	@Override
	public void setContent(String value) {
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
         } else {
            proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
         }
      } else if (proxyState.getAcceptDefaultValue$realm()) {
         final Row row = proxyState.getRow$realm();
         if (value == null) {
            row.getTable().setNull(
            columnInfo.contentIndex, row.getObjectKey(),true);
         } else {
            row.getTable().setString(
            columnInfo.contentIndex, row.getObjectKey(), value,true);
         }
      }
	}
	
	@Override
	public String getImageFilePath(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.imageFilePathIndex);
	}
	
	@Override
	public void setImageFilePath(String value){
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         if (value == null) {
             proxyState.getRow$realm().setNull(columnInfo.imageFilePathIndex);
         } else {
             proxyState.getRow$realm().setString(columnInfo.imageFilePathIndex, value);
         }
      } else if (proxyState.getAcceptDefaultValue$realm()) {
         final Row row = proxyState.getRow$realm();
         if (value == null) {
             row.getTable().setNull(columnInfo.imageFilePathIndex, row.getObjectKey(),true);
         } else {
             row.getTable().setString(columnInfo.imageFilePathIndex, row.getObjectKey(), value,true);
         }
      }
	}
	
	/**
	 * sentAt is stored as a nullable integer column and returned boxed, with null meaning an unset
	 * column.
	 */
	@Override
	public Long getSentAt(){
      proxyState.getRealm$realm().checkIfValid();
      if (proxyState.getRow$realm().isNull(columnInfo.sentAtIndex)) {
         return null;
      }
		return proxyState.getRow$realm().getLong(columnInfo.sentAtIndex);
	}
	
	@Override
	public void setSentAt(Long value){
         if (!proxyState.isUnderConstruction()) {
             proxyState.getRealm$realm().checkIfValid();
             if (value == null) {
                 proxyState.getRow$realm().setNull(columnInfo.sentAtIndex);
             } else {
                 proxyState.getRow$realm().setLong(columnInfo.sentAtIndex, value);
             }
         } else if (proxyState.getAcceptDefaultValue$realm()) {
             final Row row = proxyState.getRow$realm();
             if (value == null) {
                 row.getTable().setNull(columnInfo.sentAtIndex, row.getObjectKey(),true);
             } else {
                 row.getTable().setLong(columnInfo.sentAtIndex, row.getObjectKey(), value,true);
             }
         }
	}
	
	@Override
	public String getNotificationId(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.notificationIdIndex);
	}
	
	@Override
	public void setNotificationId(String value){
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         if (value == null) {
             proxyState.getRow$realm().setNull(columnInfo.notificationIdIndex);
         } else {
             proxyState.getRow$realm().setString(columnInfo.notificationIdIndex, value);
         }
      } else if (proxyState.getAcceptDefaultValue$realm()) {
         final Row row = proxyState.getRow$realm();
         if (value == null) {
             row.getTable().setNull(columnInfo.notificationIdIndex, row.getObjectKey(),true);
         } else {
             row.getTable().setString(columnInfo.notificationIdIndex, row.getObjectKey(), value,true);
         }
      }
	}
	
	@Override
	public String getEventId(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
	}
	
	@Override
	public void setEventId(String value){
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         if (value == null) {
             proxyState.getRow$realm().setNull(columnInfo.eventIdIndex);
         } else {
             proxyState.getRow$realm().setString(columnInfo.eventIdIndex, value);
         }
      } else if (proxyState.getAcceptDefaultValue$realm()) {
         final Row row = proxyState.getRow$realm();
         if (value == null) {
             row.getTable().setNull(columnInfo.eventIdIndex, row.getObjectKey(),true);
         } else {
             row.getTable().setString(columnInfo.eventIdIndex, row.getObjectKey(), value,true);
         }
      }
	}
	
	@Override
	public GroupSummary getGroupInfo(){
      proxyState.getRealm$realm().checkIfValid();
      // isNullLink tells an empty link apart from a set one, since getLink needs a link to read.
      if (proxyState.getRow$realm().isNullLink(columnInfo.groupInfoIndex)) {
         return null;
      }
      // The GroupSummary is built from the linked object key, with default values not accepted and
      // no excluded fields.
      return proxyState.getRealm$realm().get(
                GroupSummary.class, proxyState.getRow$realm().getLink(columnInfo.groupInfoIndex), false, Collections.<String>emptyList());
	}

	@Override
	public void setGroupInfo(GroupSummary value) {
      // The cast realm is used only on the construction path, where copyToRealm needs it.
      Realm realm = (Realm) proxyState.getRealm$realm();
      if (!proxyState.isUnderConstruction()) {
          proxyState.getRealm$realm().checkIfValid();
          if (value == null) {
              // Clearing the link ends the call early, so the link-setting code below never sees a
              // null value.
              proxyState.getRow$realm().nullifyLink(columnInfo.groupInfoIndex);
              return;
          }
          // checkValidObject vets the target before its object key is read and stored as the link.
          proxyState.checkValidObject(value);
          proxyState.getRow$realm().setLink(columnInfo.groupInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      } else if (proxyState.getAcceptDefaultValue$realm()) {
          // A field listed in the excluded fields is left untouched during construction.
          if (proxyState.getExcludeFields$realm().contains("groupInfo")) {
              return;
          }
          // An unmanaged link target is copied into the Realm first
          if (value != null && !RealmObject.isManaged(value)) {
              // The managed copy returned by copyToRealm replaces value, because only a managed
              // object has a row key that can be linked.
              value = realm.copyToRealm(value);
          }

          final Row row = proxyState.getRow$realm();
          if (value == null) {
              row.nullifyLink(columnInfo.groupInfoIndex);
          } else {
              proxyState.checkValidObject(value);
              row.getTable().setLink(columnInfo.groupInfoIndex, row.getObjectKey(),
                      ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
          }
      }
	}
	
	/**
	 * read is declared required in the schema, so it has no null check and reads straight as a
	 * boolean.
	 */
	@Override
	public boolean getReadStatus(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getBoolean(columnInfo.readIndex);
	}
	
	/**
	 * Boolean setters have no null branch because a primitive cannot be null and the column is
	 * required.
	 */
	@Override
	public void setReadStatus(boolean value) {
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         proxyState.getRow$realm().setBoolean(columnInfo.readIndex, value);
      } else if (proxyState.getAcceptDefaultValue$realm()) {
              final Row row = proxyState.getRow$realm();
              row.getTable().setBoolean(columnInfo.readIndex, row.getObjectKey(), value,true);
      }
	}
	
	@Override
	public boolean getAnonymousCreator(){
      proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getBoolean(columnInfo.anonymousCreatorIndex);
   }
	
	@Override
	public void setAnonymousCreator(boolean value) {
      if (!proxyState.isUnderConstruction()) {
         proxyState.getRealm$realm().checkIfValid();
         proxyState.getRow$realm().setBoolean(columnInfo.anonymousCreatorIndex, value);
      } else if (proxyState.getAcceptDefaultValue$realm()) {
              final Row row = proxyState.getRow$realm();
              row.getTable().setBoolean(columnInfo.anonymousCreatorIndex, row.getObjectKey(), value,true);
      }
	}


   /**
    * Returns at once when proxyState is already set, so a second call cannot swap the realm or row
    * of a live proxy.
    */
   @Override
   public void realm$injectObjectContext() {
      if (proxyState !=null){
        return;
      }
      // The context is the thread-local one filled by newProxyInstance or copyOrUpdate just before
      // the constructor runs.
      BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      this.columnInfo= (GroupMessageInfoColumnInfo)context.getColumnInfo();
      this.proxyState=new ProxyState<GroupItem>(this);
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
     * The builder is given the class name "RlmGroupMessageInfo", not embedded, with 12 persisted
     * and 0 computed properties; the three flags after each type are primary key, indexed and
     * required.
     */
    private static OsObjectSchemaInfo buildExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmGroupMessageInfo", false, 12, 0);
        // id is the only property marked as primary key, which is what copyOrUpdate searches on.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "contributor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "interactionNumber", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageFilePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sentAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "notificationId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, false, false, false);
        // groupInfo is a link to objects of the schema class "RlmGroupNotification".
        builder.addPersistedLinkProperty("", "groupInfo", RealmFieldType.OBJECT, "RlmGroupNotification");
        // read and anonymousCreator are the only required columns, matching their primitive
        // boolean accessors.
        builder.addPersistedProperty("", "read", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "anonymousCreator", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves all column keys against the given schema by way of the schema constructor of the
     * column info class.
     */
    public static GroupMessageInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupMessageInfoColumnInfo(schemaInfo);
    }

    /**
     * The context is set with the GroupItem column info, default values not accepted and no
     * excluded fields, then cleared once the constructor has used it.
     */
    static GroupMessageInfoProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(GroupItem.class), false, Collections.<String>emptyList());
        GroupMessageInfoProxy proxy = new GroupMessageInfoProxy();
        context.clear();
        return proxy;
    }
    
   /**
    * Returns a managed GroupItem for object: the object itself when it already belongs to this
    * Realm, a cached result, an updated existing row when update is true and the id matches, or
    * else a new copy.
    */
   public static GroupItem copyOrUpdate( Realm realm,
        GroupMessageInfoColumnInfo columnInfo,
        GroupItem object, 
        boolean update,
        Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags){
      // Frozen objects skip this shortcut and are always copied.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
         RealmObjectProxy projectProxy = (RealmObjectProxy) object;
            if (projectProxy.realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = projectProxy.realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is refused with an IllegalArgumentException
            // before any write.
            if (otherRealm.threadId != realm.threadId) {
                  throw new IllegalArgumentException(
                     "Objects which belong to Realm instances in other" + " threads cannot be copied into this" + " Realm instance.");
                  }
            // Same thread and same path means the object already lives in this Realm and is
            // returned as is; a different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
               return object;
               }
            }
         }
      final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      // A hit means this source object was handled earlier in the same operation, which also stops
      // link cycles from recursing without end.
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject !=null){
      return (GroupItem)cachedRealmObject;
      }
      GroupMessageInfoProxy realmObject =null;
      boolean canUpdate = update;
      if (canUpdate){
         Table table =realm.getTable(GroupItem.class);
         long pKColumnInfo=columnInfo.idIndex;
         String value = object.realmGet$id();
         long rowIndex;
         // A null id is searched with findFirstNull, so a row whose primary key is null can still
         // be matched.
         if (value ==null){
         rowIndex=table.findFirstNull(pKColumnInfo);
         }else {
         rowIndex = table.findFirstString(pKColumnInfo, value);
         }
         // A result of -1 means no row has this id, so the call falls back to creating a new
         // object.
         if (rowIndex == -1L){
         canUpdate=false;
         }else {
           try {
               // The context is cleared in finally so a failing constructor cannot leave a stale
               // realm and row on this thread.
               context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
               realmObject = new GroupMessageInfoProxy();
               cache.put(object, realmObject);
           } finally {
               context.clear();
           }
         }  
         
      }
    // canUpdate is true only when update was asked for and a matching row was found; in that case
    // realmObject is never null.
    return canUpdate ? update(
                                  realm,
                          columnInfo,
                                  realmObject,
                                  object,
                                  cache,  flags)
            : copy(
                                   realm,
                           columnInfo,
                                   object,
                                   update,
                                   cache,
                                   flags);
   }

   /**
    * Creates a new row from newInstance's field values and returns a proxy on it, or the cached
    * result if this instance was copied before.
    */
   public static GroupItem copy(Realm realm,GroupMessageInfoColumnInfo columnInfo, GroupItem newInstance, boolean update,Map<RealmModel,RealmObjectProxy> cache,Set<ImportFlag> flags){
   RealmObjectProxy cachedRealmObject = cache.get(newInstance);
      if (cachedRealmObject != null){
         return (GroupItem) cachedRealmObject;
   }

    Table table =realm.getTable(GroupItem.class);
    // The flags are handed to OsObjectBuilder, which applies them when the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table,flags);
        builder.addString(columnInfo.idIndex,newInstance.realmGet$id());
         builder.addString(columnInfo.contributorIndex,newInstance.getAuthorName());
         builder.addString(columnInfo.titleIndex,newInstance.getTitle());
         builder.addInteger(columnInfo.interactionNumberIndex,newInstance.getInteractionNumber());
         builder.addString(columnInfo.contentIndex,newInstance.getContent());
         builder.addString(columnInfo.imageFilePathIndex,newInstance.getImageFilePath());
         builder.addInteger(columnInfo.sentAtIndex,newInstance.getSentAt());
         builder.addString(columnInfo.notificationIdIndex,newInstance.getNotificationId());
         builder.addString(columnInfo.eventIdIndex,newInstance.getEventId());
        builder.addBoolean(columnInfo.readIndex,newInstance.getReadStatus());
        builder.addBoolean(columnInfo.anonymousCreatorIndex,newInstance.getAnonymousCreator());

    // createNewObject inserts the row with all scalar columns set at once, and newProxyInstance
    // wraps it.
    GroupMessageInfoProxy realmObject = newProxyInstance(realm, builder.createNewObject());
    // The new proxy is cached before the link is followed, so a cycle that leads back to
    // newInstance gets this proxy rather than a second copy.
    cache.put(newInstance, realmObject);

        // The link is set after the row exists through the setter of a finished proxy, so it takes
        // the direct-write path.
        GroupSummary groupInfoObj = newInstance.getGroupInfo();
        if (groupInfoObj == null){
          realmObject.setGroupInfo(null);
        }else {
           GroupSummary cachedObj = (GroupSummary) cache.get(groupInfoObj);
            if (cachedObj !=null){
         realmObject.setGroupInfo(cachedObj);
      }else{
         // The update flag is passed on unchanged to n4_2.copyOrUpdate together with the
         // GroupSummary column info.
         realmObject.setGroupInfo(n4_2.copyOrUpdate(realm, (n4_2.a_2) realm.getSchema().getColumnInfo(GroupSummary.class),groupInfoObj , update, cache, flags));
      }
        }
            return realmObject;
    }

    /**
     * Overwrites every column of the row matched by primary key with newInstance's values and
     * returns the existing proxy realmObject.
     */
    public static GroupItem update(  Realm realm,
            GroupMessageInfoColumnInfo columnInfo,
            GroupItem realmObject,
            GroupItem newInstance,
            Map<RealmModel,RealmObjectProxy> cache,Set<ImportFlag> flags){
    Table table =realm.getTable(GroupItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table,flags);
        builder.addString(columnInfo.idIndex,newInstance.realmGet$id());
         builder.addString(columnInfo.contributorIndex,newInstance.getAuthorName());
         builder.addString(columnInfo.titleIndex,newInstance.getTitle());
         builder.addInteger(columnInfo.interactionNumberIndex,newInstance.getInteractionNumber());
         builder.addString(columnInfo.contentIndex,newInstance.getContent());
         builder.addString(columnInfo.imageFilePathIndex,newInstance.getImageFilePath());
         builder.addInteger(columnInfo.sentAtIndex,newInstance.getSentAt());
         builder.addString(columnInfo.notificationIdIndex,newInstance.getNotificationId());
         builder.addString(columnInfo.eventIdIndex,newInstance.getEventId());
         
        GroupSummary groupInfoObj = newInstance.getGroupInfo();
        if (groupInfoObj == null){
          // addNull makes the update clear any link the row held before.
          builder.addNull(columnInfo.groupInfoIndex);
        }else {
           GroupSummary cachedObj = (GroupSummary) cache.get(groupInfoObj);
            if (cachedObj !=null){
         builder.addObject(columnInfo.groupInfoIndex,cachedObj);
      }else{
         // Linked objects are always passed with update true here, since this path already updates
         // by primary key.
         builder.addObject(columnInfo.groupInfoIndex,n4_2.copyOrUpdate(realm, (n4_2.a_2) realm.getSchema().getColumnInfo(GroupSummary.class),groupInfoObj , true, cache, flags));
      }
        }
        builder.addBoolean(columnInfo.readIndex,newInstance.getReadStatus());
        builder.addBoolean(columnInfo.anonymousCreatorIndex,newInstance.getAnonymousCreator());
        // All columns gathered above are written to the existing row in one step, including the
        // id, which equals the key used to find it.
        builder.updateExistingTopLevelObject();
    return realmObject;
    } 

    /**
     * Builds an unmanaged GroupItem holding the values of realmObject, following the groupInfo
     * link one level deeper per step until maxDepth.
     */
    public static GroupItem createDetachedCopy(GroupItem realmObject,int currentDepth,int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>>cache){
    // Past the limit or for a null object the result is null, so links beyond maxDepth come out
    // empty.
    if (currentDepth >maxDepth || realmObject ==null){
        return null;
    }
    
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    GroupItem standaloneObj;
    if (cachedObject ==null){
       standaloneObj = new GroupItem();
       cache.put(realmObject,new RealmObjectProxy.CacheData<RealmModel>(currentDepth,standaloneObj));
    }else {
       // An object already copied at this depth or shallower is reused; reached at a shallower
       // depth it is filled again so deeper links can be copied, and minDepth is lowered. With
       // maxDepth 1, an item met first at depth 1 keeps a null groupInfo until it is met at depth
       // 0 and refilled.
       if (currentDepth >= cachedObject.minDepth){
       return (GroupItem) cachedObject.object;
       }
       standaloneObj = (GroupItem) cachedObject.object;
       cachedObject.minDepth = currentDepth;
    }
    Realm realm =(Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    standaloneObj.realmSet$id(realmObject.realmGet$id());
            standaloneObj.setAuthorName(realmObject.getAuthorName());
            standaloneObj.setTitle(realmObject.getTitle());
            standaloneObj.setInteractionNumber(realmObject.getInteractionNumber());
            standaloneObj.setContent(realmObject.getContent());
            standaloneObj.setImageFilePath(realmObject.getImageFilePath());
            standaloneObj.setSentAt(realmObject.getSentAt());
            standaloneObj.setNotificationId(realmObject.getNotificationId());
            standaloneObj.setEventId(realmObject.getEventId());
            // The linked GroupSummary is copied at currentDepth plus one through
            // n4_2.createDetachedCopy, sharing the same cache.
            standaloneObj.setGroupInfo(n4_2.createDetachedCopy(realmObject.getGroupInfo(), currentDepth+1, maxDepth, cache));
            standaloneObj.setReadStatus(realmObject.getReadStatus());
            standaloneObj.setAnonymousCreator(realmObject.getAnonymousCreator());

    return standaloneObj;
    }

      /**
       * Builds a one-line view of every column, writing "null" for empty nullable values, or
       * returns "Invalid object" when the object is no longer valid.
       */
      @Override
      public String toString() {
         if (!RealmObject.isValid(this)) {
            return "Invalid object";
         }
         StringBuilder stringBuilder = new StringBuilder("RlmGroupMessageInfo = proxy[");
          stringBuilder.append("{").append("id:")
            .append(realmGet$id() !=null ? realmGet$id() : "null")
            .append("}");
     stringBuilder.append(",");
        stringBuilder.append("{").append("contributor:")
          .append(getAuthorName() !=null ? getAuthorName() : "null")
          .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("title:")
      .append(getTitle() !=null ? getTitle() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("interactionNumber:")
      .append(getInteractionNumber() !=null ? (Object) getInteractionNumber() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("content:")
      .append(getContent() !=null ? getContent() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("imageFilePath:")
      .append(getImageFilePath() !=null ? getImageFilePath() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("sentAt:")
      .append(getSentAt() !=null ? (Object) getSentAt() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("notificationId:")
      .append(getNotificationId() !=null ? getNotificationId() : "null")
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("eventId:")
      .append(getEventId() !=null ? getEventId() : "null")
      .append("}");
        stringBuilder.append(",");
    // Only the linked class name is printed, not the contents of the linked object, which keeps
    // the string flat.
    stringBuilder.append("{").append("groupInfo:")
      .append((getGroupInfo() !=null ? "RlmGroupNotification" : "null"))
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("read:")
      .append(getReadStatus())
      .append("}");
        stringBuilder.append(",");
    stringBuilder.append("{").append("anonymousCreator:")
      .append(getAnonymousCreator())
      .append("}");
            return stringBuilder.append("]").toString();
    }

    /**
     * Two proxies are equal only if they share realm path, frozen state, realm version, table name
     * and object key; objects of any other class never compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            GroupMessageInfoProxy other = (GroupMessageInfoProxy) o;
            BaseRealm realm = proxyState.getRealm$realm();
            BaseRealm otherRealm = other.proxyState.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            }
            // Matching version IDs are required, so the same row seen at two different versions is
            // not equal.
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = proxyState.getRow$realm().getTable().getName();
            String otherTableName = other.proxyState.getRow$realm().getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
        }
        return false;
    }

    /**
     * Combines path, table name and object key; 527 is 17 times 31. The key is folded as high 32
     * bits XOR low 32 bits, so key 5 adds 5 and key 2^32 adds 1.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }
}
