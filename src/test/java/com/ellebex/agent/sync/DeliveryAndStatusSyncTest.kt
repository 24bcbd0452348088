package com.ellebex.agent.sync

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import app.config.DeviceConfig
import app.config.RecordOutcome
import app.sync.ServerConnectionStatus
import backend.BackendServer
import com.ellebex.agent.AgentApplication
import com.ellebex.agent.storage.OutboundSmsEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeliveryAndStatusSyncTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApplication
    private val device = BackendServer.Device("dev-1", "key-1", "secret-1", listOf("BKASH_PAYMENT"))
    /**
     * The config URL is built from backend.port, not from the 0 passed here.
     */
    private val backend = BackendServer.start(0, listOf(device))

    @After
    fun stopBackend() = backend.stop()

    /**
     * Calling this again replaces the saved config, which is how the first test switches back from
     * the wrong key.
     */
    private fun setUp(key: String = device.key) = app.preferences.run {
        saveConfig(DeviceConfig("http://127.0.0.1:${backend.port}", device.id, key, device.secret, "instance-1"))
        setAuthenticated(true)
        setMonitoringEnabled(true)
        updateStatus(ServerConnectionStatus.ONLINE)
    }

    private fun queue(trxId: String) = runBlocking {
        app.dao.insertEvent(OutboundSmsEvent(externalEventId = "ext-$trxId", sender = "bKash", message = "TrxID $trxId",
            receivedAt = "2026-12-01T10:31:00Z", deliveryStatus = RecordOutcome.ACCEPTED_FIRST_SEEN, parsedTrxId = trxId))
    }

    private fun stored(id: Long) = runBlocking { app.dao.recentEvents(100).single { it.localId == id } }

    private fun deliver() = runBlocking { SmsDeliveryWorker(app, workerParams(), app.queueSyncer).doWork() }

    private fun syncStatuses() = runBlocking {
        SmsStatusSyncWorker(app, workerParams(), app.dao, app.apiClient, app.preferences, app.statusNotifier).doWork()
    }

    @Test
    fun deliveryStoresTheBackendIdFailsOnRefusalAndKeepsQueuedWhenDown() {
        setUp(key = "wrong")
        val refused = queue("T1")
        // A refused delivery ends the work as failure and marks the event FAILED, without leaving
        // it queued for a retry.
        assertEquals(Result.failure(), deliver())
        assertEquals(RecordOutcome.FAILED, stored(refused).deliveryStatus)

        setUp()
        val sent = queue("T2")
        assertEquals(Result.success(), deliver())
        // The id the backend returns is kept in serverEventId.
        assertEquals(RecordOutcome.DELIVERED to "sms-1", stored(sent).let { it.deliveryStatus to it.serverEventId })

        backend.stop()
        val waiting = queue("T3")
        // With the backend down the work asks for a retry. The event keeps its status and counts
        // one retry.
        assertEquals(Result.retry(), deliver())
        assertEquals(RecordOutcome.ACCEPTED_FIRST_SEEN to 1, stored(waiting).let { it.deliveryStatus to it.retryCount })
    }

    @Test
    fun statusSyncStoresStatusRetriesWhileProcessingAndNotifiesOnce() {
        // Without this grant no notification could be posted, and the zero counts below would
        // prove nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        setUp()
        val id = queue("T1")
        deliver()
        // The backend has no result yet, so the sync asks for a retry and posts nothing.
        assertEquals(Result.retry(), syncStatuses())
        assertEquals(0, shadowOf(manager).allNotifications.size)

        backend.updateSms("sms-1", mapOf("status" to "PROCESSED", "matchStatus" to "REVIEW_REQUIRED", "paymentIntentId" to "pi-1"))
        // A PROCESSED status ends the sync, is stored, and is recorded as the last notified
        // status.
        assertEquals(Result.success(), syncStatuses())
        val event = stored(id)
        assertEquals(listOf("PROCESSED", "REVIEW_REQUIRED", "pi-1", "REVIEW_REQUIRED"),
            listOf(event.serverStatus, event.serverMatchStatus, event.serverPaymentIntentId, event.lastNotifiedServerStatus))
        assertEquals(1, shadowOf(manager).allNotifications.size)

        manager.cancelAll()
        // The same status again posts no second notification, even after the first was cleared.
        assertEquals(Result.success(), syncStatuses())
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun startEnqueuesTheThreeWorksAndTheServiceStopMonitoringCancelsThem() {
        // Without a network the delivery and status works stay queued.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val names = listOf("server_connection_periodic", "sms_delivery_unique", "sms_status_sync_unique")
        fun states() = names.map { app.workManager.getWorkInfosForUniqueWork(it).map(WorkInfo::state) }
        // Authenticated but with monitoring still disabled, start() must enqueue nothing.
        app.preferences.setAuthenticated(true)
        app.monitoringController.start()
        assertEquals(names.map { emptyList<WorkInfo.State>() }, states())

        app.preferences.setMonitoringEnabled(true)
        app.monitoringController.start()
        // Each unique work must have exactly one entry; single() throws on none or several.
        assertTrue(states().all { it.single() == WorkInfo.State.ENQUEUED || it.single() == WorkInfo.State.RUNNING })
        val start = shadowOf(app).nextStartedService
        // Builds the service from the intent start() sent, so it runs the same start path as on a
        // device.
        val service = Robolectric.buildService(SmsMonitoringService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)

        app.monitoringController.stopMonitoring()
        // stopMonitoring cancels all three unique works.
        assertEquals(names.map { listOf(WorkInfo.State.CANCELLED) }, states())
        // Passes on the intent stopMonitoring sent; the service must stop itself and leave the
        // foreground.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf && shadowOf(service).isForegroundStopped)
    }
}
