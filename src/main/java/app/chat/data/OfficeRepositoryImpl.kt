/*
 * Fetches user information for an office id through ChatApi.getChannelUserInfo and emits the
 * response body. A missing body fails the stream, and api must be assigned first.
 */
package app.chat.data

import app.api.service.ChatApi
import app.data.source.DepartmentSource
import app.meeting4.UserContext
import io.reactivex.Observable

class OfficeRepositoryImpl  : DepartmentSource {
    lateinit var api: ChatApi

    override fun getDepartment(userOfficeId: String): Observable<UserContext> {
        return api.getChannelUserInfo(userOfficeId).map {
            return@map it.body()!!;
        }
    }
}
