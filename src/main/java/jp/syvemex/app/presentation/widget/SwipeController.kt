/*
 * ItemTouchHelper callback for swipe-to-reply on chat rows. Eligible rows can be dragged left, and
 * releasing past the threshold calls onSwipeReply with the row's position 200 ms later. A swipe
 * never completes, because convertToAbsoluteDirection reports no direction after release, so the
 * row springs back. Each onChildDraw moves the row by half the finger's travel and drawSwipeIcon
 * animates a reply icon beside it. The state fields carry across frames and describe one swiped
 * row at a time.
 */
package jp.syvemex.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import chat.ReceivedTextReplyViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageAttachmentViewHolder
import kotlin.math.abs
import kotlin.math.ceil
import app.chat.holder.TextMessageViewHolder
import app.util.DimenUtils

/**
 * スワイプで返信するための処理.
 * 返信処理を決定するためのactionできた場所には、Post遅延処理で200ms秒の遅延
 */
class SwipeController(
    private val context: Context,
    private val swipeControllerActions: SwipeControllerActions
) : Callback() {

    interface SwipeControllerActions {
        fun onSwipeReply(position: Int)
    }

    companion object {
        /**
         * Pixel sizes computed once: the offset that triggers a reply, the icon's half-size before
         * scaling, and the offset beyond which the icon stops following the row.
         */
        private val swipeThresholdPx = DimenUtils.dpToPx(40f)
        private val iconSizePx = DimenUtils.dpToPx(16f)
        private val maxSwipePx = DimenUtils.dpToPx(80f)
    }

    private var replyIcon: Drawable? = null
    private var swipedViewHolder: ViewHolder? = null
    private var swipedItemView: View? = null

    private var dX = 0f
    private var swipeProgress = 0f
    private var lastFrameTime: Long = 0

    private val density = context.resources.displayMetrics.density

    /**
     * touchReleased is set by the touch listener and consumed by convertToAbsoluteDirection.
     * thresholdReached and swiping are cleared only when the row is back at translation 0.
     */
    private var touchReleased = false
    private var thresholdReached = false
    private var swiping = false

    /**
     * Returns the pair (alpha, scale). Past the 30 dp visibility point the scale overshoots:
     * progress 0.4 gives 0.6, 0.8 gives 1.2, and 1.0 settles back to 1.0, while alpha reaches 255
     * at progress 0.8. Otherwise both follow progress directly; for example, 0.5 gives alpha 127
     * and scale 0.5.
     */
    private fun calculateIconAppearance(swipedRight: Boolean, swipedLeft: Boolean) =
        if (swipedRight || swipedLeft) {
            val current = swipeProgress
            val newProgress = if (current <= 0.8f) current / 0.8f * 1.2f
            else 1.2f - (current - 0.8f) / 0.2f * 0.2f
            val alpha = 255f.coerceAtMost(current / 0.8f * 255f).toInt()
            Pair(alpha, newProgress)
        } else {
            val alpha = 255f.coerceAtMost(swipeProgress * 255f).toInt()
            Pair(alpha, swipeProgress)
        }

    /**
     * The icon is centred halfway across the gap the row leaves. A right offset uses half the
     * translation, and a left offset is measured from the row's right edge. Beyond maxSwipePx it
     * stays at half of maxSwipePx. Example: a left offset of 60 dp on a row ending at R puts the
     * centre at R minus 30 dp.
     */
    private fun getIconCenterX(): Int = when {
        swipedItemView!!.translationX > 0f -> {
            if (swipedItemView!!.translationX > maxSwipePx) (maxSwipePx / 2) else (swipedItemView!!.translationX / 2f).toInt()
        }

        0f > swipedItemView!!.translationX -> {
            val right = swipedItemView!!.right
            if (swipedItemView!!.translationX < -maxSwipePx.toFloat()) {
                right - (maxSwipePx / 2)
            } else {
                right + (swipedItemView!!.translationX / 2f).toInt()
            }
        }

        else -> 0
    }

    private fun updateThresholdState() {
        if (!thresholdReached) {
            val tx = swipedItemView!!.translationX
            val threshold = swipeThresholdPx
            if (tx >= threshold || tx <= -threshold) {
                thresholdReached = true
            }
        }
    }

    private fun dpToPixels(dp: Int): Int = dpToPixels(dp.toFloat())

    /**
     * Rounds up, so 30 dp at density 2.75 gives ceil(82.5) = 83 px; zero returns 0 directly.
     */
    private fun dpToPixels(dp: Float): Int = if (dp == 0f) 0 else (ceil((density * dp).toDouble())).toInt()

    private fun drawSwipeIcon(canvas: Canvas) {
        if (null == swipedViewHolder) return
        val translationX = swipedItemView!!.translationX
        val currentTime = System.currentTimeMillis()
        // The frame time is capped at 17 ms, and half of it is the progress step, so one full
        // frame adds 8/180 of progress.
        val deltaTime = 17.coerceAtMost((currentTime - lastFrameTime).toInt())
        lastFrameTime = currentTime
        val sideSwipeCount = deltaTime / 2
        // The icon counts as visible once the row has moved 30 dp either way, which is before the
        // 40 dp reply threshold.
        val rightSwipeVisible = translationX >= dpToPixels(30)
        val leftSwipeVisible = translationX <= -dpToPixels(30)
        animateProgress(rightSwipeVisible, leftSwipeVisible, sideSwipeCount.toFloat())
        val (alpha, progress) = calculateIconAppearance(rightSwipeVisible, leftSwipeVisible)
        replyIcon?.alpha = alpha
        if (swiping) {
            updateThresholdState()
        }
        drawIcon(canvas, progress)
    }

    private fun drawIcon(canvas: Canvas, scale: Float) {
        val cy = (swipedItemView!!.top + (swipedItemView!!.measuredHeight / 2)).toFloat()
        val cx = getIconCenterX()
        replyIcon?.setBounds((cx - (iconSizePx * scale)).toInt(), (cy - (iconSizePx * scale)).toInt(), (cx + (iconSizePx * scale)).toInt(), (cy + (iconSizePx * scale)).toInt())
        replyIcon?.draw(canvas)
        // Alpha is reset to 255 after drawing and is recomputed in drawSwipeIcon on the next
        // frame.
        replyIcon?.alpha = 255
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(view: RecyclerView, holder: ViewHolder) {
        // Returning false leaves every event to the RecyclerView and ItemTouchHelper; the listener
        // only watches for UP or CANCEL.
        view.setOnTouchListener { _, motionEvent ->
            touchReleased = motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
            // translationX is the displayed offset, which is half the finger's travel, so the
            // finger must move about 80 dp to pass the 40 dp threshold.
            if (touchReleased && abs(swipedItemView!!.translationX) >= swipeThresholdPx) {
                // adapterPosition is read when the delayed call runs, 200 ms after release.
                view.postDelayed({ swipeControllerActions.onSwipeReply(holder.adapterPosition) }, 200L)
            }
            false
        }
    }

    /**
     * Progress moves toward 1 while the icon is visible and toward 0 while the row returns, by
     * elapsed/180 per frame, and the row is invalidated so drawing continues. Progress below 0.1
     * snaps to 0, and a translation of exactly 0 resets the whole swipe state.
     */
    private fun animateProgress(swipedRight: Boolean, swipedLeft: Boolean, elapsed: Float) {
        if (swipedRight || swipedLeft) {
            if (swipeProgress < 1f) {
                swipeProgress += elapsed / 180f
                if (swipeProgress > 1f) {
                    swipeProgress = 1f
                } else {
                    swipedItemView?.invalidate()
                }
            }
        } else if (swipedItemView!!.translationX != 0f) {
            if (swipeProgress > 0f) {
                swipeProgress -= elapsed / 180f
                if (swipeProgress < 0.1f) {
                    swipeProgress = 0f
                } else {
                    swipedItemView?.invalidate()
                }
            }
        } else {
            swipeProgress = 0f
            swiping = false
            thresholdReached = false
        }
    }

    /**
     * Reporting direction 0 once after release stops ItemTouchHelper from treating the gesture as
     * a completed swipe, so the row animates back instead.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int =
        if (touchReleased) {
            touchReleased = false
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        swipedItemView = viewHolder.itemView
        // Each flag query also records the touched row and reloads the icon.
        replyIcon = context.getDrawable(R.drawable.reply)
        return when {
            // Rows that are not yet sent or ready, and view types outside the listed set, get no
            // flags and cannot be swiped; listed types allow a left swipe only.
            viewHolder is ReceivedTextReplyViewHolder && !viewHolder.isSent() -> 0
            viewHolder is TextMessageViewHolder && !viewHolder.sent -> 0
            viewHolder is BaseMessageAttachmentViewHolder && !viewHolder.isReady() -> 0
            viewHolder.itemViewType in arrayOf(0, 1, 2, 3, 4, 5, 10, 11, 14, 15, 30, 31) -> {
                makeMovementFlags(0, ItemTouchHelper.LEFT)
            }

            else -> 0
        }
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE. The touch listener is set on the RecyclerView
        // on every swipe frame and replaces the previous one.
        if (actionState == 1) {
            attachTouchListener(recyclerView, viewHolder)
        }
        // Passing dX / 2 makes the row trail the finger at half speed.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX / 2, dY, actionState, isCurrentlyActive)
        this.dX = dX
        swiping = true
        swipedViewHolder = viewHolder
        drawSwipeIcon(canvas)
    }

    /**
     * No drag direction is enabled, so every move is refused.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // Nothing to do here
    }
}
