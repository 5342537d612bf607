package app.view.group

import callback.BaseView

/**
 * Contract for the group message info screen (the container of its two notification tabs):
 * the "seen" menu button is enabled while there are unseen notifications.
 */
interface CurrentUserView : BaseView {
    fun setSeenEnabled(enabled: Boolean)
}
