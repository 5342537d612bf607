/*
 * Loads group data through the injected GroupUserApi and turns it into domain Group objects as
 * RxJava Observables. getGroup, observeGroup and refreshGroup follow one shape: a delayed
 * connection check, then a status fetch, then an empty MedicalGroup substituted when nothing
 * arrives, then a converter that throws containerNotFoundException when the id is null.
 * refreshGroup also stores the approved members' office user ids after each emission. fetchGroup
 * reads a stored record instead and fails on a missing id through a not-null assertion. repos must
 * be injected before any method is called.
 */
package app.group

import app.community.MedicalGroup
import io.realm.RealmList
import javax.inject.Inject
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.domain.model.Group
import app.comment.GroupUserRecord
import app.remote.api.GroupUserApi
import response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable

class GroupFetcher {

    @Inject
    lateinit var repos: GroupUserApi

    /**
     * グループ情報取得
     *
     * @param groupId - グループID
     */
    fun getGroup(groupId: String): Observable<Group> {
        // The delay is fixed at 3333 ms here, while observeGroup and refreshGroup take it from the
        // caller.
        return repos.detectConnection(delayMs = 3333L)
                .flatMap { repos.getGroupUserStatus(groupId) }
                .defaultIfEmpty(MedicalGroup())
                .map { toGroupFromFirEntityFlow(it) }
    }

    /**
     * グループ情報の監視
     *
     * @param groupId - グループID
     * @param intervalMs
     */
    fun observeGroup(groupId: String, intervalMs: Long): Observable<Group> {
        // Items are delivered on AppEnvironment.networkScheduler, and a null id ends the stream
        // with containerNotFoundException instead of emitting.
        return repos.detectConnection(delayMs = intervalMs)
                .flatMap { repos.getGroupUserStatus(groupId) }
                .defaultIfEmpty(MedicalGroup())
                .map { toGroupFromFirEntityPoll(it) }
                .observeOn(AppEnvironment.networkScheduler)
    }

    /**
     * グループ情報の強制更新
     *
     * @param groupId
     */
    fun refreshGroup(groupId: String, pollIntervalMs: Long): Observable<Group> {
        // doOnNext comes after the switch to networkScheduler, so the id sync runs there, and only
        // for groups that converted without throwing.
        return repos.detectConnection(delayMs = pollIntervalMs)
                .flatMap { repos.getGroupUserStatus(groupId) }
                .defaultIfEmpty(MedicalGroup())
                .map { toGroupFromFirEntity(it) }
                .observeOn(AppEnvironment.networkScheduler)
                .doOnNext { group -> syncApprovedMembers(groupId, group) }
    }

    /**
     * @param groupId
     * @param articleId
     * @param commentId
     */
    fun loadComment(groupId: String, articleId: String, commentId: String): Observable<EmptyResult> {
        return repos.detectConnection()
                .flatMap { repos.removeGroupUser(groupId, articleId, commentId) }
    }

    /**
     * @param groupId
     * @param fileId
     */
    fun deleteFile(groupId: String, fileId: String) {
        // updateGroupUser is called before the local deletion, and neither result is returned to
        // the caller.
        repos.updateGroupUser(groupId, fileId)
        repos.deleteGroupUserLocal(groupId)
    }

    /**
     * ユーザグループフェッチ
     *
     * @param groupId
     */
    fun fetchGroup(groupId: String): Observable<Group> {
        // subscribeOn moves the record lookup onto networkScheduler, wherever the subscription
        // starts.
        return repos.getGroupUserRecord(groupId)
                .map { toGroupFromGroupUser(it) }
                .subscribeOn(AppEnvironment.networkScheduler)
    }

    /**
     * When the entity has no id, this throws instead of returning, which errors the calling
     * Observable; otherwise it delegates to Group.convertFromEntity. The Flow and Poll variants
     * below behave the same way.
     */
    private fun toGroupFromFirEntity(firGroupEntity: MedicalGroup): Group {
        return if (firGroupEntity.id == null) {
            throw FirebaseException.containerNotFoundException()
        } else {
            Group.convertFromEntity(firGroupEntity)
        }
    }

    private fun toGroupFromFirEntityFlow(firGroupEntity: MedicalGroup): Group {
        return if (firGroupEntity.id == null) {
            throw FirebaseException.containerNotFoundException()
        } else {
            Group.convertFromEntity(firGroupEntity)
        }
    }

    private fun toGroupFromFirEntityPoll(firGroupEntity: MedicalGroup): Group {
        return if (firGroupEntity.id == null) {
            throw FirebaseException.containerNotFoundException()
        } else {
            Group.convertFromEntity(firGroupEntity)
        }
    }

    private fun toGroupFromGroupUser(groupUserEntity: GroupUserRecord): Group {
        // IDが無い場合は例外
        groupUserEntity.getId()!!
        return Group.convertFromEntity(groupUserEntity)
    }

    /**
     * Copies each approved member's officeUserId into a RealmList and saves the list under
     * groupId. A null officeUserId throws NullPointerException inside doOnNext, which skips the
     * save and errors the refresh stream.
     */
    private fun syncApprovedMembers(groupId: String, group: Group) {
        val approvedUserIds = RealmList<String>()
        for (member in group.approvedMembers) {
            approvedUserIds.add(member.userData.officeUserId!!)
        }
        repos.saveGroupUserIds(groupId, approvedUserIds)
    }
}
