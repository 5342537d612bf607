package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.Meetings

interface Injectable : BaseView {
    /**
     * An omitted isScrollToTop is false; implementations cannot change this default.
     */
    fun updateListMeeting(meetings: ArrayList<Meetings>, isScrollToTop: Boolean = false)
    fun showEmptyList()
}
