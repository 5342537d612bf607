package qi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup, not served on Maven Central) under the
 * made-up name the code uses: a PopupWindow built in a chain. Members, by their EasyPopup names:
 * i1.a() create, G setContentView(context, layout), F setAnimationStyle, N setOnViewListener,
 * H setFocusAndOutsideEnable, h apply, o dismiss.
 */
class f_2 private constructor() : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /** Called once by apply() with the popup's content view. */
    interface b_2 {
        fun a(view: View?, popup: f_2)
    }

    private var viewListener: b_2? = null

    companion object i1 {
        fun a(): f_2 = f_2()
    }

    fun G(context: Context, layoutRes: Int): f_2 {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null)
        return this
    }

    fun F(animationStyle: Int): f_2 {
        this.animationStyle = animationStyle
        return this
    }

    fun N(listener: b_2): f_2 {
        viewListener = listener
        return this
    }

    fun H(enable: Boolean): f_2 {
        isFocusable = enable
        isOutsideTouchable = enable
        return this
    }

    fun h(): f_2 {
        viewListener?.a(contentView, this)
        return this
    }

    fun o() = dismiss()
}
