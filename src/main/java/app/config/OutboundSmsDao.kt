package app.config

import com.ellebex.agent.storage.OutboundSmsEvent

/**
 * Reads and writes the recorded SMS in the `outbound_sms_events` table.
 */
interface OutboundSmsDao {
    /** The new local id, or -1 when [OutboundSmsEvent.externalEventId] is already stored. */
    suspend fun insertEvent(event: OutboundSmsEvent): Long

    /** The first event with this transaction id that was not ignored. */
    suspend fun findEventByTrxId(trxId: String): OutboundSmsEvent?

    suspend fun updateDeliveryStatus(id: Long, status: RecordOutcome, lastError: String? = null)

    /** Pending and first-seen events, oldest first. */
    suspend fun deliverableEvents(): List<OutboundSmsEvent>

    suspend fun markDelivered(id: Long, serverEventId: String, serverStatus: String)

    suspend fun recordRetry(id: Long, lastError: String)

    /** Delivered events whose server status is not final yet. */
    suspend fun pendingServerStatusEvents(): List<OutboundSmsEvent>

    /** A null txn id, reference or notified status keeps the stored one. */
    suspend fun updateServerStatus(
        serverStatus: String,
        serverDeliveryStatus: String?,
        serverMatchStatus: String?,
        serverFailureReason: String?,
        serverRejectionReason: String?,
        serverPaymentIntentId: String?,
        serverUpdatedAt: String?,
        parsedTxnId: String?,
        parsedReference: String?,
        notifiedServerStatus: String?,
        serverEventId: String
    )

    /** Failed events created before [olderThanMs] go back to pending with no retries. */
    suspend fun resetExhaustedForRedelivery(olderThanMs: Long)

    /** Newest first. */
    suspend fun recentEvents(limit: Int): List<OutboundSmsEvent>

    suspend fun dashboardStats(): DashboardStatsRow
}
