/*
 * Modal text-editing dialog. onCreate inflates the layout, initViews configures the field from the
 * constructor arguments, and bindButtons wires the two buttons. Confirm hands the trimmed text to
 * onConfirm and cancel calls onCancel, and both then dismiss. Back press and outside touches
 * cannot cancel it. The view fields are null until onCreate has run.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isContextAlive
import jp.syvemex.app.common.extension.showKeyboard

class EditRequestCommentDialog(
    context: Context,
    private val content: String,
    private val multiLine: Boolean,
    private val maxLength: Int,
    private val type: String,
    private var onConfirm: ((String) -> Unit)?,
    private var onCancel: (() -> Unit)?
) : BaseDialog(context) {

    private var editText: EditText? = null
    private var yesLabel: TextView? = null
    private var yesButton: LinearLayout? = null
    private var cancelButton: LinearLayout? = null
    private var warningText: TextView? = null
    private var lineDivider: View? = null
    private var yesIcon: AppCompatImageView? = null

    private fun bindButtons() {
        requireViewById<View>(R.id.view_yes).setOnClickListener {
            // Trimming means leading and trailing spaces and newlines never reach onConfirm, and
            // an all-blank entry arrives as an empty string.
            onConfirm?.invoke(editText?.text.toString().trim())
            dismiss()
        }
        requireViewById<View>(R.id.view_cancel).setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    private fun initViews() {
        editText = findViewById(R.id.edt_content)
        yesLabel = findViewById(R.id.tv_yes)
        yesButton = findViewById(R.id.view_yes)
        cancelButton = findViewById(R.id.view_cancel)
        warningText = findViewById(R.id.tv_warning)
        lineDivider = findViewById(R.id.view_line_vertical)
        yesIcon = findViewById(R.id.iv_yes)

        // The filter is set before setText, so it caps typed and pasted input at maxLength and
        // also cuts a longer initial content down to maxLength.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        applyImeOptions(multiLine)
        editText?.setText(content)
        yesLabel?.text = context.getString(R.string.COMMON_BTN_DONE)

        editText?.requestFocus()
        // The keyboard request is posted 500 ms later instead of being made immediately after
        // requestFocus.
        editText?.postDelayed({ editText?.showKeyboard() }, 500)
        // A type of "url" in any letter case selects the URL hint, and every other type gets the
        // general template; both are formatted with maxLength.
        editText?.hint = when (type.uppercase()) {
            "URL" -> String.format(context.getString(R.string.template_url_hint), maxLength)
            else -> String.format(context.getString(R.string.template_max_length), maxLength)
        }
    }

    private fun applyImeOptions(multiLine: Boolean) {
        // Multi-line input shows a Done action and sets the raw input type to the multi-line flag.
        // Single-line input only suppresses the Enter action.
        if (multiLine) {
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            editText?.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        } else {
            editText?.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The window feature must be requested before setContentView, or the window throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_edit_request_comment)
        setCancelable(false)
        initViews()
        bindButtons()
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun show() {
        if (!context.isContextAlive()) return
        super.show()
    }
}
