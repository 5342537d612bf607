/*
 * Fetches a member's status in a group once detectConnection emits, then converts the
 * MemberSettings to a Member with Member.CREATOR.convertFromEntity.
 */
package app.group

import app.community.MemberSettings
import app.remote.api.GroupStatusApi
import jp.syvemex.app.domain.model.Member
import io.reactivex.Observable

class MemberRepository {

    lateinit var repos: GroupStatusApi

    fun fetchMember(groupId: String, officeUserId: String): Observable<Member> {
        // getGroupStatus takes officeUserId before groupId, the reverse of this method's parameter
        // order.
        return repos.detectConnection()
            .flatMap { repos.getGroupStatus(officeUserId, groupId) }
            .map(::toMember)
    }

    companion object {
        private fun toMember(entity: MemberSettings): Member {
            return Member.CREATOR.convertFromEntity(entity)
        }
    }
}
