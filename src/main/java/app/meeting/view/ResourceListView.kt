/*
 * Declares WebLecture list display for a BaseView implementer: loading and progress states, single
 * items, clearing, and string lookups.
 */
package app.meeting.view

import androidx.annotation.StringRes
import callback.BaseView
import app.model2.WebLecture

interface ResourceListView: BaseView {
    fun setLoading(loading: Boolean)
    fun showItemList(list: List<WebLecture>)
    fun showItem(item: WebLecture)
    fun clearItems()
    fun getStringArray2(@StringRes id: Int): Array<String>
    fun getStringRes(@StringRes str: Int): String
    fun showProgress4()
    fun hideProgress()
}
