/*
 * Holds the server's reply to a device validation request, mapped from JSON by field name;
 * allowedPaymentMethods is empty when not supplied.
 */
package com.ellebex.agent.sync

import com.squareup.moshi.Json

data class DeviceValidationResponsePayload(
    @Json(name = "valid") val valid: Boolean,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "environment") val environment: String,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "allowedPaymentMethods") val allowedPaymentMethods: List<String> = emptyList()
)
