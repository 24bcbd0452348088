package app.work

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import s8.o_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Watches the constraints of a running worker's WorkSpec for the constraint-tracking worker.
 */
object ConstraintTracking {
    const val TAG = "ConstraintTracking"

    /**
     * Suspends while the constraints of [spec] hold and returns the stop reason once they don't, logging
     * every change. It is called with its caller's continuation; SpecContinuation brings the outcome back
     * in, with both other arguments null.
     */
    @JvmStatic
    fun awaitConstraints(controller: WorkConstraintsTracker?, spec: WorkSpec?, continuation: Continuation<*>): Any? {
        // When the continuation passed in has the sign bit of its label set, this is a resumption.
        // The outcome that SpecContinuation stored is returned, or its failure rethrown, and
        // tracking does not start again.
        if (continuation is SpecContinuation && continuation.label and Int.MIN_VALUE != 0) {
            return (continuation.result as Result<*>).getOrThrow()
        }
        @Suppress("UNCHECKED_CAST")
        val changes = controller!!.track(spec!!).onEach((ConstraintsChangedLogger(spec, null) as Any) as suspend (Int) -> Unit)
        val firstNotMet: suspend () -> Result<Int> = { runCatching { flow { changes.collect(o_2(this)) }.first() } }
        val outcome = firstNotMet.startCoroutineUninterceptedOrReturn(SpecContinuation(continuation))
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends too. An immediate Result
        // is unwrapped, which rethrows anything runCatching caught.
        return if (outcome === COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).getOrThrow()
    }
}
