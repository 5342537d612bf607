/*
 * Shows one time range of a weekday setting as a row with a delete button. The whole row reports
 * its position to the edit callback and the delete button reports it to the delete callback. Both
 * listeners are set once in init, after ButterKnife binding, and read adapterPosition only when
 * clicked.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings

class MeetingRangeTimeViewHolder(itemView: View, onClickEditTimeRange: (Int) -> Unit, onClickDeleteTimeRange: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvRangeTime)
    lateinit var tvRangeTime: TextView

    @BindView(R.id.btnDelete)
    lateinit var btnDelete: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            // adapterPosition is read at click time, so the callback gets the row's current
            // adapter index rather than the index it had when bound.
            onClickEditTimeRange.invoke(adapterPosition)
        }
        btnDelete.setOnClickListener {
            onClickDeleteTimeRange.invoke(adapterPosition)
        }
    }

    fun bindTimeRange(data: MeetingTimeSettings.DayOfWeekSettings.TimeRange) {
        // The start and end values are joined with a full-width tilde, so a start of 9:00 and an
        // end of 12:00 shows as 9:00～12:00.
        tvRangeTime.text = "${data.startTime}～${data.endTime}"
    }
}
