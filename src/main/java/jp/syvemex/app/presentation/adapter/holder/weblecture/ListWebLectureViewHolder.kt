/*
 * Shows one web lecture as a list row with its time, an ongoing status, title, speaker and host.
 * The constructor fixes the widths of the time and status views and sends row clicks to a listener
 * as the position. bind fills all the fields. bindStatus is public, so the status alone can be
 * refreshed without setting the other texts again.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.model2.WebLecture

class ListWebLectureViewHolder(itemView: View, width: Int, onClickItemListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView
    var tvTime: TextView? = null

    @JvmField
    @BindView
    var tvStatus: TextView? = null

    @JvmField
    @BindView
    var tvTitle: TextView? = null

    @JvmField
    @BindView
    var tvSpeaker: TextView? = null

    @JvmField
    @BindView
    var tvHost: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
        // The width passed to the constructor is applied to the time and status columns, so these
        // columns can be made the same width in every row.
        tvTime?.width = width
        tvStatus?.width = width
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so it
            // stays right after the items shift.
            onClickItemListener(adapterPosition)
        }
    }

    private fun updateStatus(view: TextView, webLecture: WebLecture) {
        // Only an ongoing lecture shows the status label, in the highlight color. Any other
        // lecture has its label removed with GONE, so it takes no space.
        if (webLecture.isOnGoing()) {
            view.visibility = View.VISIBLE
            view.text = itemView.context.getText(R.string.WL_ONGOING_STATUS)
            view.setTextColor(itemView.context.resources.getColor(R.color.ap4013_color_visible_button))
        } else {
            view.visibility = View.GONE
        }
    }

    private fun bindTime(webLecture: WebLecture) {
        tvTime?.text = webLecture.timeDisplay
    }

    fun bindStatus(webLecture: WebLecture) {
        tvStatus?.let { updateStatus(it, webLecture) }
    }

    private fun bindDetails(webLecture: WebLecture) {
        // The speaker and host values are put into format strings from the resources.
        tvSpeaker?.text = itemView.context.getString(R.string.WL_SPEAKER_FORMAT).format(webLecture.speakerInfo)
        tvTitle?.text = webLecture.contentTitleDisplay
        tvHost?.text = itemView.context.getString(R.string.WL_HOST_FORMAT).format(webLecture.hostDisplay)
    }

    fun bind(webLecture: WebLecture) {
        bindTime(webLecture)
        bindStatus(webLecture)
        bindDetails(webLecture)
    }
}
