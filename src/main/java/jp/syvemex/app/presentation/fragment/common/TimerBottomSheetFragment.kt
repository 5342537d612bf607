/*
 * Offers a bottom sheet with three preset reminder times (tomorrow at 7, tomorrow at 13 and the
 * next Monday at 7) plus a way into a calendar sheet. initData computes the three dates when the
 * view is created and shows them with a Japanese-locale format. Tapping a preset dismisses the
 * sheet, formats the date as a timestamp string and passes it to the selection listener. The
 * calendar option passes the same listener to TimerCalendarBottomSheetFragment, shown on the
 * manager saved by show or onCreate. newInstance configures one shared instance.
 */
package jp.syvemex.app.presentation.fragment.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util.AppEnvironment
import app.util.DateFormatter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimerBottomSheetFragment : BottomSheetDialogFragment() {

    private var title = ""
    /**
     * When this stays null, a tap only dismisses the sheet and nothing is reported.
     */
    private var onSelectedListener: ((String.() -> Unit)?) = null
    private var isShowing: Boolean = false
    private var mondayMorningDate: Date? = null
    private var tomorrowMorningDate: Date? = null
    private var tomorrowAfternoonDate: Date? = null
    /**
     * Saved so onSelectCalendar can show the calendar sheet after this one is dismissed.
     * onDestroyView clears it and onCreate sets it again.
     */
    private var fragmentManager: FragmentManager? = null
    private var unbinder: Unbinder? = null

    @BindView
    @JvmField
    var tvTitle: TextView? = null

    @BindView
    @JvmField
    var tvMondayMorning: TextView? = null

    @BindView
    @JvmField
    var tvTomorrowMorning: TextView? = null

    @BindView
    @JvmField
    var tvTomorrowAfternoon: TextView? = null

    private fun initData() {
        tvTitle?.text = title
        tomorrowMorningDate = getTomorrow(7).time
        tomorrowAfternoonDate = getTomorrow(13).time
        mondayMorningDate = getNextMonday(7).time

        tvTomorrowMorning?.text = createDateFormat().format(tomorrowMorningDate ?: Date())
        tvTomorrowAfternoon?.text = createDateFormat().format(tomorrowAfternoonDate ?: Date())
        tvMondayMorning?.text = createDateFormat().format(mondayMorningDate ?: Date())
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    private fun createDateFormat(): SimpleDateFormat = DateFormatter.getDateFormat(
        getString(R.string.MONTH_DATE_FORMAT_TIME_3),
        Locale.JAPAN
    )

    private fun getNextMonday(hour: Int) = DateFormatter.getCalendar().apply {
        // Days until the next Monday; a whole week when today is Monday.
        val nextMondayNumberOfDays = (7 - get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY).rem(7)
        // On a Wednesday (DAY_OF_WEEK 4, MONDAY 2) this gives (7 - 4 + 2) rem 7 = 5 days, and on a
        // Sunday (1) it gives 8 rem 7 = 1.
        add(Calendar.DAY_OF_YEAR, nextMondayNumberOfDays.takeIf { it != 0} ?: 7)
        set(Calendar.HOUR_OF_DAY, hour)
    }

    private fun getTomorrow(hours: Int) = DateFormatter.getCalendar().apply {
        // Only the day and the hour are changed, so every other field keeps the value getCalendar
        // returned.
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, hours)
    }

    @OnClick
    fun onCancel() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet the system makes anew has its title only in the arguments, and its listener and
        // manager in the screen that shows it.
        title = arguments?.getString("KEY_TITLE") ?: title
        // A listener set through newInstance takes priority, and the parent is wrapped only when
        // none is set yet.
        if (onSelectedListener == null) (parentFragment as? Listener)?.let { screen -> onSelectedListener = { screen.onTimerSelected(this) } }
        fragmentManager = parentFragmentManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_timer_bottom_sheet, container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        fragmentManager = null
        isShowing = false
        super.onDestroyView()
    }

    @OnClick
    fun onSelectCalendar() {
        // Without a listener the tap does nothing. Otherwise this sheet closes and the calendar
        // sheet opens, provided a manager is still saved.
        onSelectedListener?.also { onSelected ->
            dismiss()
            TimerCalendarBottomSheetFragment.newInstance(onSelected).also { calendar ->
                fragmentManager?.also { calendar.show(it, calendar.tag) }
            }
        }
    }

    /**
     * A null date becomes an empty string rather than a timestamp.
     */
    private fun formatDate(date: Date?) = date?.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: ""

    @OnClick
    fun onSelected(view: View) {
        // The sheet closes before the listener runs. A view id matching none of the three rows
        // reports the current moment.
        dismiss()
        onSelectedListener?.also {
            val date = when (view.id) {
                R.id.ll_timer_tomorrow_morning -> tomorrowMorningDate
                R.id.ll_timer_tomorrow_afternoon -> tomorrowAfternoonDate
                R.id.ll_timer_monday_morning -> mondayMorningDate
                else -> Date()
            }
            formatDate(date).apply {
                it(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowing) return
        // Saved before showing so the calendar sheet can later be shown on the same manager.
        fragmentManager = manager
        super.show(manager, tag)
        isShowing = true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isShowing = false
    }

    /** The screen that shows the sheet; a sheet the system makes anew hands the picked time to it. */
    interface Listener {
        fun onTimerSelected(time: String)
    }

    companion object {
        // One shared instance is reused for every sheet shown.
        private var INSTANCE = TimerBottomSheetFragment()

        fun newInstance(
            onSelected: String.() -> Unit,
            title: String = AppEnvironment.getString(R.string.TIMER_TITLE)
        ) =
            INSTANCE.also {
                // The shared instance keeps the latest listener, and its arguments the latest title.
                // Earlier callers are no longer notified.
                it.onSelectedListener = onSelected
                it.title = title
                it.arguments = Bundle().apply { putString("KEY_TITLE", title) }
            }
    }
}
