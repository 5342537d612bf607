/*
 * Builds Member lists from the injected source's results. Each entity is converted into a fresh
 * User through User.CREATOR, then wrapped in a new Member, keeping the source order.
 */
package app.chat

import app.data.source.SettingsSource as MemberSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class MemberUseCase
{
    @Inject
    lateinit var repos: MemberSource

    fun loadMembers(): Observable<ArrayList<Member>>
    {
        return repos.fetchSettings().map { members ->
            var listMember: ArrayList<Member> = ArrayList()
            // A null members collection yields an empty list instead of an error.
            members.members?.forEach { data->
                var user: User = User()
                User.CREATOR.convertFromEntity(data.userData, user)
                val member = Member()
                member.userData = user
                listMember.add(member)
            }
            listMember
        }
    }

    fun loadAddableMembers(mrUserId: String, drOfficeId: String): Observable<ArrayList<Member>>
    {
        return repos.fetchGroupMembers(mrUserId, drOfficeId).map { listMemberEntity ->
            val list = ArrayList<Member>()
            val users = ArrayList<User>()

            // Addable users are flagged with modeAddMember and stamped with the requested office
            // id before wrapping. A null entity list gives an empty result.
            listMemberEntity.entity?.map {
                val user = User()
                User.CREATOR.convertFromEntity(it, user)
                user.modeAddMember = true
                user.officeId = drOfficeId
                users.add(user)

            }

            users.forEach {
                val member = Member()
                member.userData = it
                list.add(member)
            }
            list
        }
    }
}
