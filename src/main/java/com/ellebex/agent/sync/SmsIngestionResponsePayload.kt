package com.ellebex.agent.sync

import y4.h_2

/**
 * duplicate reports an already ingested message; queued reports deferred handling.
 */
data class SmsIngestionResponsePayload(
    @h_2(name = "id") val id: String,
    @h_2(name = "status") val status: String,
    @h_2(name = "queued") val queued: Boolean,
    @h_2(name = "duplicate") val duplicate: Boolean
)
