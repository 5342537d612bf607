package jp.syvemex.app.presentation.widget.weekview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import app.util.DateFormatter
import app.util.DimenConverter
import jp.syvemex.app.domain.model.calendar.EventSummary
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The calendar's week engine: a column per day (scrolled sideways without end, day 0 being today)
 * under a header of day names and all-day events, an hour grid (scrolled up and down, pinched to
 * change the hour height) and the timed events in their cells. Events come from the
 * MonthChangeListener a month at a time, the month counted as year * 12 + Calendar.MONTH.
 * GestureListener moves the grid and reports taps on events and on empty hour cells.
 */
class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class ScrollDirection { NONE, LEFT, RIGHT, VERTICAL }

    interface EventClickListener {
        fun onEventClick(event: EventSummary, eventRect: RectF)
    }

    interface TitleChangeListener {
        fun onTitleChanged(calendar: Calendar)
    }

    interface ScrollStateChangeListener {
        fun onScrollStateChanged(isScrolling: Boolean)
    }

    interface InitListener {
        fun onInitialized()
    }

    /** An event and the rectangle it was last drawn in (none while off screen). */
    class EventRect(val originalEvent: EventSummary, var rect: RectF? = null)

    var monthChangeListener: MonthEventLoader.MonthChangeListener? = null
        set(value) {
            field = value
            loader = value?.let { MonthEventLoader(it) }
            loadedMonth = null
            invalidate()
        }
    var mClickBlockTimeSelected: ((Calendar) -> Unit)? = null
    var mEventClickListener: EventClickListener? = null
    var mEventTouchListener: EventClickListener? = null
    var mEventLongPressListener: EventClickListener? = null
    var mTitleChangeListener: TitleChangeListener? = null
    var mScrollStateChangeListener: ScrollStateChangeListener? = null
    var mInitListener: InitListener? = null

    var mHorizontalFlingEnabled = true
    var mVerticalFlingEnabled = true
    var scroller: OverScroller? = OverScroller(context)
    /** The direction of the running fling. */
    var scrollState = ScrollDirection.NONE
    /** The direction the current drag is locked to. */
    var pendingScroll = ScrollDirection.NONE
    val scrollOffset = PointF(0f, 0f)
    var mXScrollingSpeed = 1f
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var mHourHeight = DimenConverter.dpToPx(50f)
    var textHeight = DimenConverter.dpToPx(12f)
    var textOffset = textHeight
    var headerColumnWidth = DimenConverter.dpToPx(48f)
    var mWidthPerDay = 0f
    private val dayNameHeight get() = textHeight * 10 / 3 // the day's name and number at the week's text size (40dp at 12dp)
    private val allDayRowHeight = DimenConverter.dpToPx(20f)
    var headerHeight = dayNameHeight
    /** Whether the header shows every all-day event (toggled by a tap on its "+n" mark). */
    var isAllDayOverflow = false
    /** The lowest vertical offset while the header shows every all-day event. */
    var pendingHourHeight = 0

    private var numberOfVisibleDays = 7
    private var firstDayOfWeek = Calendar.SUNDAY
    var mFirstVisibleDay: Calendar? = null
    var selectedDate: Calendar = DateFormatter.getCalendar().clone() as Calendar
    val selectedPoint = Point(-1, -1)

    /** Timed and all-day events of the visible months, with where they were drawn. */
    val events = ArrayList<EventRect>()
    /** The "+n" marks of days whose all-day events don't fit in the header. */
    val eventRects = ArrayList<RectF>()

    private var loader: MonthEventLoader? = null
    private var loadedMonth: IntRange? = null
    private var pendingDate: Calendar? = null
    private var scaling = false
    private val formatter = DateTimeInterpreterImpl(this)
    private val gestureDetector = GestureDetectorCompat(context, GestureListener(this))
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean { scaling = true; return true }
        override fun onScaleEnd(detector: ScaleGestureDetector) { scaling = false }
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mHourHeight = (mHourHeight * detector.scaleFactor).coerceIn(DimenConverter.dpToPx(24f), DimenConverter.dpToPx(150f))
            invalidate()
            return true
        }
    })
    private val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 1f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = textHeight }
    private val eventTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = textHeight }
    private val eventPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val headerPaint = Paint().apply { color = Color.WHITE }
    private val selectedPaint = Paint().apply { color = Color.argb(60, 33, 150, 243) }

    fun isScaling(): Boolean = scaling

    fun getNumberOfVisibleDays(): Int = numberOfVisibleDays

    /** A new touch stops a running fling where it is. */
    fun settleScrollOf() {
        scroller?.forceFinished(true)
        scrollState = ScrollDirection.NONE
    }

    fun applyPendingScroll(direction: ScrollDirection) {
        scrollState = direction
    }

    /** Reports the tapped hour cell to its listener and draws it, when the selection changed. */
    fun applySelected(changed: Boolean) {
        if (!changed) return
        mClickBlockTimeSelected?.invoke(selectedDate)
        invalidate()
    }

    fun notifyAllDayEventTapped() {
        isAllDayOverflow = !isAllDayOverflow
        scrollOffset.y = 0f
        invalidate()
    }

    /** Scrolls so that the day of [date] is the first visible one (without animation when [immediate]). */
    fun scrollToDate(date: Calendar, immediate: Boolean = false) {
        if (mWidthPerDay == 0f) {
            pendingDate = date
            return
        }
        val targetX = -daysFromToday(date) * mWidthPerDay
        val s = scroller
        if (immediate || s == null) {
            s?.forceFinished(true)
            scrollOffset.x = targetX
        } else {
            s.forceFinished(true)
            s.startScroll(scrollOffset.x.toInt(), scrollOffset.y.toInt(), (targetX - scrollOffset.x).toInt(), 0)
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /** Shows the current week (from the first day of the week) with the current hour at the top. */
    fun goToNow() {
        val now = DateFormatter.getCalendar().clone() as Calendar
        val weekStart = now.clone() as Calendar
        weekStart.add(Calendar.DAY_OF_MONTH, -((now.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        scrollOffset.y = -mHourHeight * now.get(Calendar.HOUR_OF_DAY)
        scrollToDate(weekStart, true)
    }

    /** [ratio] is the week's font size (sp), of its text; [firstDayOfWeek] is the day [goToNow] starts the week on. */
    fun setSwipeRatio(ratio: Float, firstDayOfWeek: Int) {
        textHeight = DimenConverter.spToPx(ratio)
        textPaint.textSize = textHeight
        eventTextPaint.textSize = textHeight
        this.firstDayOfWeek = firstDayOfWeek
        invalidate()
    }

    /** Drops the loaded events; they are asked for again at the next draw. */
    fun release() {
        scroller?.forceFinished(true)
        events.clear()
        loadedMonth = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val handled = gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (pendingScroll != ScrollDirection.VERTICAL && scroller?.isFinished != false) snapToDay()
            pendingScroll = ScrollDirection.NONE
            mScrollStateChangeListener?.onScrollStateChanged(true)
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        super.computeScroll()
        val s = scroller ?: return
        if (s.computeScrollOffset()) {
            scrollOffset.set(s.currX.toFloat(), s.currY.toFloat())
            // The scroller counts whole pixels: a move to a day ends on the day itself, not a pixel before it
            if (s.isFinished && scrollState == ScrollDirection.NONE) scrollOffset.x = (scrollOffset.x / mWidthPerDay).roundToInt() * mWidthPerDay
            ViewCompat.postInvalidateOnAnimation(this)
        } else if (scrollState != ScrollDirection.NONE) {
            scrollState = ScrollDirection.NONE
            snapToDay()
        }
    }

    /**
     * Ends a sideways move on a whole day, so that the columns stand where taps look for them, and
     * has the events asked for again (a month's events may have arrived since).
     */
    private fun snapToDay() {
        loadedMonth = null
        invalidate()
        if (mWidthPerDay == 0f) return
        val target = (scrollOffset.x / mWidthPerDay).roundToInt() * mWidthPerDay
        if (abs(target - scrollOffset.x) < 1f) { scrollOffset.x = target; return }
        scroller?.startScroll(scrollOffset.x.toInt(), scrollOffset.y.toInt(), (target - scrollOffset.x).roundToInt(), 0)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mWidthPerDay = (width - headerColumnWidth) / numberOfVisibleDays
        if (mWidthPerDay <= 0f) return
        pendingDate?.let { pendingDate = null; scrollToDate(it, true) }
        val firstDayIndex = -ceil(scrollOffset.x / mWidthPerDay - 0.001f).toInt()
        val firstDay = dayAt(firstDayIndex)
        val initial = mFirstVisibleDay == null
        if (mFirstVisibleDay == null || !sameDay(mFirstVisibleDay!!, firstDay)) {
            mFirstVisibleDay = firstDay
            mTitleChangeListener?.onTitleChanged(firstDay)
        }
        loadEvents(firstDay)
        // All-day events per visible column, to size the header
        val allDay = (0..numberOfVisibleDays).map { d -> events.filter { it.originalEvent.allDay && sameDay(it.originalEvent.startCalendar, dayAt(firstDayIndex + d)) } }
        val shownRows = if (isAllDayOverflow) allDay.maxOf { it.size } else minOf(allDay.maxOf { it.size }, MAX_ALL_DAY_ROWS)
        headerHeight = dayNameHeight + allDayRowHeight * shownRows
        pendingHourHeight = -(mHourHeight * 24 + headerHeight + textOffset + textHeight / 2 - height).coerceAtLeast(0f).toInt()
        scrollOffset.y = scrollOffset.y.coerceIn(-(mHourHeight * 24 + headerHeight + textOffset + textHeight / 2 - height).coerceAtLeast(0f), 0f)
        events.forEach { it.rect = null }
        eventRects.clear()

        val gridTop = headerHeight + scrollOffset.y + textOffset
        canvas.save()
        canvas.clipRect(headerColumnWidth, 0f, width.toFloat(), height.toFloat())
        for (d in 0..numberOfVisibleDays) {
            val left = headerColumnWidth + scrollOffset.x + mWidthPerDay * (firstDayIndex + d)
            if (left + mWidthPerDay < headerColumnWidth || left > width) continue
            val day = dayAt(firstDayIndex + d)
            canvas.drawLine(left, 0f, left, height.toFloat(), linePaint)
            events.filter { !it.originalEvent.allDay && sameDay(it.originalEvent.startCalendar, day) }.forEach { e ->
                val start = e.originalEvent.startCalendar
                val end = e.originalEvent.endCalendar
                val top = gridTop + mHourHeight * (start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) / 60f)
                val bottom = if (sameDay(start, end)) gridTop + mHourHeight * (end.get(Calendar.HOUR_OF_DAY) + end.get(Calendar.MINUTE) / 60f) else gridTop + mHourHeight * 24
                if (bottom < headerHeight || top > height) return@forEach
                e.rect = RectF(left + 1f, maxOf(top, headerHeight), left + mWidthPerDay - 1f, maxOf(bottom, top + textHeight))
                drawEvent(canvas, e)
            }
            if (selectedPoint.x == d && selectedPoint.y > 0) {
                val top = gridTop + mHourHeight * (selectedPoint.y - 1)
                canvas.drawRect(left, maxOf(top, headerHeight), left + mWidthPerDay, top + mHourHeight, selectedPaint)
            }
            // Header: day name over the day of the month, and the all-day events that fit
            canvas.drawRect(left, 0f, left + mWidthPerDay, headerHeight, headerPaint)
            canvas.drawText(formatter.formatDate(day), left + 4f, dayNameHeight - textHeight * 2, textPaint)
            canvas.drawText(day.get(Calendar.DAY_OF_MONTH).toString(), left + 4f, dayNameHeight - textHeight / 2, textPaint)
            val dayAllDay = allDay[d]
            dayAllDay.take(shownRows).forEachIndexed { row, e ->
                val top = dayNameHeight + allDayRowHeight * row
                e.rect = RectF(left + 1f, top + 1f, left + mWidthPerDay - 1f, top + allDayRowHeight - 1f)
                drawEvent(canvas, e)
            }
            if (dayAllDay.size > MAX_ALL_DAY_ROWS && !isAllDayOverflow) {
                val mark = RectF(left + mWidthPerDay - textHeight * 2, 0f, left + mWidthPerDay, dayNameHeight)
                eventRects.add(mark)
                canvas.drawText("+" + (dayAllDay.size - MAX_ALL_DAY_ROWS), mark.left, dayNameHeight - textHeight / 2, textPaint)
            }
        }
        canvas.restore()
        for (hour in 0..24) {
            val y = gridTop + mHourHeight * hour
            if (y < headerHeight || y > height) continue
            canvas.drawLine(headerColumnWidth, y, width.toFloat(), y, linePaint)
            if (hour < 24) canvas.drawText(formatter.getMonthName(hour), 4f, y + textHeight / 2, textPaint)
        }
        canvas.drawLine(0f, headerHeight, width.toFloat(), headerHeight, linePaint)
        if (initial) mInitListener?.onInitialized()
    }

    private fun drawEvent(canvas: Canvas, e: EventRect) {
        val rect = e.rect ?: return
        eventPaint.color = runCatching { Color.parseColor(e.originalEvent.color) }.getOrDefault(Color.GRAY)
        canvas.drawRect(rect, eventPaint)
        canvas.drawText(e.originalEvent.title ?: "", rect.left + 2f, rect.top + textHeight, eventTextPaint)
    }

    /** Asks the listener for the events of the months the visible days fall in, when they change. */
    private fun loadEvents(firstDay: Calendar) {
        val months = visibleMonths(firstDay)
        if (loadedMonth == months) return
        val source = loader ?: return
        loadedMonth = months
        events.clear()
        months.flatMap { m -> source.getEventSummaries(m) }.distinct().forEach { events.add(EventRect(it)) }
    }

    /**
     * Has the events asked for again at the next draw when [held] (a month's events as held, without a load) differ from
     * those taken: a month's answer can arrive after the week asked for it, and it asks again only when its months change.
     */
    fun refreshEvents(held: (Int) -> List<EventSummary>) {
        val first = mFirstVisibleDay ?: return
        if (loadedMonth != null && visibleMonths(first).flatMap(held).toSet() != events.map { it.originalEvent }.toSet()) { loadedMonth = null; invalidate() }
    }

    private fun visibleMonths(firstDay: Calendar) = monthIndex(firstDay)..monthIndex((firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, numberOfVisibleDays) })

    private fun dayAt(index: Int): Calendar {
        val day = DateFormatter.getCalendar().clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
        day.add(Calendar.DAY_OF_MONTH, index)
        return day
    }

    private fun daysFromToday(date: Calendar): Int {
        val day = date.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
        return ((day.timeInMillis + day.get(Calendar.DST_OFFSET) - dayAt(0).timeInMillis - dayAt(0).get(Calendar.DST_OFFSET)) / DAY_MILLIS.toDouble()).roundToInt()
    }

    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private companion object {
        const val MAX_ALL_DAY_ROWS = 2
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        fun monthIndex(day: Calendar): Int = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH)
    }
}
