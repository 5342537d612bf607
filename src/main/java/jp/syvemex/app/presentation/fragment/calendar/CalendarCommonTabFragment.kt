/*
 * Base for calendar tabs that share a date picker opened from the outer header bar. When the host
 * is a CalendarFragment with a header bar, onViewCreated takes over that bar so its title and end
 * icon both toggle the picker. The picker is inflated from viewStubPicker on the first toggle and
 * only shown or hidden after that. Its visibility callback rotates the header arrow and hides the
 * host's empty view. Subclasses supply the dates, settings, title and event source.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import butterknife.BindView
import java.util.Calendar
import app.view.EventListView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.datepicker.DatePickerView
import jp.syvemex.app.presentation.widget.weekview.WeekView

abstract class CalendarCommonTabFragment : BaseFragment(), BaseFragment.OuterHeaderBarListener {
    @JvmField
    @BindView
    var weekView: WeekView? = null

    @JvmField
    @BindView
    var viewStubPicker: ViewStub? = null
    var hostView: EventListView? = null

    lateinit var datePickerView: DatePickerView
    var headerToolbar: CommonToolbar? = null
    var title: String = ""

    /**
     * While true, toggleDatePicker ignores every call, so the header can neither open nor close
     * the picker.
     */
    var pickerLocked: Boolean = false

    abstract fun getCurrentDate(): Calendar?

    abstract fun getSettingCalendar(): SettingCalendar

    abstract val eventSource: CalendarType?

    abstract fun getTabTitle(): String?

    open fun getInitialDate(): Calendar? {
        // Defaults to null; toggleDatePicker passes this value to setSelectedDate each time it
        // opens the picker.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = hostView
        if (owner is CalendarFragment) {
            val headerBar = owner.headerBar
            if (headerBar != null) {
                setupOuterHeaderBar(headerBar, owner.isWarningShown)
            }
        }
    }

    private fun initDatePicker() {
        // Set first; nothing in this class resets it, so it means the picker has been inflated,
        // not that it is visible.
        isPickerShown = true
        val stub = viewStubPicker
        val view = if (stub != null) stub.inflate() else null
        val pickerView = view as DatePickerView
        datePickerView = pickerView
        pickerView.fragmentManager = childFragmentManager
        // The week start comes from the subclass's settings, so getSettingCalendar must be ready
        // by the first toggle.
        pickerView.firstDayOfWeek = getSettingCalendar().startWeek
        pickerView.showTodayButton = true
        pickerView.onSelectedDateListener = ::onSelectedDate
        pickerView.onTouchOutsideListener = ::onTouchOutsideDatePicker
        pickerView.onDatePickerVisibilityChangedListener = ::onDatePickerVisibilityChangedListener
        pickerView.onSelectedTodayListener = ::onSelectedToday
        pickerView.initialize()
    }

    override fun setupOuterHeaderBar(headerBar: CommonToolbar, isMessaging: Boolean, isSyncing: Boolean) {
        headerToolbar = headerBar
        val menu = headerBar.menu
        if (menu != null) {
            // Shows the second menu item (index 1); a missing menu or item is skipped.
            val item = menu.getItem(1)
            if (item != null) {
                item.isVisible = true
            }
        }
        headerBar.setTitle(title)
        headerBar.setOnClickTitle {
            toggleDatePicker()
        }
        headerBar.setOnClickIconEnd {
            toggleDatePicker()
        }
        headerBar.setVisibilityIconStart(View.INVISIBLE)
        headerBar.setVisibilityIconEnd(View.VISIBLE)
        headerBar.setIconEnd(R.drawable.ic_calendar_arrow_expand)
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onDatePickerVisibilityChangedListener(visibility: Int) {
        // Visible gives a 180° arrow with the empty view hidden; any other visibility gives 0° and
        // lets the empty view show.
        val rotation = if (visibility == View.VISIBLE) 180f else 0f
        hostView?.setEmptyVisible(visibility != View.VISIBLE)
        headerToolbar?.setRotateIconEnd(rotation)
    }

    var isPickerShown: Boolean = false
        private set

    open fun onSelectedDate(date: Calendar) {
        datePickerView.hide()
    }

    open fun onSelectedToday() {
        datePickerView.hide()
    }

    /**
     * 機能：ピッカーの外側がタッチされた時、ピッカーを非表示
     */
    private fun onTouchOutsideDatePicker() {
        datePickerView.hide()
    }

    fun toggleDatePicker() {
        if (pickerLocked) return
        // Three cases: on the first call it inflates and sets the initial date; if inflated and
        // visible it hides; if inflated but hidden it resets the date and shows.
        if (!isPickerShown) {
            initDatePicker()
            datePickerView.setSelectedDate(getInitialDate())
        } else if (datePickerView.getVisibility() == View.VISIBLE) {
            datePickerView.hide()
        } else {
            datePickerView.setSelectedDate(getInitialDate())
            datePickerView.show()
        }
    }

    fun hideDatePickerIfShown() {
        // isPickerShown is checked first because datePickerView is lateinit, and reading it before
        // inflation would throw UninitializedPropertyAccessException.
        if (isPickerShown && datePickerView.getVisibility() == View.VISIBLE) {
            datePickerView.hide()
        }
    }
}
