/*
 * Toolbar for message groups that fits its title to the screen width and can append a message
 * count. initView keeps the inflated root and its title view. updateTitle reads the stored total
 * count and calls setTruncatedTitle. That method measures the title's width against a width
 * budget, hands the ratio to truncateTitle, then passes the result through buildTitleWithCount to
 * set the final text.
 */
package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.collapseWhitespace as normalize
import app.util.AppEnvironment
import app.util.DimenConverter

class MessageGroupToolbar : CommonToolbar {
    /**
     * Root view passed to initView. setTitleGravity reads its layout params, so it does nothing
     * before initView runs.
     */
    var viewToolBar: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * When the count is above 0, any text from the first "(" onward is cut, the rest is
     * normalized, and "(count)" is appended. In one-participant mode the count must be above 2, so
     * a count of 2 shows no suffix. Otherwise only the part before "(" is kept and normalized.
     */
    private fun buildTitleWithCount(title: String, messageCounts: Int, isShowOneParticipant: Boolean): String {
        var titleTemp = title
        try {
            if (messageCounts > 0 && (!isShowOneParticipant || messageCounts > 2)) {
                titleTemp = if (title.contains("(")) {
                    title.substringBefore("(").normalize() + "(" + messageCounts + ")"
                } else {
                    title.normalize() + "(" + messageCounts + ")"
                }
            } else {
                titleTemp = title.substringBefore("(").normalize()
            }

        } catch (e: NumberFormatException) {
            titleTemp = title.normalize()
        }

        return titleTemp
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_toolbar)
        viewToolBar = view
    }

    override fun getLayoutResource(): Int {
        return R.layout.message_group_toolbar
    }

    override fun updateTitle(title: String?, isShowOneParticipant: Boolean, isFirstOpen: Boolean) {
        var totalMessage = 0
        try {
            // If the stored value does not parse, the count stays 0, so setTruncatedTitle shows no
            // count and drops any "(...)" part.
            totalMessage = Integer.parseInt(AppEnvironment.instance.totalMessageCount())
        } catch (e: NumberFormatException) {
            // keep 0 when the stored value is not a number
        }

        setTruncatedTitle(title, totalMessage, isShowOneParticipant)
    }

    override fun applyTitleLayoutParams(view: View) {
        val layoutParams = view.getLayoutParams()
        (layoutParams as Toolbar.LayoutParams).gravity = Gravity.START or Gravity.LEFT
    }

    fun setTitleGravity(gravity: Int) {
        var layoutParams = if (viewToolBar != null) viewToolBar!!.layoutParams else null
        // The gravity is set only when the root's params are Toolbar.LayoutParams. Any other type
        // leaves them unchanged.
        val lp = if (layoutParams is Toolbar.LayoutParams) layoutParams else null
        if (lp != null) {
            lp!!.gravity = gravity
        }
    }

    fun setTruncatedTitle(title: String?, messageCount: Int, isShowOneParticipant: Boolean) {
        // maximum width allowed for the truncated string
        val maxWidth: Float

        // check if the context exist and get its width in pixels
        if (context != null) {
            // get device width in pixels
            val displayMetrics = DisplayMetrics()

            // From API 30 the Activity's display gives real metrics. Earlier versions use the
            // window manager's default display instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val display = (context as Activity).display
                if (display != null) {
                    display!!.getRealMetrics(displayMetrics)
                }
            } else {
                (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            }

            // The budget is the screen width minus 220 dp. For example, a 1080 px screen where 220
            // dp comes to 660 px gives 420 px.
            maxWidth = displayMetrics.widthPixels.toFloat() - DimenConverter.dpToPx(220f).toFloat()
        } else {
            maxWidth = DEFAULT_MAX_PIXEL_WIDTH
        }

        val titleView = tvTitle
        if (titleView != null) {
            // A null title is measured as an empty string.
            var stringToTruncate: String = if (title != null) title!! else ""
            // get the real text width in pixels
            val textPixelWidth = titleView.paint.measureText(stringToTruncate)

            // calculate the percentage of the screen width of the text width
            val percentageTextWidth = textPixelWidth / maxWidth

            // init temporal variable
            val tmpToTruncate = truncateTitle(stringToTruncate, percentageTextWidth)

            titleView.setText(buildTitleWithCount(tmpToTruncate, messageCount, isShowOneParticipant))
        }
    }

    companion object {
        /**
         * Pixel budget used when no context is available.
         */
        private const val DEFAULT_MAX_PIXEL_WIDTH = 350f
    }
}
