/*
 * Header row for an expandable group of calendars: it shows the section title with an up arrow
 * when expanded and a down arrow when collapsed, and reports taps on the whole row by adapter
 * position.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.content.change.ExpandableSection

class CalendarSettingHeaderOuterViewHolder(
    itemView: View,
    private val onClickHeaderListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvDropDown: ImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { handleItemClick() }
    }

    fun bindHeader(groupCalendarHeader: ExpandableSection) {
        // Both branches set the image, so a recycled header never keeps the previous section's
        // arrow.
        if (groupCalendarHeader.isExpand) {
            imvDropDown.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            imvDropDown.setImageResource(R.drawable.ic_arrow_down_orange)
        }
        tvTitle.text = groupCalendarHeader.title
    }

    private fun handleItemClick() {
        onClickHeaderListener(adapterPosition)
    }

}
