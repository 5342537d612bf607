/*
 * Callback contract for reporting a cancel action to a listener.
 */
package jp.syvemex.app.presentation.widget

interface CancelListener {
    fun onCancel()
}
