/*
 * Fills SettingViewHolder.Member's two views by resource id and its textInvalidAccount string from
 * the view's resources, and clears the view fields again on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

class `SettingViewHolder$Member_ViewBinding` @UiThread constructor(
    target: SettingViewHolder.Member,
    view: View
) : Unbinder {
    private var target: SettingViewHolder.Member? = target

    init {
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
        // found or the view has another type.
        target.llItemSetting = Utils.findRequiredViewAsType(
            view, R.id.layout_item_setting_notification,
            "field 'llItemSetting'", LinearLayout::class.java
        )
        target.tvSettingNotification = Utils.findRequiredViewAsType(
            view, R.id.tv_setting_notification,
            "field 'tvSettingNotification'", TextView::class.java)
        target.textInvalidAccount = view.context.resources.getString(R.string.AP3000_C_LBL_3_4_2)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws.
        val target: SettingViewHolder.Member = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.llItemSetting = null
        target.tvSettingNotification = null
    }
}
