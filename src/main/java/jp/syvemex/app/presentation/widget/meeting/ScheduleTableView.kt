/*
 * Draws a full-day table of 15-minute rows, with time labels in a left strip and two item columns,
 * and paints schedule items over it. Items go into a TreeSet sorted by compareItems. addItem also
 * adds up per-minute stack heights, and draw later uses them to split a crowded column into
 * side-by-side lanes. clearDay copies the live items into a per-day snapshot map before emptying
 * them, and the conflict queries read either a day's snapshot or the live set. A touch becomes a
 * row index, which is reported to an OnQuarterClickListener together with the start time of a
 * marked event under the release point.
 */
package jp.syvemex.app.presentation.widget.meeting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.util.resetTime as clearTimeOfDay
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import java.util.UUID
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter
import kotlin.math.roundToInt

/**
 * Height is fixed at quarterHeight times the row count, and only the part inside the local visible
 * rect is painted, so a scrolling parent that shows a slice gets only that slice drawn.
 */
class ScheduleTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Rows are 15 minutes over a 24-hour day starting at minute 0, which gives firstRow 0 and
     * rowCount 96; minDurationMinutes is the floor applied to calendar-sourced items.
     */
    companion object {
        private const val quarterMinutes = 15
        private const val dayStartMinute = 0
        private const val totalDayMinutes = 24 * 60
        private const val firstRow = dayStartMinute / quarterMinutes
        private const val rowCount = totalDayMinutes / quarterMinutes

        private const val minDurationMinutes = 5
        /**
         * Public read-only accessors for the private constants; ScheduleItem uses them to clamp
         * its visible range.
         */
        val dayStart: Int get() = dayStartMinute
        val dayMinutes: Int get() = totalDayMinutes
        val minutesPerRow: Int get() = quarterMinutes
    }

    /**
     * Ordered by compareItems. The set keeps only one of any two items that compare as 0, and it
     * finds elements by their bounds, so bounds must not change while an item is inside (see
     * updateItem).
     */
    private val items: TreeSet<ScheduleItem> = TreeSet(createComparator())
    /**
     * Per-minute sums of stackSize for left-column items, filled by addItem over each item's
     * visible range and read by maxDepthInRange as the lane count.
     */
    private val leftColumnHeights: SparseIntArray = SparseIntArray()
    /**
     * Scratch per-minute lane heights, rebuilt by stackItem on every draw and cleared before each
     * item pass.
     */
    private val leftColumnStacks: SparseIntArray = SparseIntArray()
    /**
     * Right-column counterpart of leftColumnHeights.
     */
    private val rightColumnHeights: SparseIntArray = SparseIntArray()
    private val rightColumnStacks: SparseIntArray = SparseIntArray()
    /**
     * Second scratch table, used by stackItemFallback when an item's first lane index reaches the
     * column depth; it is also cleared on every draw.
     */
    private val leftColumnOffsets: SparseIntArray = SparseIntArray()
    private val rightColumnOffsets: SparseIntArray = SparseIntArray()
    /**
     * Day snapshots keyed by truncateToDay. Each list holds the same item objects the live set had
     * at copy time, so edits to an item show through both.
     */
    private val itemsByDate: LinkedHashMap<Date, List<ScheduleItem>> =
        LinkedHashMap()
    /**
     * Pixel height of one 15-minute row; minute positions use quarterHeight / 15 per minute.
     */
    private var quarterHeight = 0f
    private var timeLabelWidth: Float = 0f
    /**
     * The even styles apply to even-indexed rows (every 30 minutes) and to the left column border;
     * the odd styles apply to the other rows and borders.
     */
    private var evenLineColor = 0
    private var oddLineColor = 0

    private var evenLineWidth = 0f
    private var oddLineWidth = 0f

    private var evenLabelColor = 0
    private var oddLabelColor = 0

    private var evenLabelSize = 0f
    private var oddLabelSize = 0f

    /**
     * Gap between a row line and the top of its label text.
     */
    private var labelBaseline = 0f
    private var pressedRowColor = 0

    /**
     * Full table height in pixels: quarterHeight times the number of rows.
     */
    private var contentHeight: Int
    /**
     * Pixel offset of firstRow, subtracted from every y. It is 0 while firstRow is 0.
     */
    private var scrollOffset: Int
    /**
     * Row under an active press, or -1 when no press is in progress.
     */
    private var pressedRow: Int

    private var quarterClickListener: OnQuarterClickListener? = null

    /**
     * One paint reused for lines, highlights and labels; each use sets the properties it needs.
     */
    private val paint: Paint by lazy { createPaint() }

    /**
     * Reused on every draw so no rects are allocated per frame; itemRect is also handed to each
     * item, which may alter it.
     */
    private val visibleRect = Rect()
    private val contentRect = Rect()
    private val clipRect = Rect()
    private val itemRect = RectF()

    init {
        // Clears the flag that would let the framework skip drawing this view, since the table
        // paints all its own content.
        setWillNotDraw(false)

        val metrics = context.resources.displayMetrics
        val density = metrics.density
        val scaledDensity = metrics.scaledDensity

        // Attributes are read by raw index into the ScheduleTableView styleable array. A default
        // applies when an attribute is absent, scaled by density for sizes and by scaledDensity
        // for text.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScheduleTableView)
        quarterHeight = typedArray.getDimension(6, 56 * density)
        timeLabelWidth =
            typedArray.getDimension(11, 56 * density)

        evenLineColor = typedArray.getColor(2, 0x88000000.toInt())
        oddLineColor = typedArray.getColor(7, 0x44000000)

        evenLineWidth = typedArray.getDimension(3, 1 * density)
        oddLineWidth = typedArray.getDimension(8, 0.7f * density)

        evenLabelColor = typedArray.getColor(4, 0xff000000.toInt())
        oddLabelColor = typedArray.getColor(9, 0x66000000)

        evenLabelSize = typedArray.getDimension(5, 14 * scaledDensity)
        oddLabelSize = typedArray.getDimension(10, 13.5f * scaledDensity)

        labelBaseline = typedArray.getDimension(1, 2 * density)

        pressedRowColor = typedArray.getColor(0, 0x4400ff00)

        typedArray.recycle()

        // With the default 56dp row this is 96 × 56dp.
        contentHeight = (quarterHeight * (rowCount - firstRow)).toInt()
        scrollOffset = (quarterHeight * firstRow).toInt()
        pressedRow = -1
    }

    /**
     * Zero-length items are ignored. For a left or right column item with a positive stackSize,
     * every minute from visibleStart up to visibleEnd gains that stackSize, so two overlapping
     * items of size 1 leave 2 at their shared minutes. Double-span items and column blocks
     * (stackSize 0) add nothing. The view is not invalidated here.
     */
    fun addItem(item: ScheduleItem, arg: String? = null) {
        if (item.startMinute == item.endMinute) return
        items.add(item)
        when {
            item.column == ColumnType.LeftColumn -> {
                val stackSize = item.stackSize
                if (stackSize > 0) {
                    for (index in item.visibleStart until item.visibleEnd) {
                        leftColumnHeights.put(index, leftColumnHeights.get(index, 0) + stackSize)
                    }
                }
            }
            item.column == ColumnType.RightColumn -> {
                val stackSize = item.stackSize
                if (stackSize > 0) {
                    for (index in item.visibleStart until item.visibleEnd) {
                        rightColumnHeights.put(index, rightColumnHeights.get(index, 0) + stackSize)
                    }
                }
            }
        }
    }

    /**
     * Stores a new list of the current item references under the truncated day, replacing any
     * earlier snapshot for that day; later adds or removes on the live set do not change the list.
     */
    fun saveDayItems(key: Date) {
        val copiedItems: ArrayList<ScheduleItem> = ArrayList()
        copiedItems.addAll(items)
        itemsByDate.put(truncateToDay(key), copiedItems)
    }

    /**
     * Searches only the live set, removes the first match by column and exact bounds, and leaves
     * the column height tables unchanged.
     */
    fun removeItem(layout: ColumnType, startMinute: Int, endMinute: Int): Boolean {
        val item: ScheduleItem? = findItem(layout, startMinute, endMinute, null)
        return if (item != null) {
            items.remove(item)
            true
        } else {
            false
        }
    }

    /**
     * With a date, the item is looked up in that day's snapshot, otherwise in the live set. It is
     * removed from the live set before its bounds change, because the TreeSet locates elements by
     * those bounds, and it is re-added only if it was there. An item found only in a snapshot is
     * just edited in place. visibleStart, visibleEnd, visibleLength and the height tables keep
     * their old values.
     */
    fun updateItem(
        layout: ColumnType,
        oldStartMinute: Int,
        oldEndMinute: Int,
        newStartMinute: Int,
        newEndMinute: Int,
        date: Date?
    ): Boolean {
        val item: ScheduleItem? = findItem(layout, oldStartMinute, oldEndMinute, date)
        return if (item != null) {
            val wasInSet = items.remove(item)
            item.startMinute = newStartMinute
            item.endMinute = newEndMinute
            if (wasInSet) items.add(item)
            true
        } else {
            false
        }
    }

    /**
     * Example: with 56 px rows, minute 90 maps to 56 / 15 × 90 = 336 px, then scrollOffset is
     * subtracted and paddingTop is added.
     */
    fun minuteToY(minute: Int): Int {
        return ((quarterHeight / minutesPerRow * minute).roundToInt()) - scrollOffset + paddingTop
    }

    /**
     * True if some upcoming option has a clickable item overlapping its minutes in the snapshot
     * for the option's start day. Live items are never consulted, so that day must have been saved
     * first.
     */
    fun hasAnyOption(listScheduleOptions: ArrayList<ScheduleItemAdapter.ScheduleItem>): Boolean {
        return listScheduleOptions.any { option ->
            option.isUpcoming && findItemForOption(option) != null
        }
    }

    /**
     * A date with no snapshot yields false and does not fall back to the live set. Only
     * ColumnBlock items count, using the overlap test in which touching ends do not overlap.
     */
    fun hasBreakAt(startMinute: Int, endMinute: Int, date: Date?): Boolean {
        val sourceItems: Iterable<ScheduleItem> = if (date != null) {
            getItemsForDate(date) ?: ArrayList()
        } else {
            items.toList()
        }
        val iterator = sourceItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is ColumnBlock && overlapsItem(startMinute, endMinute, item)) {
                return true
            }
        }
        return false
    }

    /**
     * Starts from the live items and switches to the day snapshot only when exclusion carries a
     * date that has a snapshot. With exclusion, only slot blocks whose bounds equal
     * exclusion.first and exclusion.second are tested against the range; without it, every slot
     * block is tested. exactMatch turns the test into bound equality instead of overlap.
     */
    fun hasVisitationConflict(
        startMinute: Int,
        endMinute: Int,
        exclusion: Triple<Int, Int, Date?>?,
        exactMatch: Boolean
    ): Boolean {
        val sourceItems: MutableList<ScheduleItem> = ArrayList()
        sourceItems.addAll(items)

        if (exclusion != null) {
            val overlapDate = exclusion.third
            if (overlapDate != null) {
                val dayItems = getItemsForDate(overlapDate)
                if (dayItems != null) {
                    sourceItems.clear()
                    sourceItems.addAll(dayItems)
                }
            }
            return sourceItems.filter { item: ScheduleItem ->
                item.startMinute == exclusion.first &&
                        item.endMinute == exclusion.second &&
                        item is SlotBlock
            }.any { item ->
                item is SlotBlock && overlapsItem(
                    startMinute,
                    endMinute,
                    item,
                    exactMatch
                )
            }
        } else {
            return sourceItems.any { item: ScheduleItem ->
                item is SlotBlock && overlapsItem(
                    startMinute,
                    endMinute,
                    item,
                    exactMatch
                )
            }
        }
    }

    /**
     * The snapshot is taken before the live set and the left and right heights are emptied, so the
     * day's items survive in itemsByDate.
     */
    fun clearDay(date: Date) {
        saveDayItems(date)
        items.clear()
        leftColumnHeights.clear()
        rightColumnHeights.clear()
        invalidate()
    }

    /**
     * meetingOrGroup true tests recurring event blocks and false tests highlighted ones; other
     * item types never conflict. A date with no snapshot returns false.
     */
    fun hasMeetingConflict(
        startMinute: Int,
        endMinute: Int,
        meetingOrGroup: Boolean,
        date: Date?
    ): Boolean {
        val sourceItems: Iterable<ScheduleItem> = if (date != null) {
            getItemsForDate(date) ?: ArrayList()
        } else {
            items.toList()
        }
        val iterator = sourceItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (matchesMeetingFilter(item, meetingOrGroup) && overlapsItem(
                    startMinute,
                    endMinute,
                    item
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Width follows the parent's spec through super; height is always the content height plus
     * vertical padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            contentHeight + paddingTop + paddingBottom
        )
    }

    /**
     * A row is (y − paddingTop + scrollOffset) / quarterHeight, truncated, so a touch at y 130
     * with 56 px rows and no padding is row 2. Returning true on ACTION_DOWN keeps the rest of the
     * gesture coming here. A click fires only when the up lands in the same row as the down. Move
     * events, and all events while disabled, go to super.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressedRow = ((event.y - paddingTop + scrollOffset) / quarterHeight).toInt()
                    postInvalidate()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val clickedRow = ((event.y - paddingTop + scrollOffset) / quarterHeight).toInt()
                    if (clickedRow == pressedRow) {
                        quarterClickListener?.let { listener ->
                            val meetingText = getMeetingTextAt(event, event.y)
                            listener.onQuarterClick(this, clickedRow, meetingText)
                        }
                    }
                    pressedRow = -1
                    postInvalidate()
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    pressedRow = -1
                    postInvalidate()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Paints the grid first (column borders, then each visible row's highlight, line and label)
     * and then the items in set order, all inside a clip that is restored at the end.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        contentRect.left = paddingLeft
        contentRect.top = paddingTop
        contentRect.right = width - paddingRight
        contentRect.bottom = height - paddingBottom

        // The clip is the part of the padded content area that is actually on screen.
        getLocalVisibleRect(visibleRect)
        clipRect.left = visibleRect.left.coerceAtLeast(contentRect.left)
        clipRect.top = visibleRect.top.coerceAtLeast(contentRect.top)
        clipRect.right = visibleRect.right.coerceAtMost(contentRect.right)
        clipRect.bottom = visibleRect.bottom.coerceAtMost(contentRect.bottom)

        canvas.save()
        canvas.clipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom)

        val contentWidth = contentRect.width().toFloat()
        // The left column starts after the label strip, and the two columns share the remaining
        // width equally. Example: 400 px wide with a 56 px strip gives columns 56–228 and 228–399.
        val leftColumnLeft = contentRect.left + timeLabelWidth
        val rightColumnLeft = leftColumnLeft + (contentWidth - timeLabelWidth) / 2
        val rightColumnRight = contentRect.right - 1f

        // The left column border uses the even style; the middle and right borders use the odd
        // style.
        paint.isAntiAlias = true
        paint.strokeWidth = evenLineWidth
        paint.color = evenLineColor
        canvas.drawLine(
            leftColumnLeft,
            clipRect.top.toFloat(),
            leftColumnLeft,
            clipRect.bottom.toFloat(),
            paint
        )

        paint.isAntiAlias = true
        paint.strokeWidth = oddLineWidth
        paint.color = oddLineColor
        canvas.drawLine(
            rightColumnLeft,
            clipRect.top.toFloat(),
            rightColumnLeft,
            clipRect.bottom.toFloat(),
            paint
        )

        canvas.drawLine(
            rightColumnRight,
            clipRect.top.toFloat(),
            rightColumnRight,
            clipRect.bottom.toFloat(),
            paint
        )

        var row = firstRow

        while (row < rowCount) {
            val y = row * quarterHeight - scrollOffset + contentRect.top

            // Rows starting up to one row above the clip are still drawn, so a partly visible row
            // keeps its line and label. The loop stops at the first row below the clip.
            if (y >= clipRect.top - quarterHeight) {
                if (y > clipRect.bottom) break

                if (pressedRow == row) {
                    paint.isAntiAlias = true
                    paint.strokeWidth = 2f
                    paint.color = pressedRowColor
                    canvas.drawRect(
                        contentRect.left.toFloat(),
                        y,
                        contentRect.right.toFloat(),
                        y + quarterHeight,
                        paint
                    )
                }

                // With 15-minute rows, even rows fall on :00 and :30.
                val isHour = row % 2 == 0

                paint.isAntiAlias = true
                paint.strokeWidth = if (isHour) evenLineWidth else oddLineWidth
                paint.color = if (isHour) evenLineColor else oddLineColor
                canvas.drawLine(
                    contentRect.left.toFloat(),
                    y,
                    contentRect.right.toFloat(),
                    y,
                    paint
                )
                // Label derived from the row index, e.g. row 5 gives 01:15; Locale.US keeps ASCII
                // digits.
                val title = String.format(Locale.US, "%02d:%02d", row / 4, (row % 4) * 15)
                paint.color = if (isHour) evenLabelColor else oddLabelColor
                paint.textSize = if (isHour) evenLabelSize else oddLabelSize
                val titleWidth = paint.measureText(title, 0, title.length)
                // Centered in the label strip. fontMetrics.top is negative, so subtracting it puts
                // the top of the text labelBaseline below the row line.
                canvas.drawText(
                    title, 0, title.length,
                    (timeLabelWidth - titleWidth) / 2 + contentRect.left,
                    y + labelBaseline - paint.fontMetrics.top,
                    paint
                )
            }

            row++
        }

        // Pixels per minute, used for item edges.
        val quarterY: Float = quarterHeight / minutesPerRow

        // Lane tables are rebuilt from scratch on each draw in set order, so lane positions depend
        // on the TreeSet order.
        leftColumnStacks.clear()
        rightColumnStacks.clear()

        leftColumnOffsets.clear()
        rightColumnOffsets.clear()

        // Items entirely above or below the clip are skipped before any lane work.
        items.forEach { item ->
            itemRect.bottom = item.endMinute * quarterY - scrollOffset + contentRect.top

            if (itemRect.bottom >= clipRect.top) {
                itemRect.top = item.startMinute * quarterY - scrollOffset + contentRect.top

                if (itemRect.top <= clipRect.bottom) {
                    // Left items fill the left column, right items the right one, and double-span
                    // items both.
                    when (item.column) {
                        ColumnType.LeftColumn -> {
                            itemRect.left = leftColumnLeft
                            itemRect.right = rightColumnLeft
                        }

                        ColumnType.RightColumn -> {
                            itemRect.left = rightColumnLeft
                            itemRect.right = rightColumnRight
                        }

                        ColumnType.DoubleSpan -> {
                            itemRect.left = leftColumnLeft
                            itemRect.right = rightColumnRight
                        }
                    }

                    var stackIndex = -1

                    // number of items sharing the column slot; the item width is split by it
                    var columnDepth = -1
                    // For column items the depth is the largest accumulated height among items
                    // overlapping this one; when it is above 1, stackItem assigns this item's lane
                    // from the scratch heights.
                    if (item.column == ColumnType.LeftColumn) {
                        columnDepth =
                            maxDepthForSlot(item.startMinute, item.endMinute, leftColumnHeights)
                        if (columnDepth > 1) {
                            stackIndex = stackItem(item, leftColumnStacks)
                        }
                    }

                    if (item.column == ColumnType.RightColumn) {
                        columnDepth =
                            maxDepthForSlot(item.startMinute, item.endMinute, rightColumnHeights)
                        if (columnDepth > 1) {
                            stackIndex = stackItem(item, rightColumnStacks)
                        }
                    }

                    // Column blocks keep the full column width. If the lane index reached the
                    // depth, stackTop is reset and a lane is taken from the offsets table instead.
                    // Example: depth 2 over a 172 px column gives 86 px lanes, and lane 1 starts
                    // 86 px right of the column edge.
                    if (columnDepth > 1 && item !is ColumnBlock) {
                        if (stackIndex >= columnDepth) {
                            item.stackTop = 0
                            stackIndex = stackItemFallback(
                                item,
                                if (item.column == ColumnType.LeftColumn) leftColumnOffsets else rightColumnOffsets
                            )
                        }
                        val itemWidth = itemRect.width() / columnDepth
                        itemRect.left += stackIndex * itemWidth
                        itemRect.right = itemRect.left + itemWidth
                    }

                    // itemRect is shared: EventBlock.draw shrinks it, and every edge is set again
                    // before the next item.
                    item.draw(canvas, itemRect)
                }
            }
        }

        canvas.restore()
    }

    /**
     * Null removes the listener; a release then only clears the press highlight.
     */
    fun setOnClickQuarterListener(listener: OnQuarterClickListener?) {
        quarterClickListener = listener
    }

    /**
     * The column a heights table stands for is decided by identity: leftColumnHeights means left,
     * and any other table means right.
     */
    private fun isInColumn(
        heights: SparseIntArray,
        view: ScheduleTableView,
        item: ScheduleItem
    ): Boolean {
        return if (heights === view.leftColumnHeights) {
            item.column == ColumnType.LeftColumn
        } else {
            item.column == ColumnType.RightColumn
        }
    }

    /**
     * Largest height recorded in heights across this item's own minutes.
     */
    private fun maxDepthOf(
        view: ScheduleTableView,
        heights: SparseIntArray,
        item: ScheduleItem
    ): Int {
        return view.maxDepthInRange(item.startMinute, item.endMinute, heights)
    }

    /**
     * Walks the item's minutes, keeping a running maximum of the heights seen so far (seeded with
     * the stored stackTop) and writing that maximum plus stackSize back at each minute. The result
     * is the item's lane and is kept in stackTop for the next draw. Example: the first item over
     * empty minutes gets lane 0 and leaves 1; a second overlapping item reads 1, gets lane 1 and
     * leaves 2.
     */
    private fun stackItem(item: ScheduleItem, heights: SparseIntArray): Int {
        var maxDepth = item.stackTop
        for (index in item.startMinute until item.endMinute) {
            maxDepth = maxOf(maxDepth, heights.get(index, 0))
            if (item.stackSize > 0) {
                heights.put(index, maxDepth + item.stackSize)
            }
        }
        maxDepth = maxOf(maxDepth, item.stackTop)
        item.stackTop = maxDepth
        return maxDepth
    }

    /**
     * Same walk as stackItem but over the offsets tables, giving a second lane pass after stackTop
     * has been reset to 0.
     */
    private fun stackItemFallback(item: ScheduleItem, heights: SparseIntArray): Int {
        var maxDepth =
            item.stackTop
        for (index in item.startMinute until item.endMinute) {
            maxDepth = maxOf(maxDepth, heights.get(index, 0))
            if (item.stackSize > 0) {
                heights.put(index, maxDepth + item.stackSize)
            }
        }
        maxDepth = maxOf(maxDepth, item.stackTop)
        item.stackTop = maxDepth
        return maxDepth
    }

    /**
     * Delegates to inTime; the default is overlap, not equality.
     */
    private fun overlapsItem(
        startMinute: Int,
        endMinute: Int,
        item: ScheduleItem,
        exactMatch: Boolean = false
    ): Boolean {
        return item.inTime(startMinute, endMinute, exactMatch)
    }

    /**
     * Column blocks are left out of lane depth counting.
     */
    private fun isNotBreak(item: ScheduleItem): Boolean {
        return item !is ColumnBlock
    }

    /**
     * recurringOnly selects the isRecurring flag; otherwise isHighlighted is tested. Only event
     * blocks can match.
     */
    private fun matchesMeetingFilter(
        item: ScheduleItem,
        recurringOnly: Boolean
    ): Boolean {
        return if (recurringOnly) {
            item is EventBlock && item.isRecurring
        } else {
            item is EventBlock && item.isHighlighted
        }
    }

    private fun createPaint(): Paint {
        return Paint()
    }

    // start time of the marked meeting under the touch point, or "" if there is none
    private fun getMeetingTextAt(event: MotionEvent, y: Float): String {
        // Picks the first marked event block, in set order, whose last drawn bounds contain x and
        // whose minute span contains y, mapped with the current scroll and the content top from
        // the last draw. first throws when nothing matches, and the catch turns that into the
        // empty string.
        var str = ""
        try {
            getListMeetingSchedule().first { model: EventBlock ->
                val modelTopY = model.startMinute * (quarterHeight / minutesPerRow) - scrollOffset + contentRect.top
                val modelBottomY = model.endMinute * (quarterHeight / minutesPerRow) - scrollOffset + contentRect.top
                model.bounds.left <= event.x && event.x <= model.bounds.right && modelTopY <= y && y <= modelBottomY
            }.let { model ->
                str = model.startTime
                return str
            }
        } catch (unused: Exception) {
            return str
        }
    }

    /**
     * Snapshot keys and lookups both go through this, so any two dates that clearTimeOfDay brings
     * to the same value share an entry; Calendar.getInstance uses the default time zone.
     */
    private fun truncateToDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.clearTimeOfDay()
        return calendar.getTime()
    }

    /**
     * Marked event blocks from the live set, in set order.
     */
    private fun getListMeetingSchedule(): MutableList<EventBlock> {
        val arrayList = arrayListOf<EventBlock>()
        items.toList().forEach { item ->
            if (item is EventBlock && item.isMarked) {
                arrayList.add(item)
            }
        }
        return arrayList
    }

    private fun createComparator(): java.util.Comparator<ScheduleItem> {
        return java.util.Comparator { first, second -> compareItems(first, second) }
    }

    /**
     * Orders by column ordinal, then class name, earlier start, later end first, longer visible
     * span first, and finally hash code. Example: two left-column event blocks starting at 9:00
     * and ending at 10:00 and 9:30 put the 10:00 one first, so it takes a lane before the shorter
     * one.
     */
    private fun compareItems(
        first: ScheduleItem,
        second: ScheduleItem
    ): Int {
        // Equivalent to first ordinal minus second ordinal: left, then right, then double span.
        var compare = 0 - (second.column.ordinal - first.column.ordinal)
        if (compare == 0) {
            compare =
                first.javaClass.canonicalName.compareTo(
                    second.javaClass.canonicalName
                )
        }
        if (compare == 0) {
            compare = first.startMinute - second.startMinute
        }
        if (compare == 0) {
            compare = second.endMinute - first.endMinute
        }
        if (compare == 0) {
            compare = second.visibleLength - first.visibleLength
        }
        if (compare == 0) {
            compare = first.hashCode() - second.hashCode()
        }
        return compare
    }

    /**
     * Searches only the snapshot for the option's start day and only clickable items in it.
     */
    private fun findItemForOption(option: ScheduleItemAdapter.ScheduleItem): ScheduleItem? {
        val dayItems = itemsByDate[truncateToDay(option.getStartDate())]
        return dayItems?.firstOrNull { item: ScheduleItem ->
            if (item.clickable) {
                item.matchesOption(option)
            } else {
                false
            }
        }
    }

    private fun getItemsForDate(date: Date): List<ScheduleItem>? {
        return itemsByDate.get(truncateToDay(date))
    }

    /**
     * 0 when the range is empty or no minute in it has a height.
     */
    private fun maxDepthInRange(start: Int, end: Int, heights: SparseIntArray): Int {
        return (start until end).map { row ->
            heights.get(row, 0)
        }.maxOrNull()
            ?: 0
    }

    /**
     * Over live items other than column blocks that overlap the range and sit in the table's
     * column, takes each item's peak height across its own minutes. Depth therefore reflects the
     * busiest minute of any overlapping item, not only of the given range.
     */
    private fun maxDepthForSlot(start: Int, end: Int, heights: SparseIntArray): Int {
        return items.asSequence()
            .filter { item -> isNotBreak(item) }
            .filter { item -> overlapsItem(start, end, item) }
            .filter { item ->
                isInColumn(
                    heights,
                    this,
                    item
                )
            }
            .map { item -> maxDepthOf(this, heights, item) }
            .maxOrNull()
            ?: 0
    }

    /**
     * Matches column and exact start and end. With a date, only that day's snapshot is searched
     * and a missing snapshot gives null; the first match in iteration order wins.
     */
    fun findItem(
        layout: ColumnType,
        startMinute: Int,
        endMinute: Int,
        date: Date?
    ): ScheduleItem? {
        if (date != null) {
            val sourceItems = getItemsForDate(date)
            return if (sourceItems != null) {
                sourceItems.find { item ->
                    item.column == layout && item.startMinute == startMinute && item.endMinute == endMinute
                }
            } else {
                null
            }
        } else {
            return items.find { item ->
                item.column == layout && item.startMinute == startMinute && item.endMinute == endMinute
            }
        }
    }


    /**
     * Ordinal order is the primary sort key in compareItems, so reordering the entries changes
     * draw order.
     */
    enum class ColumnType {
        LeftColumn,
        RightColumn,
        DoubleSpan
    }

    /**
     * Base for everything drawn in the table. It holds mutable minute bounds, a lane position
     * (stackTop), a lane weight (stackSize) and a visible range clipped to the day, computed once
     * at construction.
     */
    abstract class ScheduleItem(
        layout: ColumnType,
        startMinute: Int,
        endMinute: Int,
        type: SourceType = SourceType.NONE,
        val clickable: Boolean = false
    ) {
        private var uuid: String
        /**
         * Lane index from the last stacking pass; it persists between draws and seeds the next
         * one.
         */
        var stackTop: Int = 0
        /**
         * Weight added to the column heights for each minute; 1 by default and 0 for column
         * blocks.
         */
        var stackSize: Int = 1
        var startMinute: Int = startMinute
        var endMinute: Int = endMinute
        val column: ColumnType = layout
        /**
         * Shared by subclasses for fills and text; its colour and size are set again on each draw.
         */
        val textPaint: TextPaint
        val visibleStart: Int
        val visibleEnd: Int
        val visibleLength: Int

        init {
            this.uuid = UUID.randomUUID().toString()

            // calendar entries shorter than the minimum duration are stretched to it
            val normalizedEndMinute =
                if (type == SourceType.CALENDAR && endMinute - startMinute < minDurationMinutes) {
                    startMinute + minDurationMinutes
                } else {
                    endMinute
                }

            // Throws when start exceeds the possibly stretched end; equal bounds are allowed here,
            // though addItem skips them. Example: a calendar item at 600–602 becomes 600–605.
            if (startMinute > normalizedEndMinute) {
                throw IllegalArgumentException()
            } else {
                this.endMinute = normalizedEndMinute

                this.textPaint = TextPaint().apply {
                    isAntiAlias = true
                }

                // visibleStart clamps to dayStart (0), and visibleEnd is capped at 1440 when the
                // given end reaches it: end 1500 gives visibleEnd 1440 and visibleLength 1440
                // minus the start.
                this.visibleStart =
                    if (startMinute < dayStart) {
                        dayStart
                    } else {
                        startMinute
                    }

                this.visibleEnd =
                    if (endMinute < dayMinutes) {
                        this.endMinute
                    } else {
                        dayMinutes
                    }

                this.visibleLength = visibleEnd - visibleStart
            }
        }

        abstract fun draw(canvas: Canvas, rect: RectF)

        // exactMatch requires both bounds to be equal; otherwise any overlap counts
        fun inTime(
            startMinute: Int,
            endMinute: Int,
            exactMatch: Boolean = false
        ): Boolean {
            return if (exactMatch) {
                this.startMinute == startMinute && this.endMinute == endMinute
            } else {
                // Overlap holds when either range's start lies in the other's [start, end) or its
                // end lies in the other's (start, end]. Ranges that only touch do not overlap:
                // 60–120 against 120–180 fails all four checks, while a zero-length 100–100 inside
                // 60–120 passes the first.
                isInHalfOpenRange(
                    startMinute,
                    this.startMinute,
                    this.endMinute
                ) || isInClosedRange(
                    endMinute,
                    this.startMinute,
                    this.endMinute
                ) || isInHalfOpenRange(
                    this.startMinute,
                    startMinute,
                    endMinute
                ) || isInClosedRange(
                    this.endMinute,
                    startMinute,
                    endMinute
                )
            }
        }

        /**
         * Loose overlap with the option's minutes, not equality.
         */
        fun matchesOption(scheduleOption: ScheduleItemAdapter.ScheduleItem): Boolean {
            return inTime(scheduleOption.startTimeMinutes, scheduleOption.endTimeMinutes)
        }

        /**
         * True for value in [start, end).
         */
        private fun isInHalfOpenRange(value: Int, start: Int, end: Int): Boolean {
            return start <= value && value <= end - 1
        }

        /**
         * True for value in (start, end].
         */
        private fun isInClosedRange(value: Int, start: Int, end: Int): Boolean {
            return start + 1 <= value && value <= end
        }
    }

    /**
     * Coloured rounded block showing a time-and-title text or custom content. isRecurring and
     * isHighlighted feed hasMeetingConflict, and isMarked and startTime feed the tap lookup.
     */
    open class EventBlock(
        context: Context,
        layout: ColumnType,
        startMinute: Int,
        endMinute: Int,
        title: CharSequence,
        @ColorInt backgroundColor: Int,
        isHighlighted: Boolean = false,
        isRecurring: Boolean = false,
        content: CharSequence? = null,
        startTime: String = "",
        isMarked: Boolean = false,
        type: SourceType = SourceType.MEETING,
        clickable: Boolean
    ) : ScheduleItem(layout, startMinute, endMinute, type, clickable) {
        private val backgroundColor: Int
        private val text: CharSequence
        val startTime: String
        /**
         * Rect this block was last drawn into, read by getMeetingTextAt for horizontal hit
         * testing; it is empty until the first draw.
         */
        var bounds: RectF
            private set
        val isHighlighted: Boolean
        val isRecurring: Boolean
        val isMarked: Boolean
        private val horizontalPadding: Float
        private val verticalPadding: Float
        private val cornerRadius: Float
        private val edgeInset: Float
        private val textColor: Int
        private val textSize: Float

        private val timeFormat: String

        init {
            this.bounds = RectF()
            this.backgroundColor = backgroundColor
            this.startTime = startTime
            this.isHighlighted = isHighlighted
            this.isRecurring = isRecurring
            this.isMarked = isMarked

            val metrics = context.resources.displayMetrics

            this.timeFormat = context.getString(R.string.AP1018_start_end_time_fmt)

            // Uses the already stretched end for calendar items, since this.endMinute is
            // normalized by now; later bound changes from updateItem do not reformat it.
            val formattedTime =
                String.format(
                    timeFormat,
                    this.startMinute / 60,
                    this.startMinute % 60,
                    this.endMinute / 60,
                    this.endMinute % 60
                )

            // Non-empty content replaces the generated text entirely.
            this.text =
                if (content.isNullOrEmpty()) {
                    "$formattedTime\n$title"
                } else {
                    content
                }

            this.horizontalPadding = horizontalPaddingDp * metrics.density
            this.edgeInset = edgeInsetDp * metrics.density
            this.verticalPadding = verticalPaddingDp * metrics.density
            this.cornerRadius = cornerRadiusDp * metrics.density
            this.textSize = textSizeDp * metrics.scaledDensity
            this.textColor =
                ContextCompat.getColor(context, R.color.ap1018_schedule_text_content)
        }

        override fun draw(canvas: Canvas, rect: RectF) {
            canvas.save()
            // bounds keeps a copy of the rect that was passed in, taken before the insets applied
            // below.
            bounds.set(rect)

            textPaint.style = Paint.Style.FILL
            textPaint.color = backgroundColor

            // The passed rect is shrunk in place: by edgeInset on the left and top and by
            // horizontalPadding on the right and bottom.
            rect.left += edgeInset
            rect.top += edgeInset
            rect.right -= horizontalPadding
            rect.bottom -= horizontalPadding

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint)

            textPaint.style = Paint.Style.FILL
            textPaint.color = textColor
            textPaint.textSize = textSize

            // The text box sits inside the shrunk rect, with horizontal plus vertical padding at
            // the left and right and vertical padding at the top and bottom.
            drawText(
                canvas,
                rect.left + horizontalPadding + verticalPadding,
                rect.top + verticalPadding,
                rect.right - horizontalPadding - verticalPadding,
                rect.bottom - verticalPadding
            )
            canvas.restore()
        }

        private fun drawText(
            canvas: Canvas,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            canvas.save()
            canvas.clipRect(left, top, right, bottom)

            val width = (right - left).toInt()

            // Wraps at the box width and ellipsizes with TruncateAt.END; the earlier clip cuts off
            // any lines past the bottom of the box.
            val layout: Layout = StaticLayout(
                text,
                0,
                text.length,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1f, 0f,
                false,
                TextUtils.TruncateAt.END,
                width
            )
            // The layout draws at its own origin, so the canvas is moved to the box corner first.
            canvas.translate(left, top)
            layout.draw(canvas)
            canvas.restore()
        }

        companion object {
            private const val horizontalPaddingDp = 3f
            private const val verticalPaddingDp = 2f
            private const val textSizeDp = 13f
            private const val cornerRadiusDp = 2f
            private const val edgeInsetDp = 0.5f
        }
    }

    /**
     * quarter is the row index, 0 to 95 with 15-minute rows; meetingText is empty when no marked
     * event block is under the release point.
     */
    interface OnQuarterClickListener {
        fun onQuarterClick(view: View?, quarter: Int, meetingText: String)
    }

    /**
     * Non-clickable double-span block with a drawable background and a start–end label; these are
     * the items hasVisitationConflict examines.
     */
    class SlotBlock(
        context: Context,
        startMinute: Int,
        endMinute: Int
    ) : ScheduleItem(
        ColumnType.DoubleSpan,
        startMinute,
        endMinute,
        SourceType.NONE,
        false
    ), Serializable {
        private val padding: Float
        private val inset: Float
        private val textColor: Int
        private val textSize: Float
        private val timeFormat: String
        private val background: Drawable

        init {
            val metrics = context.resources.displayMetrics
            padding = paddingDp * metrics.density
            inset = insetDp * metrics.density
            timeFormat = context.getString(R.string.AP1018_start_end_time_fmt)
            background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.visitation_schedule_background
                )!!
            textColor =
                ContextCompat.getColor(context, R.color.ap1018_schedule_visitation)
            textSize = context.resources.getDimension(R.dimen.ap1018_text_size_larger)
        }

        override fun draw(canvas: Canvas, rect: RectF) {
            val y: Float
            // The drawable is inset at the right and bottom only.
            background.setBounds(
                rect.left.toInt(),
                rect.top.toInt(),
                (rect.right - inset).toInt(),
                (rect.bottom - inset).toInt()
            )
            background.draw(canvas)

            textPaint.style = Paint.Style.FILL
            textPaint.color = textColor
            textPaint.textSize = textSize

            val fontMetrics = textPaint.fontMetrics
            val centerY =
                rect.top + (rect.height() - inset - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.top

            // Blocks longer than 15 minutes put the label near the top, padding below the edge;
            // shorter ones center it in the height left after the bottom inset.
            y = when {
                (endMinute - startMinute) > 15 -> rect.top - fontMetrics.top + padding
                else -> centerY
            }

            val hour = startMinute / 60
            val minute = startMinute % 60

            val label = String.format(
                timeFormat,
                hour,
                minute,
                endMinute / 60,
                endMinute % 60
            )
            canvas.drawText(label, 0, label.length, rect.left + padding, y, textPaint)
        }

        companion object {
            private val paddingDp = 10f
            private val insetDp = 7f
        }
    }

    enum class SourceType {
        NONE,
        MEETING,
        CALENDAR
    }

    /**
     * Block with stackSize 0, so it adds no column height, is skipped in depth counting and keeps
     * the full column width when drawn; hasBreakAt checks for these.
     */
    class ColumnBlock(
        context: Context,
        layout: ColumnType,
        startMinute: Int,
        endMinute: Int
    ) : ScheduleItem(
        layout,
        startMinute,
        // 23:59 is stretched to the end of the day
        if (endMinute != 1439) endMinute else 1440
    ) {
        private val textColor: Int
        private val label: String
        private val textPaint2: TextPaint
        private val isLongSpan: Boolean

        init {
            // Uses the constructor end from before the 1439 stretch; spans over 10 minutes repeat
            // the label near the bottom.
            this.isLongSpan = endMinute - startMinute > 10
            this.textPaint2 =
                TextPaint().apply {
                    color = ContextCompat.getColor(context, R.color.ap1001_white)
                    textSize = 13f * context.resources.displayMetrics.scaledDensity
                }
            this.textColor =
                ContextCompat.getColor(context, R.color.ap1018_schedule_disable)
            this.stackSize = 0
            this.label = context.getString(R.string.AP1018_after_visitation)
        }

        override fun draw(canvas: Canvas, rect: RectF) {
            textPaint.style = Paint.Style.FILL
            textPaint.color = textColor
            canvas.drawRect(rect, textPaint)
            // These offsets are raw pixels, not density scaled.
            canvas.drawText(label, rect.left + 4f, rect.top + 40f, textPaint2)
            if (isLongSpan) {
                canvas.drawText(label, rect.left + 4f, rect.bottom - 14f, textPaint2)
            }
        }

        companion object { }
    }
}
