/*
 * Header row for a collapsible past-meeting section. It shows the section title from a string
 * resource and an arrow that follows the selection state passed in by the base holder.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.holder.SelectableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.PastMeeting

class PastMeetingSeactionHeaderHolder(itemView: View) :
    SelectableViewHolder(itemView) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvDropDown: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindSelection(position: Int, selected: Boolean) {
        // Selected shows the up arrow. Unselected shows the down arrow.
        if (selected) {
            imvDropDown.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            imvDropDown.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

    fun bind(pastMeeting: PastMeeting) {
        // The title is a string resource id. A null title falls back to COMMON_NULL_VALUE instead
        // of failing the lookup.
        tvTitle.text = itemView.resources.getString(pastMeeting.title ?: R.string.COMMON_NULL_VALUE)
    }
}
