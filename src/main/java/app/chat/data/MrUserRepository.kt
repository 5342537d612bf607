/*
 * Implements SettingsSource by forwarding each fetch to the injected CustomerApi and mapping every
 * response to its body. Because api is lateinit, it must be assigned before either fetch runs.
 */
package app.chat.data

import app.api.service.CustomerApi
import app.data.source.SettingsSource
import app.meeting4.DepartmentUsersResponse
import app.model3.RoomMembers
import io.reactivex.Observable

class MrUserRepository : SettingsSource{
    lateinit var api: CustomerApi

    override fun fetchSettings(): Observable<RoomMembers> {
        return api.prepareGroupCreate().map { it.body() }
    }

    override fun fetchGroupMembers(mrUserId: String, drOfficeId: String): Observable<DepartmentUsersResponse> {
        return api.prepareCustomer(
            mrUserId, drOfficeId).map { it.body() }
    }
}
