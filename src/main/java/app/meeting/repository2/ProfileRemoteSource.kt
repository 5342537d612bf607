/*
 * Fetches the in-request meeting for an office, passing a possibly null id straight to
 * InRequestApi, and emits the body as Meeting2.
 */
package app.meeting.repository2

import api.InRequestApi
import app.data.source2.OfficeDetailApi
import app.meeting.dto.Meeting2
import io.reactivex.Observable

class ProfileRemoteSource : OfficeDetailApi {

    lateinit var api: InRequestApi

    override fun getOfficeDetail(officeId: String?): Observable<Meeting2> =
            api.getInRequestFromMe(officeId)
                    .map {
                        it.body()
                    }
}
