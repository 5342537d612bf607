package util

import android.app.Dialog
import androidx.drawerlayout.widget.DrawerLayout
import app.util.AppEnvironment
import jp.syvemex.app.common.pendingNotification
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.User

/*
 * What the drug search tab reads of the main screen's process-wide state (missing from the first
 * commit; written from DrugSearchContainerFragment's calls), beside AppHolder.
 */

/** A dialog and a page waiting for the main screen; the drug search tab drops both as it opens. */
private var pendingDialog: Dialog? = null
private var pendingPage: OpeningPage? = null

fun AppHolder.getInstance() = app

fun AppHolder.State.setPendingDialog(dialog: Dialog?) {
    pendingDialog = dialog
}

fun AppHolder.State.setPendingPage(page: OpeningPage?) {
    pendingPage = page
}

fun AppHolder.State.getDrawerLayout(): DrawerLayout? = drawerLayout

fun AppHolder.State.getCurrentUser(): User? = user

/** Whether a notification's screen is about to open; the drug search tab shows and posts nothing meanwhile. */
fun AppHolder.State.getNotificationHelper(): Boolean = AppEnvironment.application.pendingNotification != null
