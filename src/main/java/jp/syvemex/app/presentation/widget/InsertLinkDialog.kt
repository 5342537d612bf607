/*
 * A non-cancelable dialog that asks for a link name and URL and passes them back. Text watchers
 * copy each field into name and link, clear that field's error, and enable Yes only while link is
 * non-empty. confirm rejects an invalid URL by shaking its field, then closes the dialog and calls
 * showErrorDialog with the current values. Otherwise it uses the link as the name when the name is
 * blank and calls clickYesListener. A successful confirm leaves the dialog open; the listener
 * receives the dialog itself.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.isContextAlive
import jp.syvemex.app.common.extension.shakeView

class InsertLinkDialog(
    context: Context,
    name: String,
    link: String,
    theme: Int,
    private val clickYesListener: ((dialog: Dialog, name: String, link: String) -> Unit),
    private val showErrorDialog: ((title: Int, name: String, link: String) -> Unit)
) :
    Dialog(context, theme) {

    /**
     * Kept in sync with the name field, so it holds the latest typed text rather than only the
     * starting value.
     */
    var name: String = name

    var link: String = link

    private var nameInput: TextInputEditText? = null
    private var linkInput: TextInputEditText? = null
    private var nameLayout: TextInputLayout? = null
    private var linkLayout: TextInputLayout? = null
    private var yesButton: View? = null

    private fun bindListeners() {
        // requireViewById throws if the layout has no Yes view; the cancel view is looked up with
        // a null check.
        requireViewById<View>(R.id.view_yes).setOnClickListener {
            confirm()
        }

        findViewById<View>(R.id.view_cancel)?.setOnClickListener {
            dismiss()
        }
    }

    private fun bindViews() {
        nameInput = findViewById(R.id.inputEdtText)
        nameInput?.setText(name)

        linkInput = findViewById(R.id.inputEdtLink)
        linkInput?.setText(link)

        nameLayout = findViewById(R.id.inputLayoutText)
        linkLayout = findViewById(R.id.inputLayoutLink)
        yesButton = findViewById(R.id.view_yes)

        // For example, name "Docs" with an empty link puts focus on the link field; every other
        // case focuses the name field.
        if(name.isNotEmpty() && link.isEmpty()) {
            linkInput?.requestFocus()
        } else {
            nameInput?.requestFocus()
        }

        nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

            }

            // onTextChanged runs before afterTextChanged, so updateYesButton sees the updated
            // field value.
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                nameLayout?.error = null
                name = cs.toString()
            }

            override fun afterTextChanged(x: Editable) {
                updateYesButton()
            }
        })

        linkInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                linkLayout?.error = null
                link = cs.toString()
            }

            override fun afterTextChanged(x: Editable) {
                updateYesButton()
            }
        })

        // Sets the button state for the initial values before the user types anything.
        updateYesButton()
    }

    private fun updateYesButton() {
        yesButton?.isEnabled = link.isNotEmpty()
    }

    private fun confirm() {
        nameInput?.clearFocus()
        linkInput?.clearFocus()

        // Guards the case where confirm runs while the button should be disabled.
        if (link.isEmpty()) return

        if (!StringUtils.isValidUrl(link)) {
            linkLayout?.let(::shakeView)
            // The 300ms delay lets the shake play before the dialog closes and the error is shown.
            linkLayout?.postDelayed({
                dismiss()
                showErrorDialog.invoke(R.string.rich_text_insertlink_link_invalid_error,name, link)
            }, 300L)
            return
        }

        if (name.isEmpty()) name = link

        clickYesListener.invoke(this, name, link)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Transparent background and full width, with height fitting the content.
     */
    fun setupWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close the dialog, so only the cancel view or the
        // callbacks do.
        setCancelable(false)

        setContentView(R.layout.rich_text_insert_link_dialog)

        // Views are bound after setContentView, since findViewById only finds views once the
        // layout is inflated.
        bindViews()
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun show() {
        // Returns without showing when context.isContextAlive() is false.
        if (!context.isContextAlive()) return
        super.show()
    }
}
