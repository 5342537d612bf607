/*
 * View callbacks that show a meetings list and the current keyword and location filter, either of
 * which may be null.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.Meetings

interface MeetingView : BaseView {
    fun showMeetings(meetings: ArrayList<Meetings>)
    fun showSearchFilter(keyword: String?, locationFilter : String?)
}
