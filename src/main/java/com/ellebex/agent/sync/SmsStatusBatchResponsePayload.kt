package com.ellebex.agent.sync

import y4.h_2

/**
 * Events defaults to an empty list, so a response without the key yields no events instead of
 * null.
 */
data class SmsStatusBatchResponsePayload(
    @field:h_2(name = "events")
    val events: List<SmsServerStatusPayload> = emptyList(),
)
