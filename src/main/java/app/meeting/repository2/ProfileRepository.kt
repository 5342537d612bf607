package app.meeting.repository2

import api.ConfirmedMeetingApi
import api.DrSearchApi
import app.data.source.ProfileSource
import app.meeting.dto.DoctorList
import app.data.source2.OfficeApi
import app.meeting.dto.Meeting2
import io.reactivex.Observable

class ProfileRepository : OfficeApi, ProfileSource {
    lateinit var api: ConfirmedMeetingApi

    lateinit var searchApi: DrSearchApi

    /**
     * One page of the doctors list (pr/meeting/dr/list) that an MR's message list searches: [keyword]
     * matches the doctors, [officeIds] narrows them to offices. The caller's user id is not sent.
     */
    override fun fetchProfile(
        page: String,
        pageSize: Int,
        officeIds: String,
        fieldIds: String?,
        jobType: String?,
        keyword: String,
        staffName: String?,
        officeName: String?,
        userId: String
    ): Observable<DoctorList> =
            searchApi.getListSearchDr(keyword, officeIds, fieldIds.orEmpty(), jobType, page, pageSize,
                    staffName.orEmpty(), officeName.orEmpty()).map { it.body() }

    /**
     * A null officeId is passed through unchanged to the request.
     */
    override fun getOffice(officeId: String?): Observable<Meeting2> =
            api.getConfirmedMeeting(officeId).map {
                it.body()
            }
}
