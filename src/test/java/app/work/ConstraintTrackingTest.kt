package app.work

import android.net.ConnectivityManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class ConstraintTrackingTest {
    @Test
    fun logsEachConstraintChangeAndReturnsTheStopReasonWhenTheNetworkGoes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val spec = WorkSpec("spec-1", "Worker").apply {
            constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        }
        // Runs on Default so that this thread stays free for the polling loop below.
        val reason = async(Dispatchers.Default) {
            // The raw continuation lets awaitConstraints either suspend or return its result
            // directly.
            suspendCoroutineUninterceptedOrReturn<Any?> { ConstraintTracking.awaitConstraints(WorkConstraintsTracker(context), spec, it) }
        }
        // The first log line shows that the tracker is listening. Dropping the network before that
        // would leave no callback to hear it.
        while (ShadowLog.getLogsForTag(ConstraintTracking.TAG).isEmpty()) delay(10)
        connectivity.setActiveNetworkInfo(null)
        // The shadow's active network and every registered callback must both report the loss.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(0)) }

        // The timeout turns a missed change into a failure instead of a hang.
        assertEquals(WorkConstraintsTracker.STOP_REASON_CONSTRAINT_CONNECTIVITY, withTimeout(5_000) { reason.await() })
        // One line is logged when tracking starts and one when the network goes.
        assertEquals(
            listOf("Constraints changed for {WorkSpec: spec-1}", "Constraints changed for {WorkSpec: spec-1}"),
            ShadowLog.getLogsForTag(ConstraintTracking.TAG).map { it.msg }
        )
    }
}
