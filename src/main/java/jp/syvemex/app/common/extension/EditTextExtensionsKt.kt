/*
 * Adds TextView helpers: a change listener that forwards only onTextChanged's new text, and a
 * setter that applies text and color together.
 */
package jp.syvemex.app.common.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import jp.syvemex.app.R

/**
 * テキストの変更を監視します。
 */
fun TextView.addChangeListener(onChanged: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Each call adds a new watcher, and earlier ones stay attached.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged.invoke(s)
        }
    })
}

fun TextView.setColoredText(value: String,color:Int = this.colorOf(R.color.black)){
    text = value
    setTextColor(color)
}
