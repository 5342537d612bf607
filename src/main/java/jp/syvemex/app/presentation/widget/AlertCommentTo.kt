/*
 * Shows a dialog with a "not show" checkbox and yes and cancel buttons. Each button passes the
 * checkbox's activated state to its own callback and then dismisses the dialog. Callbacks come
 * from the constructor or the chainable setters, and a setter replaces a constructor value.
 * onCreate must inflate the layout before ButterKnife binds the views and the listeners are
 * attached.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isContextAlive

class AlertCommentTo(
        context: Context,
        private var yesCallback: ((Boolean) -> Unit)? = null,
        private var cancelCallback: ((Boolean) -> Unit)? = null
) : BaseDialog(context) {
    @JvmField
    @BindView(R.id.cb_not_show)
    var cbNotShow: AppCompatCheckBox? = null

    @JvmField
    @BindView(R.id.view_cancel)
    var viewCancel: LinearLayout? = null

    @JvmField
    @BindView(R.id.view_yes)
    var viewYes: LinearLayout? = null

    private fun bindListeners() {
        // The buttons read isActivated rather than isChecked, so this mirror is what makes a tick
        // reach the callbacks; until then they receive false.
        cbNotShow?.setOnCheckedChangeListener { _, isChecked ->
            cbNotShow?.isActivated = isChecked
        }

        viewYes?.setOnClickListener {
            // A missing checkbox reports false, and the dialog is dismissed even when no callback
            // is set.
            yesCallback?.invoke(cbNotShow?.isActivated ?: false)
            dismiss()
        }

        viewCancel?.setOnClickListener {
            cancelCallback?.invoke(cbNotShow?.isActivated ?: false)
            dismiss()
        }
    }

    fun setOnCancelListener(cb: (isNotShow: Boolean) -> Unit): AlertCommentTo {
        this.cancelCallback = cb
        return this
    }

    fun setOnYesListener(cb: (isNotShow: Boolean) -> Unit): AlertCommentTo {
        this.yesCallback = cb
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, hence this order.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_comment_to)
        // Back presses and outside taps do not close the dialog, so it normally closes through the
        // two buttons.
        setCancelable(false)
        ButterKnife.bind(this)
        bindListeners()
    }

    override fun show() {
        // When isContextAlive reports false, show returns without doing anything.
        if (!context.isContextAlive()) return
        super.show()
    }
}
