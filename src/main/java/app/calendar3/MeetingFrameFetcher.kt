/*
 * Calls AccountSource.login with a meeting frame id and a company id, then maps the returned
 * ReservationRequest into a ScheduleModel.
 */
package app.calendar3

import app.meeting4.ReservationRequest
import calendar.AccountSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.ScheduleModel
import io.reactivex.Observable

class MeetingFrameFetcher {
    @Inject
    lateinit var repos: AccountSource

    /**
     * Both ids are nullable and are passed to login unchanged.
     */
    fun fetchMeetingFrameByIds(
        meetingFrameId: String?,
        companyId: String?
    ): Observable<ScheduleModel> {
        return repos.login(meetingFrameId, companyId)
            .map(object : Function1<ReservationRequest, ScheduleModel> {
                override fun invoke(data: ReservationRequest): ScheduleModel {
                    return ScheduleModel.fromEntity(data)
                }
            })
    }
}
