/*
 * Shows one row with a staff member's name and a delete control. Tapping delete passes the row's
 * current adapter position to the listener the adapter supplies, and that listener decides what to
 * remove.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setNullableText
import jp.syvemex.app.domain.model.Staff

class CalendarSettingViewedViewHolder(
    itemView: View,
    onClickDeleteViewingStaffListener: ((position: Int) -> Unit)
) : ClickableViewHolder(itemView) {

    @BindView(R.id.tv_delete)
    lateinit var tvDelete: TextView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
        tvDelete.setOnClickListener { view ->
            onClickDeleteViewingStaffListener(adapterPosition)
        }
    }

    fun bindStaff(staff: Staff?) {
        // A null staff and a null name both reach setNullableText as null.
        tvTitle.setNullableText(staff?.name)
    }

}
