/*
 * Row showing a time-range string that the caller has already formatted, with an optional divider
 * below it.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife

class RangeTimeMeetingViewHolder(itemView: View) : ClickableViewHolder(itemView) {
    @BindView
    lateinit var tvRangeTime: TextView

    @BindView
    lateinit var viewDivider: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(rangeTime: String, showDivider: Boolean) {
        tvRangeTime.text = rangeTime
        // INVISIBLE keeps the divider's space, so every row has the same height whether or not the
        // divider shows.
        viewDivider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
    }
}
