package app.chat.data

import app.api.service.ChatApi
import app.data.source.DepartmentSource
import app.meeting4.UserContext
import w7.q_2

class OfficeRepositoryImpl  : DepartmentSource {
    lateinit var api: ChatApi

    override fun getDepartment(userOfficeId: String): q_2<UserContext> {
        // Only the unwrapped user context is passed on; the rest of the response is dropped.
        return api.getChannelUserInfo(userOfficeId).map {
            return@map it.body()!!;
        }
    }
}
