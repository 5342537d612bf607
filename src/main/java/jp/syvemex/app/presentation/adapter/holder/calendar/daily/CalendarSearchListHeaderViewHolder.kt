/*
 * Header row of the calendar search list whose arrow icon shows the selection state, up when
 * selected and down otherwise. The label comes from a string resource set by the caller.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

import app.ui.holder.SelectableViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

class CalendarSearchListHeaderViewHolder(
    itemView: View
) : SelectableViewHolder(itemView) {

    @BindView(R.id.tv_header)
    lateinit var tvHeader: TextView

    @BindView(R.id.iv_expend)
    lateinit var ivExpend: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The selected flag comes from SelectableViewHolder, and only the arrow drawable changes here.
     */
    override fun onBindSelection(position: Int, selected: Boolean) {
        if (selected) {
            ivExpend.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            ivExpend.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

    fun setHeaderText(@StringRes header: Int) {
        // This takes a resource id, not text, so a plain Int that is not a string id fails at
        // runtime.
        tvHeader.setText(header)
    }

}
