/*
 * Keeps a started service in the foreground with a notification built by AnalyticsSetup.
 * START_STICKY asks the system to restart the service if it is killed.
 */
package jp.syvemex.app.presentation.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.util.AnalyticsSetup

class ForegroundService : Service() {
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    startForegroundNotification()
  }

  private fun startForegroundNotification() {
    val notification = AnalyticsSetup.createForegroundNotification(this)

    // From API 33 onward, the location foreground-service type is passed explicitly. Older
    // versions use the two-argument call.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      startForeground(101, notification)
    } else {
      startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    }
  }

  /**
   * Each start command posts the notification again under the same id, 101, which replaces the
   * shown one instead of adding another.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    startForegroundNotification()
    return START_STICKY
  }
}
