/*
 * Gives coroutines for the queue screen the outbound SMS dao and queue manager, plus a public
 * change signal that QueueSyncCoroutine emits and screens collect.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.config.OutboundSmsDao
import app.sync.SmsQueueManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class QueueViewModel(
    val dao: OutboundSmsDao,
    val queueManager: SmsQueueManager
) : ViewModel() {

    /** Signals that the queue has changed. */
    val _pendingFlow = MutableSharedFlow<Unit>(onBufferOverflow = BufferOverflow.SUSPEND)

    val pendingFlow = _pendingFlow.asSharedFlow()
}
