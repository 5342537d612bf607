/*
 * Connects the four TextViews and the reason RelativeLayout of QRHistoryStatusAdapter's view
 * holder to the views with matching ids in source, and clears them again on unbind.
 * ButterKnife.bind finds this class by name, the holder's class name plus _ViewBinding, so both
 * names must stay in step.
 */
package jp.syvemex.app.presentation.adapter.qrinvitation

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import jp.syvemex.app.R

class `QRHistoryStatusAdapter$QRHistoryStatusViewHolder_ViewBinding` @UiThread constructor(
    target: QRHistoryStatusAdapter.QRHistoryStatusViewHolder, source: View
) : Unbinder {
    private var target: QRHistoryStatusAdapter.QRHistoryStatusViewHolder? = null

    init {
        this.target = target

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTime'", TextView::class.java)
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide_value, "field 'tvGuide'", TextView::class.java)
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView::class.java)
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tvReason'", TextView::class.java)
        target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // A second call throws, because target is set to null before the fields are cleared.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        clearField(target, "tvTime")
        clearField(target, "tvGuide")
        clearField(target, "tvStatus")
        clearField(target, "tvReason")
        clearField(target, "rlReason")
    }

    // lateinit properties cannot take null from Kotlin, so their public backing fields are cleared directly
    private fun clearField(target: Any, name: String) {
        target.javaClass.getField(name).set(target, null)
    }
}
