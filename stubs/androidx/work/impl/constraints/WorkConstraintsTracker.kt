// Stands in for WorkManager's WorkConstraintsTracker: follows through ConnectivityManager whether
// the constraints of a WorkSpec hold.
package androidx.work.impl.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class WorkConstraintsTracker(context: Context) {
    private val connectivity = checkNotNull(context.getSystemService(ConnectivityManager::class.java))

    /** STOP_REASON_NOT_STOPPED while [spec]'s constraints hold, else the stop reason; read again on each default-network change. */
    fun track(spec: WorkSpec): Flow<Int> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(state(spec))
            }

            override fun onLost(network: Network) {
                trySend(state(spec))
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        send(state(spec))
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    suspend fun awaitMet(spec: WorkSpec) {
        track(spec).first { it == STOP_REASON_NOT_STOPPED }
    }

    @Suppress("DEPRECATION")
    private fun state(spec: WorkSpec): Int =
        if (spec.constraints.requiredNetworkType == NetworkType.CONNECTED && connectivity.activeNetworkInfo?.isConnected != true) {
            STOP_REASON_CONSTRAINT_CONNECTIVITY
        } else {
            STOP_REASON_NOT_STOPPED
        }

    companion object {
        const val STOP_REASON_NOT_STOPPED = -256
        const val STOP_REASON_CONSTRAINT_CONNECTIVITY = 7
    }
}
