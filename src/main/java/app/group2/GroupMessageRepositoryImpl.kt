/*
 * Reads and writes per-user notification records and shared activity content in Firebase Realtime
 * Database, and passes local cache operations to the injected message cache. Remote reads start
 * from lazily built references under the user, information and activities nodes, switch to the
 * main scheduler, and turn each snapshot into a Notification2. Activity lists get a second lookup
 * per message under activities/read, and those results are zipped back into one list. The lateinit
 * cache field must be assigned before any local method runs.
 */
package app.group2

import api.group.UnreadMessageDao
import app.comment.GroupItem
import app.comment.IdStringListCache
import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.Notification2
import app.log.Logger
import app.remote.api.GroupMessageInfoApi
import app.repository.MessageCache
import app.result.EmptyResult
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.storage.FirebaseStorage
import jp.syvemex.app.common.extension.listQueryChildren
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.mapValues
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.countChildren
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.setChildValue
import jp.syvemex.app.common.extension.rxUpdateChildren as updateChildrenObservable
import io.reactivex.Observable

class GroupMessageRepositoryImpl: ConnectionObserver(), GroupMessageInfoApi {
    /**
     * Used by the local save, delete, clear and recent-items methods; if it is not assigned first,
     * Kotlin throws UninitializedPropertyAccessException on first use.
     */
    lateinit var groupMessageInfoDao: MessageCache
    lateinit var unreadMessageDao: UnreadMessageDao
    /**
     * Lazy, so Firebase is not touched until the first remote call; each child reference below
     * reads rootRef, so the first access to any of them also builds the root.
     */
    private val rootRef: DatabaseReference by lazy { createRootRef() }
    private val userRef: DatabaseReference by lazy { createUserRef() }
    private val informationRef: DatabaseReference by lazy { createInformationRef() }
    private val activitiesRef: DatabaseReference by lazy { createActivitiesRef() }
    private val storage: FirebaseStorage by lazy { createStorage() }

    private fun createRootRef(): DatabaseReference {
        // Returns the default Realtime Database root reference
        return FirebaseDatabase.getInstance().reference
    }

    private fun createUserRef()
        = rootRef.child("user")

    private fun createInformationRef()
        = rootRef.child("information")


    private fun createActivitiesRef()
        = rootRef.child("activities")

    private fun createStorage()
        = FirebaseStorage.getInstance()

    /**
     * Builds one multi-path update whose keys are relative to the user's information node, so
     * every listed message is marked read in a single write; ids a and b give {"a/read": true,
     * "b/read": true}, and an empty list gives an empty map.
     */
    override fun updateGroupMessageInfos(officeUserId: String, listUnreadMessageId: ArrayList<String>) : Observable<EmptyResult> {
        val childUpdates = mutableMapOf<String, Any?>()
        listUnreadMessageId.forEach {
            childUpdates["${it}/read"] = true
        }
        return userRef.child(officeUserId).child("information").updateChildrenObservable(childUpdates)
    }

    /**
     * Reads the node once; a missing node yields an empty Notification2 instead of an error.
     */
    override fun getGroupMessageInfo(id: String): Observable<Notification2> {
        return informationRef.child(id).observeOnce().observeOn(AppEnvironment.instance.getMainScheduler()).mapValues { toGroupMessageOrEmpty(it) }
    }

    override fun getGroupMessageInfoPage(
        officeUserId: String,
        cursor: Long?,
        pageSize: Int,
        page: Int,
        unread: Boolean
    ): Observable<List<Notification2>> {
        val oneWeekago = System.currentTimeMillis() - 604800000// 1 week
        // Unread mode selects read == false at any age and leaves the age check to
        // filterAfterTime; the other mode lets the server keep only sentAt at or after one week
        // ago.
        var query =
            if (unread) {
                userRef.child(officeUserId).child("information").orderByChild("read").equalTo(false)
            } else {
                userRef.child(officeUserId).child("information").orderByChild("sentAt").startAt(oneWeekago.toDouble())
            }
        // The cursor is applied only when the query is ordered by sentAt; in unread mode the
        // ordering is by read, so a sentAt bound could not apply there.
        if (unread) {
            Logger.log("!@# page: $page")
        } else if (cursor != null) {
            query = query.endAt(cursor.toDouble())
        }

        return query.listQueryChildren().observeOn(AppEnvironment.instance.getMainScheduler()).mapList {
            it.toMessageEntity()
        }.map {
            filterAfterTime(unread, oneWeekago, it)
        }
    }

    override fun getGroupMessageInfoList(
        officeUserId: String,
        cursor: Long?,
        limit: Int
    ): Observable<List<Notification2>> {
        val oneWeekago = System.currentTimeMillis() - 604800000// 1 week
        // Keeps the last limit children inside the one-week window; a cursor also caps sentAt at
        // that value, inclusive, so a later call can page toward older items.
        var query = activitiesRef.child("content").orderByChild("sentAt").startAt(oneWeekago.toDouble()).limitToLast(limit)
        cursor?.let {
            query = query.endAt(it.toDouble())
        }
        // If the query or any read-status lookup fails, the caller gets an empty list instead of
        // an error.
        return query.listQueryChildren().observeOn(AppEnvironment.instance.getMainScheduler()).mapList { it.toContentMessageOrNull() }
            .flatMap { loadReadStatus(officeUserId, it) }.map { it }
            .onErrorReturnItem(emptyList())
    }

    private fun loadReadStatus(
        officeUserId: String,
        listMessage: List<Notification2>
    ): Observable<List<Notification2>> {
        // This guard is needed because RxJava's zip over an empty list of sources completes
        // without emitting, so an empty page would otherwise never deliver a list.
        return if (listMessage.isNotEmpty()) {
            attachReadStatus(listMessage, officeUserId)
        } else {
            Observable.just(emptyList<Notification2>())
        }
    }

    private fun filterAfterTime(unread: Boolean, oneWeekago: Long, listEntity: List<Notification2>): List<Notification2> {
        // Entries with no sentAt count as 0. With oneWeekago = 1000 and entries sent at 500, null
        // and 2000, only the 2000 entry remains. The result is sorted by ascending sentAt.
        val listMessages = if (unread) {
            listEntity.drop(0).filter { (it.sentAt ?: 0L) > oneWeekago }.sortedBy { it.sentAt }
        } else {
            listEntity
        }
        return listMessages.filterNotNull()
    }

    /**
     * fromCallable defers the cache read until subscription and repeats it for each subscriber.
     */
    override fun getGroupMessageInfoRecent(cursor: Long?, limit: Int): Observable<List<GroupItem>> {
        return Observable.fromCallable { fetchActivities(cursor, limit) }
    }

    override fun clearGroupMessageInfos() {
        groupMessageInfoDao.clearEntities()
    }

    override fun removeGroupMessageInfo(activityId: String) {
        groupMessageInfoDao.removeFromMap(activityId)
    }

    override fun saveGroupMessageInfo(rlmUnreadMessageEntity: IdStringListCache) {
        groupMessageInfoDao.saveEntity(rlmUnreadMessageEntity)
    }

    override fun updateGroupMessageInfo(
        officeUserId: String,
        groupMessageInfoId: String
    ): Observable<EmptyResult> {
        return userRef.child(officeUserId).child("information").child(groupMessageInfoId).setChildValue("read", true)
    }

    override fun saveGroupMessageInfoLocal(item: GroupItem) {
        groupMessageInfoDao.saveItem(item)
    }

    override fun getGroupMessageInfoByUser(
        officeUserId: String,
        cursor: String?,
        limit: Int
    ): Observable<List<Notification2>> {
        // With a cursor, the query starts at that key, inclusive, and has no limit. Without one,
        // it returns the last limit keys.
        var query: Query = userRef.child(officeUserId).child("information").orderByKey().let {
            cursor?.let { id ->
                it.startAt(id)
            } ?: it.limitToLast(limit)
        }
        return query.listQueryChildren().observeOn(AppEnvironment.instance.getMainScheduler()).mapList {
            it.toMessageEntity()
        }.map {
            it.filterNotNull()
        }
    }

    /**
     * Counts the existing children first, then drops that many leading child events. This leaves
     * only the events that come after that point.
     */
    override fun getGroupMessageInfoStatus(officeUserId: String): Observable<ChangePayload<Notification2>> {
        val query = userRef.child(officeUserId).child("information")
        return query.countChildren().flatMap {
            observeInformationPage(officeUserId, it)
        }
    }

    override fun getGroupMessageInfoLatest(officeUserId: String): Observable<ChangePayload<Notification2>> {
        val query = activitiesRef.child("content")
        return query.countChildren().flatMap {
            observeContentPage(it)
        }
    }

    override fun saveGroupMessageInfosLocal(items: List<GroupItem>) {
        groupMessageInfoDao.saveItems(items)
    }

    override fun sendGroupMessageInfo(
        officeUserId: String,
        activityId: String
    ): Observable<EmptyResult> {
        // Writes to activities/read/<activityId>/<officeUserId>, the same path that
        // attachReadStatus reads.
        return activitiesRef.child("read").child(activityId).setChildValue(officeUserId, true)
    }

    override fun deleteGroupMessageInfoLocal(id: String?) {
        // A null id clears every item; otherwise only the matching item is deleted.
        if (id == null) groupMessageInfoDao.clearItems() else groupMessageInfoDao.deleteById(id)
    }

    private fun observeContentPage(count: Int): Observable<ChangePayload<Notification2>> {
        val query = activitiesRef.child("content")
        return query.observeChildEvents().observeOn(AppEnvironment.instance.getMainScheduler()).mapWithIndex { index, dataSnapshot ->
            dataSnapshot.toContentMessage(index)
        }.skip(count.toLong())
    }

    private fun observeInformationPage(userId: String, count: Int): Observable<ChangePayload<Notification2>> {
        val query = userRef.child(userId).child("information")
        return query.observeChildEvents().observeOn(AppEnvironment.instance.getMainScheduler()).mapWithIndex {
                index, dataSnapshot ->
            dataSnapshot.toReadMessage(index)
        }.skip(count.toLong())
    }

    /**
     * Builds a partial entity with only the key and sentAt, without deserializing the whole value.
     */
    private fun DataSnapshot.toContentMessage(index: Int): Notification2 {
        return Notification2().apply {
            id = key
            sentAt = child("sentAt").getValue(Long::class.java)
        }
    }

    /**
     * Fills only id, read and deleted; a missing child leaves its field null.
     */
    private fun DataSnapshot.toReadMessage(index: Int): Notification2 {
        return Notification2().apply {
            id = key
            read = child("read").getValue(Boolean::class.java)
            deleted = child("deleted").getValue(Boolean::class.java)
        }
    }

    /**
     * After full deserialization, the id is overwritten with the snapshot key, since the key is
     * not part of the stored value.
     */
    private fun DataSnapshot.toMessageEntity(): Notification2? {
        return getValue(Notification2::class.java)?.also {
            it.id = key
        }
    }

    /**
     * Deserialization still happens when the key is null, but id and sentAt are set only when the
     * key is present.
     */
    private fun DataSnapshot.toContentMessageOrNull(): Notification2? {
        return getValue(Notification2::class.java)?.also {entity ->
            key?.also {
                entity.id = it
                entity.sentAt = child("sentAt").getValue(Long::class.java)
            }
        }
    }


    /**
     * Besides full deserialization, this copies three fields from nested children:
     * data/interactionNumber, contributor/officeUserId and contributor/officeId.
     */
    private fun toGroupMessageOrEmpty(dataSnapshot: DataSnapshot): Notification2 {
        return if (dataSnapshot.exists()) {
            dataSnapshot.getValue(Notification2::class.java)?.apply {
                id = dataSnapshot.key
                interactionNumber = dataSnapshot.child("data").child("interactionNumber").getValue(Int::class.java)
                contributorId = dataSnapshot.child("contributor").child("officeUserId").getValue(String::class.java)
                officeId = dataSnapshot.child("contributor").child("officeId").getValue(String::class.java)
            }!!
        } else {
            Notification2()
        }
    }

    private fun fetchActivities(cursor: Long?, limit: Int) = groupMessageInfoDao.getRecentItems(cursor, limit)

    private fun attachReadStatus(
        messages: List<Notification2>,
        userId: String
    ): Observable<List<Notification2>> {
        // Messages without an id are dropped because the lookup path needs the id, so the result
        // can be shorter than the input.
        val messageWithId = messages.filter {it.id != null}
        // Starts one single-read lookup per message. Each lookup builds a new Notification2
        // holding only sentAt, id and read, so the other fields of the content message do not
        // reach the result.
        return messageWithId.map { message ->
            activitiesRef.child("read")
                .child(message.id!!)
                .observeOnce()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .mapValues { dataSnapshot ->
                    Notification2().apply {
                        sentAt = message.sentAt
                        id = message.id!!
                        // read is false when the activity has no read node, the user has no entry,
                        // or the stored value is null.
                        if (!dataSnapshot.exists()) {
                            read = false
                        } else if (!dataSnapshot.hasChild(userId)) {
                            read = false
                        } else {
                            read = dataSnapshot.child(userId).getValue(Boolean::class.java) ?: false
                        }
                    }
                }
        }.let {
            // zip waits for every lookup to emit once and combines the results in input order; the
            // zipper receives an untyped array, so the elements are filtered and cast back to
            // Notification2.
            Observable.zip(it) { entity ->
                entity.filter { it is Notification2 }
                    .map { it as Notification2 }
            }.map {
                it
            }
        }
    }
}
