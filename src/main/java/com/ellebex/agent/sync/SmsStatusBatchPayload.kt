package com.ellebex.agent.sync

import y4.h_2

/**
 * Carries one device id plus the list of SMS event ids that the batch refers to.
 */
data class SmsStatusBatchPayload(
    @field:h_2(name = "deviceId")
    val deviceId: String,
    @field:h_2(name = "smsEventIds")
    val smsEventIds: List<String>,
)
