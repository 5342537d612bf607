/*
 * Shows a non-cancelable confirmation dialog with a title and submit and cancel buttons, sized to
 * 90% of the screen width. The constructor inflates and sizes the content, but the title and click
 * handlers are attached only in onCreate, so they take effect once the dialog is first shown.
 */
package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setOnSafeClickListener

class ConfirmMrRequestDialog(
    context: Context,
    private val title: String,
    // Press [OK_Button]
    private val onClickSubmitListener: () -> Unit
) :
    Dialog(context, R.style.ReviewDialog) {

    @JvmField
    @BindView
    var tvSubmit: TextView? = null

    @JvmField
    @BindView
    var tvTitle: TextView? = null

    @JvmField
    @BindView
    var tvCancel: TextView? = null

    private var context: Context? = null

    init {
        this.context = context
        // This has to come before setContentView further down, because Android refuses window
        // features once content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The context must be an Activity, or the cast on the next line throws ClassCastException.
        val displaymetrics = DisplayMetrics()
        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // For example, a 1080 px wide display gives a dialog width of 972 px, while the height
        // stays WRAP_CONTENT.
        lp.width = (displaymetrics.widthPixels * 0.9).toInt()

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_confirm_request, null, false)
        ButterKnife.bind(this, v)

        setContentView(v, lp)
        // Back presses and outside touches do not close it, so only the two buttons dismiss the
        // dialog.
        setCancelable(false)
    }

    private fun bindViews() {
        tvTitle?.text = title
        // The caller's callback runs before dismiss, so it runs while the dialog is still showing.
        tvSubmit?.setOnSafeClickListener {
            onClickSubmitListener()
            dismiss()
        }
        tvCancel?.setOnSafeClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    companion object
}
