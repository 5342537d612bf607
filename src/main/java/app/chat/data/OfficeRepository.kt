/*
 * Implements GroupSource by delegating to the injected ChannelHandlingApi and mapping each
 * response to its body. Since api is lateinit, it must be set before either fetch is called.
 */
package app.chat.data

import app.api.service.ChannelHandlingApi
import app.data.source.GroupSource
import app.meeting4.UserData
import app.model3.OfficeGroups
import io.reactivex.Observable

class OfficeRepository  : GroupSource{
    lateinit var api: ChannelHandlingApi

    override fun fetchAccount(): Observable<OfficeGroups> {
        return api.prepareOutsideChannel().map { it.body() }
    }

    override fun fetchGroupList(officeId: String): Observable<ArrayList<UserData>> {
        return api.getHandlingUsers(
            officeId).map { it.body() }
    }
}
