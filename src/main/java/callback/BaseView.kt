/*
 * Common screen contract that every view interface in this package extends. It covers progress,
 * error handling, alerts, logout, network checks, popups and navigating back. A presenter calls
 * showError, which forwards to handleError with a null second argument, so both calls reach one
 * implementation.
 */
package callback

import android.content.Context

interface BaseView {

    fun showProgressDialog(show: Boolean)

    /**
     * showMessageDialog is untyped and defaults to null, so callers may leave it out.
     */
    fun handleError(error: Throwable, showMessageDialog: Any? = null)

    /** The presenters report errors as showError; it is the same as handleError. */
    fun showError(error: Throwable) = handleError(error)

    /**
     * The four showAlert overloads differ only in content: explicit texts with a button label, a
     * title alone, an Int message, or an Int message with an explicit Context. Each has type
     * defaulting to 1 and optional positive and negative listeners.
     */
    fun showAlert(
        type: Int = 1,
        title: String,
        content: String,
        textButton: String,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    )

    fun showAlert(
        type: Int = 1,
        title: String,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    )

    fun showAlert(
        type: Int = 1,
        message: Int,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    )

    fun showAlert(
        context: Context,
        type: Int = 1,
        message: Int,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    )

    fun logout(showMessageDialog: Boolean = true)

    fun onTurnOnTemplatePermission()

    fun showDialogUploadFileVirus()

    fun showDialogNoInternet()

    fun showNewPublishedDrugPopup(projectId: Int, date: String, name: String, code: String)

    fun goToPlayStore()

    fun showToastAlertMessage()

    fun showToastMessage(message: String)

    fun isNetworkAvailable(): Boolean

    fun screenBack()

}
