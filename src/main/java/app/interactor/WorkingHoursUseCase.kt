/*
 * Submits a working-hours frame built from start and end strings and two dates, and maps the
 * warning information the account API returns to a WarningModel.
 */
package app.interactor

import app.data.source2.AccountApi
import app.meeting.dto.WarningInfo
import app.meeting.model.MeetingFrame2
import app.meeting.model.WarningModel
import java.util.Date
import javax.inject.Inject

class WorkingHoursUseCase {

    @Inject
    lateinit var repos: AccountApi

    fun fetchWorkingHours(
        start: String?,
        end: String?,
        list: Date?,
        past: Date?
    ) =
        MeetingFrame2(start, end, list, past)
            .run {
                // Inside run, this is the new MeetingFrame2, converted to its entity form before
                // sendForm; all four arguments may be null and are passed on as they are.
                repos.sendForm(MeetingFrame2.convertToEntity(this))
                    .map {
                        convertFromEntity(it)
                    }
            }

    private fun convertFromEntity(it: WarningInfo) =
        WarningModel.convertFromEntity(it)
}
