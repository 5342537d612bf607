package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import app.ui.holder.SelectableViewHolder

import jp.syvemex.app.R

/**
 * Expandable section header whose arrow follows the selection state given by SelectableViewHolder.
 */
class SearchMessageHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {
    /**
     * BindView is given no id here, so which view each field binds to is not fixed by this class.
     */
    @JvmField @BindView var imgHeader: ImageView? = null
    @JvmField @BindView var tvHeader: TextView? = null
    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindSelection(position: Int, selected: Boolean) {
        // An up arrow means the section is selected or expanded; a down arrow means it is
        // collapsed.
        if (selected) {
            imgHeader?.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            imgHeader?.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

    fun setTitle(title: String) {
        tvHeader?.text = title
    }
}
