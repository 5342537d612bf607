/*
 * Overlay panel that inflates view_setting_mr asynchronously on its first show and forwards taps
 * on its two meeting buttons to listener lambdas. Visibility switches between VISIBLE and GONE,
 * and a tap on the panel background hides it and reports the new state.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import jp.syvemex.app.R

class SettingViewMr : RelativeLayout {

    /** @FUNC View: 開く/隠れる */
    var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /** @FUNC イベント */
    var onClickCreateMeetingListener: (() -> Unit)? = null
    var onClickSettingMeetingListener: (() -> Unit)? = null

    /**
     * Set by the first show and never cleared, so the layout is inflated at most once; bindLayout
     * therefore adds it without removing earlier children.
     */
    private var inflated = false

    // region Constructor

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // endregion

    // region View Control

    fun toggleVisibility() {
        if (isVisibleState()) {
            hide()
        } else {
            show()
        }
    }

    fun hide() {
        // Before the first show this does nothing.
        if (!inflated) return
        if (visibility != View.VISIBLE) return

        visibility = View.GONE

        onVisibilityChangedListener?.invoke(false)
    }

    fun isVisibleState(): Boolean {
        return visibility == View.VISIBLE
    }

    fun show() {
        if (!inflated) {
            inflated = true
            inflateLayout()
        }
        if (visibility == View.VISIBLE) return

        visibility = View.VISIBLE

        onVisibilityChangedListener?.invoke(true)
    }

    // endregion

    // region Inflate Layout

    private fun inflateLayout() {

        // The callback's group is this view, since it is the parent passed to inflate.
        AsyncLayoutInflater(context).inflate(R.layout.view_setting_mr, this) { view, resid, group ->
            bindLayout(this, view, resid, group)
        }
    }

    companion object {
        private fun bindLayout(thiz: SettingViewMr, view: View, layoutResource: Int, vg: ViewGroup?) {
            vg?.setBackgroundColor(
                ContextCompat.getColor(
                    thiz.context,
                    R.color.ap1001_hide
                )
            )
            vg?.addView(view)

            val createMeetingButton = view.findViewById<SettingButton>(R.id.sb_create_meeting)
            val settingMeetingButton = view.findViewById<SettingButton>(R.id.sb_setting_meeting_rule)

            vg?.setOnClickListener { dispatchOutsideClick(thiz, it) }
            createMeetingButton?.setOnClickListener { dispatchCreateMeetingClick(thiz, it) }
            settingMeetingButton?.setOnClickListener { dispatchSettingMeetingClick(thiz, it) }
        }

        private fun dispatchOutsideClick(thiz: SettingViewMr, view: View) {
            // view is the tapped background, which is this SettingViewMr. After it becomes GONE,
            // isVisibleState() returns false, so the listener receives false here.
            view.visibility = View.GONE

            thiz.onVisibilityChangedListener?.invoke(thiz.isVisibleState())
        }

        private fun dispatchCreateMeetingClick(thiz: SettingViewMr, view: View) {
            thiz.onClickCreateMeetingListener?.invoke()
        }

        private fun dispatchSettingMeetingClick(thiz: SettingViewMr, view: View) {
            thiz.onClickSettingMeetingListener?.invoke()
        }
    }

    // endregion
}
