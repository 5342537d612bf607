/*
 * Callback contract for retry, dismiss, page-selection and item-removal events, the last two
 * identified by position.
 */
package jp.syvemex.app.presentation.widget

interface ItemEventListener {
    fun onRetry()
    fun onDismiss()
    fun onPageSelected(position: Int)
    fun onItemRemoved(position: Int)
}
