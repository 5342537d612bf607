/*
 * Shows a weekday label and a setting control in one row. A tap on the setting control passes the
 * holder's depth to the callback.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.holder.SelectableViewHolder

class WeekdayMeetingTimeSettingViewHolder(
    itemView: View,
    private val mSettingClickCallback: (Int) -> Unit,
) : SelectableViewHolder(itemView) {

    @BindView
    lateinit var tvWeekday: TextView

    @BindView
    lateinit var tvSetting: TextView


    init {
        ButterKnife.bind(this, itemView)
        tvSetting.setOnClickListener { mSettingClickCallback(depth) }
    }

    fun bind(weekday: String?, isEnabled: Boolean) {
        // A null weekday is shown as empty text. When isEnabled is false, the setting view is
        // disabled.
        tvWeekday.text = weekday ?: ""
        tvSetting.isEnabled = isEnabled
    }
}
