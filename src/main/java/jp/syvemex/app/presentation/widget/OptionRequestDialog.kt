package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.syvemex.app.R

/**
 * Asks whether to take the option the screen offers (Yes or No). [onResult] gets the choice and
 * whether the dialog was left without one (back or a tap outside: the choice is then false).
 */
class OptionRequestDialog(
    context: Context,
    private val onResult: (chosen: Boolean, cancelled: Boolean) -> Unit
) : Dialog(context) {

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_option_request)
        findViewById<TextView>(R.id.btn_option_yes)?.setOnClickListener { answer(true) }
        findViewById<TextView>(R.id.btn_option_no)?.setOnClickListener { answer(false) }
        setOnDismissListener {
            if (!answered) onResult(false, true)
        }
    }

    private fun answer(chosen: Boolean) {
        answered = true
        dismiss()
        onResult(chosen, false)
    }
}
