package app.util

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.analytics.FirebaseAnalytics
import jp.syvemex.app.R

/**
 * Analytics set-up at start: AppStartup's last step turns collection on.
 */
object AnalyticsSetup {

    fun setup(application: Application) {
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
    }

    /**
     * The notification that keeps the beacon scan's service (ForegroundService) in the foreground,
     * on a quiet channel of its own.
     */
    fun createForegroundNotification(context: Context): Notification {
        val channelId = context.getString(R.string.foreground_notification_channel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.foreground_notification_text))
            .build()
    }

    /**
     * Creates the channel that a push message names, once (the device keeps it), playing the
     * message's sound (a raw resource of [packageName]) when it names one.
     */
    fun createNotificationChannel(context: Context, channelId: String, packageName: String, sound: String?, manager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            sound?.let { channel.setSound(Uri.parse(context.getString(R.string.notification_sound, packageName, it)), null) }
            manager.createNotificationChannel(channel)
        }
    }
}
