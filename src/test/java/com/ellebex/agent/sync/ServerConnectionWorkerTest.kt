package com.ellebex.agent.sync

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.model.WorkSpec
import app.config.DeviceConfig
import app.sync.ServerConnectionStatus
import backend.BackendServer
import com.ellebex.agent.AgentApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Worker parameters for a direct doWork() call; the factory is never asked. */
fun workerParams() = WorkerParameters(UUID.randomUUID(), emptySet(), 0, WorkSpec("test", "test"), object : WorkerFactory() {
    override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters) = null
})

@RunWith(RobolectricTestRunner::class)
class ServerConnectionWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApplication
    // The device also lists OTHER, yet only the bKash and Nagad codes end up saved.
    private val device = BackendServer.Device("dev-1", "key-1", "secret-1", listOf("BKASH_PAYMENT", "NAGAD_PAYMENT", "OTHER"))
    private val backend = BackendServer.start(0, listOf(device))
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val notifications = shadowOf(manager)

    init {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The delivery and status works the check enqueues wait for a network, so they don't run beside the test.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun configure(key: String = device.key) = app.preferences.saveConfig(
        DeviceConfig("http://127.0.0.1:${backend.port}", device.id, key, device.secret, "instance-1")
    )

    private fun check(): Pair<Result, ServerConnectionStatus> = runBlocking {
        // The worker shares the app's own collaborators, so its results are read back from
        // app.preferences.
        ServerConnectionWorker(app, workerParams(), app.preferences, app.apiClient, app.queueManager, app.statusSyncScheduler, app.connectionNotifier)
            .doWork() to app.preferences.currentStatus
    }

    private fun titles() = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }

    @Test
    fun onlineSavesMethodsAndNotifiesOnceAuthFailedForWrongKeyOfflineRetries() {
        configure()
        app.preferences.setMonitoringEnabled(true)
        app.preferences.setAuthenticated(true)
        assertEquals(Result.success() to ServerConnectionStatus.ONLINE, check())
        assertEquals(setOf("BKASH_PAYMENT", "NAGAD_PAYMENT"), app.preferences.enabledPaymentMethodCodes)
        // An online check enqueues the delivery work once.
        assertEquals(1, app.workManager.getWorkInfosForUniqueWork("sms_delivery_unique").size)
        assertEquals(listOf("SMS Pay Server Online"), titles())

        manager.cancelAll()
        // A second ONLINE result posts no new notification.
        assertEquals(Result.success() to ServerConnectionStatus.ONLINE, check())
        assertEquals(emptyList<String>(), titles())

        configure(key = "wrong")
        // A refused key ends in success with AUTH_FAILED, not in a retry.
        assertEquals(Result.success() to ServerConnectionStatus.AUTH_FAILED, check())
        assertEquals(listOf("SMS Pay Authentication Failed"), titles())

        configure()
        backend.stop()
        // An unreachable backend gives a retry and OFFLINE.
        assertEquals(Result.retry() to ServerConnectionStatus.OFFLINE, check())
        assertEquals(listOf("SMS Pay Server Offline"), titles())
    }

    @Test
    fun monitoringOffOrNoConfigSucceedsWithoutARequest() {
        app.preferences.setAuthenticated(true)
        app.preferences.setMonitoringEnabled(true)
        // With no config saved the check succeeds and stays OFFLINE without sending a request.
        assertEquals(Result.success() to ServerConnectionStatus.OFFLINE, check())

        // A request with this key would end in AUTH_FAILED.
        configure(key = "wrong")
        app.preferences.setMonitoringEnabled(false)
        assertEquals(Result.success() to ServerConnectionStatus.OFFLINE, check())
        // lastSyncAtMs still 0 shows that no request was made.
        assertEquals(0L, app.preferences.lastSyncAtMs)
        assertEquals(emptyList<String>(), titles())
    }
}
