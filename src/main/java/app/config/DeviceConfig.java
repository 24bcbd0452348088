/*
 * Holds a device's base URL, identifiers, key and signing secret, plus an optional client instance
 * id, as an immutable value. Equality compares all five fields in declaration order, the hash
 * chains them through HashCombiner.combine, and toString assembles them through HashCombiner
 * helpers.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;

public final class DeviceConfig {
    public final String baseUrl;
    public final String clientInstanceId;
    public final String deviceId;
    public final String deviceKey;
    public final String signingSecret;

    /**
     * clientInstanceId is the only argument not passed to Intrinsics.checkNotNullParameter.
     */
    public DeviceConfig(String baseUrl, String deviceId, String deviceKey, String signingSecret, String clientInstanceId) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        Intrinsics.checkNotNullParameter(signingSecret, "signingSecret");
        this.baseUrl = baseUrl;
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
        this.signingSecret = signingSecret;
        this.clientInstanceId = clientInstanceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceConfig)) {
            return false;
        }
        DeviceConfig deviceConfig = (DeviceConfig) obj;
        if (!Intrinsics.areEqual(this.baseUrl, deviceConfig.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, deviceConfig.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceKey, deviceConfig.deviceKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signingSecret, deviceConfig.signingSecret)) {
            return false;
        }
        // Intrinsics.areEqual treats two null clientInstanceId values as equal, so configs
        // differing only in both lacking the id compare equal.
        return Intrinsics.areEqual(this.clientInstanceId, deviceConfig.clientInstanceId);
    }

    @Override
    public final int hashCode() {
        // clientInstanceId may be null and then adds 0, while the other four fields are non-null
        // after the constructor's checks. baseUrl's hash times 31 seeds nested
        // HashCombiner.combine calls over deviceId, deviceKey and signingSecret, each with 31.
        return (this.clientInstanceId == null ? 0 : this.clientInstanceId.hashCode()) + HashCombiner.combine(this.signingSecret, HashCombiner.combine(this.deviceKey, HashCombiner.combine(this.deviceId, this.baseUrl.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceConfig(baseUrl=");
        builder.append(this.baseUrl);
        builder.append(", deviceId=");
        builder.append(this.deviceId);
        builder.append(", deviceKey=");
        // The remaining labels and values are passed in output order to HashCombiner.appendPair
        // and then appendLast, whose return value is the finished string.
        HashCombiner.appendPair(builder, this.deviceKey, ", signingSecret=", this.signingSecret, ", clientInstanceId=");
        return HashCombiner.appendLast(builder, this.clientInstanceId, ")");
    }
}
