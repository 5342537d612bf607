/*
 * View callbacks that show a meetings list, where reload defaults to false, and handle onShow.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.Meetings

interface Injectable : BaseView {
    fun showMeetings(meetings: ArrayList<Meetings>, reload: Boolean = false)
    fun onShow()
}
