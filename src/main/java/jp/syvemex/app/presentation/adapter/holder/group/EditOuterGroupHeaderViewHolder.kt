/*
 * Header row of a section in the outer group edit list. onBindSelection switches the arrow icon
 * with the section's selection state, and setHeaderTextRes sets the title from a string resource.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import app.ui.holder.SelectableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

class EditOuterGroupHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {

    @BindView
    lateinit var ivExpend: AppCompatImageView

    @BindView
    lateinit var tvHeader: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * selected true shows the up arrow, and false shows the down arrow.
     */
    override fun onBindSelection(section: Int, selected: Boolean) {
        if (selected) {
            ivExpend.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            ivExpend.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

    fun setHeaderTextRes(@StringRes resId: Int) {
        tvHeader.setText(resId)
    }
}
