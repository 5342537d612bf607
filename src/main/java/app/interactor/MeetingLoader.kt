/*
 * Loads one Meeting, converting the entity from the injected OfficeApi or UserApi.
 */
package app.interactor

import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.Meeting
import app.data.source2.OfficeApi
import app.data.source2.UserApi
import io.reactivex.Observable

class MeetingLoader @Inject constructor() {

    @Inject
    lateinit var repos: OfficeApi

    @Inject
    lateinit var repository: UserApi


    fun loadMeeting(oid: String?): Observable<Meeting> =
            repos.getOffice(oid).map{ Meeting.CREATOR.convertFromEntity(it) }

    /**
     * fromApi picks the source: true uses UserApi with a null oid sent as an empty string, while
     * false uses OfficeApi and passes oid as is.
     */
    fun loadMeetingWithFlag(oid: String?, fromApi:Boolean): Observable<Meeting> =
            if(fromApi) repository.getUser(oid ?: "").map{ Meeting.CREATOR.convertFromEntity(it) }
            else repos.getOffice(oid).map{ Meeting.CREATOR.convertFromEntity(it) }
}
