package app.usecase

import app.core.service.GroupService
import app.response.EmptyResult
import io.reactivex.Observable

/** Turns the pass-code lock on or off (MenuPresenter's setPassCodeUseCase). */
class NoticeUseCase {
    lateinit var repos: GroupService

    fun fetchNotices(enabled: Boolean): Observable<EmptyResult> = repos.setNotificationEnabled(enabled)
}
