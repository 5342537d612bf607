package util

import android.app.Dialog
import androidx.drawerlayout.widget.DrawerLayout
import app.util.AppEnvironment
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

/** Whether a new-drug popup is on screen (the main screen's or a list's); the drug search tab puts no dialog over it and posts nothing meanwhile. */
fun AppHolder.State.getNotificationHelper(): Boolean = newPublishedDrugsShown || AppEnvironment.application.isShowingNewDrugPopup()
