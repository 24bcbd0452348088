package app.result

/**
 * Result of a status batch request: app.sync.StatusBatchSuccess, StatusBatchTransientError or
 * StatusBatchPermanentError.
 */
abstract class StatusBatchResult
