package app.sync;

import kotlin.collections.CollectionsKt;

import androidx.work.impl.model.WorkSpec;

import com.ellebex.agent.sync.SmsStatusSyncWorker;

import j2.n0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StatusSyncScheduler {
    public final n0_2 workManager;

    public StatusSyncScheduler(n0_2 workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    /**
     * replaceExisting true cancels any queued sync and starts a new one; false leaves a pending
     * sync alone.
     */
    public final void schedule(boolean replaceExisting) {
        j2.o_2 existingWorkPolicy;
        Object defaultValue = t2.e_2.b;
        j2.b0_2 networkType = j2.b0_2.NOT_REQUIRED;
        Set linkedHashSet = new LinkedHashSet();
        j2.b0_2 networkType2 = j2.b0_2.CONNECTED;
        Intrinsics.checkNotNullParameter(networkType2, "networkType");
        // The sync waits for a connected network; the other constraints stay at their defaults.
        j2.f constraints = new j2.f(new t2.e_2(null), networkType2, false, false, false, false, -1L, -1L, CollectionsKt.toSet(linkedHashSet));
        j2.d0_2 workRequestBuilder = new j2.d0_2(SmsStatusSyncWorker.class);
        workRequestBuilder.c.constraints = constraints;
        j2.a_2 backoffPolicy = j2.a_2.EXPONENTIAL;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(backoffPolicy, "backoffPolicy");
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // Backoff starts at 10 000 ms and grows exponentially after each retry.
        workRequestBuilder.a = true;
        WorkSpec workSpec = workRequestBuilder.c;
        workSpec.backoffPolicy = backoffPolicy;
        workSpec.setBackoffDelayDuration(timeUnit.toMillis(10000L));
        workRequestBuilder.d.add("sms_status_sync");
        j2.e0_2 oneTimeWorkRequest = (j2.e0_2) workRequestBuilder.a();
        if (replaceExisting) {
            existingWorkPolicy = j2.o_2.REPLACE;
        } else {
            existingWorkPolicy = j2.o_2.KEEP;
        }
        // The unique name keeps at most one status sync queued at a time.
        this.workManager.c("sms_status_sync_unique", existingWorkPolicy, oneTimeWorkRequest);
    }
}
