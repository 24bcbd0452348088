package com.ellebex.agent.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.graphics.Insets
import android.os.Looper.getMainLooper
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.config.RecordOutcome
import app.payment.IngestStatus
import app.payment.PaymentMethodRegistry
import app.sync.ServerConnectionStatus
import backend.BackendServer
import com.ellebex.agent.AgentApplication
import com.ellebex.agent.R
import com.ellebex.agent.storage.OutboundSmsEvent
import com.ellebex.agent.sync.SmsMonitoringService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApplication
    private val backend = BackendServer.start(0, listOf(BackendServer.Device.parse("dev-1:key-1:secret-1:BKASH_PAYMENT,NAGAD_PAYMENT")))
    /**
     * Keeps the scheme and a trailing slash; the last case in emptyOrRefusedEntryShowsItsError
     * leaves the scheme out to get a refusal.
     */
    private val url = "http://127.0.0.1:${backend.port}/"

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper until done holds; IO work finishes on its own threads meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 5 seconds.
        val until = System.currentTimeMillis() + 5_000
        while (true) {
            // Runs what the IO work posted back to the main thread before done is checked.
            shadowOf(getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            // Lets the IO threads move on before the next pass.
            Thread.sleep(10)
        }
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.submit(vararg values: String) = with(binding) {
        // zip pairs fields and values in order, so fewer values leave the later fields as they
        // were.
        listOf(baseUrlEditText, deviceIdEditText, deviceKeyEditText, signingSecretEditText).zip(values).forEach { (input, value) -> input.setText(value) }
        connectButton.performClick()
    }

    @Test
    fun setupFormGoesOnlineAndStartsMonitoring() {
        val activity = mainScreen()
        // The first launch asks for both permissions in one request.
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.submit(url, "dev-1", "key-1", "secret-1")
        // Connecting finishes off the main thread, so the test waits for the status label.
        waitFor { activity.binding.statusText.text.toString() == "Server: ONLINE" }
        assertEquals(ServerConnectionStatus.ONLINE, app.preferences.currentStatus)
        assertTrue(app.preferences.isAuthenticated() && app.preferences.isMonitoringEnabled())
        assertEquals("dev-1", app.preferences.loadConfig()!!.deviceId)
        assertEquals(setOf("BKASH_PAYMENT", "NAGAD_PAYMENT"), app.preferences.enabledPaymentMethodCodes)
        // Going online starts SmsMonitoringService.
        assertEquals(ComponentName(app, SmsMonitoringService::class.java), shadowOf(app).nextStartedService.component)
        assertTrue(app.workManager.getWorkInfosForUniqueWork("server_connection_periodic").isNotEmpty())
        assertEquals(activity.getString(R.string.monitoring_on), activity.binding.detailText.text.toString())

        activity.binding.stopMonitoringButton.performClick()
        // Runs the stop click's posted work before preferences are read.
        shadowOf(getMainLooper()).idle()
        assertFalse(app.preferences.isMonitoringEnabled())
        assertEquals(activity.getString(R.string.monitoring_off), activity.binding.detailText.text.toString())
    }

    @Test
    fun emptyOrRefusedEntryShowsItsError() {
        val activity = mainScreen()
        activity.submit(url, "", "key-1", "secret-1")
        // An empty device id is flagged on its own field before any request; the other fields stay
        // clear.
        assertEquals("Required", activity.binding.deviceIdLayout.error)
        assertEquals(null, activity.binding.baseUrlLayout.error)

        activity.submit(url, "dev-1", "wrong", "secret-1")
        // A refused key marks the key field and clears the earlier device id error.
        waitFor { activity.binding.deviceKeyLayout.error != null }
        assertEquals(null, activity.binding.deviceIdLayout.error)
        assertEquals(ServerConnectionStatus.AUTH_FAILED, app.preferences.currentStatus)
        assertFalse(app.preferences.isAuthenticated())
        // A refused key saves no config, and the button is enabled again for another try.
        assertEquals(null, app.preferences.loadConfig())
        assertTrue(activity.binding.connectButton.isEnabled)

        // Without a scheme the URL fails. The error goes on the base URL field, the status stays
        // OFFLINE and no config is saved.
        activity.submit("127.0.0.1:${backend.port}", "dev-1", "key-1", "secret-1")
        waitFor { activity.binding.baseUrlLayout.error != null }
        assertEquals(ServerConnectionStatus.OFFLINE, app.preferences.currentStatus)
        assertEquals(null, app.preferences.loadConfig())
    }

    @Test
    fun eventRowOpensDetailsAndCopyPutsTrxIdOnClipboard() {
        runBlocking {
            app.dao.insertEvent(OutboundSmsEvent(externalEventId = "ext-1", sender = "bKash", message = "TrxID ABC123", receivedAt = "2026-12-01T10:30:00Z",
                deliveryStatus = RecordOutcome.DELIVERED, parsedTrxId = "ABC123", paymentMethodName = "bKash Payment",
                parsedCustomerPhone = "01712345678", parsedAmount = "1250.00", serverStatus = "MATCHED"))
        }
        val activity = mainScreen()
        val rows = activity.binding.containerLayout
        // The list fills asynchronously, so wait for the row.
        waitFor { rows.childCount == 1 }
        // The title is the TrxID and the amount, separated by " · ".
        assertEquals("ABC123 · 1250.00", rows.getChildAt(0).requireViewById<TextView>(R.id.eventTitleText).text.toString())
        rows.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        // extra_sender carries the parsed customer phone, not the SMS sender "bKash".
        assertEquals(listOf("ABC123", "1250.00", "01712345678", "DELIVERED", "MATCHED"),
            listOf("extra_trx_id", "extra_amount", "extra_sender", "extra_status", "extra_server_status").map { intent.getStringExtra(it) })

        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        assertEquals("TrxID: ABC123", detail.requireViewById<TextView>(R.id.trxIdText).text.toString())
        assertEquals("Sender: 01712345678", detail.requireViewById<TextView>(R.id.senderText).text.toString())
        detail.requireViewById<TextView>(R.id.copyButton).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("ABC123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun switchingAMethodOffMakesCaptureIgnoreIt() = runBlocking {
        // Both methods start enabled, so the switches begin checked.
        app.preferences.saveAllowedPaymentMethods(setOf("BKASH_PAYMENT", "NAGAD_PAYMENT"), PaymentMethodRegistry.getPaymentMethodCodes())
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        val rows = activity.requireViewById<LinearLayout>(R.id.methodsContainer)
        val switches = (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<Switch>(R.id.methodSwitch) }
        assertEquals(listOf("bKash Payment" to true, "Nagad Payment" to true), switches.map { it.text.toString() to it.isChecked })
        // The click turns bKash off, leaving only Nagad saved.
        switches[0].performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(setOf("NAGAD_PAYMENT"), app.preferences.enabledPaymentMethodCodes)
        val sms = "You have received payment Tk 80 from 01712345678. Fee Tk 0. Balance Tk 1,330.00. TrxID PAY77 at 01/12/2026 10:31"
        // A bKash message for a disabled method is refused with PAYMENT_METHOD_DISABLED.
        assertEquals(IngestStatus.PAYMENT_METHOD_DISABLED, app.captureProcessor.process("bKash", sms, 1_000))
    }

    @Test
    fun insetsPadTheToolbarFromItsBasePadding() {
        val activity = mainScreen()
        val toolbar = activity.binding.toolbar
        // Base values taken before any insets are applied.
        val (top, height) = toolbar.paddingTop to toolbar.layoutParams.height
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        // A second dispatch must not add the inset again.
        repeat(2) { activity.binding.drawerLayout.dispatchApplyWindowInsets(insets) }
        // The 24 px top inset is added once to both the padding and the height.
        assertEquals(top + 24 to height + 24, toolbar.paddingTop to toolbar.layoutParams.height)
    }
}
