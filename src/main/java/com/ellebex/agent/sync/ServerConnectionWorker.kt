/*
 * Runs a background check of the backend connection under WorkManager. It stops early when
 * monitoring is off or the device has no authenticated config; otherwise it asks the API client
 * for a status, stores it, and shows a notification only when the preferences judge the change
 * worth an alert. An ONLINE result also records success, saves the allowed payment method codes
 * alongside the registry's codes, and schedules queued SMS delivery and status syncing.
 */
package com.ellebex.agent.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.config.AgentPreferences
import app.payment.PaymentMethodRegistry
import app.sync.ConnectionNotifier
import app.sync.ServerConnectionStatus
import app.sync.SmsApiClient
import app.sync.SmsQueueManager
import app.sync.StatusSyncScheduler

class ServerConnectionWorker(
    context: Context,
    params: WorkerParameters,
    private val configStore: AgentPreferences,
    private val apiClient: SmsApiClient,
    private val queueManager: SmsQueueManager,
    private val statusSyncScheduler: StatusSyncScheduler,
    private val notifier: ConnectionNotifier
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Returning success instead of retry means a disabled monitor does not re-run this work.
        if (!configStore.isMonitoringEnabled()) {
            Log.d(TAG, "Monitoring disabled; skipping background connection check")
            return Result.success()
        }

        val config = configStore.loadConfig()
        if (config == null || !configStore.isAuthenticated()) {
            Log.w(TAG, "No authenticated device config; skipping connection check")
            return Result.success()
        }
        // The sync time is recorded before the network call, so it marks every attempt, not only
        // successful ones.
        configStore.recordSync()

        // This is read before updateStatus so the alert check can compare the old status with the
        // new one.
        val previousStatus = configStore.currentStatus
        val result = apiClient.checkConnection(config)
        
        val status = result.status
        configStore.updateStatus(status)
        if (AgentPreferences.shouldAlertOnStatusChange(configStore, previousStatus, status)) {
            when (status) {
                ServerConnectionStatus.ONLINE -> notifier.showConnectionNotification(
                    "SMS Pay Server Online",
                    "Backend connection restored. Queued SMS events will be synced automatically."
                )

                ServerConnectionStatus.OFFLINE -> notifier.showConnectionNotification(
                    "SMS Pay Server Offline",
                    "Unable to reach the backend server. SMS events will be queued until connection is restored."
                )

                ServerConnectionStatus.AUTH_FAILED -> notifier.showConnectionNotification(
                    "SMS Pay Authentication Failed",
                    "Device validation failed. Payment SMS events will stay queued until credentials are fixed."
                )

                // CHECKING shows no notification.
                ServerConnectionStatus.CHECKING -> Unit
            }
        }

        return when (status) {
            ServerConnectionStatus.ONLINE -> {
                configStore.recordSuccess()
                configStore.saveAllowedPaymentMethods(
                    codes = result.allowedPaymentMethodCodes,
                    availableCodes = PaymentMethodRegistry.getPaymentMethodCodes()
                )
                // Delivery and status sync are scheduled only on ONLINE, so queued events stay
                // waiting while the server is offline or rejects the device.
                queueManager.enqueueDeliveryWork(replace = true)
                statusSyncScheduler.schedule(true)
                Result.success()
            }

            // Only OFFLINE returns retry, so WorkManager runs the check again with its backoff.
            ServerConnectionStatus.OFFLINE -> Result.retry()
            // AUTH_FAILED and CHECKING end as success, so this request does not run the check
            // again.
            ServerConnectionStatus.AUTH_FAILED -> Result.success()
            ServerConnectionStatus.CHECKING -> Result.success()
        }
    }

    companion object {
        private const val TAG = "ServerConnectionWorker"
    }
}
