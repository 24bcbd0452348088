package app.sync

import app.config.AgentPreferences
import app.config.DeviceConfig
import app.payment.PaymentMethodRegistry
import backend.BackendServer
import com.ellebex.agent.storage.OutboundSmsEvent
import com.ellebex.agent.sync.SmsServerStatusPayload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmsApiClientTest {
    private val device = BackendServer.Device("dev-1", "key-1", "secret-1", listOf("BKASH_PAYMENT", "NAGAD_PAYMENT", "OTHER"))
    /**
     * Port 0 lets the server take any free port, and config builds its URL from backend.port.
     */
    private val backend = BackendServer.start(0, listOf(device))
    private val client = SmsApiClient()

    /**
     * Stops the server after each test so that its port is released.
     */
    @After
    fun stopBackend() = backend.stop()

    private fun config(key: String = device.key, secret: String = device.secret) =
        DeviceConfig("http://127.0.0.1:${backend.port}/", device.id, key, secret, "instance-1")

    @Test
    fun connectionCheckIsOnlineForValidDeviceAuthFailedForWrongKeyOfflineWhenDown() = runBlocking {
        val online = client.checkConnection(config())
        assertEquals(ServerConnectionStatus.ONLINE, online.status)
        val store = AgentPreferences(RuntimeEnvironment.getApplication())
        store.saveAllowedPaymentMethods(online.allowedPaymentMethodCodes, PaymentMethodRegistry.getPaymentMethodCodes())
        assertEquals(setOf("BKASH_PAYMENT", "NAGAD_PAYMENT"), store.enabledPaymentMethodCodes)

        val refused = client.checkConnection(config(key = "wrong"))
        // A wrong key counts as an auth failure carrying 401, not as offline.
        assertEquals(ServerConnectionStatus.AUTH_FAILED to 401, refused.status to refused.httpCode)

        backend.stop()
        val offline = client.checkConnection(config())
        assertEquals(ServerConnectionStatus.OFFLINE, offline.status)
        // With the backend gone there is no HTTP answer, so httpCode is null.
        assertNull(offline.httpCode)
    }

    @Test
    fun sendAndStatusBatchMapBackendAnswersToResults() = runBlocking {
        val event = OutboundSmsEvent(
            externalEventId = "ext-1", sender = "bKash", message = "You have received payment Tk 80",
            receivedAt = "2026-12-01T10:31:00Z", parsedTrxId = "PAY77", paymentMethodCode = "BKASH_PAYMENT"
        )
        val sent = client.sendSms(config(), event) as SendSuccess
        assertEquals(SendSuccess(sent.serverEventId, "RECEIVED", true, false), sent)
        // Sending the same event again returns the same server id with the two flags swapped.
        assertEquals(SendSuccess(sent.serverEventId, "RECEIVED", false, true), client.sendSms(config(), event))
        // A bad secret gives a permanent error carrying 401.
        assertEquals(401, (client.sendSms(config(secret = "wrong"), event) as SendPermanentError).httpCode)

        backend.updateSms(sent.serverEventId, mapOf("status" to "MATCHED"))
        // The unknown id is left out of the batch, so only one payload comes back.
        val batch = client.fetchStatuses(config(), listOf(sent.serverEventId, "sms-unknown")) as StatusBatchSuccess
        val status = batch.events.single() as SmsServerStatusPayload
        assertEquals(listOf(sent.serverEventId, "MATCHED", "PAY77"), listOf(status.id, status.status, status.parsedTxnId))

        backend.stop()
        // A down backend gives a transient error with no HTTP code.
        assertNull((client.sendSms(config(), event) as SendTransientError).httpCode)
    }
}
