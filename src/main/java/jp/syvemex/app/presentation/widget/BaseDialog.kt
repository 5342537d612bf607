/*
 * Base class for the app's dialogs. Its show() skips opening when the owning Activity is finishing
 * or when AppEnvironment.application reports isMaintenanceDialogShowing, and it logs a
 * BadTokenException from a dead window instead of crashing. Subclasses call applyWindowStyle()
 * from onStart, once the window exists.
 */
package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.WindowManager
import logging.Logger
import app.util.AppEnvironment

open class BaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    fun applyWindowStyle() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            setLayout(-1, -2)
        }
    }

    fun isActivityAlive(): Boolean {
        // A dialog's context may be a ContextThemeWrapper around the Activity, so one level is
        // unwrapped first; any non-Activity context counts as alive.
        val safeContext = context.let {
            if (it is ContextThemeWrapper) it.baseContext else it
        }
        if (safeContext is Activity && safeContext.isFinishing) {
            return false
        }
        return true
    }

    override fun show() {
        if (!isActivityAlive()) return
        if (AppEnvironment.application.isMaintenanceDialogShowing()) {
            Logger.log("[ ${this.javaClass.simpleName} ] Ignore show dialog if 「現在メンテナンス中です。」 dialog is showing.")
            return
        }
        Logger.log("[ ${this.javaClass.simpleName} ] dialog showing.")
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            Logger.logError(e)
        }
    }
}
