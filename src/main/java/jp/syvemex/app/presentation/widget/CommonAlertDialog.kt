package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.errors.ErrorListener
import jp.syvemex.app.R

/**
 * The app's alert: a message and a Yes button, built in a chain and shown with show().
 * [widthType] picks the variant: 1 has Yes only; 2 has Cancel and Yes; 3 is 2 with a count line
 * (setTimesText); 4 has Yes only, under a heading line (setSecondaryContentRes). Each button
 * calls its listener with this dialog, or closes the dialog when it has none.
 */
open class CommonAlertDialog(context: Context, private val widthType: Int = 1) : Dialog(context) {

    private var content: CharSequence? = null
    private var secondaryContent: CharSequence? = null
    private var times: CharSequence? = null
    private var yesLabel: CharSequence? = null
    private var cancelLabel: CharSequence? = null
    private var yesListener: ((CommonAlertDialog) -> Unit)? = null
    private var cancelListener: ((CommonAlertDialog) -> Unit)? = null
    private var highlightColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common_alert)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
        bindViews()
    }

    private fun bindViews() {
        val contentView = findViewById<TextView>(R.id.tv_alert_content) ?: return
        contentView.text = content
        highlightColor?.let {
            contentView.highlightColor = it
            contentView.movementMethod = LinkMovementMethod.getInstance()
        }
        requireViewById<TextView>(R.id.tv_alert_secondary_content).showText(secondaryContent)
        requireViewById<TextView>(R.id.tv_alert_times).showText(if (widthType == 3) times else null)
        val yes = requireViewById<TextView>(R.id.btn_alert_yes)
        val cancel = requireViewById<TextView>(R.id.btn_alert_cancel)
        yesLabel?.let { yes.text = it }
        cancelLabel?.let { cancel.text = it }
        val twoButtons = widthType == 2 || widthType == 3
        cancel.visibility = if (twoButtons) View.VISIBLE else View.GONE
        requireViewById<View>(R.id.v_alert_button_divider).visibility = cancel.visibility
        yes.setOnClickListener { yesListener?.invoke(this) ?: dismiss() }
        cancel.setOnClickListener { cancelListener?.invoke(this) ?: dismiss() }
    }

    private fun TextView.showText(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun update(): CommonAlertDialog {
        if (isShowing) bindViews()
        return this
    }

    fun setContentText(text: CharSequence?): CommonAlertDialog {
        content = text
        return update()
    }

    fun setContentRes(@StringRes res: Int) = setContentText(context.getText(res))

    fun setContentTextRes(@StringRes res: Int) = setContentRes(res)

    fun setSecondaryContentRes(@StringRes res: Int): CommonAlertDialog {
        secondaryContent = context.getText(res)
        return update()
    }

    /** The message alone: no heading line and no count line. */
    fun showContentOnly(): CommonAlertDialog {
        secondaryContent = null
        times = null
        return update()
    }

    fun setTimesText(text: CharSequence?): CommonAlertDialog {
        times = text
        return update()
    }

    fun setYesLabel(label: CharSequence?): CommonAlertDialog {
        yesLabel = label
        return update()
    }

    fun setYesLabelRes(@StringRes res: Int) = setYesLabel(context.getText(res))

    fun setCancelLabel(label: CharSequence?): CommonAlertDialog {
        cancelLabel = label
        return update()
    }

    fun setCancelLabelRes(@StringRes res: Int) = setCancelLabel(context.getText(res))

    fun setYesListener(listener: (CommonAlertDialog) -> Unit): CommonAlertDialog {
        yesListener = listener
        return this
    }

    fun setCancelListener(listener: (CommonAlertDialog) -> Unit): CommonAlertDialog {
        cancelListener = listener
        return this
    }

    /** The content's links (clickable spans) take taps and show [color] while pressed. */
    fun setHighlightColor(@ColorInt color: Int): CommonAlertDialog {
        highlightColor = color
        return update()
    }

    fun setCancelableOption(cancelable: Boolean): CommonAlertDialog {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    /** An error dialog that leads somewhere (back, top, logout) can only be closed with its Yes button. */
    fun setTransitionType(type: ErrorListener.ErrorTransition) =
        setCancelableOption(type == ErrorListener.ErrorTransition.NONE)
}
