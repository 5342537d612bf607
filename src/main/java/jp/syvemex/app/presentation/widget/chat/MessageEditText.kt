/*
 * Edit text that keeps its own flag for whether it has shown the soft keyboard, and reports to one
 * listener. Gaining focus shows the keyboard and reports it shown. Pressing back while the flag is
 * set hides it and reports it dismissed. hideKeyboard clears focus and hides the keyboard without
 * notifying the listener.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import logging.Logger
import app.util.KeyboardUtils

class MessageEditText : AppCompatEditText {

	interface EditTextListener {
		fun onKeyboardShown()
		fun onKeyboardDismissed()
	}

	/**
	 * Set by focus gain and showKeyboard, cleared by hideKeyboard and the back key; it alone
	 * decides whether back is consumed.
	 */
	private var keyboardVisible = false
	private var keyboardListener: EditTextListener? = null

	constructor(context: Context) : super(context) {
		setupFocusListener()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		setupFocusListener()
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		setupFocusListener()
	}

	private fun setupFocusListener() {
		// Only focus gain is handled; losing focus leaves the flag and the keyboard as they are.
		setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				keyboardVisible = true
				showKeyboard()
				keyboardListener?.onKeyboardShown()
			}
		}
	}

	/**
	 * Replaces any earlier listener, as only one is held.
	 */
	fun setOnSoftKeyboardListener(mOnSoftKeyboardListener: EditTextListener) {
		keyboardListener = mOnSoftKeyboardListener
	}

	fun hideKeyboard() {
		keyboardVisible = false
		clearFocus()
		KeyboardUtils.hideKeyboard(context, this)
	}

	fun showKeyboard() {
		keyboardVisible = true
		KeyboardUtils.showKeyboard(context, this)
	}

	/**
	 * Only back is consumed here, and only while the input is shown; other keys go on to the IME. On
	 * back the input is hidden, focus is cleared and the listener hears of the dismissal.
	 */
	override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
		Logger.log("xyz--onKeyPreIme--" + keyCode)
		if (keyCode == KeyEvent.KEYCODE_BACK && keyboardVisible) {
			(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
			clearFocus()
			keyboardVisible = false
			keyboardListener?.onKeyboardDismissed()
			return true
		}
		return super.onKeyPreIme(keyCode, event)
	}
}
