package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.WebMeetingUrl

/**
 * Contract for a screen opening web meetings.
 */
interface WebMeetingView : BaseView {
    fun showMeetingLoading(busy: Boolean)

    /**
     * Opens the given meeting URL.
     */
    fun openWebMeeting(url: WebMeetingUrl)
}
