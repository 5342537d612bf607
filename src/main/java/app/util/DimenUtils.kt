package app.util

/** dp to whole pixels, for the callers that size views in Int pixels (the conversion is DimenConverter's). */
object DimenUtils {
    fun dpToPx(dp: Float): Int = DimenConverter.dpToPx(dp).toInt()
}
