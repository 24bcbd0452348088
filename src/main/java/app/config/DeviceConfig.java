package app.config;

import a1.x_2;

/**
 * Immutable holder; every field is final and set once in the constructor.
 */
public final class DeviceConfig {
    public final String baseUrl;
    public final String clientInstanceId;
    public final String deviceId;
    public final String deviceKey;
    public final String signingSecret;

    /**
     * clientInstanceId is the only argument not passed to y5.i_2.e.
     */
    public DeviceConfig(String baseUrl, String deviceId, String deviceKey, String signingSecret, String clientInstanceId) {
        y5.i_2.e(baseUrl, "baseUrl");
        y5.i_2.e(deviceId, "deviceId");
        y5.i_2.e(deviceKey, "deviceKey");
        y5.i_2.e(signingSecret, "signingSecret");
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
        if (!y5.i_2.a(this.baseUrl, deviceConfig.baseUrl)) {
            return false;
        }
        if (!y5.i_2.a(this.deviceId, deviceConfig.deviceId)) {
            return false;
        }
        if (!y5.i_2.a(this.deviceKey, deviceConfig.deviceKey)) {
            return false;
        }
        if (!y5.i_2.a(this.signingSecret, deviceConfig.signingSecret)) {
            return false;
        }
        return y5.i_2.a(this.clientInstanceId, deviceConfig.clientInstanceId);
    }

    @Override
    public final int hashCode() {
        return this.clientInstanceId.hashCode() + x_2.c(this.signingSecret, x_2.c(this.deviceKey, x_2.c(this.deviceId, this.baseUrl.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceConfig(baseUrl=");
        builder.append(this.baseUrl);
        builder.append(", deviceId=");
        builder.append(this.deviceId);
        builder.append(", deviceKey=");
        x_2.p(builder, this.deviceKey, ", signingSecret=", this.signingSecret, ", clientInstanceId=");
        return x_2.k(builder, this.clientInstanceId, ")");
    }
}
