/*
 * One-button guide dialog. Tapping the understood text passes the dialog to onUnderstood when one
 * is set, and that callback then decides whether to close it; otherwise the dialog dismisses
 * itself. The listener can come from the constructor or from the chainable setter.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import jp.syvemex.app.R

class GuideDialog(
    context: Context,
    private var onUnderstood: ((Dialog) -> Unit)? = null
) : BaseDialog(context) {

    private var understoodText: TextView? = null

    private fun bindViews() {
        understoodText = findViewById(R.id.tv_understanded)
        understoodText?.setOnClickListener { view ->
            if (onUnderstood != null) {
                onUnderstood?.invoke(this)
            } else {
                dismiss()
            }
        }
    }

    /**
     * The click handler reads onUnderstood at tap time, so setting it after onCreate still applies
     * to later taps.
     */
    fun setOnUnderstoodListener(cb: (Dialog) -> Unit): GuideDialog {
        onUnderstood = cb
        return this
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_guide_long_click)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }
}
