package app.group

import app.remote.api.GroupInfoApi
import entity.DisplaySettings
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
            .W {
                repos.getGroupInfo(groupId, officeUserId).y(DisplaySettings())
            }
            .W {
                q_2.h0(Member.convertFromEntity(it))
            }
    }
}
