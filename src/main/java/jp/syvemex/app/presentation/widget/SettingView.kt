/*
 * Overlay panel of setting buttons whose layout is inflated asynchronously from layoutResource,
 * with each button tap forwarded to an optional listener lambda. Inflation starts either when
 * layoutResource changes or on the first show(). When it finishes, bindLayout replaces the
 * children, dims the background, wires the clicks and reapplies the seen and QR flags, because
 * flag setters called earlier had no buttons to update. show and hide switch between VISIBLE and
 * GONE and report each real change through onVisibilityChangedListener. Every layout pass reports
 * the inflated child's height through onRender.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setOnDisabledClick
import jp.syvemex.app.common.extension.setVisible

class SettingView : RelativeLayout {

    /** @FUNC View: 開く/隠れる */
    var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /** @FUNC イベント */
    var onClickOutsideListener: (() -> Unit)? = null
    var onClickEditGroupListener: (() -> Unit)? = null
    var onClickSettingAlarmListener: (() -> Unit)? = null
    var onClickAttachmentListener: (() -> Unit)? = null
    var onClickListMemberListener: (() -> Unit)? = null
    var onClickLeaveGroupListener: (() -> Unit)? = null

    var onClickSeenListener: (() -> Unit)? = null
    var onClickRenderQRCodeListener: (() -> Unit)? = null

    /** @FUNC View: レンダー完了の通知*/
    var onRender: ((Int) -> Unit)? = null

    /**
     * Kept so that the hasUnseenArticle and disableQR setters can restyle these buttons after
     * inflation; they are null until bindLayout runs, and stay null if the layout lacks those ids.
     */
    private var seenButton: SettingButton? = null
    private var renderQRButton: SettingButton? = null

    private var belowLayout: LinearLayout? = null
    private var belowView: View? = null

    /**
     * Set when inflation is requested, not when it completes, so hide() can act while the
     * asynchronous inflate is still pending.
     */
    private var layoutInflated = false

    /**
     * A changed value starts a new inflation right away, and setting the same value again does
     * nothing. Changing it to -1 sets the flag, but inflateLayout then skips inflating.
     */
    var layoutResource: Int = -1
        set(value) {
            if (field != value) {
                field = value
                layoutInflated = true
                inflateLayout()
            }
        }

    /**
     * While false, the seen button is drawn at half alpha and dispatchSeenClick ignores its taps.
     */
    var hasUnseenArticle: Boolean = false
        set(value) {
            field = value
            setLayoutSeenEnable(value)
        }

    var disableQR: Boolean = false
        set(value) {
            field = value
            setLayoutQRDisable(value)
        }

    /**
     * Dimming only happens when disabled. Re-enabling restores the alpha and reinstalls
     * the render click listener.
     */
    private fun setLayoutQRDisable(disabled: Boolean) {
        this.renderQRButton?.let { button ->
            button.alpha = if (disabled) 0.5F else 1.0F
            if (disabled) {
                button.setOnDisabledClick {
                    // nothing to do while the QR button is disabled
                }
            } else {
                // `this` here is the SettingView, since let does not rebind it.
                button.setOnClickListener { dispatchRenderQRClick(this, it) }
            }
        }
    }

    private fun setLayoutSeenEnable(enabled: Boolean) {
        this.seenButton?.let { button ->
            button.alpha = if (enabled) 1.0F else 0.5F
        }

    }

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
        // Before any inflation has been requested the call is ignored, even if the view is
        // currently VISIBLE.
        if (!layoutInflated) return
        // An already hidden view makes no listener call, so the listener only hears actual
        // changes.
        if (visibility != View.VISIBLE) return

        visibility = View.GONE

        onVisibilityChangedListener?.invoke(false)
    }

    /**
     * Does nothing until bindLayout has found these views, and also when the layout lacks them.
     */
    fun hideBelowViews() {

        this.belowLayout?.setVisible(false)
        this.belowView?.setVisible(false)

    }

    fun isVisibleState(): Boolean {
        return visibility == View.VISIBLE
    }

    fun show() {
        // The first show starts inflation; the view becomes visible at once, while its content
        // arrives later through bindLayout.
        if (!layoutInflated) {
            layoutInflated = true
            inflateLayout()
        }
        if (visibility == View.VISIBLE) return

        visibility = View.VISIBLE

        onVisibilityChangedListener?.invoke(true)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Fires on every layout pass, not only after inflation. Once bindLayout has run, child 0
        // is the inflated layout, because bindLayout removes all other children first.
        if (childCount > 0) {
            onRender?.invoke(getChildAt(0).height)
        }
    }

    // endregion

    // region Inflate Layout

    private fun inflateLayout() {
        // -1 means no layout has been chosen. AsyncLayoutInflater builds the view off the main
        // thread without attaching it, then calls back on the main thread with this view as the
        // group.
        if (layoutResource == -1) return
        AsyncLayoutInflater(context).inflate(layoutResource, this) { view, resid, group ->
            bindLayout(this, view, resid, group)
        }
    }

    companion object {
        private fun bindLayout(thiz: SettingView, view: View, layoutResource: Int, vg: ViewGroup?) {
            // vg is this SettingView, so clearing it first lets a new layoutResource replace the
            // previous layout instead of stacking on top of it.
            vg?.removeAllViews()
            vg?.setBackgroundColor(
                ContextCompat.getColor(
                    thiz.context,
                    R.color.ap3003_background_dim
                )
            )
            vg?.addView(view)
            val editGroupButton = view.findViewById<SettingButton>(R.id.btn_edit_group)
            // requireViewById throws if the id is missing, so these three buttons must exist in
            // every layout used; the findViewById lookups accept layouts that lack their ids.
            val settingAlarmButton: SettingButton = view.requireViewById(R.id.btn_setting_alarm)
            val attachmentButton: SettingButton = view.requireViewById(R.id.btn_attachment)
            val listMemberButton: SettingButton = view.requireViewById(R.id.btn_list_member)
            val leaveGroupButton = view.findViewById<SettingButton>(R.id.btn_leave_group)
            val renderQR = view.findViewById<SettingButton>(R.id.btn_render_qr)

            thiz.seenButton = view.findViewById(R.id.btn_seen)
            thiz.renderQRButton = view.findViewById(R.id.btn_render_qr)
            thiz.belowLayout = view.findViewById<LinearLayout>(R.id.ll_below)
            thiz.belowView = view.findViewById<View>(R.id.view_below)

            // Taps on this view's own background are reported as outside clicks.
            vg?.setOnClickListener { dispatchOutsideClick(thiz, it) }
            editGroupButton?.setOnClickListener { dispatchEditGroupClick(thiz, it) }
            settingAlarmButton.setOnClickListener {
                dispatchSettingAlarmClick(thiz, it)
            }
            attachmentButton.setOnClickListener { dispatchAttachmentClick(thiz, it) }
            listMemberButton.setOnClickListener { dispatchListMemberClick(thiz, it) }
            leaveGroupButton?.setOnClickListener { dispatchLeaveGroupClick(thiz, it) }

            thiz.seenButton?.setOnClickListener { dispatchSeenClick(thiz, it) }
            renderQR?.setOnClickListener { dispatchRenderQRClick(thiz, it) }

            // Reapplies flags that may have been set while the buttons did not exist yet.
            thiz.setLayoutSeenEnable(thiz.hasUnseenArticle)
            thiz.setLayoutQRDisable(thiz.disableQR)
        }

        private fun dispatchOutsideClick(thiz: SettingView, view: View) {
            thiz.onClickOutsideListener?.invoke()

        }

        private fun dispatchEditGroupClick(thiz: SettingView, view: View) {
            thiz.onClickEditGroupListener?.invoke()

        }

        private fun dispatchSettingAlarmClick(thiz: SettingView, view: View) {
            thiz.onClickSettingAlarmListener?.invoke()

        }

        private fun dispatchAttachmentClick(thiz: SettingView, view: View) {
            thiz.onClickAttachmentListener?.invoke()

        }

        private fun dispatchListMemberClick(thiz: SettingView, view: View) {
            thiz.onClickListMemberListener?.invoke()

        }

        private fun dispatchLeaveGroupClick(thiz: SettingView, view: View) {
            thiz.onClickLeaveGroupListener?.invoke()

        }

        /**
         * Taps are dropped while there is no unseen article.
         */
        private fun dispatchSeenClick(thiz: SettingView, view: View) {
            if (thiz.hasUnseenArticle) {
                thiz.onClickSeenListener?.invoke()
            }
        }

        private fun dispatchRenderQRClick(thiz: SettingView, view: View) {
            thiz.onClickRenderQRCodeListener?.invoke()
        }
    }

    // endregion
}
