/*
 * Assigns ItemRemark's remark EditText from the inflated view and clears it again on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.EditText
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

class `SettingMeetingDemandViewHolder$ItemRemark_ViewBinding` : Unbinder {
    private var target: SettingMeetingDemandViewHolder.ItemRemark? = null

    @UiThread
    constructor(target: SettingMeetingDemandViewHolder.ItemRemark, view: View) {
        this.target = target

        target.editRemarks = Utils.findRequiredViewAsType(view, R.id.edit_remarks, "field 'editRemarks'", EditText::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first one already set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.editRemarks = null
    }
}
