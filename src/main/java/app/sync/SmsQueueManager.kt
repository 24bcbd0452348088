/*
 * Turns parsed payment SMS into stored outbound events and schedules their delivery. queueSms
 * checks for a duplicate trxId and records it as ignored. Otherwise it inserts an accepted event,
 * and only while the stored status is ONLINE does it replace the unique delivery work and start a
 * flush. recordIgnoredSms stores an SMS that will not be delivered, with its outcome and reason.
 * enqueueDeliveryWork is where the delivery work is scheduled, and QueueSyncCoroutine also calls
 * it.
 */
package app.sync

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.config.AgentPreferences
import app.config.OutboundSmsDao
import app.config.RecordOutcome
import app.payment.IngestStatus
import app.payment.ParsedPaymentMatch
import com.ellebex.agent.storage.OutboundSmsEvent
import com.ellebex.agent.sync.SmsDeliveryWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.UUID
import java.util.concurrent.TimeUnit

class SmsQueueManager(
    private val dao: OutboundSmsDao,
    private val workManager: WorkManager,
    private val configStore: AgentPreferences,
    private val queueSyncer: SmsQueueSyncer
) {
    /**
     * The SupervisorJob keeps one failed flush from cancelling the scope, so later launches still
     * run. The work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun queueSms(
        sender: String,
        message: String,
        receivedAt: Instant,
        parsed: ParsedPaymentMatch
    ): IngestStatus {
        // A duplicate is detected only by the parsed trxId matching a stored event.
        val existingEvent = dao.findEventByTrxId(parsed.trxId)
        if (existingEvent != null) {
            Log.d(TAG, "Duplicate trxId=${parsed.trxId} (localId=${existingEvent.localId}) — silently dropped")
            // The duplicate is still stored, with reason "duplicate_trx_id:" plus the id. For
            // example, trxId ABC123 gives "duplicate_trx_id:ABC123".
            recordIgnoredSms(
                sender = sender,
                message = message,
                receivedAt = receivedAt,
                status = RecordOutcome.IGNORED_DUPLICATE_TRXID,
                reason = "duplicate_trx_id:${parsed.trxId}",
                parsed = parsed
            )
            return IngestStatus.DUPLICATE_TRXID
        }

        // Each event gets a fresh random UUID as externalEventId, and receivedAt is stored as the
        // ISO-8601 text from Instant.toString.
        val id = dao.insertEvent(
            OutboundSmsEvent(
                externalEventId = UUID.randomUUID().toString(),
                sender = sender,
                message = message,
                receivedAt = receivedAt.toString(),
                deliveryStatus = RecordOutcome.ACCEPTED_FIRST_SEEN,
                parsedTrxId = parsed.trxId,
                paymentMethodCode = parsed.paymentMethodCode,
                paymentMethodName = parsed.paymentMethodName,
                templateId = parsed.templateId,
                parsedReference = parsed.reference,
                parsedCustomerPhone = parsed.customerPhone,
                parsedAmount = parsed.amount,
                parsedSmsTimestamp = parsed.smsTimestamp
            )
        )
        // The code treats -1 as an insert skipped because of a clashing externalEventId; no
        // ignored record is written in that case.
        if (id == -1L) {
            Log.w(TAG, "Duplicate externalEventId skipped while queueing SMS")
            return IngestStatus.DUPLICATE_EXTERNAL_ID
        }
        Log.i(TAG, "SMS queued localId=$id method=${parsed.paymentMethodCode} trxId=${parsed.trxId}")
        // While offline, the event just stays stored; nothing is scheduled here.
        if (configStore.currentStatus == ServerConnectionStatus.ONLINE) {
            // Replacing the work restarts delivery so the new event is included. The flush is
            // launched without waiting, so QUEUED is returned before it finishes, and its failures
            // never reach the caller.
            enqueueDeliveryWork(replace = true)
            scope.launch { queueSyncer.flush() }
        } else {
            Log.i(TAG, "Server is not online; SMS will remain queued until connection is restored")
        }
        return IngestStatus.QUEUED
    }

    suspend fun recordIgnoredSms(
        sender: String,
        message: String,
        receivedAt: Instant,
        status: RecordOutcome,
        reason: String?,
        parsed: ParsedPaymentMatch?
    ) {
        // The insert result is not checked, so a skipped insert still logs as recorded.
        dao.insertEvent(
            OutboundSmsEvent(
                externalEventId = UUID.randomUUID().toString(),
                sender = sender,
                message = message,
                receivedAt = receivedAt.toString(),
                deliveryStatus = status,
                lastError = reason,
                parsedTrxId = parsed?.trxId,
                paymentMethodCode = parsed?.paymentMethodCode,
                paymentMethodName = parsed?.paymentMethodName,
                templateId = parsed?.templateId,
                parsedReference = parsed?.reference,
                parsedCustomerPhone = parsed?.customerPhone,
                parsedAmount = parsed?.amount,
                parsedSmsTimestamp = parsed?.smsTimestamp
            )
        )
        Log.i(TAG, "Ignored SMS recorded sender=$sender status=$status")
    }

    /**
     * Work runs only with a connected network. Retries back off exponentially from 10 s, so 10 s,
     * 20 s, 40 s and so on. The unique name means at most one chain exists. REPLACE cancels any
     * existing work and enqueues this one, while KEEP leaves unfinished existing work in place and
     * drops this request.
     */
    fun enqueueDeliveryWork(replace: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = androidx.work.OneTimeWorkRequestBuilder<SmsDeliveryWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
            .addTag("sms_delivery")
            .build()
        workManager.enqueueUniqueWork(
            "sms_delivery_unique",
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    companion object {
        private const val TAG = "SmsQueueManager"
    }
}
