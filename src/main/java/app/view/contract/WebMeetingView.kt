package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.WebMeetingUrl

/**
 * Contract for a screen opening web meetings.
 */
interface WebMeetingView : BaseView {
    fun showMeetingLoading(busy: Boolean)

    /** The same busy state under the name its presenter (MeetingUrlPresenter) uses. */
    fun setWebMeetingBusy(busy: Boolean) = showMeetingLoading(busy)

    /**
     * Opens the given meeting URL.
     */
    fun openWebMeeting(url: WebMeetingUrl)
}
