package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup menu built step by step: the content layout, its animation, a listener that binds the
 * views once they are inflated, and whether it takes focus and closes on an outside touch.
 */
class OptionPopup private constructor() {

    /** Binds the inflated content views; [popup] is the menu that holds them. */
    interface OnViewListener {
        fun initViews(view: View?, popup: OptionPopup)
    }

    private val window = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var contentView: View? = null
    private var onViewListener: OnViewListener? = null

    fun setContentView(context: Context, layoutId: Int): OptionPopup {
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
        return this
    }

    fun setAnimationStyle(styleId: Int): OptionPopup {
        window.animationStyle = styleId
        return this
    }

    fun setOnViewListener(listener: OnViewListener): OptionPopup {
        onViewListener = listener
        return this
    }

    fun setFocusAndOutsideEnable(enable: Boolean): OptionPopup {
        window.isFocusable = enable
        window.isOutsideTouchable = enable
        return this
    }

    /** Sets the content into the window and hands its views to the listener. */
    fun build(): OptionPopup {
        window.contentView = contentView
        onViewListener?.initViews(contentView, this)
        return this
    }

    fun showAsDropDown(anchor: View) {
        window.showAsDropDown(anchor)
    }

    fun dismiss() {
        window.dismiss()
    }

    companion object {
        fun create(): OptionPopup = OptionPopup()
    }
}
