package app.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellebex.agent.sync.ServerConnectionWorker;
import com.ellebex.agent.sync.SmsMonitoringService;

import app.config.AgentPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class MonitoringController {
    public final Context context;
    public final AgentPreferences configStore;
    public final WorkManager workManager;
    public final SmsQueueManager queueManager;
    public final StatusSyncScheduler statusSyncScheduler;

    public MonitoringController(Context context, AgentPreferences configStore, WorkManager workManager, SmsQueueManager queueManager, StatusSyncScheduler statusSyncScheduler) {
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(queueManager, "queueManager");
        Intrinsics.checkNotNullParameter(statusSyncScheduler, "statusSyncScheduler");
        this.context = context;
        this.configStore = configStore;
        this.workManager = workManager;
        this.queueManager = queueManager;
        this.statusSyncScheduler = statusSyncScheduler;
    }

    public final void start() {
        // Nothing starts unless monitoring is switched on and the device is signed in.
        if (!this.configStore.isMonitoringEnabled() || !this.configStore.isAuthenticated()) {
            return;
        }
        startMonitoringService();
        enqueueMonitorWork();
        // Both schedules pass false, so calling start again keeps work already queued instead of
        // restarting it.
        this.queueManager.enqueueDeliveryWork(false);
        this.statusSyncScheduler.schedule(false);
    }

    public final void enqueueMonitorWork() {
        PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(ServerConnectionWorker.class, 15L, TimeUnit.MINUTES);
        workRequestBuilder.addTag("server_connection_monitor");
        PeriodicWorkRequest periodicWorkRequest = workRequestBuilder.build();
        // UPDATE keeps the periodic schedule when a request with the same name already exists.
        this.workManager.enqueueUniquePeriodicWork("server_connection_periodic", ExistingPeriodicWorkPolicy.UPDATE, periodicWorkRequest);
    }

    public final void startMonitoringService() {
        Intent action = new Intent(context, SmsMonitoringService.class).setAction("com.ellebex.agent.action.START_MONITORING");
        Intrinsics.checkNotNullExpressionValue(action, "setAction(...)");
        // Either failure is logged and swallowed, so the WorkManager jobs still get queued when
        // the service cannot start.
        try {
            context.startForegroundService(action);
        } catch (IllegalStateException e) {
            Log.w("MonitoringController", "Foreground service start deferred by Android background limits: " + e.getMessage());
        } catch (SecurityException e) {
            Log.w("MonitoringController", "Foreground service start denied: " + e.getMessage());
        }
    }

    public final void stopMonitoring() {
        // The flag is cleared first so a later start() returns early until monitoring is turned on
        // again.
        this.configStore.getPreferences().edit().putBoolean("monitoring_enabled", false).apply();
        this.workManager.cancelUniqueWork("server_connection_immediate");
        this.workManager.cancelUniqueWork("sms_delivery_unique");
        this.workManager.cancelUniqueWork("sms_status_sync_unique");
        this.workManager.cancelUniqueWork("server_connection_periodic");
        // A plain startService is used here, since stopping needs no foreground promise.
        context.startService(new Intent(context, SmsMonitoringService.class).setAction("com.ellebex.agent.action.STOP_MONITORING"));
    }
}
