package jp.syvemex.app.common.extension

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
