/*
 * Stores and reads RealmArticle objects as rows of the RlmArticleEntity table. Each accessor
 * override reads or writes a column of the row held in proxyState, using a column key from the
 * nested a_2 object. A proxy is created by first filling the thread's BaseRealm object context
 * with a realm, a row and column info, and then calling the constructor; realm$injectObjectContext
 * copies that context into the proxy. copyOrUpdate is the entry point for storing an article, and
 * hands off to update for an existing id or to copy for a new row, while createDetachedCopy builds
 * a plain RealmArticle from a managed one. Setters take one path while the object is still under
 * construction and another once it is finished.
 */
package io.realm;

import app.comment.RealmArticle;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor override shown here works on the row in proxyState. The only per-proxy state
 * besides that is the column info and the three cached list wrappers.
 */
public class z3_2 extends RealmArticle implements RealmObjectProxy, RealmArticleRealmProxyInterface {

	/**
	 * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
	 * every caller receives the same instance.
	 */
	private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
	/**
	 * Column keys for this table, set in realm$injectObjectContext from the thread's object
	 * context. Every getter and setter reads its key from here, so it has to be set before any
	 * accessor runs.
	 */
	private z3_2.a_2 columnInfo;
	/**
	 * Holds the realm, the row, the construction flag, the accept-default flag and the excluded
	 * field names. It stays null until realm$injectObjectContext runs, and that method does
	 * nothing once it is set.
	 */
	private ProxyState<RealmArticle> proxyState;
	/**
	 * These three fields are lazily built wrappers over the string-list columns, created on the
	 * first get and reused for the life of this proxy. The list setters write through the OsList
	 * directly and never assign these fields.
	 */
	private RealmList<java.lang.String> toUserDisplayList;
	private RealmList<java.lang.String> attachmentsList;
	private RealmList<java.lang.String> commentsList;

	/**
	 * Package-private, and reached only after an object context has been prepared, as insert and
	 * copyOrUpdate do. proxyState must already be non-null here. Marking construction as finished
	 * moves every setter from the default-value path to the checked write path.
	 */
	z3_2() {
		proxyState.setConstructionFinished();
	}

	/**
	 * Creates a new row from an unmanaged article; the update flag is not read here. The cache
	 * maps each source object to the proxy already made for it during this copy, so a source that
	 * is reached twice yields one row and one proxy instead of two.
	 */
	public static RealmArticle copy(Realm realm, z3_2.a_2 columnInfo, RealmArticle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (RealmArticle) cachedRealmObject;
		}

		// All 25 column values are staged in one builder and written when createNewObject runs.
		// Each add call takes its value from the getter that the accessors below tie to that
		// column, for example getLabel for contributorId and getStartTime for toUserTimestamp.
		Table table = realm.getTable(RealmArticle.class);
		OsObjectBuilder builder = new OsObjectBuilder(table, flags);

		builder.addString(columnInfo.idIndex, newObject.realmGet$id());
		builder.addString(columnInfo.contributorIdIndex, newObject.getLabel());
		builder.addString(columnInfo.contentsIndex, newObject.getDescription());
		builder.addInteger(columnInfo.createdAtIndex, newObject.getEndTime());
		builder.addInteger(columnInfo.editDateIndex, newObject.getDuration());
		// Each string list is passed whole to addStringList; the same is done for attachments and
		// comments further down.
		builder.addStringList(columnInfo.toUserDisplayIndex, newObject.getItems());
		builder.addInteger(columnInfo.toUserCountIndex, newObject.getLevel());
		builder.addBoolean(columnInfo.isUserInListToIndex, newObject.getActive());
		builder.addStringList(columnInfo.attachmentsIndex, newObject.getAliases());
		builder.addInteger(columnInfo.confirmedCountIndex, newObject.getPriority());
		builder.addBoolean(columnInfo.isUserConfirmedIndex, newObject.getEnabled());
		builder.addString(columnInfo.firstConfirmedIndex, newObject.getNote());
		builder.addInteger(columnInfo.seenCountIndex, newObject.getRank());
		builder.addBoolean(columnInfo.isUserSeenIndex, newObject.getSelected());
		builder.addBoolean(columnInfo.isUserInListSeenIndex, newObject.getVisible());
		builder.addStringList(columnInfo.commentsIndex, newObject.getLabels());
		builder.addBoolean(columnInfo.surveysFlagIndex, newObject.isClosed());
		builder.addString(columnInfo.groupIdIndex, newObject.realmGet$groupId());
		builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getCode());
		builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isReady());
		builder.addInteger(columnInfo.commentCountIndex, newObject.getIndex());
		builder.addInteger(columnInfo.contributorCommentCountIndex, newObject.getCount());
		builder.addString(columnInfo.firstCommentContributorIdIndex, newObject.getSubtitle());
		builder.addString(columnInfo.lastCommentIndex, newObject.getTitle());
		builder.addInteger(columnInfo.toUserTimestampIndex, newObject.getStartTime());

		// insert wraps the new row in a proxy. The cache entry is added only after the row exists,
		// so later lookups during the same copy return this proxy instead of inserting again.
		z3_2 realmObject = insert(realm, builder.createNewObject());
		cache.put(newObject, realmObject);
		return realmObject;
	}

	/**
	 * Returns the object itself if a Realm with the same path already manages it. Otherwise it
	 * either overwrites the row with the same id, when update is true and such a row exists, or
	 * creates a new row through copy. Frozen objects skip the managed shortcut, so they are always
	 * copied by value or used as an update source.
	 */
	public static RealmArticle copyOrUpdate(Realm realm, z3_2.a_2 columnInfo, RealmArticle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
		if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
			RealmObjectProxy newObjectProxy = (RealmObjectProxy) object;
			BaseRealm otherRealm = newObjectProxy.realmGet$proxyState().getRealm$realm();
			if (otherRealm != null) {
				// A managed, unfrozen object from a Realm on another thread is rejected before any
				// table access. An object from the same thread but a different file falls through
				// and is copied by value.
				if (otherRealm.threadId != realm.threadId) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				if (otherRealm.getPath().equals(realm.getPath())) {
					return object;
				}
			}
		}
		// The thread-local context is fetched here, but it is only written when an existing row
		// has to be wrapped.
		BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		RealmObjectProxy realmObjectController = cache.get(object);
		if (realmObjectController != null) {
			return (RealmArticle) realmObjectController;
		}

		z3_2 andUpdateRealmObject = null;
		// Primary key lookup: a null id finds the first row whose id is null, and any other id
		// finds the first row with an equal id. A result of -1 means no match, and update is then
		// switched off so the object is inserted. For example, id "a1" with no matching row goes
		// to copy; with a match, that row is wrapped and then overwritten.
		if (update) {
			Table table = realm.getTable(RealmArticle.class);
			long pkColumnIndex = columnInfo.idIndex;
			String value = object.realmGet$id();
			long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
			if (rowIndex == -1L) {
				update = false;
			} else {
				// The context must hold this row before the constructor runs, because the new
				// proxy takes its realm, row and column info from it. Clearing it in finally stops
				// a stale row from carrying into the next object built on this thread if
				// construction throws.
				try {
					objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
					andUpdateRealmObject = new z3_2();
					// Caching before the update means any later reference to the same source
					// during this call reuses the wrapped row instead of creating another.
					cache.put(object, andUpdateRealmObject);
				} finally {
					objectContext.clear();
				}
			}
		}

		RealmArticle realmObject;
		if (update) {
			realmObject = update(realm, columnInfo, andUpdateRealmObject, object, cache, flags);
		} else {
			realmObject = copy(realm, columnInfo, object, update, cache, flags);
		}
		return realmObject;
	}

	public static z3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
		return new z3_2.a_2(schemaInfo);
	}

	/**
	 * Builds an unmanaged RealmArticle with the same values as a managed one, and returns null
	 * when the object is null or currentDepth exceeds maxDepth. The cache records the shallowest
	 * depth at which each source was copied. Reaching a source again at the same or a greater
	 * depth returns the earlier copy as it is. Reaching it at a shallower depth refills that same
	 * copy and lowers minDepth. Example: first reached at depth 2, then at depth 1: 1 >= 2 is
	 * false, so the copy is refilled and minDepth becomes 1. A later visit at depth 3 just returns
	 * it.
	 */
	public static RealmArticle createDetachedCopy(RealmArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
		if (currentDepth > maxDepth || realmObject == null) {
			return null;
		}
		RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
		RealmArticle unmanagedObject;
		if (cachedObject == null) {
			unmanagedObject = new RealmArticle();
			cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
		} else {
			if (currentDepth >= cachedObject.minDepth) {
				return (RealmArticle) cachedObject.object;
			}

			unmanagedObject = (RealmArticle) cachedObject.object;
			cachedObject.minDepth = currentDepth;
		}

		Realm userRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

		unmanagedObject.realmSet$id(realmObject.realmGet$id());
		unmanagedObject.setLabel(realmObject.getLabel());
		unmanagedObject.setDescription(realmObject.getDescription());
		unmanagedObject.setEndTime(realmObject.getEndTime());
		unmanagedObject.setDuration(realmObject.getDuration());
		// Each list gets a fresh unmanaged RealmList filled with addAll, so the detached object
		// does not hold the managed list wrappers.
		unmanagedObject.setItems(new RealmList<java.lang.String>());
		unmanagedObject.getItems().addAll(realmObject.getItems());
		unmanagedObject.setLevel(realmObject.getLevel());
		unmanagedObject.setActive(realmObject.getActive());
		unmanagedObject.setAliases(new RealmList<java.lang.String>());
		unmanagedObject.getAliases().addAll(realmObject.getAliases());
		unmanagedObject.setPriority(realmObject.getPriority());
		unmanagedObject.setEnabled(realmObject.getEnabled());
		unmanagedObject.setNote(realmObject.getNote());
		unmanagedObject.setRank(realmObject.getRank());
		unmanagedObject.setSelected(realmObject.getSelected());
		unmanagedObject.setVisible(realmObject.getVisible());
		unmanagedObject.setLabels(new RealmList<java.lang.String>());
		unmanagedObject.getLabels().addAll(realmObject.getLabels());
		unmanagedObject.setClosed(realmObject.isClosed());
		unmanagedObject.realmSet$groupId(realmObject.realmGet$groupId());
		unmanagedObject.setCode(realmObject.getCode());
		unmanagedObject.setReady(realmObject.isReady());
		unmanagedObject.setIndex(realmObject.getIndex());
		unmanagedObject.setCount(realmObject.getCount());
		unmanagedObject.setSubtitle(realmObject.getSubtitle());
		unmanagedObject.setTitle(realmObject.getTitle());
		unmanagedObject.setStartTime(realmObject.getStartTime());

		return unmanagedObject;
	}

	/**
	 * Declares the 25 persisted properties in column order, 22 plain properties and 3 string
	 * lists, which matches the count given to the builder. Only id has the first flag set, and
	 * copyOrUpdate treats id as the primary key column. The last flag is true exactly for the four
	 * properties whose accessors use primitive boolean or int: surveysFlag, sendToMedicalStaff,
	 * commentCount and contributorCommentCount. It is false for every property with a boxed or
	 * String accessor.
	 */
	private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
		OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RlmArticleEntity", false, 25, 0);
		builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
		builder.addPersistedProperty("", "contributorId", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "contents", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, false);
		builder.addPersistedProperty("", "editDate", RealmFieldType.INTEGER, false, false, false);
		builder.addPersistedValueListProperty("", "toUserDisplay", RealmFieldType.STRING_LIST, false);
		builder.addPersistedProperty("", "toUserCount", RealmFieldType.INTEGER, false, false, false);
		builder.addPersistedProperty("", "isUserInListTo", RealmFieldType.BOOLEAN, false, false, false);
		builder.addPersistedValueListProperty("", "attachments", RealmFieldType.STRING_LIST, false);
		builder.addPersistedProperty("", "confirmedCount", RealmFieldType.INTEGER, false, false, false);
		builder.addPersistedProperty("", "isUserConfirmed", RealmFieldType.BOOLEAN, false, false, false);
		builder.addPersistedProperty("", "firstConfirmed", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "seenCount", RealmFieldType.INTEGER, false, false, false);
		builder.addPersistedProperty("", "isUserSeen", RealmFieldType.BOOLEAN, false, false, false);
		builder.addPersistedProperty("", "isUserInListSeen", RealmFieldType.BOOLEAN, false, false, false);
		builder.addPersistedValueListProperty("", "comments", RealmFieldType.STRING_LIST, false);
		builder.addPersistedProperty("", "surveysFlag", RealmFieldType.BOOLEAN, false, false, true);
		builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "contributorOfficeId", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "sendToMedicalStaff", RealmFieldType.BOOLEAN, false, false, true);
		builder.addPersistedProperty("", "commentCount", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("", "contributorCommentCount", RealmFieldType.INTEGER, false, false, true);
		builder.addPersistedProperty("", "firstCommentContributorId", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "lastComment", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("", "toUserTimestamp", RealmFieldType.INTEGER, false, false, false);

		return builder.build();
	}

	/**
	 * Hands out the instance built at class load rather than building a new one on each call.
	 */
	public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
		return schemaInfo;
	}

	/**
	 * Wraps an existing row in a new proxy. It fills the thread's object context with the realm,
	 * the row and this class's column info taken from the realm's schema, constructs the proxy so
	 * it picks these up, then clears the context. Default values are not accepted here, so any
	 * non-list setter called during construction returns without writing.
	 */
	static z3_2 insert(BaseRealm realm, Row row) {
		BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmArticle.class), false, Collections.emptyList());
		z3_2 object = new z3_2();
		objectContext.clear();
		return object;
	}

	/**
	 * Stages every column of newObject, including id and the three lists, and writes them to the
	 * existing object. realmObject is returned as given, because it already points at that row and
	 * so reflects the new values.
	 */
	static RealmArticle update(Realm realm, z3_2.a_2 columnInfo, RealmArticle realmObject, RealmArticle newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
		Table table = realm.getTable(RealmArticle.class);
		OsObjectBuilder builder = new OsObjectBuilder(table, flags);

		builder.addString(columnInfo.idIndex, newObject.realmGet$id());
		builder.addString(columnInfo.contributorIdIndex, newObject.getLabel());
		builder.addString(columnInfo.contentsIndex, newObject.getDescription());
		builder.addInteger(columnInfo.createdAtIndex, newObject.getEndTime());
		builder.addInteger(columnInfo.editDateIndex, newObject.getDuration());
		builder.addStringList(columnInfo.toUserDisplayIndex, newObject.getItems());
		builder.addInteger(columnInfo.toUserCountIndex, newObject.getLevel());
		builder.addBoolean(columnInfo.isUserInListToIndex, newObject.getActive());
		builder.addStringList(columnInfo.attachmentsIndex, newObject.getAliases());
		builder.addInteger(columnInfo.confirmedCountIndex, newObject.getPriority());
		builder.addBoolean(columnInfo.isUserConfirmedIndex, newObject.getEnabled());
		builder.addString(columnInfo.firstConfirmedIndex, newObject.getNote());
		builder.addInteger(columnInfo.seenCountIndex, newObject.getRank());
		builder.addBoolean(columnInfo.isUserSeenIndex, newObject.getSelected());
		builder.addBoolean(columnInfo.isUserInListSeenIndex, newObject.getVisible());
		builder.addStringList(columnInfo.commentsIndex, newObject.getLabels());
		builder.addBoolean(columnInfo.surveysFlagIndex, newObject.isClosed());
		builder.addString(columnInfo.groupIdIndex, newObject.realmGet$groupId());
		builder.addString(columnInfo.contributorOfficeIdIndex, newObject.getCode());
		builder.addBoolean(columnInfo.sendToMedicalStaffIndex, newObject.isReady());
		builder.addInteger(columnInfo.commentCountIndex, newObject.getIndex());
		builder.addInteger(columnInfo.contributorCommentCountIndex, newObject.getCount());
		builder.addString(columnInfo.firstCommentContributorIdIndex, newObject.getSubtitle());
		builder.addString(columnInfo.lastCommentIndex, newObject.getTitle());
		builder.addInteger(columnInfo.toUserTimestampIndex, newObject.getStartTime());

		// The staged values are applied to the existing top-level object in this one call.
		builder.updateExistingTopLevelObject();
		return realmObject;
	}

	/**
	 * Reads the lastComment column; a null cell comes back as null.
	 */
	@Override
	public java.lang.String getTitle() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.lastCommentIndex);
	}

	/**
	 * Writes the nullable isUserConfirmed column. During construction the write is skipped unless
	 * the context accepted default values, and the trailing true marks it as a default. After
	 * construction the Realm must pass checkIfValid, and null clears the cell.
	 */
	@Override
	public void setEnabled(java.lang.Boolean value) {
		// While the object is still being built, values go straight to the table row
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.isUserConfirmedIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setBoolean(columnInfo.isUserConfirmedIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isUserConfirmedIndex);
		} else {
			proxyState.getRow$realm().setBoolean(columnInfo.isUserConfirmedIndex, value);
		}
	}

	/**
	 * Reads toUserTimestamp. getLong returns a primitive long, so the null check comes first and
	 * turns a null cell into a null Long.
	 */
	@Override
	public java.lang.Long getStartTime() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.toUserTimestampIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getLong(columnInfo.toUserTimestampIndex);
	}

	@Override
	public java.lang.String getSubtitle() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.firstCommentContributorIdIndex);
	}

	/**
	 * Reads isUserConfirmed, checking for null first because getBoolean returns a primitive
	 * boolean.
	 */
	@Override
	public java.lang.Boolean getEnabled() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.isUserConfirmedIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getBoolean(columnInfo.isUserConfirmedIndex);
	}

	/**
	 * Writes toUserCount. The Integer is passed on through intValue, so every value fits; null
	 * writes a null cell, which getLevel turns back into null.
	 */
	@Override
	public void setLevel(java.lang.Integer value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.toUserCountIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.toUserCountIndex, row.getObjectKey(), value.intValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.toUserCountIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.toUserCountIndex, value.intValue());
		}
	}

	/**
	 * Reads the id column, which copyOrUpdate uses as the primary key.
	 */
	@Override
	public java.lang.String realmGet$id() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.idIndex);
	}

	/**
	 * During construction this setter writes nothing, even when defaults are accepted; the id
	 * comes from the builder in copy or from the existing row. After construction every call
	 * throws RealmException, even one with the current value, once the Realm has passed
	 * checkIfValid.
	 */
	@Override
	public void realmSet$id(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {

			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
	}

	/**
	 * Same two-path write as the other nullable setters, here on the isUserSeen column.
	 */
	@Override
	public void setSelected(java.lang.Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.isUserSeenIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setBoolean(columnInfo.isUserSeenIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isUserSeenIndex);
		} else {
			proxyState.getRow$realm().setBoolean(columnInfo.isUserSeenIndex, value);
		}
	}

	/**
	 * Returns the attachments list. The wrapper is created once over the row's OsList and cached
	 * in attachmentsList, so repeated calls return the same live RealmList; the validity check
	 * still runs on every call.
	 */
	@Override
	public RealmList<java.lang.String> getAliases() {
		proxyState.getRealm$realm().checkIfValid();
		if (attachmentsList != null) {
			return attachmentsList;
		} else {
			OsList osList = proxyState.getRow$realm().getValueList(columnInfo.attachmentsIndex, RealmFieldType.STRING_LIST);
			attachmentsList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
			return attachmentsList;
		}
	}

	/**
	 * Writes seenCount through the same two paths, passing an Integer on through intValue.
	 */
	@Override
	public void setRank(java.lang.Integer value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.seenCountIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.seenCountIndex, row.getObjectKey(), value.intValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.seenCountIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.seenCountIndex, value.intValue());
		}
	}

	/**
	 * Replaces the toUserDisplay list. During construction it returns early when defaults are not
	 * accepted, or when toUserDisplay is among the excluded field names. Otherwise, both during
	 * and after construction, it checks validity, clears the stored list and appends each element
	 * in order. A null argument leaves the list empty, and null elements are kept, so ["a", null]
	 * stores two entries.
	 */
	@Override
	public void setItems(RealmList<java.lang.String> value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {

				return;
			}

			if (proxyState.getExcludeFields$realm().contains("toUserDisplay")) {
				return;
			}
		}

		proxyState.getRealm$realm().checkIfValid();
		OsList osList = proxyState.getRow$realm().getValueList(columnInfo.toUserDisplayIndex, RealmFieldType.STRING_LIST);
		// Clearing first makes this a full replacement; without it the new elements would be
		// appended after the old ones.
		osList.removeAll();
		if (value == null) {
			return;
		}
		Iterator<java.lang.String> it = value.iterator();
		while (it.hasNext()) {
			java.lang.String item = it.next();
			if (item == null) {
				osList.addNull();
			} else {
				osList.addString(item);
			}
		}
	}

	/**
	 * Reads the firstConfirmed string column.
	 */
	@Override
	public java.lang.String getNote() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.firstConfirmedIndex);
	}

	/**
	 * Reads isUserInListSeen, mapping a null cell to a null Boolean before calling getBoolean.
	 */
	@Override
	public java.lang.Boolean getVisible() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.isUserInListSeenIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getBoolean(columnInfo.isUserInListSeenIndex);
	}

	/**
	 * Writes toUserTimestamp with the full long value, unlike the Integer setters that pass an
	 * int.
	 */
	@Override
	public void setStartTime(java.lang.Long value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.toUserTimestampIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.toUserTimestampIndex, row.getObjectKey(), value.longValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.toUserTimestampIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.toUserTimestampIndex, value.longValue());
		}
	}

	/**
	 * Takes a primitive int, so there is no null branch. It writes commentCount, one of the four
	 * columns that have the last schema flag set.
	 */
	@Override
	public void setIndex(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.commentCountIndex, row.getObjectKey(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.commentCountIndex, value);
	}

	/**
	 * Writes contributorCommentCount through the same two paths as setIndex, with no null branch.
	 */
	@Override
	public void setCount(int value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			row.getTable().setLong(columnInfo.contributorCommentCountIndex, row.getObjectKey(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setLong(columnInfo.contributorCommentCountIndex, value);
	}

	/**
	 * Reads confirmedCount and narrows it to int. A stored value outside the int range wraps:
	 * 4294967297 (2^32 + 1) comes back as 1. Values written through setPriority always fit,
	 * because it passes an int.
	 */
	@Override
	public java.lang.Integer getPriority() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.confirmedCountIndex)) {
			return null;
		}

		return (int) proxyState.getRow$realm().getLong(columnInfo.confirmedCountIndex);
	}

	/**
	 * Writes editDate as a long, or null.
	 */
	@Override
	public void setDuration(java.lang.Long value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.editDateIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.editDateIndex, row.getObjectKey(), value.longValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.editDateIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.editDateIndex, value.longValue());
		}
	}

	/**
	 * Reads isUserInListTo, returning null for a null cell.
	 */
	@Override
	public java.lang.Boolean getActive() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.isUserInListToIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getBoolean(columnInfo.isUserInListToIndex);
	}

	/**
	 * Writes isUserInListSeen through the same two paths, with null clearing the cell.
	 */
	@Override
	public void setVisible(java.lang.Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.isUserInListSeenIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setBoolean(columnInfo.isUserInListSeenIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isUserInListSeenIndex);
		} else {
			proxyState.getRow$realm().setBoolean(columnInfo.isUserInListSeenIndex, value);
		}
	}

	/**
	 * Returns the toUserDisplay list, building the wrapper on the first call and caching it in
	 * toUserDisplayList, as getAliases does for attachments.
	 */
	@Override
	public RealmList<java.lang.String> getItems() {
		proxyState.getRealm$realm().checkIfValid();
		if (toUserDisplayList != null) {
			return toUserDisplayList;
		} else {
			OsList osList = proxyState.getRow$realm().getValueList(columnInfo.toUserDisplayIndex, RealmFieldType.STRING_LIST);
			toUserDisplayList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
			return toUserDisplayList;
		}
	}

	/**
	 * Writes the lastComment string column; null writes a null cell.
	 */
	@Override
	public void setTitle(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.lastCommentIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.lastCommentIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.lastCommentIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.lastCommentIndex, value);
		}
	}

	/**
	 * Reads createdAt as a Long, with null for an empty cell.
	 */
	@Override
	public java.lang.Long getEndTime() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
	}

	/**
	 * Reads sendToMedicalStaff as a primitive boolean, with no null check.
	 */
	@Override
	public boolean isReady() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getBoolean(columnInfo.sendToMedicalStaffIndex);
	}

	/**
	 * Reads commentCount and narrows it to int with the same wrap-around as getPriority.
	 */
	@Override
	public int getIndex() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountIndex);
	}

	/**
	 * Reads contributorCommentCount and narrows it to int.
	 */
	@Override
	public int getCount() {
		proxyState.getRealm$realm().checkIfValid();
		return (int) proxyState.getRow$realm().getLong(columnInfo.contributorCommentCountIndex);
	}

	/**
	 * Writes the firstCommentContributorId string column.
	 */
	@Override
	public void setSubtitle(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.firstCommentContributorIdIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.firstCommentContributorIdIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.firstCommentContributorIdIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.firstCommentContributorIdIndex, value);
		}
	}

	/**
	 * Writes sendToMedicalStaff. The argument is a primitive boolean, so there is no null branch.
	 */
	@Override
	public void setReady(boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			row.getTable().setBoolean(columnInfo.sendToMedicalStaffIndex, row.getObjectKey(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setBoolean(columnInfo.sendToMedicalStaffIndex, value);
	}

	/**
	 * Writes the contributorId string column, which getLabel reads back.
	 */
	@Override
	public void setLabel(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.contributorIdIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.contributorIdIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.contributorIdIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.contributorIdIndex, value);
		}
	}

	/**
	 * Writes the contributorOfficeId string column, which getCode reads back.
	 */
	@Override
	public void setCode(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.contributorOfficeIdIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.contributorOfficeIdIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.contributorOfficeIdIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.contributorOfficeIdIndex, value);
		}
	}

	/**
	 * Reads contributorOfficeId.
	 */
	@Override
	public java.lang.String getCode() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.contributorOfficeIdIndex);
	}

	/**
	 * Reads contributorId.
	 */
	@Override
	public java.lang.String getLabel() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.contributorIdIndex);
	}

	/**
	 * Writes confirmedCount; getPriority reads it back with the int cast.
	 */
	@Override
	public void setPriority(java.lang.Integer value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.confirmedCountIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.confirmedCountIndex, row.getObjectKey(), value.intValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.confirmedCountIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.confirmedCountIndex, value.intValue());
		}
	}

	/**
	 * Reads editDate, returning null for an empty cell.
	 */
	@Override
	public java.lang.Long getDuration() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.editDateIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getLong(columnInfo.editDateIndex);
	}

	/**
	 * Writes createdAt, which copy and update fill from getEndTime.
	 */
	@Override
	public void setEndTime(java.lang.Long value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setLong(columnInfo.createdAtIndex, row.getObjectKey(), value.longValue(), true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
		} else {
			proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, value.longValue());
		}
	}

	/**
	 * Writes the contents string column.
	 */
	@Override
	public void setDescription(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.contentsIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.contentsIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.contentsIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.contentsIndex, value);
		}
	}

	/**
	 * Writes the firstConfirmed string column.
	 */
	@Override
	public void setNote(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.firstConfirmedIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.firstConfirmedIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.firstConfirmedIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.firstConfirmedIndex, value);
		}
	}

	/**
	 * Returns the comments list, building the wrapper once and caching it in commentsList.
	 */
	@Override
	public RealmList<java.lang.String> getLabels() {
		proxyState.getRealm$realm().checkIfValid();
		if (commentsList != null) {
			return commentsList;
		} else {
			OsList osList = proxyState.getRow$realm().getValueList(columnInfo.commentsIndex, RealmFieldType.STRING_LIST);
			commentsList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
			return commentsList;
		}
	}

	/**
	 * Reads groupId.
	 */
	@Override
	public java.lang.String realmGet$groupId() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.groupIdIndex);
	}

	/**
	 * Unlike id, groupId is an ordinary string column, so it can still be changed after
	 * construction.
	 */
	@Override
	public void realmSet$groupId(java.lang.String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.groupIdIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setString(columnInfo.groupIdIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.groupIdIndex);
		} else {
			proxyState.getRow$realm().setString(columnInfo.groupIdIndex, value);
		}
	}

	/**
	 * Reads toUserCount and narrows it to int; values beyond the int range wrap as in getPriority.
	 */
	@Override
	public java.lang.Integer getLevel() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.toUserCountIndex)) {
			return null;
		}

		return (int) proxyState.getRow$realm().getLong(columnInfo.toUserCountIndex);
	}

	/**
	 * Writes surveysFlag. The argument is a primitive boolean, so there is no null branch.
	 */
	@Override
	public void setClosed(boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			row.getTable().setBoolean(columnInfo.surveysFlagIndex, row.getObjectKey(), value, true);
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		proxyState.getRow$realm().setBoolean(columnInfo.surveysFlagIndex, value);
	}

	/**
	 * Reads the contents column.
	 */
	@Override
	public java.lang.String getDescription() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getString(columnInfo.contentsIndex);
	}

	/**
	 * Replaces the comments list in the same way as setItems; the excluded field name checked here
	 * is "comments".
	 */
	@Override
	public void setLabels(RealmList<java.lang.String> value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {

				return;
			}

			if (proxyState.getExcludeFields$realm().contains("comments")) {
				return;
			}
		}

		proxyState.getRealm$realm().checkIfValid();
		OsList osList = proxyState.getRow$realm().getValueList(columnInfo.commentsIndex, RealmFieldType.STRING_LIST);
		osList.removeAll();
		if (value == null) {
			return;
		}
		Iterator<java.lang.String> it = value.iterator();
		while (it.hasNext()) {
			java.lang.String item = it.next();
			if (item == null) {
				osList.addNull();
			} else {
				osList.addString(item);
			}
		}
	}

	/**
	 * Reads seenCount and narrows it to int.
	 */
	@Override
	public java.lang.Integer getRank() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.seenCountIndex)) {
			return null;
		}

		return (int) proxyState.getRow$realm().getLong(columnInfo.seenCountIndex);
	}

	/**
	 * Replaces the attachments list in the same way as setItems; the excluded field name checked
	 * here is "attachments".
	 */
	@Override
	public void setAliases(RealmList<java.lang.String> value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {

				return;
			}

			if (proxyState.getExcludeFields$realm().contains("attachments")) {
				return;
			}
		}

		proxyState.getRealm$realm().checkIfValid();
		OsList osList = proxyState.getRow$realm().getValueList(columnInfo.attachmentsIndex, RealmFieldType.STRING_LIST);
		osList.removeAll();
		if (value == null) {
			return;
		}
		Iterator<java.lang.String> it = value.iterator();
		while (it.hasNext()) {
			java.lang.String item = it.next();
			if (item == null) {
				osList.addNull();
			} else {
				osList.addString(item);
			}
		}
	}

	/**
	 * Reads isUserSeen, returning null for a null cell.
	 */
	@Override
	public java.lang.Boolean getSelected() {
		proxyState.getRealm$realm().checkIfValid();
		if (proxyState.getRow$realm().isNull(columnInfo.isUserSeenIndex)) {
			return null;
		}

		return proxyState.getRow$realm().getBoolean(columnInfo.isUserSeenIndex);
	}

	/**
	 * Reads surveysFlag as a primitive boolean.
	 */
	@Override
	public boolean isClosed() {
		proxyState.getRealm$realm().checkIfValid();
		return proxyState.getRow$realm().getBoolean(columnInfo.surveysFlagIndex);
	}

	/**
	 * Writes isUserInListTo through the same two paths, with null clearing the cell.
	 */
	@Override
	public void setActive(java.lang.Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}

			Row row = proxyState.getRow$realm();
			if (value == null) {
				row.getTable().setNull(columnInfo.isUserInListToIndex, row.getObjectKey(), true);
			} else {
				row.getTable().setBoolean(columnInfo.isUserInListToIndex, row.getObjectKey(), value, true);
			}
			return;
		}

		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isUserInListToIndex);
		} else {
			proxyState.getRow$realm().setBoolean(columnInfo.isUserInListToIndex, value);
		}
	}

	/**
	 * Two proxies are equal only when they point at the same object key in tables of the same
	 * name, inside Realms with the same path, the same frozen state and the same version. So one
	 * row seen through a live Realm and a frozen one, or through two frozen snapshots at different
	 * versions, compares unequal. An object of any other class, a plain RealmArticle included, is
	 * never equal to a proxy.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		z3_2 other = (z3_2) o;

		BaseRealm realm = proxyState.getRealm$realm();
		BaseRealm otherRealm = other.proxyState.getRealm$realm();
		String path = realm.getPath();
		String otherPath = otherRealm.getPath();
		// A null path matches only another null path; the table names below are compared the same
		// way.
		if (path != null ? !path.equals(otherPath) : otherPath != null) {
			return false;
		}
		if (realm.isFrozen() != otherRealm.isFrozen()) {
			return false;
		}
		// Comparing version IDs tells apart different snapshots of the same file.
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

	/**
	 * Combines path, table name and object key with the 17/31 scheme. Frozen state and version are
	 * left out; equal objects still hash alike, because equals also requires those three to match.
	 * Example with a null path, a null table name and key 5: 17, then 31*17+0 = 527, then 31*527+0
	 * = 16337, then 16337 + (5 ^ 0) = 16342.
	 */
	@Override
	@SuppressWarnings("cast")
	public int hashCode() {
		String realmName = proxyState.getRealm$realm().getPath();
		String tableName = proxyState.getRow$realm().getTable().getName();
		long rowIndex = proxyState.getRow$realm().getObjectKey();

		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		// Folds the 64-bit key into an int by XOR of its high and low halves, so the upper 32 bits
		// also affect the hash.
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	/**
	 * Returns "Invalid object" when RealmObject.isValid is false, before any getter runs.
	 * Otherwise it lists each column under its stored name, in schema order, as {name:value} pairs
	 * separated by commas inside "RlmArticleEntity = proxy[...]". Nullable values print as null,
	 * and the three list columns print only their size, for example RealmList<String>[2].
	 */
	@Override
	@SuppressWarnings("ArrayToString")
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("RlmArticleEntity = proxy[");
		stringBuilder.append("{").append("id:");
		stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("contributorId:");
		stringBuilder.append(getLabel() != null ? getLabel() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("contents:");
		stringBuilder.append(getDescription() != null ? getDescription() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("createdAt:");
		stringBuilder.append(getEndTime() != null ? getEndTime() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("editDate:");
		stringBuilder.append(getDuration() != null ? getDuration() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("toUserDisplay:");
		stringBuilder.append("RealmList<String>[").append(getItems().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("toUserCount:");
		stringBuilder.append(getLevel() != null ? getLevel() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("isUserInListTo:");
		stringBuilder.append(getActive() != null ? getActive() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("attachments:");
		stringBuilder.append("RealmList<String>[").append(getAliases().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("confirmedCount:");
		stringBuilder.append(getPriority() != null ? getPriority() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("isUserConfirmed:");
		stringBuilder.append(getEnabled() != null ? getEnabled() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("firstConfirmed:");
		stringBuilder.append(getNote() != null ? getNote() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("seenCount:");
		stringBuilder.append(getRank() != null ? getRank() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("isUserSeen:");
		stringBuilder.append(getSelected() != null ? getSelected() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("isUserInListSeen:");
		stringBuilder.append(getVisible() != null ? getVisible() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("comments:");
		stringBuilder.append("RealmList<String>[").append(getLabels().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("surveysFlag:");
		stringBuilder.append(isClosed());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("groupId:");
		stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("contributorOfficeId:");
		stringBuilder.append(getCode() != null ? getCode() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("sendToMedicalStaff:");
		stringBuilder.append(isReady());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("commentCount:");
		stringBuilder.append(getIndex());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("contributorCommentCount:");
		stringBuilder.append(getCount());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("firstCommentContributorId:");
		stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("lastComment:");
		stringBuilder.append(getTitle() != null ? getTitle() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{").append("toUserTimestamp:");
		stringBuilder.append(getStartTime() != null ? getStartTime() : "null");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	/**
	 * Gives the framework access to this proxy's realm and row, as copyOrUpdate and
	 * createDetachedCopy use.
	 */
	@Override
	public ProxyState<?> realmGet$proxyState() {
		return proxyState;
	}

	/**
	 * Runs at most once per proxy: the early return keeps an already set-up proxy from being
	 * rebound to whatever the thread's context holds later. The context must already be filled, as
	 * insert and copyOrUpdate do before constructing.
	 */
	@Override
	public void realm$injectObjectContext() {
		if (proxyState != null) {
			return;
		}
		// Pick up realm, row and column info prepared by the thread's object context
		final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
		// The cast requires the context to carry this class's column info; any other ColumnInfo
		// subtype throws ClassCastException.
		this.columnInfo = (z3_2.a_2) context.getColumnInfo();
		this.proxyState = new ProxyState<RealmArticle>(this);
		proxyState.setRealm$realm(context.getRealm());
		proxyState.setRow$realm(context.getRow());
		proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
		proxyState.setExcludeFields$realm(context.getExcludeFields());
	}

	/**
	 * Maps each of the 25 properties to its column key in the RlmArticleEntity table. Instances
	 * come from createColumnInfo for a given schema, or from copying another instance. A new
	 * property has to be added to the fields, the schema constructor and copy together; otherwise
	 * its key is never set in copies.
	 */
	static final class a_2 extends ColumnInfo {
	    /**
	     * super receives the source and the mutability, then copy(src, this) transfers the 25 key
	     * fields.
	     */
	    a_2(ColumnInfo src, boolean mutable) {
	        super(src, mutable);
	        copy(src, this);
	    }

	    @Override
	    protected final ColumnInfo copy(boolean mutable) {
	        return new a_2(this, mutable);
	    }

		/**
		 * The fields from here on are column keys, one per persisted property, filled from the
		 * schema by name and read by every accessor through columnInfo.
		 */
		long idIndex;
		long contributorIdIndex;
		long contentsIndex;
		long createdAtIndex;
		long editDateIndex;
		long toUserDisplayIndex;
		long toUserCountIndex;
		long isUserInListToIndex;
		long attachmentsIndex;
		long confirmedCountIndex;
		long isUserConfirmedIndex;
		long firstConfirmedIndex;
		long seenCountIndex;
		long isUserSeenIndex;
		long isUserInListSeenIndex;
		long commentsIndex;
		long surveysFlagIndex;
		long groupIdIndex;
		long contributorOfficeIdIndex;
		long sendToMedicalStaffIndex;
		long commentCountIndex;
		long contributorCommentCountIndex;
		long firstCommentContributorIdIndex;
		long lastCommentIndex;
		long toUserTimestampIndex;

		/**
		 * super(25) is given the number of columns registered below. The object schema is looked
		 * up by its stored table name, and each addColumnDetails call records the key for the
		 * property of that name, with the same name on both sides.
		 */
		a_2(OsSchemaInfo schemaInfo) {
			super(25);
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RlmArticleEntity");
			this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
			this.contributorIdIndex = addColumnDetails("contributorId", "contributorId", objectSchemaInfo);
			this.contentsIndex = addColumnDetails("contents", "contents", objectSchemaInfo);
			this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
			this.editDateIndex = addColumnDetails("editDate", "editDate", objectSchemaInfo);
			this.toUserDisplayIndex = addColumnDetails("toUserDisplay", "toUserDisplay", objectSchemaInfo);
			this.toUserCountIndex = addColumnDetails("toUserCount", "toUserCount", objectSchemaInfo);
			this.isUserInListToIndex = addColumnDetails("isUserInListTo", "isUserInListTo", objectSchemaInfo);
			this.attachmentsIndex = addColumnDetails("attachments", "attachments", objectSchemaInfo);
			this.confirmedCountIndex = addColumnDetails("confirmedCount", "confirmedCount", objectSchemaInfo);
			this.isUserConfirmedIndex = addColumnDetails("isUserConfirmed", "isUserConfirmed", objectSchemaInfo);
			this.firstConfirmedIndex = addColumnDetails("firstConfirmed", "firstConfirmed", objectSchemaInfo);
			this.seenCountIndex = addColumnDetails("seenCount", "seenCount", objectSchemaInfo);
			this.isUserSeenIndex = addColumnDetails("isUserSeen", "isUserSeen", objectSchemaInfo);
			this.isUserInListSeenIndex = addColumnDetails("isUserInListSeen", "isUserInListSeen", objectSchemaInfo);
			this.commentsIndex = addColumnDetails("comments", "comments", objectSchemaInfo);
			this.surveysFlagIndex = addColumnDetails("surveysFlag", "surveysFlag", objectSchemaInfo);
			this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
			this.contributorOfficeIdIndex = addColumnDetails("contributorOfficeId", "contributorOfficeId", objectSchemaInfo);
			this.sendToMedicalStaffIndex = addColumnDetails("sendToMedicalStaff", "sendToMedicalStaff", objectSchemaInfo);
			this.commentCountIndex = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
			this.contributorCommentCountIndex = addColumnDetails("contributorCommentCount", "contributorCommentCount", objectSchemaInfo);
			this.firstCommentContributorIdIndex = addColumnDetails("firstCommentContributorId", "firstCommentContributorId", objectSchemaInfo);
			this.lastCommentIndex = addColumnDetails("lastComment", "lastComment", objectSchemaInfo);
			this.toUserTimestampIndex = addColumnDetails("toUserTimestamp", "toUserTimestamp", objectSchemaInfo);
		}

		@Override
		protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
			final a_2 src = (a_2) rawSrc;
			final a_2 dst = (a_2) rawDst;
			dst.idIndex = src.idIndex;
			dst.contributorIdIndex = src.contributorIdIndex;
			dst.contentsIndex = src.contentsIndex;
			dst.createdAtIndex = src.createdAtIndex;
			dst.editDateIndex = src.editDateIndex;
			dst.toUserDisplayIndex = src.toUserDisplayIndex;
			dst.toUserCountIndex = src.toUserCountIndex;
			dst.isUserInListToIndex = src.isUserInListToIndex;
			dst.attachmentsIndex = src.attachmentsIndex;
			dst.confirmedCountIndex = src.confirmedCountIndex;
			dst.isUserConfirmedIndex = src.isUserConfirmedIndex;
			dst.firstConfirmedIndex = src.firstConfirmedIndex;
			dst.seenCountIndex = src.seenCountIndex;
			dst.isUserSeenIndex = src.isUserSeenIndex;
			dst.isUserInListSeenIndex = src.isUserInListSeenIndex;
			dst.commentsIndex = src.commentsIndex;
			dst.surveysFlagIndex = src.surveysFlagIndex;
			dst.groupIdIndex = src.groupIdIndex;
			dst.contributorOfficeIdIndex = src.contributorOfficeIdIndex;
			dst.sendToMedicalStaffIndex = src.sendToMedicalStaffIndex;
			dst.commentCountIndex = src.commentCountIndex;
			dst.contributorCommentCountIndex = src.contributorCommentCountIndex;
			dst.firstCommentContributorIdIndex = src.firstCommentContributorIdIndex;
			dst.lastCommentIndex = src.lastCommentIndex;
			dst.toUserTimestampIndex = src.toUserTimestampIndex;
		}
	}
}
