/*
 * Loads a group's member list from the remote API when the device is online, and from locally
 * saved favorites otherwise. Both paths convert entities to Member and sort them with
 * User.comparatorUser on userData. Only the remote path records the number of members with valid
 * accounts in AppEnvironment. It also replaces the locally saved members for that group with the
 * fetched list.
 */
package app.chat.attachment

import android.content.Context
import app.remote.FavoriteApi
import app.comment.GroupMember
import app.meeting4.GroupMember as MeetingGroupMember
import javax.inject.Inject
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import io.reactivex.Observable
import app.util.AppEnvironment

class GroupMembersUseCase {

    @Inject
    lateinit var repos: FavoriteApi

    @Inject
    lateinit var context: Context

    /**
     * Fetch Members
     * @param groupType GroupType?
     * @return Observable<List<Member>>
     */
    fun fetchGroupMembers(
        groupId: String,
        groupType: GroupType?
    ): Observable<List<Member>> {

        // The total is cleared first, and only the remote path sets it again, so after an offline
        // load it stays empty.
        AppEnvironment.instance.setTotalJoinedMember("")

        val connected = context.isNetworkConnected()
        return if (connected) {
            return fetchMembersRemote(groupId = groupId, groupType = groupType)
        } else {
            // ローカルから取得
            return fetchMembersByEmail(groupId = groupId)
        }
    }

    /**
     *
     * @return Observable<List<Member>>
     */
    private fun fetchMembersByEmail(
        groupId: String
    ): Observable<List<Member>> {
        // On the offline path mapMembers only converts and sorts the saved entries; the joined
        // filter and the member total are not applied.
        return repos.fetchFavorites(groupId)
            .map(::mapMembers)
            .subscribeOn(AppEnvironment.instance.networkScheduler)
    }


    /**
     *
     * @param groupId String
     * @param groupType GroupType?
     * @return Observable<List<Member>>
     */
    fun fetchMembersRemote(
        groupId: String,
        groupType: GroupType?
    ): Observable<List<Member>> {
        // Network Access
        return repos.fetchHistory(groupId)
            .map{ listEntity -> toGroupMembers(groupType, listEntity)}
            .subscribeOn(AppEnvironment.instance.ioScheduler)
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext { saveMembers(groupId, it) }
    }

    /**
     *
     * @param it List<Member>
     */
    private fun saveMembers(groupId: String, it: List<Member>) {
        // Runs through doOnNext for each remote list after observeOn, so it executes on
        // networkScheduler; the group's stored entries are deleted before the converted list is
        // saved.
        repos.deleteFavorite(groupId) // localDelete
        val listEntity = it.map{
            toMemberEntity(groupId, it)
        }.toList()
        repos.saveFavorites(listEntity)
    }

    private fun toMemberEntity(
        groupId: String,
        it: Member
    ) : GroupMember
    {
        return GroupMember.create(groupId, it)
    }

    /**
     * Map Members
     * @param listRlmMemberEntity List<GroupMember>
     * @return List<Member>
     */
    private fun mapMembers(listRlmMemberEntity: List<GroupMember>): List<Member> {
        val listMember = mutableListOf<Member>()
        listRlmMemberEntity.forEach {
            listMember.add(Member.convertFromEntity(it))
        }
        // ソート
        return listMember.sortedWith(::compareByUser).toList()
    }

    /**
     * The active count covers every entity, joined or not, while the returned list may be
     * filtered. For example, five entities with one invalid account and three joined give a total
     * of "4" and, for an ordinary group, a list of three.
     */
    private fun toGroupMembers(groupType : GroupType? , listMemberEntity: List<MeetingGroupMember>) : List<Member> {

        // アカウントが無効でないメンバー数
        val activeMemberCount = listMemberEntity.map { Member.convertFromEntity(it) }.count { !it.accountInvalid }
        AppEnvironment.instance.setTotalJoinedMember("$activeMemberCount")

        // メンバーリスト
        var listMember = mutableListOf<Member>()
        // Official and Inside groups keep all members; any other type, including a null groupType,
        // keeps only entities whose joined is exactly true, so false and null are dropped.
        if(groupType is GroupType.Official || groupType is GroupType.Inside) {
            // ソート
            return listMember.let { listEntity ->
                listEntity.addAll(listMemberEntity.map { entity -> Member.convertFromEntity(entity) })
                listEntity }.sortedWith(::compareByUserData).toList()
        } else {
            // ソート
            return listMember.let { listEntity ->
                listEntity.addAll(
                    listMemberEntity.filter { it.joined == true }.map { entity -> Member.convertFromEntity(entity)})
                listEntity }.sortedWith(::compareByUserData).toList()
        }
    }


    /**
     * UserDataによるソート
     * @return Int
     */
    private fun compareByUser(a: Member, b: Member): Int {
        // Used by the offline path; compareByUserData below applies the same comparator for the
        // remote path.
        return User.comparatorUser(a.userData, b.userData)
    }

    /**
     * UserDataによるソート
     * @return Int
     */
    private fun compareByUserData(a: Member, b: Member): Int {
        return User.comparatorUser(a.userData, b.userData)
    }

}
