/*
 * Carries one device id and a list of SMS event ids, encoded as JSON.
 */
package com.ellebex.agent.sync

import com.squareup.moshi.Json

data class SmsStatusBatchPayload(
    @field:Json(name = "deviceId")
    val deviceId: String,
    @field:Json(name = "smsEventIds")
    val smsEventIds: List<String>,
)
