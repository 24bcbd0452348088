/*
 * Runs one pass of the SMS queue sync under WorkManager and maps its outcome: SUCCESS or SKIPPED
 * finish the work, RETRY reschedules it, and PERMANENT_FAILURE stops it.
 */
package com.ellebex.agent.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.sync.DeliveryResult
import app.sync.SmsQueueSyncer

class SmsDeliveryWorker(
    context: Context,
    params: WorkerParameters,
    private val queueSyncer: SmsQueueSyncer
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // runAttemptCount is zero on the first run and grows with each retry.
        Log.i(TAG, "Worker started attempt=${runAttemptCount}")
        return when (queueSyncer.syncQueue()) {
            DeliveryResult.SUCCESS, DeliveryResult.SKIPPED -> Result.success()
            DeliveryResult.RETRY -> Result.retry()
            DeliveryResult.PERMANENT_FAILURE -> Result.failure()
        }
    }

    companion object {
        private const val TAG = "SmsDeliveryWorker"
    }
}
