// Stand-in for the agent's backend server, which can't be had here: a small working one on the
// JDK's HttpServer, bound to 127.0.0.1, holding devices and ingested SMS in memory.
package backend

import app.sync.SmsApiClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Instant

/**
 * Answers the app's requests (paths, headers and signature as SmsApiClient defines them) for the
 * devices it was given, and one more path, [PATH_STATUS], to change a stored SMS's status:
 * `{"id": ..., "status": ..., "matchStatus": ...}` signed by the device that sent the SMS.
 */
class BackendServer private constructor(private val http: HttpServer, devices: List<Device>) {
    /** A device the backend accepts; parsed from `id:key:secret:METHOD,METHOD`. */
    data class Device(val id: String, val key: String, val secret: String, val allowedMethods: List<String>) {
        companion object {
            fun parse(spec: String): Device {
                val parts = spec.split(":", limit = 4)
                require(parts.size >= 3) { "device must be id:key:secret[:METHOD,...]: $spec" }
                val methods = parts.getOrElse(3) { "" }.split(",").filter { it.isNotBlank() }
                return Device(parts[0], parts[1], parts[2], methods)
            }
        }
    }

    private class StoredSms(val deviceId: String, val fields: MutableMap<String, Any?>)

    private val devices = devices.associateBy { it.id }
    private val smsById = LinkedHashMap<String, StoredSms>()
    private val smsIdByEvent = HashMap<Pair<String, String>, String>()
    private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    val port: Int get() = http.address.port

    fun stop() = http.stop(0)

    /** Changes a stored SMS's status fields; null when no SMS has that id. */
    @Synchronized
    fun updateSms(id: String, changes: Map<String, Any?>): Map<String, Any?>? {
        val sms = smsById[id] ?: return null
        changes.filterKeys { it in CHANGEABLE }.forEach { (key, value) -> sms.fields[key] = value }
        sms.fields["updatedAt"] = Instant.now().toString()
        return sms.fields
    }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val body = exchange.requestBody.readBytes()
        val headers = exchange.requestHeaders
        val device = devices[headers.getFirst(SmsApiClient.HEADER_DEVICE_ID)]
        val signature = headers.getFirst(SmsApiClient.HEADER_SIGNATURE).orEmpty()
        val (code, answer) = when {
            exchange.requestMethod != "POST" -> 405 to error("POST only")
            device == null || headers.getFirst(SmsApiClient.HEADER_DEVICE_KEY) != device.key ->
                401 to error("Unknown device or wrong key")
            !MessageDigest.isEqual(
                signature.toByteArray(),
                SmsApiClient.sign(String(body), device.secret).toByteArray()
            ) -> 401 to error("Bad signature")
            else -> answer(exchange.requestURI.path, device, mapAdapter.fromJson(String(body)) ?: emptyMap())
        }
        val bytes = mapAdapter.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Synchronized
    private fun answer(path: String, device: Device, request: Map<String, Any?>): Pair<Int, Map<String, Any?>> =
        when (path) {
            SmsApiClient.PATH_VALIDATE, SmsApiClient.PATH_PAYMENT_METHODS -> 200 to mapOf(
                "valid" to true,
                "deviceId" to device.id,
                "environment" to "local",
                "timestamp" to Instant.now().toString(),
                "allowedPaymentMethods" to device.allowedMethods
            )
            SmsApiClient.PATH_INGEST -> ingest(device, request)
            SmsApiClient.PATH_STATUS_BATCH -> 200 to mapOf(
                "events" to (request["smsEventIds"] as? List<*>).orEmpty()
                    .mapNotNull { id -> smsById[id]?.takeIf { it.deviceId == device.id }?.fields }
            )
            PATH_STATUS -> {
                val id = request["id"] as? String
                val sms = id?.let { smsById[it] }
                if (sms == null || sms.deviceId != device.id) 404 to error("Unknown SMS id: $id")
                else 200 to updateSms(id, request)!!
            }
            else -> 404 to error("Unknown path: $path")
        }

    /** A new externalEventId gets an id and status RECEIVED; a repeated one answers the first. */
    private fun ingest(device: Device, request: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        val eventId = request["externalEventId"] as? String
        if (eventId == null || request["sender"] !is String || request["message"] !is String) {
            return 400 to error("externalEventId, sender and message are required")
        }
        smsIdByEvent[device.id to eventId]?.let { id ->
            return 200 to mapOf("id" to id, "status" to smsById[id]!!.fields["status"], "queued" to false, "duplicate" to true)
        }
        val id = "sms-${smsById.size + 1}"
        smsById[id] = StoredSms(
            device.id,
            mutableMapOf(
                "id" to id,
                "status" to "RECEIVED",
                "paymentMethod" to request["paymentMethod"],
                "parsedReference" to request["parsedReference"],
                "parsedTxnId" to request["parsedTxnId"],
                "updatedAt" to Instant.now().toString()
            )
        )
        smsIdByEvent[device.id to eventId] = id
        return 200 to mapOf("id" to id, "status" to "RECEIVED", "queued" to true, "duplicate" to false)
    }

    private fun error(message: String) = mapOf("error" to message)

    companion object {
        const val PATH_STATUS = "/api/sms/status"
        private val CHANGEABLE = setOf(
            "status", "deliveryStatus", "matchStatus", "failureReason", "rejectionReason", "paymentIntentId"
        )

        /** Starts on 127.0.0.1 at port (0 picks a free one; read it back from [port]). */
        fun start(port: Int, devices: List<Device>): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = BackendServer(http, devices)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** `--port N` (0 or absent: a free port) and one `--device id:key:secret:METHOD,...` per device. */
        @JvmStatic
        fun main(args: Array<String>) {
            var port = 0
            val devices = mutableListOf<Device>()
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--port" -> port = args[++i].toInt()
                    "--device" -> devices += Device.parse(args[++i])
                    else -> throw IllegalArgumentException("Unknown argument: ${args[i]}")
                }
                i++
            }
            val server = start(port, devices)
            println("Backend stand-in on http://127.0.0.1:${server.port} for devices ${devices.map { it.id }}")
        }
    }
}
