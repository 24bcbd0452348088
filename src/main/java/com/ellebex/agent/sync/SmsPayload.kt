package com.ellebex.agent.sync

import com.squareup.moshi.Json

/**
 * One stored SMS as sent to the backend: the raw message, the device it came from and the fields
 * parsed from it; externalEventId lets the backend spot a message sent twice.
 */
data class SmsPayload(
    @Json(name = "externalEventId") val externalEventId: String,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "clientInstanceId") val clientInstanceId: String? = null,
    @Json(name = "sender") val sender: String,
    @Json(name = "message") val message: String,
    @Json(name = "receivedAt") val receivedAt: String,
    @Json(name = "paymentMethod") val paymentMethod: String? = null,
    @Json(name = "templateId") val templateId: String? = null,
    @Json(name = "parsedTxnId") val parsedTxnId: String? = null,
    @Json(name = "parsedReference") val parsedReference: String? = null,
    @Json(name = "parsedCustomerPhone") val parsedCustomerPhone: String? = null,
    @Json(name = "parsedAmount") val parsedAmount: String? = null,
    @Json(name = "parsedSmsTimestamp") val parsedSmsTimestamp: String? = null
)
