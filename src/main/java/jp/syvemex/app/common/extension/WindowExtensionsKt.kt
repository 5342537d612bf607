package jp.syvemex.app.common.extension

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen of [activity] on while it shows (the web meeting: a call must not dim and lock the device). */
fun setupWindow(activity: Activity) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
