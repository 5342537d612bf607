/*
 * Converts a ScheduleModel to its entity form and sends it to AccountSource in one of two ways.
 * fetchMeetingFrame maps the getAccountSettings reply from AccessRule into AllowanceRule.
 * fetchMeetingFrameEntities returns getAccountDetail's EmptyResult stream as it is.
 */
package app.calendar3

import calendar.AccountSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.AllowanceRule
import jp.syvemex.app.domain.model.ScheduleModel
import app.meeting4.AccessRule
import result.EmptyResult
import io.reactivex.Observable

class MeetingFrameLoader {
    @Inject
    lateinit var repos: AccountSource

    fun fetchMeetingFrame(meetingFrame: ScheduleModel): Observable<AllowanceRule> {
        return repos.getAccountSettings(meetingFrame.toEntity())
            .map(object : Function1<AccessRule, AllowanceRule> {
                override fun invoke(data: AccessRule): AllowanceRule {
                    return AllowanceRule.fromEntity(data)
                }
            })
    }

    fun fetchMeetingFrameEntities(meetingFrame: ScheduleModel): Observable<EmptyResult> {
        return repos.getAccountDetail(
            meetingFrame.toEntity()
        )
    }
}
