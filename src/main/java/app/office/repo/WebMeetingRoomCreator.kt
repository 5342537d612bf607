/*
 * Sends a nullable WMRoomRQ through the injected repository after converting it into a
 * WebMeetingRoom request. Each returned UserInfo is mapped into a Participant.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import app.drug.request.UserInfo
import app.drug.request.WebMeetingRoom
import javax.inject.Inject
import jp.syvemex.app.domain.model.webmeeting.Participant
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import io.reactivex.Observable

class WebMeetingRoomCreator {

    @Inject
    lateinit var repos: DrugRepository

    /**
     * A null rq is passed on to WebMeetingRoom.convert without a check.
     */
    fun createRoom(rq: WMRoomRQ?): Observable<Participant> {
        return repos.fetchRequestResult(WebMeetingRoom.convert(rq)).map(::toRoomModel)
    }

    private fun toRoomModel(it: UserInfo): Participant {
        return Participant.convert(it)
    }
}
