package app.interactor

import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.Meeting
import app.data.source2.OfficeApi
import app.data.source2.UserApi
import w7.q_2

class MeetingLoader @Inject constructor() {

    @Inject
    lateinit var repos: OfficeApi

    @Inject
    lateinit var repository: UserApi


    fun loadMeeting(oid: String?): q_2<Meeting> =
            repos.getOffice(oid).map{ Meeting.CREATOR.convertFromEntity(it) }

    /**
     * When fromApi is true a null oid is sent as an empty string; otherwise the office lookup gets
     * oid as-is.
     */
    fun loadMeetingWithFlag(oid: String?, fromApi:Boolean): q_2<Meeting> =
            if(fromApi) repository.getUser(oid ?: "").map{ Meeting.CREATOR.convertFromEntity(it) }
            else repos.getOffice(oid).map{ Meeting.CREATOR.convertFromEntity(it) }
}
