/*
 * Seek bar that may be drawn and driven sideways, with the progress number painted over its thumb.
 * A rotation of 90 or 270 from XML attributes swaps the measured dimensions, rotates the canvas in
 * onDraw and replaces the base touch handling with a mapping from touch y to progress. Pressing
 * the thumb or leaving the default progress makes the text appear, and setting it notifies the
 * listener of customSeekBarView. Thumbs can be scaled into square bitmaps from XML or through
 * setThumbFromResource.
 */
package jp.syvemex.app.presentation.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import app.ui.res.StyleableIndexes
import jp.syvemex.app.R

/**
 * Seek bar that can be rotated by 90 or 270 degrees and draws the progress value on its thumb.
 */
class CustomSeekBar : AppCompatSeekBar {

    /**
     * View notified when the thumb is pressed or the touch is cancelled, and of progress text changes.
     */
    var customSeekBarView: CustomSeekBarView? = null

    /**
     * Only 90 and 270 change behaviour; every other value, including the default 0, is treated as
     * unrotated.
     */
    private var rotationDegrees: Int

    /**
     * Set by the setThumb override and read in onTouchEvent for the thumb's hit bounds.
     */
    private lateinit var mThumb: Drawable

    private val textPaint = TextPaint()

    var thumbText: String? = null
        set(thumbText) {
            field = thumbText
            // Must parse as an integer while a listener is present, or parseInt throws
            // NumberFormatException; a null value notifies nobody.
            if (thumbText != null) {
                if (customSeekBarView?.progressChangeListener != null) {
                    //this is called when the value of the text set again to the seekBar
                    val progress = Integer.parseInt(thumbText)
                    customSeekBarView?.progressChangeListener?.onProgressValueChanged(progress)
                }
            }
        }

    /**
     * Truncated to whole pixels; used only to centre the text over the thumb.
     */
    private val thumbSize = resources.getDimension(R.dimen.ap1025_thumb_size_seekbar).toInt()

    private var progressDrawableResId = 0
    private var useTransparentProgress = false
    /**
     * No text is drawn at this progress as long as thumbText is still null.
     */
    var defaultProgress: Int = 0

    /**
     * Each constructor sets up the same white, bold, centred text paint; this one has no
     * attributes, so rotation stays 0 and the default thumb is kept.
     */
    constructor(context: Context) : super(context) {
        rotationDegrees = 0
        textPaint.color = Color.WHITE
        textPaint.textSize = resources.getDimension(R.dimen.ap1025_thumb_text_size_seekbar)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        initFromAttributes(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, c: Int) : super(context, attrs, c) {
        rotationDegrees = 0
        textPaint.color = Color.WHITE
        textPaint.textSize = resources.getDimension(R.dimen.ap1025_thumb_text_size_seekbar)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        initFromAttributes(context, attrs, c, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        rotationDegrees = 0
        textPaint.color = Color.WHITE
        textPaint.textSize = resources.getDimension(R.dimen.ap1025_thumb_text_size_seekbar)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        initFromAttributes(context, attrs, 0, 0)
    }

    private fun drawThumbText(canvas: Canvas) {
        val text = progress.toString()

        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        val xMin = paddingLeft - thumbOffset
        val xMax = width - paddingRight + thumbOffset
        val progressWidth = xMax - xMin

        val progressRatio = progress.toFloat() / max

        // The last term moves the text from the track edge to the thumb centre: with padding 10 on
        // both sides, thumbOffset 0, width 220, thumbSize 40 and progress 25 of 100, x = 10 + 50 +
        // 10 = 70; progress 0 gives 30 and 100 gives 190.
        val x = xMin + progressRatio * progressWidth + thumbSize * (0.5f - progressRatio)
        // Puts the baseline half the text height below the middle, so the glyphs sit vertically
        // centred.
        val y = height / 2f + bounds.height() / 2f

        canvas.drawText(text, x, y, textPaint)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null) {
            return
        }

        val a = context.obtainStyledAttributes(attrs, StyleableIndexes.CustomSeekBar, defStyleAttr, defStyleRes)

        // Values are read by fixed index into StyleableIndexes.CustomSeekBar.
        rotationDegrees = a.getInteger(4, 0)

        val thumbDrawableId = a.getResourceId(5, 0)
        progressDrawableResId = a.getResourceId(3, 0)
        useTransparentProgress = a.getBoolean(1, false)

        if (thumbDrawableId != 0) {

            val thumbSize = a.getDimensionPixelSize(6, 0)
            // A non-zero size gives a square thumb of that many pixels; zero keeps the drawable's
            // own size.
            if (thumbSize != 0) {
                val drawable = BitmapFactory.decodeResource(resources, thumbDrawableId)
                // decodeResource returns null for resources that are not bitmaps, such as XML
                // drawables, which are then used as they are.
                if (drawable == null) {
                    val d = resources.getDrawable(thumbDrawableId)
                    val canvas = Canvas()
                    val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    canvas.setBitmap(bitmap)
                    d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                    d.draw(canvas)
                    setThumb(d)
                } else {
                    val sd = Bitmap.createBitmap(thumbSize, thumbSize, Bitmap.Config.ARGB_8888)
                    val canvas1 = Canvas(sd)

                    // Scales the whole source into the square regardless of aspect ratio, e.g.
                    // 96×64 into 48×48.
                    canvas1.drawBitmap(drawable, Rect(0, 0, drawable.width, drawable.height), Rect(0, 0, sd.width, sd.height), null)

                    val drawable1 = BitmapDrawable(resources, sd)
                    setThumb(drawable1)
                }
            } else {
                val d = resources.getDrawable(thumbDrawableId)
                val canvas = Canvas()
                val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(bitmap)
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                d.draw(canvas)
                setThumb(d)
            }
            // Transparent progress wins over a progress drawable id; both are applied only when a
            // thumb id was given.
            if (useTransparentProgress) {
                setProgressDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
            } else if (progressDrawableResId != 0) {
                setProgressDrawable(resources.getDrawable(progressDrawableResId))
            }

            a.recycle()
        }
    }

    private fun setThumbDrawable(thumbDrawableId: Int) {
        val d = resources.getDrawable(thumbDrawableId)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        d.draw(canvas)
        setThumb(d)
    }


    /**
     * Same scaling as the XML path, with dimension as the square's side in pixels; resources that
     * do not decode as bitmaps fall back to setThumbDrawable.
     */
    fun setThumbFromResource(thumbResource: Int, dimension: Int) {

        val drawable = BitmapFactory.decodeResource(resources, thumbResource)
        if (drawable != null) {

            val resizedDrawable = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(resizedDrawable)

            canvas1.drawBitmap(drawable, Rect(0, 0, drawable.width, drawable.height), Rect(0, 0, resizedDrawable.width, resizedDrawable.height), null)

            val drawable1 = BitmapDrawable(resources, resizedDrawable)
            setThumb(drawable1)
        } else {
            setThumbDrawable(thumbResource)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(c: Canvas) {
        // Turns the canvas so the track runs vertically inside the view; for 90 the minimum ends
        // up at the bottom.
        if (rotationDegrees == 90) {
            c.rotate(-90f)
            c.translate(-height.toFloat(), 0f)
        } else if (rotationDegrees == 270) {
            c.rotate(90f)
            c.translate(0f, -width.toFloat())
        }

        super.onDraw(c)

        if (thumbText != null || progress != defaultProgress) {
            // Goes through the setter, so the listener hears the progress on every such draw.
            thumbText = progress.toString()
            drawThumbText(c)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped, then swaps the result, so a rotated bar is as tall as
        // an unrotated one would be wide.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only unrotated bars pass size changes to the base class; setProgress and the touch path
        // call this with an old size of 0 to re-run that handling.
        if (rotationDegrees != 90 && rotationDegrees != 270) {
            super.onSizeChanged(w, h, oldw, oldh)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        val x = event.x.toInt()
        val y = event.y.toInt()

        val bounds = mThumb.bounds
        val inBounds = bounds.contains(x, y)

        // A press inside the thumb reveals the text at once and shows the companion view's info.
        if (inBounds && event.action == MotionEvent.ACTION_DOWN) {
            if (thumbText == null) {
                thumbText = progress.toString()
                invalidate()
            }
            if (customSeekBarView != null)
                customSeekBarView!!.setInfoVisible(true)

        }
        if (event.action == MotionEvent.ACTION_CANCEL && customSeekBarView != null)
            customSeekBarView!!.setInfoVisible(false)

        return if (rotationDegrees != 90 && rotationDegrees != 270) {
            super.onTouchEvent(event)
        } else {

            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    // The top maps to max and the bottom to 0: with max 100 and height 500, y 100
                    // gives 100 - 20 = 80.
                    progress = max - (max * event.y / height).toInt()
                    Log.i("Progress", progress.toString() + "")
                    onSizeChanged(width, height, 0, 0)
                }

                else -> {
                }
            }

            // Reports the event handled only when it falls outside the thumb bounds.
            !inBounds
        }

    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        // Keeps the drawable for hit testing; a null thumb throws here.
        mThumb = thumb!!
    }

    interface ProgressChangeListener {
        fun onProgressValueChanged(progress: Int)
    }

    companion object {
    }
}
