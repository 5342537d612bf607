/*
 * Opening page screen contract: it shows the page with optional notification info, a user, and
 * loading, empty or error states.
 */
package callback

import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.User

import app.content.change.NotificationInfo

interface OpeningPageView : BaseView {
    fun showOpeningPage(page: OpeningPage, notificationInfo: NotificationInfo?)
    fun showOpeningLoading()
    fun showOpeningEmpty()
    fun showOpeningError()
    fun showOpeningUser(user: User)
}
