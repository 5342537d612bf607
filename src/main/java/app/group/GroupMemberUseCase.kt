/*
 * Loads one group member for an office user. It waits for detectConnection, which is given the
 * caller's delay, before it reads group info and converts the result into a Member.
 */
package app.group

import app.remote.api.GroupInfoApi
import app.community.MemberSettings as DisplaySettings
import jp.syvemex.app.domain.model.Member
import io.reactivex.Observable

class GroupMemberUseCase {
    lateinit var repos: GroupInfoApi

    fun getMember(groupId: String, officeUserId: String, l: Long): Observable<Member> {
        return repos.detectConnection(delayMs = l)
            .flatMap {
                // If getGroupInfo completes without emitting, a default DisplaySettings is
                // converted instead, so an empty source still yields a Member.
                repos.getGroupInfo(groupId, officeUserId).defaultIfEmpty(DisplaySettings())
            }
            .flatMap {
                Observable.just(Member.convertFromEntity(it))
            }
    }
}
