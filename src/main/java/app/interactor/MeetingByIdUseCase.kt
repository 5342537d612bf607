/*
 * Loads a meeting by id through the office detail API and converts each emitted Meeting2 entity to
 * the domain Meeting model.
 */
package app.interactor

import app.data.source2.OfficeDetailApi
import app.meeting.dto.Meeting2
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.Meeting

class MeetingByIdUseCase {

    @Inject lateinit var repos: OfficeDetailApi

    fun fetchMeeting(id: String?): Observable<Meeting> =
        repos.getOfficeDetail(id)
            .map { convertFromEntity(it) }

    private fun convertFromEntity(it: Meeting2): Meeting {
        return Meeting.convertFromEntity(it)
    }

}
