/*
 * Loads a group after a connection check and reduces it to a status code plus a Group, then
 * mirrors the result into local member storage. fetchGroupWithAccess maps status 2, and status 4
 * without the current user in approvedMembers, to a Group that carries only its id. On the network
 * scheduler, status 2 then deletes the locally stored members, while status 4 replaces them with
 * the approved members' office user ids.
 */
package app.group

import app.remote.api.GroupInfoApi
import app.remote.api.GroupUserApi
import io.realm.RealmList
import jp.syvemex.app.domain.model.Group
import app.util.AppEnvironment
import io.reactivex.Observable

/**
 * Reads information of a group and its members.
 */
class GroupDetailUseCase2 {
    lateinit var groupUserRepos: GroupUserApi
    lateinit var repos: GroupInfoApi
    
    /**
     * Fetches a group with its status. Status 4 without the current user among the approved
     * members is reported as status 2.
     * @param groupId The group's unique ID.
     */
    fun fetchGroupWithAccess(groupId: String, currentOfficeUserId: String, delay: Long, withText: Boolean):
            Observable<Pair<Int, Group>> {
        // Waits for detectConnection with the given delay, then fetches once for each emission.
        return repos.detectConnection(delayMs = delay)
                .flatMap { repos.getGroupInfoList(groupId, withText) }
                .map { (status, j) ->
                    when (status) {
                        2 -> Pair(status, Group().apply {
                            id = j.id
                        })
                        // approvedMembers is keyed by office user id. A null map, or one without
                        // currentOfficeUserId, hides the content by downgrading to status 2, which
                        // also triggers the local deletion below.
                        4 -> j.approvedMembers.let {
                            if (it != null && it.containsKey(currentOfficeUserId))
                                Pair(status, Group.CREATOR.convertFromEntity(j))
                            else Pair(2, Group().apply {
                                id = j.id
                            })
                        }
                        else -> Pair(status, Group.CREATOR.convertFromEntity(j))
                    }
                }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .doOnNext { (status, group) ->
                    when (status) {
                        2 -> {
                            groupUserRepos.deleteGroupUserLocal(group.id)
                        }
                        4 -> {
                            val x = RealmList<String>()
                            group.approvedMembers.forEach {
                                // Every approved member must carry an officeUserId, or the !!
                                // throws inside doOnNext and errors the stream.
                                val officeUserId = it.userData.officeUserId
                                x.add(officeUserId!!)
                            }
                            groupUserRepos.saveGroupUserIds(group.id!!, x)
                        }
                    }
                }
    }
    
    /**
     * Fetches the IDs of group members.
     */
    fun fetchMemberIds(officeUserId: String): Observable<List<String>> =
            repos.detectConnection()
                    .flatMap {
                        // Runs once for each detectConnection emission, and the emitted value
                        // itself is ignored.
                        groupUserRepos.getGroupUserIds(officeUserId)
                    }
}
