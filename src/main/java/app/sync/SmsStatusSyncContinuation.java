package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ellebex.agent.storage.OutboundSmsEvent;
import com.ellebex.agent.sync.SmsServerStatusPayload;
import com.ellebex.agent.sync.SmsStatusSyncWorker;

import app.config.DeviceConfig;
import app.result.StatusBatchResult;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds the worker's local state across suspension points so doWork can resume where it paused.
 */
public final class SmsStatusSyncContinuation extends ContinuationImpl {
    public DeviceConfig config;
    public Map map;
    public StatusBatchResult batchResult;
    public Iterator iterator;
    public SmsServerStatusPayload statusPayload;
    public OutboundSmsEvent event;
    public String text;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final SmsStatusSyncWorker worker;

    public SmsStatusSyncContinuation(SmsStatusSyncWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
