/*
 * On any broadcast it receives, calls the application's onBootCompleted, passing the current
 * activity if it is a MainActivity.
 */
package jp.syvemex.app.presentation.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.common.onBootCompleted
import jp.syvemex.app.presentation.activity.MainActivity

class BootCompletedReceiver : BroadcastReceiver() {

  @SuppressLint("UnsafeProtectedBroadcastReceiver")
  override fun onReceive(context: Context, intent: Intent?) {
    // Assumes the application class is SyvemexApplication; otherwise the cast throws.
    val application: SyvemexApplication = context.applicationContext as SyvemexApplication

    // When the weak reference is cleared, missing, or holds another kind of activity, the safe
    // cast passes null.
    application.onBootCompleted(application.getCurrentActivityRef()?.get() as? MainActivity)
  }
}
