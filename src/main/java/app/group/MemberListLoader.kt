/*
 * Fetches a profile response from ProfileApi and turns its member entities into Member objects,
 * each wrapping a User filled from that entity's user data; repos must be set before
 * observeMembers is called.
 */
package app.group

import app.article.MembersRequest
import app.meeting4.GroupMember
import app.remote.api.ProfileApi
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class MemberListLoader {
    lateinit var repos: ProfileApi

    private fun toMemberList(listMemberEntity: MembersRequest): List<Member> {
        // A null members list yields an empty list rather than null.
        return listMemberEntity.members
                ?.asSequence()
                ?.map(::toMember)
                ?.toList()
                ?: emptyList()
    }

    private fun toMember(memberEntity: GroupMember): Member {
        val user = User()
        User.CREATOR.convertFromEntity(memberEntity.userData, user)
        val member = Member()
        member.userData = user
        return member
    }

    fun observeMembers(): Observable<List<Member>> {
        return repos.getProfile().map(::toMemberList)
    }

}
