package app.usecase

import app.core.service.GroupService
import w7.q_2

/** Reads the user's "new" info mark once (MenuPresenter's removeStateNewNotifyUseCase). */
class OfficeUserIdUseCase {
    lateinit var repos: GroupService

    fun fetchOfficeUser(officeUserId: String): q_2<String> = repos.fetchGroupName(officeUserId)
}
