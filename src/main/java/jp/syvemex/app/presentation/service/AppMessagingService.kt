package jp.syvemex.app.presentation.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import app.util.AnalyticsSetup
import app.util.AppEnvironment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.content.change.NotificationInfo
import util.AppHolder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.SplashActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity

class AppMessagingService : FirebaseMessagingService() {

  private val notificationManager: NotificationManager by lazy {
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // A non-numeric badge value throws from toInt and aborts the rest of the handling.
    remoteMessage.data["badge"]?.apply {
      val badge = toInt()
      AppEnvironment.application.updateBadgeCount(badge)
    }

    // Falls back to the default channel when the data carries no channel id.
    val channelId = (remoteMessage.data["androidChannelId"] as String?) ?: getString(R.string.default_notification_channel)
    val sound = remoteMessage.notification?.sound
    val text = remoteMessage.notification?.body
    val info = NotificationInfo.fromRemoteMessage(remoteMessage)
    // A web meeting call: the main screen offers it when it shows again (the notification's tap).
    if (info.actionType == "WM") AppHolder.app.webMeetingPending = true
    // Data-only messages without a notification body never produce a notification.
    if (shouldShowNotification(info) && text != null) {
      showNotification(text, sound, channelId, info)
    }
  }

  private fun showNotification(message: String, sound: String?, channelId: String, info: NotificationInfo) {
    val intent = SplashActivity.launcher.createIntent(this, info)
    // Request code is always 0 and FLAG_UPDATE_CURRENT is set, so a newer notification replaces
    // the extras of the pending intent used by earlier ones.
    val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val builder = NotificationCompat.Builder(this, channelId)
      .setSmallIcon(AppEnvironment.application.notificationIcon())
      .setContentTitle(getString(R.string.app_name))
      .setContentText(message)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .setStyle(NotificationCompat.BigTextStyle().bigText(message))
      .setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
      .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    // With no sound name, sound is explicitly cleared instead of left to the channel default.
    sound?.apply {
      // Builds the sound uri by formatting the package name and sound name into the resource
      // pattern.
      val defaultSoundUri = Uri.parse(String.format(getString(R.string.notification_sound), packageName, sound))
      builder.setSound(defaultSoundUri)
    } ?: builder.setSound(null)

    // Ensures the channel exists before notify, since posting to a missing channel on newer
    // Android shows nothing.
    AnalyticsSetup.createNotificationChannel(AppEnvironment.application, channelId, packageName, sound, notificationManager)

    // Each notification gets its own id (counted up from the truncated start time) so they stack
    // rather than replace, also when two arrive within one millisecond.
    notificationManager.notify(lastId.incrementAndGet(), builder.build())
  }

  companion object {
    private val lastId = AtomicInteger(System.currentTimeMillis().toInt())
  }

  // Skip the notification when the chat room it belongs to is already open
  private fun shouldShowNotification(info: NotificationInfo): Boolean {
    val activity = AppEnvironment.application.getCurrentActivityRef()?.get()
    if (ActionCode.isChatAction(info.actionType) && activity is MessageActivity) {
      val roomId = activity.roomId
      // An empty room id on the open screen never suppresses a notification.
      if (!roomId.isNullOrEmpty() && roomId == info.roomId) {
        return false
      }
    }
    return true
  }
}
