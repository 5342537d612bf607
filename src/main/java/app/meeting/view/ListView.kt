/*
 * Declares, for a BaseView implementer, showing a list of InterestedUser entries and showing or
 * hiding progress.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import app.model2.InterestedUser

interface ListView: BaseView {
    fun showItems(listDailyRequestForMR: ArrayList<InterestedUser>)
    fun showProgress5()
    fun hideProgress()
}
