/*
 * Loads the settings through repos and turns each entry of their member list into a Member. Each
 * Member holds a new User filled from that entry's userData. A null member list makes the !! throw
 * inside map, which ends the stream with an error.
 */
package app.group

import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import app.remote.api.SettingsApi
import app.search2.MemberList
import app.meeting4.GroupMember
import io.reactivex.Observable

class MemberUseCase {
    lateinit var repos: SettingsApi
    fun getMembers(): Observable<List<Member>> {
        return repos.getSetting().map(::convertMembers)
    }

    private fun convertMembers(memberOutsideEntity: MemberList) : List<Member> {
        return memberOutsideEntity.members!!.map(::convertMember)
    }

    private fun convertMember(memberEntity: GroupMember) = Member().apply {
        // convertFromEntity copies into the User created here, which then becomes the Member's
        // userData.
        userData = User().also { u -> User.CREATOR.convertFromEntity(memberEntity.userData, u)}
    }
}
