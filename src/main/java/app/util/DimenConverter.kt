package app.util

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts dp and sp sizes to pixels with the device's display metrics, and reads the screen's size.
 * The callers use several names for the same conversion (dpToPx, toPx, toPixels, calc, dp, Dp.toPx); each
 * hands on to [dpToPx].
 */
object DimenConverter {

    private val metrics: DisplayMetrics get() = Resources.getSystem().displayMetrics

    /** The largest side of the screen in pixels, read once and again after [refresh]. */
    private var maxSize: Int = 0

    val instance: DimenConverter get() = this
    val dp: Dp get() = Dp

    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    fun toPx(dp: Float): Float = dpToPx(dp)
    fun toPixels(dp: Float): Float = dpToPx(dp)
    fun calc(dp: Float): Float = dpToPx(dp)
    fun dp(dp: Float): Int = dpToPx(dp).toInt()
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    fun toDp(px: Float): Float = px / metrics.density
    fun fromPx(px: Int): Float = toDp(px.toFloat())
    fun Int.pxToDp(): Float = this / metrics.density
    fun Float.pxToDp(): Float = this / metrics.density

    fun getScreenWidth(): Int = metrics.widthPixels
    fun getScreenHeight(): Int = metrics.heightPixels
    fun screenWidth(): Int = getScreenWidth()

    fun getNavigationBarHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun maxImageSize(): Int {
        if (maxSize == 0) refresh()
        return maxSize
    }

    fun refresh() {
        maxSize = maxOf(metrics.widthPixels, metrics.heightPixels)
    }

    /** The same conversions under the callers' Dp name (DimenConverter.Dp(8f), DimenConverter.Dp.toPx(5f)). */
    object Dp {
        operator fun invoke(dp: Float): Int = dpToPx(dp).toInt()
        fun toPx(dp: Float): Float = dpToPx(dp)
        fun dpToPx(dp: Float): Float = DimenConverter.dpToPx(dp)
        fun spToPx(sp: Float): Float = DimenConverter.spToPx(sp)
        fun getScreenHeight(): Int = DimenConverter.getScreenHeight()
    }
}
