package com.ellebex.agent.sync

import y4.h_2

/**
 * Every field defaults to null, so a payload can be built with only the values known on this
 * device; h_2 supplies each field's wire name.
 */
data class DeviceValidationPayload(
    @h_2(name = "deviceId") val deviceId: String? = null,
    @h_2(name = "clientInstanceId") val clientInstanceId: String? = null,
    @h_2(name = "deviceName") val deviceName: String? = null,
    @h_2(name = "model") val model: String? = null,
    @h_2(name = "manufacturer") val manufacturer: String? = null,
    @h_2(name = "androidVersion") val androidVersion: String? = null,
    @h_2(name = "appVersion") val appVersion: String? = null,
    @h_2(name = "networkType") val networkType: String? = null
)
