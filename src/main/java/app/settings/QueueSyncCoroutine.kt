package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Resets events older than [olderThanMs] for redelivery, schedules the delivery work
 * and signals that the queue changed.
 */
class QueueSyncCoroutine(
    private val viewModel: QueueViewModel,
    private val olderThanMs: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The order matters. Rows are reset before the worker is replaced, so the new worker sees
     * them. The signal is emitted last.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dao.resetExhaustedForRedelivery(olderThanMs)
        viewModel.queueManager.enqueueDeliveryWork(replace = true)
        // With no buffer, emit suspends until every current subscriber has received the signal.
        viewModel._pendingFlow.emit(Unit)
    }
}
