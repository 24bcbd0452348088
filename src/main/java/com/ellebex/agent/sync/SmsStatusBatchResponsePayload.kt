/*
 * Wraps a list of status entries, which defaults to an empty list.
 */
package com.ellebex.agent.sync

import com.squareup.moshi.Json

data class SmsStatusBatchResponsePayload(
    @field:Json(name = "events")
    val events: List<SmsServerStatusPayload> = emptyList(),
)
