/*
 * Declares, for a BaseView implementer, showing a selected Prefecture, a Prefecture list and a
 * selection name.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import app.meeting4.Prefecture

interface SelectionView: BaseView {
    fun showSelected(selectedPrefecture: Prefecture)
    fun showSelectedList(list: ArrayList<Prefecture>)
    fun showSelectionName(name: String)
}
