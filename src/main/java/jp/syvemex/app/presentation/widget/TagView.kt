/*
 * Draws wrapping rows of rounded, pill-shaped text tags with one close icon at the top-right
 * corner, and reports taps on that icon through a callback. setTags defers layoutTags, which
 * ellipsizes each string, gives it a RectF row by row and requests layout. onMeasure then takes
 * the height from those rects, onLayout places the icon and recomputes maxTagWidth, and onDraw
 * paints the stored rects. The tag list, the cached text height and the paints are shared by all
 * of these steps, so the paints must be set up before any text is measured.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import jp.syvemex.app.R

class TagView : View {

    /**
     * Tags in layout order; measureContentHeight relies on the first entry being on the top row
     * and the last entry on the bottom row.
     */
    private var tags = ArrayList<Tag>()
    private var horizontalSpacing = 10f
    private var verticalSpacing = 10f
    //Size of the text
    private var textSize = 10f
    //Padding of tag(vertical)
    private var tagPadding = 10f
    /**
     * Height of the fixed sample string's bounds at textSize, cached by initPaints; together with
     * tagPadding it gives every tag the same frame height.
     */
    private var measuredTextHeight = 0f
    private var horizontalPadding = 10f

    //Background color of the tags
    private var backgroundColor = Color.LTGRAY
    private var textColor = Color.LTGRAY
    private var closeIcon: Drawable? = null
    private var closeIconSize = 0f

    private val closeIconBounds = Rect() // Bounds for close icon
    private var onCloseClick: (() -> Unit)? = null

    private var pressed = false

    private val backgroundPaint = Paint()
    private val textPaint = TextPaint()

    /**
     * Width budget used when ellipsizing; the attribute value only lasts until the first onLayout
     * replaces it.
     */
    private var maxTagWidth = 10f // Maximum width of a tag

    /**
     * Extra pixels accepted on every side of the close icon when hit-testing touches.
     */
    private val touchMargin = 20f

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TagView)
        backgroundColor = ta.getColor(R.styleable.TagView_backgroundColor, Color.parseColor("#D9D8D7"))
        textColor= ta.getColor(R.styleable.TagView_textColor, Color.parseColor("#D9D8D7"))
        textSize = ta.getDimension(R.styleable.TagView_textSize, 10f)

        maxTagWidth = ta.getDimension(R.styleable.TagView_maxTagWidth, 10f)

        horizontalSpacing = ta.getDimension(R.styleable.TagView_horizontalSpacing, 10f)
        tagPadding = ta.getDimension(R.styleable.TagView_tagPadding, 10f)
        horizontalPadding = ta.getDimension(R.styleable.TagView_horizontalPadding, 10f)
        verticalSpacing = ta.getDimension(R.styleable.TagView_verticalSpacing, 10f)

        closeIconSize = ta.getDimension(R.styleable.TagView_closeIconSize, 50f)
        closeIcon = ta.getDrawable(R.styleable.TagView_closeIcon)
        // Construction from attributes fails without an icon; the one-argument constructor leaves
        // closeIcon null, so onDraw draws no icon there.
        if (closeIcon == null) {
            throw ExceptionInInitializerError("Lack of icon close, use attribute close_icon to provide icon")
        }

        ta.recycle()
        initPaints()
    }

    /**
     * Copies the configured colors and size into the paints and then caches the text height; the
     * order matters because textHeight reads textPaint.textSize.
     */
    private fun initPaints() {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
        backgroundPaint.color = backgroundColor

        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = textColor
        textPaint.textSize = textSize
        measuredTextHeight = textHeight
    }

    fun setTags(tags: List<String>) {
        // Layout is posted rather than run now, so that once the view has been laid out it reads
        // width and the maxTagWidth set by onLayout; new strings are appended to any existing tags
        // and every tag is positioned again.
        post { layoutTags(this, tags) }
    }

    fun clearTags() {
        tags.clear()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        tags.forEach {
            // Draw tag background
            val rect = it.bounds
            // A corner radius of half the height makes both ends fully round.
            canvas.drawRoundRect(
                rect,
                rect.height() / 2,
                rect.height() / 2,
                backgroundPaint
            )

            // Draw tag text
            val x = rect.left + horizontalPadding
            // Baseline that centres the glyphs in the frame: frame middle minus half of (ascent +
            // descent); with text height 20 and tagPadding 10 the middle is 20 below rect.top.
            val y =
                rect.top + (measuredTextHeight + tagPadding * 2) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(it.subText, x, y, textPaint)
        }

        // Draw close icon
        closeIcon?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        closeIconBounds.top = paddingTop
        closeIconBounds.left = width - paddingRight - closeIconSize.toInt()
        closeIconBounds.right = width - paddingRight
        closeIconBounds.bottom = paddingTop + closeIconSize.toInt()
        closeIcon?.setBounds(closeIconBounds)

        // Overrides the attribute value: tags may use the view width inside its padding minus the
        // close icon and a 30px margin.
        maxTagWidth = (width - paddingLeft - paddingRight).toFloat() - closeIconBounds.width() - 30
    }

    /**
     * Distance from the top of the first tag to the bottom of the last, plus vertical padding;
     * with no tags the height is 0. Two rows of 40px frames with verticalSpacing 10 give 90 plus
     * padding.
     */
    private fun measureContentHeight() =
        if (tags.isNotEmpty()) paddingTop + paddingBottom + (tags.last().bounds.bottom - tags.first().bounds.top)
        else 0f

    private fun ellipsizeTag(index: Int, text: String): Pair<String, Float> {
        // The first tag gets one tagPadding less room than the other tags.
        val charSequence = if (index == 0) {
            TextUtils.ellipsize(
                text,
                textPaint,
                maxTagWidth - tagPadding * 3,
                TextUtils.TruncateAt.END
            )
        } else {
            TextUtils.ellipsize(
                text,
                textPaint,
                maxTagWidth - tagPadding * 2,
                TextUtils.TruncateAt.END
            )
        }.toString()

        // The returned width is the ellipsized text's pixel width plus horizontalPadding on both
        // sides, e.g. 60 + 2 * 10 = 80.
        return Pair(
            first = charSequence,
            second = measureTextWidth(charSequence) + (horizontalPadding * 2)
        )
    }

    /**
     * Width of the tight glyph bounds from getTextBounds, which can differ from the advance width
     * used when the text is drawn.
     */
    private fun measureTextWidth(text: String): Float {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        return bounds.width().toFloat()
    }

    private val textHeight: Float
        get() {
            val bounds = Rect()
            // Measures the first 69 characters of a fixed sample string, so every tag gets the
            // same height whatever its own characters are.
            textPaint.getTextBounds(
                "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM取引業者を探す",
                0,
                69,
                bounds
            )

            return bounds.height().toFloat()
        }

    /**
     * Inclusive test against the rect grown by touchMargin on all sides; an icon spanning x
     * 400..450 accepts x from 380 to 470.
     */
    private fun isPointInBounds(x: Float, y: Float, rect: Rect): Boolean {
        return ((x >= rect.left - touchMargin && x <= rect.right + touchMargin) &&
                (y >= rect.top - touchMargin && y <= rect.bottom + touchMargin))
    }

    companion object {
        /**
         * Lays tags out left to right in rows: totalTagWidth adds up widths plus spacing for the
         * current row, and when it passes the row limit the tag starts a new row at paddingLeft,
         * one frame height plus verticalSpacing lower.
         */
        private fun layoutTags(view: TagView, tags: List<String>) {
            view.tags.addAll(tags.map { Tag().apply { text = it } })
            var scrollY = view.paddingTop.toFloat()

            var scrollX = view.paddingLeft.toFloat()
            var totalTagWidth = 0f

            view.tags.forEachIndexed { i, it ->
                val (subText, tagWidth) = view.ellipsizeTag(i, it.text)
                it.subText = subText

                // The first tag of a row adds no spacing before it.
                totalTagWidth = if (totalTagWidth == 0f) totalTagWidth + tagWidth else totalTagWidth + tagWidth + view.horizontalSpacing
                //Reset totalTagWidth if reach out of the bound
                //The first row leaves room for the close icon, later rows use the full width
                val maxWidth =
                    if (scrollY == view.paddingTop.toFloat()) view.width - view.paddingLeft - view.paddingRight - view.closeIconSize
                    else (view.width - view.paddingLeft - view.paddingRight).toFloat()
                val exceeded = totalTagWidth > maxWidth
                if (exceeded) {
                    scrollX = view.paddingLeft.toFloat()
                    // The first tag never moves down, so an overlong first tag stays on the top
                    // row.
                    if (i > 0) scrollY += view.mTagFrameHeight + view.verticalSpacing
                    totalTagWidth = tagWidth
                }

                it.bounds.top = scrollY
                it.bounds.left = scrollX
                it.bounds.bottom = scrollY + view.mTagFrameHeight
                // An overlong first tag is shortened on its right side by paddingLeft.
                if (i == 0 && exceeded)
                    it.bounds.right = it.bounds.left + tagWidth - view.paddingLeft
                else
                    it.bounds.right = it.bounds.left + tagWidth
                scrollX += tagWidth + view.horizontalSpacing
            }

            // Triggers onMeasure, so the height follows the new rows; onDraw then paints the rects
            // set here.
            view.requestLayout()
        }
    }

    /**
     * Frame height shared by every tag; text height 20 with tagPadding 10 gives 40.
     */
    private val mTagFrameHeight: Float get() = measuredTextHeight + tagPadding * 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass result is replaced right after this; the height ignores the height spec
        // and comes only from the tag rects.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set the measured dimensions of the view
        val desiredHeight = measureContentHeight()
        // The size part of the width spec is used, without its mode bits.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), desiredHeight.toInt())
    }

    /**
     * Returns true for every event so the view keeps getting the stream up to ACTION_UP; the
     * callback fires only when both the down and the up land inside the enlarged icon area.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> pressed = isPointInBounds(event.x, event.y, closeIconBounds)

            MotionEvent.ACTION_UP -> {
                if (pressed && isPointInBounds(event.x, event.y, closeIconBounds)) {
                    // Trigger close callback
                    onCloseClick?.invoke()
                }
                pressed = false
            }
        }
        return true
    }

    fun setOnCloseClickListener(cb: () -> Unit) {
        onCloseClick = cb
    }

    /**
     * Per-tag state: layoutTags writes bounds and subText, while text keeps the full string.
     */
    private class Tag {
        val bounds = RectF()
        var text = ""
        var subText = ""
    }

}
