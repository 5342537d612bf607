/*
 * Fetches a meeting through the account API from a code and three optional filters, then converts
 * each returned Meeting2 entity to the domain Meeting.
 */
package app.interactor

import app.data.source2.AccountApi
import app.meeting.dto.Meeting2
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.Meeting

class MeetingByCodeUseCase {

    @Inject lateinit var repos: AccountApi

    fun fetchMeetingByCode(code: String?, sector: Boolean?, pos: String?, off: String?): Observable<Meeting> =
        repos.getAccountInfo(code, sector, pos, off)
            .map { convertFromEntity(it) }

    private fun convertFromEntity(it: Meeting2): Meeting {
        return Meeting.convertFromEntity(it)
    }
}
