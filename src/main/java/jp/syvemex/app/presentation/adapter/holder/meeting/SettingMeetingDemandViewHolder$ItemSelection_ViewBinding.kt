/*
 * Looks up ItemSelection's content text, selection icon and divider in the inflated view and
 * assigns them to the holder. unbind clears all three fields and forgets the target, so a second
 * call throws IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

class `SettingMeetingDemandViewHolder$ItemSelection_ViewBinding` : Unbinder {
    private var target: SettingMeetingDemandViewHolder.ItemSelection? = null

    @UiThread
    constructor(target: SettingMeetingDemandViewHolder.ItemSelection, view: View) {
        this.target = target

        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView::class.java)
        target.imvSelection = Utils.findRequiredViewAsType(view, R.id.imv_selection, "field 'imvSelection'", AppCompatImageView::class.java)
        // The divider is looked up without a type cast because the holder stores it as a plain
        // View.
        target.viewLine = Utils.findRequiredView(view, R.id.view_line_horizontal, "field 'viewLine'")
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.tvContent = null
        target.imvSelection = null
        target.viewLine = null
    }
}
