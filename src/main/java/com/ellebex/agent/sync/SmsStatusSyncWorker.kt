/*
 * Pulls the server's processing status for locally stored outbound SMS events and writes it back
 * into the local store. It syncs only when there is a device config, the device is authenticated
 * and the server is online. Each returned status updates the matching row by server event id. A
 * user notification fires when an important status is new for that event. The WorkManager result
 * asks for a retry while any returned event is still unfinished on the server.
 */
package com.ellebex.agent.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.ServerConnectionStatus
import app.sync.StatusBatchPermanentError
import app.sync.StatusBatchSuccess
import app.sync.StatusBatchTransientError
import app.sync.SmsApiClient
import gateway.SmsStatusNotifier
import gateway.SmsTrackingFields
import app.config.AgentPreferences
import app.config.OutboundSmsDao

/**
 * Its constructor takes extra dependencies beyond Context and WorkerParameters, so a WorkerFactory
 * that supplies them must create it.
 */
class SmsStatusSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val dao: OutboundSmsDao,
    private val apiClient: SmsApiClient,
    private val configStore: AgentPreferences,
    private val notifier: SmsStatusNotifier
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val config = configStore.loadConfig() ?: run {
            Log.w(TAG, "No device config; cannot sync server SMS statuses")
            // Without a config there is nothing to call, so this fails for good instead of
            // retrying.
            return Result.failure()
        }

        if (!configStore.isAuthenticated()) {
            Log.w(TAG, "Device is not authenticated; skipping server SMS status sync")
            // These skips return success, so WorkManager does not retry them with backoff; a later
            // run has to sync instead.
            return Result.success()
        }

        if (configStore.currentStatus != ServerConnectionStatus.ONLINE) {
            Log.i(TAG, "Server is not online; skipping server SMS status sync")
            return Result.success()
        }

        val pendingEvents = dao.pendingServerStatusEvents()
        if (pendingEvents.isEmpty()) {
            Log.d(TAG, "No server SMS statuses need sync")
            return Result.success()
        }

        // Events without a server id cannot be queried and are dropped; if two events share an id,
        // toMap keeps the last one.
        val serverEventIds = pendingEvents.mapNotNull { it.serverEventId }.distinct()
        val eventsByServerId = pendingEvents
            .mapNotNull { event -> event.serverEventId?.let { serverId -> serverId to event } }
            .toMap()

        return when (val response = apiClient.fetchStatuses(config, serverEventIds)) {
            is StatusBatchSuccess -> {
                var needsRetry = false

                response.events.forEach { status ->
                    val current = eventsByServerId[status.id] ?: return@forEach
                    // The match status takes precedence; for example, status "PARSED" with match
                    // status "MATCH_PENDING" gives "MATCH_PENDING".
                    val eventStatus = status.matchStatus ?: status.status
                    // Null unless the status is important and differs from the last one the user
                    // was notified about, so each status is announced once.
                    val notificationStatus = eventStatus?.takeIf {
                        SmsTrackingFields.IMPORTANT_DISPLAY_SERVER_STATUSES.contains(it) &&
                            it != current.lastNotifiedServerStatus
                    }
                    // These fallbacks are used only in the copy handed to the notifier; the store
                    // update below receives the server's raw values.
                    val parsedTxnId = status.parsedTxnId ?: current.parsedTrxId
                    val parsedReference = status.parsedReference ?: current.parsedReference

                    // A null notifiedServerStatus here means no notification went out for this
                    // update.
                    dao.updateServerStatus(
                        serverStatus = status.status,
                        serverDeliveryStatus = status.deliveryStatus,
                        serverMatchStatus = status.matchStatus,
                        serverFailureReason = status.failureReason,
                        serverRejectionReason = status.rejectionReason,
                        serverPaymentIntentId = status.paymentIntentId,
                        serverUpdatedAt = status.updatedAt,
                        parsedTxnId = status.parsedTxnId,
                        parsedReference = status.parsedReference,
                        notifiedServerStatus = notificationStatus,
                        serverEventId = status.id
                    )

                    if (notificationStatus != null) {
                        // Mirrors the row just written, so the notifier sees the new status and
                        // the parsed ids.
                        val updatedEvent = current.copy(
                            serverStatus = status.status,
                            serverDeliveryStatus = status.deliveryStatus,
                            serverMatchStatus = status.matchStatus,
                            serverFailureReason = status.failureReason,
                            serverRejectionReason = status.rejectionReason,
                            serverPaymentIntentId = status.paymentIntentId,
                            serverUpdatedAt = status.updatedAt,
                            lastNotifiedServerStatus = eventStatus,
                            parsedTrxId = parsedTxnId,
                            parsedReference = parsedReference
                        )
                        notifier.notifyUser(updatedEvent)
                    }

                    // Statuses the server has not finished processing make the worker retry later
                    if (eventStatus == null || eventStatus in setOf("RECEIVED", "PARSED", "MATCH_PENDING", "PENDING")) {
                        // A missing status also counts as unfinished.
                        needsRetry = true
                    }
                }

                // A response with no events gives success even though events were pending.
                if (needsRetry && response.events.isNotEmpty()) Result.retry() else Result.success()
            }
            is StatusBatchTransientError -> {
                Log.w(TAG, "Transient server status sync failure: ${response.message}")
                // Network-type failures let WorkManager back off and try again.
                Result.retry()
            }
            is StatusBatchPermanentError -> {
                Log.e(TAG, "Permanent server status sync failure: ${response.message}")
                // The server rejected the batch, so retrying would not help.
                Result.failure()
            }
            else -> Result.failure()
        }
    }

    companion object {
        private const val TAG = "SmsStatusSyncWorker"
    }
}
