/*
 * Turns a list of weekday settings into sections of time-range rows, and binds the sticky weekday
 * header for whichever section sits at the top. setSettings must run before any rows appear, since
 * every count and bind reads the list it fills. Section rows and sticky headers use the same
 * layout and the same weekday text. A click on a section row comes back through SettingListener as
 * the matching setting.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ExpandableRecyclerAdapter
import app.widget.decoration.StickyHeaderDecoration
import viewholder.WeekDayViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings.DayAcceptType
import jp.syvemex.app.presentation.adapter.holder.meeting.RangeTimeMeetingViewHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.WeekdayMeetingTimeSettingViewHolder

/**
 * Shows one section for each weekday setting, with one child row for each time range. It also
 * supplies the sticky weekday headers. Each day's ranges show under it from the start: no header
 * here shows an expanded state.
 */
class MeetingTimeSettingsAdapter(
    context: Context,
    private val listener: SettingListener
) : ExpandableRecyclerAdapter<WeekdayMeetingTimeSettingViewHolder, RangeTimeMeetingViewHolder>(true),
    StickyHeaderDecoration.Callbacks<WeekDayViewHolder> {

    private val inflater = LayoutInflater.from(context)
    /**
     * Indexed by dayOfWeek, so each non-null dayOfWeek must be a valid index into this array.
     */
    private val weekdays: Array<String> = context.resources.getStringArray(R.array.AP1011_WEEKDAY)
    private val settings = mutableListOf<DayOfWeekSettings>()
    /**
     * These are format strings: noTimeLabel and closedLabel take dayLabel as their argument, and
     * rangeLabel takes the time range text.
     */
    private val rejectLabel = context.resources.getString(R.string.AP1011_LBL_4)
    private val dayLabel = context.resources.getString(R.string.AP1011_LBL_5)
    private val noTimeLabel = context.resources.getString(R.string.AP1011_LBL_9)
    private val closedLabel = context.resources.getString(R.string.AP1011_LBL_10)
    private val rangeLabel = context.resources.getString(R.string.AP1011_LBL_11)

    override fun createViewHolder(parent: RecyclerView, viewType: Int): WeekDayViewHolder {
        val view = inflater.inflate(R.layout.item_week_day, parent, false)
        return WeekDayViewHolder(view)
    }

    override fun isHeader(position: Int): Boolean {
        return getItemViewType(position) == 1001
    }

    /**
     * Uses the default from StickyHeaderDecoration.Callbacks, not the ExpandableRecyclerAdapter
     * one, by naming that supertype explicitly.
     */
    override fun getHeaderPosition(position: Int): Int {
        return super<StickyHeaderDecoration.Callbacks>.getHeaderPosition(position)
    }

    override fun bindSection(
        sectionHolder: WeekdayMeetingTimeSettingViewHolder,
        sectionPosition: Int
    ) {
        val setting = settings[sectionPosition]
        // A null dayOfWeek gives an empty label and a null editable counts as not editable. The
        // sticky header in bind follows the same rules.
        val strWeek = if (setting.dayOfWeek == null) "" else weekdays[setting.dayOfWeek!!]
        val editable = setting.editable ?: false
        sectionHolder.bind(strWeek, editable)
    }

    override fun bindChild(
        childHolder: RangeTimeMeetingViewHolder,
        groupPosition: Int,
        childPosition: Int,
        flatPosition: Int
    ) {
        val setting = settings[groupPosition]
        val range = setting.times[childPosition]
        val latPos = setting.times.lastIndex

        // Example for SAME_OFFICE with editable true and ranges 09:00–12:00 and 13:00–17:00: the
        // first row shows the bare range, and the last row wraps its range in rangeLabel. When
        // editable is not true, every row shows closedLabel. Otherwise a range starting at NO_TIME
        // shows noTimeLabel. Any type outside the three cases gives empty text.
        val getText = when (setting.type) {
            DayAcceptType.SAME_OFFICE -> {
                if (setting.editable != true) {
                    String.format(closedLabel, dayLabel)
                } else if (range.startTime == "NO_TIME") {
                    String.format(noTimeLabel, dayLabel)
                } else {
                    if (childPosition == latPos) {
                        String.format(rangeLabel, range.startTime + "～" + range.endTime)
                    } else {
                        range.startTime + "～" + range.endTime
                    }
                }
            }

            DayAcceptType.REJECT -> {
                rejectLabel
            }

            DayAcceptType.ACCEPT -> {
                range.startTime + "～" + range.endTime
            }

            else -> {
                ""
            }
        }
        // The second argument is true for every row except the last in its section; with two
        // ranges it is false only at index 1.
        childHolder.bind(getText, childPosition != setting.times.size - 1)
    }

    override fun getSectionCount(): Int {
        return settings.size
    }

    override fun getChildCount(sectionPosition: Int): Int {
        return settings[sectionPosition].times.size
    }

    override fun createSectionViewHolder(parent: ViewGroup): WeekdayMeetingTimeSettingViewHolder {
        val view: View = inflater.inflate(R.layout.item_week_day, parent, false)
        return WeekdayMeetingTimeSettingViewHolder(view, ::onSettingClicked)
    }

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): RangeTimeMeetingViewHolder {
        val view: View = inflater.inflate(R.layout.item_time_meeting, parent, false)
        return RangeTimeMeetingViewHolder(view)
    }

    override fun bind(header: WeekDayViewHolder, position: Int) {
        // position is a flat adapter position, so it is first mapped to its section index.
        val groupPosition = getSectionPosition(position)
        val setting = settings[groupPosition]
        val strWeek = if (setting.dayOfWeek == null) "" else weekdays[setting.dayOfWeek!!]
        val editable = setting.editable ?: false
        header.bindWeekDay(strWeek, editable)
    }

    fun setSettings(dayOfWeekSettings: List<DayOfWeekSettings>) {
        // The adapter keeps its own list, so later changes to the caller's list don't show until
        // setSettings runs again.
        settings.clear()
        settings.addAll(dayOfWeekSettings)
        notifyDataSetChanged()
    }


    private fun onSettingClicked(position: Int) {
        // The position from the section holder is used as a section index into settings.
        val setting = settings[position]
        listener.onDayOfWeekSelected(setting)
    }

    interface SettingListener {
        fun onDayOfWeekSelected(dayOfWeekSettings: DayOfWeekSettings)
    }
}
