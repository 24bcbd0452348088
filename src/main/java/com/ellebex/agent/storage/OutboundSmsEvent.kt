package com.ellebex.agent.storage

import app.config.RecordOutcome

/**
 * An outbound SMS event stored locally, together with the fields parsed from the
 * message and the latest status reported back by the server.
 *
 * [deliveryStatus] starts as [RecordOutcome.PENDING]; [retryCount] and [lastError]
 * record failed attempts.
 */
data class OutboundSmsEvent(
    val localId: Long = 0,
    val externalEventId: String,
    val sender: String,
    val message: String,
    val receivedAt: String,
    val deliveryStatus: RecordOutcome = RecordOutcome.PENDING,
    val retryCount: Int = 0,
    val lastError: String? = null,
    val createdAtMs: Long = System.currentTimeMillis(),
    val parsedTrxId: String? = null,
    val paymentMethodCode: String? = null,
    val paymentMethodName: String? = null,
    val templateId: String? = null,
    val parsedReference: String? = null,
    val parsedCustomerPhone: String? = null,
    val parsedAmount: String? = null,
    val parsedSmsTimestamp: String? = null,
    val serverEventId: String? = null,
    val serverStatus: String? = null,
    val serverDeliveryStatus: String? = null,
    val serverMatchStatus: String? = null,
    val serverFailureReason: String? = null,
    val serverRejectionReason: String? = null,
    val serverPaymentIntentId: String? = null,
    val serverUpdatedAt: String? = null,
    val lastNotifiedServerStatus: String? = null
)
