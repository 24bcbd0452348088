/*
 * CancellationException carrying an int code fixed at construction.
 */
package app.work;

import java.util.concurrent.CancellationException;

public final class StatusCancellationException extends CancellationException {
    public final int code;

    public StatusCancellationException(int code) {
        this.code = code;
    }
}
