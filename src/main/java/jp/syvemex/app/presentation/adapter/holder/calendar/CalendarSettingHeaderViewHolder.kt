/*
 * Header row whose title comes from a string resource and whose arrow follows the selection state
 * that SelectableViewHolder passes to onBindSelection.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.holder.SelectableViewHolder
import jp.syvemex.app.R

class CalendarSettingHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvDropDown: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        tvTitle.setText(titleRes)
    }

    /**
     * A selected header shows the up arrow and an unselected one the down arrow, the same icons
     * the outer header uses for expanded and collapsed.
     */
    override fun onBindSelection(position: Int, selected: Boolean) {
        if (selected) {
            imvDropDown.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            imvDropDown.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

}
