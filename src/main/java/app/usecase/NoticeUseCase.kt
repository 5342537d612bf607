package app.usecase

import app.core.service.GroupService
import app.response.EmptyResult
import w7.q_2

/** Turns the pass-code lock on or off (MenuPresenter's setPassCodeUseCase). */
class NoticeUseCase {
    lateinit var repos: GroupService

    fun fetchNotices(enabled: Boolean): q_2<EmptyResult> = repos.setNotificationEnabled(enabled)
}
