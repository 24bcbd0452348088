package com.ellebex.agent

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.config.AgentPreferences
import app.config.OutboundSmsDao
import app.payment.SmsCaptureProcessor
import app.sync.ConnectionNotifier
import app.sync.MonitoringController
import app.sync.SmsApiClient
import app.sync.SmsQueueManager
import app.sync.SmsQueueSyncer
import app.sync.StatusSyncScheduler
import com.ellebex.agent.storage.AgentDatabase_Impl
import com.ellebex.agent.sync.ServerConnectionWorker
import com.ellebex.agent.sync.SmsDeliveryWorker
import com.ellebex.agent.sync.SmsStatusSyncWorker
import gateway.SmsStatusNotifier

/**
 * Creates the app's objects once and hands the workers their dependencies through WorkManager's
 * WorkerFactory.
 */
class AgentApplication : Application() {
    lateinit var preferences: AgentPreferences
    lateinit var database: AgentDatabase_Impl
    lateinit var dao: OutboundSmsDao
    lateinit var apiClient: SmsApiClient
    lateinit var workManager: WorkManager
    lateinit var queueSyncer: SmsQueueSyncer
    lateinit var queueManager: SmsQueueManager
    lateinit var statusSyncScheduler: StatusSyncScheduler
    lateinit var connectionNotifier: ConnectionNotifier
    lateinit var statusNotifier: SmsStatusNotifier
    lateinit var monitoringController: MonitoringController
    lateinit var captureProcessor: SmsCaptureProcessor

    override fun onCreate() {
        super.onCreate()
        preferences = AgentPreferences(this)
        database = AgentDatabase_Impl(this, "sms_agent.db")
        dao = database.outboundSmsDao()
        apiClient = SmsApiClient()
        // WorkManager.initialize throws if WorkManager is already initialized, so this is the one
        // place it is set up. It must come before getInstance on the next line.
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(AgentWorkerFactory()).build())
        workManager = WorkManager.getInstance(this)
        queueSyncer = SmsQueueSyncer(dao, apiClient, preferences)
        // The queue manager needs workManager and queueSyncer, so it is built after both.
        queueManager = SmsQueueManager(dao, workManager, preferences, queueSyncer)
        statusSyncScheduler = StatusSyncScheduler(workManager)
        connectionNotifier = ConnectionNotifier(this)
        statusNotifier = SmsStatusNotifier(this)
        // The monitoring controller takes the queue manager and scheduler, so it is built after
        // them.
        monitoringController = MonitoringController(this, preferences, workManager, queueManager, statusSyncScheduler)
        captureProcessor = SmsCaptureProcessor(queueManager, preferences)
    }

    /**
     * This is an inner class, so createWorker reads the application's fields when WorkManager asks
     * for a worker, not when the factory is made. Returning null for an unknown class leaves that
     * worker to WorkManager's default factory.
     */
    private inner class AgentWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? = when (workerClassName) {
            // Workers are matched by the fully qualified class name stored with the work request,
            // so renaming or moving a worker class changes the key.
            SmsDeliveryWorker::class.java.name -> SmsDeliveryWorker(appContext, workerParameters, queueSyncer)
            SmsStatusSyncWorker::class.java.name ->
                SmsStatusSyncWorker(appContext, workerParameters, dao, apiClient, preferences, statusNotifier)
            ServerConnectionWorker::class.java.name -> ServerConnectionWorker(
                appContext, workerParameters, preferences, apiClient, queueManager, statusSyncScheduler, connectionNotifier
            )
            else -> null
        }
    }
}
