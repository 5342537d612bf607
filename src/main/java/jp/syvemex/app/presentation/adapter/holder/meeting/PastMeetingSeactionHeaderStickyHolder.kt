/*
 * Sticky header drawn by StickyHeaderDecoration. It shows a section title and an arrow set from
 * the caller's expanded flag. The caller can run updateArrowIcon alone to refresh the arrow
 * without setting the title again.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.widget.decoration.StickyHeaderDecoration
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.PastMeeting

class PastMeetingSeactionHeaderStickyHolder(view: View) :
    StickyHeaderDecoration.HeaderViewHolder(view) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvDropDown: AppCompatImageView

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(pastMeeting: PastMeeting, expanded : Boolean) {
        // Safe calls throughout, so a missing context leaves the title text null instead of
        // throwing.
        tvTitle.text =
            itemView?.context?.resources?.getString(pastMeeting.title ?: R.string.COMMON_NULL_VALUE)
        updateArrowIcon(expanded)
    }

    fun updateArrowIcon(expanded: Boolean){
        // An INVISIBLE arrow is left unchanged. A GONE arrow is not INVISIBLE, so it still gets
        // its image set.
        if (imvDropDown.visibility == View.INVISIBLE) return
        imvDropDown.setImageResource(if (expanded) R.drawable.ic_arrow_up_orange else R.drawable.ic_arrow_down_orange)
    }
}
