/*
 * Month picker built from three child views: a row with the month title and prev, next and today
 * controls, a CalendarHeaderView of weekdays, and a PickerViewPager of DatePickerFragment pages
 * supplied by DatePickerPagerAdapter. onFinishInflate finds these children by index. A caller sets
 * fragmentManager and the options, then calls initialize, which creates the adapter, links page
 * changes to updateMonthHeader and wires the buttons. setSelectedDate moves the pager to the page
 * whose distance from today, in months, is added to CalendarOffsetConfig.monthOffset. Date taps on
 * pages reach onSelectedDateListener, and every visibility change is reported to
 * onDatePickerVisibilityChangedListener.
 */
package jp.syvemex.app.presentation.widget.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.constants.CalendarOffsetConfig
import app.util.DateFormatter
import util.monthDiff
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.formatDate
import jp.syvemex.app.common.extension.getStringOf as getString
import jp.syvemex.app.presentation.widget.calendarpicker.CalendarHeaderView
import java.util.Calendar

@Suppress("SpellCheckingInspection")
class DatePickerView : RelativeLayout {

    companion object {}

    enum class ViewMode {
        VIEW_CALENDAR_PICKER,
        VIEW_STUB
    }

    /**
     * The setter checks for initialization, so the mode can be set before initialize; initialize
     * then copies the current mode into the adapter itself.
     */
    var viewMode: ViewMode = ViewMode.VIEW_STUB
        set(value) {
            field = value
            if (::datePickerAdapter.isInitialized)
                datePickerAdapter.dimOtherMonths = value == ViewMode.VIEW_CALENDAR_PICKER
        }

    lateinit var fragmentManager: FragmentManager
    private var prevBlocked: Boolean = false
    private var minPagerHeight: Int = 0
    private var maxPagerHeight: Int = 0
    private var monthTitle: String? = null

    private lateinit var headerView: CalendarHeaderView

    var showTodayButton: Boolean = false
    var focusedDay: Calendar = Calendar.getInstance()
    /**
     * This setter writes to datePickerAdapter without a check, so it can only be set after
     * initialize.
     */
    var disableDayOfPass: Boolean = false
        set(value) {
            field = value
            datePickerAdapter.disableFuture = value
        }
    var firstDayOfWeek: Int = Calendar.SUNDAY
    var disableSwipe: Boolean? = false
    var onSelectedDateListener: ((Calendar) -> Unit)? = null
    var onDatePickerVisibilityChangedListener: ((Int) -> Unit)? = null
    var onTouchOutsideListener: (() -> Unit)? = null

    var onSelectedTodayListener: (() -> Unit)? = null

    private lateinit var datePickerAdapter: DatePickerPagerAdapter

    private lateinit var prevButton: ImageButton
    private lateinit var nextButton: ImageButton
    private lateinit var monthText: TextView
    private lateinit var todayText: TextView
    private lateinit var viewPager: PickerViewPager

    /**
     * Child 0 holds the navigation controls, child 1 is the weekday header and child 2 is the
     * pager; the casts and assertions throw if the layout puts them in another order or leaves an
     * id out.
     */
    private fun bindViews() {
        headerView = getChildAt(1) as CalendarHeaderView
        prevButton = getChildAt(0).findViewById<ImageButton>(R.id.imb_prev)!!
        nextButton = getChildAt(0).findViewById<ImageButton>(R.id.imb_next)!!
        monthText = getChildAt(0).findViewById<TextView>(R.id.tv_month)!!
        todayText = getChildAt(0).findViewById<TextView>(R.id.tvToDay)!!
        viewPager = getChildAt(2) as PickerViewPager

        maxPagerHeight = resources.getDimension(R.dimen.height_view_pager_max).toInt()
        minPagerHeight = resources.getDimension(R.dimen.height_view_pager_min).toInt()

        monthTitle = context.getString(R.string.AP4002_month_title)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private fun goToPage(position: Int, animated: Boolean) {
        if (viewPager.currentItem != position)
            viewPager.setCurrentItem(position, animated)
    }

    /**
     * The title comes from the page fragment's baseTime, or from this view's focusedDay when the
     * adapter has no fragment at that position yet.
     */
    private fun updateMonthHeader(position: Int) {

        val fragment = datePickerAdapter.getFragment(position)
        val focusedDay: Calendar? = fragment?.baseTime

        val mFormatString = when (viewMode) {
            ViewMode.VIEW_CALENDAR_PICKER -> {
                getString(this, R.string.DATE_FORMAT_YM)
            }

            ViewMode.VIEW_STUB -> {
                getString(this, R.string.DATE_FORMAT_ONLY_MONTH)
            }
        }
        val strMonth = focusedDay?.time?.formatDate(mFormatString)
            ?: this.focusedDay.time.formatDate(mFormatString)
        this.monthText.text = strMonth

        // At position 293 - 42, the same limit the next button stops at, the next arrow is dimmed
        // to half alpha; at position 0 the previous arrow is dimmed; any other page restores both
        // arrows.
        when (position) {
            293 - 42 -> {
                nextButton.alpha = 0.5f
                prevButton.alpha = 1f
            }
            0 -> {
                prevButton.alpha = 0.5f
                nextButton.alpha = 1f
            }
            else -> {
                if (nextButton.alpha != 1.0f)
                    nextButton.alpha = 1f
                if (prevButton.alpha != 1.0f)
                    prevButton.alpha = 1f
            }
        }

        // Resizes the pager to fit the selected page, so a page with more rows gets more height.
        if (datePickerAdapter.getFragment(position) != null) {
            setSizeViewPager(datePickerAdapter.getFragment(position)!!.listSize)
        }
    }

    private fun setSizeViewPager(listSize: Int) {
        // For example, 42 cells gives maxPagerHeight and 35 cells gives minPagerHeight.
        val newSize = if (listSize > 35) maxPagerHeight else minPagerHeight
        if (viewPager.height != newSize) {
            viewPager.layoutParams.height = newSize
            viewPager.requestLayout()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initialize() {
        headerView.setFirstDayOfWeek(firstDayOfWeek)
        // The lambda reads onSelectedDateListener only when a date is tapped, so the listener can
        // be assigned after initialize.
        datePickerAdapter = DatePickerPagerAdapter(fragmentManager, firstDayOfWeek) { date ->
            onSelectedDateListener?.invoke(date)
        }
        datePickerAdapter.dimOtherMonths = viewMode == ViewMode.VIEW_CALENDAR_PICKER

        datePickerAdapter.selectedDate = focusedDay

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                updateMonthHeader(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // The page listener is added before the adapter is attached.
        viewPager.adapter = datePickerAdapter

        if (showTodayButton)
            todayText.visibility = View.VISIBLE

        nextButton.setOnClickListener {
            var target = viewPager.currentItem
            // Moves one page forward without animation and stops at 293 - 42, the position where
            // updateMonthHeader dims the next arrow.
            if (target < 293 - 42) viewPager.setCurrentItem(++target, false)
        }

        prevButton.setOnClickListener {
            if (prevBlocked) return@setOnClickListener
            var target = viewPager.currentItem
            if (target > 0) viewPager.setCurrentItem(--target, false)
        }

        todayText.setOnClickListener { onSelectedTodayListener?.invoke() }

        // In stub mode the pager height is set from focusedDay's day count straight away, before
        // any page has been selected.
        if (viewMode == ViewMode.VIEW_STUB) {
            val listSize = DateFormatter.getDayCount(
                this.focusedDay,
                firstDayOfWeek
            )
            setSizeViewPager(listSize)
        }

        // Reports VISIBLE at the end of setup, whatever the view's actual visibility is.
        onDatePickerVisibilityChangedListener?.invoke(View.VISIBLE)
    }

    fun hide() {
        if (visibility == View.VISIBLE) visibility = View.GONE
    }

    fun show() {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }

    fun setSelectedDate(calendar: Calendar?, disableSwipe: Boolean? = false) {
        this.disableSwipe = disableSwipe
        // The new time is copied into the existing focusedDay object rather than replacing the
        // reference.
        if (this.focusedDay != calendar && calendar != null) {
            this.focusedDay.time = calendar.time
            datePickerAdapter.selectedDate = calendar
        }

        val today = Calendar.getInstance()

        // The result of calendar.monthDiff(today) is added to the configured offset; a null
        // calendar gives CalendarOffsetConfig.monthOffset itself.
        var targetPosition =
            CalendarOffsetConfig.monthOffset + (calendar?.monthDiff(today) ?: 0)

        goToPage(targetPosition, false)
        // The header is refreshed here because no page-change callback runs when the pager is
        // already on the target position.
        updateMonthHeader(targetPosition)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * Any touch that reaches this view's own handler fires the callback, and returning false
     * leaves the event unconsumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        onTouchOutsideListener?.invoke()
        return false
    }

    fun setFirstDayOfWeekAndNotify(firstDayOfWeek: Int) {
        // Skips the update when the value has not changed, so the header and adapter are updated
        // only on a real change.
        if (this.firstDayOfWeek == firstDayOfWeek)
            return

        this.firstDayOfWeek = firstDayOfWeek
        headerView.setFirstDayOfWeek(firstDayOfWeek)
        datePickerAdapter.firstDayOfWeek = firstDayOfWeek
    }

    /**
     * hide, show and any outside call all pass through here, so the listener hears about each
     * change.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onDatePickerVisibilityChangedListener?.invoke(visibility)
    }
}
