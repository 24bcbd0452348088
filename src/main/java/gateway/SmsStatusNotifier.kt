package gateway

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.sync.SmsStatusText
import com.ellebex.agent.R
import com.ellebex.agent.storage.OutboundSmsEvent

/** Tells the user about a stored SMS whose backend status changed to one worth knowing. */
class SmsStatusNotifier(private val context: Context) {
    fun notifyUser(event: OutboundSmsEvent) {
        // Below API 33 no runtime grant is needed. From 33 on, without the grant the notification
        // is skipped without any error.
        if (Build.VERSION.SDK_INT >= 33 &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = context.getSystemService(NotificationManager::class.java)!!
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "SMS status updates", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val description = SmsStatusText.describeEvent(event)
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_check_circle_24)
            .setContentTitle(SmsStatusText.statusLabel(event.serverMatchStatus ?: event.serverStatus))
            .setContentText(description)
            .setStyle(Notification.BigTextStyle().bigText(description))
            .setAutoCancel(true)
            .build()
        // The id comes from the event's local id, so a later update for the same event replaces
        // its notification. toInt keeps only the low 32 bits of the id.
        manager.notify(event.localId.toInt(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "sms_status_updates"
    }
}
