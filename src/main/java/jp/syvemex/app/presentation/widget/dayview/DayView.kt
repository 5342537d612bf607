/*
 * Keeps the grid's scroll position in currentOrigin, and onDraw clamps it before drawing anything.
 * onTouchEvent feeds every event to the scale and gesture detectors, whose listeners are given
 * this view. computeScroll copies a running fling into currentOrigin frame by frame. Each draw
 * recomputes the rectangle of every event in eventRectMap and stores it in that event's EventRect.
 */
package jp.syvemex.app.presentation.widget.dayview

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
import app.util.DimenConverter
import jp.syvemex.app.domain.model.calendar.daily.DayEvent
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import java.util.Calendar

/**
 * A day as a grid: one column per hour (scrolled sideways, widened by pinching) under a header of
 * hour labels, one row per calendar (staff), and the events drawn in their cells. The gesture
 * listeners of DayViewListeners move and zoom it and report taps on events, on delete marks and on
 * empty cells.
 */
class DayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Direction { NONE, LEFT, RIGHT, VERTICAL }

    /** An event and the rectangle it was last drawn in (none while off screen). */
    class EventRect(val event: DayEvent, var rectF: RectF? = null)

    var isZooming = false
    var isSlotSelected = false
    var horizontalFlingEnabled = true
    var verticalFlingEnabled = true
    var currentScrollDirection = Direction.NONE
    var currentFlingDirection = Direction.NONE
    /**
     * Nullable: computeScroll does nothing while it is null.
     */
    var scroller: OverScroller? = OverScroller(context)
    /**
     * The grid's offset in pixels; clampOrigin keeps both coordinates between a negative limit and
     * 0.
     */
    val currentOrigin = PointF(0f, 0f)
    var xScrollingSpeed = 1f
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var headerHeight = dp(32f)
    var headerColumnWidth = dp(56f)
    var columnWidth = dp(64f).toInt()
    var rowHeight = dp(48f)
    var columnCount = HOURS
    var rowCount = 0
    /**
     * The vertical limit in clampOrigin comes from rowCount, while onDraw draws one row for each
     * entry of eventRectMap.
     */
    val contentHeight: Float get() = rowHeight * rowCount
    var hasAllDayColumn = false

    var currentDay: Calendar = Calendar.getInstance()
    var mFirstVisibleDay: Calendar? = Calendar.getInstance()
    var selectedTime: Calendar = Calendar.getInstance()
    /**
     * The column (hour) and row of the highlighted cell. A value of -1 in either means none, and
     * the cell is drawn only while isSlotSelected.
     */
    val selectedCell = Point(-1, -1)

    /** The events of each calendar (row), in row order. */
    val eventRectMap = LinkedHashMap<DayReference, List<EventRect>>()
    /** The delete marks drawn on the events, by event id. */
    val deleteButtonRects = HashMap<String, RectF>()

    /**
     * Called with true when a touch ends or is cancelled.
     */
    var onScrollStateChangeListener: ((Boolean) -> Unit)? = null
    var clickEventListener: ((DayEvent) -> Unit)? = null
    var clickButtonDeleteListener: ((String, Calendar) -> Unit)? = null

    private val formatter = DayViewFormatter(this)
    private val gestureDetector = GestureDetectorCompat(context, DayViewGestureListener(this))
    private val scaleDetector = ScaleGestureDetector(context, DayViewScaleListener(this))
    /**
     * The paints are made once and reused on every draw; eventPaint takes each event's colour just
     * before its rectangle is drawn.
     */
    private val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 1f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = dp(11f) }
    private val eventPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint().apply { color = Color.argb(60, 33, 150, 243) }

    /** A new touch stops a running fling. */
    fun onGestureStarted() {
        // Once the scroller is finished, computeScroll stops copying positions into currentOrigin.
        scroller?.forceFinished(true)
        currentFlingDirection = Direction.NONE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first, but its result is ignored; only the gesture
        // detector decides handled.
        scaleDetector.onTouchEvent(event)
        val handled = gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            currentScrollDirection = Direction.NONE
            onScrollStateChangeListener?.invoke(true)
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        super.computeScroll()
        val s = scroller ?: return
        if (s.computeScrollOffset()) {
            // Each frame moves the origin and asks for another frame, which calls computeScroll
            // again until the scroller finishes.
            currentOrigin.set(s.currX.toFloat(), s.currY.toFloat())
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clamping here removes any overshoot from a fling or a zoom before anything is
        // positioned.
        clampOrigin()
        val firstColumn = headerColumnWidth
        // Hour columns and their labels
        for (hour in 0 until columnCount) {
            val x = firstColumn + currentOrigin.x + columnWidth * hour
            // Skips columns that lie fully under the header column or past the right edge. With a
            // 56 px header column, 64 px columns and origin.x at -200, hour 2 runs from -16 to 48,
            // so it is skipped.
            if (x + columnWidth < firstColumn || x > width) continue
            canvas.drawLine(x, 0f, x, height.toFloat(), linePaint)
            canvas.drawText(formatter.getMonthName(hour), x + dp(4f), headerHeight - dp(8f), textPaint)
        }
        // Calendar rows with their events
        eventRectMap.values.forEachIndexed { row, rects ->
            val top = headerHeight + currentOrigin.y + rowHeight * row
            canvas.drawLine(0f, top + rowHeight, width.toFloat(), top + rowHeight, linePaint)
            rects.forEach { rect ->
                val start = rect.event.startCalendar
                val end = rect.event.endCalendar
                // Minutes become a fraction of a column, so an event starting at 9:30 begins 9.5
                // columns from the header column.
                val left = firstColumn + currentOrigin.x + columnWidth * (start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) / 60f)
                val right = if (rect.event.allDay) left + columnWidth
                else firstColumn + currentOrigin.x + columnWidth * (end.get(Calendar.HOUR_OF_DAY) + end.get(Calendar.MINUTE) / 60f)
                // The rectangle is inset 2 dp inside its row and is at least 8 dp wide, so very
                // short events still show.
                rect.rectF = RectF(left, top + dp(2f), maxOf(right, left + dp(8f)), top + rowHeight - dp(2f))
                // Any colour string that Color.parseColor rejects is drawn gray instead of failing
                // the draw.
                eventPaint.color = runCatching { Color.parseColor(rect.event.color) }.getOrDefault(Color.GRAY)
                canvas.drawRect(rect.rectF!!, eventPaint)
            }
        }
        if (isSlotSelected && selectedCell.x >= 0 && selectedCell.y >= 0) {
            val left = firstColumn + currentOrigin.x + columnWidth * selectedCell.x
            val top = headerHeight + currentOrigin.y + rowHeight * selectedCell.y
            canvas.drawRect(left, top, left + columnWidth, top + rowHeight, selectedPaint)
        }
        canvas.drawLine(0f, headerHeight, width.toFloat(), headerHeight, linePaint)
    }

    /** Keeps the grid from being scrolled past its first hour or its last row. */
    private fun clampOrigin() {
        // For example, 24 columns of 64 px make 1536 px; a 1080 px view with a 56 px header column
        // shows 1024 px, so minX is -512. When all columns fit, minX is 0 and the grid cannot
        // scroll sideways.
        val minX = -(columnWidth * columnCount - (width - headerColumnWidth)).coerceAtLeast(0f)
        currentOrigin.x = currentOrigin.x.coerceIn(minX, 0f)
        // The same limit for rows, with the header counted, so content shorter than the view
        // cannot scroll up.
        val minY = -(contentHeight + headerHeight - height).coerceAtLeast(0f)
        currentOrigin.y = currentOrigin.y.coerceIn(minY, 0f)
    }

    private fun dp(value: Float): Float = DimenConverter.dpToPx(value)

    private companion object {
        const val HOURS = 24
    }
}
