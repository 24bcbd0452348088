package com.ellebex.agent.sync

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a payload can be built with only the values known on this
 * device; Json supplies each field's wire name.
 */
data class DeviceValidationPayload(
    @Json(name = "deviceId") val deviceId: String? = null,
    @Json(name = "clientInstanceId") val clientInstanceId: String? = null,
    @Json(name = "deviceName") val deviceName: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "manufacturer") val manufacturer: String? = null,
    @Json(name = "androidVersion") val androidVersion: String? = null,
    @Json(name = "appVersion") val appVersion: String? = null,
    @Json(name = "networkType") val networkType: String? = null
)
