/*
 * Looks up a schedule row's views once and stores them in the holder's fields; unbind then drops
 * the link to the holder.
 */
package jp.syvemex.app.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

/**
 * Fills a chosen time's row holder from its item layout.
 */
class `ScheduleItemAdapter$ViewHolder_ViewBinding` : Unbinder {
    private var target: ScheduleItemAdapter.ViewHolder? = null

    @UiThread
    constructor(target: ScheduleItemAdapter.ViewHolder, view: View) {
        this.target = target
        // The required lookups throw when the view is absent from the layout, naming the field in
        // the message.
        target.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView::class.java)
        target.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView::class.java)
        target.mDelete = Utils.findRequiredView(view, R.id.delete, "field 'mDelete'")
        // The delete button area is optional: a layout without it leaves viewBtnDelete null.
        target.viewBtnDelete = Utils.findOptionalViewAsType(view, R.id.view_btn_delete, "field 'viewBtnDelete'", View::class.java)
    }

    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
