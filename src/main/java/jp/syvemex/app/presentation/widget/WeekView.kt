/*
 * Draws one week row of a calendar as a custom View: dated day numbers along the top, coloured
 * event bars stacked in rows below, a "more" label for days with hidden events, dashed column
 * lines, a highlight for today, a selection outline, and a line marking where a month's first week
 * begins. A caller first passes applyParams a map of integer settings, which fills the seven dates
 * and labels, sizes and paints. It then passes setEvents seven per-column event lists, which
 * assigns each event a column span and a row and counts what does not fit. onMeasure and
 * onSizeChanged then fix height and column width, and onDraw paints everything from the shared
 * fields. A short tap selects the touched day and reports it through selectDayListener.
 */
package jp.syvemex.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.share.isMultipleEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as getStringResource
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary
import app.util.DateFormatter
import utils.DateUtils2
import app.util.DimenConverter
import java.util.Calendar
import java.util.Date
import kotlin.math.hypot

/**
 * Every array here is sized by dayCount, which stays 7, and several places read index 6 directly,
 * so the view assumes exactly seven columns.
 */
class WeekView(context: Context) : View(context) {

    /**
     * Both rectangles are recomputed from the column width and height whenever either changes;
     * drawing only reads them.
     */
    private var selectionRect = Rect()
    private var todayRect = Rect()

    private var selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var todayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dayNumberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var holidayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var eventPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Bars placed by setEvents, each with an inclusive column range and a row, are painted in list
     * order by onDraw.
     */
    private val eventCells = ArrayList<EventCell>()
    private val eventsByDay = arrayListOf<List<EventSummary>>(
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * The per-column arrays are created on first use, each with one slot per day.
     */
    private val dayNumbersLazy = lazy { createDayNumbers() }
    private val mDayNumbers by dayNumbersLazy

    private val daysOfWeekLazy = lazy { createDaysOfWeek() }
    private val mDaysOfWeek by daysOfWeekLazy
    /**
     * Set in setEvents when any event of that column has the HOLIDAY calendar type; drawGrid then
     * colours the number like a Sunday.
     */
    private val holidayInWeekLazy = lazy { createHolidayFlags() }
    private val mHolidayInWeek by holidayInWeekLazy
    /**
     * Number of events hidden per column. It is cleared in applyParams and filled in setEvents,
     * and a non-zero entry makes drawMoreEvents print a label.
     */
    private val seeMoreNumbersLazy = lazy { createSeeMoreNumbers() }
    private val mSeeMoreNumber by seeMoreNumbersLazy

    private val eventRect = RectF()

    private var viewWidth: Int = 0
    private var dayWidth: Int = 0
    private var viewHeight: Int = DEFAULT_ROW_HEIGHT
    /**
     * weekIndex is compared with currentWeekIndex to dim earlier weeks. todayIndex is a column or
     * NO_DAY. selectedDayOfWeek is a day of week with Sunday as 0, not a column.
     */
    private var weekIndex: Int = -1
    private var currentWeekIndex: Int = -1
    private var todayIndex: Int = NO_DAY
    private var selectedDayOfWeek: Int = NO_DAY
    private var hasSelection: Boolean = false

    /**
     * 0 puts Sunday in the first column and 1 puts Monday there; getDayColumn shifts by this
     * value.
     */
    private var weekStartOffset: Int = DEFAULT_WEEK_START
    private var dayCount: Int = 7

    /**
     * These paddings are in dp and only become pixels through the getters that multiply by
     * density.
     */
    private var padding: Int = DEFAULT_PADDING
    private var paddingLeft = DEFAULT_PADDING_LEFT
    private var baselineOffset = 1
    private var paddingEvent: Int = DEFAULT_PADDING_EVENT

    private var maxEvents: Int = DEFAULT_MAX_EVENTS
    private var hasMoreEvents = false

    /**
     * Pixel geometry set in applyParams. eventRowHeight is the height of one event row, and
     * gridTop is where row 0 starts below the day numbers.
     */
    private var textHeight: Int = 0
    private var eventRowHeight: Int = 0
    private var gridTop: Int = 0
    private var lastTouchDownTime: Long = 0

    private val patternMonthDateFormatLazy = lazy { createPatternMonthDateFormat() }
    private val patternMonthDateFormat by patternMonthDateFormatLazy
    private val patternMonthDateFormatMaxLazy = lazy { createPatternMonthDateFormatMax() }
    private val patternMonthDateFormatMax by patternMonthDateFormatMaxLazy

    /**
     * The software layer lets the shadow layer that initPaints puts on selectionPaint show around
     * the outline, since older hardware-accelerated rendering ignores shadow layers on shapes.
     */
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, selectionPaint)
    }

    private var normalDayColor = ContextCompat.getColor(context, R.color.normal_day_number)
    private var todayColor = ContextCompat.getColor(context, R.color.today_number)
    private var saturdayColor = ContextCompat.getColor(context, R.color.saturday_number)
    private var sundayColor = ContextCompat.getColor(context, R.color.sunday_number)
    private var selectedColor = ContextCompat.getColor(context, R.color.selected_day)

    private var textSizeDp: Float = DEFAULT_TEXT_SIZE
    /**
     * Both sizes are replaced in onMeasure by fitTextSize, which always runs before the first
     * draw.
     */
    private var longTextSize: Float = getTextSize()
    private var dayTextSize: Float = getTextSize()

    /**
     * Multiplies every dp value here into pixels. For example, at density 2, an 11 dp text size
     * gives 22 px.
     */
    private var density: Float = context.resources.displayMetrics.density
    /**
     * Built by updateHolidayPath and drawn on top of the grid.
     */
    private var holidayPath = Path()
    /**
     * Callback for when a day is selected or after a day selection is cleared
     */
    var selectDayListener: ((Int, Date, Boolean) -> Unit)? = null

    /**
     * Maps an x position to a column by proportion. For example, with viewWidth 700, x 350 gives
     * 350*7/700 = 3.5, truncated to column 3.
     */
    private fun getDateAtX(x: Float): Date {
        val column = (x * dayCount / viewWidth).toInt()
        return mDaysOfWeek[column]
    }

    /**
     * Turns a Sunday-based day of week into a column by subtracting the week start and wrapping.
     * For example, with a Monday start (offset 1), Sunday 0 gives -1, which becomes 6, the last
     * column.
     */
    private fun getDayColumn(dayOfWeek: Int): Int {
        val column = dayOfWeek - weekStartOffset
        return if (column < 0) column + 7 else column
    }

    /**
     * Every key must be present, because each lookup uses !!, which throws on a missing key. The
     * method must run before setEvents, which reads the dates and maxEvents set here. It returns
     * the first and last dates of the week.
     */
    fun applyParams(params: HashMap<String, Int>): Pair<Date, Date> {
        // The hidden counts belong to the previous event set; setEvents refills them.
        hasMoreEvents = false
        for (i in mSeeMoreNumber.indices) {
            mSeeMoreNumber[i] = 0
        }

        currentWeekIndex = params[KEY_CURRENT_WEEK]!!
        selectedDayOfWeek = params[KEY_SELECTED_DAY]!!
        // -1 for the selected day means no selection, the same value as NO_DAY.
        hasSelection = selectedDayOfWeek != -1
        weekIndex = params[KEY_WEEK]!!
        weekStartOffset = params[KEY_WEEK_START]!!

        // The date array itself is passed, and its entries are read right after as this week's
        // dates, one per column.
        DateFormatter.fillWeekDays(
            weekIndex,
            currentWeekIndex,
            mDaysOfWeek,
            weekStartOffset
        )

        // Each column's label is formatted with the shorter month-date pattern.
        for (i in mDaysOfWeek.indices) {
            mDayNumbers[i] = DateFormatter.dayLabel(
                Calendar.getInstance(),
                mDaysOfWeek[i],
                patternMonthDateFormat
            )
        }
        // Today gets a column only when this row is the current week. Otherwise todayIndex stays
        // -1, so nothing is highlighted.
        todayIndex = -1
        if (weekIndex == currentWeekIndex) {
            todayIndex = getDayColumn(params[KEY_TODAY_NUMBER]!!)
        }

        // maxEvents is the number of event rows per day, and it also sizes the occupancy grid in
        // setEvents.
        maxEvents = params[KEY_EVEN_SHOW_NUMBER]!!
        textSizeDp = params[KEY_TEXT_SIZE]!!.toFloat()

        // Example: with textHeight 28 px, padding 8 px and event padding 6 px, a row is 28+12 = 40
        // px, rows start at 28+8 = 36 px, and 5 rows give a height of 28+24+200 = 252 px.
        textHeight = measureTextHeight(getTextSize())

        eventRowHeight = textHeight + getPaddingEvent() * 2
        gridTop = textHeight + getPadding()
        viewHeight = computeViewHeight(maxEvents.toFloat(), textHeight)

        // Paints come first because updateSelectionRect insets by the selection stroke width set
        // here.
        initPaints()
        updateSelectionRect()
        updateTodayRect()
        updateHolidayPath()

        // The first and last dates of the week, columns 0 and 6.
        return Pair(mDaysOfWeek[0], mDaysOfWeek[6])
    }

    /**
     * The outer list is indexed by column, so it may hold at most dayCount lists. The method fills
     * eventCells and the hidden counts, then triggers a relayout or a redraw.
     */
    fun setEvents(eventsOfWeek: List<List<EventSummary>>) {
        hasMoreEvents = false
        eventsByDay.clear()
        eventsByDay.addAll(eventsOfWeek)
        eventCells.clear()

        for (i in 0 until dayCount) {
            mHolidayInWeek[i] = false
        }

        // occupied[column][row] records which row slots already hold a bar, so a bar spanning
        // several columns finds a row free in all of them.
        val occupied = Array(dayCount) { Array(maxEvents) { false } }
        // The size of the busiest day's list, or 0 when no lists are given.
        val maxEventsInWeek = eventsOfWeek.map { it.size }.maxOrNull() ?: 0

        eventsOfWeek.onEachIndexed { dayColumn, events ->
            mHolidayInWeek[dayColumn] = events.any { it.calendarType == CalendarType.HOLIDAY }
            // Multi-day events come first, then all-day ones on the same start day, then earlier
            // starts, then longer ones. Spanning bars are therefore placed before single-day ones.
            val sortedEvents = events.sortedWith { lhs, rhs ->
                compareEventPriority(lhs, rhs)
            }

            // visibleCount counts the events of this day that are shown or counted as shown.
            // Returning true from any stops the loop early.
            var visibleCount = 0
            sortedEvents.any { event ->
                if (!event.isMultipleEvent() || DateUtils2.isSameDay(mDaysOfWeek[dayColumn], event.start) || dayColumn == 0) {
                    val startDay = getDayIndex(event.start)
                    // For a timed multi-day event, an end at exactly midnight is pulled back one
                    // column. For example, Monday 22:00 to Wednesday 00:00 spans Monday and
                    // Tuesday only.
                    val endDay = getDayIndex(event.end, !event.allDay && event.isMultipleEvent())

                    // When the day has more events than rows, one row is kept free for the "more"
                    // label. For example, with maxEvents 5 and 7 events, the limit is 4, and 3 are
                    // reported as hidden.
                    val limit = if (maxEvents >= events.size) maxEvents else maxEvents - 1

                    if (visibleCount >= limit) {
                        return@any true
                    }

                    // Searches for the lowest row free across every column of the span. An event
                    // that finds none is neither placed nor counted, and the loop moves on to the
                    // next event.
                    var row = 0
                    while (true) {
                        // The last row stays free for the "more" label when another day has more events.
                        if (row >= maxEvents || row == maxEvents - 1 && event.isMultipleEvent() && events.size < maxEventsInWeek) {
                            return@any false
                        }
                        if ((startDay..endDay).toList().any { occupied[it][row] }) {
                            row += 1
                        } else {
                            break
                        }
                    }

                    // The slots are marked before the next event is placed, so later events stack
                    // below this bar.
                    for (day in startDay..endDay) {
                        occupied[day][row] = true
                    }

                    eventCells.add(
                        EventCell(
                            startDay,
                            endDay,
                            row,
                            event.isMultipleEvent(),
                            event
                        )
                    )
                } else if (occupied[dayColumn].toList().filter { it }.size <= visibleCount) {
                    // A multi-day event already placed on an earlier day.
                    return@any false
                }
                // A multi-day event continuing from an earlier column reaches this line only when
                // this column has more occupied rows than events counted so far.
                visibleCount++
                false
            }

            // Whatever was not counted is reported as hidden. For example, 7 events with 4 visible
            // give 3.
            if (visibleCount < events.size) {
                mSeeMoreNumber[dayColumn] = events.size - visibleCount
                hasMoreEvents = true
            }
        }

        // Hidden events change the measured height in onMeasure, so a relayout is needed;
        // otherwise a redraw is enough.
        if (hasMoreEvents) {
            requestLayout()
        } else {
            invalidate()
        }
    }

    /**
     * Column 3 is the fourth of the seven dates.
     */
    fun getMiddleDayOfWeek(): Date {
        return mDaysOfWeek[3]
    }

    /**
     * Only clears the flag and redraws. The listener is not told, and nothing happens when there
     * is no selection.
     */
    fun clearSelection() {
        if (hasSelection) {
            hasSelection = false
            invalidate()
        }
    }

    /**
     * Consuming ACTION_DOWN keeps the following ACTION_UP coming to this view. An up within
     * LONG_TAP_TIMEOUT_MS counts as a tap; longer presses go to the default handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchDownTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - lastTouchDownTime < LONG_TAP_TIMEOUT_MS) {
                    selectDay(getDateAtX(event!!.rawX))
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * With hidden events, the height covers maxEvents-1 full rows plus 0.7 of a row for the label.
     * For example, 28+24+4.7*40 = 240 px instead of 252. The width is taken from the spec size
     * whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (hasMoreEvents)
            viewHeight =
                computeViewHeight((maxEvents - 1) + 0.7f, textHeight)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), viewHeight)
        // Both label sizes are shrunk here, so they are set before onDraw uses them.
        dayTextSize = fitTextSize(getTextSize(), patternMonthDateFormat)
        longTextSize = fitTextSize(getTextSize(), patternMonthDateFormatMax)
    }

    /**
     * Each later layer paints over the earlier ones, so the selection outline ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw the layers in this order:
        // 1- Today highlight.
        // 2- Events
        // 3- More events.
        // 4- The grid.
        // 5- The selection indicator.
        drawTodayBackground(canvas)
        eventCells.forEach {
            // Events whose end is before now are drawn dimmed.
            val isEnded =
                it.event.endCalendar.timeInMillis < System.currentTimeMillis()
            drawEventBar(
                canvas, it.startDay, it.endDay, it.row, it.multiple,
                getEventTitle(it.event), Color.parseColor(it.event.color), it.event.allDay, isEnded
            )
        }
        if (hasMoreEvents)
            drawMoreEvents(canvas)
        drawGrid(canvas)
        drawSelectionRect(canvas)
    }

    /**
     * The column width is an integer division, so leftover pixels stay at the right. For example,
     * 1080/7 gives 154, leaving 2 px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (oldw != w || oldh != h) {
            viewWidth = w
            // The rectangles and the month path depend on dayWidth, so all three are rebuilt here.
            dayWidth = viewWidth / dayCount
            updateSelectionRect()
            updateTodayRect()
            updateHolidayPath()
        }
    }

    /**
     * Dates before the week clamp to column 0, and dates after it clamp to 6. With the flag set, a
     * date at exactly 00:00 maps to the column before its own.
     */
    private fun getDayIndex(date: Date, isToday: Boolean = false): Int {
        if (DateUtils2.isBetween(
                date,
                mDaysOfWeek[0],
                mDaysOfWeek[6]
            )
        ) {
            for (i in mDaysOfWeek.indices) {
                if (DateUtils2.isSameDay(date, mDaysOfWeek[i])) {
                    return if (date.hours == 0 && date.minutes == 0 && isToday) i - 1 else i
                }
            }
            return 0
        } else if (date.before(mDaysOfWeek[0])) {
            return 0
        } else {
            return 6
        }

    }

    /**
     * Lowers the size by 1 px per recursive call until the pattern's width plus left padding fits
     * one seventh of the screen width. It measures the format pattern string rather than a
     * formatted date.
     */
    private fun fitTextSize(textSize: Float, text: String): Float {
        val paint = Paint()
        paint.setTextSize(textSize)
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        if (textBounds.width() + getPaddingLeftC() > DimenConverter.getScreenWidth().toFloat() / dayCount) {
            return fitTextSize(textSize - 1, text)
        } else {
            return textSize
        }

    }

    /**
     * DAY_OF_WEEK does not depend on firstDayOfWeek, so dowIndex is always 0 for Sunday through 6
     * for Saturday. Selecting the already-selected day toggles the selection instead of keeping
     * it.
     */
    fun selectDay(dateSelected: Date, notifyListener: Boolean = true) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.firstDayOfWeek =
            if (weekStartOffset == 0) Calendar.SUNDAY else Calendar.MONDAY
        calendar.time = dateSelected
        val dowIndex: Int = calendar.get(Calendar.DAY_OF_WEEK) - 1

        if (selectedDayOfWeek != dowIndex) {
            hasSelection = true
            selectedDayOfWeek = dowIndex
            updateSelectionRect()
        } else {
            hasSelection = !hasSelection
        }
        if (notifyListener) {
            // The listener receives the week index, the tapped date and whether the day is now
            // selected.
            selectDayListener?.invoke(weekIndex, dateSelected, hasSelection)
        }
        invalidate()
    }

    private fun createDayNumbers(): Array<String> {
        return Array(dayCount) { "" }
    }

    private fun createDaysOfWeek(): Array<Date> {
        return Array(dayCount) { Date() }
    }

    private fun createHolidayFlags(): Array<Boolean> {
        return Array(dayCount) { false }
    }

    private fun createSeeMoreNumbers(): Array<Int> {
        return Array(dayCount) { 0 }
    }

    /**
     * These two patterns give the label formats. drawDayNumber compares label lengths against them
     * to choose a text size.
     */
    private fun createPatternMonthDateFormat(): String {
        return getStringResource(R.string.MONTH_DATE_FORMAT_2)
    }

    private fun createPatternMonthDateFormatMax(): String {
        return getStringResource(R.string.MONTH_DATE_FORMAT_3)
    }

    /**
     * Returns a negative value when lhs sorts first. On the same calendar day, an all-day event
     * beats a timed one; after that, the earlier start wins, and with equal starts the later end
     * wins.
     */
    private fun compareEventDates(lhs: EventSummary, rhs: EventSummary): Int {
        // On the same day, all-day events come first.
        if (DateUtils2.isSameCalendarDay(
                lhs.startCalendar,
                rhs.startCalendar
            )
        ) {
            if (!lhs.allDay && rhs.allDay) {
                return 1
            } else if (lhs.allDay && !rhs.allDay) {
                return -1
            }
        }

        if (lhs.start < rhs.start) {
            return -1
        } else if (lhs.start > rhs.start) {
            return 1
        }

        // With the same start, longer events come first.
        if (lhs.end > rhs.end) {
            return -1
        } else if (lhs.end < rhs.end) {
            return 1
        }

        return 0
    }

    /**
     * A multi-day event always sorts before a single-day one. Events of the same kind fall back to
     * compareEventDates.
     */
    private fun compareEventPriority(lhs: EventSummary, rhs: EventSummary): Int {
        // Multi-day events have more priority.
        if (lhs.isMultipleEvent() && !rhs.isMultipleEvent()) {
            return -1
        } else if (!lhs.isMultipleEvent() && rhs.isMultipleEvent()) {
            return 1
        } else {
            return compareEventDates(lhs, rhs)
        }
    }

    /**
     * Covers the full height of today's column. It is skipped when today is outside this week.
     */
    private fun updateTodayRect() {
        if (todayIndex == NO_DAY) {
            return
        }
        val left = todayIndex * dayWidth
        val right = (todayIndex + 1) * dayWidth
        todayRect.top = 0
        todayRect.bottom = viewHeight
        todayRect.left = left
        todayRect.right = right
    }

    /**
     * Insets top and bottom by the stroke width so the outline is not cut off at the view edges.
     */
    private fun updateSelectionRect() {
        if (hasSelection) {
            val dow: Int = getDayColumn(selectedDayOfWeek)
            val dayWidth = dayWidth
            val pixelOffset = selectionPaint.strokeWidth.toInt()

            selectionRect.top = pixelOffset
            selectionRect.bottom = viewHeight - pixelOffset
            selectionRect.left = dow * dayWidth
            selectionRect.right = (dow + 1) * dayWidth
        }
    }

    /**
     * Traces the top of days 1 to 7 of a month and a vertical line at the left of the 1st, marking
     * the month's first week. For example, if the 1st falls in column 3, a line runs from the
     * bottom up at 3*dayWidth and then along the top to the row's end.
     */
    private fun updateHolidayPath() {
        holidayPath.reset()
        // A week starting between the 8th and the 22nd holds no first week of a month.
        val isMidMonth =
            mDaysOfWeek[0].date in 8 until 23
        if (isMidMonth) {
            return
        }

        // Half the stroke width keeps the top line fully inside the view.
        val adjust = holidayPaint.strokeWidth / 2
        for (i in mDaysOfWeek.indices) {
            val date = mDaysOfWeek[i]
            when {
                date.date == 1 -> {
                    holidayPath.moveTo(i * dayWidth.toFloat(), viewHeight.toFloat())
                    holidayPath.lineTo(i * dayWidth.toFloat(), adjust)
                    holidayPath.lineTo((i + 1) * dayWidth.toFloat(), adjust)
                }

                date.date < 7 -> {
                    // A week starting on the 2nd to the 7th has no 1st, so the line starts at the
                    // top left of the first such day.
                    if (holidayPath.isEmpty) {
                        holidayPath.moveTo(i * dayWidth.toFloat(), adjust)
                    }
                    holidayPath.lineTo((i + 1) * dayWidth.toFloat(), adjust)
                }

                date.date == 7 -> {
                    if (holidayPath.isEmpty) {
                        holidayPath.moveTo(i * dayWidth.toFloat(), adjust)
                    }
                    // The 7th ends the month's first week, so the line stops here, extended by
                    // half a stroke past the column edge.
                    holidayPath.lineTo((i + 1) * dayWidth.toFloat() + adjust, adjust)
                }
            }
        }
    }

    /**
     * Converts dp to pixels and truncates. For example, 4 dp at density 2.625 is 10.5, which gives
     * 10 px.
     */
    private fun getPadding(): Int {
        return (padding * density).toInt()
    }

    private fun getPaddingEvent(): Int {
        return (paddingEvent * density).toInt()
    }

    private fun getPaddingLeftC(): Int {
        return (paddingLeft * density).toInt()
    }

    private fun getTextSize(): Float {
        return textSizeDp * density
    }

    /**
     * Height = text line + three paddings + rows. eventNumber is a Float so that onMeasure can ask
     * for a fraction of a row.
     */
    private fun computeViewHeight(eventNumber: Float, textHeight: Int): Int {
        return (textHeight + getPadding() * 3f + eventNumber * (textHeight + getPaddingEvent() * 2)).toInt()
    }

    private fun drawTodayBackground(canvas: Canvas) {
        if (todayIndex != NO_DAY) {
            canvas.drawRect(todayRect, todayPaint)
        }
    }

    /**
     * Per column, the colour is chosen in order: holiday or normal first, then weekend columns
     * override it, then alpha dims past days. After the number, a dashed divider is drawn left of
     * every column but the first.
     */
    private fun drawGrid(canvas: Canvas) {
        for (dowIdx in 0 until dayCount) {
            if (mHolidayInWeek[dowIdx]) {
                dayNumberPaint.setColor(sundayColor)
            } else {
                dayNumberPaint.setColor(normalDayColor)
            }
            // With a Sunday start, Sunday is column 0 and Saturday column 6. With a Monday start,
            // Saturday and Sunday are columns 5 and 6.
            when (weekStartOffset) {
                Calendar.SUNDAY - 1 -> {
                    when (dowIdx) {
                        dayCount - 1 -> {
                            dayNumberPaint.color = saturdayColor
                        }
                        0 -> {
                            dayNumberPaint.color = sundayColor
                        }
                    }
                }
                Calendar.MONDAY - 1 -> {
                    when (dowIdx) {
                        dayCount - 2 -> {
                            dayNumberPaint.color = saturdayColor
                        }
                        dayCount - 1 -> {
                            dayNumberPaint.color = sundayColor
                        }
                    }
                }
            }
            when {
                // Earlier weeks are dimmed entirely. In the current week, only columns before
                // today are dimmed.
                weekIndex < currentWeekIndex -> {
                    dayNumberPaint.alpha = ALPHA_DIMMED
                }
                weekIndex > currentWeekIndex -> {
                    dayNumberPaint.alpha = ALPHA_FULL
                }
                weekIndex == currentWeekIndex -> {
                    if (dowIdx >= todayIndex) {
                        dayNumberPaint.alpha = ALPHA_FULL
                    } else {
                        dayNumberPaint.alpha = ALPHA_DIMMED
                    }
                }
            }
            drawDayNumber(dowIdx, canvas)

            if (dowIdx > 0) {
                canvas.drawLine(
                    dayWidth * dowIdx.toFloat(),
                    0f,
                    dayWidth * dowIdx.toFloat(),
                    viewHeight.toFloat(),
                    gridPaint
                )
            }
        }

        // The top border runs across the full width, and the month path goes over the grid.
        canvas.drawLine(0f, 0f, viewWidth.toFloat(), 0f, gridPaint)

        if (!holidayPath.isEmpty) {
            canvas.drawPath(holidayPath, holidayPaint)
        }
    }

    /**
     * Stroke widths are 1 dp. The dash intervals of 7 px on and 7 px off are not scaled by
     * density.
     */
    private fun initPaints() {
        selectionPaint.strokeWidth = 1f * density
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.color = selectedColor
        selectionPaint.setShadowLayer(4f, 0f, 1f, selectedColor)

        todayPaint.style = Paint.Style.FILL
        todayPaint.color = Color.parseColor("#FFFEC4")

        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 1f * density
        gridPaint.pathEffect = DashPathEffect(floatArrayOf(7f, 7f), 0f)
        gridPaint.color = Color.parseColor("#cccccc")

        holidayPaint.style = Paint.Style.STROKE
        holidayPaint.strokeWidth = 1f * density
        holidayPaint.color = Color.parseColor("#5C5953")

        dayNumberPaint.textSize = getTextSize()
        eventPaint.textSize = getTextSize()
    }

    /**
     * Draws in coordinates shifted to the start column and row, so the bar rectangle begins at x 0
     * and spans endDay-startDay+1 columns. The clip keeps the title inside the bar, and save and
     * restore undo the shift and the clip for the next bar.
     */
    private fun drawEventBar(
        canvas: Canvas,
        startDay: Int,
        endDay: Int,
        row: Int,
        multipleEvent: Boolean,
        text: String,
        color: Int,
        allDay: Boolean = false,
        end: Boolean = false
    ) {
        val left = getPaddingLeftC() / 2F
        val top = 1f
        // getPadding()/2 is an integer division before the subtraction, so an odd padding loses
        // half a pixel.
        val right = (endDay - startDay + 1) * dayWidth.toFloat() - getPadding() / 2
        val bottom = textHeight + getPaddingEvent() * 2 - 1F

        eventRect.left = left
        eventRect.top = top
        eventRect.right = right
        eventRect.bottom = bottom

        canvas.save()
        val translationX = startDay * dayWidth.toFloat()
        val translationY = (gridTop + row * eventRowHeight).toFloat()

        canvas.translate(translationX, translationY)

        eventPaint.color = color
        // The alpha must follow the colour assignment, since setting the colour replaces alpha
        // too. 153 gives about 60% opacity for ended events.
        eventPaint.alpha = if (end) ALPHA_DIMMED else ALPHA_FULL
        // All-day and multi-day events get a filled rounded bar with white text. Timed events draw
        // only their title in the event colour, clipped a little narrower.
        if (allDay || multipleEvent) {
            canvas.clipRect(eventRect)
            canvas.drawRoundRect(eventRect, 3f, 3f, eventPaint)
        } else {
            eventRect.right -= getPadding() / 2
            canvas.clipRect(eventRect)
        }

        if (allDay || multipleEvent) {
            // Color.WHITE is opaque, so text on a filled bar is drawn at full alpha even for ended
            // events.
            eventPaint.color = Color.WHITE
        }

        if (allDay) {
            eventPaint.textAlign = Paint.Align.CENTER
        } else {
            eventPaint.textAlign = Paint.Align.LEFT
        }

        // Centres the text vertically in the row: half the row height minus the midpoint of ascent
        // and descent.
        val baseline =
            (textHeight + getPaddingEvent() * 2) / 2 - (eventPaint.descent() + eventPaint.ascent()) / 2

        val textBaseline = if (allDay || multipleEvent)
            baseline + DEFAULT_TEXT_OFFSET
        else
            baseline

        // All-day titles are centred on the middle of the first column, even when the bar spans
        // several columns.
        val x = if (allDay) (dayWidth / 2).toFloat() else getPaddingLeftC().toFloat()
        canvas.drawText(text, x, textBaseline, eventPaint)

        canvas.restore()
    }

    private fun getEventTitle(event: EventSummary): String {

        // Meeting, visit and briefing types use their own title fields or string resources. The
        // SOCIETY type and all other types read title with !!, which throws when it is null.
        return when (event.calendarType) {
            CalendarType.MEETING_DECIDED,
            CalendarType.RQ_MEETING_MEDIATOR -> {
                event.titleMeetingDecided
            }

            CalendarType.WEB_MEETING_DECIDED,
            CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR -> {
                event.titleWebMeetingDecided
            }

            CalendarType.MEETING_ACCEPTING,
            CalendarType.MEETING_MEDIATOR -> {
                event.titleMeetingMediator
            }

            CalendarType.BRIEFING -> {
                context.resources.getString(
                    R.string.AP4001_TITLE_BRIEFING, "#briefing", ""
                )
            }

            CalendarType.VISIT -> {
                event.titleVisit
            }

            CalendarType.SOCIETY -> {
                context.resources.getString(
                    R.string.AP4001_TITLE_SOCIETY, event.title!!
                )
            }

            else -> {
                event.title!!
            }
        }
    }

    /**
     * Draws the label in the last row, which setEvents leaves free whenever a day has more events
     * than rows. It uses the timed style, so black text appears without a filled bar.
     */
    private fun drawMoreEvents(canvas: Canvas) {
        mSeeMoreNumber.onEachIndexed { index, number ->
            if (number > 0) {
                val row = maxEvents - 1
                drawEventBar(
                    canvas,
                    index,
                    index,
                    row,
                    false,
                    context.getString(R.string.AP4001_AP4002_more_event, number),
                    Color.BLACK
                )
            }
        }
    }

    private fun drawSelectionRect(canvas: Canvas) {
        if (hasSelection) {
            canvas.drawRect(selectionRect, selectionPaint)
        }
    }

    /**
     * The text is drawn left-aligned at the column's left padding, with the baseline 1 px below
     * the text height. A label as long as a format pattern uses that pattern's fitted size.
     */
    private fun drawDayNumber(day: Int, canvas: Canvas) {
        val x = dayWidth * day + getPaddingLeftC()
        val y = textHeight + baselineOffset
        val dayNumber = mDayNumbers[day]

        dayNumberPaint.typeface = Typeface.DEFAULT_BOLD

        dayNumberPaint.textSize = when {
            dayNumber.length == patternMonthDateFormat.length -> dayTextSize
            dayNumber.length == patternMonthDateFormatMax.length -> longTextSize
            else -> getTextSize()
        }
        // Today's number is drawn in white over a blue marker, a circle or a rectangle depending
        // on the label length. The circle is centred on the drawn number and holds its bounds.
        if (day == todayIndex) {
            // Setting the colour also resets alpha, so today's number is always opaque white.
            dayNumberPaint.color = ContextCompat.getColor(context, R.color.ap1001_white)
            val textBounds = Rect()
            dayNumberPaint.getTextBounds(dayNumber, 0, dayNumber.length, textBounds)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.ap1005_text_blue)
            // One- and two-character labels get a circle whose radius is half the text bounds'
            // diagonal plus 1 dp, so the circle encloses the bounds. Longer labels get a rectangle
            // from 3 px down to 1.3 times the text height.
            when (dayNumber.length) {
                1 -> {
                    canvas.drawCircle(
                        x + DEFAULT_TITLE_OFFSET + textBounds.exactCenterX(),
                        y + textBounds.exactCenterY(),
                        hypot(textBounds.width().toFloat(), textBounds.height().toFloat()) / 2 + density,
                        paint
                    )
                    canvas.drawText(dayNumber, x + DEFAULT_TITLE_OFFSET, y.toFloat(), dayNumberPaint)
                }

                2 -> {
                    canvas.drawCircle(
                        x + DEFAULT_TEXT_OFFSET + DEFAULT_TEXT_OFFSET_Y + textBounds.exactCenterX(),
                        y + DEFAULT_TEXT_OFFSET_Y + textBounds.exactCenterY(),
                        hypot(textBounds.width().toFloat(), textBounds.height().toFloat()) / 2 + density,
                        paint
                    )
                    canvas.drawText(
                        dayNumber,
                        x + DEFAULT_TEXT_OFFSET + DEFAULT_TEXT_OFFSET_Y,
                        y + DEFAULT_TEXT_OFFSET_Y,
                        dayNumberPaint
                    )
                }

                else -> {
                    val rectF = RectF()

                    rectF.left = x.toFloat()
                    rectF.top = DEFAULT_TEXT_OFFSET_Y
                    rectF.bottom = textHeight * 1.3f
                    rectF.right = x.toFloat() + textBounds.width() + DEFAULT_TITLE_OFFSET

                    canvas.drawRect(rectF, paint)
                    canvas.drawText(dayNumber, x.toFloat(), y.toFloat(), dayNumberPaint)
                }
            }
        } else {
            canvas.drawText(dayNumber, x.toFloat(), y.toFloat(), dayNumberPaint)
        }
    }

    /**
     * startDay and endDay are inclusive column indexes 0 to 6, and row is the index below the day
     * numbers.
     */
    class EventCell(
        val startDay: Int,
        val endDay: Int,
        val row: Int,
        val multiple: Boolean,
        val event: EventSummary
    )

    /**
     * The public key aliases let callers build the map for applyParams, which requires all seven
     * keys.
     */
    companion object ParamKeys {
        private const val DEFAULT_WEEK_START = 0
        /**
         * A press released sooner than this many milliseconds counts as a tap.
         */
        private const val LONG_TAP_TIMEOUT_MS = 500

        private const val KEY_WEEK = "week"
        private const val KEY_CURRENT_WEEK = "current_week"
        private const val KEY_TODAY_NUMBER = "today_number"
        private const val KEY_SELECTED_DAY = "selected_day"
        private const val KEY_WEEK_START = "week_start"
        private const val KEY_EVEN_SHOW_NUMBER = "even_show_number"
        private const val KEY_TEXT_SIZE = "text_size"

        private const val DEFAULT_MAX_EVENTS = 5
        private const val DEFAULT_ROW_HEIGHT = 32

        private const val NO_DAY = -1

        private const val DEFAULT_PADDING = 4
        private const val DEFAULT_PADDING_EVENT = 3
        private const val DEFAULT_PADDING_LEFT = 1

        private const val DEFAULT_TEXT_SIZE = 11f
        private const val DEFAULT_TITLE_OFFSET = 10f
        private const val DEFAULT_TEXT_OFFSET = 5f
        private const val DEFAULT_TEXT_OFFSET_Y = 3f

        private const val ALPHA_DIMMED = 153
        private const val ALPHA_FULL = 255

        const val keyWeek = KEY_WEEK
        const val keyCurrentWeek = KEY_CURRENT_WEEK
        const val keyTodayNumber = KEY_TODAY_NUMBER
        const val keySelectedDay = KEY_SELECTED_DAY
        const val keyWeekStart = KEY_WEEK_START
        const val keyEvenShowNumber = KEY_EVEN_SHOW_NUMBER
        const val keyTextSize = KEY_TEXT_SIZE

        /**
         * Measures one sample string of digits, Latin letters and CJK characters, so the height
         * covers ascenders, descenders and taller glyphs alike.
         */
        fun measureTextHeight(textSize: Float): Int {
            val paint = Paint()
            paint.setTextSize(textSize)
            val textBounds = Rect()
            val sampleText = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM取引業者を探す"
            paint.getTextBounds(sampleText, 0, sampleText.length, textBounds)
            return textBounds.height()
        }
    }

}
