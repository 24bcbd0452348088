// Stands in for androidx.work.WorkManager: unique one-time and periodic work, kept in memory and run on a
// background thread pool. Each run waits for the request's constraints and goes through a
// ConstraintTrackingWorker, which makes the worker with the app's WorkerFactory.
package androidx.work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo.State
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class WorkManager private constructor(context: Context, private val workerFactory: WorkerFactory) {
    private val context: Context = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val works = HashMap<String, MutableList<Work>>()

    /** KEEP leaves a pending (enqueued or running) work in place; REPLACE cancels it and enqueues the request. */
    fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        synchronized(this) {
            val current = pending(uniqueWorkName)
            if (current != null && existingWorkPolicy == ExistingWorkPolicy.KEEP) return
            current?.cancel()
            start(uniqueWorkName, request)
        }
    }

    /** UPDATE keeps a pending work's schedule (and a running worker) and uses the new request from its next run on. */
    fun enqueueUniquePeriodicWork(uniqueWorkName: String, existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        synchronized(this) {
            val current = pending(uniqueWorkName)
            when {
                current == null -> start(uniqueWorkName, request)
                existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.UPDATE -> current.request = request
            }
        }
    }

    /** Cancels the work under the name: a running worker is stopped and no further run happens. */
    fun cancelUniqueWork(uniqueWorkName: String) {
        synchronized(this) { works[uniqueWorkName]?.forEach { it.cancel() } }
    }

    fun getWorkInfosForUniqueWork(uniqueWorkName: String): List<WorkInfo> =
        synchronized(this) { works[uniqueWorkName].orEmpty().map { WorkInfo(it.state, it.runAttemptCount, it.request.tags) } }

    private fun pending(name: String) = works[name]?.lastOrNull { !it.state.isFinished }

    private fun start(name: String, request: WorkRequest) {
        val work = Work(request)
        works.getOrPut(name) { mutableListOf() }.add(work)
        work.job.start()
    }

    private inner class Work(@Volatile var request: WorkRequest) {
        @Volatile var state = State.ENQUEUED
        @Volatile var runAttemptCount = 0
        val job = scope.launch(start = CoroutineStart.LAZY) { run() }

        fun cancel() {
            moveTo(State.CANCELLED)
            job.cancel()
        }

        fun moveTo(next: State) {
            synchronized(this@WorkManager) { if (!state.isFinished) state = next }
        }

        suspend fun run() {
            val tracker = WorkConstraintsTracker(context)
            while (true) {
                val request = request
                tracker.awaitMet(request.workSpec)
                moveTo(State.RUNNING)
                val startedAt = System.currentTimeMillis()
                val params = WorkerParameters(request.id, request.tags, runAttemptCount, request.workSpec, workerFactory)
                val result = try {
                    coroutineScope { ConstraintTrackingWorker(context, params).startWork() }
                } catch (e: Exception) {
                    currentCoroutineContext().ensureActive()
                    Log.e(TAG, "Worker ${request.workSpec.workerClassName} threw", e)
                    Result.failure()
                }
                val wait = when {
                    result is Result.Retry -> backoff(request.workSpec, ++runAttemptCount)
                    request is PeriodicWorkRequest -> {
                        runAttemptCount = 0
                        startedAt + request.workSpec.intervalDuration - System.currentTimeMillis()
                    }
                    else -> {
                        moveTo(if (result is Result.Success) State.SUCCEEDED else State.FAILED)
                        return
                    }
                }
                moveTo(State.ENQUEUED)
                delay(wait)
            }
        }
    }

    companion object {
        private const val TAG = "WorkManager"
        private const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L
        private val dispatcher = Executors.newScheduledThreadPool(4) { Thread(it, "WorkManager").apply { isDaemon = true } }
            .asCoroutineDispatcher()

        @Volatile
        private var instance: WorkManager? = null

        /** A new call (a new Application, as in each Robolectric test) replaces the instance and drops the old one's work. */
        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) {
            // A second call replaces the instance here; real WorkManager throws
            // IllegalStateException when already initialized.
            synchronized(this) {
                instance?.scope?.cancel()
                instance = WorkManager(context, configuration.workerFactory)
            }
        }

        /**
         * Uninitialised, this always throws; real WorkManager first tries on-demand setup through
         * a Configuration.Provider application.
         */
        @JvmStatic
        fun getInstance(context: Context): WorkManager =
            checkNotNull(instance) { "WorkManager is not initialized: call WorkManager.initialize first" }

        /** The delay before retry number [attempt], as the real library computes it. */
        private fun backoff(spec: WorkSpec, attempt: Int): Long = minOf(
            MAX_BACKOFF_MILLIS,
            if (spec.backoffPolicy == BackoffPolicy.LINEAR) spec.backoffDelayDuration * attempt
            else Math.scalb(spec.backoffDelayDuration.toFloat(), attempt - 1).toLong()
        )
    }
}
