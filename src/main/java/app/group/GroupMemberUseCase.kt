package app.group

import app.remote.api.GroupInfoApi
import app.community.MemberSettings as DisplaySettings
import jp.syvemex.app.domain.model.Member
import w7.q_2

class GroupMemberUseCase {
    lateinit var repos: GroupInfoApi

    /**
     * A failed info lookup falls back to default DisplaySettings, so a member is still built; the
     * check waits l before running.
     */
    fun getMember(groupId: String, officeUserId: String, l: Long): q_2<Member> {
        return repos.detectConnection(delayMs = l)
            .flatMap {
                repos.getGroupInfo(groupId, officeUserId).defaultIfEmpty(DisplaySettings())
            }
            .flatMap {
                q_2.just(Member.convertFromEntity(it))
            }
    }
}
