/*
 * Holds the server's status for one SMS event in a form Moshi can read, with each property tied to
 * a JSON key of the same name by its field annotation.
 */
package com.ellebex.agent.sync

import com.squareup.moshi.Json

/**
 * Only id, status and updatedAt have no default; the eight nullable fields default to null, and
 * updatedAt is kept as a raw string, not a parsed time.
 */
data class SmsServerStatusPayload(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "status")
    val status: String,
    @field:Json(name = "deliveryStatus")
    val deliveryStatus: String? = null,
    @field:Json(name = "matchStatus")
    val matchStatus: String? = null,
    @field:Json(name = "failureReason")
    val failureReason: String? = null,
    @field:Json(name = "rejectionReason")
    val rejectionReason: String? = null,
    @field:Json(name = "paymentMethod")
    val paymentMethod: String? = null,
    @field:Json(name = "parsedReference")
    val parsedReference: String? = null,
    @field:Json(name = "parsedTxnId")
    val parsedTxnId: String? = null,
    @field:Json(name = "paymentIntentId")
    val paymentIntentId: String? = null,
    @field:Json(name = "updatedAt")
    val updatedAt: String,
)
