package com.ellebex.agent.sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ellebex.agent.R

/** Foreground service that keeps the agent running while monitoring is on. */
class SmsMonitoringService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY keeps the system from restarting a service that was stopped on purpose.
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val manager = getSystemService(NotificationManager::class.java)!!
        // The channel is created only when missing, so settings the user changed on it are kept.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "SMS monitoring", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_check_circle_24)
            .setContentTitle("SMS Pay monitoring")
            .setContentText("Watching for payment SMS")
            .setOngoing(true)
            .build()
        // START_STICKY asks the system to restart the service if it is killed. Each start repeats
        // the channel and notification setup.
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    companion object {
        const val ACTION_STOP = "com.ellebex.agent.action.STOP_MONITORING"
        private const val CHANNEL_ID = "sms_monitoring"
        private const val NOTIFICATION_ID = 40202
    }
}
