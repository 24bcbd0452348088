package app.sync

/** Outcome of one delivery pass over the queue, as SmsDeliveryWorker maps it to a work result. */
enum class DeliveryResult {
    SUCCESS,
    RETRY,
    PERMANENT_FAILURE,
    SKIPPED
}
