package jp.syvemex.app.common.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

fun View.setViewVisible(isVisible: Boolean) = setVisible(isVisible)

/** The hospital notice line of a list screen's header: shown or hidden, as the other lists set it. */
fun TextView.setTextViewStyle(isTemp: Boolean) = setVisible(isTemp)

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View?) {
    view?.hideKeyboard()
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View?) {
    view?.showKeyboard()
}

/** Sets the text; null shows as empty. */
fun TextView.setTextValue(value: CharSequence?) {
    text = value ?: ""
}

/** Shows the text, or hides the view (GONE) when there is none. */
fun TextView.setTextOrHide(value: CharSequence?) {
    text = value ?: ""
    setVisible(!value.isNullOrEmpty())
}

fun TextView.setTextOrGone(value: CharSequence?) = setTextOrHide(value)

fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}

fun View.getString(resId: Int): String = context.getString(resId)

/** The colour of a resource, read through this view's context. */
fun View.colorOf(colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)

/** Shows the text, or nothing for null, so a recycled row keeps no old text. */
fun TextView.setTextOrEmpty(text: CharSequence?) {
    this.text = text ?: ""
}

/** Shows the view as enabled or not (its activated state); it still takes taps, as the chat input's camera in its default mode. */
fun View.setEnabledCompat(enabled: Boolean) {
    isActivated = enabled
}

/** Shows a file size in bytes in the device's short form (e.g. "2.0 kB"). */
fun TextView.setFileSizeText(bytes: Long) {
    text = android.text.format.Formatter.formatShortFileSize(context, bytes)
}
