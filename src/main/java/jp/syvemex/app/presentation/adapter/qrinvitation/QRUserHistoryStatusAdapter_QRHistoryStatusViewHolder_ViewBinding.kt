/*
 * Looks up the time, name, status and reason views for QRUserHistoryStatusAdapter's view holder by
 * id and writes them into its lateinit fields. unbind releases them. ButterKnife.bind locates this
 * class from the holder's nested class name with _ViewBinding appended.
 */
package jp.syvemex.app.presentation.adapter.qrinvitation

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import jp.syvemex.app.R

class `QRUserHistoryStatusAdapter$QRHistoryStatusViewHolder_ViewBinding` @UiThread constructor(
    target: QRUserHistoryStatusAdapter.QRHistoryStatusViewHolder, source: View
) : Unbinder {
    private var target: QRUserHistoryStatusAdapter.QRHistoryStatusViewHolder? = null

    init {
        this.target = target

        // This is a required lookup: a missing id or a view of another type throws at bind time,
        // quoting the field name.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTime'", TextView::class.java)
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide_value, "field 'tvGuide'", TextView::class.java)
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView::class.java)
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tvReason'", TextView::class.java)
        target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // Calling unbind twice fails here, since target is cleared before the fields.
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
