package app.usecase

import app.core.service.GroupService
import io.reactivex.Observable

/** Reads the user's "new" info mark once (MenuPresenter's removeStateNewNotifyUseCase). */
class OfficeUserIdUseCase {
    lateinit var repos: GroupService

    fun fetchOfficeUser(officeUserId: String): Observable<String> = repos.fetchGroupName(officeUserId)
}
