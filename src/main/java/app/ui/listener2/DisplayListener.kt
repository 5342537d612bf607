/*
 * Callbacks for progress and offset values, visibility changes, and dismissal.
 */
package app.ui.listener2

interface DisplayListener {

    fun onProgressChanged(progress: Float)
    fun onVisibilityChanged(visible: Boolean)
    fun onDismiss()
    fun onOffsetChanged(offset: Float)

}
