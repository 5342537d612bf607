package jp.syvemex.app.presentation.fragment.calendar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.calendar.presenter.CalendarPresenter
import app.calendar.share.CalendarDisplayMode
import app.constants.BundleKeys
import app.constants.HashHelper
import app.di.FragmentNavigator
import app.page.MainPagerItem
import app.view.CalendarSettingView
import app.view.EventListView
import java.util.Calendar
import java.util.Date
import event.EventMeetingCreated
import events.CalendarEventChangedEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jp.syvemex.app.presentation.activity.calendar.CalendarSettingActivity
import jp.syvemex.app.presentation.activity.calendar.EditEventActivity
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.presentation.activity.shift.ShiftActivity
import jp.syvemex.app.presentation.activity.shift.SelectDepartmentShiftActivity
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentasion.widget.CircleCreateButton
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.calendar.daily.CalendarDailySearchDialogFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * The calendar tab. It hosts the month tab in its month container and is the tabs' event host
 * (EventListView): the events, the loaded range and the calendar setting come from CalendarPresenter.
 */
class CalendarFragment : BaseFragment(), CalendarSettingView, EventListView {

    companion object FACTORY {
        val NAME: String = CalendarFragment::class.java.simpleName
        val TAG: String get() = NAME
        val tag: String get() = NAME
        val tabName: String get() = NAME
        private const val REQUEST_SHIFT_DEPARTMENT = 8002
        private const val REQUEST_SETTING = 8003

        fun create(mainPagerItem: MainPagerItem): CalendarFragment =
            CalendarFragment().apply { arguments = mainPagerItem.bundle }
    }

    lateinit var presenter: CalendarPresenter

    @JvmField
    var viewAddCalendar: View? = null

    @JvmField
    var fabNewEvent: CircleCreateButton? = null

    @JvmField
    var fabSearchReferences: View? = null

    @JvmField
    var layoutMonth: FrameLayout? = null

    @JvmField
    var layoutWeek: FrameLayout? = null

    @JvmField
    var coverLayout: View? = null

    /** Whether the header shows the warning state; the tabs read it when they set up the header. */
    var isWarningShown: Boolean = false

    /** The calendar setting last loaded; the tabs are built with it. */
    var settingCalendar: SettingCalendar = SettingCalendar()
        private set

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCalendar(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(R.layout.fragment_calendar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        if (savedInstanceState == null) {
            val monthTab = CalendarMonthFragment.newInstance()
            monthTab.hostView = this
            childFragmentManager.beginTransaction()
                .replace(R.id.layout_fragment_calendar_month, monthTab)
                .commit()
        }
        presenter.observeSettings()
        presenter.observeEvents()
        presenter.observeNetworkStatus()
        presenter.startLoading(Date(), false)
        coverLayout?.visibility = View.GONE
        fabNewEvent?.setOnClickListener {
            // on the day tapped in the month, else today
            val day = (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_month) as? CalendarMonthFragment)?.presenter?.selectedDate
            EditEventActivity.startNewEvent(context, Calendar.getInstance().apply { day?.let { time = it } }, CalendarType.MY, null)
        }
        fabSearchReferences?.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, CalendarDailySearchDialogFragment()).addToBackStack(null).commit()
        }
        registerEventBus()
    }

    /** An event saved or deleted elsewhere: the months around the month's day are loaded again, and around the week shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarEventChanged(event: CalendarEventChangedEvent) {
        val month = childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_month) as? CalendarMonthFragment
        presenter.startLoading(month?.presenter?.day ?: Date(), true)
        val week = (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_week) as? CalendarWeekFragment)?.takeIf { layoutWeek?.visibility == View.VISIBLE }
        week?.getFirstDay()?.let { presenter.startLoading(it.time, true) }
    }

    /** A meeting frame saved: its slots are calendar events too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeetingFrameSaved(event: EventMeetingCreated) = onCalendarEventChanged(CalendarEventChangedEvent())

    /** Item 1 of the header menu, which the tabs show, opens the calendar settings. */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.inflateMenu(R.menu.calendar)
        headerBar.setMenuActionClickListener(1) { startActivityForResult(CalendarSettingActivity.createIntent(context), REQUEST_SETTING) }
        headerBar.setMenuActionClickListener(0) {
            startActivityForResult(Intent(context, SelectDepartmentShiftActivity::class.java), REQUEST_SHIFT_DEPARTMENT)
        }
        headerBar.setMenuActionClickListener(2) { showWeek(layoutWeek?.visibility != View.VISIBLE) }
    }

    /** The month/week switch: the week tab is made once, with this tab as its host; each switch to it shows the month's day. */
    fun showWeek(week: Boolean) {
        val month = childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_month) as? CalendarMonthFragment
        var weekTab = childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_week) as? CalendarWeekFragment
        if (week && weekTab == null) {
            weekTab = CalendarWeekFragment.newInstance(Date(), month?.presenter?.day ?: Date(), settingCalendar)
            weekTab.hostView = this
            childFragmentManager.beginTransaction().replace(R.id.layout_fragment_calendar_week, weekTab).commitNow()
        } else if (week) weekTab?.updateDisplayedDate(null, month?.presenter?.day ?: Date())
        layoutWeek?.visibility = if (week) View.VISIBLE else View.GONE
        layoutMonth?.visibility = if (week) View.GONE else View.VISIBLE
        val bar = headerBar ?: return
        bar.menu?.getItem(2)?.setTitle(if (week) R.string.calendar_switch_month else R.string.calendar_switch_week)
        (if (week) weekTab else month)?.setupOuterHeaderBar(bar, isWarningShown)
    }

    /** The department picked for the shift opens its shift table; the settings left come back with their setting. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SETTING) data?.getParcelableExtra<SettingCalendar>(BundleKeys.settingKey)?.let(::showSettingCalendar)
        val department = data?.getParcelableExtra<Department>(HashHelper.departmentExtraKey())
        if (requestCode == REQUEST_SHIFT_DEPARTMENT && department != null) {
            startActivity(Intent(context, ShiftActivity::class.java).putExtra(HashHelper.departmentExtraKey(), department))
        }
    }

    override fun onDestroyView() {
        unregisterEventBus()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSettingCalendar(setting: SettingCalendar) {
        settingCalendar = setting
        (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_week) as? CalendarWeekFragment)?.presenter?.applySetting(setting)
        (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_month) as? CalendarMonthFragment)?.takeIf { it.view != null }?.reloadCalendarSetting(setting, null)
    }

    override fun showSettingDateRange(settingPeriodStart: Date, settingPeriodEnd: Date) {
        (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_month) as? CalendarMonthFragment)
            ?.highlightDateRange(settingPeriodStart, settingPeriodEnd)
        (childFragmentManager.findFragmentById(R.id.layout_fragment_calendar_week) as? CalendarWeekFragment)?.let { it.weekView?.refreshEvents(it.presenter::getEventsForMonth) }
    }

    override fun getEventsGrouped(settingPeriod: Calendar, settingPeriodStart: Date, settingPeriodEnd: Date): MutableList<MutableList<EventSummary>?>? =
        presenter.getMonthEvents(settingPeriod, settingPeriodStart, settingPeriodEnd)
            .mapTo(mutableListOf<MutableList<EventSummary>?>()) { it.toMutableList() }

    override fun getEvents(settingPeriod: Calendar, settingPeriodStart: Date, settingPeriodEnd: Date): MutableList<EventSummary?>? =
        presenter.getEventsInRange(settingPeriod, settingPeriodStart, settingPeriodEnd).toMutableList<EventSummary?>()

    /** The tabs' list position is their own; the host keeps no list of its own to move. */
    override fun setListPosition(selectedPosition: Int) = Unit

    /** The range a tab shows: its events are loaded (the month shown and the one around the date). */
    override fun showDateRange(minimumDate: Date, maximumDate: Date) {
        presenter.loadEvents(minimumDate, maximumDate, false)
    }

    /** The new-event button hides while a tab's date picker covers the screen. */
    override fun setEmptyVisible(isEmpty: Boolean) {
        fabNewEvent?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /** The title of the tab shown (0 month, 1 week). */
    override fun updateTitle(firstVisibleItem: Int, title: String?, displayMode: CalendarDisplayMode) {
        if ((firstVisibleItem == 1) != (layoutWeek?.visibility == View.VISIBLE)) return
        headerBar?.setTitleText(title ?: "")
    }
}
