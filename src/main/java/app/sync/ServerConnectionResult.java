package app.sync;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Result of a connection check with its status, the allowed payment methods and, where given, an
 * error message and HTTP code.
 */
public final class ServerConnectionResult {
    public final ServerConnectionStatus status;
    public final Set allowedPaymentMethodCodes;
    public final String message;
    public final Integer httpCode;

    // Bits of defaultsMask mark the arguments that take their default value
    public ServerConnectionResult(ServerConnectionStatus status, Set allowedPaymentMethodCodes, String message, Integer httpCode, int defaultsMask) {
        Set codes;
        if ((defaultsMask & 2) != 0) {
            codes = SetsKt.emptySet();
        } else {
            codes = allowedPaymentMethodCodes;
        }
        Intrinsics.checkNotNullParameter(status, "status");
        // When its bit is set, the argument passed in is ignored.
        message = (defaultsMask & 4) != 0 ? null : message;
        httpCode = (defaultsMask & 8) != 0 ? null : httpCode;
        this.status = status;
        this.allowedPaymentMethodCodes = codes;
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerConnectionResult)) {
            return false;
        }
        ServerConnectionResult serverConnectionResult = (ServerConnectionResult) obj;
        if (this.status != serverConnectionResult.status || !Intrinsics.areEqual(this.allowedPaymentMethodCodes, serverConnectionResult.allowedPaymentMethodCodes) || !Intrinsics.areEqual(this.message, serverConnectionResult.message) || !Intrinsics.areEqual(this.httpCode, serverConnectionResult.httpCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 while the rest use the 31-multiplier combination, so equal objects
        // give equal hashes.
        int hashCode = (this.allowedPaymentMethodCodes.hashCode() + (this.status.hashCode() * 31)) * 31;
        int i = 0;
        String message = this.message;
        int messageHash;
        if (message == null) {
            messageHash = 0;
        } else {
            messageHash = message.hashCode();
        }
        int i2 = (hashCode + messageHash) * 31;
        Integer num = this.httpCode;
        if (num != null) {
            i = num.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "ServerConnectionResult(status=" + this.status + ", allowedPaymentMethodCodes=" + this.allowedPaymentMethodCodes + ", message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
