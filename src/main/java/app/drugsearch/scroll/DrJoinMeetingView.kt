package app.drugsearch.scroll

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.Dr

/**
 * The screen that picks the doctor who joined a meeting, as MeetingDrPresenter drives it: the
 * offices with meetings, then the doctors of the chosen office page by page.
 */
interface DrJoinMeetingView : BaseView {
    /** The offices are loaded (MeetingDrPresenter.meetings). */
    fun showMeetings()

    fun setLoading(show: Boolean)

    /** A page load ended, successful or not. */
    fun onLoadingFinished()

    fun showDrs(drs: ArrayList<Dr>, refresh: Boolean)

    fun onDrSelected(dr: Dr)

    /** No meeting date is set, so no doctors were searched. */
    fun onTargetDateEmpty()
}
