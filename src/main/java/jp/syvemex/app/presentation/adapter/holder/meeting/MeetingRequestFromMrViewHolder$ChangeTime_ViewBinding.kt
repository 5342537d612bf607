/*
 * Binds a ChangeTime row. The constructor finds four views by id in the row's view and writes them
 * into the holder's fields. unbind only drops the held holder and leaves those fields set.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

/**
 * Fills the ChangeTime holder's views from its item layout.
 */
class `MeetingRequestFromMrViewHolder$ChangeTime_ViewBinding` : Unbinder {
    private var target: MeetingRequestFromMrViewHolder.ChangeTime? = null

    @UiThread
    constructor(target: MeetingRequestFromMrViewHolder.ChangeTime, view: View) {
        this.target = target
        // A layout without cb_time, or with a view other than a CheckBox at that id, fails here
        // with an exception that names imgSelect.
        target.imgSelect = Utils.findRequiredViewAsType(view, R.id.cb_time, "field 'imgSelect'", CheckBox::class.java)
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView::class.java)
        target.tvTimeStartEnd = Utils.findRequiredViewAsType(view, R.id.tv_time_start_end, "field 'tvTimeStartEnd'", TextView::class.java)
        target.viewTransparent = Utils.findRequiredViewAsType(view, R.id.view_transparent, "field 'viewTransparent'", View::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first one already set target to null.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
