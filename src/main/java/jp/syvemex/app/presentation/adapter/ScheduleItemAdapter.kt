/*
 * Shows a fixed list of meeting time candidates, one row each with a date and a start–end time.
 * Each ScheduleItem keeps a day plus start and end times counted in minutes after midnight.
 * getStartDate merges the day and the start minute into one Date, and the row's date text,
 * isUpcoming and toCandidacyTimes all build on it. toCandidacyTimes turns an item into the
 * start/end pair of a meeting request.
 */
package jp.syvemex.app.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import app.util.DateFormatter
import util.DateUtils2

open class ScheduleItemAdapter(private val mList: List<ScheduleItem>) : RecyclerView.Adapter<ScheduleItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_request_create_list_item_schedule, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(mList[i])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.date)
        lateinit var mDate: TextView

        @BindView(R.id.time)
        lateinit var mTime: TextView

        @BindView(R.id.delete)
        lateinit var mDelete: View

        @BindView(R.id.view_btn_delete)
        @JvmField
        var viewBtnDelete: View? = null

        /**
         * The time text comes straight from the minute counts. For example, startTimeMinutes 570
         * and endTimeMinutes 630 pass 9, 30, 10, 30 to the format string.
         */
        fun bind(data: ScheduleItem) {
            mDate.text = DateFormatter.getDateFormat(itemView.resources.getString(R.string.ap1018_date_mde_fmt)).format(data.getStartDate())
            mTime.text = String.format(itemView.resources.getString(R.string.AP1018_start_end_time_fmt),
                    data.startTimeMinutes / 60, data.startTimeMinutes % 60,
                    data.endTimeMinutes / 60, data.endTimeMinutes % 60)
        }

        /**
         * This block must stay below the viewBtnDelete declaration. Initializers run in textual
         * order, so an earlier bind would be undone when that field is reset to null.
         */
        init {
            ButterKnife.bind(this, this.itemView)
        }
    }

    class ScheduleItem(private var mDate: Date, startTimeMinutes: Int, endTimeMinutes: Int) {
        var startTimeMinutes // 0:00からの経過分
                : Int
        var endTimeMinutes // 0:00からの経過分
                : Int

        /**
         * Keeps mDate's day and replaces its time of day, using the default time zone. For
         * example, startTimeMinutes 545 gives 9:05:00.000; a value of 1440 or more rolls into
         * later days because Calendar is lenient.
         */
        fun getStartDate(): Date {
            val calendar = Calendar.getInstance()
            calendar.time = mDate
            calendar[Calendar.HOUR_OF_DAY] = startTimeMinutes / 60
            calendar[Calendar.MINUTE] = startTimeMinutes % 60
            DateUtils2.clearSecondMillis(calendar)
            return calendar.time
        }

        /**
         * The end is set on the start's day, so start 600 and end 660 give 10:00 to 11:00. An end
         * below the start gives an endTime earlier than startTime.
         */
        fun toCandidacyTimes(): PostMeetingRes.CandidacyTimes {
            val candidacyTimes = PostMeetingRes.CandidacyTimes()
            candidacyTimes.startTime = getStartDate()
            val calendar = Calendar.getInstance()
            calendar.time = getStartDate()
            calendar[Calendar.HOUR_OF_DAY] = endTimeMinutes / 60
            calendar[Calendar.MINUTE] = endTimeMinutes % 60
            DateUtils2.clearSecondMillis(calendar)
            candidacyTimes.endTime = calendar.time
            return candidacyTimes
        }

        /**
         * Checked against the clock on each access, so the value can change over time. An item
         * starting exactly now is not upcoming.
         */
        val isUpcoming: Boolean
            get() = getStartDate().after(Date())

        companion object {}

        init {
            this.startTimeMinutes = startTimeMinutes
            this.endTimeMinutes = endTimeMinutes
        }

        /**
         * Compares the whole mDate, time of day included. Two items whose start dates match can
         * still be unequal when their stored mDate times differ.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ScheduleItem) return false
            if (mDate != o.mDate) return false
            return if (startTimeMinutes != o.startTimeMinutes) false else endTimeMinutes == o.endTimeMinutes
        }

        /**
         * Built from the same three fields as equals, so equal items get equal hashes.
         */
        override fun hashCode(): Int {
            var result = mDate.hashCode()
            result = 31 * result + startTimeMinutes
            result = 31 * result + endTimeMinutes
            return result
        }

        override fun toString(): String {
            return "ScheduleOption(" +
                    "mDate=" + mDate +
                    ", startTimeMinutes=" + startTimeMinutes +
                    ", endTimeMinutes=" + endTimeMinutes +
                    ')'
        }
    }
}
