package app.sync;

import kotlin.jvm.functions.Function0;

import com.ellebex.agent.sync.DeviceValidationPayload;
import com.ellebex.agent.sync.DeviceValidationResponsePayload;
import com.ellebex.agent.sync.SmsIngestionResponsePayload;
import com.ellebex.agent.sync.SmsPayload;
import com.ellebex.agent.sync.SmsStatusBatchPayload;
import com.ellebex.agent.sync.SmsStatusBatchResponsePayload;

/**
 * Index picks the payload class whose Moshi adapter invoke() returns.
 */
public final class SyncPayloadClassProvider implements Function0 {
    public final int index;
    public final SmsApiClient serializers;

    public SyncPayloadClassProvider(SmsApiClient smsApiClient, int index) {
        this.index = index;
        this.serializers = smsApiClient;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 4 pick fixed classes; any other index, 5 included, returns the status batch
        // response adapter.
        switch (this.index) {
            case 0:
                return this.serializers.moshi.adapter(SmsPayload.class);
            case 1:
                return this.serializers.moshi.adapter(DeviceValidationPayload.class);
            case 2:
                return this.serializers.moshi.adapter(DeviceValidationResponsePayload.class);
            case 3:
                return this.serializers.moshi.adapter(SmsIngestionResponsePayload.class);
            case 4:
                return this.serializers.moshi.adapter(SmsStatusBatchPayload.class);
            default:
                return this.serializers.moshi.adapter(SmsStatusBatchResponsePayload.class);
        }
    }
}
