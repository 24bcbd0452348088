// Stands in for androidx.work's ListenableWorker, CoroutineWorker, WorkerParameters and WorkerFactory;
// a worker's work is a suspend call here instead of a future.
package androidx.work

import android.content.Context
import androidx.work.impl.model.WorkSpec
import java.util.UUID

abstract class ListenableWorker(appContext: Context, val workerParameters: WorkerParameters) {
    /**
     * Unlike the real class, which keeps the context as passed, this takes its applicationContext.
     */
    val applicationContext: Context = appContext.applicationContext

    val runAttemptCount: Int get() = workerParameters.runAttemptCount

    abstract suspend fun startWork(): Result

    sealed class Result {
        data object Success : Result()
        data object Retry : Result()
        data object Failure : Result()

        companion object {
            @JvmStatic fun success(): Result = Success
            @JvmStatic fun retry(): Result = Retry
            @JvmStatic fun failure(): Result = Failure
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    final override suspend fun startWork(): Result = doWork()
}

/** What one run of a work request gets: its id, tags and attempt count, and for the constraint tracking its spec and the app's factory. */
class WorkerParameters(
    val id: UUID,
    val tags: Set<String>,
    val runAttemptCount: Int,
    val workSpec: WorkSpec,
    val workerFactory: WorkerFactory
)

abstract class WorkerFactory {
    abstract fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?
}
