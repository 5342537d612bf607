/*
 * Backs GroupUserApi with three stores: Firebase Realtime Database nodes
 * (user/{officeUserId}/groups, group, comment), Firebase Storage files under group/{groupId}, and
 * a local DAO held in groupUserDao. Remote reads switch to the main scheduler with observeOn and
 * then convert each DataSnapshot into ArticleThread or MedicalGroup with the private extensions at
 * the end of the class. Local reads are wrapped in fromCallable so the DAO query runs on
 * subscription, and null results become empty defaults.
 */
package app.group2

import app.comment.GroupUserRecord
import app.common.repository.ConnectionObserver
import app.community.ArticleThread
import app.community.ChangePayload
import app.community.MedicalGroup
import app.model.EmptyResult
import app.remote.api.GroupUserApi
import app.repository.GroupRepository as GroupUserDao
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import io.realm.RealmList
import jp.syvemex.app.common.extension.countChildren
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.listChildren
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeChildrenList
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.setChildValue
import io.reactivex.Observable

class GroupRepository : ConnectionObserver(), GroupUserApi {

    /**
     * Lazy, so FirebaseDatabase.getInstance() is first called when a reference is used, not when
     * the repository is built; commentReference resolves rootReference on its own first use.
     */
    private val rootReference by lazy { FirebaseDatabase.getInstance().reference }
    private val userReference by lazy { FirebaseDatabase.getInstance().getReference("user") }
    private val groupReference by lazy { FirebaseDatabase.getInstance().getReference("group") }
    private val commentReference by lazy { rootReference.child("comment") }
    /**
     * Must be set before any local save, read or delete runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupUserDao : GroupUserDao

    override fun saveGroupUserIds(groupId: String, listMemberOfficeUserId: RealmList<String>) {
        groupUserDao.addMembers(groupId, listMemberOfficeUserId)
    }

    override fun saveGroupUsersLocal(listGroupUser: List<GroupUserRecord>) {
        groupUserDao.saveGroups(listGroupUser)
    }

    /**
     * Emits the keys of the children under the user's groups node; the key extraction follows
     * observeOn, so it runs on the main scheduler.
     */
    override fun getGroupUserIds(officeUserId: String): Observable<List<String>> {
        return userReference.child(officeUserId).child("groups")
                .observeChildrenList()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .mapList { it.key }
    }

    override fun saveGroupUserLocal(entity: GroupUserRecord) {
        groupUserDao.saveGroup(entity)
    }

    /**
     * A missing node still produces an item: toGroupOrDefault falls back to
     * ArticleThread(groupId), so callers get an object carrying the requested id.
     */
    override fun getGroupUser(officeUserId: String, groupId: String): Observable<ArticleThread> {
        return userReference.child(officeUserId).child("groups").child(groupId)
                .observeOnce()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .map { it.toGroupOrDefault(groupId) }
    }

    override fun getGroupUsers(officeUserId: String): Observable<List<ArticleThread>> {
        return userReference.child(officeUserId).child("groups")
                .listChildren()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .mapList { it.toGroup() }
    }

    override fun getGroupUserRecord(id: String): Observable<GroupUserRecord> {
        return Observable.fromCallable {
            // The DAO read is deferred until subscription, and a miss yields a blank
            // GroupUserRecord() instead of null.
            groupUserDao.getGroup(id) ?: GroupUserRecord()
        }
    }

    /**
     * Deletes both group/{groupId}/{fileId} and its thumbnail, e.g. fileId "a.jpg" also removes
     * "thumb_a.jpg". The returned Tasks are not observed, so the caller learns nothing about
     * success or failure.
     */
    override fun updateGroupUser(groupId: String, fileId: String) {
        val storageReference = FirebaseStorage.getInstance().getReference("group")
        storageReference.child(groupId).child(fileId).delete()
        storageReference.child(groupId).child("thumb_$fileId").delete()
    }

    override fun getAllGroupUsers(): Observable<List<GroupUserRecord>> {
        return Observable.fromCallable {
            // A null list from the DAO becomes an empty list, so subscribers never receive null.
            groupUserDao.getAllGroups() ?: emptyList()
        }
    }

    override fun getGroupUserMap(): Map<String, List<String>> {
        return groupUserDao.getMembersByGroup()
    }

    /**
     * Targets comment/{articleId}/{commentId} and writes null there through setChildValue; groupId
     * plays no part in the path.
     */
    override fun removeGroupUser(groupId: String, articleId: String, commentId: String): Observable<EmptyResult> {
        return commentReference.child(articleId).run {
            setChildValue(commentId, null)
        }
    }

    override fun getGroupUserCount(officeUserId: String): Observable<Int> {
        return userReference.child(officeUserId).child("groups")
                .countChildren()
    }

    /**
     * A null groupId clears every locally stored group rather than doing nothing.
     */
    override fun deleteGroupUserLocal(groupId: String?) {
        if (groupId != null) {
            groupUserDao.deleteGroup(groupId)
        } else {
            groupUserDao.deleteAllGroups()
        }
    }

    override fun getGroupUserStatus(groupId: String): Observable<MedicalGroup> {
        return groupReference.child(groupId)
                .observeOnce()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .filterMap { it.toComment() }
    }

    override fun getGroupUserPage(officeUserId: String, skipCount: Int): Observable<ChangePayload<ArticleThread>> {
        // This skip is the time-based overload, so skipCount is read as milliseconds: with 500,
        // events arriving in the first half second after subscription are dropped, whatever their
        // number. Each remaining snapshot is converted with the index from mapWithIndex passed as
        // the type argument.
        return userReference.child(officeUserId).child("groups")
                .observeChildEvents()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .skip(skipCount.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                .mapWithIndex { index, snapshot ->
                    snapshot.toGroupByType(index)
        }
    }

    /**
     * For type 2 only the key and the "type" child are read; other types convert the whole snapshot.
     */
    private fun DataSnapshot.toGroupByType(type: Int): ArticleThread {
        // Worked case: a snapshot at key "g1" whose type child holds 3 gives id "g1" and type 3,
        // with every other field left at its default; a missing type child leaves type null.
        return if (type == 2) {
            ArticleThread().apply {
                id = key
                this.type = child("type").getValue(Int::class.java)
            }
        } else {
            ArticleThread.convertFromDataSnapshot(this)
        }
    }

    private fun DataSnapshot.toComment() : MedicalGroup?{
        // getValue returns null when the location holds no data, so a missing group gives null;
        // otherwise the node key becomes the id.
        return getValue(MedicalGroup::class.java)?.apply {
            id = key
        }
    }

    private fun DataSnapshot.toGroupOrDefault(groupId: String): ArticleThread {
        return if (exists()) ArticleThread.convertFromDataSnapshot(this)
        else ArticleThread(groupId)
    }


    private fun DataSnapshot.toGroup(): ArticleThread {
        return ArticleThread.convertFromDataSnapshot(this)
    }
}
