/*
 * Shows the time ranges of one day's settings, reading dayOfWeekSettings.times directly at bind
 * and count time, and sends edit and delete taps to the listener with the row position. The
 * adapter has no update method of its own, so after times changes its owner has to notify it for
 * the list to redraw.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingRangeTimeViewHolder

class TimeRangeAdapter(
    context: Context?, private val dayOfWeekSettings: MeetingTimeSettings.DayOfWeekSettings,
    private val interactor: TimeRangeListener
) : RecyclerView.Adapter<MeetingRangeTimeViewHolder>() {
    interface TimeRangeListener {
        fun onEditTimeRange(position: Int)
        fun onDeleteTimeRange(position: Int)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: MeetingRangeTimeViewHolder, position: Int) {
        holder.bindTimeRange(dayOfWeekSettings.times[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRangeTimeViewHolder {
        // Both callbacks receive the row position, which indexes dayOfWeekSettings.times.
        return MeetingRangeTimeViewHolder(
            inflater.inflate(R.layout.item_meeting_time, parent, false),
            interactor::onEditTimeRange, interactor::onDeleteTimeRange
        )
    }

    override fun getItemCount(): Int {
        // Counts the live list on each call, so an empty times list shows no rows.
        return dayOfWeekSettings.times.size
    }
}
