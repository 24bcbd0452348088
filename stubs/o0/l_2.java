package o0;

import android.os.Handler;
import app.common.Registry;
import java.util.concurrent.Executor;

/** Stand-in for WorkManager's main-thread executor: posts to the Handler its task executor holds. */
public final class l_2 implements Executor {
    private final Registry registry;

    public l_2(int kind, Registry registry) {
        this.registry = registry;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) registry.tertiary).post(command);
    }
}
