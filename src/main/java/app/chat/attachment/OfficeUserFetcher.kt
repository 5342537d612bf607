/*
 * After detectConnection emits, fetches the group members for the office user id and converts the
 * result to UnseenStatus. It then wraps that in an ApiResponse marked as coming from the API.
 * fetchGroupMembers runs once for each detectConnection emission.
 */
package app.chat.attachment

import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.common.UnseenStatus
import app.core.service.GroupService
import io.reactivex.Observable

class OfficeUserFetcher {

    lateinit var repos: GroupService

    fun fetchOfficeUser(officeUserId: String): Observable<ApiResponse<UnseenStatus>> {
        return repos.detectConnection(delayMs = 3333)
            .flatMap { repos.fetchGroupMembers(officeUserId) }
            .map { notificationBadge -> UnseenStatus.convertFromEntity(notificationBadge) }
            .map { unseenStatus -> ApiResponse(DataSource.API, unseenStatus) }
    }
}
