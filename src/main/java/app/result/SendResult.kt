package app.result

/**
 * Result of sending one SMS to the backend: app.sync.SendSuccess, SendTransientError (worth
 * retrying) or SendPermanentError (retrying cannot fix it).
 */
abstract class SendResult
