package com.ellebex.agent.sync

import y4.h_2

/**
 * Response to device validation; only allowedPaymentMethods has a default, and it is empty when
 * absent.
 */
data class DeviceValidationResponsePayload(
    @h_2(name = "valid") val valid: Boolean,
    @h_2(name = "deviceId") val deviceId: String,
    @h_2(name = "environment") val environment: String,
    @h_2(name = "timestamp") val timestamp: String,
    @h_2(name = "allowedPaymentMethods") val allowedPaymentMethods: List<String> = emptyList()
)
