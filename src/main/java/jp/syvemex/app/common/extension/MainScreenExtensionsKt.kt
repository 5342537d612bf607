package jp.syvemex.app.common.extension

import android.app.Dialog
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.SideMenuFragment

/** Puts the side menu into the main screen's drawer (its layout_menu frame), once per fragment. */
fun setupDrawer(fragment: Fragment) {
    val manager = fragment.childFragmentManager
    if (manager.findFragmentById(R.id.layout_menu) == null) {
        manager.beginTransaction()
            .replace(R.id.layout_menu, SideMenuFragment())
            .commitAllowingStateLoss()
    }
}

/** The current date and time. */
fun getCurrentDate(): Date = Date()

/** Whether this link is a QR invitation link. */
fun String.isInvitationUrl(): Boolean = Uri.parse(this).isInvitationUri()

/** Shows or hides the notice bar (gone when hidden). */
fun View.setNotificationVisible(visible: Boolean) = setVisible(visible)

/** A tap on the screen's background hides the soft keyboard (the same as [hideKeyboardOnTap]). */
fun setupCommonBehavior(fragment: Fragment) = hideKeyboardOnTap(fragment)

/** The option dialog of [Fragment.showOptionDialog], with the fragment passed in. */
fun showOptionDialog(fragment: Fragment, contentRes: Int, onClick: (Dialog) -> Unit) =
    fragment.showOptionDialog(contentRes, onClick)
