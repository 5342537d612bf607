/*
 * Expandable header row that shows a title and an arrow pointing up when selected and down
 * otherwise. onBindSelection and setExpanded apply the same rule, so callers can set the arrow
 * directly without a selection pass.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.holder.SelectableViewHolder
import jp.syvemex.app.R

class HeaderPresentInviteHolder(view: View) : SelectableViewHolder(view) {
    /**
     * Both views are nullable and are only reached through safe calls, so a null view is simply
     * left alone.
     */
    @JvmField
    @BindView
    var tvHeader: TextView? = null

    @JvmField
    @BindView
    var ivExpend: AppCompatImageView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindSelection(depth: Int, isSelected: Boolean) {
        if (isSelected) {
            ivExpend?.setImageResource(R.drawable.ic_arrow_up)

        } else {
            ivExpend?.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    fun setExpanded(isSelected: Boolean) {
        if (isSelected) {
            ivExpend?.setImageResource(R.drawable.ic_arrow_up)

        } else {
            ivExpend?.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    fun setTitle(title: String) {
        tvHeader?.text = title
    }
}
