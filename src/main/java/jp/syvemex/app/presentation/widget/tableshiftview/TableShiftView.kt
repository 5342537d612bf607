/*
 * Draws a scrollable shift table with a fixed left column of staff rows under a department box. To
 * its right is one column per day, each split into morning, afternoon and night thirds, under a
 * day header with the date, optional memo rows and period labels. setShiftData and memo fill
 * staffShifts, dayColumns and memos. Each onDraw recomputes column and row layout, then paints the
 * day grid, the headers and the staff column. Drags, flings and computeScroll move scrollOffset,
 * and settleScroll snaps x to a whole day. Taps are hit-tested against rects stored by the last
 * draw and reported through ViewClickListener.
 */
package jp.syvemex.app.presentation.widget.tableshiftview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.DrawableRenderer
import jp.syvemex.app.common.extension.formatDate
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.shift.Memo
import jp.syvemex.app.domain.model.shift.Shift
import jp.syvemex.app.domain.model.shift.ShiftData
import jp.syvemex.app.domain.model.shift.StaffShift
import listener.FirstDayCallback as MonthChangeListener
import logging.Logger
import app.ui.res.StyleableIndexes
import app.util.AppEnvironment
import app.util.DateFormatter
import util.DateUtils2
import app.util.DimenConverter
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import android.view.GestureDetector

/**
 * Table of staff shifts: one row per staff member and, for each visible day,
 * three columns (morning, afternoon, night).
 */
class TableShiftView
/**
 * The JvmOverloads constructor provides the (Context) and (Context, AttributeSet) forms used from
 * code and by XML inflation. All theme attributes and paints are read and set up in init below,
 * during construction.
 */
@JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    /*
     * Paint - region
     */
    private val mBitmapPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Paints are created lazily, so the property setters that init runs with theme values can
    // write colors and sizes into them before initPaints adds alignment, style and stroke. This
    // one gets its accent color and 2px stroke in drawClickedStaffBorder on each use.
    private val mClickedStaffPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mHeaderLinePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mDepartmentPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mTeamTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mNameTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mHeaderDayTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Set to a 1px stroke in initPaints. drawDayHeader passes it when drawing the memo icon
    // bitmaps, and drawDayGrid resets its alpha to 255 on every frame.
    private val mHeaderBackgroundPaint by lazy { Paint() }
    // Strokes the line at each day column's left edge. drawDayGrid sets its alpha per column: 160
    // of 255 for days before today, 255 otherwise.
    private val mDayBackgroundPaint by lazy { Paint() }
    // Draws the line under each staff row and along the bottom edge. drawDayGrid changes its alpha
    // together with mDayBackgroundPaint.
    private val mStaffSeparatorPaint by lazy { Paint() }
    private val mTodayBackgroundPaint by lazy { Paint() }
    private val mHeaderTextMemoPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Center-aligned, so the morning, afternoon and night labels are placed at the centers of the
    // three thirds of a day column.
    private val mHeaderTextEvenOfDayPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mDepartmentBackgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Its color is replaced from the shift's color string before each cell block is drawn.
    private val mBackgroundCellPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mTitleCellPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Dashed stroke between the thirds of a day cell. Its color comes from headerLineColor, and
    // its dash lengths are derived from the row height in initPaints.
    private val mCellLinePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mEventTextPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG) }
    // Shared by several steps that each set their own color first: white for the staff column
    // fill, the clicked or own-row color, the team badge color, and black in drawTeamName. A color
    // set through mHeaderColumnBackgroundColor lasts only until the next of those.
    private val mHeaderColumnBackgroundPaint by lazy { Paint() }
    private val mGuestTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Opaque fill in backgroundColor, laid over the day header band before its lines and texts are
    // drawn.
    private val mVisibleHeaderBackgroundPaint by lazy { Paint() }
    private val mAllDayEventSeparatorPaint by lazy { Paint() }

    // Width of one day column, set in updateColumnLayout on every draw. drawDayGrid shrinks it by
    // twice dividerWidth only while drawDayShifts runs, then adds it back before moving to the
    // next column, so nothing else should read it in between.
    private var dayColumnWidth: Float = 0.toFloat()
    private var verticalOffset: Float = 0.toFloat()
    private var memoTextHeight: Float = 0.toFloat()
    // Staff column width, one equal share of the view. A width of 1080 with 3 visible days gives
    // 1080 / 4 = 270, leaving 270 px for each day column.
    private var headerColumnWidth: Float = 0.toFloat()
    // Left inset used in place of headerColumnPadding for the avatar, guest and name text whenever
    // headerIndent is nonzero.
    private var indentedHeaderWidth: Float = 0.toFloat()
    // Used as a horizontal amount: the room taken by the avatar. Row height 50 and
    // headerColumnPadding 10 give 50 - 10 / 2 = 45 with integer halving, and the guest and name
    // text start that far right of the padding.
    private var nameTextBaseline: Float = 0.toFloat()
    // Width left for the guest and name text in the staff column. drawStaffRow subtracts
    // headerRowPadding on each side again before ellipsizing.
    private var availableTextWidth: Float = 0.toFloat()
    // Pixel scroll position. x moves the day columns (positive shows earlier days; 0 puts today
    // first), and y moves the staff rows, which drawDayGrid keeps between the negative limit for
    // the last row and 0.
    private val scrollOffset = PointF(0f, 0f)

    /*
     * Various layout dimensions
     */
    private var guestTextHeight: Float = 0.toFloat()
    // Height of the sample text "00 PM", measured in initPaints with the paint's size at that
    // moment. Every field here ending in TextHeight is filled the same way, so a later size change
    // through the setters does not update it.
    private var departmentTextHeight: Float = 0.toFloat()
    private var titleCellTextHeight: Float = 0.toFloat()
    // Only read here. While it is 0, every branch that tests it uses headerColumnPadding as the
    // left inset.
    private var headerIndent: Float = 0.toFloat()
    // Set once in initPaints from the row height in effect then (50 / 20 = 2.5 px). Later changes
    // to mHeaderLeftHeight do not update it.
    private var cornerRadius: Float = 0.toFloat()
    private var headerOffset: Float = 0.toFloat()
    private var teamTextHeight: Float = 0.toFloat()
    private var nameTextHeight: Float = 0.toFloat()
    private var dayTextHeight: Float = 0.toFloat()
    // Full day header height, including the memo rows. updateColumnLayout recomputes it on every
    // draw, and the staff rows, clips and hit-test rects all start below it.
    private var headerHeight: Float = 0.toFloat()
    // The header height without memo rows. drawDayHeader lays out memo icons only when
    // headerHeight differs from it.
    private var baseHeaderHeight: Float = 0.toFloat()

    // Represents the internal staff area view bounds
    private var staffAreaRect: RectF? = null
    // Bounds of the department box from the last draw. hitTest checks it first, so a tap there
    // wins over the staff and header areas.
    private var departmentRect: RectF? = null
    // The day header band right of the staff column, stored by drawDayGrid for hitTest and for the
    // header tap branch.
    private var headerRect: RectF? = null
    private val tempRect = Rect()
    private val tempRectBuffer = Rect()
    private val defaultPaint = Paint()
    // drawDayGrid narrows dayColumnWidth by twice this amount while drawDayShifts lays out a
    // column's three thirds.
    private val dividerWidth: Float = DimenConverter.dpToPx(1f)
    // Keyed by the date text that drawDayHeader builds with ISO_8601_DATE_FORMAT. A true entry
    // draws that day's date in sundayTextColor, even on a Saturday.
    private val holidayFlags = HashMap<String, Boolean>()
    // Set by updateColumnLayout from the visible days' memos. The two flags are never both true,
    // and both false leaves no memo room in the header.
    private var hasBothMemoTypes = false
    private var hasSingleMemoType = false
    // Set only through setMonthChangeListener. getDataEvents requires it outside edit mode.
    private var monthChangeListener: MonthChangeListener? = null
    private var oldFirstVisibleDay: Calendar? = null
    // Rebuilt in every drawDayGrid as today minus the rounded number of scrolled columns. It is
    // null until the first draw, and updateColumnLayout, which runs before drawDayGrid, sees the
    // previous frame's value.
    private var firstVisibleDay: Calendar? = null
    // After drawDayGrid's loop this is the day before the last drawn column. For 3 visible days at
    // rest it is today + 2, because the loop draws one more column than visibleDayCount.
    private var lastVisibleDay: Calendar? = null
    // First and last staff rows to draw, recomputed from scrollOffset.y in updateStaffLayout on
    // each draw.
    private var firstVisibleStaff: Int = 0
    private var lastVisibleStaff: Int = 0
    private var oldFirstVisibleStaff: Int = 0
    // With at least 7 visible days, makes the first layout scroll so that firstDayOfWeek opens the
    // table.
    private var showFirstDayOfWeekFirst: Boolean = false
    private var firstDayOfWeek: Int = Calendar.MONDAY
    // Row height in pixels, replaced in init by the theme value through mHeaderLeftHeight.
    private var staffRowHeight: Int = 50
    private var isScrolling: Boolean = false
    private val gestureListener = GestureListener()
    // Row picked by the last tap. It is null before any tap and -1 after a department change or a
    // tap outside the rows; -1 matches no row, so no highlight is drawn.
    private var clickedStaffIndex: Int? = null
    // Rows that fit under the header, rounded up so that a partly shown row is counted.
    private var visibleStaffCount: Int = 0
    // Copied from staffShifts.size in updateStaffLayout, so it reflects new data only after a
    // draw.
    private var staffCount: Int = 0
    // Platform touch slop in pixels. In onScroll, a locked LEFT or RIGHT drag flips only on a
    // reverse horizontal step larger than this.
    private var touchSlop: Int = 0
    private var currentUser: User? = null
    // Cleared on the first drawDayGrid, which is the only time the week-start alignment is
    // applied.
    private var isFirstLayout = true

    /*
    * Scroll Attribute
    */
    private var scrollDirection = ScrollDirection.NONE
    // scrollDirection is the axis locked for the current drag. It is set in onScroll and cleared
    // on ACTION_UP without a fling, or in settleScroll. pendingScrollDirection copies it when a
    // fling starts, and computeScroll calls settleScroll once the scroller finishes while it is
    // not NONE.
    private var pendingScrollDirection: ScrollDirection = ScrollDirection.NONE
    private lateinit var mGestureDetector: GestureDetectorCompat
    private var scroller: OverScroller? = null
    // Multiplier on horizontal drag distance and fling velocity. At the default, a 100 px drag
    // moves the columns 60 px.
    private var xScrollingSpeed: Float = 0.6f
    private var horizontalFlingEnabled: Boolean = true
    private var verticalFlingEnabled: Boolean = true
    private var dpSpacing: Float = DimenConverter.dpToPx(9 * 1.75f)
    private val flingStepCount = 3
    // Snap duration in ms for a full column in settleScroll, scaled by the distance: 135 px of a
    // 270 px column gives 125 ms.
    private var scrollDurationByAttrs: Int = 250
    // Period labels drawn centered in each third of every day header.
    private val morningLabel: String = context.resources.getString(R.string.AP8001_TEXT_MORNING)
    private val afternoonLabel: String = context.resources.getString(R.string.AP8001_TEXT_AFTERNOON)
    private val nightLabel: String = context.resources.getString(R.string.AP8001_TEXT_NIGHT)
    // These icons may be null. The drawing code logs a missing one and skips it, but still draws
    // the text beside it.
    private val expandIcon: Bitmap? = DrawableRenderer.renderToBitmap(getContext(), R.drawable.ic_arrow_down_orange)
    private val publicMemoIcon: Bitmap? = DrawableRenderer.renderToBitmap(getContext(), R.drawable.ic_shift_ic_memo_public)
    private val privateMemoIcon: Bitmap? = DrawableRenderer.renderToBitmap(getContext(), R.drawable.ic_shift_ic_memo_private)
    // One entry per ShiftData passed to setShiftData. Each entry's cells are index-parallel to
    // staffShifts, so cells[i] is staff row i.
    private var dayColumns = arrayListOf<DayColumn>()
    private var memos = arrayListOf<Memo>()
    private var staffShifts = arrayListOf<StaffShift>()
    // Index-parallel to the staff rows. A missing index or null entry falls back to
    // defaultStaffAvatar, and a department change clears the list.
    private var staffAvatars = arrayListOf<Pair<String, Bitmap?>?>()
    private var currentDepartment: String? = ""

    // Left inset of the staff column contents. It also sizes the avatar and sets where the header
    // day separators start.
    private var headerColumnPadding: Int = 10
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    // Fills the whole view at the start of drawDayGrid, and fills the header band behind the day
    // labels.
    private val backgroundColor = Color.parseColor("#ffffff")

    // Color of the 1px outline around the department box. init reads it from the theme.
    var mDepartmentBackgroundColor: Int = Color.BLACK
        set(value) {
            field = value
            mDepartmentBackgroundPaint.color = field
            postInvalidateOnAnimation()
        }

    var mHeaderColumnBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            mHeaderColumnBackgroundPaint.color = field
            postInvalidateOnAnimation()
        }

    // Replaces the list reference and requests a redraw; the header's memo room is recalculated on
    // that draw.
    var memo: ArrayList<Memo>
        get() = memos
        set(memos) {
            this.memos = memos
            postInvalidateOnAnimation()
        }

    var mEventTextColor: Int = Color.BLACK
        set(value) {
            field = value
            mEventTextPaint.color = field
            postInvalidateOnAnimation()
        }

    var mTitleChangeListener: TitleChangeListener?
        get() = null
        set(value) {}

    var mScrollHorizontalVertical: ScrollOrientationListener?
        get() = null
        set(value) {}

    var mScrollStateChangeListener: ScrollStateListener?
        get() = null
        set(value) {}

    var mViewClickListener: ViewClickListener? = null

    var mVerticalFlingEnabled: Boolean
        get() = verticalFlingEnabled
        set(enabled) { verticalFlingEnabled = enabled }

    var mHorizontalFlingEnabled: Boolean
        get() = horizontalFlingEnabled
        set(enabled) { horizontalFlingEnabled = enabled }

    var mXScrollingSpeed: Float
        get() = xScrollingSpeed
        set(value) { xScrollingSpeed = value }

    // Writing these does not move the table, because updateStaffLayout recomputes the visible rows
    // from scrollOffset.y on every draw.
    var mOldFirstVisibleStaff: Int
        get() = oldFirstVisibleStaff
        set(value) {
            oldFirstVisibleStaff = value
        }

    var mFirstVisibleStaff: Int
        get() = firstVisibleStaff
        set(value) {
            firstVisibleStaff = value
        }

    var mLastVisibleStaff: Int
        get() = lastVisibleStaff
        set(value) {
            lastVisibleStaff = value
        }

    var mEventTouchListener: OnEventTouchListener?
        get() = null
        set(value) {}

    val mOldFirstVisibleDay: Calendar?
        get() = oldFirstVisibleDay
    val mFirstVisibleDay: Calendar?
        get() = firstVisibleDay
    val mLastVisibleDay: Calendar?
        get() = lastVisibleDay

    var mShowFirstDayOfWeekFirst: Boolean
        get() = showFirstDayOfWeekFirst
        set(value) { showFirstDayOfWeekFirst = value }

    // A Calendar day-of-week constant, used by the first-layout alignment and by mLastDayOfWeek.
    var mFirstDayOfWeek: Int
        get() = firstDayOfWeek
        set(value) {
            firstDayOfWeek = value
            postInvalidateOnAnimation()
        }

    // MONDAY maps to SUNDAY; any other first day maps to SATURDAY.
    val mLastDayOfWeek: Int
        get() = if (firstDayOfWeek == Calendar.MONDAY) Calendar.SUNDAY else Calendar.SATURDAY

    var mInitListener: OnInitListener?
        get() = null
        set(value) {}

    // Height of all staff rows, e.g. 30 rows × 50 = 1500. It uses staffCount, which reflects new
    // data only after a draw.
    val maxScrollVerticalStaff: Int
        get() {
            return staffRowHeight * staffCount
        }

    // Changing the row height here does not recompute cornerRadius or the dash lengths, which
    // initPaints derived from the height it saw.
    var mHeaderLeftHeight: Int
        get() = staffRowHeight
        set(value) {
            staffRowHeight = value
            postInvalidateOnAnimation()
        }

    val numberOfVisibleDay: Int
        get() = visibleDayCount

    // Avatar drawn for rows without an entry in staffAvatars. drawStaffAvatar needs it to be
    // non-null whenever it is used.
    var defaultStaffAvatar: Bitmap? = createBitmapFromDrawable(context, R.drawable.ap8001_default_staff_avatar)

    // The setter resets both scroll offsets to 0, putting today in the first column and the first
    // row at the top. This is because the old pixel offsets were measured in the old column width.
    private var visibleDayCount: Int = 3
        set(value) {
            field = value
            scrollOffset.x = 0f
            scrollOffset.y = 0f
            postInvalidateOnAnimation()
        }

    // Vertical spacing in the day header, also reused for text spacing inside staff rows and for
    // memo icon positions.
    private var headerRowPadding: Int = 10
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    // initPaints also gives this color to mDayBackgroundPaint, but this setter updates only
    // mHeaderBackgroundPaint.
    private var headerRowBackgroundColor: Int = Color.BLUE
        set(value) {
            field = value
            mHeaderBackgroundPaint.color = field
            postInvalidateOnAnimation()
        }

    // Shared by the header lines and the dashed lines between the thirds of a day cell.
    private var headerLineColor: Int = Color.rgb(218, 222, 223)
        set(value) {
            field = value
            mHeaderLinePaint.color = field
            mCellLinePaint.color = field
            postInvalidateOnAnimation()
        }

    private var headerDayTextColor: Int = Color.BLACK
        set(value) {
            field = value
            mHeaderDayTextPaint.color = field
            postInvalidateOnAnimation()
        }

    private var headerEventOfTextColor: Int = Color.BLACK
        set(value) {
            field = value
            mHeaderTextEvenOfDayPaint.color = field
            postInvalidateOnAnimation()
        }

    private var headerNameTextColor: Int = Color.BLACK
        set(value) {
            field = value
            mNameTextPaint.color = field
            postInvalidateOnAnimation()
        }

    // drawStaffRow copies this into mGuestTextPaint before each guest label, so the paint always
    // follows it.
    private var guestTextColor: Int = Color.rgb(95, 95, 95)
        set(value) {
            field = value
            mGuestTextPaint.color = field
            postInvalidateOnAnimation()
        }

    // Used for Sundays and holidays
    private var sundayTextColor: Int = Color.BLACK

    // Used for Saturdays without a true holiday flag; a flagged Saturday uses sundayTextColor.
    private var saturdayTextColor: Int = Color.BLACK

    // Background for the current user's own row when it is not the clicked row.
    private var personalBackgroundColor: Int = Color.rgb(239, 247, 254)
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    // Background for the clicked row, which takes precedence over the own-row color.
    private var staffClickedBackgroundColor: Int = Color.rgb(252, 248, 227)
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    private var todayBackgroundColor: Int = Color.rgb(239, 247, 254)
        set(value) {
            field = value
            mTodayBackgroundPaint.color = field
            postInvalidateOnAnimation()
        }

    // The text size setters below take pixels. init converts the sp defaults with
    // TypedValue.applyDimension and passes them as the fallback to getDimensionPixelSize.
    private var departmentTextSize: Int = 14
        set(value) {
            field = value
            mDepartmentPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var departmentTextColor: Int = Color.rgb(241, 141, 0)
        set(value) {
            field = value
            mDepartmentPaint.color = field
            postInvalidateOnAnimation()
        }

    private var nameTextSize: Int = 10
        set(value) {
            field = value
            mNameTextPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var guestTextSize: Int = 10
        set(value) {
            field = value
            mGuestTextPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var teamTextSize: Int = 10
        set(value) {
            field = value
            mTeamTextPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var dayTextSize: Int = 14
        set(value) {
            field = value
            mHeaderDayTextPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var memoTextSize: Int = 10
        set(value) {
            field = value
            mHeaderTextMemoPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var eventOfDayTextSize: Int = 10
        set(value) {
            field = value
            mHeaderTextEvenOfDayPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var titleCellTextSize: Int = 10
        set(value) {
            field = value
            mTitleCellPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    // Stroke width set on the separator paint. drawDayGrid also subtracts it in the threshold that
    // decides which row lines to draw.
    private var hourSeparatorHeight: Int = 2
        set(value) {
            field = value
            mStaffSeparatorPaint.strokeWidth = field.toFloat()
            postInvalidateOnAnimation()
        }

    private var hourSeparatorColor: Int = Color.rgb(230, 230, 230)
        set(value) {
            field = value
            mStaffSeparatorPaint.color = field
            postInvalidateOnAnimation()
        }

    private var eventTextSize: Int = 9
        set(value) {
            field = value
            mEventTextPaint.textSize = field.toFloat()
            postInvalidateOnAnimation()
        }

    // Each attribute is read with the current field value as its default, mostly through the
    // setters, so colors and sizes land in the paints. The array is recycled in finally even if a
    // read throws.
    init {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIndexes.TableShiftView, 0, 0)
        try {
            mFirstDayOfWeek = array.getInteger(9, firstDayOfWeek)
            mHeaderLeftHeight = array.getDimensionPixelSize(18, staffRowHeight)
            todayBackgroundColor = array.getColor(52, todayBackgroundColor)
            dayTextSize = array.getDimensionPixelSize(44,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dayTextSize.toFloat(), context.resources.displayMetrics).toInt())
            headerDayTextColor = array.getColor(23, headerDayTextColor)
            memoTextSize = array.getDimensionPixelSize(48,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, memoTextSize.toFloat(), context.resources.displayMetrics).toInt())
            eventOfDayTextSize = array.getDimensionPixelSize(46,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, eventOfDayTextSize.toFloat(), context.resources.displayMetrics).toInt())
            headerRowPadding = array.getDimensionPixelSize(21, headerRowPadding)
            headerRowBackgroundColor = array.getColor(20, headerRowBackgroundColor)
            headerEventOfTextColor = array.getColor(24, headerEventOfTextColor)
            departmentTextSize = array.getDimensionPixelSize(45,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, departmentTextSize.toFloat(), context.resources.displayMetrics).toInt())
            mDepartmentBackgroundColor = array.getColor(3, mHeaderColumnBackgroundColor)
            departmentTextColor = array.getColor(41, mHeaderColumnBackgroundColor)
            teamTextSize = array.getDimensionPixelSize(50,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, teamTextSize.toFloat(), context.resources.displayMetrics).toInt())
            nameTextSize = array.getDimensionPixelSize(49,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, nameTextSize.toFloat(), context.resources.displayMetrics).toInt())
            headerNameTextColor = array.getColor(42, headerNameTextColor)
            headerColumnPadding = array.getDimensionPixelSize(13, headerColumnPadding)
            mHeaderColumnBackgroundColor = array.getColor(12, mHeaderColumnBackgroundColor)
            personalBackgroundColor = array.getColor(22, personalBackgroundColor)
            guestTextSize = array.getDimensionPixelSize(47,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, guestTextSize.toFloat(), context.resources.displayMetrics).toInt())
            titleCellTextSize = array.getDimensionPixelSize(51,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleCellTextSize.toFloat(), context.resources.displayMetrics).toInt())
            visibleDayCount = array.getInteger(30, visibleDayCount)
            headerLineColor = array.getColor(19, headerLineColor)
            sundayTextColor = array.getColor(15, sundayTextColor)
            saturdayTextColor = array.getColor(14, saturdayTextColor)
            showFirstDayOfWeekFirst = array.getBoolean(39, showFirstDayOfWeekFirst)
            hourSeparatorColor = array.getColor(26, hourSeparatorColor)
            hourSeparatorHeight = array.getDimensionPixelSize(27, hourSeparatorHeight)
            eventTextSize = array.getDimensionPixelSize(8,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, eventTextSize.toFloat(), context.resources.displayMetrics).toInt())
            mEventTextColor = array.getColor(7, mEventTextColor)
            xScrollingSpeed = array.getFloat(55, xScrollingSpeed)
            horizontalFlingEnabled = array.getBoolean(25, horizontalFlingEnabled)
            verticalFlingEnabled = array.getBoolean(54, verticalFlingEnabled)
            scrollDurationByAttrs = array.getInt(36, scrollDurationByAttrs)
        } finally {
            array.recycle()
        }
        // Runs after every setter above, so any paint property it sets replaces what a setter put
        // there; for example, it sets the separator stroke width to 1. It also creates the gesture
        // detector and scroller.
        initPaints()
    }

    // firstVisibleDay is set only by drawDayGrid, so calling this before the first draw fails on
    // the null day. In edit mode a missing listener is allowed, and nothing is called.
    fun getDataEvents() {
        if (monthChangeListener == null && !isInEditMode) {
            throw IllegalStateException("You must provide a MonthChangeListener")
        }
        monthChangeListener?.onFirstDay(firstVisibleDay!!)
    }

    // The listener is wrapped in MonthChangeHandler, and that wrapper is what getDataEvents calls.
    fun setMonthChangeListener(monthChangeListener: MonthChangeHandler.OnPageChangeListener) {
        this.monthChangeListener = MonthChangeHandler(monthChangeListener)
    }

    /**
     * The table's days, one ShiftData a day as ShiftData.convertFromEntity splits the schedule: the
     * staff rows of the first day, each day's cells in row order (an empty Shift where a row has
     * none that day), and the days' memos.
     */
    fun setShiftData(days: List<ShiftData>) {
        // Copies the first day's staff list into a new list. An empty days list leaves no rows, no
        // day columns and an empty memo list.
        staffShifts = ArrayList(days.firstOrNull()?.staffs ?: arrayListOf())
        // Each day needs a non-null date. Cells are matched by officeUserId, and the first match
        // wins: shifts for users A and B with rows B, A, C give cells holding B's shift, A's shift
        // and an empty Shift.
        dayColumns = days.mapTo(ArrayList()) { day ->
            DayColumn(day.date!!, staffShifts.mapTo(ArrayList()) { staff ->
                ShiftCell(day.shifts?.find { it.officeUserId == staff.officeUserId } ?: Shift())
            })
        }
        // Assigning through the memo property also requests the redraw that shows the new data.
        memo = days.mapNotNullTo(ArrayList()) { it.memo }
    }

    fun setScrollState(b: Boolean) {
        isScrolling = b
    }

    // Only a real change clears the selection to -1 and drops the cached avatars; setting the same
    // department keeps both. Neither case requests a redraw.
    fun setCurrentDepartment(department: String?) {
        if (this.currentDepartment != department) {
            this.currentDepartment = department
            this.clickedStaffIndex = -1
            this.staffAvatars.clear()
        }
    }

    fun getCurrentDepartment(): String {
        return this.currentDepartment ?: ""
    }

    fun setCurrentUser(user: User) {
        currentUser = user
    }

    /**
     * 現在のユーザのoffice_user_idを返します（自分自身のIDと一致しているか比較する用）
     */
    fun getCurrentOfficeUserId(): String {
        return currentUser?.officeUserId ?: ""
    }

    // The names that the gesture listener reads these under
    @get:JvmName("currentOfficeUserIdValue")
    private val currentOfficeUserId: String get() = getCurrentOfficeUserId()
    private fun getStaffIndexAt(yPos: Float): Int = staffIndexAt(yPos)
    private fun getStaffCount(): Int = staffCount
    private fun snapToNearestOrigin() = settleScroll()

    /**
     * Index of the last staff row, or 0 when there are no staff rows.
     */
    fun getLastPositionStaff(): Int {
        // staffCount is refreshed only in updateStaffLayout, so right after setShiftData this
        // still reflects the rows of the last draw.
        val count = staffCount
        return if (count > 0) count - 1 else 0
    }

    private fun updateColumnLayout() {
        // Runs first in onDraw so that headerHeight and the widths are ready for updateStaffLayout
        // and the drawing steps.
        headerColumnWidth = width.toFloat() / (visibleDayCount + 1)
        indentedHeaderWidth = headerColumnPadding * 2 + headerIndent
        // headerColumnPadding / 2 is integer division, so an odd padding such as 11 subtracts 5.
        nameTextBaseline = staffRowHeight.toFloat() - headerColumnPadding / 2
        availableTextWidth = (if (headerIndent != 0f) headerColumnWidth - indentedHeaderWidth else headerColumnWidth) - nameTextBaseline
        // dayColumnWidth is one day's share of the width right of the staff column; it is reset
        // here on every draw.
        dayColumnWidth = (width - headerColumnWidth) / visibleDayCount

        // Decide how much room the memo rows need in the day header
        hasBothMemoTypes = false
        hasSingleMemoType = false
        // firstVisibleDay still holds the previous frame's value here. On the first draw it is
        // null, and the header gets no memo room.
        if (firstVisibleDay != null && memos.isNotEmpty()) {
            val memoFlags = ArrayList<Pair<Boolean, Boolean>>()
            // Each memo needs a non-null targetDate. Only the first memo that DateUtils2.isOnDate
            // matches for a day is checked, and a day without one adds no pair.
            for (i in 0 until visibleDayCount) {
                val calendar = firstVisibleDay?.clone() as Calendar
                calendar.add(Calendar.DAY_OF_MONTH, i)
                val memo = memos.find { DateUtils2.isOnDate(calendar, it.targetDate!!) }
                if (memo != null) {
                    val hasPublicMemo = !memo.publicNote.isNullOrEmpty()
                    val hasPrivateMemo = !memo.privateNote.isNullOrEmpty()
                    memoFlags.add(Pair(hasPublicMemo, hasPrivateMemo))
                }
            }
            when {
                // A day with both notes needs two icon rows; otherwise, any day with either note
                // needs one row.
                memoFlags.any { it.first && it.second } -> {
                    hasBothMemoTypes = true
                    hasSingleMemoType = false
                }
                memoFlags.any { it.first } || memoFlags.any { it.second } -> {
                    hasBothMemoTypes = false
                    hasSingleMemoType = true
                }
                else -> {
                    hasBothMemoTypes = false
                    hasSingleMemoType = false
                }
            }
        }

        // With row height 50 and padding 10, both types need 50 + 30 = 80 px and one type needs 25
        // + 20 = 45 px. staffRowHeight / 2 is integer division.
        val memoContainersHeight = when {
            hasBothMemoTypes -> staffRowHeight + (headerRowPadding * 3)
            hasSingleMemoType -> (staffRowHeight / 2) + (headerRowPadding * 2)
            else -> 0
        }

        // With dayTextHeight 20 and padding 10, the base is 40 + 40 + 10 = 90, and one memo row
        // makes it 90 + 45 = 135.
        headerHeight = dayTextHeight * 2 + (headerRowPadding * 4) + memoContainersHeight + (dayTextHeight / 2)
        baseHeaderHeight = dayTextHeight * 2 + (headerRowPadding * 4) + (dayTextHeight / 2)
    }

    private fun updateStaffLayout() {
        staffCount = staffShifts.size
        // Height 1000, header 135 and row 50 give 865 / 50 = 17.3 rows, counted as 18 visible.
        val rows = (height - headerHeight) / staffRowHeight
        val wholeRows = rows.toInt()
        visibleStaffCount = if (rows != wholeRows.toFloat()) (rows + 1).toInt() else wholeRows
        // Taken from the scroll position: y -120 with row height 50 gives row 2.
        val first = abs(scrollOffset.y / staffRowHeight).toInt()
        firstVisibleStaff = first
        lastVisibleStaff = first + visibleStaffCount
        if (lastVisibleStaff >= staffCount) {
            lastVisibleStaff = staffCount - 1
        }
        // If the row computed from y exceeds staffCount - visibleStaffCount, it is set one lower
        // than that value: 30 rows with 18 visible give 11. With fewer rows than fit, the result
        // is negative and is raised to 0 below.
        if (first > staffCount - visibleStaffCount) {
            firstVisibleStaff = staffCount - visibleStaffCount - 1
        }
        if (firstVisibleStaff < 0) {
            firstVisibleStaff = 0
        }
        if (oldFirstVisibleStaff != firstVisibleStaff) {
            oldFirstVisibleStaff = firstVisibleStaff
        }
    }

    /**
     * ----------------------DRAW EVENT-----------------------------------------
     */
    private fun staffIndexAt(yPos: Float): Int {
        // Calculate the offset from the top of the view.
        val offsetY = yPos - scrollOffset.y % staffRowHeight - headerHeight

        // Calculate the row index.
        val row = (offsetY / staffRowHeight).toInt()

        // Convert row to a non-negative value. If yPos is above the calendar row, row will be 0.
        val nonNegativeRow = if (row < 0) 0 else row

        // Calculate the index in the list of staff.
        val index = firstVisibleStaff + nonNegativeRow

        // With row 50, header 135 and scrollOffset.y -120 (first visible row 2), -120 % 50 is -20
        // in Kotlin. A tap at y 200 then gives offsetY 85, row 1 and index 3, the row drawn from
        // 166 to 216. Taps above the rows count as row 0, and anything past the last row gives -1.
        return if (index >= 0 && index < staffCount) index else -1
    }

    /**
     * ----------------------DRAW ATTRIBUTES----------------------------------------
     */
    private fun initPaints() {
        // Called from init, so the gesture detector and scroller exist before any touch or
        // computeScroll.
        mGestureDetector = GestureDetectorCompat(context, gestureListener)
        val mScroller = OverScroller(context, FastOutLinearInInterpolator())
        scroller = mScroller
        // Four times the platform friction makes flings stop sooner. The interpolator shapes the
        // startScroll snaps started by settleScroll.
        mScroller.setFriction(ViewConfiguration.getScrollFriction() * 4)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        val bounds = Rect()

        // Calculate the height of a text
        mNameTextPaint.getTextBounds("00 PM", 0, 5, bounds)
        nameTextHeight = bounds.height().toFloat()
        verticalOffset = 0f
        mNameTextPaint.textAlign = Paint.Align.LEFT
        cornerRadius = staffRowHeight / 20f
        headerOffset = 5f

        mGuestTextPaint.getTextBounds("00 PM", 0, 5, bounds)
        guestTextHeight = bounds.height().toFloat()
        mTeamTextPaint.getTextBounds("00 PM", 0, 5, bounds)
        teamTextHeight = bounds.height().toFloat()
        mHeaderDayTextPaint.color = headerDayTextColor
        mHeaderDayTextPaint.textAlign = Paint.Align.CENTER
        mHeaderDayTextPaint.getTextBounds("00 PM", 0, 5, bounds)
        dayTextHeight = bounds.height().toFloat()
        mHeaderTextMemoPaint.color = headerDayTextColor
        mHeaderTextMemoPaint.textAlign = Paint.Align.LEFT
        mHeaderTextMemoPaint.getTextBounds("00 PM", 0, 5, bounds)
        memoTextHeight = bounds.height().toFloat()
        mHeaderBackgroundPaint.color = headerRowBackgroundColor
        mHeaderBackgroundPaint.style = Paint.Style.STROKE
        mHeaderBackgroundPaint.strokeWidth = 1f
        mVisibleHeaderBackgroundPaint.color = backgroundColor
        mVisibleHeaderBackgroundPaint.style = Paint.Style.FILL
        mAllDayEventSeparatorPaint.color = headerRowBackgroundColor
        mAllDayEventSeparatorPaint.style = Paint.Style.STROKE
        mAllDayEventSeparatorPaint.strokeWidth = 1f
        mDayBackgroundPaint.color = headerRowBackgroundColor
        mDayBackgroundPaint.style = Paint.Style.STROKE
        mDayBackgroundPaint.strokeWidth = 1f
        mStaffSeparatorPaint.color = hourSeparatorColor
        mStaffSeparatorPaint.style = Paint.Style.STROKE
        mStaffSeparatorPaint.strokeWidth = 1f
        mTodayBackgroundPaint.color = todayBackgroundColor
        mHeaderColumnBackgroundPaint.color = mHeaderColumnBackgroundColor
        mHeaderColumnBackgroundPaint.textAlign = Paint.Align.LEFT
        mEventTextPaint.style = Paint.Style.FILL
        mEventTextPaint.color = mEventTextColor
        mEventTextPaint.textSize = eventTextSize.toFloat()
        mDepartmentPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        mDepartmentPaint.textAlign = Paint.Align.CENTER
        mDepartmentPaint.color = departmentTextColor
        mDepartmentPaint.getTextBounds("00 PM", 0, 5, bounds)
        departmentTextHeight = bounds.height().toFloat()
        mDepartmentBackgroundPaint.color = mDepartmentBackgroundColor
        mDepartmentBackgroundPaint.style = Paint.Style.STROKE
        mDepartmentBackgroundPaint.strokeWidth = 1f
        mHeaderTextEvenOfDayPaint.textAlign = Paint.Align.CENTER
        mTitleCellPaint.textAlign = Paint.Align.CENTER
        mTitleCellPaint.getTextBounds("00 PM", 0, 5, bounds)
        titleCellTextHeight = bounds.height().toFloat()
        mCellLinePaint.style = Paint.Style.STROKE
        mCellLinePaint.strokeWidth = if (width > 720) 2f else 1f
        // Dash and gap are each one twelfth of the row height, about 4.2 px for a 50 px row.
        val dashedIntervals = floatArrayOf(staffRowHeight / 12f, staffRowHeight / 12f)
        mCellLinePaint.pathEffect = DashPathEffect(dashedIntervals, 0f)
    }

    override fun computeScroll() {
        super.computeScroll()
        // The framework calls this while drawing. A running scroller is copied into scrollOffset
        // and another frame is requested; once the scroller has finished, a completed fling is
        // snapped to a whole day.
        val currentScroller = scroller ?: return
        if (currentScroller.isFinished) {
            if (pendingScrollDirection != ScrollDirection.NONE) {
                settleScroll()
            }
        } else {
            if (currentScroller.computeScrollOffset()) {
                scrollOffset.y = currentScroller.currY.toFloat()
                scrollOffset.x = currentScroller.currX.toFloat()
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Layout runs first because drawing reads headerHeight, dayColumnWidth and the visible row
        // range. The staff column is drawn last, on top of the grid.
        updateColumnLayout()
        updateStaffLayout()
        drawDayGrid(canvas)
        drawStaffColumn(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // By ACTION_UP, the detector has already called onFling if the release was fast enough, so
        // pendingScrollDirection shows whether a fling took over.
        val handled = mGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // Without a fling, a horizontal drag snaps to the next column in its direction and the
            // lock is cleared; a vertical drag only clears the lock.
            if (pendingScrollDirection == ScrollDirection.NONE) {
                if (scrollDirection == ScrollDirection.RIGHT || scrollDirection == ScrollDirection.LEFT) {
                    settleScroll()
                }
                scrollDirection = ScrollDirection.NONE
            }
        }
        return handled
    }

    private fun drawDepartmentBackground(canvas: Canvas) {
        val rect = Rect()
        // Draws the department box outline 1 px right of the edge and 1 px taller than the header;
        // drawDepartmentHeader clips it.
        rect.set(1, 0, (1.toFloat() + headerColumnWidth).toInt(),
            (0 + 1.toFloat() + headerHeight).toInt()
        )
        canvas.drawRect(rect, mDepartmentBackgroundPaint)
    }

    private fun drawHeaderVerticalLine(canvas: Canvas) {
        // Vertical line at the staff column's right edge through the header, placed on a whole
        // pixel.
        canvas.drawLine(headerColumnWidth.toInt().toFloat(),
            0f,
            headerColumnWidth.toInt().toFloat(),
            0f + headerHeight,
            mHeaderLinePaint)
    }

    private fun drawHeaderBottomLine(canvas: Canvas) {
        // Bottom line drawn 1 px above the header's bottom so that it stays inside the clip.
        val lineY = headerHeight + 0 - 1f
        canvas.drawLine(0f,
            lineY,
            headerColumnWidth + 1f,
            lineY,
            mHeaderLinePaint)
    }

    /**
     * Draws the department name and the expand icon next to it.
     */
    private fun drawDepartmentLabel(canvas: Canvas) {
        // The department name is centered at two fifths of the column and ellipsized to two thirds
        // of it, and the icon starts 5 px past the widest the text can reach. A column of 270 with
        // padding 10 gives a text center of 108 and an icon from 203 to 226.5.
        val columnWidth = headerColumnWidth
        val textWidth = columnWidth * 2 / 3
        val textX = columnWidth * 2 / 5
        val iconTop = headerHeight / 2 - departmentTextHeight / 4
        val iconLeft = textWidth / 2 + textX + 5f
        val iconRight = (columnWidth - iconLeft - headerColumnPadding * 2) / 2 + iconLeft
        canvas.drawText(ellipsizeText(textWidth, mDepartmentPaint, getCurrentDepartment()),
            textX,
            headerHeight / 2 + departmentTextHeight / 2,
            mDepartmentPaint)
        val iconRect = RectF(iconLeft, iconTop, iconRight, departmentTextHeight * 2 / 3 + iconTop)
        val icon = expandIcon
        if (icon != null) {
            canvas.drawBitmap(icon, null, iconRect, mDepartmentPaint)
        } else {
            Logger.log("mBitmapExpand is null")
        }
    }

    private fun drawDepartmentHeader(canvas: Canvas) {
        val rect = RectF(0f,
            0f,
            headerColumnWidth + 1f,
            headerHeight + 0f + 1f)
        // Stored for hitTest; the clip keeps the outline and lines inside the box.
        departmentRect = rect
        canvas.save()
        canvas.clipRect(rect)
        drawDepartmentBackground(canvas)
        drawHeaderVerticalLine(canvas)
        drawHeaderBottomLine(canvas)
        drawDepartmentLabel(canvas)
        canvas.restore()
    }

    // STAFF DRAWING

    private fun drawStaffRow(scrollY: Float, rowOffsetY: Float, staffIndex: Int, canvas: Canvas) {
        // rowOffsetY is the row's bottom measured from the first row. With scrollY 16, row 3 of
        // height 50 runs from 166 to 216. A row whose top is at or above the view's top edge is
        // skipped.
        val bottomY = scrollY + rowOffsetY
        val topY = bottomY - staffRowHeight

        if (topY > 0 && topY < height) {
            // Limit for the guest label's baseline, set one row height past the view bottom.
            val endY = height + staffRowHeight + verticalOffset + 1.0f

            val shift = staffShifts[staffIndex]

            val userName = shift.userName
            val teamColor = shift.teamColor
            val teamName = shift.teamShortName
            val guestName = shift.guestDepartmentName

            // Highlight the clicked staff, otherwise the current user's own row
            val clickedStaffIndex: Int? = this.clickedStaffIndex
            // The clicked highlight takes precedence. The own-row color applies when the row's
            // officeUserId equals getCurrentOfficeUserId.
            if (clickedStaffIndex != null && clickedStaffIndex == staffIndex) {
                mHeaderColumnBackgroundPaint.color = staffClickedBackgroundColor
                val cellRect = RectF(0f, topY, headerColumnWidth - 1, bottomY)
                canvas.drawRoundRect(cellRect, 0f, 0f, mHeaderColumnBackgroundPaint)
            } else if (shift.officeUserId == this.getCurrentOfficeUserId()) {
                mHeaderColumnBackgroundPaint.color = personalBackgroundColor
                val cellRect = RectF(0f, topY, headerColumnWidth - 1, bottomY)
                canvas.drawRoundRect(cellRect, 0f, 0f, mHeaderColumnBackgroundPaint)
            }

            // Draw team name if not empty
            if (!teamName.isNullOrEmpty()) {
                // Color.parseColor throws on a color string it cannot read, so a row with a team
                // name needs a valid teamColor.
                val originRect = createTeamLabelRect(topY, bottomY)
                drawHeaderColumnBackground(teamColor, canvas, originRect)
                drawTeamName(teamName, originRect, canvas)
            }

            // Draw staff image avatar
            drawStaffAvatar(staffIndex, topY, bottomY, canvas)

            // The guest label sits at the top of the row, with topY + headerRowPadding +
            // guestTextHeight as its baseline.
            val textBaselineY = guestTextHeight + topY + headerRowPadding

            // Text starts right of the avatar: 45 + 10 = 55 px with row 50 and padding 10.
            val textX = if (headerIndent == 0f) {
                nameTextBaseline + headerColumnPadding
            } else {
                indentedHeaderWidth + nameTextBaseline
            }

            // The guest label is drawn only when it is non-empty. With one, the name goes below
            // the middle: 166 + 25 + 12 + 5 = 208 for top 166, nameTextHeight 12 and padding 10.
            // Without one, the name is centered at (50 + 12) / 2 + 166 = 197.
            if (textBaselineY < endY && !guestName.isNullOrEmpty()) {
                mGuestTextPaint.color = guestTextColor
                canvas.drawText(
                    ellipsizeText(
                        (availableTextWidth - (headerRowPadding * 2)),
                        mGuestTextPaint,
                        guestName
                    ), textX, textBaselineY, mGuestTextPaint
                )
            }

            // Calculate vertical offset for the name of person
            val yOffsetPerson = if (!guestName.isNullOrEmpty()) {
                (staffRowHeight / 2) + topY + nameTextHeight + (headerRowPadding / 2)
            } else {
                (staffRowHeight + nameTextHeight) / 2 + topY
            }

            // Moving half a pixel up keeps the row's bottom line inside the row.
            val bottomLineY = bottomY - 0.5f

            // Draw horizontal and vertical lines around the header column
            val viewRightEdge = headerColumnWidth.toInt().toFloat()
            canvas.drawLine(0.0f, bottomLineY, viewRightEdge, bottomLineY, mHeaderLinePaint)
            canvas.drawLine(viewRightEdge, topY, viewRightEdge, bottomY, mHeaderLinePaint)

            // Draw text of person
            if (!userName.isNullOrEmpty()) {
                // The clicked row's name is bold in the accent color. Every other row resets the
                // shared paint to the default typeface and name color.
                if (clickedStaffIndex == null || clickedStaffIndex != staffIndex) {
                    mNameTextPaint.typeface = Typeface.DEFAULT
                    mNameTextPaint.color = headerNameTextColor
                } else {
                    mNameTextPaint.typeface = Typeface.DEFAULT_BOLD
                    mNameTextPaint.color = resources.getColor(R.color.colorAccent)
                }
                // truncate string with ellipsize
                val displayName = ellipsizeText(availableTextWidth - headerRowPadding * 2, mNameTextPaint, userName)
                canvas.drawText(displayName, textX, yOffsetPerson, mNameTextPaint)
            }

            // The border spans the view width, but the clip from drawStaffColumn limits it to this
            // column; drawDayGrid draws the same border across each day.
            drawClickedStaffBorder(staffIndex, topY, canvas)
        }
    }

    private fun drawStaffColumn(canvas: Canvas) {
        val top = headerHeight + 0f
        // Resets the shared paint to white so the fill does not reuse the last row's highlight or
        // team color.
        mHeaderColumnBackgroundPaint.setColor(Color.WHITE)
        canvas.drawRect(0.0f, top, headerColumnWidth, height.toFloat(), mHeaderColumnBackgroundPaint)

        canvas.save()
        // The clip keeps rows scrolled under the header from painting over it.
        canvas.clipRect(0f, top, headerColumnWidth, height.toFloat())
        canvas.drawLine(0.0f, height - 1f, headerColumnWidth, height - 1f, mStaffSeparatorPaint)
        // baseY is raised before each row, so drawStaffRow receives the row's bottom measured from
        // the first row.
        var baseY = staffRowHeight.toFloat() * firstVisibleStaff
        // Top of row 0 on screen plus 1 px: header 135 and y -120 give 16.
        val scrollByY = headerHeight + scrollOffset.y + verticalOffset + 0f + 1f

        for (index in firstVisibleStaff..lastVisibleStaff) {
            // With no staff, lastVisibleStaff is -1 and nothing is drawn.
            if (index in 0..(staffCount - 1)) {
                baseY += staffRowHeight
                drawStaffRow(scrollByY, baseY, index, canvas)
            }
        }

        // Top of row 0, which lies above the header when scrolled. hitTest checks the department
        // box first, so taps in the header corner still count as department taps.
        staffAreaRect = RectF(0f,
            scrollByY,
            headerColumnWidth,
            height.toFloat())

        canvas.restore()
    }

    // topY is the row's top, so the bottom border lands one pixel inside the row's bottom: 166 +
    // 50 - 1 = 215.
    private fun drawClickedStaffBorder(staffIndex: Int, startY: Float, canvas: Canvas) {
        clickedStaffIndex?.let {
            if (it == staffIndex) {
                val startXPosition = 0f
                val stopXPosition = width.toFloat()
                val topYPosition: Float = startY
                val bottomYPosition: Float = staffRowHeight + startY - 1

                // Set line properties
                mClickedStaffPaint.color = resources.getColor(R.color.colorAccent)
                mClickedStaffPaint.strokeWidth = 2f

                // Draw top border line
                canvas.drawLine(startXPosition, topYPosition, stopXPosition, topYPosition, mClickedStaffPaint)

                // Draw bottom border line
                canvas.drawLine(startXPosition, bottomYPosition, stopXPosition, bottomYPosition, mClickedStaffPaint)
            }
        }
    }

    private fun drawCellLine(canvas: Canvas, startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        val path = Path()
        path.moveTo(startX, startY)
        path.lineTo(stopX, stopY)
        canvas.drawPath(path, paint)
        path.reset()
    }

    private fun drawDayShifts(day: Calendar, startX: Float, canvas: Canvas, endY: Float) {
        if (dayColumns.size > 0) {
            // The column is matched with DateUtils2.isDateInDay, so a day without a ShiftData
            // draws no cells. endY only sets the bottom of the stored bounds.
            val column = dayColumns.find { DateUtils2.isDateInDay(it.date, day) }
            if (column != null) {
                // The three thirds have 2 px gaps and are truncated to whole pixels. startX 269
                // with a narrowed width of 264 gives morning 271–358, afternoon 360–448 and night
                // 450–538.
                val startXMorning = startX + 2
                val endXMorning = ((dayColumnWidth / 3) + startXMorning).toInt() - 1f
                val startXAfternoon = endXMorning + 2
                val endXAfternoon = ((dayColumnWidth / 3) + startXAfternoon).toInt().toFloat()
                val startXNight = endXAfternoon + 2
                val endXNight = ((dayColumnWidth / 3) + startXNight).toInt().toFloat()
                // Kept for this frame only. drawDayGrid clears every column's bounds before
                // drawing, so undrawn columns keep null.
                column.bounds = RectF(
                    startXMorning,
                    0f,
                    endXNight,
                    endY
                )
                // Only rows in the visible range are drawn. cells[staffIndex] relies on the cells
                // list having an entry for every staff row.
                for (staffIndex in firstVisibleStaff..lastVisibleStaff) {
                    if (staffIndex in 0 until staffCount) {
                        val cell = column.cells[staffIndex]
                        val shiftCode = cell.shift
                        val endXPosition: Float = endXNight
                        // Row top + 1 and bottom - 1: header 135, y -120 and row 3 give 166 and
                        // 214.
                        val startYPosition = headerHeight + scrollOffset.y + (staffRowHeight * staffIndex) + verticalOffset + 1
                        val donPhuongY = headerHeight + scrollOffset.y + ((1 + staffIndex) * staffRowHeight) + verticalOffset - 1
                        // Title baseline: the middle of the row plus half the title text size in
                        // pixels, using integer halving.
                        val timePosition = (staffRowHeight / 2) + startYPosition + (titleCellTextSize / 2)
                        // draw all day event
                        if (shiftCode.morning != null && shiftCode.afternoon != null && shiftCode.night != null && shiftCode.morning?.shortName == shiftCode.afternoon?.shortName &&
                            shiftCode.afternoon?.shortName == shiftCode.night?.shortName
                        ) {
                            // When all three periods share a shortName, they become one block over
                            // the whole day in the morning's color, titled once at the column's
                            // center. The continue skips the other cases.
                            drawCellBackground(
                                shiftCode.morning?.color,
                                RectF(startXMorning,
                                    startYPosition,
                                    endXPosition,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.morning?.shortName ?: "",
                                dayColumnWidth / 6 + startXAfternoon,
                                timePosition,
                                canvas
                            )
                            continue
                        }

                        // draw half day (morning and afternoon)
                        if (shiftCode.morning != null && shiftCode.afternoon != null && shiftCode.morning?.shortName == shiftCode.afternoon?.shortName) {
                            // Morning and afternoon with the same shortName share one block over
                            // the first two thirds. It is titled at the boundary between them,
                            // which is the block's center. A night shift is drawn on its own after
                            // the dashed divider.
                            drawCellBackground(
                                shiftCode.morning?.color,
                                RectF(startXMorning,
                                    startYPosition,
                                    endXAfternoon,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.morning?.shortName ?: "",
                                startXAfternoon,
                                timePosition, canvas
                            )
                            // Dashed divider in the gap before the night third.
                            drawCellLine(canvas, endXAfternoon + 1f, startYPosition, endXAfternoon + 1f, donPhuongY, mCellLinePaint)
                            if (shiftCode.night != null) {
                                drawCellBackground(
                                    shiftCode.night?.color,
                                    RectF(startXNight,
                                        startYPosition,
                                        endXPosition,
                                        donPhuongY
                                    ),
                                    0f,
                                    canvas
                                )
                                drawCellTitle(
                                    shiftCode.night?.shortName ?: "",
                                    startXNight + dayColumnWidth / 6,
                                    timePosition,
                                    canvas
                                )
                            }
                            continue
                        }
                        // draw half day (afternoon and night)
                        if (shiftCode.afternoon != null && shiftCode.night != null && shiftCode.afternoon?.shortName == shiftCode.night?.shortName) {
                            // Afternoon and night with the same shortName share the last two
                            // thirds, titled at the start of the night third, which is the center
                            // of that block. A morning shift, if present, keeps its own third.
                            if (shiftCode.morning != null) {
                                drawCellBackground(
                                    shiftCode.morning?.color,
                                    RectF(startXMorning,
                                        startYPosition,
                                        endXMorning,
                                        donPhuongY
                                    ),
                                    0f,
                                    canvas
                                )
                                drawCellTitle(
                                    shiftCode.morning?.shortName ?: "",
                                    dayColumnWidth / 6 + startXMorning,
                                    timePosition,
                                    canvas
                                )
                            }
                            drawCellLine(canvas, endXMorning + 1f, startYPosition, endXMorning + 1f, donPhuongY, mCellLinePaint)
                            drawCellBackground(
                                shiftCode.afternoon?.color,
                                RectF(startXAfternoon,
                                    startYPosition,
                                    endXPosition,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.afternoon?.shortName ?: "",
                                startXNight,
                                timePosition,
                                canvas
                            )
                            continue
                        }
                        // draw morning
                        if (shiftCode.morning != null) {
                            // When no pair matched, each present period gets its own third, titled
                            // at that third's center.
                            drawCellBackground(
                                shiftCode.morning?.color,
                                RectF(startXMorning,
                                    startYPosition,
                                    endXMorning,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.morning?.shortName ?: "",
                                dayColumnWidth / 6 + startXMorning,
                                timePosition,
                                canvas
                            )
                            drawCellLine(canvas, endXMorning + 1f, startYPosition, endXMorning + 1f, donPhuongY, mCellLinePaint)
                        }
                        // draw afternoon
                        if (shiftCode.afternoon != null) {
                            // Each divider is drawn by whichever neighbor exists, so it appears
                            // once when either side has a shift and not at all when both are
                            // empty.
                            if (shiftCode.morning == null) {
                                drawCellLine(canvas, endXMorning + 1f, startYPosition, endXMorning + 1f, donPhuongY, mCellLinePaint)
                            }
                            drawCellBackground(
                                shiftCode.afternoon?.color,
                                RectF(startXAfternoon,
                                    startYPosition,
                                    endXAfternoon,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.afternoon?.shortName ?: "",
                                dayColumnWidth / 6 + startXAfternoon,
                                timePosition,
                                canvas
                            )
                            drawCellLine(canvas, endXAfternoon + 1f, startYPosition, endXAfternoon + 1f, donPhuongY, mCellLinePaint)
                        }
                        // draw night
                        if (shiftCode.night != null) {
                            if (shiftCode.afternoon == null) {
                                drawCellLine(canvas, endXAfternoon + 1f, startYPosition, endXAfternoon + 1f, donPhuongY, mCellLinePaint)
                            }
                            drawCellBackground(
                                shiftCode.night?.color,
                                RectF(startXNight,
                                    startYPosition,
                                    endXPosition,
                                    donPhuongY
                                ),
                                0f,
                                canvas
                            )
                            drawCellTitle(
                                shiftCode.night?.shortName ?: "",
                                startXNight + dayColumnWidth / 6,
                                timePosition,
                                canvas
                            )
                        }
                    }
                }
            }
        }
    }

    private fun drawCellTitle(title: String, centerXPosition: Float, startYPosition: Float, canvas: Canvas) {
        // Always black text, center-aligned at the given x.
        mTitleCellPaint.setColor(Color.BLACK)
        canvas.drawText(title, centerXPosition, startYPosition, mTitleCellPaint)
    }

    private fun drawCellBackground(
        backgroundColor: String?, rectF: RectF, radius: Float, canvas: Canvas) {
        // Color.parseColor throws on a null or unreadable string, so every shift part that is
        // drawn needs a valid color.
        mBackgroundCellPaint.color = Color.parseColor(backgroundColor)
        canvas.drawRoundRect(rectF, radius, radius, mBackgroundCellPaint)
    }

    private fun drawDayGrid(canvas: Canvas) {
        canvas.drawColor(backgroundColor)

        // today comes from DateFormatter.createNowCalendar on every frame, and all day positions
        // are offsets from it.
        val today = DateFormatter.createNowCalendar()
        firstVisibleDay = today.clone() as Calendar

        if (isFirstLayout) {
            isFirstLayout = false

            // Applies only on the first draw, with 7 or more days and showFirstDayOfWeekFirst set.
            // Wednesday with a Monday start gives 4 - 2 = 2 and shifts two columns toward earlier
            // days, so Monday comes first. Sunday gives 1 - 2 = -1, so the next Monday comes
            // first.
            if (visibleDayCount >= 7 && today[Calendar.DAY_OF_WEEK] != firstDayOfWeek && showFirstDayOfWeekFirst) {
                val daysToScroll = today[Calendar.DAY_OF_WEEK] - firstDayOfWeek
                scrollOffset.x += dayColumnWidth * daysToScroll
            }
        }

        // Set the vertical scroll position
        val minScrollY = height.toFloat() - maxScrollVerticalStaff - headerHeight
        // Clamps y to [height - all rows - header, 0], applying the lower bound first. With 10
        // rows of 50 in a 1000 px view, the lower bound is 365, and the upper bound then brings y
        // back to 0, so a short list stays at the top.
        if (scrollOffset.y < minScrollY) {
            scrollOffset.y = minScrollY
        }
        if (scrollOffset.y > 0) {
            scrollOffset.y = 0f
        }

        // Calculate the number of days to shift the calendar
        val deltaDays = if (scrollOffset.x != 0f) scrollOffset.x - 5 else scrollOffset.x

        // The number of whole columns scrolled in, negated. Taking 5 px off a nonzero x means x 2
        // with width 270 gives ceil(-3 / 270) = 0. Meanwhile, x 300 gives -ceil(295 / 270) = -2,
        // and x -300 gives 1.
        val numberOfLeftDays = (-ceil((deltaDays / dayColumnWidth).toDouble())).toInt()
        Log.e("----------", "leftDaysWithGaps: $numberOfLeftDays")

        // Left edge of the first drawn column. It is 269 at rest with a staff column of 270, and
        // 300 - 540 + 270 - 1 = 29 at x 300, where that column is almost entirely behind the staff
        // column.
        val todayDisplayedXPosition =
            scrollOffset.x + dayColumnWidth * numberOfLeftDays + headerColumnWidth - 1f

        val sodayMorning = today.clone() as Calendar
        sodayMorning.add(Calendar.HOUR, 6)
        // Bounds are cleared so that only columns drawn in this frame carry them.
        for (dayColumn in dayColumns) {
            dayColumn.bounds = null
        }

        canvas.save()
        // clip to make sure day headers are not overlapped
        canvas.clipRect(headerColumnWidth, headerHeight + 0f, width.toFloat(), height.toFloat())

        // Draw the bottom separator line
        canvas.drawLine(headerColumnWidth, height - 1f, width.toFloat(), height - 1f, mStaffSeparatorPaint)
        // Uses the rounded number of columns scrolled. x 300 with width 270 rounds 1.11 to 1, so
        // the first visible day is yesterday, the column starting at 299.
        firstVisibleDay!!.add(Calendar.DAY_OF_MONTH, -Math.round(scrollOffset.x / dayColumnWidth))

        var dayX = todayDisplayedXPosition
        // Draws visibleDayCount + 1 columns to cover a partly scrolled extra column; at rest with
        // 3 days, the loop draws today through today + 3.
        for (dayIndex in numberOfLeftDays + 1..visibleDayCount + numberOfLeftDays + 1) {
            val currentDay = today.clone() as Calendar
            lastVisibleDay = currentDay.clone() as Calendar
            currentDay.add(Calendar.DAY_OF_MONTH, dayIndex - 1)
            lastVisibleDay?.add(Calendar.DAY_OF_MONTH, dayIndex - 2)
            // Lines of a column partly under the staff column start at the staff column's edge.
            val startX = max(dayX, headerColumnWidth)

            // staffY accumulates row bottoms from the first visible row, and endY is the top of
            // row 0 on screen, so lineY is each row's bottom. y -120 gives endY 15 and a line at
            // 165 for row 2.
            var staffY: Float = staffRowHeight.toFloat() * firstVisibleStaff
            val endY: Float = headerHeight + scrollOffset.y + verticalOffset + 0f
            var lineY = 0f

            // Draw staff separator lines
            for (staffIndexInside in firstVisibleStaff..lastVisibleStaff + 1) {
                if (staffIndexInside >= 0 && staffIndexInside <= staffCount - 1) {
                    staffY += staffRowHeight
                    lineY = staffY + endY
                    // Lines at or above headerHeight + nameTextHeight / 2 - hourSeparatorHeight
                    // are skipped, and a column entirely left of startX draws none.
                    if (lineY > headerHeight + nameTextHeight / 2 + verticalOffset - hourSeparatorHeight && top < height) {
                        if (dayX + dayColumnWidth - startX > 0.0f) {
                            canvas.drawLine(startX, lineY, startX + dayColumnWidth, lineY, mStaffSeparatorPaint)
                            // The same border as in the staff column, placed at the row's top + 1.
                            drawClickedStaffBorder(staffIndexInside, lineY - staffRowHeight + 1f, canvas)
                        }
                    }
                }
            }

            // After the loop, lineY is the last row's bottom, or 0 with no rows. It is limited to
            // the view height so that the day's vertical line ends at the last row or the view's
            // bottom.
            if (!(lineY < height)) {
                lineY = height.toFloat()
            }

            if (dayColumnWidth + dayX - startX > 0.0f) {
                // Days before today get alpha 160 of 255 on the day line and the separator paint;
                // today and later days use 255.
                if (currentDay.before(today)) {
                    mDayBackgroundPaint.alpha = 160
                    mStaffSeparatorPaint.alpha = 160
                } else {
                    mDayBackgroundPaint.alpha = 255
                    mStaffSeparatorPaint.alpha = 255
                }
                canvas.drawLine(startX, headerHeight, startX, lineY, mDayBackgroundPaint)
            }

            // The narrowing applies only around drawDayShifts. dayX is passed rather than the
            // clamped startX, so a column partly under the staff column is laid out at its true
            // position and clipped.
            dayColumnWidth -= dividerWidth * 2
            drawDayShifts(currentDay, dayX, canvas, if (lineY == 0.0f) endY else lineY)
            dayColumnWidth += dividerWidth * 2

            // dayX advances by the restored width, so the columns stay evenly spaced.
            dayX += dayColumnWidth
        }
        println("------------------------------")

        // Stored for hitTest and for the header tap branch.
        headerRect = RectF(headerColumnWidth,
            0f,
            width.toFloat(),
            headerHeight)
        mHeaderBackgroundPaint.alpha = 255
        canvas.restore()

        // Drawn after the restore so that the department box lies outside the day grid's clip.
        drawDepartmentHeader(canvas)

        val headerInsideHeight = 0f + headerHeight
        canvas.save()
        // New clip for the header band right of the staff column; the day grid above was clipped
        // to below the header.
        canvas.clipRect(headerColumnWidth + 1f, 0f, width.toFloat(), headerInsideHeight)

        // Background header
        canvas.drawRect(0f, 0f, width.toFloat(), headerInsideHeight, mVisibleHeaderBackgroundPaint)

        // header top and bottom lines
        canvas.drawLine(headerColumnWidth,
            0f,
            width.toFloat(),
            0f,
            mHeaderLinePaint)
        canvas.drawLine(headerColumnWidth,
            (headerInsideHeight - 1f),
            width.toFloat(),
            (headerInsideHeight - 1f),
            mHeaderLinePaint)

        // Today's header background
        var todayHeaderDisplayedXPosition = todayDisplayedXPosition
        // Today's highlight covers the date and memo rows and stops 1 px above the line that opens
        // the period-label band. That band's height is dayTextHeight * 1.5 + 2 * headerRowPadding.
        for (dayIndex in numberOfLeftDays + 1..numberOfLeftDays + visibleDayCount + 1) {
            val currentDay = (today.clone() as Calendar)
            currentDay.add(Calendar.DAY_OF_MONTH, dayIndex - 1)
            if (DateUtils2.isSameDay(currentDay, today)) {
                canvas.drawRect(
                    todayHeaderDisplayedXPosition,
                    1f,
                    todayHeaderDisplayedXPosition + dayColumnWidth,
                    headerHeight - (dayTextHeight + 1f + headerRowPadding * 2 + dayTextHeight / 2),
                    mTodayBackgroundPaint
                )
            }
            todayHeaderDisplayedXPosition += dayColumnWidth
        }

        // Day separator lines in the header
        var dayHeaderDisplayedXPosition = todayDisplayedXPosition
        // Draws visibleDayCount + 1 vertical lines from dayTextHeight + headerColumnPadding down
        // to the header bottom, one at each drawn column's left edge.
        for (dayIndex in numberOfLeftDays..numberOfLeftDays + visibleDayCount) {
            val currentDay = today.clone() as Calendar
            currentDay.add(Calendar.DAY_OF_MONTH, dayIndex - 1)
            canvas.drawLine(
                dayHeaderDisplayedXPosition,
                0f + dayTextHeight + headerColumnPadding,
                dayHeaderDisplayedXPosition,
                0f + headerHeight,
                mHeaderLinePaint
            )
            dayHeaderDisplayedXPosition += dayColumnWidth
        }

        var headerDisplayedXPosition = todayDisplayedXPosition
        // Uses the same day range and x positions as the grid loop, so each header sits over its
        // column.
        for (dayIndex in numberOfLeftDays + 1..visibleDayCount + numberOfLeftDays + 1) {
            val currentDay = today.clone() as Calendar
            currentDay.add(Calendar.DAY_OF_MONTH, dayIndex - 1)

            val isSunday: Boolean = currentDay[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
            val isSaturday: Boolean = currentDay[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY

            drawDayHeader(
                currentDay, headerDisplayedXPosition,
                isSaturday, isSunday,
                today, canvas
            )

            headerDisplayedXPosition += dayColumnWidth
        }
        canvas.restore()
    }

    private fun drawTeamName(teamName: String, rectf: RectF, canvas: Canvas) {
        mHeaderColumnBackgroundPaint.setColor(Color.BLACK)
        mTeamTextPaint.setColor(Color.WHITE)
        val textWidth: Float = mTeamTextPaint.measureText(teamName)
        // Centers the team text in the badge, with a baseline that adds the text height to half
        // the free space. A 30 px tall badge with 10 px text puts it at top + 20.
        val textX = rectf.left + (rectf.width() - textWidth) / 2
        val textY = rectf.top + teamTextHeight + (rectf.height() - teamTextHeight) / 2

        canvas.drawText(teamName, textX, textY, mTeamTextPaint)
    }

    private fun drawStaffAvatar(staffIndex: Int, startY: Float, endY: Float, canvas: Canvas) {
        // Avatar placement: row 50 and padding 10 give a 40 × 40 image from x 10 to 50, inset 5 px
        // from the row's top and bottom.
        val drawHorizontalPosition = if (headerIndent == 0f) {
            headerColumnPadding.toFloat()
        } else {
            indentedHeaderWidth
        }

        val destinationRight: Float = staffRowHeight + drawHorizontalPosition - headerColumnPadding
        val drawTopPosition: Float = startY + (headerColumnPadding / 2)
        val destinationBottom: Float = endY - (headerColumnPadding / 2)

        // Falls back to defaultStaffAvatar for an index without a stored pair. A stored pair with
        // a null bitmap yields null.
        val avatar = if (staffAvatars.isNotEmpty() && staffIndex >= 0 && staffIndex < staffAvatars.size && staffAvatars[staffIndex] != null) {
            staffAvatars[staffIndex]?.second
        } else {
            defaultStaffAvatar
        }

        mBitmapPaint.style = Paint.Style.STROKE
        mBitmapPaint.strokeWidth = 2F
        mBitmapPaint.color = Color.LTGRAY

        // draw circle around the avatar
        val radius = ((staffRowHeight - headerColumnPadding) / 2).toFloat()
        // Gray ring 1 px outside the image: radius (50 - 10) / 2 + 1 = 21 around the image center.
        canvas.drawCircle(drawHorizontalPosition + radius,
            drawTopPosition + radius,
            radius + 1f,
            mBitmapPaint)

        // avatar must be non-null here, so either the stored bitmap or defaultStaffAvatar has to
        // exist for every drawn row.
        canvas.drawBitmap(avatar!!, Rect(0, 0, avatar.width, avatar.height),
            RectF(drawHorizontalPosition,
                drawTopPosition,
                destinationRight,
                destinationBottom), mBitmapPaint)
    }

    private fun createTeamLabelRect(top: Float, bottom: Float): RectF {
        // Badge over the left part of the avatar. Padding 10 and headerIndent 0 make it 10 px wide
        // from x 10. It is as tall as the team text plus twice headerRowPadding, and vertically
        // centered in the row.
        val left = headerColumnPadding.toFloat()
        val right = headerIndent + 10f + left
        val labelTop = top + (staffRowHeight - teamTextHeight - (headerRowPadding * 2)) / 2
        return RectF(left,
            labelTop, right,
            teamTextHeight + labelTop + headerRowPadding * 2
        )
    }

    private fun drawHeaderColumnBackground(teamColor: String?, canvas: Canvas, originRect: RectF) {
        // Color.parseColor throws on an unreadable string; the badge corners use cornerRadius.
        mHeaderColumnBackgroundPaint.color = Color.parseColor(teamColor)
        canvas.drawRoundRect(originRect, cornerRadius, cornerRadius, mHeaderColumnBackgroundPaint)
    }

    private fun createBitmapFromDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableId)!!
        // Renders at the drawable's intrinsic size. Bitmap.createBitmap throws for a drawable
        // without a positive intrinsic width and height.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun ellipsizeText(availableWidth: Float, paint: Paint, text: String): String {
        // Returns the text unchanged when it fits. Otherwise it drops one character at a time and
        // appends the COMMON_DOTS_JP string until the result fits. With 10 px characters, a 20 px
        // ellipsis and 60 px of room, seven characters become four plus the ellipsis.
        val ellipsis = this.context.resources.getString(R.string.COMMON_DOTS_JP)
        var nameTruncation = text + ellipsis
        var currentWidthTruncation = paint.measureText(nameTruncation)
        var isTruncated = false
        val originalWidth = paint.measureText(text)
        if (originalWidth > availableWidth) {
            var originalString = text
            while (currentWidthTruncation > availableWidth) {
                isTruncated = true
                originalString = originalString.substring(0, originalString.length - 1)
                nameTruncation = originalString + ellipsis
                currentWidthTruncation = paint.measureText(nameTruncation)
            }
        }
        return if (isTruncated) nameTruncation else text
    }

    private fun drawDayHeader(day: Calendar, startPosition: Float, isWeekendSaturday: Boolean, isWeekendSunday: Boolean, today: Calendar, canvas: Canvas) {
        // Takes the first memo that DateUtils2.isDateInDay matches to this day; each memo needs a
        // non-null targetDate.
        val memoValue = memos.find { DateUtils2.isDateInDay(it.targetDate!!, day) }
        val publicMemo = memoValue?.publicNote
        val privateMemo = memoValue?.privateNote

        val dateText = day.formatDate(context, context.getString(R.string.AP8001_DAY_HEADER))

        // The date is centered in the column with its baseline at dayTextHeight +
        // headerRowPadding, which is 30 with values of 20 and 10.
        val xHeaderBuild = (startPosition + dayColumnWidth / 2.0f)
        val yPosition = (dayTextHeight + headerRowPadding + 0f)

        val dateDrawHeader = DateFormatter.format(day.time, AppEnvironment.getString(R.string.ISO_8601_DATE_FORMAT))
        val holiday = holidayFlags[dateDrawHeader]
        // A weekend day or a true holiday flag gets a weekend color. A Saturday without a holiday
        // flag uses saturdayTextColor, while Sundays and any flagged day use sundayTextColor.
        if (isWeekendSaturday || isWeekendSunday || holiday != null && holiday != false) {
            mHeaderDayTextPaint.color = if (isWeekendSaturday && (holiday == null || holiday == false)) saturdayTextColor else sundayTextColor
            if (day.before(today)) {
                // Days before today are drawn at alpha 191, three quarters of 255.
                mHeaderDayTextPaint.alpha = (0.75f * 255f).toInt()
            } else {
                mHeaderDayTextPaint.alpha = 255
            }
            canvas.drawText(dateText, xHeaderBuild, yPosition, mHeaderDayTextPaint)
        } else {
            mHeaderDayTextPaint.setColor(headerDayTextColor)
            if (day.before(today)) {
                mHeaderDayTextPaint.alpha = (0.75f * 255f).toInt()
            } else {
                mHeaderDayTextPaint.alpha = 255
            }
            canvas.drawText(dateText, xHeaderBuild, yPosition, mHeaderDayTextPaint)
        }
        // Line under the date, headerRowPadding below its baseline: 40 in the example.
        val yPositionLeftAndRight = yPosition + headerRowPadding
        canvas.drawLine(startPosition, yPositionLeftAndRight, startPosition + dayColumnWidth, yPositionLeftAndRight, mHeaderLinePaint)

        // public memo
        var publicMemoBitmap: Bitmap?
        val memoIsEnable = hasBothMemoTypes || hasSingleMemoType
        val publicMemoHasValue = !publicMemo.isNullOrEmpty()
        val privateMemoHasValue = !privateMemo.isNullOrEmpty()

        // Icons are laid out only when the header has memo room, which updateColumnLayout grants
        // based on the visible days' memos.
        if (headerHeight != baseHeaderHeight) {
            // Icons are squares half a row tall (25 px for row 50), inset half the padding from
            // the column's left.
            val lefPublic = startPosition + (headerRowPadding / 2)
            val rightPublic = (staffRowHeight / 2) + lefPublic
            val topPublic: Float
            val bottomPublic: Float
            when {
                // The public icon starts one padding below the date line, from 50 to 75 in the
                // example. Without a public note, its position goes unused.
                memoIsEnable && publicMemoHasValue -> {
                    topPublic = headerRowPadding + yPositionLeftAndRight
                    bottomPublic = (staffRowHeight / 2) + topPublic
                }
                else -> {
                    topPublic = yPositionLeftAndRight
                    bottomPublic = yPositionLeftAndRight + (staffRowHeight / 2)
                }
            }
            val publicRect = RectF(
                lefPublic,
                topPublic,
                rightPublic,
                bottomPublic
            )
            val startXtextPublic = rightPublic + 5f
            // The text baseline centers the memo text on its icon.
            val startLineYtextPublic = topPublic + (staffRowHeight / 4) + (memoTextHeight / 2f)
            // Both notes are ellipsized to this width: 270 - 5 - 30 - 12 = 223 for a 270 px
            // column.
            val textPublicWidth =
                dayColumnWidth - 5f - (headerRowPadding * 3) - (staffRowHeight / 4)

            if (publicMemoHasValue) {
                publicMemoBitmap = publicMemoIcon
                if (publicMemoBitmap != null) {
                    canvas.drawBitmap(publicMemoBitmap, null, publicRect, mHeaderBackgroundPaint)
                } else {
                    Logger.log("mBitmapPublic is null")
                }
                canvas.drawText(
                    ellipsizeText(textPublicWidth, mHeaderTextMemoPaint, publicMemo!!),
                    startXtextPublic,
                    startLineYtextPublic,
                    mHeaderTextMemoPaint
                )
            }

            // private memo
            val lef = startPosition + (headerRowPadding / 2)
            val right = (staffRowHeight / 2) + lef
            val top: Float
            val bottom: Float
            // The private icon goes under the public one when a public note exists (85 to 110 in
            // the example); otherwise it takes the first icon row.
            when {
                memoIsEnable && publicMemoHasValue && privateMemoHasValue -> {
                    top = bottomPublic + headerRowPadding
                    bottom = (staffRowHeight / 2) + top
                }
                memoIsEnable && !publicMemoHasValue && privateMemoHasValue -> {
                    top = headerRowPadding + yPositionLeftAndRight
                    bottom = (staffRowHeight / 2) + top
                }
                memoIsEnable && publicMemoHasValue && !privateMemoHasValue -> {
                    top = bottomPublic + headerRowPadding
                    bottom = (staffRowHeight / 2) + top
                }
                else -> {
                    top = yPositionLeftAndRight
                    bottom = yPositionLeftAndRight + (staffRowHeight / 2)
                }
            }
            val privateRect = RectF(
                lef,
                top,
                right,
                bottom
            )
            val startXTextPrivate = right + 5f
            val startYTextPrivate = top + (staffRowHeight / 4) + (memoTextHeight / 2f)
            if (privateMemoHasValue) {
                // publicMemoBitmap is reused to hold the private icon.
                publicMemoBitmap = privateMemoIcon
                if (publicMemoBitmap != null) {
                    canvas.drawBitmap(publicMemoBitmap, null, privateRect, mHeaderBackgroundPaint)
                } else {
                    Logger.log("mBitmapPrivate is null")
                }
                canvas.drawText(
                    ellipsizeText(textPublicWidth, mHeaderTextMemoPaint, privateMemo!!),
                    startXTextPrivate,
                    startYTextPrivate,
                    mHeaderTextMemoPaint
                )
            }
        }

        // Line that closes the memo rows. With both types it sits 50 + 30 = 80 below the date line
        // (120 in the example), and with one type 25 + 20 = 45 below. Without memos, the date line
        // itself starts the label band.
        val lineHightDrawMemoEvent = when {
            hasBothMemoTypes -> {
                val lineYPositionplus = yPositionLeftAndRight + (staffRowHeight / 2) * 2 + (headerRowPadding * 3)
                canvas.drawLine(
                    startPosition, lineYPositionplus,
                    startPosition + dayColumnWidth, lineYPositionplus,
                    mHeaderLinePaint
                )
                lineYPositionplus
            }
            hasSingleMemoType -> {
                val lineYPositionplus = yPositionLeftAndRight + staffRowHeight / 2 + (headerRowPadding * 2)
                canvas.drawLine(
                    startPosition,
                    lineYPositionplus,
                    startPosition + dayColumnWidth,
                    lineYPositionplus,
                    mHeaderLinePaint
                )
                lineYPositionplus
            }
            else -> yPositionLeftAndRight
        }

        // Period labels sit one padding plus one date-text height below that line, and the two
        // dividers below split the band into thirds.
        val yPositionEvent2 = headerRowPadding + lineHightDrawMemoEvent + dayTextHeight
        canvas.drawText(morningLabel,
            startPosition + dayColumnWidth / 6,
            yPositionEvent2,
            mHeaderTextEvenOfDayPaint)

        canvas.drawLine(startPosition + (dayColumnWidth / 3),
            lineHightDrawMemoEvent,
            startPosition + (dayColumnWidth / 3),
            headerHeight + 0f,
            mHeaderLinePaint)

        canvas.drawText(afternoonLabel,
            startPosition + (dayColumnWidth / 2.0f),
            yPositionEvent2,
            mHeaderTextEvenOfDayPaint)

        canvas.drawLine(startPosition + (dayColumnWidth * 2.0f / 3),
            lineHightDrawMemoEvent,
            startPosition + (dayColumnWidth * 2.0f / 3),
            headerHeight + 0f,
            mHeaderLinePaint)

        canvas.drawText(nightLabel,
            startPosition + (dayColumnWidth * 5 / 6.0f),
            yPositionEvent2,
            mHeaderTextEvenOfDayPaint)
    }

    interface OnEventTouchListener

    interface TitleChangeListener

    interface ScrollOrientationListener

    interface ScrollStateListener

    interface OnInitListener

    /**
     * Snaps the horizontal scroll position to the nearest day column.
     */
    private fun settleScroll() {
        // Columns scrolled, as a fraction: x -100 with width 270 gives -0.37.
        val scrolledDays = (scrollOffset.x / dayColumnWidth).toDouble()
        // After a fling, the target is the nearest column. After a drag, the direction decides:
        // LEFT floors to -1, so x -100 continues to -270, while RIGHT ceils to 0, so it returns to
        // 0.
        val leftDays = if (pendingScrollDirection != ScrollDirection.NONE) {
            Math.round(scrolledDays).toDouble()
        } else {
            when (scrollDirection) {
                ScrollDirection.LEFT -> floor(scrolledDays)
                ScrollDirection.RIGHT -> ceil(scrolledDays)
                else -> Math.round(scrolledDays).toDouble()
            }
        }
        Log.e("------------", "leftDays: $leftDays")

        if (scrollDirection != ScrollDirection.NONE && scrollDirection != ScrollDirection.LEFT && scrollDirection != ScrollDirection.RIGHT) {
            scrollDirection == ScrollDirection.NONE
        }

        // Pixels past the target column, truncated: -100 - (-270) = 170 for the LEFT example, so
        // the scroll moves by -170.
        val nearestOrigin = (scrollOffset.x - leftDays * dayColumnWidth).toInt()
        Log.e("------------", "nearestOrigin: $nearestOrigin")

        // An already aligned offset starts no animation. Otherwise the running scroller is stopped
        // before the new scroll starts. Both directions are cleared in either case.
        if (nearestOrigin != 0) {
            Log.e("------------", "nearestOrigin" + nearestOrigin)
            scroller?.forceFinished(true)

            // Duration scales with the share of a column to travel: 170 / 270 × 250 ≈ 157 ms with
            // the default duration.
            scroller?.startScroll(
                scrollOffset.x.toInt(),
                scrollOffset.y.toInt(),
                -nearestOrigin,
                0,
                (abs(nearestOrigin) / dayColumnWidth * scrollDurationByAttrs).toInt()
            )
            ViewCompat.postInvalidateOnAnimation(this)
        }
        pendingScrollDirection = ScrollDirection.NONE
        scrollDirection = ScrollDirection.NONE
    }

    // LEFT means the finger moved left (positive distanceX), bringing later days in; RIGHT is the
    // reverse. VERTICAL moves the staff rows, and NONE means no axis is locked yet.
    private enum class ScrollDirection {
        NONE,
        LEFT,
        RIGHT,
        VERTICAL
    }

    // One day of the table. Its cells are index-parallel to the staff rows, and bounds holds the
    // span drawDayShifts used in the last frame, or null when the column was not drawn.
    class DayColumn(val date: Date, val cells: ArrayList<ShiftCell>) {
        var bounds: RectF? = null
    }

    // One staff row's Shift for a day; drawDayShifts reads its morning, afternoon and night parts.
    class ShiftCell(val shift: Shift)

    private enum class ClickArea {
        DEPARTMENT,
        STAFF,
        HEADER_EVENT,
        STAFF_EVENT
    }

    companion object

    // Callbacks fired from onSingleTapConfirmed, one per TouchTarget.
    interface ViewClickListener {
        fun onDepartmentClicked()
        fun onStaffClicked(staffIndex: Int)
        /**
         * firstShift is staffShifts[0] when the current user has a shift in the column, and a new
         * empty StaffShift otherwise.
         */
        fun onHeaderClicked(dayColumn: DayColumn, hasCurrentUserShift: Boolean,
                            currentUserShift: Shift?, firstShift: StaffShift?)

        /**
         * onSingleTapConfirmed passes the tapped row's cell as clickShift and that row's
         * StaffShift as firstShift. It also passes the current user's shift in the same column and
         * whether one exists.
         */
        fun onEventClicked(dayColumn: DayColumn, staffIndex: Int, clickShift: Shift,
                           currentUserShift: Shift?, hasCurrentUserShift: Boolean,
                           firstShift: StaffShift)
    }

    // Result of hitTest, checked in the order department, staff column, day header. Anything else
    // counts as a tap on the shift cells.
    private enum class TouchTarget {
        DEPARTMENT,
        STAFF,
        HEADER_EVENT,
        STAFF_EVENT
    }

    // An inner class so it can change the view's scroll state directly; onTouchEvent feeds every
    // MotionEvent to it through mGestureDetector.
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Compares against currentOfficeUserId, which is empty when no user is set.
         */
        private fun hasCurrentUserShift(dayColumn: DayColumn): Boolean {
            return dayColumn.cells.any { it.shift.officeUserId == currentOfficeUserId }
        }

        private fun findCurrentUserShift(dayColumn: DayColumn): Shift? {
            return dayColumn.cells.find { it.shift.officeUserId == currentOfficeUserId }?.shift
        }

        /**
         * The rects come from the last draw, so taps are handled only after the view has drawn.
         */
        private fun hitTest(event: MotionEvent): TouchTarget {
            return when {
                departmentRect?.contains(event.x, event.y)!! -> TouchTarget.DEPARTMENT
                staffAreaRect?.contains(event.x, event.y)!! -> TouchTarget.STAFF
                headerRect?.contains(event.x, event.y)!! -> TouchTarget.HEADER_EVENT
                else -> TouchTarget.STAFF_EVENT
            }
        }
        /**
         * Every touch down snaps an offset that lies between columns to the nearest column,
         * stopping any running scroll to do so. Returning true makes onTouchEvent accept
         * ACTION_DOWN, so the rest of the gesture arrives.
         */
        override fun onDown(e: MotionEvent): Boolean {
            snapToNearestOrigin()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            when (pendingScrollDirection) {
                ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                    if (!mHorizontalFlingEnabled) {
                        return true
                    }
                }
                ScrollDirection.VERTICAL -> if (!mVerticalFlingEnabled) {
                    return true
                }
                else -> { }
            }

            scroller?.forceFinished(true)
            // The fling takes the drag's locked direction, and computeScroll snaps to a whole day
            // when the scroller finishes.
            pendingScrollDirection = scrollDirection

            when (pendingScrollDirection) {
                ScrollDirection.RIGHT, ScrollDirection.LEFT -> {
                    // Horizontal fling: x has no bounds, the velocity is scaled by
                    // mXScrollingSpeed, and the vertical velocity is 0, so y stays put.
                    scroller?.fling(
                        scrollOffset.x.toInt(),
                        scrollOffset.y.toInt(),
                        (velocityX * mXScrollingSpeed).toInt(),
                        0,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE,
                        (-maxScrollVerticalStaff.toFloat() +
                                headerHeight +
                                verticalOffset +
                                nameTextHeight/2 -
                                height).toInt(),
                        0
                    )
                    ViewCompat.postInvalidateOnAnimation(this@TableShiftView)
                }
                ScrollDirection.VERTICAL -> {
                    // Vertical fling only for drags that began below the header, bounded by the
                    // same range drawDayGrid clamps y to. For 30 rows of 50 in a 1000 px view with
                    // a 135 px header, that range is -635 to 0.
                    if ((e1?.y ?: 0f) > headerHeight) {
                        scroller?.fling(
                            scrollOffset.x.toInt(),
                            scrollOffset.y.toInt(),
                            0,
                            velocityY.toInt(),
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            minOf(height - maxScrollVerticalStaff - headerHeight, 0f).toInt(),
                            0
                        )
                        ViewCompat.postInvalidateOnAnimation(this@TableShiftView)
                    }
                }
                else -> {
                }
            }


            return true
        }

        override fun onLongPress(e: MotionEvent) {
            System.out.println("onLongPress")
        }

        /**
         * The first move locks the axis by its larger component. A locked horizontal drag flips
         * between LEFT and RIGHT only on a reverse horizontal step beyond touchSlop, and VERTICAL
         * stays until the lock is cleared.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            when (scrollDirection) {
                ScrollDirection.NONE -> {
                    scrollDirection = if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX > 0) ScrollDirection.LEFT else ScrollDirection.RIGHT
                    } else {
                        ScrollDirection.VERTICAL
                    }
                }
                ScrollDirection.LEFT -> {
                    if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX < -touchSlop) {
                            scrollDirection = ScrollDirection.RIGHT
                        }
                    }
                }
                ScrollDirection.RIGHT -> {
                    if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX > touchSlop) {
                            scrollDirection = ScrollDirection.LEFT
                        }
                    }
                }
                else -> { }
            }
            when (scrollDirection) {
                ScrollDirection.LEFT, ScrollDirection.RIGHT -> {
                        // distanceX is the previous x minus the current x, so a finger moving 100
                        // px left lowers x by 60 at the default speed, bringing later days in.
                        scrollOffset.x -= distanceX * mXScrollingSpeed
                        postInvalidateOnAnimation()
                }
                ScrollDirection.VERTICAL -> {
                    // Only drags that began below the header move the rows. A step that would make
                    // y 0 or more is dropped rather than clamped, and the lower bound is applied
                    // by drawDayGrid's clamp on the next draw.
                    if ((e1?.y ?: 0f) > headerHeight) {
                        if ((scrollOffset.y - distanceY) < 0) {
                            scrollOffset.y = scrollOffset.y - distanceY
                            postInvalidateOnAnimation()
                        }
                    }
                }
                else -> {
                }
            }

            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.e("onSingleTapConfirmed", "(" + e.x + "," + e.y + ")")
            // The target decides which callback fires; the branches that change clickedStaffIndex
            // also request a redraw.
            val target = hitTest(e)
            Log.e("onSingleTapConfirmed", target.toString())

            val clickStaffShift = staffShifts.find { it.officeUserId == currentOfficeUserId }

            when (target) {
                TouchTarget.STAFF_EVENT -> {
                    // The tapped row is selected once per day column, so with no day columns
                    // nothing is selected. The event is reported only for the column that
                    // DateUtils2.isSameDay matches with the first visible day.
                    dayColumns.forEach { dc ->
                        clickedStaffIndex = getStaffIndexAt(e.y)

                        postInvalidateOnAnimation()

                        clickedStaffIndex?.let {
                            if ((it in 0..(getStaffCount()-1)) &&
                                    DateUtils2.isSameDay(dc.date, mFirstVisibleDay?.time)) {

                                // currentUserShift here holds the tapped row's shift in this
                                // column.
                                val currentUserShift = dc.cells[it].shift
                                val clickAssign = staffShifts[it]
                                mViewClickListener?.onEventClicked(
                                    dc,
                                    it,
                                    currentUserShift,
                                    findCurrentUserShift(dc),
                                    hasCurrentUserShift(dc),
                                    clickAssign
                                )
                            }
                        }
                    }
                }

                TouchTarget.HEADER_EVENT -> {
                    // Reports only the column that DateUtils2.isSameDay matches with the first
                    // visible day.
                    dayColumns.forEach { dc ->

                        if (headerRect?.contains(e.x, e.y)!! &&
                            DateUtils2.isSameDay(dc.date, mFirstVisibleDay?.time)) {
                            val hasShift = hasCurrentUserShift(dc)
                            val currentUserShift = findCurrentUserShift(dc)
                            var firstShift = StaffShift()
                            if (hasShift) {
                                firstShift = staffShifts[0]
                            }
                            mViewClickListener?.onHeaderClicked(
                                dc,
                                hasShift,
                                currentUserShift,
                                firstShift
                            )
                        }
                    }
                }

                TouchTarget.STAFF -> {
                    // A tap below the last row gives -1, which clears the highlight without firing
                    // a callback.
                    clickedStaffIndex = getStaffIndexAt(e.y)

                    postInvalidateOnAnimation()
                    clickedStaffIndex?.let {
                        if (it in 0..(getStaffCount()-1)) {
                            mViewClickListener?.onStaffClicked(it)
                        }
                    }

                }

                TouchTarget.DEPARTMENT -> {
                    mViewClickListener?.onDepartmentClicked()
                }
            }
            return true
        }

    }
}
