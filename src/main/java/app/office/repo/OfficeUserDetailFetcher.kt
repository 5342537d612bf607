/*
 * Loads one office user's summary by first waiting on the repository's connection check. It then
 * loads the summary and converts the MeetingInvitation into a RoomSummary.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import app.community.MeetingInvitation
import javax.inject.Inject
import jp.syvemex.app.domain.model.webmeeting.RoomSummary
import io.reactivex.Observable

class OfficeUserDetailFetcher {

    @Inject
    lateinit var repos: DrugRepository

    fun fetchUserDetail(officeUserId: String): Observable<RoomSummary> {
        // flatMap starts one loadSummary call for each emission of the connection check.
        return repos.detectConnection(delayMs = 3333L)
            .flatMap { repos.loadSummary(officeUserId) }
            .map(::toUserModel)
    }

    private fun toUserModel(entity: MeetingInvitation): RoomSummary {
        return RoomSummary.convertFromEntity(entity)
    }
}
