package app.sync

import android.os.Build
import app.config.DeviceConfig
import app.result.PaymentMethodsResult
import app.result.SendResult
import app.result.StatusBatchResult
import com.ellebex.agent.storage.OutboundSmsEvent
import com.ellebex.agent.sync.DeviceValidationPayload
import com.ellebex.agent.sync.DeviceValidationResponsePayload
import com.ellebex.agent.sync.SmsIngestionResponsePayload
import com.ellebex.agent.sync.SmsPayload
import com.ellebex.agent.sync.SmsStatusBatchPayload
import com.ellebex.agent.sync.SmsStatusBatchResponsePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The backend's client. Every request is a JSON POST naming the device by its id and key and
 * signed with HMAC-SHA256 over its body with the device's signing secret. No HTTP response, 408,
 * 429 and 5xx are transient; other refusals are permanent.
 */
class SmsApiClient(private val httpClient: OkHttpClient = OkHttpClient()) {
    @JvmField
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val smsAdapter by adapter<SmsPayload>(0)
    private val validationAdapter by adapter<DeviceValidationPayload>(1)
    private val validationResponseAdapter by adapter<DeviceValidationResponsePayload>(2)
    private val ingestionResponseAdapter by adapter<SmsIngestionResponsePayload>(3)
    private val statusBatchAdapter by adapter<SmsStatusBatchPayload>(4)
    private val statusBatchResponseAdapter by adapter<SmsStatusBatchResponsePayload>(5)

    @Suppress("UNCHECKED_CAST")
    private fun <T> adapter(index: Int): Lazy<JsonAdapter<T>> =
        lazy(SyncPayloadClassProvider(this, index) as () -> JsonAdapter<T>)

    private class Reply(val code: Int, val body: String) {
        val isSuccessful get() = code in 200..299
        val isTransient get() = code == 408 || code == 429 || code >= 500
        val message get() = body.ifBlank { "HTTP $code" }
    }

    /** ONLINE with the allowed methods, AUTH_FAILED when the backend refuses the device, else OFFLINE. */
    suspend fun checkConnection(config: DeviceConfig): ServerConnectionResult {
        val reply = try {
            post(config, PATH_VALIDATE, validationAdapter.toJson(validationPayload(config)))
        } catch (e: IOException) {
            return ServerConnectionResult(ServerConnectionStatus.OFFLINE, null, e.message ?: "Network error", null, 10)
        }
        if (reply.isSuccessful) {
            val response = validationResponseAdapter.fromJson(reply.body)!!
            if (response.valid) {
                return ServerConnectionResult(ServerConnectionStatus.ONLINE, response.allowedPaymentMethods.toSet(), null, null, 12)
            }
            return ServerConnectionResult(ServerConnectionStatus.AUTH_FAILED, null, "Device not valid", reply.code, 2)
        }
        val status = if (reply.code == 401 || reply.code == 403) ServerConnectionStatus.AUTH_FAILED else ServerConnectionStatus.OFFLINE
        return ServerConnectionResult(status, null, reply.message, reply.code, 2)
    }

    suspend fun sendSms(config: DeviceConfig, event: OutboundSmsEvent): SendResult {
        val payload = SmsPayload(
            externalEventId = event.externalEventId,
            deviceId = config.deviceId,
            clientInstanceId = config.clientInstanceId,
            sender = event.sender,
            message = event.message,
            receivedAt = event.receivedAt,
            paymentMethod = event.paymentMethodCode,
            templateId = event.templateId,
            parsedTxnId = event.parsedTrxId,
            parsedReference = event.parsedReference,
            parsedCustomerPhone = event.parsedCustomerPhone,
            parsedAmount = event.parsedAmount,
            parsedSmsTimestamp = event.parsedSmsTimestamp
        )
        val reply = try {
            post(config, PATH_INGEST, smsAdapter.toJson(payload))
        } catch (e: IOException) {
            return SendTransientError(e.message ?: "Network error", null)
        }
        return when {
            reply.isSuccessful -> ingestionResponseAdapter.fromJson(reply.body)!!.let {
                SendSuccess(it.id, it.status, it.queued, it.duplicate)
            }
            reply.isTransient -> SendTransientError(reply.message, reply.code)
            else -> SendPermanentError(reply.message, reply.code)
        }
    }

    suspend fun fetchStatuses(config: DeviceConfig, ids: List<String>): StatusBatchResult {
        val reply = try {
            post(config, PATH_STATUS_BATCH, statusBatchAdapter.toJson(SmsStatusBatchPayload(config.deviceId, ids)))
        } catch (e: IOException) {
            return StatusBatchTransientError(e.message ?: "Network error", null)
        }
        return when {
            reply.isSuccessful -> StatusBatchSuccess(statusBatchResponseAdapter.fromJson(reply.body)!!.events)
            reply.isTransient -> StatusBatchTransientError(reply.message, reply.code)
            else -> StatusBatchPermanentError(reply.message, reply.code)
        }
    }

    suspend fun fetchPaymentMethods(config: DeviceConfig): PaymentMethodsResult {
        val reply = try {
            post(config, PATH_PAYMENT_METHODS, validationAdapter.toJson(validationPayload(config)))
        } catch (e: IOException) {
            return PaymentMethodsTransientError(e.message ?: "Network error", null)
        }
        return when {
            reply.isSuccessful -> PaymentMethodsSuccess(validationResponseAdapter.fromJson(reply.body)!!.allowedPaymentMethods.toSet())
            reply.isTransient -> PaymentMethodsTransientError(reply.message, reply.code)
            else -> StatusPermanentError(reply.message, reply.code)
        }
    }

    private fun validationPayload(config: DeviceConfig) = DeviceValidationPayload(
        deviceId = config.deviceId,
        clientInstanceId = config.clientInstanceId,
        model = Build.MODEL,
        manufacturer = Build.MANUFACTURER,
        androidVersion = Build.VERSION.RELEASE
    )

    /** Sends body and reads the whole answer; throws IOException when no HTTP response came. */
    private suspend fun post(config: DeviceConfig, path: String, body: String): Reply = withContext(Dispatchers.IO) {
        // A base URL OkHttp can't read, such as one without a scheme, is reported like no answer.
        val url = try { (config.baseUrl.trimEnd('/') + path).toHttpUrl() } catch (e: IllegalArgumentException) { throw IOException(e.message, e) }
        val request = Request.Builder()
            .url(url)
            .header(HEADER_DEVICE_ID, config.deviceId)
            .header(HEADER_DEVICE_KEY, config.deviceKey)
            .header(HEADER_SIGNATURE, sign(body, config.signingSecret))
            .post(body.toRequestBody(JSON))
            .build()
        httpClient.newCall(request).execute().use { Reply(it.code, it.body?.string().orEmpty()) }
    }

    companion object {
        const val PATH_VALIDATE = "/api/device/validate"
        const val PATH_PAYMENT_METHODS = "/api/device/payment-methods"
        const val PATH_INGEST = "/api/sms/ingest"
        const val PATH_STATUS_BATCH = "/api/sms/status-batch"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_DEVICE_KEY = "X-Device-Key"
        const val HEADER_SIGNATURE = "X-Signature"
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** Lower-case hex HMAC-SHA256 of body's UTF-8 bytes. */
        fun sign(body: String, secret: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
            return mac.doFinal(body.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
