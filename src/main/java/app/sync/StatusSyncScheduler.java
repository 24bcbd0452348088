package app.sync;

import androidx.work.impl.model.WorkSpec;

import com.ellebex.agent.sync.SmsStatusSyncWorker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;


public final class StatusSyncScheduler {
    public final WorkManager workManager;

    public StatusSyncScheduler(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    /**
     * replaceExisting true cancels any queued sync and starts a new one; false leaves a pending
     * sync alone.
     */
    public final void schedule(boolean replaceExisting) {
        // The sync waits for a connected network; the other constraints stay at their defaults.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(SmsStatusSyncWorker.class);
        workRequestBuilder.setConstraints(constraints);
        // Backoff starts at 10 000 ms and grows exponentially after each retry.
        WorkSpec workSpec = workRequestBuilder.getWorkSpec();
        workSpec.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        workSpec.setBackoffDelayDuration(10000L);
        workRequestBuilder.addTag("sms_status_sync");
        // The unique name keeps at most one status sync queued at a time.
        this.workManager.enqueueUniqueWork("sms_status_sync_unique", replaceExisting ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, workRequestBuilder.build());
    }
}
