/*
 * Shows a single tappable text row whose listener is wired once at creation and calls the callback
 * with no item or position, so the holder has no bind step.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

class DistantMeetingViewHolder(view: View, onClickShowListDistant: () -> Unit) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tv_distant_past_meeting) lateinit var tvDistantPastMeeting: TextView

    init {
        ButterKnife.bind(this, itemView)
        tvDistantPastMeeting.setOnClickListener {
            onClickShowListDistant()
        }
    }
}
