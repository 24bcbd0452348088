package p8;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** Stand-in for a merged class: i = the coroutine dispatcher of an executor (kotlinx.coroutines' own). */
public final class z_2 {
    public static CoroutineDispatcher i(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
