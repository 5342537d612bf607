package jp.syvemex.app.common

import androidx.drawerlayout.widget.DrawerLayout
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.User
import util.AppHolder

/*
 * Members that the drug search and the company list read from the app's environment, under the names
 * they call: the side menu's drawer and the new-drug popup that the main screen keeps (AppHolder),
 * the signed-in user, and the dialog and page that wait for the drug search to show.
 */

private var pendingDialog: Any? = null
private var pendingPage: Any? = null

/** The dialog that the drug search shows once it is on screen (null: none waits). */
fun AppEnvironment.setPendingDialog(dialog: Any?) {
    pendingDialog = dialog
}

/** The page of the drug search to show once it is on screen (null: none waits). */
fun AppEnvironment.setPendingPage(page: Any?) {
    pendingPage = page
}

/** The main screen's side menu, while the main screen is up. */
fun AppEnvironment.getDrawerLayout(): DrawerLayout? = AppHolder.app.drawerLayout

/** Whether a new-drug popup is on screen (the main screen's or a list's); no other dialog is put over it. */
fun AppEnvironment.getNotificationHelper(): Boolean =
    AppHolder.app.newPublishedDrugsShown || application.isShowingNewDrugPopup()

fun AppEnvironment.getCurrentUser(): User? = application.getCurrentUser()

/** Whether the hospital lists ask for the restricted plan's hospitals only. */
fun SyvemexApplication.getMySelectedCode(): Boolean = isRestrictedFunction()

/** Hands each change of the check-in state (check-in sets it, check-out clears it) to [onChanged]. */
fun SyvemexApplication.ApplicationStateObserver(onChanged: (Boolean) -> Unit) =
    getReceptionStatus().observeForever { onChanged(it == true) }
