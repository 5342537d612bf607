/*
 * Loads group users from the local store (DAO) and the remote API, each wrapped in an ApiResponse
 * tagged with its DataSource. A successful API list load also replaces the local copy.
 * fetchGroupUser prefers the stored record and falls back to the current user's remote record.
 * repos must be set first.
 */
package app.group

import app.comment.GroupUserRecord
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.group.GroupUser
import logging.Logger
import app.remote.api.GroupUserApi
import app.util.AppEnvironment
import app.community.ArticleThread as GroupUserEntity
import io.reactivex.Observable

class GroupUserUseCase {
    lateinit var repos: GroupUserApi
    fun getGroupUser(officeUserId: String, groupId: String): Observable<GroupUser> {
        return repos.getGroupUser(officeUserId, groupId).map { it.toGroupUser() }
    }
    fun countGroupUsers(officeUserId: String): Observable<Int> {
        // The count request waits for detectConnection, which is given a 3333 ms delay.
        return repos.detectConnection(delayMs = 3333L).flatMap { repos.getGroupUserCount(officeUserId) }
    }

    fun fetchGroupUser(groupId: String): Observable<GroupUser> {
        // The stored record is read first; resolveGroupUser decides whether the remote lookup is
        // needed.
        return getRealmGroupUser(groupId).flatMap { resolveGroupUser(groupId, it) }
    }

    // With isRealm the cached users are emitted first, followed by the ones loaded from the API
    fun getGroupUsers(officeUserId: String, isRealm: Boolean): Observable<ApiResponse<List<GroupUser>>> {
        return if (isRealm) {
            // concat subscribes to the API load only after the cached Observable completes.
            Observable.concat(loadCachedGroupUsers(), loadGroupUsers(officeUserId, 3333 ))
        } else {
            loadGroupUsers(officeUserId, 3333)
        }
    }

    fun getMyGroupUser(groupId: String): Observable<ApiResponse<GroupUser>> {
        // Uses the signed-in user's officeUserId, or an empty string when there is no current
        // user.
        return repos.getGroupUser(AppEnvironment.instance.application.currentUser?.officeUserId ?: "", groupId).map {
            convertFirebaseUserToResult(it)
        }.subscribeOn(AppEnvironment.instance.backgroundScheduler)
    }

    fun getRealmGroupUser(groupId: String): Observable<ApiResponse<GroupUser>> {
        return repos.getGroupUserRecord(groupId).map(::convertRealmToResult).subscribeOn(AppEnvironment.instance.backgroundScheduler)
    }

    private fun loadGroupUsers(officeUserId: String, timeout: Long): Observable<ApiResponse<List<GroupUser>>> {
        // The chain runs connection check, fetch, conversion, then the save on the background
        // scheduler. Because onErrorReturnItem comes after doOnNext, the fallback item (API
        // source, empty list, error flag set) never reaches saveGroupUsers.
        return repos.detectConnection(delayMs = timeout).flatMap { repos.getGroupUsers(officeUserId) }
            .map(::convertFirebaseListToResult).observeOn(AppEnvironment.instance.backgroundScheduler)
            .doOnNext(::saveGroupUsers).onErrorReturnItem(ApiResponse(DataSource.API, emptyList(), true))
    }

    // Replaces the cached group users with a successful API result
    private fun saveGroupUsers(result: ApiResponse<List<GroupUser>>) {
        // Destructured in the order (dataSource, data, isError), matching how ApiResponse is built
        // in this class.
        val (dataSource, data, isError) = result
        if (dataSource == DataSource.API && !isError) {
            // The map is read before deleteGroupUserLocal. Each new record gets readUserIdMap[id],
            // which is null for ids not in the map.
            val readUserIdMap = repos.getGroupUserMap()
            repos.deleteGroupUserLocal()
            data?.let { data ->
                repos.saveGroupUsersLocal( data.map { GroupUserRecord.create(it, readUserIdMap[it.id])})
            }
        }
    }

    private fun loadCachedGroupUsers(): Observable<ApiResponse<List<GroupUser>>> {
        return repos.getAllGroupUsers()
            .map(::convertRealmListToResult)
            .subscribeOn(AppEnvironment.instance.backgroundScheduler)
    }

    private fun convertFirebaseListToResult(groupUserEntities: List<GroupUserEntity>) =
        ApiResponse(DataSource.API, groupUserEntities.filter { it.title != null }
            .map { it -> GroupUser.convertFromFirebaseEntity(it)})

    private fun convertRealmListToResult(groupUserEntities: List<GroupUserRecord>) =
        ApiResponse(DataSource.DAO, groupUserEntities.map { GroupUser.convertFromRealmEntity(it) })

    private fun convertRealmToResult(groupUserEntity: GroupUserRecord) =
        ApiResponse(DataSource.DAO, groupUserEntity.toGroupUser())

    private fun convertFirebaseUserToResult(groupUserEntity: GroupUserEntity) =
        ApiResponse(DataSource.API, groupUserEntity.toGroupUser())

    private fun GroupUserRecord.toGroupUser() = GroupUser.convertFromRealmEntity(this)

    private fun GroupUserEntity.toGroupUser() = GroupUser.convertFromFirebaseEntity(this)

    /**
     * Falls back to getMyGroupUser when no group is cached (the DAO then gives an empty record, without an id).
     */
    private fun resolveGroupUser(groupId: String, result: ApiResponse<GroupUser>): Observable<GroupUser> = result.data?.takeIf { it.id != null }?.also {
        // Only reached when the stored user has a non-null id; in that case no remote call is
        // made.
        Logger.i("!@# groupId 1: ${it.id}")
    }?.let { Observable.just(it) }
        ?: getMyGroupUser(groupId)
            .flatMap { wrapGroupUser(it) }

    private fun wrapGroupUser(groupUser: ApiResponse<GroupUser>): Observable<GroupUser> = groupUser.data.also {
        // Logs the id and emits groupUser.data without its ApiResponse wrapper.
        Logger.i("!@# groupId 2: ${it?.id}")
    }.let { Observable.just(groupUser.data) }
}
