package com.ellebex.agent.sync

import y4.h_2

/**
 * Only id, status and updatedAt are required. Every other field defaults to null, so a payload
 * that omits it still builds. Annotation names match the property names, so the wire keys equal
 * the Kotlin names.
 */
data class SmsServerStatusPayload(
    @field:h_2(name = "id")
    val id: String,
    @field:h_2(name = "status")
    val status: String,
    @field:h_2(name = "deliveryStatus")
    val deliveryStatus: String? = null,
    @field:h_2(name = "matchStatus")
    val matchStatus: String? = null,
    @field:h_2(name = "failureReason")
    val failureReason: String? = null,
    @field:h_2(name = "rejectionReason")
    val rejectionReason: String? = null,
    @field:h_2(name = "paymentMethod")
    val paymentMethod: String? = null,
    @field:h_2(name = "parsedReference")
    val parsedReference: String? = null,
    @field:h_2(name = "parsedTxnId")
    val parsedTxnId: String? = null,
    @field:h_2(name = "paymentIntentId")
    val paymentIntentId: String? = null,
    @field:h_2(name = "updatedAt")
    val updatedAt: String,
)
