/*
 * Fills a period summary row with a department line, a start-to-end range and a deadline
 * date-time. bindPeriod turns each Date into a Calendar through DateFormatter and formats its
 * month, day and weekday into the bound string templates. A null date leaves its part empty. The
 * range end is taken from weekRange of the given end month rather than from that month itself.
 * Tapping the row sends the adapter position to the callback.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.view.View
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.R
import app.util.DateFormatter
import util.DateUtils2
import app.ui.holder.ClickableViewHolder

class OverviewAspirationViewHolder(itemView: View, onClickItem: (Int) -> Unit): ClickableViewHolder(itemView) {

    @BindView(R.id.tv_department_name) lateinit var tvDepartmentName: TextView
    @BindView(R.id.tv_start_end_month) lateinit var tvStartEndMonth: TextView
    @BindView(R.id.tv_period_end_date) lateinit var tvPeriodEndDate: TextView

    @BindString(R.string.department2) lateinit var textDepartment: String
    @BindString(R.string.date) lateinit var textDate: String
    @BindString(R.string.date_time) lateinit var textDateTime: String
    @BindString(R.string.start_end_month_period) lateinit var textStartEndMonth: String
    @BindString(R.string.time) lateinit var textTime: String

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener { onClickItem(adapterPosition) }
    }

    fun bindPeriod(departmentName: String?,
                   startMonth: Date?,
                   endMonth: Date?,
                   endDate: Date?) {

        tvDepartmentName.text = String.format(textDepartment, departmentName)

        var startMonthStr = if (startMonth == null) ""
        else {
            val startMonthCal = DateFormatter.toCalendar(startMonth)
            // One is added to the zero-based Calendar month; DAY_OF_MONTH and the weekday text
            // from DateUtils2 fill the rest of textDate.
            String.format(textDate, startMonthCal[Calendar.MONTH] + 1, startMonthCal[Calendar.DAY_OF_MONTH], DateUtils2.getDayOfWeek(startMonthCal))
        }

        var endMonthStr = if (endMonth == null) ""
        else {
            // The end month is shown as the second value of weekRange (the month range), not the date passed in,
            // so the period reads up to the range end rather than the first of that month.
            val endMonthCal = DateFormatter.toCalendar(DateFormatter.weekRange(endMonth).second)
            String.format(textDate, endMonthCal[Calendar.MONTH] + 1, endMonthCal[Calendar.DAY_OF_MONTH], DateUtils2.getDayOfWeek(endMonthCal))
        }
        tvStartEndMonth.text = String.format(textStartEndMonth, startMonthStr, endMonthStr)

        var endDateStr = if (endDate == null) ""
        else {
            val endDateCal = DateFormatter.toCalendar(endDate)
            // textDateTime takes four values: month, day, weekday, and the time of endDate
            // formatted with the textTime pattern.
            String.format(textDateTime, endDateCal[Calendar.MONTH] + 1, endDateCal[Calendar.DAY_OF_MONTH], DateUtils2.getDayOfWeek(endDateCal), DateFormatter.formatDate(endDate, textTime))
        }
        // An empty string is still assigned when endDate is null, so a reused row drops the
        // previous deadline.
        tvPeriodEndDate.text = endDateStr
    }
}
