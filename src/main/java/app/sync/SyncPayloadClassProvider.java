package app.sync;

import com.ellebex.agent.sync.DeviceValidationPayload;
import com.ellebex.agent.sync.DeviceValidationResponsePayload;
import com.ellebex.agent.sync.SmsIngestionResponsePayload;
import com.ellebex.agent.sync.SmsPayload;
import com.ellebex.agent.sync.SmsStatusBatchPayload;
import com.ellebex.agent.sync.SmsStatusBatchResponsePayload;

/**
 * Index picks the payload class whose Moshi adapter c() returns.
 */
public final class SyncPayloadClassProvider implements x5.a_2 {
    public final int index;
    public final SmsApiClient serializers;

    public SyncPayloadClassProvider(SmsApiClient smsApiClient, int index) {
        this.index = index;
        this.serializers = smsApiClient;
    }

    @Override
    public final Object c() {
        // Indices 0 to 4 pick fixed classes; any other index, 5 included, returns the status batch
        // response adapter.
        switch (this.index) {
            case 0:
                return this.serializers.moshi.a(SmsPayload.class);
            case 1:
                return this.serializers.moshi.a(DeviceValidationPayload.class);
            case 2:
                return this.serializers.moshi.a(DeviceValidationResponsePayload.class);
            case 3:
                return this.serializers.moshi.a(SmsIngestionResponsePayload.class);
            case 4:
                return this.serializers.moshi.a(SmsStatusBatchPayload.class);
            default:
                return this.serializers.moshi.a(SmsStatusBatchResponsePayload.class);
        }
    }
}
