/*
 * Declares, for a BaseView implementer, showing one WebLecture and looking up a string by resource
 * id.
 */
package app.meeting.view

import androidx.annotation.StringRes
import callback.BaseView
import app.model2.WebLecture

interface ItemDetailView: BaseView {
    fun showItemDetail(selectedItem: WebLecture)
    fun getStringById(@StringRes id: Int): String
}
