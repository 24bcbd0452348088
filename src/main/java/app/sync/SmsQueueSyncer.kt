package app.sync

import android.util.Log
import app.config.AgentPreferences
import app.config.OutboundSmsDao
import app.config.RecordOutcome
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends the queued SMS events to the backend, oldest first, and records each answer.
 */
class SmsQueueSyncer(
    private val dao: OutboundSmsDao,
    private val apiClient: SmsApiClient,
    private val configStore: AgentPreferences
) {
    // One pass at a time, so a flush and the worker never send the same event twice.
    private val mutex = Mutex()

    suspend fun syncQueue(): DeliveryResult = mutex.withLock {
        val config = configStore.loadConfig()
        if (config == null || !configStore.isAuthenticated() ||
            configStore.currentStatus != ServerConnectionStatus.ONLINE
        ) {
            return DeliveryResult.SKIPPED
        }
        val events = dao.deliverableEvents()
        if (events.isEmpty()) {
            return DeliveryResult.SKIPPED
        }
        var result = DeliveryResult.SUCCESS
        for (event in events) {
            when (val sent = apiClient.sendSms(config, event)) {
                is SendSuccess -> dao.markDelivered(event.localId, sent.serverEventId, sent.serverStatus)
                is SendTransientError -> {
                    // The backend is unreachable or busy: the rest waits for the retry.
                    dao.recordRetry(event.localId, sent.message)
                    Log.w(TAG, "Delivery of localId=${event.localId} will be retried: ${sent.message}")
                    return DeliveryResult.RETRY
                }
                is SendPermanentError -> {
                    dao.updateDeliveryStatus(event.localId, RecordOutcome.FAILED, sent.message)
                    result = DeliveryResult.PERMANENT_FAILURE
                }
            }
        }
        result
    }

    suspend fun flush() {
        syncQueue()
    }

    companion object {
        private const val TAG = "SmsQueueSyncer"
    }
}
