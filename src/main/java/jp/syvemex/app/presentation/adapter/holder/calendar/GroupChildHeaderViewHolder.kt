/*
 * Header row for a group's child list whose two labels report "view all" and "hide all" clicks
 * with the header's adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife

class GroupChildHeaderViewHolder(
    itemView: View,
    onViewAllClick: ((position: Int) -> Unit)?,
    onHideAllClick: ((position: Int) -> Unit)?
) : ClickableViewHolder(itemView) {

    @JvmField
    @BindView
    var tvViewAll: TextView? = null

    @JvmField
    @BindView
    var tvHideAll: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
        // The ?. calls mean a missing label or a null callback leaves that click unhandled instead
        // of failing.
        tvViewAll?.setOnClickListener {
            onViewAllClick?.invoke(adapterPosition)
        }
        tvHideAll?.setOnClickListener {
            onHideAllClick?.invoke(adapterPosition)
        }
    }

}
